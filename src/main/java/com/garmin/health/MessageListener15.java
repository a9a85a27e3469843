/*
 * Callback interface whose single method takes a PersonalRecordMessage2.
 */
package com.garmin.health;

public interface MessageListener15 {
    void onMessage(PersonalRecordMessage2 message);
}
