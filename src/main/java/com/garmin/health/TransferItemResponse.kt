/*
 * Holds a transfer handle and transport, plus an optional offset and window bits.
 */
package com.garmin.health

internal data class TransferItemResponse(
    val transferHandle: Int,
    val transport: Int,
    val offset: Long?,
    val windowBits: Int?
)
