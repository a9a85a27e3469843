/*
 * A plain holder read by Decoder's component expansion, which reads scale and offset directly
 * because they have no getters.
 */
package com.garmin.health;

/**
 * One component of a field: a run of bits in the field's raw value that expands into another field
 * of the same message, with that field's own scale and offset.
 */
public class ComponentDefinition {
    protected int fieldNum;
    /**
     * When set, Decoder keeps a running total per message and field, so a value that wraps keeps
     * counting forward.
     */
    protected boolean accumulate;
    protected int bits;
    protected double scale;
    protected double offset;

    public ComponentDefinition(int fieldNum, boolean accumulate, int bits, double scale, double offset) {
        this.fieldNum = fieldNum;
        this.accumulate = accumulate;
        this.bits = bits;
        this.scale = scale;
        this.offset = offset;
    }

    public int getFieldNum() {
        return fieldNum;
    }

    public int getBits() {
        return bits;
    }

    public boolean isAccumulated() {
        return accumulate;
    }
}
