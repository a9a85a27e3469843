package com.garmin.health

import android.app.Notification
import com.garmin.android.gncs.NotificationInfo

/**
 * This filter sends all notifications but entirely suppresses forwarded notifications with [Notification.FLAG_ONGOING_EVENT]
 * flag set and lower priority than PRIORITY_HIGH.
 */
internal class SendUnlessOngoingHandler : AbstractAppHandler() {
    override fun filterNotification(ni: NotificationInfo, shouldSend: Boolean): Boolean {
        var result = true
        if (!shouldSend) {
            // Returns true for ongoing notifications whose progressValue is below 1, which means
            // they are filtered out. Every other notification gets false. shouldSend always
            // yields true.
            if (ni.flags and Notification.FLAG_ONGOING_EVENT != 0 && ni.progressValue < 1) {
                Log.log("SendUnlessOngoingAndHighPriorityAppHandler: sending notification for package [${ni.packageName}] -> ongoing flag set, and not high priority")
            } else {
                result = false
            }
        }
        return result
    }
}
