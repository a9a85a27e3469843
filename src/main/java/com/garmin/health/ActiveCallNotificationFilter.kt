package com.garmin.health

import com.garmin.android.gncs.NotificationInfo

/**
 * When [suppress] is set, filters out notifications that have a category other than
 * [NotificationInfo.NotificationCategory.INCOMING_CALL]
 */
class ActiveCallNotificationFilter : AbstractAppHandler() {
    /**
     * Returns true, meaning drop, only when suppress is set and the category is known and is not
     * INCOMING_CALL. A null category is always kept.
     */
    override fun filterNotification(ni: NotificationInfo, suppress: Boolean): Boolean =
        suppress && ni.category != null && ni.category != NotificationInfo.NotificationCategory.INCOMING_CALL
}
