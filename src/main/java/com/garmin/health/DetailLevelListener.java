package com.garmin.health;

/**
 * Called with each stress message (StressMesg) as it arrives.
 */
public interface DetailLevelListener {
    void onUpdate(StressMesg detailLevel);
}
