/*
 * Single-method callback that receives a SpindleTemperatureCalConfig value.
 */
package com.garmin.health;

public interface ResultListener17 {
    void accept(SpindleTemperatureCalConfig t);
}
