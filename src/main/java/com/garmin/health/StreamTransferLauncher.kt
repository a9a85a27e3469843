package com.garmin.health

import androidx.core.util.Consumer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object StreamTransferLauncher {
    /**
     * Connects a [GfdiDeviceSession] over the given [input] and [output] streams on a background coroutine,
     * using [guidCheck] as the GUID mismatch policy.
     *
     * Will call [onSuccess] or [onFailure] accordingly.
     */
    fun transfer(
        input: InputStream,
        output: OutputStream,
        connectionId: String,
        hostConfig: HostConfig,
        guidCheck: GfdiDeviceSession.GuidMismatchPolicy = GfdiDeviceSession.GuidMismatchPolicy.NOTIFY_MISMATCH,
        onSuccess: Consumer<GfdiDeviceSession>,
        onFailure: Consumer<Throwable>
    ) {
        // Runs on GlobalScope, so the connection is not tied to any lifecycle and is never
        // cancelled by the caller.
        GlobalScope.launch {
            // Exceptions from connect or from onSuccess itself both end up in onFailure, so
            // onFailure can run after onSuccess has started.
            runCatching {
                val session = GfdiDeviceSession.connect(
                    input,
                    output,
                    connectionId,
                    hostConfig,
                    guidCheck
                )
                // Called on the coroutine's background thread, not the caller's thread.
                onSuccess.accept(session)
            }.onFailure {
                onFailure.accept(it)
            }
        }
    }
}
