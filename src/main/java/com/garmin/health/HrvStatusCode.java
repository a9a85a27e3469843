package com.garmin.health;

/**
 * The enum type represents the different HRV Status codes.
 */
public enum HrvStatusCode {
    /**
     * The HRV status code is none.
     */
    NONE((short) 0),
    /**
     * The HRV status code is Onboarding 1.
     */
    ONBOARDING_1((short) 1),
    /**
     * The HRV status code is Onboarding 2.
     */
    ONBOARDING_2((short) 2),
    /**
     * The HRV status code is Poor 1.
     */
    HRV_POOR_1((short) 3),
    /**
     * The HRV status code is Poor 2.
     */
    HRV_POOR_2((short) 4),
    /**
     * The HRV status code is Poor 3.
     */
    HRV_POOR_3((short) 5),
    /**
     * The HRV status code is Poor 4.
     */
    HRV_POOR_4((short) 6),
    /**
     * The HRV status code is Poor 5.
     */
    HRV_POOR_5((short) 7),
    /**
     * The HRV status code is Poor 6.
     */
    HRV_POOR_6((short) 8),
    /**
     * The HRV status code is Poor 7.
     */
    HRV_POOR_7((short) 9),
    /**
     * The HRV status code is Poor 8.
     */
    HRV_POOR_8((short) 10),
    /**
     * The HRV status code is Low 1.
     */
    HRV_LOW_1((short) 11),
    /**
     * The HRV status code is Low 2.
     */
    HRV_LOW_2((short) 12),
    /**
     * The HRV status code is Low 3.
     */
    HRV_LOW_3((short) 13),
    /**
     * The HRV status code is Low 4.
     */
    HRV_LOW_4((short) 14),
    /**
     * The HRV status code is Low 5.
     */
    HRV_LOW_5((short) 15),
    /**
     * The HRV status code is Low 6.
     */
    HRV_LOW_6((short) 16),
    /**
     * The HRV status code is Low 7.
     */
    HRV_LOW_7((short) 17),
    /**
     * The HRV status code is Unbalanced 1.
     */
    HRV_UNBALANCED_1((short) 18),
    /**
     * The HRV status code is Unbalanced 2.
     */
    HRV_UNBALANCED_2((short) 19),
    /**
     * The HRV status code is Unbalanced 3.
     */
    HRV_UNBALANCED_3((short) 20),
    /**
     * The HRV status code is Unbalanced 4.
     */
    HRV_UNBALANCED_4((short) 21),
    /**
     * The HRV status code is Unbalanced 5.
     */
    HRV_UNBALANCED_5((short) 22),
    /**
     * The HRV status code is Unbalanced 6.
     */
    HRV_UNBALANCED_6((short) 23),
    /**
     * The HRV status code is Unbalanced 7.
     */
    HRV_UNBALANCED_7((short) 24),
    /**
     * The HRV status code is Unbalanced 8.
     */
    HRV_UNBALANCED_8((short) 25),
    /**
     * The HRV status code is Unbalanced 9.
     */
    HRV_UNBALANCED_9((short) 26),
    /**
     * The HRV status code is Unbalanced 10.
     */
    HRV_UNBALANCED_10((short) 27),
    /**
     * The HRV status code is Unbalanced 11.
     */
    HRV_UNBALANCED_11((short) 28),
    /**
     * The HRV status code is Unbalanced 12.
     */
    HRV_UNBALANCED_12((short) 29),
    /**
     * The HRV status code is Balanced 1.
     */
    HRV_BALANCED_1((short) 30),
    /**
     * The HRV status code is Balanced 2.
     */
    HRV_BALANCED_2((short) 31),
    /**
     * The HRV status code is Balanced 3.
     */
    HRV_BALANCED_3((short) 32),
    /**
     * The HRV status code is Balanced 4.
     */
    HRV_BALANCED_4((short) 33),
    /**
     * The HRV status code is Balanced 5.
     */
    HRV_BALANCED_5((short) 34),
    /**
     * The HRV status code is Balanced 6.
     */
    HRV_BALANCED_6((short) 35),
    /**
     * The HRV status code is Balanced 7.
     */
    HRV_BALANCED_7((short) 36),
    /**
     * The HRV status code is Balanced 8.
     */
    HRV_BALANCED_8((short) 37),
    /**
     * The HRV status code is invalid.
     */
    INVALID((short) 255);

    /**
     * Codes are contiguous from 0 (NONE) to 37 (HRV_BALANCED_8), and INVALID stands alone at 255.
     * Within that span, POOR is 3 to 10, LOW is 11 to 17, UNBALANCED is 18 to 29 and BALANCED is
     * 30 to 37. The field is neither final nor private, so code within the package or in
     * subclasses can change it, and fromCode would then match the changed value.
     */
    protected short code;

    HrvStatusCode(short code) {
        this.code = code;
    }

    /**
     * Returns the HRV status for a code key, or INVALID if none matches.
     *
     * @param code The code key.
     * @return The HRV status.
     */
    public static HrvStatusCode fromCode(Short code) {
        // The scan follows declaration order and returns the first constant whose code is equal,
        // so two constants sharing a code would leave the later one unreachable.
        for (HrvStatusCode v : values()) {
            // The comparison unboxes the Short, so a null argument throws NullPointerException
            // here instead of returning INVALID.
            if (code == v.code) {
                return v;
            }
        }
        // Any value outside 0 to 37 other than 255 maps here as well, so INVALID cannot be turned
        // back into the code that produced it.
        return INVALID;
    }

    /**
     * Returns the code key of an HRV status.
     * @return The code key.
     */
    public short getCode() {
        return this.code;
    }

    /**
     * Returns the string value of the HRV Status code.
     *
     * @param hrvStatusCode The HRV Status code.
     * @return The status code name.
     */
    public static String nameOf(HrvStatusCode hrvStatusCode) {
        // A null argument throws NullPointerException, and there is no fallback to INVALID.
        return hrvStatusCode.name();
    }
}
