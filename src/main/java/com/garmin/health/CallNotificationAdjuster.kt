package com.garmin.health

import android.app.Notification
import com.garmin.android.gncs.NotificationInfo

class CallNotificationAdjuster : ConfigurableDataMapper() {

    override fun mapStatus(ni: NotificationInfo, oldState: NotificationInfo?) {
        // The base mapping runs first, so the fixes below override its result.
        super.mapStatus(ni, oldState)
        /**
         * call status fixer; an ongoing notification with a progress value below 1 gets
         * <code>1</code> so it is treated as an ongoing notification
         */
        if (ni.flags and Notification.FLAG_ONGOING_EVENT != 0) {
            // Ongoing notifications are raised to a progress of at least 1; larger values are
            // kept.
            if (ni.progressValue < 1) {
                ni.progressValue = 1
            }
        }

        /**
         * call status fixer; a silent new notification of the "call" kind is switched to "new"
         * so an alert sound is delivered as well
         */
        if ("call" == ni.ringtone && ni.status == NotificationInfo.NotificationStatus.NEW_SILENT) {
            // Only silent new "call" notifications are promoted; other statuses are left as they
            // are.
            ni.status = NotificationInfo.NotificationStatus.NEW
        }
    }
}
