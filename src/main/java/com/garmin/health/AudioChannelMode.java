/*
 * Maps the audio channel codes 0 and 1 to MONO and STEREO. Any other code maps to INVALID, whose
 * own code is 255.
 */
package com.garmin.health;

public enum AudioChannelMode {
    MONO(((short)0)), STEREO(((short)1)), INVALID(((short)255));

    protected short value;

    private AudioChannelMode(short value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order. A null argument throws when it is unboxed.
     */
    public static AudioChannelMode fromValue(Short aValue) {
        for(AudioChannelMode type: AudioChannelMode.values()) {
            if(aValue.shortValue() == type.value) {
                return type;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String getName(AudioChannelMode aType) {
        return aType.name();
    }
}
