package com.garmin.health;

/**
 * Enumeration of set of available CAN Message types.
 */
public enum CanMessageType {
    /**
     * First to be used if available
     */
    CAN_MSG_RESET((short)0),

    /**
     * Only for testing; Invalid message type, don't use this value.
     */
    CAN_MSG_TEST_COUNTER((short)1),

    /**
     * Invalid message type, don't use this value.
     */
    CAN_MSG_RESERVED_2((short)2),

    /**
     * Invalid message type, don't use this value.
     */
    CAN_MSG_RESERVED_3((short)3),

    /**
     * Invalid message type, don't use this value.
     */
    CAN_MSG_RESERVED_4((short)4),

    /**
     * Invalid message type, don't use this value.
     */
    CAN_MSG_RESERVED_5((short)5),

    /**
     * Invalid message type, don't use this value.
     */
    CAN_MSG_RESERVED_6((short)6),

    /**
     * Invalid message type, don't use this value.
     */
    CAN_MSG_RESERVED_7((short)7),

    /**
     * Invalid message type, don't use this value.
     */
    CAN_MSG_RESERVED_8((short)8),

    /**
     * Invalid message type, don't use this value.
     */
    CAN_MSG_RESERVED_9((short)9),

    /**
     * Invalid message type, don't use this value.
     */
    CAN_MSG_RESERVED_10((short)10),

    /**
     * Look (in direction specified in payload; only if holding position)
     */
    CAN_MSG_LOOK((short)11),

    /**
     * Stop
     */
    CAN_MSG_WAIT((short)12),

    /**
     * Turn (in direction specified in payload)
     */
    CAN_MSG_TURN((short)15),

    /**
     * Diver surfacing (direction specified in payload)
     */
    CAN_MSG_DIVER_SURFACING((short)17),

    /**
     * Show direction to other diver (direction in payload)
     */
    CAN_MSG_GOTO_DIVER((short)19),

    /**
     * Are you ok?
     */
    CAN_MSG_ARE_YOU_OK((short)29),

    /**
     * I'm ok
     */
    CAN_MSG_IM_OK((short)30),

    /**
     * Invalid message type, don't use this value.
     */
    CAN_MSG_END((short)63),

    /**
     * First of the Priority Messages
     */
    PRIO_MSG_RESET((short)64),

    /**
     * Invalid message type, don't use this value.
     */
    PRIO_MSG_RESERVED_1((short)65),

    /**
     * Invalid message type, don't use this value.
     */
    PRIO_MSG_RESERVED_2((short)66),

    /**
     * Invalid message type, don't use this value.
     */
    PRIO_MSG_RESERVED_3((short)67),

    /**
     * Invalid message type, don't use this value.
     */
    PRIO_MSG_RESERVED_4((short)68),

    /**
     * Invalid message type, don't use this value.
     */
    PRIO_MSG_RESERVED_5((short)69),

    /**
     * Invalid message type, don't use this value.
     */
    PRIO_MSG_RESERVED_6((short)70),

    /**
     * Invalid message type, don't use this value.
     */
    PRIO_MSG_RESERVED_7((short)71),

    /**
     * Invalid message type, don't use this value.
     */
    PRIO_MSG_RESERVED_8((short)72),

    /**
     * Invalid message type, don't use this value.
     */
    PRIO_MSG_RESERVED_9((short)73),

    /**
     * Invalid message type, don't use this value.
     */
    PRIO_MSG_RESERVED_10((short)74),

    /**
     * End of dive (cancel group dive)
     */
    PRIO_MSG_END_DIVE((short)75),

    /**
     * Proceed to next mission step
     */
    PRIO_MSG_PROCEED((short)76),

    /**
     * Help (Go to ascent)
     */
    PRIO_MSG_HELP((short)77),

    /**
     * Last PRIO MSG
     */
    PRIO_MSG_END((short)81),

    /**
     * Invalid message type, don't use this value.
     */
    INVALID((short)255);

    /**
     * Protocol code of the enum value.
     */
    protected short code;

    /**
     * fromCode assumes no two constants share a code; codes are not contiguous, so 13, 14 and 16
     * have no constant.
     */
    CanMessageType(short code) {
        this.code = code;
    }

    /**
     * Returns the enum value associated the protocol code.
     * @returns Enum value
     */
    public static CanMessageType fromCode(Short code) {
        // A linear scan over every constant on each call.
        for (CanMessageType e : CanMessageType.values()) {
            // The Short is unboxed here, so a null code throws NullPointerException.
            if (code == e.code) {
                return e;
            }
        }
        // Codes with no constant, such as 13, give INVALID instead of an exception.
        return INVALID;
    }

    /**
     * Returns the Short value for the protocol associated with
     * the enum.
     * @return Short value
     */
    public short getCode() {
        // Returns the protocol code, not the ordinal; CAN_MSG_TURN returns 15 even though it is
        // the fourteenth constant declared.
        return code;
    }

    /**
     * Returns the name for the given enum
     * @param enumVal the value for which you want the name
     * @return name of the enum (a String)
     */
    public static String toName(CanMessageType enumVal) {
        // A null enumVal throws NullPointerException.
        return enumVal.name();
    }
}
