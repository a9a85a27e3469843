package com.garmin.health;

/**
 * Interface to listen to Message2
 */
public interface MesgListener2 {
  /**
   * Called with each decoded message; the argument type is Message2, not Message2.
   */
  void onMesg(Message2 mesg);
}
