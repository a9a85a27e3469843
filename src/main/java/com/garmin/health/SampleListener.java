package com.garmin.health;

/**
 * Interface definition for a callback to be invoked when device sensor sample is received.
 */
public interface SampleListener {

    /**
     * Sample callback
     *
     * @param timestamp    The timestamp of the sample
     * @param samplingRate The sample
     */
    void onSample(long timestamp, float samplingRate);
}
