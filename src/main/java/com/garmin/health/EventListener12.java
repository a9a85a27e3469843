package com.garmin.health;

/**
 * Callback for {@link PremiumMapLayersMesg} updates.
 */
public interface EventListener12
{
    /**
     * Callback that is invoked when data is received.
     *
     * @param data The data received.
     */
    void onUpdate(PremiumMapLayersMesg data);
}
