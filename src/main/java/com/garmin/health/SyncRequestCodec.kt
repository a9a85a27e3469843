/*
 * Fixed codec that ignores its inputs. encode writes some_byte followed by five zero bytes,
 * whatever request it is given. decode returns a new TestUnitReadyResponse without reading the
 * bytes. It reports length 0 and direction NONE.
 */
package com.garmin.health

class SyncRequestCodec :
    MessageCodec<TestUnitReadyResponse, ProtocolRequest> {

    override fun getLength() = 0

    override fun getDirection() = TransferDirection.NONE

    override fun decode(responseBytes: ByteArray) = TestUnitReadyResponse()

    override fun encode(request: ProtocolRequest?) = ByteListWriter()
        .apply { appendByte(some_byte) }
        .apply {
            writeByte(0)
            writeByte(0)
            writeByte(0)
            writeByte(0)
            writeByte(0)
        }
        .toByteArray()

    companion object {
        private const val some_byte: Byte = 0
    }

}
