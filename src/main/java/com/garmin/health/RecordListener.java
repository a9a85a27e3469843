/*
 * Callback for MapProvidersMesg objects delivered through the onRecord method.
 */
package com.garmin.health;

public interface RecordListener {
    void onRecord(MapProvidersMesg recordMsg);
}
