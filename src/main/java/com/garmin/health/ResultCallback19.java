/*
 * Callback interface that receives a single MenuGroupMesg through onResult.
 */
package com.garmin.health;

public interface ResultCallback19 {
  void onResult(MenuGroupMesg result);
}
