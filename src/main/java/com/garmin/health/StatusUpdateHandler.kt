/*
 * Maps a notification's status as the base mapper does, then turns a resulting UPDATED status into
 * NEW.
 */
package com.garmin.health

import com.garmin.android.gncs.NotificationInfo

internal class StatusUpdateHandler : ConfigurableDataMapper() {
    override fun mapStatus(ni: NotificationInfo, previous: NotificationInfo?) {
        super.mapStatus(ni, previous)
        if (ni.status == NotificationInfo.NotificationStatus.UPDATED) {
            ni.status = NotificationInfo.NotificationStatus.NEW
        }
    }
}
