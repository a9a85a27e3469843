package com.garmin.health;

/** The interface that must be implemented to receive Samples. */
public interface SampleListener3 {
    /** Called when a Sample is received. */
    void onSample(VideoMessage sample);
}
