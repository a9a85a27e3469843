/*
 * Runs the device side of a pairing and key-exchange handshake over a MessageChannel, and resolves
 * a CompletableDeferred of SecureChannelKeys when the handshake ends. Incoming messages reach
 * onChunk, which routes each registered type to a handler, and the handlers fill the key fields in
 * order. A passkey request starts key generation, which yields shortTermKey. LTK distribution
 * decrypts longTermKey, ediv and rand with that key, the diversifier derives sessionKey from
 * longTermKey, and the secure-session message completes authResult. A reconnect message instead
 * loads stored values from the DataStore and starts a timeout watcher, while lock guards the timer
 * fields shared with that watcher.
 */
package com.garmin.health

import android.os.SystemClock
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.slf4j.LoggerFactory

/**
 * One instance both receives routed chunks and exposes startAsync and close to its owner; when no
 * scope is passed it builds its own, and disconnect cancels it.
 */
internal class AuthManager(
    private val connectionId: String,
    private val messenger: MessageChannel,
    private val authDelegate: DataStore,
    scope: CoroutineScope? = null,
) : MessageHandler, ByteChunkCallback {

    /**
     * CoroutineScope() adds a Job when the context has none, so the launched coroutines and
     * authResult share a parent Job that disconnect cancels.
     */
    private val scope = scope ?: CoroutineScope(CoroutineName("AuthManager"))
    private val logger = LoggerFactory.getLogger(GfdiTag.buildTag("AuthManager", this, connectionId))
    /**
     * Set by the first passkey so that repeated setKey calls launch runAuthSequence at most once;
     * restartAuth clears it so a new attempt can run.
     */
    private val keyGenerationStarted = AtomicBoolean(false)

    /**
     * Guards passkeyStartTime and passkeyTimeoutMs, which handlers write and the
     * awaitAuthResultWithTimeout coroutine reads.
     */
    private val lock = object {}
    private var passkeyStartTime = 0L
    /**
     * Starts at 30 s; visible mode replaces it with the device's requested seconds times 1000, so
     * 60 gives 60_000.
     */
    private var passkeyTimeoutMs = DEFAULT_PASSKEY_TIMEOUT_MS

    /**
     * Created as a child of the scope's Job, so cancelling the scope also cancels it; the first
     * complete or completeExceptionally wins and later calls have no effect.
     */
    private val authResult = CompletableDeferred<SecureChannelKeys>(this.scope.coroutineContext[Job])

    /**
     * Key state fills step by step: runAuthSequence sets shortTermKey, LTK distribution or a
     * stored reconnect sets longTermKey, ediv and rand, and the diversifier sets sessionKey; each
     * later handler checks its input key for null.
     */
    private var shortTermKey: ByteArray? = null
    private var longTermKey: ByteArray? = null
    private var ediv: ByteArray? = null
    private var rand: ByteArray? = null
    private var sessionKey: ByteArray? = null

    /**
     * Registers the seven types that onChunk handles; 5112 has no separate method and is handled
     * inline.
     */
    init {
        messenger.setHandler(5101, this)
        messenger.setHandler(5103, this)
        messenger.setHandler(5107, this)
        messenger.setHandler(5108, this)
        messenger.setHandler(5109, this)
        messenger.setHandler(5111, this)
        messenger.setHandler(5112, this)
    }

    /**
     * Handlers answer through responder themselves; a type outside the list throws
     * IllegalStateException from error().
     */
    override fun onChunk(messageType: Int, payload: ByteArray, responder: ByteSink2) {
        when (messageType) {
            5101 -> handleLtkReconnect(payload, responder)
            5103 -> handlePasskeyRequest(payload, responder)
            5111 -> handleSecureSession(payload, responder)
            5107 -> handleLtkDistribution(payload, responder)
            5108 -> handleSessionKeyDiversifier(
                payload,
                responder
            )

            5109 -> verifySessionKey(payload, responder)
            // Needs at least 16 bytes; the reply is ACK with status 0, and only the first 16 bytes
            // are stored with putBytes under connectionId.
            5112 -> if (payload.size < 16) {
                responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
            } else {
                responder.sendResponse(scope, MessageType2.ACK, byteArrayOf(0))
                authDelegate.putBytes(connectionId, payload.copyOfRange(0, 16))
            }
            else -> error("Unexpected message type: $messageType")
        }
    }

    override fun disconnect(connectionId: String) {
        scope.cancel("AuthManager closed")
    }

    override fun getActiveIds(): Set<Int> {
        return emptySet()
    }

    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) = Unit

    /**
     * Completes with whatever sessionKey exists, possibly null, and no directional keys; if the
     * handshake has already completed or failed, this does nothing.
     */
    override fun close() {
        authResult.complete(
            SecureChannelKeys(
                key = sessionKey,
                outboundKey = null,
                inboundKey = null,
            )
        )
    }

    /**
     * Returns the same deferred on every call; it yields the keys from handleSecureSession, an
     * exception, or the fallback from close.
     */
    override fun startAsync(): CompletableDeferred<SecureChannelKeys> = authResult

    /**
     * Replies with one status byte: 1 when no session key exists yet, 0 when the first 16
     * decrypted bytes equal sessionKey, and 2 otherwise; the length check of 25 matches the
     * decrypt call's arguments 1 and 24.
     */
    private fun verifySessionKey(payload: ByteArray, responder: ByteSink2) {
        if (payload.size < 25) {
            responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }

        if (sessionKey == null) {
            logger.warn("Receive session key verification with no session key")
            responder.sendResponse(
                scope,
                MessageType2.ACK,
                byteArrayOf(1)
            )
            return
        }

        val decryptedKey = CipherUtils.decrypt(
            payload,
            1,
            24,
            sessionKey!!,
            false,
        )!!
        // contentEquals compares the bytes themselves, not array identity.
        if (sessionKey!!.contentEquals(decryptedKey.copyOfRange(0, 16))) {
            responder.sendResponse(
                scope,
                MessageType2.ACK,
                byteArrayOf(0)
            )
        } else {
            responder.sendResponse(
                scope,
                MessageType2.ACK,
                byteArrayOf(2)
            )
        }
    }

    /**
     * Reads the requested timeout as an unsigned little-endian 16-bit value at offset 1 and the
     * mode byte at offset 5, then ACKs status 0 followed by either the rejected mode or 255 for an
     * accepted one.
     */
    private fun handlePasskeyRequest(payload: ByteArray, responder: ByteSink2) {
        if (payload.size < 6) {
            responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
        }

        val passkeyTimeoutS = payload.readUInt16Le(1)
        var mode = 0
        if (payload.size >= 6) {
            mode = payload.readUByte(5)
        }

        // Supported modes: 0 = visible entry, 1 = zero passkey, 2 = out-of-band
        val invalidMode = mode !in 0..2
        val response = ByteArrayOutputStream()

        response.writeUByte(0)
        // Example: mode 3 gives the reply 00 03 and fails authResult, while mode 1 gives 00 FF.
        response.writeUByte(if (invalidMode) mode else 255)

        responder.sendResponse(scope, MessageType2.ACK, response.toByteArray())
        // The ACK goes out before the failure, so the device still learns which mode was rejected.
        if (invalidMode) {
            authResult.completeExceptionally(
                ConnectionException("Authentication failed: Unsupported passkey mode (${mode})")
            )
            return
        }

        when (mode) {
            0 -> {
                logger.debug("Visible mode requested! Waiting for user to enter passkey...")
                // A requested timeout of 0 falls back to 30 s; a request of 45 becomes a
                // passkeyTimeoutMs of 45_000.
                val passkeyTimeout = if (passkeyTimeoutS == 0) {
                    DEFAULT_PASSKEY_TIMEOUT_S
                } else {
                    passkeyTimeoutS
                }

                // Both fields are set under lock, so the watcher never reads a new start time with
                // an old limit.
                synchronized(lock) {
                    passkeyStartTime = SystemClock.elapsedRealtime()
                    passkeyTimeoutMs = passkeyTimeout * 1000L
                }
                // The DataStore receives the timeout and a callback, and generation starts only
                // when setKey delivers the entered passkey.
                authDelegate.put(connectionId, passkeyTimeout, object : KeySetter {
                    override fun setKey(passkey: ByteArray) {
                        startKeyGeneration(passkey)
                    }
                })
            }

            2 -> {
                logger.warn("Out-of-band passkey mode requested! Waiting for the OOB passkey...")
                // Out-of-band mode always uses the 30 s default and ignores the device's timeout
                // field.
                synchronized(lock) {
                    passkeyStartTime = SystemClock.elapsedRealtime()
                    passkeyTimeoutMs = DEFAULT_PASSKEY_TIMEOUT_MS
                }
                authDelegate.putObject(connectionId, object : KeySetter {
                    override fun setKey(passkey: ByteArray) {
                        logger.debug(
                            "Out-of-band mode requested! OOB passkey available, proceeding..."
                        )
                        startKeyGeneration(passkey)
                    }
                })
            }

            // Mode 1 does not wait and starts generation at once with 16 zero bytes.
            1 -> startKeyGeneration(PASSKEY_ZERO_BLOCK)
            else -> error("Unhandled passkey mode")
        }
    }

    /**
     * Takes the device's 8-byte rand from the start of the payload and uses bytes 8..15 of a fresh
     * random block as the local rand. It derives sessionKey from longTermKey and both rands, then
     * replies with status 0 and the local 8 bytes, 9 bytes in all.
     */
    private fun handleSessionKeyDiversifier(payload: ByteArray, responder: ByteSink2) {
        if (payload.size < 8) {
            responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }

        // Without a longTermKey from LTK distribution or a stored reconnect, replies status 1 and
        // leaves sessionKey unchanged.
        if (longTermKey == null) {
            logger.warn("Received session key diversifier with no long term key")
            responder.sendResponse(
                scope,
                MessageType2.ACK,
                byteArrayOf(1)
            )
            return
        }

        val otherRand = payload.copyOfRange(0, 8)
        val diversifier = GfdiAuthCrypto.generateRandom()!!
        val slaveRand = diversifier.copyOfRange(8, 16)
        // Overwrites any earlier key, so a repeated diversifier changes the key that later
        // verification and the secure session use.
        sessionKey = GfdiAuthCrypto.computeSessionKey(
            longTermKey!!,
            slaveRand,
            otherRand,
        )

        val response = ByteArrayOutputStream()
        response.write(0)
        response.write(slaveRand)
        responder.sendResponse(scope, MessageType2.ACK, response.toByteArray())
    }

    /**
     * Maps the first status byte of the reply: 2 returns null so the caller restarts, 1 or any
     * other non-zero value throws, and 0 needs at least 17 bytes and returns bytes 1..16.
     */
    private suspend fun requestStkRandNumber(payload: ByteArray): ByteArray? {
        val response = try {
            messenger.exchange(5105, payload)
        } catch (ex: IOException) {
            throw ConnectionException("Failed to send STK Rand Number request", ex)
        } catch (ex: RequestException) {
            throw ConnectionException("Failed to send STK Rand Number request", ex)
        }

        val status = response.readUByte(0)
        if (status == 2) {
            logger.warn("Confirm value failed. Restarting auth")
            return null
        } else if (status != 0) {
            val message = if (status == 1) "Auth not started" else "Unknown status ($status)"
            throw ConnectionException("STK Rand Number failed: $message")
        } else if (response.size < 17) {
            throw ConnectionException("Received STK Rand Number response with invalid length: ${response.size}")
        }

        return response.copyOfRange(1, 17)
    }

    /**
     * Decrypts the 16-byte block and keeps its bytes 8..11 as gnc. The reply block echoes the
     * device's byte 0, puts four seed bytes at 8..11 and four random bytes at 12..15, and leaves
     * the rest zero. It is encrypted with sessionKey, ACKed, and then authResult completes.
     */
    private fun handleSecureSession(payload: ByteArray, responder: ByteSink2) {
        if (payload.size < 16) {
            responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }

        // Returns without sending any reply when no session key exists.
        if (sessionKey == null) {
            logger.warn("Received Secure Session with no session key")
            return
        }

        val decryptedRand = CipherUtils.decrypt(
            payload,
            0,
            16,
            sessionKey!!,
            false,
        )!!

        val gnc = decryptedRand.copyOfRange(8, 12)
        val randomBlock = ByteArray(16)
        randomBlock[0] = decryptedRand[0]
        // generateSeed and nextBytes both draw from the shared SecureRandom, and the seed bytes
        // also become inboundKey below.
        val policyRand = random.generateSeed(4)
        System.arraycopy(policyRand, 0, randomBlock, 8, policyRand.size)
        val appRand = ByteArray(4)
        random.nextBytes(appRand)
        System.arraycopy(appRand, 0, randomBlock, 12, appRand.size)
        val encryptedRandomBlock = CipherUtils.encrypt(
            randomBlock,
            sessionKey!!,
            false,
        )!!
        responder.sendResponse(scope, MessageType2.ACK, encryptedRandomBlock)

        // Completes with sessionKey, the device's gnc as outboundKey and the local policyRand as
        // inboundKey; this is ignored if authResult has already finished.
        val keyMaterial = SecureChannelKeys(
            key = sessionKey!!,
            outboundKey = gnc,
            inboundKey = policyRand,
        )
        authResult.complete(keyMaterial)
    }

    /**
     * Needs a leading byte plus 32 encrypted bytes. Decrypting with shortTermKey yields ltk at
     * 0..15, ediv at 16..17 and rand at 18..25, which are stored with putTriple and kept in fields
     * before status 0 is sent.
     */
    private fun handleLtkDistribution(payload: ByteArray, responder: ByteSink2) {
        if (payload.size < 33) {
            responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }

        // shortTermKey exists only after runAuthSequence has passed its confirm check.
        if (shortTermKey == null) {
            logger.warn("Received LTK distribution with no short term key")
            responder.sendResponse(
                scope,
                MessageType2.ACK,
                byteArrayOf(1)
            )
            return
        }

        val credentials = CipherUtils.decrypt(
            payload,
            1,
            32,
            shortTermKey!!,
            false,
        )!!

        // Persist the credentials for future reconnects
        val ltk = credentials.copyOfRange(0, 16)
        val ediv = credentials.copyOfRange(16, 18)
        val rand = credentials.copyOfRange(18, 26)

        // The key itself is not logged; ediv and rand are logged as hex at trace level.
        logger.trace("ltk = [redacted]")
        logger.trace("ediv = ${ediv.toHexString()}")
        logger.trace("rand = ${rand.toHexString()}")

        // The values are persisted before the fields are set, so an exception from putTriple
        // leaves the fields unchanged and sends no ACK.
        authDelegate.putTriple(connectionId, ltk, ediv, rand)

        // Set the values to enable reconnection
        this.longTermKey = ltk
        this.ediv = ediv
        this.rand = rand

        responder.sendResponse(
            scope,
            MessageType2.ACK,
            byteArrayOf(0)
        )
    }

    @Suppress("SameParameterValue")
    private fun handleLtkReconnect(payload: ByteArray, responder: ByteSink2) {
        if (payload.size < 5) {
            responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }

        // Start the authentication timer
        synchronized(lock) {
            passkeyStartTime = SystemClock.elapsedRealtime()
        }
        scope.launch {
            awaitAuthResultWithTimeout()
        }

        // The device's 32-bit mask follows the leading byte at offset 1.
        val watchAlgorithms = payload.readUInt32Le(1).toInt()

        val response = ByteArrayOutputStream()
        val supportedAlgorithmsMask = GfdiAuthCrypto.supportedAlgorithmsMask()
        val commonAlgorithmsMask = (watchAlgorithms and supportedAlgorithmsMask).toLong()

        if (commonAlgorithmsMask == 0L) {
            response.write(0x01) // No common algorithms
        } else {
            response.write(0)
        }

        val sharedSecret = authDelegate.getSecret(connectionId)
        val ediv = authDelegate.getBytes(connectionId)
        val rand = authDelegate.getBlob(connectionId)

        // Set up reconnection if we have the values saved
        if (sharedSecret != null && ediv != null && rand != null) {
            this.longTermKey = sharedSecret
            this.ediv = ediv
            this.rand = rand
            response.writeUByte(1)
        } else {
            response.writeUByte(0)
        }

        response.writeIntAsUInt32Le(supportedAlgorithmsMask)
        responder.sendResponse(scope, MessageType2.ACK, response.toByteArray())

        // Send the LTK reconnection request
        if (sharedSecret != null && ediv != null && rand != null) {
            val payload = ByteArrayOutputStream()
            payload.write(ediv)
            payload.write(rand)

            scope.launch {
                try {
                    val response =
                        messenger.exchange(5102, payload.toByteArray())
                    val status = response.firstOrNull() ?: -1
                    logger.trace("LTK Reconnect response: $status")
                } catch (ex: Exception) {
                    authResult.completeExceptionally(
                        ConnectionException("Failed to send LTK Reconnect request", ex)
                    )
                }
            }
        }
    }

    /**
     * Runs when the rand-number step reports status 2. It resets the timer to the 30 s default and
     * clears keyGenerationStarted so that a new passkey can start generation. It then sends 5101
     * with a zero byte and the 8-byte little-endian mask; a missing or non-zero first reply byte
     * fails authResult.
     */
    private suspend fun restartAuth() {
        synchronized(lock) {
            passkeyStartTime = SystemClock.elapsedRealtime()
            passkeyTimeoutMs = DEFAULT_PASSKEY_TIMEOUT_MS
        }
        keyGenerationStarted.set(false)

        try {
            val output = ByteArrayOutputStream()
            output.writeUByte(0)
            output.writeUInt64Le(GfdiAuthCrypto.supportedAlgorithmsMask().toLong())
            val response = messenger.exchange(5101, output.toByteArray())
            if (response.firstOrNull() != 0.toByte()) { // first byte is the status
                authResult.completeExceptionally(ConnectionException("No common algorithms"))
            }
        } catch (ex: Exception) {
            authResult.completeExceptionally(
                ConnectionException("Failed to restart authentication", ex)
            )
        }

    }

    /**
     * Any exchange failure becomes a ConnectionException. An empty reply counts as status 0xff and
     * fails; status 0 with at least 17 bytes returns bytes 1..16 as the device's confirm value.
     */
    private suspend fun sendStkConfirm(payload: ByteArray): ByteArray {
        val response = try {
            messenger.exchange(5104, payload)
        } catch (ex: Exception) {
            throw ConnectionException("Failed to send STK Confirm request", ex)
        }
        val status = response.firstOrNull()?.toInt() ?: 0xff
        if (status != 0x00) {
            throw ConnectionException("STK Confirm failed; status = $status")
        }
        if (response.size < 17) {
            throw ConnectionException("Received STK Confirm response with invalid length: ${response.size}")
        }
        return response.copyOfRange(1, 17)
    }

    /**
     * Loops while authResult is pending and rereads the start and limit each round, so a timer
     * reset extends the deadline. Example: with a limit of 30_000 and 12_000 elapsed it waits up
     * to 18_000 ms, and after a reset the next round computes a fresh remainder instead of
     * failing.
     */
    private suspend fun awaitAuthResultWithTimeout() {
        while (authResult.isActive) {
            val currentTime = SystemClock.elapsedRealtime()

            var elapsedTime: Long
            var timeoutMs: Long

            synchronized(lock) {
                elapsedTime = currentTime - passkeyStartTime
                timeoutMs = passkeyTimeoutMs
            }

            if (elapsedTime > timeoutMs) {
                authResult.completeExceptionally(ConnectionException("Authentication failed: Timeout"))
                break
            }

            // await rethrows when authResult fails, so the catch only logs, and the loop then ends
            // because authResult is no longer active.
            try {
                val result = withTimeoutOrNull(timeoutMs - elapsedTime) {
                    authResult.await()
                }

                if (result != null) {
                    return // Exit directly when result is available
                }
            } catch (ex: Exception) {
                logger.error("Acme Auth failed")
            }
        }
    }

    /**
     * The order matters: send the local confirm computed from the passkey and a fresh random
     * block, fetch the device's random, recompute the expected confirm from it, and compare that
     * with the value sendStkConfirm returned. A mismatch sends 5106 with 1 and throws, and a match
     * derives shortTermKey and sends 5106 with 0.
     */
    private suspend fun runAuthSequence(passkey: ByteArray) {
        val randomBlock = GfdiAuthCrypto.generateRandom()
        val response = GfdiAuthCrypto.computeAuthResponse(passkey, randomBlock, connectionId)!!
        val slaveConfirm = sendStkConfirm(response)

        // Status 2 from the rand request restarts the exchange instead of failing it.
        val masterRandom = requestStkRandNumber(randomBlock!!) ?: run {
            restartAuth()
            return
        }

        val masterConfirm = GfdiAuthCrypto.computeAuthResponse(passkey, masterRandom, connectionId)
        if (!slaveConfirm.contentEquals(masterConfirm)) {
            try {
                messenger.exchange(
                    5106,
                    byteArrayOf(0x01)
                )
            } catch (ex: Exception) {
                logger.error("Failed to send STK Begin Generation", ex)
            }
            throw ConnectionException("Slave confirm did not match")
        }

        // shortTermKey is set before the 5106 exchange, so it exists even if that send then fails.
        shortTermKey = GfdiAuthCrypto.computeRandomKey(passkey, randomBlock, masterRandom)
        try {
            messenger.exchange(5106, byteArrayOf(0x00))
        } catch (ex: Exception) {
            throw ConnectionException("Failed to send STK Being Generation", ex)
        }
    }

    /**
     * Only the first caller passes the flag; the sequence runs in a coroutine on scope, and only a
     * ConnectionException is turned into a failed authResult.
     */
    private fun startKeyGeneration(passkey: ByteArray) {
        if (keyGenerationStarted.getAndSet(true)) {
            logger.warn("Key generation already started")
            return
        }

        require(passkey.size == 16) { "16-byte passkey required" }

        scope.launch {
            try {
                runAuthSequence(passkey)
            } catch (e: ConnectionException) {
                authResult.completeExceptionally(e)
            }
        }
    }

    companion object {
        private const val DEFAULT_PASSKEY_TIMEOUT_MS = 30_000L
        private const val DEFAULT_PASSKEY_TIMEOUT_S = 30
        private val PASSKEY_ZERO_BLOCK = ByteArray(16) { 0x00.toByte() }
        private val random = SecureRandom()
    }
}
