package com.garmin.health

import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A callback requesting a reciprocal interaction from the client.
 */
public interface PairingCallback {
    /**
     * INTERNAL: Called when the pair request is timed out.
     */
    fun authTimeout() {
    }

    /**
     * A kotlin coroutine friendly suspend operation used to request authorization for authentication
     */
    suspend fun authRequested(): Int?

    companion object {
        /**
         * This scope is shared by all callbacks and is never cancelled here.
         */
        internal val scope = CoroutineScope(Dispatchers.IO)

        /**
         * A Java [Future] based version of the suspend method.
         */
        @Throws(
            InterruptedException::class,
            ExecutionException::class
        )
        @JvmStatic
        fun <T> authRequestedSync(mCallback: PairingCallback): Int? {
            // The future is completed from the IO scope while the caller blocks on get, so this
            // must not be called from a thread that authRequested needs in order to finish.
            val future: SettableFuture<Int> = SettableFuture.create()
            scope.launch {
                try {
                    future.set(
                        mCallback.authRequested()
                    )
                } catch (e: Throwable) {
                    future.setException(e)
                }
            }
            // Blocks until authRequested returns. If it throws, the exception is set on the future
            // and this call throws an ExecutionException.
            return future.get()
        }
    }
}
