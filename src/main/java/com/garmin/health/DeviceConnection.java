/*
 * Declares per-unit checks on a device link plus two asynchronous operations, sending raw bytes
 * and downloading a file, whose outcomes arrive through ListenableFuture.
 */
package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.function.Consumer;

public interface DeviceConnection {

    public boolean isActive(long unitId);

    public boolean isConnected(long unitId);

    public boolean isSupported(long unitId);

    public ListenableFuture<Void> sendData(long unitId, byte[] data);

    public ListenableFuture<SessionCallback> downloadFile(long unitId, Consumer<Integer> deviceFileTransferCallback);

}
