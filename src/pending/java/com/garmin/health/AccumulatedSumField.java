/*
 * Sums one double field across activity records inside a time window and writes the total back
 * out. setInterval opens the window; release adds each record whose time is after the last one
 * seen and not past the window end; tryAcquire writes the running sum into a record and resets it
 * to zero.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccumulatedSumField extends FieldDefinition implements TransferHandler {
    private static final List<Integer> SUPPORTED_FIELD_IDS = Arrays.asList(31, 32, 33, 34);
    private long windowEnd = 0;
    private double sum = 0.0d;
    private long lastTimestamp = 0;

    public AccumulatedSumField(FieldDefinition fieldDefinition) {
        super(fieldDefinition);
    }

    public static List<Integer> getSupportedIds() {
        return new ArrayList<>(SUPPORTED_FIELD_IDS);
    }

    @Override
    public int getCount() {
        return this.fieldNumber;
    }

    @Override
    public boolean tryAcquire(ActivityRecord activityRecord) {
        double d = this.sum;
        // A sum of exactly 0.0, including values that cancel out, writes nothing and returns
        // false.
        if (0.0d == d) {
            return false;
        }
        activityRecord.setFieldValue(this.fieldNumber, 0, Double.valueOf(d));
        this.sum = 0.0d;
        return true;
    }

    @Override
    public void release(ActivityRecord activityRecord) {
        DataPoint dataPoint = activityRecord.getField(this.fieldNumber);
        long timestamp = activityRecord.getTimestamp().getTime();
        // only count each record once, and only within the current window
        if (timestamp > this.windowEnd || this.lastTimestamp >= timestamp) {
            return;
        }
        // The timestamp advances before the null checks, so a record without a value still blocks
        // later records at the same or an earlier time. Example: after setInterval(100, 200),
        // records at 150 (2.0), 150 again, 180 (3.0) and 250 give a sum of 5.0.
        this.lastTimestamp = timestamp;
        if (dataPoint == null) {
            return;
        }
        Double value = dataPoint.getDoubleValue();
        if (value == null) {
            return;
        }
        this.sum += value.doubleValue();
    }

    @Override
    public void setInterval(long lastTimestamp, long windowEnd) {
        // Starts a new window without clearing the sum, so a value not yet written by tryAcquire
        // carries into it.
        this.lastTimestamp = lastTimestamp;
        this.windowEnd = windowEnd;
    }
}
