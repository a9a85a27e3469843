package com.garmin.health

import android.app.Notification
import com.garmin.android.gncs.NotificationInfo

class DoNotSendIfForegroundServiceAppHandler : AbstractAppHandler() {
    /**
     * Only narrows the default. A false default stays false, and a true default becomes false when
     * the foreground-service flag is set.
     */
    override fun filterNotification(ni: NotificationInfo, default: Boolean): Boolean {
        if (default) {
            if (ni.flags and Notification.FLAG_FOREGROUND_SERVICE != 0) {
                Log.debug("DoNotSendIfForegroundServiceAppHandler: not sending notification for package [" + ni.packageName + "] -> foreground service flag set")
            } else {
                return true
            }
        }
        return false
    }
}
