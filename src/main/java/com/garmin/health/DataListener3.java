/*
 * Listener interface that receives a RosterHeader through its single onUpdate method.
 */
package com.garmin.health;

public interface DataListener3 {

    void onUpdate(RosterHeader header);
}
