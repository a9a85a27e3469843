/*
 * Single-method callback handed an AcuteLoadResultsMessage through onResponse.
 */
package com.garmin.health;

public interface ResponseCallback {
   void onResponse(AcuteLoadResultsMessage update);
}
