/*
 * Single-method callback receiving a SpindleDoSpinCalMessage through onStatus.
 */
package com.garmin.health;

public interface StatusListener14 {

    void onStatus(SpindleDoSpinCalMessage status);
}
