/*
 * Single-method callback interface that receives a DeviceFieldMap through dispatch.
 */
package com.garmin.health;

public interface CompletionCallback2 {
    void dispatch(DeviceFieldMap deviceFieldMap);
}
