/*
 * Callback contract: implementers receive each MemoryTransferMessage through onUpdate.
 */
package com.garmin.health;

public interface UpdateListener2 {

    void onUpdate(MemoryTransferMessage data);

}
