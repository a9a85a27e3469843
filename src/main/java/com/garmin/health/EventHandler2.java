/*
 * Callback contract whose single method receives one AudioPromptSettingsMesg.
 */
package com.garmin.health;

public interface EventHandler2 {
    void handle(AudioPromptSettingsMesg message);
}
