/*
 * Keeps a sync processing state, which starts at QUEUED and is changed by updateState and the two
 * error callbacks. It also names an audit file whose path is fixed at construction. The state is
 * volatile, so a thread polling isActive, isDone or isAvailable sees the latest update.
 * updateState accepts any state in any order, including leaving a finished one, so callers own the
 * sequence. getFileCallable returns the File without checking the state or whether the file
 * exists, so isAvailable, true only in COMPLETE, is the check to make first.
 */
package com.garmin.health;

import com.garmin.health.database.dtos.FitFile;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Tracks the processing of synced files for an app and hands out the audit file of that
 * processing, kept in the app's files directory under the app id. The file is available once the
 * processing finished without error.
 */
public class FileProcessor implements FileSource {

    private static final GarminLogger LOG = GarminLogger.forClass(FileProcessor.class);

    /**
     * Processing states; a finished state ends the processing.
     */
    public enum ProcessingState {
        QUEUED("Queued", false),
        PROCESSING("Processing", false),
        COMPLETE("Complete", true),
        FAILED("Failed", true);

        private final String description;
        private final boolean finished;

        ProcessingState(final String description, final boolean finished) {
            this.description = description;
            this.finished = finished;
        }

        public String getDescription() {
            return description;
        }

        public boolean isFinished() {
            return finished;
        }
    }

    private final File auditFile;
    private volatile ProcessingState state = ProcessingState.QUEUED;

    public FileProcessor(final long appId, final File filesDir) {
        // Example: app id 7 and directory d give d/sync-audit-7.csv.
        this.auditFile = new File(filesDir, "sync-audit-" + appId + ".csv");
    }

    public void updateState(final ProcessingState state) {
        this.state = state;
    }

    public ProcessingState getState() {
        return state;
    }

    public boolean isActive() {
        return getState() == ProcessingState.PROCESSING;
    }

    public boolean isDone() {
        return getState().isFinished();
    }

    public void onProcessingError(final Throwable error) {
        LOG.error("Sync processing failed", error);
        // Any processing error ends in FAILED, which counts as done but never as available.
        updateState(ProcessingState.FAILED);
    }

    public void onStateError(final ProcessingState errorState, final FitFile file) {
        LOG.error(String.format("Sync processing stopped in state %s", errorState.getDescription()));
        updateState(errorState);
    }

    public Callable<File> createCallable() {
        return () -> auditFile;
    }

    @Override
    public boolean isAvailable() {
        return getState() == ProcessingState.COMPLETE;
    }

    @Override
    public Callable<File> getFileCallable() {
        return createCallable();
    }
}
