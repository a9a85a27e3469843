package com.garmin.health;

import android.content.Context;

/**
 * The SDK's device manager as its connection delegate sees it: the application context, and
 * release of the devices it holds.
 */
public interface SdkContext {

    /**
     * Returns the application context
     *
     * @return the context the SDK was initialized with
     */
    Context getContext();

    /**
     * Releases all devices.
     */
    void releaseDevices();
}
