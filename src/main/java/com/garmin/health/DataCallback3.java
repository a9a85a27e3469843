/*
 * Callback interface that hands one BatteryMessage to its implementer through onData.
 */
package com.garmin.health;

public interface DataCallback3 {

    void onData(BatteryMessage data);
}
