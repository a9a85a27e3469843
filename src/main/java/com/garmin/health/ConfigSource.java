/*
 * Contract for sources that accept a ConfigListener through setListener.
 */
package com.garmin.health;

public interface ConfigSource {
    void setListener(ConfigListener configListeners);
}
