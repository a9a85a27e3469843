/*
 * Maps numeric codes to message types: fromCode gives the matching constant for 0 to 5, and any
 * other value, such as 9 or -1, becomes NAK.
 */
package com.garmin.health

enum class MessageType2(val code: Int) {
    ACK(0),
    NAK(1),
    UNKNOWN_OR_NOT_SUPPORTED(2),
    COBS_DECODER_ERROR(3),
    CRC_ERROR(4),
    LENGTH_ERROR(5);

    companion object {
        fun fromCode(code: Int): MessageType2 {
            return when (code) {
                0 -> ACK
                1 -> NAK
                2 -> UNKNOWN_OR_NOT_SUPPORTED
                3 -> COBS_DECODER_ERROR
                4 -> CRC_ERROR
                5 -> LENGTH_ERROR
                else -> NAK
            }
        }
    }
}
