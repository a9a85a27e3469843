/*
 * Callback that receives each spindle message passed to onData.
 */
package com.garmin.health;

public abstract interface DataListener2
{
  public abstract void onData(SpindleMesg spindleMesg);
}
