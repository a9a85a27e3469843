package com.garmin.health;

import com.garmin.health.usb.ConnectionStateMap;

public interface ConnectionListener4
{
    boolean connect(long deviceID, int transferSubscribeMask);

    /**
     * Same as connect, plus a connectionFlags int passed through to the implementation.
     */
    boolean connectWithFlags(long deviceID, int transferSubscribeMask, int connectionFlags);

    boolean applyState(ConnectionStateMap connectionState);

    boolean disconnect(long deviceID, int transferSubscribeMask);

    boolean isActive();
}
