/*
 * Offset commands coded 0x01 to 0x06, plus INVALID at 0xFF; fromValue decodes a received code and
 * getValue returns the code to send.
 */
package com.garmin.health;

public enum OffsetCommand {
    FORCE_MANUAL_OFFSET((short) 0x01),
    SET_INNER_OFFSETS((short) 0x02),
    SET_OUTER_OFFSET((short) 0x03),
    SET_VEX_OFFSET((short) 0x04),
    RE_BOOT((short) 0x05),
    CLEAR_MANUAL_OFFSET((short) 0x06), 
    INVALID((short) 0xFF);

    protected short value;

    OffsetCommand(short value) {
        this.value = value;
    }

    /**
     * No constant uses 0x00, so fromValue(0) returns INVALID, as does any code from 0x07 to 0xFE;
     * value must not be null.
     */
    public static OffsetCommand fromValue(Short value) {
        OffsetCommand[] values = values();
        for (OffsetCommand blah : values) {
            if ( value == blah.value ) {
               return blah;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String describe( OffsetCommand type ) {
        return type.name();
    }
}
