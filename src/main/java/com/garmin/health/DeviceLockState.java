/*
 * Maps lock-state codes to enum constants and back; fromCode scans every constant and falls back
 * to INVALID, whose code is 255.
 */
package com.garmin.health;

public enum DeviceLockState {
	PASSCODE_REQUIRED ((short) 0),
	PIN_CODE_NOT_INITIALIZED ((short) 1),
	SYNCING_WITH_GCM ((short) 2),
	EMPTY ((short) 3),
	SUSPENDED_THROUGH_GCM ((short) 4),
	LOCKED ((short) 5),
	UNLOCKED ((short) 6),
	
  	INVALID ((short) 255);
	
	protected short code;
	DeviceLockState(short code) { this.code = code; }
    
    /**
     * The argument is unboxed, so it must be non-null; a code matching no constant, such as 7,
     * yields INVALID.
     */
    public static DeviceLockState fromCode(Short code) {
        for (DeviceLockState e : values()) {
            if (code.shortValue() == e.code) {
                return e;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String nameOf(DeviceLockState e) {
        return e.name();
    }
    
}
