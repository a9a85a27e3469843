package com.garmin.health;

import com.garmin.health.database.dtos.FitFile;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * FIT file storage keyed by device id and timestamp; the ListenableFuture methods finish
 * asynchronously and the others return results directly.
 */
public interface FitFileDao {

    List<FitFile> getAllFitFiles();

    List<FitFile> getLatestFitFiles(long deviceId, int limit);

    List<FitFile> getOldestFitFiles(long deviceId, int limit);

    ListenableFuture<Void> saveFitFile(FitFile fitFile);

    ListenableFuture<Void> saveFitFiles(List<FitFile> fitFiles);

    /**
     * Deletes one device's files between timestamp and now; whether the bounds are inclusive
     * depends on the implementation.
     */
    ListenableFuture<Void> deleteFitFilesInRange(long deviceId, long timestamp, long now);

    ListenableFuture<Void> deleteFitFile(long fitFileId);

    List<FitFile> getFitFilesByTimeRange(long deviceId, long startTime, long endTime);

    List<FitFile> getFitFilesInRange(long deviceId, long startTimestamp, long endTimestamp);

    FitFile getFitFileById(long id);

    FitFile getFitFile(long deviceId, long timestamp);

    int countFitFilesAfter(long timestamp);

    int countFitFilesBefore(long timestamp);

    List<FitFile> getFitFilesAfter(long timestamp, int limit);

    List<FitFile> getFitFilesBefore(long timestamp, int limit);

    /**
     * Removes the device's files older than the cutoff timestamp.
     */
    void pruneFitFiles(long deviceId, long cutoffTimestamp);

    void markProcessed(long deviceId, long startTimestamp);

    List<FitFile> getUnprocessedFiles(long deviceId);

    List<FitFile> getUnprocessedLoggingFiles(long deviceId);

    int countFitFilesInRange(long deviceId, long startTimestamp, long endTimestamp);

    ListenableFuture<List<FitFile>> loadFitFilesAsync(long deviceId);

    List<FitFile> getFitFilesForDevice(long deviceId);

    List<FitFile> getFitFilesSince(long timestamp);
}
