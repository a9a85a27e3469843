/*
 * Maps the activation mode codes 0, 1, 2 and 255 to enum constants and back. fromShort reads any
 * code without a matching constant as INVALID.
 */
package com.garmin.health;

@SuppressWarnings("unused")
public enum ActivationMode4 {         
    OFF((short) 0), 
    NAVIGATING((short) 1), 
    ALWAYS((short) 2), 
    INVALID((short) 255);

    protected short value;

    ActivationMode4(short value) {
        this.value = value;
    }

    public static ActivationMode4 fromShort(Short aShort) {
        for (ActivationMode4 value : ActivationMode4.values()) {
            // aShort is unboxed for this comparison, so a null argument throws
            // NullPointerException.
            if (aShort == value.value) {
                return value;
            }
        }

        return INVALID;
    }

    @SuppressWarnings("unused")
    public short getValue() {
        return value;
    }
    
    @SuppressWarnings("unused")
    public static String nameOf(ActivationMode4 x) {
        return x.name();
    }
}
