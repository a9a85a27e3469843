/*
 * Callback contract that hands a FbtLhaWeeklyDataMessage result to the implementer.
 */
package com.garmin.health;

public interface ResultHandler {
   void onResult(FbtLhaWeeklyDataMessage result);
}
