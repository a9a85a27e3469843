package com.garmin.health;

/**
 * Controls backlight setting.
 */
public enum BacklightMode2 {
    /**
     * Keep backlight always on
     */
    ALWAYS((short) 0x00),
    /**
     * Turn off backlight when not in navigation mode.
     */
    NOT_NAVIGATING((short) 0x01),
    /**
     * Invalid value, returned for unknown codes.
     */
    INVALID((short) 0xFF);

    /* internal code representation */
    protected short code;

    BacklightMode2(short code) {
        this.code = code;
    }

    /**
     * @hide
     */
    public static BacklightMode2 fromCode(Short code) {
        // Unboxes the argument, so a null code throws rather than yielding INVALID. Any unmatched
        // code, such as 0x05, falls through to INVALID.
        for (BacklightMode2 backlightMode : values()) {
            if (code == backlightMode.code) {
                return backlightMode;
            }
        }
        return INVALID;
    }

    /**
     * @hide
     */
    public short getCode() {
        return code;
    }

    /**
     * @hide
     */
    public static String toName(BacklightMode2 backlightMode){
        // Returns the constant name, for example "NOT_NAVIGATING"; a null argument throws.
        return backlightMode.name();
    }
}
