package com.garmin.health

import android.os.RemoteException
import java.util.concurrent.Future

/**
 * This is the adapter that encapsulates the AIDL pairing callback [PairingCallbackTarget] and converts it to a [PairingCallback].
 */
internal class PairingCallbackAdapter(private val mCallback: PairingCallbackTarget) : PairingCallback {

    //region Private Fields
    private var cancelled = false
    private var pendingAuth: Future<*>? = null
    //endregion

    //region Private Methods
    private fun cancelPending() {
        cancelled = true
        pendingAuth?.cancel(true)
    }
    //endregion

    //region PairingCallback Overrides
    override suspend fun authRequested(): Int? {
        // Call the AIDL callback to get the passkey from the app
        return try {
            // A negative passkey from the app is turned into null.
            mCallback.authRequested2().takeIf { it >= 0 }
        } catch (e: RemoteException) {
            AbstractGarminHealthService.logRemoteException(e)
            // After a remote failure, the cancelled flag is set and any pending auth future is
            // interrupted.
            cancelPending()
            null
        }
    }

    /**
     * Timeout is forwarded to the app. A remote failure here also cancels pending work.
     */
    override fun authTimeout() {
        try {
            this.mCallback.authTimeout()
        } catch (e: RemoteException) {
            AbstractGarminHealthService.logRemoteException(e)
            cancelPending()
        }
    }
    //endregion
}
