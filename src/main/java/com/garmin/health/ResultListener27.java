package com.garmin.health;

/**
 * Listener that receives an {@link AvtnSettingsMessage}.
 */
public interface ResultListener27 {

    /**
     * Called with each AVTN settings message.
     */
    void onResult(AvtnSettingsMessage result);
}
