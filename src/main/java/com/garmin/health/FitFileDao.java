/*
 * Storage contract for FIT file records, scoped by device id. Lookups and counts return results
 * directly, while insert, insertAll, deleteInRange and deleteByDevice return
 * ListenableFuture<Void> so callers can wait on or chain the write; getAllForDevice is the one
 * read that also returns a future. markProcessed and getByStartTimestamp address a single file by
 * device id plus start timestamp.
 */
package com.garmin.health;

import com.garmin.health.database.dtos.FitFile;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface FitFileDao {

    List<FitFile> getAll();

    /**
     * The limit caps how many records are returned.
     */
    List<FitFile> getUnprocessedFilesLimited(long deviceId, int limit);

    List<FitFile> getUnprocessedLoggingFilesLimited(long deviceId, int limit);

    ListenableFuture<Void> insert(FitFile file);

    ListenableFuture<Void> insertAll(List<FitFile> files);

    /**
     * Deletes one device's files between startTimestamp and endTimestamp; whether the bounds are
     * inclusive depends on the implementation.
     */
    ListenableFuture<Void> deleteInRange(long deviceId, long startTimestamp, long endTimestamp);

    ListenableFuture<Void> deleteByDevice(long deviceId);

    List<FitFile> getProcessedFilesInRange(long deviceId, long startTimestamp, long endTimestamp);

    List<FitFile> getProcessedLoggingFilesInRange(long deviceId, long startTimestamp, long endTimestamp);

    FitFile getFirstUnprocessedLoggingFile(long deviceId);

    FitFile getByStartTimestamp(long deviceId, long startTimestamp);

    int countForDevice(long deviceId);

    int countUnprocessedLoggingFiles(long deviceId);

    List<FitFile> getProcessedFilesForDate(long deviceId, int date);

    List<FitFile> getProcessedLoggingFilesForDate(long deviceId, int date);

    void markProcessed(long deviceId, long startTimestamp);

    List<FitFile> getUnprocessedFiles(long deviceId);

    List<FitFile> getUnprocessedLoggingFiles(long deviceId);

    int countProcessedFilesInRange(long deviceId, long startTimestamp, long endTimestamp);

    ListenableFuture<List<FitFile>> getAllForDevice(long deviceId);
}
