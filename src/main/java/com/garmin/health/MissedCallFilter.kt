package com.garmin.health

import com.garmin.android.gncs.NotificationInfo

/**
 * Specialized handler for missed call filter
 */
internal class MissedCallFilter: AbstractAppHandler() {

    /**
     * Relayed updates are rejected so a missed call is categorised only once, from its first
     * notification.
     */
    override fun filterNotification(info: NotificationInfo, shouldSend: Boolean): Boolean {
        // Accept missed call notifications that are not relayed updates
        return if (!info.isRelayedUpdate && info.conversationKey == "MissedCallNotifier") {
            // Sets the category on the passed-in info as a side effect of accepting it.
            info.category = NotificationInfo.NotificationCategory.MISSED_CALL
            true
        } else {
            false
        }
    }
}
