/*
 * Receives one CallbackResult through its single onResult method.
 */
package com.garmin.health;

public interface ResultCallback4
{
    void onResult(CallbackResult result);
}
