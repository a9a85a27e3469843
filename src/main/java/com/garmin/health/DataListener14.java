/*
 * Callback interface that receives EBikeRangeEstimateMesg data through its onData method.
 */
package com.garmin.health;

public interface DataListener14 {
    /**
     * Data hook.
     */
    void onData(EBikeRangeEstimateMesg data);
}
