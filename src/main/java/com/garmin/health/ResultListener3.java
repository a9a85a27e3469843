/*
 * Callback that receives a TrackingSessionMessage as its result.
 */
package com.garmin.health;

public interface ResultListener3 {

    void onResult(TrackingSessionMessage session);
}
