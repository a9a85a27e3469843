/*
 * Bridges the device connection interface to logging-file storage: sendData persists an uploaded
 * file, and downloadFile builds the chain that parses logged records. Both hand their work to the
 * shared IO executor and return a future, so callers do not wait on the database. Feature checks,
 * the application id and the files directory come from the init arguments read in the constructor,
 * and every call shares the three persistence helpers. Connection queries always report connected
 * and active, because no link state is kept here.
 */
package com.garmin.health;

import android.content.ContentValues;

import com.garmin.health.customlog.LoggingType;
import com.garmin.health.database.dtos.FitFile;
import com.garmin.health.database.dtos.FitFileRecord;
import com.garmin.health.internal.InitArgs;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public class LoggingFileProcessor implements DeviceConnection {

    private final long dataId;
    private final File storageDir;
    private final LicenseFeatures dataStore;
    private final FitFileStore.FitFileCallback insertCapability;
    private final Persistence.FitFileApi queryCapability;
    private final Persistence.ApiException loggingPersistCapability;
    private final DeviceRegistry3 deviceProvider;

    private final static GarminLogger logger = GarminLogger.forClass(LoggingFileProcessor.class);

    /**
     * Reads the feature set, app id and files directory once, so each upload and download reuses
     * them without going back to the init arguments.
     */
    public LoggingFileProcessor(InitArgs mInitialArgs,
                                FitFileStore.FitFileCallback mInsertUtility,
                                Persistence.FitFileApi mQueryUtility,
                                Persistence.ApiException mPersistCapabilities,
                                DeviceRegistry3 deviceRegistry) {
        dataStore = mInitialArgs.getFeatureSet();
        insertCapability = mInsertUtility;
        queryCapability = mQueryUtility;
        loggingPersistCapability = mPersistCapabilities;
        deviceProvider = deviceRegistry;
        dataId = mInitialArgs.getAppId();
        storageDir = mInitialArgs.getFilesDir();
    }

    @Override
    public final boolean isSupported(long isMatched) {
        return dataStore.hasLoggingFeatures();
    }

    @Override
    public final ListenableFuture<Void> sendData(long toMatch, byte[] mData) {
        // mData.length is read before any check, so a null payload throws here on the caller's
        // thread rather than inside the returned future.
        logger.debug(String.format("[%d] Received HSA File Upload with size=%d", toMatch, mData.length), true);

        // An empty payload completes at once with a null result; no executor task runs and nothing
        // is written.
        if (mData.length == 0) {
            return Futures.immediateFuture(null);
        }

        return AsyncUtils.getIoExecutor().submit(() -> {

            try {

                logger.debug("File download complete, size=%d.", mData.length);
                // Whether the payload starts with the compressed header decides both how the fit
                // file is built and the compressed flag stored with it.
                boolean compressed = PayloadHeaderCodecKt.matchesHeader(mData);
                FitFile receivedFile = FitFileHelper.createFitFile(toMatch, mData, compressed);

                // A null file means no fit file could be built from the bytes. The raw bytes are
                // still saved as a record with the error tag, so the upload is kept.
                if (receivedFile == null) {
                    logger.error("[%d] Fit file could not be created, was nulled...", new Object[]{toMatch}, true);

                    logger.error("Downloaded logging file appeared to be empty.");
                    FitFileRecord saved = new FitFileRecord(mData, toMatch, "LOGGING_FILE_TS_ERROR", true, compressed);
                    insertCapability.saveFitFileData(saved);
                } else {
                    logger.debug(String.format("[%d] Persisting a fit file.. (startTimestamp/key)=%d", toMatch, receivedFile.getStartTimestamp()), true);
                    // Marks the row as a logging file and records compression as 1 or 0 before it
                    // is written.
                    receivedFile.setLoggingFile(1);
                    receivedFile.setCompressed(compressed ? 1 : 0);

                    try {
                        // Blocks this IO task until the insert finishes. An insert failure is
                        // caught below and the file is saved with its exception instead, so the
                        // returned future still succeeds.
                        Futures.getChecked(insertCapability.saveFitFile(receivedFile), Exception.class);
                    } catch (Exception anyEx) {
                        logger.error("Error occurred inserting fit file into database", anyEx);
                        FitFileRecord saved = new FitFileRecord(receivedFile, anyEx);
                        insertCapability.saveFitFileData(saved);
                    }

                    logger.debug("Logging file persisted to database.");
                }

            } catch (Throwable e) {
                // Anything else thrown in the task is logged and rethrown, which completes the
                // returned future exceptionally.
                logger.error("Error persisting downloaded data...", e);
                throw e;
            }

            return null;
        });
    }

    @Override
    public final ListenableFuture<SessionCallback> downloadFile(long deviceId, Consumer<Integer> mProgressCallback) {

        // Created on the caller's thread before the task is submitted; the task moves its state to
        // PROCESSING when it starts.
        FileProcessor hsaProc = new FileProcessor(dataId, storageDir);

        return AsyncUtils.getIoExecutor().submit(() -> {
            logger.debug("Logging file download, processing files.");
            hsaProc.updateState(FileProcessor.ProcessingState.PROCESSING);

            Device d = deviceProvider.getDeviceById(deviceId);

            String keyAddress;
            // An unknown device falls back to its numeric id as text, for example 42 becomes "42",
            // so logged records still get a key.
            String addr = d != null ? d.address() : Long.toString(deviceId);

            keyAddress = addr;
            logger.debug(String.format("Logged Data Insert: keying against [%s]", keyAddress));
            // Records parsed by the chain are written through the logging persistence helper, and
            // its returned Throwable, which may be null, goes back to the parser unchanged.
            LogFileProcessor logProcessor = new LogFileProcessor(
                    keyAddress,
                    new Persistence.LoggedDataHandler() {
                        @Override
                        public Throwable saveValues(LoggingType type, List<ContentValues> values) {
                            return loggingPersistCapability.writeRecords(type, values);
                        }
                    }, true,
                    100, null,
                    d1 -> {
                        // The feature filter checks the given item when there is one; otherwise it
                        // falls back to whether any logging feature is enabled.
                        if (d1 != null) {
                            return dataStore.hasLoggingFeature(d1);
                        }
                        else {
                            return dataStore.hasLoggingFeatures();
                        }
                    }
            );

            // Binds the device id to the insert and query helpers that the processor chain uses.
            RequestContext ctx = new RequestContext(deviceId, insertCapability, queryCapability);
            final SessionCallback processorChain = logProcessor.createProcessor(
                    ctx,
                    integer -> {
                        mProgressCallback.accept(integer);
                        return null;
                    }
            );

            return processorChain;
        });
    }

    @Override
    public final boolean isConnected(long deviceId) {
        return true;
    }

    @Override
    public final boolean isActive(long deviceId) {
        return true;
    }

    /**
     * File processor whose state lives in an atomic reference that starts at QUEUED, so updates
     * from another thread are seen without locking; its callable yields no file.
     */
    private static class SyncProcessor extends FileProcessor {

        private final AtomicReference<ProcessingState> state = new AtomicReference<>(ProcessingState.QUEUED);

        public SyncProcessor() {
            // Passes id 0 and a relative parent path; createCallable below never opens a file.
            super(0L, new File(".."));
        }

        @Override
        public void onProcessingError(Throwable mException) {
            // Errors are only logged with their full stack trace; the state is left as it was.
            LoggingFileProcessor.logger.error(String.format("BSPA: Sync processing handled exception -> [%s]", Throwables.getStackTraceAsString(mException)));
        }

        @Override
        public Callable<File> createCallable() {
            return () -> null;
        }

        @Override
        public boolean isActive() {
            // Reports the same finished check as isDone.
            return state.get().isFinished();
        }

        @Override
        public ProcessingState getState() {
            return state.get();
        }

        @Override
        public boolean isDone() {
            return state.get().isFinished();
        }

        @Override
        public void updateState(ProcessingState mState) {
            LoggingFileProcessor.logger.debug(String.format("BSPA: Logging Processing State -> [%s]", mState.getDescription()));
            // Every change, including one coming from onStateError, is logged before the new state
            // is stored.
            this.state.set(mState);
        }

        @Override
        public void onStateError(ProcessingState mErrorState, FitFile mFile) {
            // Goes through updateState so the error state is logged; the file argument is not
            // used.
            updateState(mErrorState);
        }
    }
}
