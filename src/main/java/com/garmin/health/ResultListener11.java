/*
 * Callback interface whose single method, onResult, receives a Result11.
 */
package com.garmin.health;

public interface ResultListener11 {

   void onResult(Result11 result);

}
