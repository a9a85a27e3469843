/*
 * Single-method callback interface that receives a ChangeInfo through dispatch.
 */
package com.garmin.health;

public interface ChangeCallback {
    void dispatch(ChangeInfo changeInfo);
}
