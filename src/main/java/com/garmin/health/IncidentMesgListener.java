/*
 * Callback that receives each incident record message through onMesg.
 */
package com.garmin.health;

public abstract interface IncidentMesgListener
{
  public abstract void onMesg(IncidentRecordMessage incidentMesg);
}
