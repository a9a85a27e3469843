/*
 * Single-method callback interface that receives DebugSampleInfo through dispatch.
 */
package com.garmin.health;

public interface StatusCallback2 {
    void dispatch(DebugSampleInfo debugSampleInfo);
}
