/*
 * Maps blood sample type codes 0 to 7 and 255 to enum constants and back; fromCode scans all
 * constants and falls back to INVALID, so an unknown code such as 9 yields INVALID.
 */
package com.garmin.health;

public enum BloodSampleType {
    BLOOD_CAPILLARY_WHOLE((short) 0),
    BLOOD_CAPILLARY_PLASMA((short) 1),
    BLOOD_VENOUS_WHOLE((short) 2),
    BLOOD_VENOUS_PLASMA((short) 3),
    BLOOD_ARTERIAL_WHOLE((short) 4),
    BLOOD_ARTERIAL_PLASMA((short) 5),
    INTERSTITIAL_FLUID((short) 6),
    CONTROL_SOLUTION((short) 7),
    INVALID((short) 255);

    protected short code;

    BloodSampleType(final short value) {
        this.code = value;
    }

    public static BloodSampleType fromCode(final Short code) {
        for (BloodSampleType type : values()) {
            // The Short is unboxed here, so a null code throws NullPointerException instead of
            // returning INVALID.
            if (code == type.code) {
                return type;
            }
        }
        return BloodSampleType.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(BloodSampleType type) {
        return type.name();
    }
}
