package com.garmin.health;

import com.garmin.health.usb.ConnectionStateMap;

public interface ConnectionListener4
{
    boolean onDisconnect(long unitId, int usbId);

    /**
     * Reports that a reattached unit's USB id changed from expiredUsbId to newUsbId.
     */
    boolean reconnect(long unitId, int expiredUsbId, int newUsbId);

    boolean onRegistered(ConnectionStateMap connectionState);

    boolean onNoReconnect(long unitId, int usbId);

    boolean onUnregister();
}
