package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Defines a store for device feature support records.
 */
public interface EntityStore extends Persistence.RecordApi {

    /**
     * Retrieves all stored records.
     *
     * @return a {@link ListenableFuture} with the list of stored records
     */
    @Override
    ListenableFuture<List<Entity>> getAllRecords();

    /**
     * Inserts a single record.
     *
     * @param deviceFeatureSupport the record to be persisted.
     * @return a {@link ListenableFuture} that completes once the record has been stored.
     */
    @Override
    ListenableFuture<Void> insertRecord(Entity deviceFeatureSupport);

    /**
     * Retrieves a single record by name.
     *
     * @param shortDeviceName the name of the stored record.
     * @return a {@link ListenableFuture} containing the record
     */
    @Override
    ListenableFuture<Entity> getRecordByName(String shortDeviceName);

    /**
     * Updates a record.
     *
     * @param deviceFeatureSupport the record to be persisted.
     * @return a {@link ListenableFuture} that completes once the record has been stored.
     */
    @Override
    ListenableFuture<Void> updateRecord(Entity deviceFeatureSupport);

    /**
     * Removes a record by name.
     *
     * @param shortDeviceName name of the record to be removed.
     * @return a {@link ListenableFuture} that completes once the record has been removed.
     */
    @Override
    ListenableFuture<Void> deleteRecordByName(String shortDeviceName);

    /**
     * Clears the record with the given type.
     *
     * @param type the type of the record.
     */
    @Override
    void clearRecord(String type);
}
