package com.garmin.health;

/**
 * An enumeration of muscle groups.
 */
public enum MuscleGroup {
    /**
     * Abs=''0x00''
     */
    ABS((short) 0),

    /**
     * Biceps=''0x01''
     */
    BICEPS((short) 1),

    /**
     * Calves=''0x02''
     */
    CALVES((short) 2),

    /**
     * Chest=''0x03''
     */
    CHEST((short) 3),

    /**
     * Forearm=''0x04''
     */
    FOREARM((short) 4),

    /**
     * Glutes=''0x05''
     */
    GLUTES((short) 5),

    /**
     * Hamstrings=''0x06''
     */
    HAMSTRINGS((short) 6),

    /**
     * Hips=''0x07''
     */
    HIPS((short) 7),

    /**
     * Lats=''0x08''
     */
    LATS((short) 8),

    /**
     * Lower back=''0x09''
     */
    LOWER_BACK((short) 9),

    /**
     * Middle back=''0x0A''
     */
    MIDDLE_BACK((short) 10),

    /**
     * Neck=''0x0B''
     */
    NECK((short) 11),

    /**
     * Obliques=''0x0C''
     */
    OBLIQUES((short) 12),

    /**
     * Quads=''0x0D''
     */
    QUADS((short) 13),

    /**
     * Shoulders=''0x0E''
     */
    SHOULDERS((short) 14),

    /**
     * Traps=''0x0F''
     */
    TRAPS((short) 15),

    /**
     * Triceps=''0x10''
     */
    TRICEPS((short) 16),

    /**
     * Abductors=''0x11''
     */
    ABDUCTORS((short) 17),

    /**
     * Adductors=''0x12''
     */
    ADDUCTORS((short) 18),

    /**
     * Invalid=''0xFF''
     */
    INVALID((short) 255);
    protected short value;

    private MuscleGroup(short value) {
        this.value = value;
    }

    /**
     * Returns an enum value from the respective numeric value.
     */
    static public MuscleGroup fromValue(Short value) {
        for (MuscleGroup type : MuscleGroup.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }

    /**
     * Returns the numeric value for this enum.
     */
    public short getValue() {
        return value;
    }

    /**
     * Returns the name of the enum value as a string.
     */
    static public String toName(MuscleGroup type) {
        return type.name();
    }
}
