package com.garmin.health

import android.app.Activity
import android.companion.CompanionDeviceManager
import android.content.IntentSender
import com.google.common.util.concurrent.SettableFuture

/**
 * Callback listener to catch the responses to requesting a pair for an
 * Android device. onDeviceFound launches the system chooser and completes
 * the future with true; onFailure notifies that something went wrong with
 * requesting the association and completes it with false.
 */
class PairingCallback2(
    private val activity: Activity,
    private val macAddress: String,
    private val future: SettableFuture<Boolean>
) : CompanionDeviceManager.Callback()
{
    override fun onDeviceFound(chooserLauncher: IntentSender)
    {
        // The request code is 0, so the chooser result reaches the Activity's onActivityResult
        // with code 0.
        activity.startIntentSenderForResult(chooserLauncher, 0, null, 0, 0, 0)
        CompanionDevicePairer.LOGGER.debug("Found device [$macAddress] through CompanionDeviceManager")
        // True here means the chooser was launched. The user has not confirmed the pairing yet.
        future.set(true)
    }

    override fun onFailure(error: CharSequence?)
    {
        CompanionDevicePairer.LOGGER.error("Attempt to pair CompanionDevice failed: error=$error")
        // A later set on an already completed future has no effect, so only the first callback
        // decides the result.
        future.set(false)
    }
}
