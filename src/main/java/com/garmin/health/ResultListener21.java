/*
 * Callback interface that delivers each SpindleForceMessage result through onEvent.
 */
package com.garmin.health;

public interface ResultListener21 {
    void onEvent(SpindleForceMessage value);
}
