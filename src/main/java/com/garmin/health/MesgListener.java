/*
 * Callback that receives each sleep message through onMesg.
 */
package com.garmin.health;

public abstract interface MesgListener
{
  public abstract void onMesg(SleepMesg sleepMesg);
}
