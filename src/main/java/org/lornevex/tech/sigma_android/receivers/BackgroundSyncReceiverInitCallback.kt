/*
 * Receives the outcome of the Garmin SDK's asynchronous initialization and steers the owning
 * BackgroundSyncReceiver: success starts syncData, and failure logs the error and calls stopSync.
 */
package org.lornevex.tech.sigma_android.receivers

import com.google.common.util.concurrent.FutureCallback
import timber.log.Timber

internal class BackgroundSyncReceiverInitCallback(
    private val receiver: BackgroundSyncReceiver
) : FutureCallback<Boolean> {

    override fun onSuccess(result: Boolean?) {
        Timber.d("Successful initialization of SDK.")
        receiver.syncData()
    }

    override fun onFailure(t: Throwable) {
        Timber.e("SDK Init Error: ${t.message}")
        Timber.e(t.stackTraceToString())
        receiver.stopSync()
    }
}
