package com.garmin.health;

/**
 * Enum representing message categories
 */
public enum MessageCategory
{
    /**
     * Category for smart messages
     */
    SMART((short) 0),

    /**
     * Category for time-based messages
     */
    TIME((short) 1),

    /**
     * Category for distance-based messages
     */
    DISTANCE((short) 2),

    /**
     * Category for event-based messages
     */
    EVENT((short) 3),

    /**
     * Invalid message type
     */
    INVALID((short) 0xFF);

    /**
     * Code for the message type
     */
    protected short code;

    /**
     * @param code Code for the message type
     */
    MessageCategory(short code)
    {
        this.code = code;
    }

    /**
     * @return the MessageCategory object for the given code
     */
    public static MessageCategory fromCode(Short code)
    {
        // Linear scan; a null code throws on unboxing.
        for (MessageCategory e : values())
        {
            if (code == e.code)
            {
                return e;
            }
        }
        // Unmatched codes, e.g. 4, fall back to INVALID, whose code 0xFF is 255.
        return INVALID;
    }

    /**
     * @return code
     */
    public short getCode()
    {
        return code;
    }

    /**
     * @return the name of the given MessageCategory object
     */
    public static String nameOf(MessageCategory messagecategory)
    {
        // A null argument throws NullPointerException.
        return messagecategory.name();
    }
}
