package com.garmin.health;

/**
 * Tracking profile enum
 */
public enum TrackingProfile {
    /**
     * These codes are matched by fromCode, so a code must stay unique for its lookup to be
     * unambiguous.
     */
    AUTO((short) 0),
    DAY((short) 1),
    NIGHT((short) 2),
    POWERSAVE((short) 3),
    INDIVIDUAL((short) 4),
    HIGH_VISIBILITY((short) 5),
    TRAIL((short) 6),

    INVALID((short) 255);

    protected short code;

    private TrackingProfile(short code) {
        this.code = code;
    }

    /**
     * An unmatched code returns INVALID. A null argument throws during unboxing.
     */
    public static TrackingProfile fromCode(Short code) {
        // For each enum in the list
        for (TrackingProfile i : TrackingProfile.values()) {
            // check if code matches
            if (code == i.code) {
                // return enum
                return i;
            }
        }

        // return invalid if not found
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    /**
     * Returns the constant's declared name. A null argument throws.
     */
    public static String nameOf(TrackingProfile locationType) {
        return locationType.name();
    }
}
