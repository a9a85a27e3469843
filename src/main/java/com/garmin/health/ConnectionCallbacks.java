package com.garmin.health;

import com.garmin.proto.generated.GDICore;

import java.util.List;

public interface ConnectionCallbacks {
    void onStatusChanged(ResourceUpdateEvent status);
    void onError(ArchiveEvent event);
    /**
     * Does nothing by default, so implementers may ignore that event.
     */
    default void onConnectionReady(GDICore.ConnectionReadyNotification notification) {}
    void onDevicesUpdated(List<FileInfo> discoveredDevicesList);
    void onDisconnected();
}
