/*
 * Encodes a SCSI READ(10) command from a logical block address and this command's block count, and
 * wraps reply bytes in Read10Response. Fields go out in this order: opcode, a zero byte, the
 * four-byte address, a zero byte, the two-byte transfer length and the control byte.
 */
package com.garmin.health

class Read10Command(val blockCount: Int, val blockSize: Int) : MessageCodec<Read10Response, Read10CommandParameters> {
    override fun getLength(): Int =
        blockSize * blockCount

    public override fun decode(responseBytes: ByteArray): Read10Response? {
        return Read10Response(responseBytes)
    }

    public override fun encode(r: Read10CommandParameters?): ByteArray {
        if (r == null) {
            throw IllegalArgumentException("Read10Command Requires Parameters")
        }

        val writer = ByteListWriter()
        writer.appendByte(READ10_OPCODE)
        writer.writeByte(0)
        // The address is written big-endian with the most significant byte first; toByte keeps the
        // low 8 bits of each shift, so 0x00012345 becomes 00 01 23 45.
        writer.writeByte((r.logicalBlockAddress shr 24).toByte())
        writer.writeByte((r.logicalBlockAddress shr 16).toByte())
        writer.writeByte((r.logicalBlockAddress shr 8).toByte())
        writer.writeByte(r.logicalBlockAddress.toByte())
        writer.writeByte(0)
        // The transfer length, in blocks, big-endian.
        writer.writeByte((blockCount shr 8).toByte())
        writer.writeByte(blockCount.toByte())
        writer.writeByte(r.control)
        return writer.toByteArray()
    }

    companion object {
        private const val READ10_OPCODE = 0x28.toByte()
    }
}
