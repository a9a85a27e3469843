/*
 * Single-method callback that receives a Status value.
 */
package com.garmin.health;

public interface StatusListener18 {
    void accept(Status status);
}
