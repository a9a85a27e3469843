/*
 * Converts an IEEE 754 half-precision value, held in the low 16 bits of an int, to a float by
 * rebiasing its exponent and shifting each field into float position.
 */
package com.garmin.health;

public class HalfFloatDecoder {

    private static final short MANTISSA_MASK = 0x03ff;  // 0b000000_1111111111
    private static final short EXPONENT_MASK = 0x7c00;  // 0b011111_0000000000
    private static final int SIGN_BIT        = 0x8000;  // 0b100000_0000000000

    // INF or NaN. NaNs differ by mantissa only.
    private static final short EXPONENT_SPECIAL      = 0x7c00;  // EXPONENT_MASK
    private static final short MANTISSA_BITS_MASK    = 0x03ff;  // MANTISSA_MASK
    private static final int   INF_NAN_EXPONENT_BITS = 0x3fc00;    // 0x7f800000 >> MANTISSA_SHIFT

    // Rebias a half exponent (bias 15) to a float exponent (bias 127), kept at the half's bit position
    private static final int   SUBNORMAL_EXPONENT_BASE = 0x01c400;  // (127 - 15 + 1) << 10
    private static final int   NORMAL_EXPONENT_BIAS    = 0x01c000;  // (127 - 15) << 10
    private static final short SUBNORMAL_STEP          = 0x0400;

    private static final byte SIGN_SHIFT     = 16;
    private static final byte MANTISSA_SHIFT = 13;

    public static float halfToFloat(final int halfAsInt) {
        int f   = halfAsInt & MANTISSA_MASK;
        int exp = halfAsInt & EXPONENT_MASK;

        // An all-ones exponent becomes the float's all-ones exponent, so infinities and NaNs keep
        // their mantissa.
        if (exp == EXPONENT_SPECIAL) {
            exp = INF_NAN_EXPONENT_BITS;
        } else if (exp != 0) {
            // Normal values add (127-15)<<10; half 0x3C00 gives 0x3C00+0x1C000=0x1FC00, which
            // shifted 13 bits is 0x3F800000, or 1.0f.
            exp += NORMAL_EXPONENT_BIAS;
        } else if (f != 0) {
            exp = SUBNORMAL_EXPONENT_BASE;
            // Subnormals shift left until the implicit bit 0x400 appears, lowering the exponent
            // once per shift; the mask then drops that bit.
            do {
                f <<= 1;
                exp -= SUBNORMAL_STEP;
            } while ((f & SUBNORMAL_STEP) == 0);
            f &= MANTISSA_BITS_MASK;
        }
        // Zero keeps exp and f at 0, leaving only the sign, which moves from bit 15 to bit 31.
        return Float.intBitsToFloat((halfAsInt & SIGN_BIT) << SIGN_SHIFT | (f | exp) << MANTISSA_SHIFT);
    }

}
