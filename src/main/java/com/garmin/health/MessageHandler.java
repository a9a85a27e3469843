/*
 * Sensor registry with close, and startAsync yielding SecureChannelKeys as a Deferred.
 */
package com.garmin.health;

import kotlinx.coroutines.Deferred;

public interface MessageHandler extends SensorRegistry {

    void close();

    Deferred<SecureChannelKeys> startAsync();
}
