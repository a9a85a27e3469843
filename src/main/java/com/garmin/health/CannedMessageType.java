package com.garmin.health;

/**
 * Uses flags 0x00 to specify that the incoming CannedMessage associates with the EmergencyMessage.
 * Uses flags 0x01 to specify that the incoming CannedMessage associates with the CannedMessage.
 */
public enum CannedMessageType {

    EMERGENCY_MESSAGE((short)0x0),
    CANNED_MESSAGE((short)0x1),
    /**
     * INVALID doubles as the fallback that fromValue returns for any unmatched code.
     */
    INVALID((short)0xFF);

    protected short value;

    CannedMessageType(short value) {
        this.value = value;
    }

    /**
     * Returns the enum corresponding to the supplied value, or INVALID if there is no
     * matching value.
     *
     * @param value Value of the enum that's being searched for.
     * @return The CannedMessageType with the given value, or INVALID if there is no match.
     */
    public static CannedMessageType fromValue(Short value) {
        for (CannedMessageType type : CannedMessageType.values()) {
            // A null argument throws NullPointerException on unboxing. Passing 0xFF returns
            // INVALID as a real match.
            if (value.shortValue() == type.value) {
                return type;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String toName(CannedMessageType type) {
        // A null type throws NullPointerException.
        return type.name();
    }
}
