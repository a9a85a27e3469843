/*
 * Turns the values of one field, number num inherited from FieldDefinition, into the amount it
 * rose over a window. release feeds it records inside the window set by setInterval, tracking a
 * baseline, the highest value seen and the activity types that contributed. tryAcquire then writes
 * windowMax minus baseline, floored at 0, into a record of one of those types and makes the
 * maximum the new baseline. getTrackedFieldIds lists the field numbers MonitoringAggregator
 * combines by taking their largest value.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WindowedDeltaAccumulator extends FieldDefinition implements TransferHandler {
    /**
     * Field IDs that we calculate a delta for.
     */
    private static final List<Integer> TRACKED_FIELD_IDS = Arrays.asList(35, 36, 37, 38);
    /**
     * Returns a fresh copy, so changes a caller makes leave TRACKED_FIELD_IDS untouched.
     */
    public static List<Integer> getTrackedFieldIds() {
        return new ArrayList<>(TRACKED_FIELD_IDS);
    }

    private final Calculator settings;
    private Double windowMax;
    // types of activities that have added to baseline
    private List<ActivityType2> activeTypes;
    private Double baseline;

    // window begin and end
    private long windowStart;
    private long windowEnd;

    public WindowedDeltaAccumulator(FieldDefinition definition, Calculator calcSettings) {
        super(definition);
        this.settings = calcSettings;
        this.windowMax = null;
        this.activeTypes = null;
        this.baseline = null;
        this.windowEnd = this.windowStart = 0L;
    }

    @Override
    public boolean tryAcquire(ActivityRecord point) {
        // All three must have been set by release and the point's type must be one that
        // contributed; otherwise nothing is written and false is returned.
        if (windowMax == null || baseline == null ||
                activeTypes == null ||
                !activeTypes.contains(point.getActivityType())) {
            return false;
        }
        double delta = windowMax - baseline;
        if (delta < 0) {
            delta = 0.0d;
        }
        // Example: baseline 50 and windowMax 58 write 8; a zero delta leaves the field unchanged
        // and returns false.
        if (delta != 0.0) {
            point.setFieldValue(num, 0, delta);
        }
        // Raising the baseline and clearing activeTypes keep one rise from being written twice; a
        // second call before more release calls returns false.
        baseline = windowMax;
        activeTypes = null;
        return delta != 0.0;
    }

    /**
     * Update baseline for any covered points
     */
    @Override
    public void release(ActivityRecord points) {
        DataPoint datum = points.getField(num);
        long ts = points.getTimestamp().getSeconds();

        if (ts > windowEnd || ts < windowStart) {
            // we are not in scope
            return;
        }
        if (datum == null) {
            // no data for us
            return;
        }
        Double v = datum.getDoubleValue();
        if (v == null) {
            // no data for us
            return;
        }
        // The baseline starts at the first value only when that record sits exactly at
        // windowStart; a first record later in the window starts both at 0, so its whole value
        // counts as rise.
        if (baseline == null) {
            if (windowStart == ts) {
                baseline = v;
                windowMax = v;
            } else {
                baseline = 0.0d;
                windowMax = 0.0d;
            }
        }
        if (v > windowMax) {
            windowMax = v;
        }
        if (activeTypes == null) {
            activeTypes = new ArrayList<>();
        }
        ActivityType2 type = points.getActivityType();
        if (!activeTypes.contains(type)) {
            activeTypes.add(type);
        }
    }

    @Override
    public int getCount() {
        // Returns the field number num, not a tally.
        return num;
    }

    @Override
    public void setInterval(final long start, final long end) {
        windowStart = start;
        windowEnd = end;
    }
}
