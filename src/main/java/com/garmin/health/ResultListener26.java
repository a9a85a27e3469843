/*
 * Callback interface that receives one Response2 through onResult.
 */
package com.garmin.health;

public interface ResultListener26 {
    public void onResult(Response2 response);
}
