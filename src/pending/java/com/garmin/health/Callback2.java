package com.garmin.health;

/**
 * Callback receiving a ResultData2 value.
 */
public interface Callback2 {
    void accept(ResultData2 t);
}
