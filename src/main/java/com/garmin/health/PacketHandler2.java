/*
 * Callback interface that receives a SyncStatus through its single handle method.
 */
package com.garmin.health;

public interface PacketHandler2 {

    void handle(SyncStatus syncStatus);
}
