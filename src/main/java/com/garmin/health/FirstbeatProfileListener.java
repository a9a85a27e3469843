/*
 * Single-method callback that receives a profile message, so a lambda can implement it.
 */
package com.garmin.health;

public interface FirstbeatProfileListener {
    void accept(FirstbeatProfileMessage firstbeatProfileMessage);
}
