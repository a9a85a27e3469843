/*
 * Callback that receives one GraphDataPointMessage per call to accept.
 */
package com.garmin.health;

@SuppressWarnings("unused")
public interface StatusMessageListener {
   void accept(GraphDataPointMessage message);
}
