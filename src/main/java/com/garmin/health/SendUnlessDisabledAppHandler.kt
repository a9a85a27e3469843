/*
 * Decides whether a notification is forwarded. A true shouldSend passes at once; otherwise the
 * package must be enabled and its category unrestricted, and each outcome is logged.
 */
package com.garmin.health

import com.garmin.android.gncs.NotificationInfo

/**
 * Simple AppHander that allows all except those disabled by user or developer restriction.
 */
class SendUnlessDisabledAppHandler : AbstractAppHandler() {

    /**
     * Short-circuit ||: when shouldSend is true the when block never runs, so nothing is checked
     * or logged.
     */
    override fun filterNotification(ni: NotificationInfo, shouldSend: Boolean) =
        (shouldSend || when {
            !GncsSettings.getInstance().isPackageEnabled(ni.packageName) -> {
                Log.log(
                    "SendUnlessDisabledAppHandler: not sending notification for package [${
                        ni.packageName
                    }] -> package disabled"
                )
                false
            }
            // Reached only for enabled packages, so a disabled package logs the package reason,
            // never this one.
            SmartNotificationsConfig.getInstance().hasRestrictedType(ni.category) -> {
                Log.log(
                    "SendUnlessDisabledAppHandler: not sending notification for type [${
                        ni.category
                    }] -> type restricted"
                )
                false
            }
            else -> {
                Log.log("SendUnlessDisabledAppHandler: sending notification for package [${ni.packageName}]")
                true
            }
        })
}
