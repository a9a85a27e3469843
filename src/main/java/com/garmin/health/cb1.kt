package com.garmin.health

import com.garmin.android.gncs.NotificationInfo

class CallNotificationFilter : AbstractAppHandler() {
    /**
     * Only missed or incoming call categories return true. The mlCallBack flag is ignored.
     */
    override fun filterNotification(
        notificationInfo: NotificationInfo,
        mlCallBack: Boolean
    ) = notificationInfo.category == NotificationInfo.NotificationCategory.MISSED_CALL || notificationInfo.category == NotificationInfo.NotificationCategory.INCOMING_CALL
}
