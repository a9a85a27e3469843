/*
 * Callback contract that hands a FileDescriptionMessage status to the implementer.
 */
package com.garmin.health;

public interface StatusHandler2 {
   public void onStatus(FileDescriptionMessage status);
}
