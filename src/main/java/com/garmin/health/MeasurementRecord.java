package com.garmin.health;

/**
 * A record of aggregated measurement values.
 */
public final class MeasurementRecord {

    /**
     * Immutable once built. Sequence and average are primitives, while min, max and sum are boxed
     * and may be null.
     */
    private final long sequence;
    private final Long minValue;
    private final Long maxValue;
    private final double average;
    private final Long sumValue;

    /**
     * Creates a measurement record.
     *
     * @param sequence  Sequence number of this record
     * @param average   Average measurement value
     * @param minValue  Minimum measurement value
     * @param maxValue  Maximum measurement value
     * @param sumValue  Sum of all measurement values
     */
    public MeasurementRecord(long sequence, double average, Long minValue, Long maxValue, Long sumValue) {
        // The constructor takes average second, before the boxed min, max and sum, which differs
        // from the field order.
        this.sequence = sequence;
        this.average = average;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.sumValue = sumValue;
    }

    /**
     * @return Minimum measurement value
     */
    public final Long getMinValue() {
        // May be null, because the constructor accepts null for this value.
        return minValue;
    }

    /**
     * @return Maximum measurement value
     */
    public final Long getMaxValue() {
        return maxValue;
    }

    /**
     * @return Average measurement value
     */
    public final double getAverage() {
        return average;
    }

    /**
     * @return Sum of all measurement values
     */
    public final Long getSumValue() {
        // May be null. It is not derived from average, so the two are not kept consistent here.
        return sumValue;
    }

    /**
     * @return Sequence number of this record
     */
    public final long getSequence() {
        return sequence;
    }
}
