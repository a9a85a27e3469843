package com.garmin.health

import android.app.Notification
import com.garmin.android.gncs.NotificationInfo

/**
 * This filter sends all notifications but entirely suppresses forwarded notifications with [Notification.FLAG_ONGOING_EVENT]
 * flag set and lower priority than PRIORITY_HIGH.
 */
internal class SendUnlessOngoingHandler : AbstractAppHandler() {
    override fun filterNotification(ni: NotificationInfo, shouldSend: Boolean): Boolean {
        var result = false
        if (shouldSend) {
            // Ongoing notifications whose progressValue (read as priority, as GncsSettings does) is
            // below 1 are filtered out. Every other notification gets true. A false shouldSend
            // always yields false.
            if (ni.flags and Notification.FLAG_ONGOING_EVENT != 0 && ni.progressValue < 1) {
                Log.log("SendUnlessOngoingAndHighPriorityAppHandler: not sending notification for package [${ni.packageName}] -> ongoing flag set, and not high priority")
            } else {
                result = true
            }
        }
        return result
    }
}
