/*
 * Callback for settings changes, either one message or a list.
 */
package com.garmin.health;

import java.util.List;

public interface SettingsListener {

    void onSettingsChanged(Message2 settings);

    void onSettingsListChanged(List<Message2> settings);
}
