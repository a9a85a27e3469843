package com.garmin.health

import kotlinx.coroutines.CompletableDeferred

/**
 * Authenticator stub that causes authentication flows to fail before responding
 *  This handler implements the auth interface to receive the request, but then it will notify
 *  the caller that auth is not allowed.
 *
 */
class StubAuthHandler(private val messenger: MessageChannel) : MessageHandler, ByteChunkCallback {
    private val result = CompletableDeferred<SecureChannelKeys>()

    init {
        // Registers for message id 5101 at construction, after result exists, so a request that
        // arrives at once can already fail it.
        messenger.setHandler(5101, this)
    }

    override fun getActiveIds() = emptySet<Int>()

    override fun startAsync() = result

    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) = Unit

    override fun onChunk(index: Int, payload: ByteArray, responder: ByteSink2) {
        // Any incoming chunk fails the flow; later completions have no effect once result is
        // completed.
        result.completeExceptionally(AuthNotAllowedException())
    }

    override fun disconnect(connectionId: String) {
        // A closed connection also fails result, so awaiting callers never hang.
        result.completeExceptionally(ConnectionException("StubAuthHandler closed"))
    }

    override fun close() {
        // Completes with all-null key material; does nothing if a failure already completed
        // result.
        result.complete(SecureChannelKeys(null, null, null))
    }
}
