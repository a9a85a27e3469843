/*
 * Callback contract: implementers receive each TrueUpMesg through onStatus.
 */
package com.garmin.health;

public interface StatusListener24 {

    void onStatus(TrueUpMesg msg);
}
