/*
 * Raw-value lookup that can only answer INVALID, its one constant; the comparison unboxes the
 * Short, so null throws NullPointerException.
 */
package com.garmin.health;

public enum StressAlerts {
    INVALID((short) 0xFF);

    protected short value;

    private StressAlerts(short value) {
        this.value = value;
    }

    public static StressAlerts getByValue(Short value) {
        for (StressAlerts type : StressAlerts.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
