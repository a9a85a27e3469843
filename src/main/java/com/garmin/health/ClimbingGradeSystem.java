/*
 * Enumerates climbing grade systems, each tied to a fixed short code, and converts between a code,
 * its constant and the constant's name.
 */
package com.garmin.health;

public enum ClimbingGradeSystem {
	YDS((short) 0),
    UIAA((short) 1),
    FRENCH((short) 2),
    BRITISH_ADJECTIVAL((short) 3),
    BRITISH_TECHNICAL((short) 4),
    EWBANK((short) 5),
    BRAZILIAN((short) 6),
    SAXON((short) 7),
    VERMIN((short) 8),
    FONT((short) 9),
    DANKYU((short) 10),
    YDS_PM((short) 11),
    INVALID((short) 255);

    protected short code;

    private ClimbingGradeSystem(short code)
    {
        this.code = code;
    }

    /**
     * Searches every constant in turn, so any code with no match, including gaps such as 12,
     * returns INVALID. The Short must not be null, because the == comparison unboxes it.
     */
    public static ClimbingGradeSystem fromCode(Short code)
    {
        for (ClimbingGradeSystem f : ClimbingGradeSystem.values())
        {
            if (code == f.code) return f;
        }
        return ClimbingGradeSystem.INVALID;
    }

    public short getCode()
    {
        return code;
    }
    
    public static String toName(ClimbingGradeSystem climbinggradesystem) {
        return climbinggradesystem.name();
    }
}
