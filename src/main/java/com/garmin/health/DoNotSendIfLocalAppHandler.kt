/*
 * Filters notifications: one passes only when the caller already allows sending and its flags lack
 * the local-only bit.
 */
package com.garmin.health

import androidx.core.app.NotificationCompat
import com.garmin.android.gncs.NotificationInfo

/**
 * A local-only apps filter
 */
public class DoNotSendIfLocalAppHandler: AbstractAppHandler() {
    override fun filterNotification(ni: NotificationInfo, shouldSend: Boolean): Boolean {
        var sendNotification = false
        // With shouldSend false, nothing is sent whatever the flags are.
        if (shouldSend) {
            // Masking the flags down to the local-only bit gives zero when that bit is clear, so
            // only then may the notification go out.
            if ((ni.flags and NotificationCompat.FLAG_LOCAL_ONLY) == 0) {
                sendNotification = true
            } else {
                Log.debug("DoNotSendIfLocalAppHandler: not sending notification for package [${ni.packageName}] -> local only flag set")
            }
        }
        return sendNotification
    }
}
