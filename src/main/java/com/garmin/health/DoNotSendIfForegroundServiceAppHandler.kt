/*
 * Lets a notification through only when the earlier decision already allows sending and the
 * notification lacks the foreground-service flag; flagged ones are logged and blocked, and
 * anything already refused stays refused.
 */
package com.garmin.health

import android.app.Notification
import com.garmin.android.gncs.NotificationInfo

class DoNotSendIfForegroundServiceAppHandler : AbstractAppHandler() {
    override fun filterNotification(ni: NotificationInfo, shouldSend: Boolean): Boolean {
        if (shouldSend) {
            if (ni.flags and Notification.FLAG_FOREGROUND_SERVICE != 0) {
                Log.debug("DoNotSendIfForegroundServiceAppHandler: not sending notification for package [" + ni.packageName + "] -> foreground service flag set")
            } else {
                return true
            }
        }
        return false
    }
}
