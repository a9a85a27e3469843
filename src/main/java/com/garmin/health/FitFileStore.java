package com.garmin.health;

import com.garmin.health.database.dtos.FitFile;
import com.garmin.health.database.dtos.FitFileRecord;
import com.google.common.util.concurrent.ListenableFuture;

public interface FitFileStore extends Persistence {

    /**
     * Adds nothing beyond the error handler it extends.
     */
    interface FitFileListener extends LogWriteErrorHandler {}

    interface FitFileCallback {
        /**
         * Start and end bound the data range now covered.
         */
        void onRangeUpdated(long start, long end);
        /**
         * Saving is asynchronous; callers wait on the returned future.
         */
        ListenableFuture<Void> saveFitFile(FitFile fit);
        ListenableFuture<Void> saveFitFileData(FitFileRecord fitFile);
    }
}
