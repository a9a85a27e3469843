package com.garmin.health;

/**
 * Holds onto a sample or set of samples from a sensor
 */
public class SensorSample {

    // holds on to the base time
    private Long baseTime;
    // holds on to the timestamp
    private Long timestamp;
    // holds on to the elapsed time
    private Long elapsed;
    // holds on to the status
    private Short status;
    // holds onto the metadata
    private SensorMetadata metadata;

    /**
     * Set only by the samples constructor; it is null for metadata samples.
     */
    private float[] samples;

    /**
     * timestamp is a primitive long, so a sample always has one; baseTime, elapsed and status may
     * be null.
     */
    public SensorSample(Long baseTime, long timestamp, Long elapsed, Short status, float[] samples) {

        this.baseTime = baseTime;
        this.timestamp = timestamp;
        this.elapsed = elapsed;
        this.status = status;

        this.samples = samples;
    }

    /**
     * A metadata sample has no sample data, so getSamples() returns null for it.
     */
    public SensorSample(Long baseTime, long timestamp, Long elapsed, Short status, SensorMetadata metadata) {

        this.baseTime = baseTime;
        this.timestamp = timestamp;
        this.elapsed = elapsed;
        this.status = status;

        this.metadata = metadata;
    }

    /**
     * @return elapsed time
     */
    public Long getElapsed() {
        return this.elapsed;
    }

    /**
     * @return timestamp
     */

    public Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * @return the data points from the sensor
     */

    public float[] getSamples() {
        // Returns the stored array itself, so changes made by a caller affect this sample.
        return this.samples;
    }

    /**
     * @return the status
     */

    public Short getStatus() {
        return this.status;
    }

    /**
     * @return the metadata for the sensor sample or null for non metadata samples
     */

    public SensorMetadata getMetadata() {
        return this.metadata;
    }

    /**
     * @return the base time
     */

    public Long getBaseTime() {
        return this.baseTime;
    }
}
