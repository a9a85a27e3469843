/*
 * Callback interface with a single onData method that receives a GlucoseInfluencerMesg.
 */
package com.garmin.health;

public interface DataListener7 {
    void onData(GlucoseInfluencerMesg glucoseInfluencerMesg);
}
