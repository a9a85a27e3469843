/*
 * Single-method callback receiving one SolarInstantaneousData value through onComplete.
 */
package com.garmin.health;

public interface CompletionListener {
    void onComplete(SolarInstantaneousData data);
}
