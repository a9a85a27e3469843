package com.garmin.health;

/**
 * Callback for each decoded HsaGyroscopeDataMessage.
 */
public interface HsaGyroscopeDataMessageListener {
    void handleMessage(HsaGyroscopeDataMessage mesg);
}
