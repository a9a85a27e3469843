/*
 * Single-method callback that receives a BbiRecord status update.
 */
package com.garmin.health;

public interface StatusListener11 {
    void onStatusUpdate(BbiRecord record);
}
