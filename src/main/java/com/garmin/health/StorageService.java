package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * An interface for storing known devices.
 */
public interface StorageService {

    /**
     * Stores the device identifier for the given id.
     */
    ListenableFuture<Void> store(long id, String deviceIdentifier);

    /**
     * Overloaded to take in a KnownDevice
     */
    ListenableFuture<Void> store(KnownDevice knownDevice);

    /**
     * Looks up a known device by its device identifier.
     */
    ListenableFuture<KnownDevice> load(String deviceIdentifier);

    /**
     * Looks up a known device by its id.
     * @param gdiId the device id
     */
    ListenableFuture<KnownDevice> load(long gdiId);

}
