package com.garmin.health;

import com.garmin.proto.generated.GDICore;

import java.util.List;

public interface ConnectionCallbacks {
    void onStatusChanged(ResourceUpdateEvent status);
    void onError(ArchiveEvent event);
    void onConnectionReady(GDICore.ConnectionReadyNotification notification);
    void onDevicesUpdated(List<FileInfo> discoveredDevicesList);
    void onDisconnected();

    /**
     * onConnectionReady falls back to a method here that does nothing, so implementers may ignore
     * that event.
     */
    final class Defaults {
        public static void onConnectionReady(ConnectionCallbacks cc, GDICore.ConnectionReadyNotification notification) {}
    }
}
