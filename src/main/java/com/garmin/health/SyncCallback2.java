/*
 * Single-method callback handed a RoundResultsMesg through onSync.
 */
package com.garmin.health;

public interface SyncCallback2 {
   void onSync(RoundResultsMesg update);
}
