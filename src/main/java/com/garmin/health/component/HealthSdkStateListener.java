package com.garmin.health.component;

/**
 * Listener for Health SDK state changes, registered with a {@link HealthSdkActivity}.
 */
public interface HealthSdkStateListener {

    /**
     * Callback to notify the listener that the Health SDK is online and ready for use.
     */
    void onHealthSdkReady();

    /**
     * Callback to notify the listener that the Health SDK has been released.
     */
    void onHealthSdkReleased();

    /**
     * Callback to notify the listener that an Error has occurred in the Health SDK and the
     * Partner Application needs to take action and respond to the error accordingly.
     *
     * @param t Error occurred that needs to be handled by the partner.
     */
    void onHealthSdkError(Throwable t);
}
