/*
 * Callback interface whose single method, onData, receives a DataPacket.
 */
package com.garmin.health;

public interface DataListener5 {

   void onData(DataPacket packet);

}
