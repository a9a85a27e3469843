/*
 * Persistence contract for FIT files. It has a listener type that only inherits log-write error
 * handling, and a callback that saves files and their records asynchronously and marks stored
 * files processed.
 */
package com.garmin.health;

import com.garmin.health.database.dtos.FitFile;
import com.garmin.health.database.dtos.FitFileRecord;
import com.google.common.util.concurrent.ListenableFuture;

public interface FitFileStore extends Persistence {

    interface FitFileListener extends LogWriteErrorHandler {}

    interface FitFileCallback {
        /**
         * Marks the device's stored file with this start timestamp as processed.
         */
        void markProcessed(long deviceId, long startTimestamp);
        ListenableFuture<Void> saveFitFile(FitFile fit);
        ListenableFuture<Void> saveFitFileData(FitFileRecord fitFile);
    }
}
