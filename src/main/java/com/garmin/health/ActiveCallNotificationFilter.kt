package com.garmin.health

import com.garmin.android.gncs.NotificationInfo

/**
 * When [shouldSend] is set, passes notifications that have a category other than
 * [NotificationInfo.NotificationCategory.INCOMING_CALL]
 */
class ActiveCallNotificationFilter : AbstractAppHandler() {
    /**
     * Returns true, meaning send, only when shouldSend is set and the category is known and is not
     * INCOMING_CALL. A null category is never sent.
     */
    override fun filterNotification(ni: NotificationInfo, shouldSend: Boolean): Boolean =
        shouldSend && ni.category != null && ni.category != NotificationInfo.NotificationCategory.INCOMING_CALL
}
