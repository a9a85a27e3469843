/*
 * Maps the one-byte chore codes 0 through 20, plus 0xff for INVALID, to enum constants and back.
 * fromCode scans values() for a matching code, getCode returns a constant's code, and toName gives
 * its name as a string.
 */
package com.garmin.health;

/**
 * Profile type enum.
 */
public enum ChoreType {
    REMINDER((short) 0),
    SET_TABLE((short) 1),
    STUDY((short) 2),
    CHORES((short) 3),
    PET_CARE((short) 4),
    PRACTICE((short) 5),
    SCHOOL_BUS((short) 6),
    WAKE_UP((short) 7),
    BEDTIME((short) 8),
    REHEARSAL((short) 9),
    BRUSH_TEETH((short) 10),
    GARDEN((short) 11),
    DISHES((short) 12),
    CLEANING((short) 13),
    TRAIN((short) 14),
    LAUNDRY((short) 15),
    BATHROOM((short) 16),
    GARBAGE((short) 17),
    YARD_WORK((short) 18),
    SNOW((short) 19),
    FARMING((short) 20),
    INVALID((short) 0xff);

    /**
     * Each case returns a string equal to the constant's own name; the default branch shares
     * INVALID's result, so any constant not listed would also map to "INVALID".
     */
    public static String toName(ChoreType e) {
        switch (e) {
            case REMINDER:
                return "REMINDER";
            case SET_TABLE:
                return "SET_TABLE";
            case STUDY:
                return "STUDY";
            case CHORES:
                return "CHORES";
            case PET_CARE:
                return "PET_CARE";
            case PRACTICE:
                return "PRACTICE";
            case SCHOOL_BUS:
                return "SCHOOL_BUS";
            case WAKE_UP:
                return "WAKE_UP";
            case BEDTIME:
                return "BEDTIME";
            case REHEARSAL:
                return "REHEARSAL";
            case BRUSH_TEETH:
                return "BRUSH_TEETH";
            case GARDEN:
                return "GARDEN";
            case DISHES:
                return "DISHES";
            case CLEANING:
                return "CLEANING";
            case TRAIN:
                return "TRAIN";
            case LAUNDRY:
                return "LAUNDRY";
            case BATHROOM:
                return "BATHROOM";
            case GARBAGE:
                return "GARBAGE";
            case YARD_WORK:
                return "YARD_WORK";
            case SNOW:
                return "SNOW";
            case FARMING:
                return "FARMING";
            case INVALID:
            default:
                return "INVALID";
        }
    }

    public short getCode() {
        return code;
    }

    /**
     * Linear search over all constants: fromCode(4) gives PET_CARE, while an unlisted code such as
     * 21 gives INVALID. The Short is unboxed for the comparison, so a null code throws
     * NullPointerException.
     */
    public static ChoreType fromCode(Short code) {
            for (ChoreType v : ChoreType.values()) {
                if (code == v.code) return v;
            }
            return INVALID;
        }

    /**
     * The wire code given to the constructor; all codes are distinct, so fromCode finds at most
     * one match.
     */
    protected short code;

    private ChoreType(short value) {code = value;}
}
