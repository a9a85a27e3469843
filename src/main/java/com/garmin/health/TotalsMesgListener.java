/*
 * Declares a single callback, onResult, that receives a TotalsMesg.
 */
package com.garmin.health;

public interface TotalsMesgListener {
    void onResult(TotalsMesg totalsMesg);
}
