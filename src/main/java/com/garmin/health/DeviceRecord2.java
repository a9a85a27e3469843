/*
 * Holds a mutable long value and an optional label; the value starts at INVALID_ID (-1) and the
 * label at null until set.
 */
package com.garmin.health;

public class DeviceRecord2 {
    public static final int INVALID_ID = -1;

    private long value = INVALID_ID;
    private String label = null;

    public void setValue(long newValue) {
        this.value = newValue;
    }

    public long getValue() {
        return this.value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String newValue) {
        this.label = newValue;
    }
}
