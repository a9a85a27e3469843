/*
 * Callback interface whose single onStatus method receives a GunProfileMessage.
 */
package com.garmin.health;

public interface StatusListener13 {
    void onStatus(GunProfileMessage gunProfileMessage);
}
