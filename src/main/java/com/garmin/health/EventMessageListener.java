/*
 * Callback that receives one EventMessage per call to accept.
 */
package com.garmin.health;

@SuppressWarnings("unused")
public interface EventMessageListener {
   void accept(EventMessage message);
}
