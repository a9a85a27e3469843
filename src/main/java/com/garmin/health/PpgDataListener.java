/*
 * Single-method callback that is handed a PpgDataMessage.
 */
package com.garmin.health;

public abstract interface PpgDataListener
{
    public abstract void onMessage(final PpgDataMessage message);
}
