package com.garmin.health;

/**
 * Callback for {@link PaymentUserBehaviorMesg} updates.
 */
public interface ProgressListener5
{
    /**
     * Callback that is invoked when data is received.
     *
     * @param data The data received.
     */
    void onUpdate(PaymentUserBehaviorMesg data);
}
