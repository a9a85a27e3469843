package com.garmin.health

// Read10 command data block structure
data class Read10CommandParameters(
    val logicalBlockAddress: Int,
    val control: Byte = 0x00, // Defaults to 0
) : BinaryPayload()
