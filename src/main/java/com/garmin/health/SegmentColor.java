package com.garmin.health;

/**
 * The SegmentColor enum holds the possible segment color codes.
 */
public enum SegmentColor {
    ORANGE ((short) 0),
    GREEN ((short) 1),
    PINK ((short) 2),
    YELLOW ((short) 3),
    WHITE ((short) 4),
    BLACK ((short) 5),
    INVALID ((short) 255);

    /**
     * The protected member variable used to store the enum value's code.
     */
    protected short code;

    /**
     * A private SegmentColor constructor to initialize the code member variable of a SegmentColor enum value.
     *
     * @param code the code to set
     */
    private SegmentColor (short code) {
        this.code = code;
    }

    /**
     * Returns the corresponding SegmentColor enum value for the code passed in.
     *
     * @param code the code to match when finding the corresponding SegmentColor enum value
     *
     * @return the corresponding SegmentColor enum value
     */
    public static SegmentColor fromCode (Short code) {
        // A null code throws NullPointerException on unboxing. An unknown code yields INVALID.
        SegmentColor retVal = INVALID;
        for (SegmentColor segmentColor : SegmentColor.values()) {
            if (code == segmentColor.getCode()) {
                retVal = segmentColor;
                break;
            }
        }

        return retVal;
    }

    /**
     * A getter to return the code member variable of a SegmentColor enum value.
     *
     * @return the enum value's code
     */
    public short getCode () {
        return code;
    }

    /**
     * Returns the name of the SegmentColor that was passed in.
     *
     * @param segmentColor the SegmentColor that has its name needed
     *
     * @return the name of the SegmentColor that was passed in
     */
    public static String toName(SegmentColor segmentColor) {
        return segmentColor.name();
    }
}
