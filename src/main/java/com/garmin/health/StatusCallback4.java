/*
 * Single-method callback that receives an UpdatePayload with a status update.
 */
package com.garmin.health;

public interface StatusCallback4 {
    public void onUpdate(UpdatePayload value);
}
