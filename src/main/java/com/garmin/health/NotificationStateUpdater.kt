package com.garmin.health

import com.garmin.android.gncs.NotificationInfo

/**
 * Modifies the notification state to enable clients to filter updates where desired.
 */
internal class NotificationStateUpdater : ConfigurableDataMapper() {

    /**
     * Only updated for suppressed notifications without a ringtone, so the comparison ignores all
     * others.
     */
    private var lastNotification: NotificationInfo? = null

    override fun mapStatus(ni: NotificationInfo, previous: NotificationInfo?) {
        super.mapStatus(ni, previous)
        // Only notifications without a ringtone that are suppressed are compared with the last one
        if (ni.ringtone == null && ni.isSuppressed()) {
            // First check whether this notification has any content - ignore empty notifications
            if (!(ni.title.isNullOrEmpty() && ni.text.isNullOrEmpty() && ni.subText.isNullOrEmpty())) {
                // Next check whether the content of the notification matches the last notification,
                // including content from the title, text, subtext, etc.
                if (ni.isEquivalentTo(lastNotification, false)) {
                    // The content matches, so update the status to UPDATED
                    ni.status = NotificationInfo.NotificationStatus.UPDATED
                }
            }
            // Stored even when the notification was empty, so an empty one resets the comparison
            // baseline.
            lastNotification = ni
        }
    }

}
