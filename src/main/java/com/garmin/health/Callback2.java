package com.garmin.health;

/**
 * Callback receiving a ResultData value.
 */
public interface Callback2 {
    void accept(ResultData t);
}
