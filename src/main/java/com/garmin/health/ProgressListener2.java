package com.garmin.health;

/**
 * Listener that receives {@link BikeLightAutoSettings}.
 */
public interface ProgressListener2
{
    /**
     * Callback when a {@link BikeLightAutoSettings} has been delivered.
     *
     * @param progress    The delivered data.
     */
    void onProgress(BikeLightAutoSettings progress);
}
