package com.garmin.health

// Write10 command data block structure
internal data class Write10CommandParameters(
    val logicalBlockAddress: Int,
    val control: Byte = 0x00, // Defaults to 0
    val data: ByteArray
) : BinaryPayload() {
    override fun getPayload(): ByteArray = data
}
