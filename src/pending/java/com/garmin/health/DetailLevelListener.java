package com.garmin.health;

/**
 * Called with each DetailLevelUpdate as it arrives.
 */
public interface DetailLevelListener {
    void onUpdate(DetailLevelUpdate detailLevel);
}
