package com.garmin.health

import com.garmin.android.gncs.NotificationInfo

/**
 * Remembers the last mapped notification and marks a notification as UPDATED
 * when it is equivalent to that previous one.
 */
class NotificationChangeTracker : ConfigurableDataMapper() {
    private var lastNotification: NotificationInfo? = null

    override fun mapStatus(
        ni: NotificationInfo,
        updateInfo: NotificationInfo?,
    ) {
        // The base mapping runs first, so the UPDATED status set below overrides whatever status
        // it assigned.
        super.mapStatus(ni, updateInfo)
        // The first call compares against null; the false argument is passed to the equivalence
        // check unchanged.
        if (ni.isEquivalentTo(lastNotification, false)) {
            ni.status = NotificationInfo.NotificationStatus.UPDATED
        }

        // Kept even when marked UPDATED, so each notification is compared with the one just before
        // it.
        lastNotification = ni
    }
}
