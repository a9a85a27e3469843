/*
 * Maps stored short codes 0–3 and 255 to significance levels.
 */
package com.garmin.health;

/**
 * Significance levels.
 */

public enum SignificanceLevel {

    /**
     * Not available
     */
    NOT_AVAILABLE((short) 0),

    NOT_SIGNIFICANT((short) 1),

    SIGNIFICANT((short) 2),

    VERY_SIGNIFICANT((short) 3),

    INVALID((short) 255);

    protected short value;

    SignificanceLevel(short value) {
    this.value = value;
}

    /**
     * Unknown codes such as 7 fall back to INVALID; a null argument throws NullPointerException
     * when unboxed for the comparison.
     */
    public static SignificanceLevel fromCode(Short value) {
        for (SignificanceLevel type : values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }

  public short getValue() {
    return value;
  }

    public static String nameOf(SignificanceLevel value) {
    return value.name();
  }
}
