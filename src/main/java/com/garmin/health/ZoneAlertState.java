/*
 * Maps zone-alert codes 0, 1 and 2 to WARNING_ZONE, BREACH and RETURN. fromValue returns INVALID,
 * code 255, for any other code.
 */
package com.garmin.health;

public enum ZoneAlertState {
    WARNING_ZONE(((short)0)), BREACH(((short)1)), RETURN(((short)2)), INVALID(((short)255));

    protected short value;

    private ZoneAlertState(short value) {
        this.value = value;
    }

    /**
     * Linear scan over values(). For example, 2 returns RETURN, and a null argument throws when it
     * is unboxed.
     */
    public static ZoneAlertState fromValue(Short aValue) {
        for(ZoneAlertState type: ZoneAlertState.values()) {
            if(aValue.shortValue() == type.value) {
                return type;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String getName(ZoneAlertState aType) {
        return aType.name();
    }
}
