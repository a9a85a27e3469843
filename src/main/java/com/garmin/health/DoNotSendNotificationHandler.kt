/*
 * Suppresses every notification: the filter logs the package name and returns false, whatever
 * shouldSend says.
 */
package com.garmin.health

import com.garmin.android.gncs.NotificationInfo

internal class DoNotSendNotificationHandler : AbstractAppHandler() {
    override fun filterNotification(
        ni: NotificationInfo,
        shouldSend: Boolean
    ): Boolean {
        Log.log("DoNotSendAppHandler: not sending notification for package [" + ni.packageName +"]");
        return false
    }

}
