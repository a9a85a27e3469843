package com.garmin.health

import com.garmin.proto.generated.GDISmartProto

/**
 * Adapter that implements [SmartMessageSender] by forwarding all messages
 * through a single [ProtobufHandler].
 */
internal class MessageHandlerAdapter(
    private val handler: ProtobufHandler,
    private val messageType: Int
) : SmartMessageSender {
    @Throws(ProtobufException::class)
    override suspend fun sendSmartMessage(smart: GDISmartProto.Smart) {
        // The monitor is told first, so it sees the message even when sendChunked throws.
        handler.monitor?.onSmartAdded(messageType, smart)
        handler.sendChunked(5044, messageType, smart)
    }
}
