package com.garmin.health;

/**
 * Interface to listen to Mesg
 */
public interface MesgListener2 {
  /**
   * Called with each decoded message; the argument type is Mesg, not Message2.
   */
  void onMesg(Mesg mesg);
}
