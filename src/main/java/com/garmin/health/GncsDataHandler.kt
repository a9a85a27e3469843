/*
 * Answers device notification traffic for two incoming message ids and sends notification data out
 * under CLIENT_MESSAGE_ID. Control-point payloads are decrypted with the session key when one is
 * set, then validated, and acknowledged with a status reply before the callback sees them.
 * Subscription payloads are parsed and acknowledged, then passed to onSubscribe or onUnsubscribe.
 * The session key stored by write is read back through DataSourceListener.getBuffer for both
 * encryption and decryption. configure must run before any handler or send method, and after
 * disconnect cancels the scope, later launches do not run.
 */
package com.garmin.health

import android.content.Context
import com.garmin.health.AncsMessage.ErrorCode
import java.util.function.Consumer
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Handles messages related to GNCS (Smart Notifications) exchanged with the device.
 *
 * @param profile The profile of the connected device
 * @param callback The callback to invoke on received notification messages
 * @param validator The validator of ANCS Control Point messages
 */
public class GncsDataHandler @JvmOverloads constructor(
    private val profile: DeviceInfo,
    private val appContext: Context,
    private val callback: Callback = AncsMessageTransport(profile, appContext),
    private val validator: Validator = object : Validator {}
) : ByteSink, ByteChunkCallback {
    // Receives parsed subscriptions and validated control-point payloads on the scope's Default
    // dispatcher, always after the ACK has been written; anything it throws is logged and never
    // changes the reply.
    interface Callback {
        public fun onSubscribe(response: NotificationServiceSubscription)
        public fun onControlPointMessage(payload: ByteArray)
        public fun onUnsubscribe(response: NotificationServiceSubscription)
    }

    // The default delegates to AncsMessageValidator; any result other than NO_ERROR turns the
    // control-point reply into an error status and suppresses the callback.
    interface Validator {
        public fun validate(ancsMessage: ByteArray): ErrorCode {
            return AncsMessageValidator.validateMessage(ancsMessage)
        }
    }

    public companion object {
        public const val CLIENT_MESSAGE_ID: Int = 5033
        public const val CONTROL_POINT_ID: Int = 5034
        private const val TAG: String =
            "GncsDataHandler: "
    }

    // SupervisorJob keeps one failed coroutine from cancelling the others, so each incoming
    // message is handled on its own.
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName(TAG))

    // Null means payloads travel unencrypted; the array reference is kept as given, so a later
    // write changes the cipher key for every message that follows.
    public var sessionKey: ByteArray? = null

    // Both lateinit fields are assigned only in configure; touching them earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var messenger: MessageChannel
    lateinit var dataSourceSender: GfdiDataTransfer

    // Bridges GfdiDataTransfer to this handler: it supplies the current session key as the buffer
    // and runs each exchange on the scope, passing null to the listener on failure so the transfer
    // always gets an answer.
    inner class DataSourceListener : GfdiDataTransfer.TransferDelegate {
        override fun getBuffer(): ByteArray? = sessionKey

        override fun sendMessage(messageId: Int, payload: ByteArray, listener: Consumer<ByteArray?>) {
            scope.launch {
                try {
                    val response = messenger.exchange(messageId, payload)
                    listener.accept(response)
                } catch (e: Exception) {
                    Log.logError("${TAG}Failed to send message", e)
                    listener.accept(null)
                }
            }
        }
    }

    override fun write(sessionKey: ByteArray) {
        this.sessionKey = sessionKey
    }

    override fun getActiveIds(): Set<Int> {
        return setOf(6)
    }

    // messenger is stored before the transfer is built, so the transfer and the handlers use the
    // same channel; onChunk switches on the two ids registered here.
    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) {
        messenger.setHandler(5036, this)
        messenger.setHandler(CONTROL_POINT_ID, this)

        this.messenger = messenger
        this.dataSourceSender = GfdiDataTransfer(TAG, messenger, DataSourceListener())
    }

    // Reset comes before cancel; once cancelled the scope cannot be restarted, so this instance is
    // not reusable after disconnect.
    override fun disconnect(connectionId: String) {
        dataSourceSender.reset()
        scope.cancel("SmartNotificationsDataHandler closed")
    }

    // Ids other than the two registered ones are dropped without any reply.
    override fun onChunk(messageId: Int, payload: ByteArray, responder: ByteSink2) {
        when (messageId) {
            CONTROL_POINT_ID ->
                handleControlPointMessage(payload, responder)

            5036 ->
                handleSubscriptionRequest(payload, responder)

            else -> {}
        }
    }

    /**
     * Sends a message to the device under the 5033 message id,
     * encrypted with the session key when one is set.
     *
     * @param payload The payload to send
     */
    public fun sendClientMessage(payload: ByteArray?) {
        // A null payload is logged and dropped, and nothing reaches the device.
        if (payload == null) {
            Log.debug("${TAG}Payload is null...")
            return
        }
        scope.launch {
            try {
                // The key is read when the coroutine runs, not when this method is called, so a
                // key written in between is used.
                val buffer = dataSourceSender.delegate.getBuffer()
                if (buffer == null) {
                    messenger.exchange(CLIENT_MESSAGE_ID, payload)
                } else {
                    val encrypted = CipherUtils.encrypt(
                        payload,
                        buffer,
                        true
                    )
                    messenger.exchange(CLIENT_MESSAGE_ID, encrypted)
                }
            } catch (e: Exception) {
                Log.logError("${TAG}Failed to send 5033 message", e)
            }
        }
    }

    // The transfer's completion lambda is empty, so the result and any failure of the send are
    // discarded.
    public fun forwardToDataSource(payload: ByteArray) {
        scope.launch {
            dataSourceSender.send(payload) {}
        }
    }

    // Returns the Job so a caller can wait for the reply and the callback to finish.
    public fun handleSubscriptionRequest(payload: ByteArray, responder: ByteSink2): Job {
        return scope.launch {
            try {
                // A parse failure becomes null, which makes the reply LENGTH_ERROR and skips the
                // callback.
                val subscriptionRequest = try {
                    NotificationServiceSubscription(payload).also {
                        Log.debug("${TAG}respond: Received request=$it")
                    }
                } catch (e: Exception) {
                    Log.logError(
                        "${TAG}Failed to parse NotificationServiceSubscriptionMessage",
                        e
                    )
                    null
                } ?: run {
                    responder.write(MessageType2.LENGTH_ERROR)
                    return@launch
                }

                // The reply is always SUCCESSFUL and echoes the request's intent and flag bytes.
                val builder = NotificationSubscriptionMessage()
                builder.setResponseType(NotificationSubscriptionMessage.SubscriptionResponse.SUCCESSFUL)
                builder.setIntentByte(subscriptionRequest.intentIndicator)
                builder.setFlagByte(subscriptionRequest.featureFlag)

                // The ACK goes out before the callback, so the device's answer never depends on
                // what the callback does.
                responder.write(MessageType2.ACK, builder.payload)

                try {
                    if (subscriptionRequest.isSubscribe) {
                        callback.onSubscribe(subscriptionRequest)
                    } else {
                        callback.onUnsubscribe(subscriptionRequest)
                    }
                } catch (e: Exception) {
                    Log.logError("${TAG}processSubscriptionMessage callback failed", e)
                }
            } catch (e: Exception) {
                Log.logError(
                    "${TAG}Failed to respond to NotificationServiceSubscriptionMessage",
                    e
                )
            }

        }
    }


    public fun handleControlPointMessage(payload: ByteArray, responder: ByteSink2): Job {
        return scope.launch {
            try {
                // These are declared outside the inner try so they outlive it: baos is non-null
                // only if decryption, validation and reply building all completed.
                var message: ByteArray? = null
                var error: ErrorCode? = null
                var baos: ByteArrayOutputStream? = null
                try {
                    // Decrypt with the session key when one is set
                    val buffer = dataSourceSender.delegate.getBuffer()
                    message = payload
                    if (buffer != null) {
                        message = CipherUtils.decrypt(
                            message,
                            buffer,
                            true
                        )
                    }

                    error = validator.validate(message!!)

                    // The reply is two bytes, a status then the error code; NO_ERROR gives
                    // [SUCCESSFUL.value, NO_ERROR.value].
                    val stream = ByteArrayOutputStream()
                    if (error == ErrorCode.NO_ERROR) {
                        stream.writeUByte(AncsControl.Status.SUCCESSFUL.value.toInt())
                    } else {
                        stream.writeUByte(AncsControl.Status.ANCS_ERROR_OCCURRED.value.toInt())
                    }

                    stream.writeUByte(error.value.toInt())
                    baos = stream
                } catch (e: Exception) {
                    Log.logError("${TAG}Failed to parse NotificationControlPointMessage", e)
                }

                // Any exception from decryption or validation is answered with LENGTH_ERROR,
                // whatever its real cause was.
                val deviceRequest = baos ?: run {
                    responder.write(MessageType2.LENGTH_ERROR)
                    return@launch
                }

                responder.write(MessageType2.ACK, deviceRequest.toByteArray())

                // A unitId of -1 skips the callback even though an ACK has already been sent.
                if (error == ErrorCode.NO_ERROR && profile.unitId != -1L) {
                    try {
                        callback.onControlPointMessage(message!!)
                    } catch (e: Exception) {
                        Log.logError("${TAG}processControlPointMessage callback failed", e)
                    }
                }
            } catch (e: Exception) {
                Log.logError(
                    "${TAG}Failed to respond to NotificationControlPointMessage",
                    e
                )
            }
        }
    }
}
