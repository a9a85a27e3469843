package com.garmin.health

import com.garmin.android.gncs.NotificationInfo

class CallNotificationFilter : AbstractAppHandler() {
    /**
     * Only missed or incoming call categories return true. The shouldSend flag is ignored.
     */
    override fun filterNotification(
        notificationInfo: NotificationInfo,
        shouldSend: Boolean
    ) = notificationInfo.category == NotificationInfo.NotificationCategory.MISSED_CALL || notificationInfo.category == NotificationInfo.NotificationCategory.INCOMING_CALL
}
