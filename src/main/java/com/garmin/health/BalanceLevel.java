package com.garmin.health;

public enum BalanceLevel {

    NONE((short)0x00),
    POOR((short)0x01),
    LOW((short)0x02),
    UNBALANCED((short)0x03),
    BALANCED((short)0x04),
    INVALID((short)0xFF);

    protected short code;

    BalanceLevel(short code) {
        this.code = code;
    }

    public static BalanceLevel fromCode(Short code) {
        for (BalanceLevel status : BalanceLevel.values()) {
            if (code == status.getCode()) {
                return status;
            }
        }

        return INVALID;
    }

    public static String getName(BalanceLevel status) {
        return status.name();
    }

    public short getCode() {
        return code;
    }

}
