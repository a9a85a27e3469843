/*
 * Callback interface whose single method receives a PaceBandSplit message.
 */
package com.garmin.health;

public interface MessageListener4
{
    public void onMessage(PaceBandSplit message);
}
