/*
 * Callback that delivers a device's hot key settings to listeners.
 */
package com.garmin.health;

public interface EventListener20 {

    void onHotKeySettings(HotKeySettings v);
}
