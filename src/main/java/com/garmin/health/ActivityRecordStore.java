package com.garmin.health;

import com.garmin.health.database.dtos.FitFileRecord;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Interface for storing and retrieving activity records.
 */
public interface ActivityRecordStore {

    /**
     * Insert a single activity record.
     * @param record the record to insert
     * @return a listenable future to monitor the insertion
     */
    ListenableFuture<Void> insertRecord(FitFileRecord record);

    /**
     * Insert a list of activity records.
     * @param records the records to insert
     * @return a listenable future to monitor the insertion
     */
    ListenableFuture<Void> insertRecords(List<FitFileRecord> records);

    /**
     * Retrieves a list of all activity records stored.
     * @return a list of {@link FitFileRecord} objects representing all stored records
     */
    List<FitFileRecord> getAllRecords();

    /**
     * Retrieves a limited list of activity records for a specific device.
     * @param deviceId the unique identifier of the device
     * @param pageSize the maximum number of records to retrieve
     * @return a list of {@link FitFileRecord} objects for the specified device, limited to the page size
     */
    List<FitFileRecord> getRecordsPage(long deviceId, int pageSize);

    /**
     * Loads the activity records of a specific device.
     * @param deviceId the unique identifier of the device
     * @return a {@link ListenableFuture} that resolves to a list of {@link FitFileRecord} objects
     */
    ListenableFuture<List<FitFileRecord>> loadRecordsAsync(long deviceId);

    /**
     * Retrieves a list of activity records within a specified date range for a specific device.
     * @param deviceId the unique identifier of the device
     * @param startDate the start date of the range
     * @param endDate the end date of the range
     * @return a list of {@link FitFileRecord} objects for the specified device within the date range
     */
    List<FitFileRecord> getRecordsInRange(long deviceId, long startDate, long endDate);

    /**
     * Counts the number of activity records stored for a specific device.
     * @param deviceId the unique identifier of the device
     * @return the number of records associated with the specified device
     */
    int countRecords(long deviceId);

    /**
     * Deletes the activity records of a specific device within a date range.
     * @param deviceId the unique identifier of the device
     * @param startDate the start date of the range
     * @param endDate the end date of the range
     * @return a listenable future to monitor the deletion
     */
    ListenableFuture<Void> deleteRecordsInRange(long deviceId, long startDate, long endDate);

    /**
     * Deletes the activity records of a specific device.
     * @param deviceId the unique identifier of the device
     * @return a listenable future to monitor the deletion
     */
    ListenableFuture<Void> deleteByDevice(long deviceId);

    /**
     * Deletes a specific activity record by its unique identifier.
     * @param uid the unique identifier of the record to delete
     * @return a listenable future to monitor the deletion
     */
    ListenableFuture<Void> deleteByUid(long uid);
}
