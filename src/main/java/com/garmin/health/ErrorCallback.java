/*
 * Single-method callback interface that receives a MaxMetData through dispatch.
 */
package com.garmin.health;

public interface ErrorCallback {
    void dispatch(MaxMetData maxMetData);
}
