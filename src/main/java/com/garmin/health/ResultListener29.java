/*
 * Callback interface that receives an ActivityRecord result through its onResult method.
 */
package com.garmin.health;

public interface ResultListener29 {
    /**
     * Result hook.
     */
    void onResult(ActivityRecord result);
}
