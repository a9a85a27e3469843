/*
 * A single method, so a Java or Kotlin lambda can implement it.
 */
package com.garmin.health;

/**
 * Receives each decoded sleep_level message.
 */
public interface SleepLevelMesgListener {
    void onEvent(SleepLevelMesg mesg);
}
