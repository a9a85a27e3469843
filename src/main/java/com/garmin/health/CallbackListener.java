/*
 * Single-method callback that receives an SsCalDataMessage result.
 */
package com.garmin.health;

public interface CallbackListener {
    void onResult(SsCalDataMessage result);
}
