/*
 * Holds one command status record: its signature bytes, tag, unsigned data residue and status
 * code.
 */
package com.garmin.health

data class CommandStatusWrapper(val signature: ByteArray, val tag: Int,
                                         val dataResidue : UInt, val status : Int)
