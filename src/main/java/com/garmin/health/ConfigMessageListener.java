/*
 * Callback that receives one HeatAltitudeAcclimatizationMesg per call to accept.
 */
package com.garmin.health;

@SuppressWarnings("unused")
public interface ConfigMessageListener {
   void accept(HeatAltitudeAcclimatizationMesg message);
}
