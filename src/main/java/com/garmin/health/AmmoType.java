/*
 * Maps ammunition kinds to short codes 0x00 to 0x05, plus INVALID at 0xFF; fromValue turns a
 * received code back into a constant and getValue returns the code to write.
 */
package com.garmin.health;

public enum AmmoType {
    
    ARROW((short) 0x00),
    RIFLE_CARTRIDGE((short) 0x01),
    PISTOL_CARTRIDGE((short) 0x02),
    SHOTSHELL((short) 0x03),
    AIR_RIFLE_PELLET((short) 0x04),
    OTHER((short) 0x05),
    INVALID((short) 0xFF);

    protected short number;

    AmmoType(short number) {
        this.number = number;
    }

    /**
     * Scans the constants in order; an unmatched code such as 0x06 gives INVALID, and a null value
     * throws NullPointerException because the comparison unboxes it.
     */
    public static AmmoType fromValue(Short value) {
        AmmoType[] values = values();
        for (AmmoType blah : values) {
            if ( value == blah.number ) {
               return blah;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.number;
    }

    public static String describe( AmmoType type ) {
        return type.name();
    }
}
