/*
 * Maps single-byte frame codes to shared FrameType singletons, with UnknownFrameType holding any
 * other byte so that decoding a code never fails. Known codes always return the same object, so
 * callers can compare them by identity or with when.
 */
package com.garmin.health

internal sealed class FrameType(
    val code: Byte,
) {
    data class UnknownFrameType(
        val value: Byte,
    ) : FrameType(value) {
        /**
         * Equality and hash depend only on value, so two unknown frames with the same byte compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnknownFrameType) return false

            return value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "UNKNOWN(byteValue=$value)"
        }
    }

    object Frame0 : FrameType(0x00)

    object Frame2 : FrameType(0x02)

    object Frame4 : FrameType(0x04)

    object Frame8 : FrameType(0x08)

    object Frame16 : FrameType(0x10)

    object Frame20 : FrameType(0x14)

    object Frame24 : FrameType(0x18)

    object Frame34 : FrameType(0x22)

    object Frame40 : FrameType(0x28)

    companion object {
        /**
         * code.toInt() sign-extends, so bytes 0x80 and above become negative and fall to
         * UnknownFrameType. For example, 0x14 gives Frame20 and 0x03 gives UnknownFrameType(3).
         */
        fun fromCode(code: Byte): FrameType {
            return when (code.toInt()) {
                0x00 -> Frame0
                0x02 -> Frame2
                0x04 -> Frame4
                0x08 -> Frame8
                0x10 -> Frame16
                0x14 -> Frame20
                0x18 -> Frame24
                0x22 -> Frame34
                0x28 -> Frame40
                else -> UnknownFrameType(code)
            }
        }
    }
}
