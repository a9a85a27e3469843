package com.garmin.health;

/**
 * Controls which size images may be displayed.
 */
public enum ImageSizeFilter {
    /**
     * Images of any size can be displayed
     */
    SHOW_ALL((short) 0),

    /**
     * Only images larger than a certain size can be displayed
     */
    MEDIUM_LARGE((short) 1),

    /**
     * Only the largest images can be displayed
     */
    ONLY_LARGE((short) 2),

    /**
     * An invalid image size filter value
     */
    INVALID((short) 255);

    /**
     * The numeric code used on the wire; fromValue maps it back to the constant.
     */
    protected short value;

    ImageSizeFilter(short value) {
        this.value = value;
    }

    /**
     * Find the {@code ImageSizeFilter} enumeration associated with a given value
     *
     * @param value the desired {@code ImageSizeFilter} enumeration
     * @return the {@code ImageSizeFilter} enumeration with the given value, or {@code INVALID}
     */
    public static ImageSizeFilter fromValue(Short value) {
        // Linear scan over the four constants; a code of 255 matches INVALID itself.
        for (ImageSizeFilter e : ImageSizeFilter.values()) {
            // Comparing unboxes the Short, so a null value throws NullPointerException instead of
            // returning INVALID.
            if (value == e.value) return e;
        }
        // Any code that is not 0, 1, 2 or 255 also maps to INVALID rather than failing.
        return INVALID;
    }

    /**
     * fetch the value associated with this {@code ImageSizeFilter} enumeration
     *
     * @return the value associated with this {@code ImageSizeFilter} enumeration
     */
    public short getValue() {
        return value;
    }

    /**
     * Get the string value corresponding to a image size filter
     * Useful to display the particular image size filter enum
     *
     * @return the string associated with that enum
     */
    public static String nameOf(ImageSizeFilter imageSizeFilter) {
        // Returns the constant name exactly as declared, for example "MEDIUM_LARGE".
        return imageSizeFilter.name();
    }
}
