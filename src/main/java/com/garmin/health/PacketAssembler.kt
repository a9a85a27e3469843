package com.garmin.health

import com.garmin.proto.generated.GDISmartProto

import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.InvalidProtocolBufferException

/**
 * This object builds the RX message one packet at a time until the expected number of bytes have
 * been received, then parses the resulting buffer as a [GDISmartProto.Smart] protobuf message.
 */
class PacketAssembler(
    private val extensionRegistry: ExtensionRegistryLite,
    private val clock: Clock,
    private val completion: (Result<GDISmartProto.Smart>) -> Boolean,
) {
  /**
   * Offsets must arrive contiguous: offset equal to bytes held appends, lower is a duplicate,
   * higher means a gap. With 100 bytes held, offset 100 appends, offset 60 is ignored, offset 120
   * fails.
   */
  fun addPayload(offset: Int, length: Int, payload: ByteArray): PacketStatus {
    lastActivityMillis.set(clock.timestamp)
    // Activity is stamped before validation, so even rejected packets refresh the timestamp.
    return if (output.size() < offset) {
      // If a segment of the payload is missing, set this message as complete. There is no way to
      // put the payload back together, so we fail with MISSING_PACKET error.
      fail("Incoming data failed: Missing packet")
      PacketStatus.MISSING_PACKET
    } else if (output.size() > offset) {
      // If the payload starts before the current length, the packet was already received and is
      // ignored.
      PacketStatus.DUPLICATE_PACKET
    } else if (output.size() + payload.size > length) {
      // If the new buffer size would exceed the length parameter, it's an error and we need to
      // abort the read.
      fail("Incoming data failed: Exceeded protobuf length")
      PacketStatus.EXCEEDED_PROTOBUF_LENGTH
    } else {
      output.write(payload)
      if (output.size() == length) {
        try {
          val protobuf =
              GDISmartProto.Smart.parseFrom(output.toByteArray(), extensionRegistry)
          // The completion lambda decides if the message was recognised; its false becomes
          // UNKNOWN_PROTOBUF_MESSAGE. A message that was already completed also yields false.
          if (complete(Result.success(protobuf))) PacketStatus.NO_ERROR
          else PacketStatus.UNKNOWN_PROTOBUF_MESSAGE
        } catch (e: InvalidProtocolBufferException) {
          fail("Incoming data failed: Parse error", e)
          PacketStatus.PARSE_ERROR
        }
      } else PacketStatus.NO_ERROR
    }
  }

  fun fail(message: String) {
    complete(Result.failure(ProtobufException(message)))
  }

  private fun fail(message: String, cause: Throwable) {
    complete(Result.failure(ProtobufException(message, cause)))
  }

  private fun complete(success: Result<GDISmartProto.Smart>): Boolean {
    // The flag starts true and flips once, so the completion lambda runs at most once per
    // assembler; later successes or failures are dropped.
    return completed.compareAndSet(true, false) && completion(success)
  }

  /**
   * Declared after the methods but initialised at construction, before any call can run.
   */
  val lastActivityMillis = AtomicLong(clock.timestamp)

  private val completed = AtomicBoolean(true)

  private val output = ByteArrayOutputStream()
}
