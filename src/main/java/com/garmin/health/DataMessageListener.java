/*
 * Callback that receives one BikeDataMessage per call to accept.
 */
package com.garmin.health;

@SuppressWarnings("unused")
public interface DataMessageListener {
   void accept(BikeDataMessage message);
}
