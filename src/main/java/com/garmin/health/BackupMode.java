package com.garmin.health;

/**
 * Raw values 0 to 2 map to modes; 255 marks an unknown or unset value.
 */
public enum BackupMode {
    /**
     * DISABLED
     */
    DISABLED((short) 0),
    /**
     * ENABLED
     */
    ENABLED((short) 1),
    /**
     * BACKUP_ONLY
     */
    BACKUP_ONLY((short) 2),
    /**
     * INVALID
     */
    INVALID((short) 255);

    protected short value;

    BackupMode(short value) {
        this.value = value;
    }

    /**
     * @param i16Value input value as a i16
     * @return matching enum value, returns INVALID if no matching value can be found.
     */
    public static BackupMode fromValue(Short i16Value) {
        for (BackupMode enumVal : BackupMode.values()) {
            if (i16Value == enumVal.value) {
                return enumVal;
            }
        }
        return INVALID;
    }

    /**
     * @return raw value that this enum corresponds to
     */
    public short getValue() {
        return value;
    }

    /**
     * @param value value to fetch name of.
     * @return name that corresponds to value.
     */
    public static String nameOf(BackupMode value) {
        return value.name();
    }
}
