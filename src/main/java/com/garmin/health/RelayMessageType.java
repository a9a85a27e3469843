/*
 * Enumerates relay message kinds under the contiguous codes 0 to 32, many of them reserved
 * placeholders, with INVALID at 255. fromCode and getValue convert between codes and constants.
 */
package com.garmin.health;

public enum RelayMessageType
{
    /**
     * Each constant before INVALID has a code equal to its declaration position, but only
     * getValue, not the ordinal, gives 255 for INVALID.
     */
    XX_ANT_ID((short)0),
    T1_PRESSURE_DEPTH((short)1),
    T1_MSG_RLY_FROM_TSB((short)2),
    RSVD_3((short)3),
    T1_INFO_RESP((short)4),
    T1_NAV_RLY_FROM_TSB((short)5),
    RSVD_6((short)6),
    RSVD_7((short)7),
    RSVD_8((short)8),
    RSVD_9((short)9),
    T1_PRESSURE_HEART_RESP_RATE((short)10),
    RSVD_11((short)11),
    T1_ACK_RELAY((short)12),
    RSVD_13((short)13),
    RSVD_14((short)14),
    RSVD_15((short)15),
    TSB_EMER_ALERT((short)16),
    TSB_CANNED_MSG((short)17),
    TSB_INFO_REQ((short)18),
    TSB_NAV((short)19),
    RSVD_20((short)20),
    RSVD_21((short)21),
    TSB_ACK((short)22),
    RSVD_23((short)23),
    RSVD_24((short)24),
    RSVD_25((short)25),
    WCH_EMER_ALERT((short)26),
    WCH_CANNED_MSG((short)27),
    WCH_HEART_RESP_RATE((short)28),
    WCH_ACK((short)29),
    RSVD_30((short)30),
    RSVD_31((short)31),
    GEN_DEBUG((short)32),
    INVALID((short)255);

    protected short value;

    RelayMessageType(short value) {
        this.value = value;
    }

    /**
     * Scans every constant in turn. Codes 33 to 254 return INVALID, and a null argument fails on
     * unboxing.
     */
    public static RelayMessageType fromCode(Short value) {
        for (RelayMessageType m : values()) {
            if (value == m.value) {
                return m;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(RelayMessageType value) {
        return value.name();
    }
}
