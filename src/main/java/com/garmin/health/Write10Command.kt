/*
 * Builds a ten-byte write command from a block address and a block count. Its declared data length
 * is blockSize times blockCount, sent toward the device. Decoding ignores the response bytes.
 */
package com.garmin.health

internal class Write10Command(
  val blockSize: Int,
  val blockCount: Int
) : MessageCodec<Write10Response, Write10CommandParameters> {
  companion object {
    private const val WRITE_10_OPCODE = 0x2A.toByte()
  }

  override fun getDirection(): TransferDirection =
    TransferDirection.OUT_TO_DEVICE

  /**
   * Payload length in bytes, e.g. 512-byte blocks times 8 blocks gives 4096.
   */
  override fun getLength(): Int =
    blockSize * blockCount

  override fun decode(responseBytes: ByteArray): Write10Response = Write10Response()

  override fun encode(request: Write10CommandParameters?): ByteArray {
    if (request == null) {
      throw IllegalArgumentException("Wrtie10Command Requires Parameters")
    }
    val writer = ByteListWriter()
    writer.appendByte(WRITE_10_OPCODE)
    writer.writeByte(0)
    // The block address is written big-endian, highest byte first, across four bytes.
    writer.writeByte((request.logicalBlockAddress shr 0x18).toByte())
    writer.writeByte((request.logicalBlockAddress shr 0x10).toByte())
    writer.writeByte((request.logicalBlockAddress shr 8).toByte())
    writer.writeByte(request.logicalBlockAddress.toByte())
    writer.writeByte(0)
    // The block count takes two bytes, high byte first.
    writer.writeByte((blockCount shr 8).toByte())
    writer.writeByte(blockCount.toByte())
    // The control byte is the last byte of the command.
    writer.writeByte(request.control)
    return writer.toByteArray()
  }
}
