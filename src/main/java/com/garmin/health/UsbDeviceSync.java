/*
 * Runs a USB sync for one device: downloads its data files, pushes pending update files to it,
 * then has the registered sync handlers process the results. The connection callbacks
 * (onRegistered, onDisconnect, reconnect, onNoReconnect, onUnregister) keep usbIdFuture holding
 * the device's current USB id, and each transport call blocks on that future, so a running sync
 * waits while the device is disconnected and fails if the connection is declared lost. runSync
 * drives performSync, which fans each step out to every FileSyncManager through a
 * CompositeSyncHandler built for that run. Failures become GarminUsbException with a UsbError
 * reason and are reported back to the transport rather than thrown.
 */
package com.garmin.health;

import android.os.Handler;
import android.util.Pair;

import com.garmin.health.internal.InitArgs;
import com.garmin.health.sync.SyncException;
import com.garmin.health.usb.ConnectionStateMap;
import com.garmin.health.usb.GarminUsbException;
import com.garmin.health.usb.UsbError;
import com.garmin.health.usb.UsbFileInfo;
import com.garmin.health.util.DataType;
import com.garmin.health.util.UpdateFile;
import com.google.common.io.ByteSource;
import com.google.common.io.Files;
import com.google.common.util.concurrent.SettableFuture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * The connection callbacks are synchronized, so replacing and resolving usbIdFuture happen one
 * callback at a time, while a sync thread only reads the current future.
 */
public class UsbDeviceSync implements ConnectionListener4 {

    private static final GarminLogger LOG = GarminLogger.forClass(UsbDeviceSync.class);
    protected static final String DOWNLOAD_PHASE = "DOWNLOAD";
    protected static final String UPLOAD_PHASE = "UPLOAD";
    protected static final String PROCESSING_PHASE = "PROCESSING";
    /**
     * A copy-on-write set, so handlers can be added or removed while a sync is running; the
     * composite handler streams this live set, so each step sees the members present when it
     * iterates.
     */
    private final Set<FileSyncManager> syncHandlers = new CopyOnWriteArraySet<>();
    protected final long deviceId;
    protected final UsbTransport usbDelegate;
    protected final DeviceRegistry3 deviceProvider;
    protected final long transferLimit;
    protected final File workDirectory;
    /**
     * Starts pending; resolved with the id on connection, failed when the connection is lost, and
     * swapped for a fresh pending future on disconnect so later transport calls wait for the next
     * id.
     */
    protected final AtomicReference<SettableFuture<Integer>> usbIdFuture = new AtomicReference<>(SettableFuture.create());
    private final Handler handler;

    /**
     * Only stores collaborators; nothing is requested from the transport until runSync is called,
     * and no USB id is known until a connection callback resolves usbIdFuture.
     */
    public UsbDeviceSync(long deviceId, UsbTransport usbDeviceDelegate,
                         DeviceRegistry3 deviceProvider, InitArgs args, Handler handler) {

        this.deviceId = deviceId;
        this.usbDelegate = usbDeviceDelegate;
        this.deviceProvider = deviceProvider;
        this.transferLimit = args.getAppId();
        this.workDirectory = args.getFilesDir();
        this.handler = handler;
    }

    /**
     * Returns false when the handler is already registered, since the set ignores duplicates.
     */
    public boolean addSyncHandler(FileSyncManager usbSyncDelegate){
        return syncHandlers.add(usbSyncDelegate);
    }

    public boolean removeSyncHandler(FileSyncManager usbSyncDelegate){
        return syncHandlers.remove(usbSyncDelegate);
    }

    /**
     * Always returns true. A positive usbId with a missing or already-completed future first
     * installs a fresh future so the failure is actually delivered to waiters; with -1, as passed
     * by onUnregister, the current future is failed as is, and if it is already done setException
     * leaves it unchanged.
     */
    @Override
    public synchronized boolean onNoReconnect(long mDeviceId, int usbId){
        if(deviceId == mDeviceId) {
            SettableFuture<Integer> future = usbIdFuture.get();
            if(usbId > 0) {
                if (future == null) {
                    LOG.error("Assertion, USB id future should never be null.");
                    future = SettableFuture.create();
                    usbIdFuture.set(future);
                } else if(future.isDone()){
                    LOG.error("Usb device reconnected, but previous connection was not cleared first.");
                    future = SettableFuture.create();
                    usbIdFuture.set(future);
                }
            }
            future.setException(new RuntimeException("Partner app reported that a device reconnection will not occur, cancelling sync."));
        }
        return true;
    }

    /**
     * Passes -1 so no replacement future is created and any sync blocked on the current id fails
     * with the no-reconnect error.
     */
    @Override
    public synchronized boolean onUnregister() {
        LOG.debug("USB Delegate has disconnected permanently, cancelling all syncs.");
        return onNoReconnect(deviceId, -1);
    }

    /**
     * Order matters: register for connection callbacks, start the handlers, enumerate downloads
     * and uploads so every phase total is known before the progress object is built, then transfer
     * and finally process.
     */
    private void performSync() throws Exception{

        final FileSyncManager compositeHandler = createCompositeHandler(syncHandlers);
        UsbSyncProgress.Builder progBuilder;

        // Registers this object for connection callbacks; the finally block below unregisters it
        // once the transfer stage ends.
        usbDelegate.submitRequest(this);
        // A false result aborts the sync with SYNC_INITIALIZATION_FAILED before any file is
        // touched.
        boolean started = compositeHandler.start(deviceId);
        // Progress is reported through the wrapper, so the transport sees the retrying delegate
        // rather than the raw one.
        progBuilder = UsbSyncProgress.builder(new UsbDelegateWrapper(usbDelegate), deviceId);
        if(started) {

            List<UsbFileInfo> dataFiles = enumerateDataFiles(usbDelegate, compositeHandler);

            if(!dataFiles.isEmpty()) {
                // For example files of 1000 and 2500 bytes make a DOWNLOAD phase total of 3500,
                // matched by the per-file reports in downloadFiles.
                int totalSize = dataFiles.stream().mapToInt(UsbFileInfo::getSize).sum();
                progBuilder = progBuilder.addPhase(DOWNLOAD_PHASE, UsbSyncProgress.PhaseType.CUMULATIVE, 5, totalSize);
            }

            Map<UpdateFile, Pair<Integer, Pair<File, Runnable>>> uploadFiles = findUploadFiles(usbDelegate, compositeHandler);


            if(!uploadFiles.isEmpty()) {
                // Uses the skeleton file lengths produced by findUploadFiles, the same lengths
                // uploadFiles reports per file, so the phase total and the reports agree.
                long totalSizeBytes = uploadFiles.values().stream()
                        .mapToLong(v -> v.second.first.length())
                        .sum();
                progBuilder = progBuilder.addPhase(UPLOAD_PHASE, UsbSyncProgress.PhaseType.CUMULATIVE, 5, (int) totalSizeBytes);
            }

            // Download and upload phases are added only when there is work; PROCESSING is always
            // present with a total of 100, matching the percentage values syncWithProgress
            // reports.
            UsbSyncProgress progress = progBuilder.addPhase(PROCESSING_PHASE, UsbSyncProgress.PhaseType.UPDATED, 1, 100).build();

            progress.finish();

            try {
                // Downloads run before uploads; an exception in either skips what follows and goes
                // to handleTransferError instead of the normal processing step.
                downloadFiles(dataFiles, usbDelegate, compositeHandler, progress);
                uploadFiles(uploadFiles, usbDelegate, compositeHandler, progress);

                //Process hsa and update files.
                compositeHandler.syncWithProgress(deviceId, (prog)-> progress.reportProgress(PROCESSING_PHASE, prog));

                progress.start();

            } catch (Exception exc) {

                // handleTransferError always throws, so this path still ends in runSync reporting
                // an error.
                handleTransferError(exc, progress, compositeHandler);
            } finally {
                // Unregisters on both success and failure of the transfer stage.
                usbDelegate.cancelRequest(this);
            }
        } else{
            throw new GarminUsbException("Sync initialization failed. Check logs for additional details.", UsbError.SYNC_INITIALIZATION_FAILED);
        }
    }

    /**
     * Never throws: any failure, including an Error, is passed to the transport's reportError with
     * its UsbError reason, and anything that is not already a GarminUsbException gets reason
     * OTHER.
     */
    public void runSync(){
        try {
            performSync();
        } catch (Throwable throwable) {
            //Wrap throwables that are not USB exceptions with the reason "OTHER".
            GarminUsbException usbExc = throwable instanceof GarminUsbException ?
                    (GarminUsbException) throwable :
                    new GarminUsbException(throwable, UsbError.OTHER);
            usbDelegate.reportError(deviceId, usbExc, usbExc.getReason());
        }
    }

    /**
     * Returns each accepted update definition mapped to its version number and its skeleton file
     * with an accompanying Runnable. Definitions no handler accepts in startUpdate are dropped; a
     * null skeleton leaves the definition out of the map.
     */
    private Map<UpdateFile, Pair<Integer, Pair<File, Runnable>>> findUploadFiles(UsbTransport delegate, FileSyncManager compositeHandler) throws Exception{

        Map<UpdateFile, Pair<Integer, Pair<File, Runnable>>> uploadFiles = new HashMap<>();
        // usbIdFuture.get().get() blocks until a USB id is known; if the future was failed, the
        // resulting ExecutionException leaves performSync unwrapped and runSync reports it as
        // OTHER.
        List<UpdateFile> updateFiles = new ArrayList<>(delegate.listUpdates(deviceId, usbIdFuture.get().get()).stream()
                .filter(df -> compositeHandler.startUpdate(deviceId, df))
                .collect(Collectors.toList()));

        //Write skeleton files for all upload data.
        runWrapped(UsbError.FILE_ENUMERATION_ERROR, () -> {
            for(UpdateFile definition : updateFiles){
                // Any exception here, from beginUpdate or sendWithDefinition, is rethrown by
                // runWrapped as FILE_ENUMERATION_ERROR, ending the whole sync.
                Pair<Integer, Pair<File, Runnable>> updateFileCounterSkeleton = compositeHandler.beginUpdate(deviceId, definition);
                if(updateFileCounterSkeleton != null){
                    uploadFiles.put(definition, updateFileCounterSkeleton);
                    int sizeBytes = (int)updateFileCounterSkeleton.second.first.length();
                    // An empty skeleton is still kept for upload, but no byte count is announced
                    // for it.
                    if(sizeBytes > 0) {
                        compositeHandler.sendWithDefinition(deviceId, definition, sizeBytes);
                    }
                } else{
                    continue;
                }
            }

            return null;
        });

        return uploadFiles;
    }

    /**
     * Candidate types are the union of what the device lists and what the handlers declare,
     * deduplicated by the set; for example device types {A, B} and handler types {B, C} give {A,
     * B, C}, then only types some handler supports are kept. Both getSupportedTypes and
     * supportsDataType on the composite also record which handlers own each type.
     */
    private List<UsbFileInfo> enumerateDataFiles(UsbTransport delegate, FileSyncManager handler) throws Exception{
        List<UsbFileInfo> dataFiles = new ArrayList<>();
        Set<DataType> knownTypes = new HashSet<>(delegate.listDataTypes(deviceId, usbIdFuture.get().get()));
        knownTypes.addAll(handler.getSupportedTypes(deviceId));

        Set<DataType> supportedTypes = knownTypes.stream().filter(dt -> handler.supportsDataType(deviceId, dt))
                .collect(Collectors.toSet());

        runWrapped(UsbError.FILE_ENUMERATION_ERROR, () -> {
            for(DataType dataType : supportedTypes){
                // The wrapper lets listFiles return null without retrying; a null list skips the
                // type, so no size is announced for it.
                List<UsbFileInfo> files = delegate.listFiles(dataType, deviceId, usbIdFuture.get().get());
                if(files != null) {
                    dataFiles.addAll(files);
                    int typeFileSize = files.stream().mapToInt(UsbFileInfo::getSize).sum();
                    // Announces the type's total bytes before any download, e.g. files of 400 and
                    // 600 bytes give 1000.
                    handler.sendWithDefinition(deviceId, dataType, typeFileSize);
                }
            }

            return null;
        });

        return dataFiles;
    }

    /**
     * Each entry is attempted even if an earlier one failed; every failure contributes two
     * suppressed errors, the cause and one naming the part number, and a single combined
     * FILE_UPLOAD_ERROR is thrown after the loop.
     */
    private void uploadFiles(Map<UpdateFile, Pair<Integer, Pair<File, Runnable>>> uploadFiles,
                             UsbTransport delegate,
                             FileSyncManager handler,
                             UsbSyncProgress progress) throws Exception{

        List<Throwable> uploadErrors = new ArrayList<>();
        //Write all update files to the device
        for(Map.Entry<UpdateFile, Pair<Integer, Pair<File, Runnable>>> entry : uploadFiles.entrySet()){
            try {

                File file = entry.getValue().second.first;
                runWrapped(UsbError.FILE_TRANSFER_FAILED, () -> {
                    // The pair's integer is passed as the version argument; a false result counts
                    // as a failed transfer.
                    if(delegate.installUpdateFromPath(entry.getKey(), entry.getValue().first, file.length(),
                            file.getAbsolutePath(), deviceId, usbIdFuture.get().get())){
                        Object[] description = {entry.getKey().getPartNumber()};
                        // Progress is credited only after the device accepts the file, using the
                        // same length counted into the UPLOAD phase total.
                        progress.reportProgress(UPLOAD_PHASE, (int) entry.getValue().second.first.length());
                        LOG.debug("Successful File Upload [description=%s]", description);
                        // A false result from sendFile fails this entry even though the device
                        // already received the file.
                        if(handler.sendFile(deviceId, entry.getValue().second)){
                            return null;
                        } else{
                            throw new IllegalStateException("File could not be deleted after successful transfer");
                        }
                    }else{
                        throw new IllegalStateException("File transfer did not complete as expected..");
                    }
                });
            } catch (Throwable exc){
                // Catches Throwable so one bad entry, even an Error, does not stop the remaining
                // uploads.
                uploadErrors.add(exc);
                uploadErrors.add(new GarminUsbException(String.format("Error uploading file [%s]", entry.getKey().getPartNumber()),
                        UsbError.FILE_UPLOAD_ERROR));
            }
        }

        if(!uploadErrors.isEmpty()){
            Exception combinedError = new GarminUsbException("Errors occurred during file uploads," +
                    " individual errors have been suppressed",
                    UsbError.FILE_UPLOAD_ERROR);

            for(Throwable err : uploadErrors){
                combinedError.addSuppressed(err);
            }

            throw combinedError;
        }
    }

    /**
     * For each file: read it into a temporary file, copy its bytes, hand them to the handlers,
     * then ask the device to finalize and delete it. An exception in any wrapped step ends the
     * loop, so the current file is not finalized and later files are not read.
     */
    private void downloadFiles(List<UsbFileInfo> dataFiles, UsbTransport delegate,
                               FileSyncManager compositeHandler,
                               UsbSyncProgress progress) throws Exception{

        for(UsbFileInfo fileInfo : dataFiles){
            // The lambda cannot assign a local variable, so the path returned by readString is
            // passed out through this holder.
            AtomicReference<String> tempFilePath = new AtomicReference<>(null);
            runWrapped(UsbError.FILE_TRANSFER_FAILED, ()-> {
                tempFilePath.set(delegate.readString(fileInfo.getId(), fileInfo.getSize(), deviceId, usbIdFuture.get().get()));
                return null;
            });

            // A null path skips progress and processing for this file but still falls through to
            // the finalize request below, so the DOWNLOAD phase may end short of its total.
            if(tempFilePath.get() != null) {
                progress.reportProgress(DOWNLOAD_PHASE, fileInfo.getSize());
                LOG.debug("Successful File Download [description=%s, size=%d]",
                        fileInfo.getName(), fileInfo.getSize());

                runWrapped(UsbError.DATA_PERSISTENCE_ERROR, () -> {
                        File workingFile = new File(tempFilePath.get());

                        if(!workingFile.exists()){
                            throw new IllegalStateException("File created by reading USB device does not exist...");
                        }

                        // Sized from the file length to avoid regrowing the buffer during the
                        // copy.
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream((int) workingFile.length());
                        ByteSource source = Files.asByteSource(workingFile);
                        source.copyTo(outputStream);

                        byte[] clonedData = outputStream.toByteArray();
                        // A length mismatch between the file size and the bytes copied fails the
                        // step as DATA_PERSISTENCE_ERROR instead of passing partial data on.
                        if(source.size() == clonedData.length) {
                            compositeHandler.sendData(deviceId, fileInfo.getDataType(), clonedData);
                        } else{
                            throw new IllegalStateException("Read from input stream was not successful.. wrong data length");
                        }
                        return null;
                });


            } else{
                LOG.error("HSA file transferred over USB was null or empty..");
            }

            //Finalize the file on the device, requesting its deletion.
            runWrapped(UsbError.FILE_DELETION_ERROR, () ->
                delegate.requestTransfer(fileInfo.getId(), true, deviceId, usbIdFuture.get().get()));
        }
    }

    /**
     * Declared to return Void but only ever throws. Data that arrived before the failure is still
     * processed; a processing failure is attached as suppressed to the SyncException, and progress
     * is failed with FILE_TRANSFER_FAILED whatever the original reason was.
     */
    private Void handleTransferError(Exception transferException, UsbSyncProgress progress,
                                 FileSyncManager handler) throws Exception{

        Exception syncException = new SyncException("An error occurred during Usb transfer, some new data may still be processed and stored, " +
                "processing exceptions will be suppressed.", transferException);

        //Still process the data that was transferred; errors while processing are suppressed below.
        try{
            handler.syncWithProgress(deviceId, (prog)-> progress.reportProgress(PROCESSING_PHASE, prog));
        } catch (Exception exc){
            syncException.addSuppressed(exc);
        }

        progress.fail(syncException, UsbError.FILE_TRANSFER_FAILED);

        //Throw the sync exception wrapping the transfer error, with any processing error suppressed.
        throw syncException;
    }

    /**
     * A new composite per sync, so its type-to-handler and file-owner maps start empty on every
     * run.
     */
    private FileSyncManager createCompositeHandler(Set<FileSyncManager> handlers){
        return new CompositeSyncHandler(handlers, this.handler);
    }

    /**
     * Returns false when the map has no entry for this device. A missing or completed future is
     * replaced first so the state reported here reaches later waiters. A connected entry resolves
     * the id, or fails the future when the id is null; a disconnected entry leaves it pending
     * until reconnect; a missing state fails it.
     */
    @Override
    public synchronized boolean onRegistered(ConnectionStateMap usbStateMap) {
        for(Long id : usbStateMap.getKeys()){
            // The null check comes first because comparing a null Long with the long field would
            // unbox it and throw.
            if(id != null && id == deviceId){
                kotlin.Pair<Integer, Boolean> conn = usbStateMap.getEntry(id);
                SettableFuture<Integer> future = usbIdFuture.get();
                if(future == null || future.isDone()){
                    LOG.error("Assertion, USB id future should never be null or done when registration occurs.");
                    future = SettableFuture.create();
                    usbIdFuture.set(future);
                }

                if(conn != null && conn.getSecond() != null) {
                    if(conn.getSecond()) {
                        if(conn.getFirst() == null){
                            future.setException(new IllegalStateException("Connected USB device reported null USB id."));
                        } else{
                            future.set(conn.getFirst());
                        }
                    } else{
                        LOG.debug("USB Device is Disconnected on Registration. Waiting for reconnection.");
                    }
                } else{
                    future.setException(new IllegalStateException("Connection listener registered with null connection state."));
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Always returns true. A still-pending future is failed so any waiter wakes with an error; a
     * fresh pending future is then installed in every case, so the next transport call waits for
     * reconnect rather than reusing the old id.
     */
    @Override
    public synchronized boolean onDisconnect(long mDeviceId, int previousUsbId) {
        //if device with id, replace usb id future with new
        //if now disconnected, fail connected usb id future.
        if(deviceId == mDeviceId) {
            SettableFuture<Integer> oldFuture = usbIdFuture.get();
            if (oldFuture == null) {
                LOG.error("Assertion, USB id future should never be null.");
            } else {
                if (!oldFuture.isDone()) {
                    oldFuture.setException(new IllegalStateException("Usb Device Disconnected Without Previous USB Id."));
                }
            }
            SettableFuture<Integer> updatedFuture = SettableFuture.create();
            usbIdFuture.set(updatedFuture);
        }
        return true;
    }

    /**
     * Always returns true. Makes sure a pending future is current, then resolves it with
     * updatedUsbId so blocked transport calls resume with the new id.
     */
    @Override
    public synchronized boolean reconnect(long mDeviceId, int expiredUsbId, int updatedUsbId) {

        if(deviceId == mDeviceId) {
            //Get future, if null create new, set updated id.
            SettableFuture<Integer> future = usbIdFuture.get();
            if(future == null){
                LOG.error("Assertion, USB id future should never be null.");
                future = SettableFuture.create();
                usbIdFuture.set(future);
            } else if(future.isDone()) {
                //If someone set an id on a reconnection, it was incorrectly handled,
                //create new clean future.
                LOG.error("Usb device reconnected, but previous connection was not cleared first.");
                future = SettableFuture.create();
                usbIdFuture.set(future);
            }

            future.set(updatedUsbId);
        }

        return true;
    }

    /**
     * Catches Throwable, including Errors and exceptions that are already GarminUsbException, and
     * rewraps each with the given reason; the callable's return value is discarded.
     */
    static protected void runWrapped(UsbError error, Callable<?> operation) throws Exception{
        try {
            operation.call();
        } catch (Throwable throwable) {
            throw new GarminUsbException(throwable, error);
        }
    }

    /**
     * Adds retries to the calls that fetch lists, file contents or transfer results; the other
     * calls are passed straight through, and reset does nothing.
     */
    static protected class UsbDelegateWrapper implements UsbTransport {

        private final UsbTransport delegate;

        public UsbDelegateWrapper(UsbTransport delegate) {
            this.delegate = delegate;
        }

        @Override
        public void setReady(long mDeviceId, boolean shouldCloseDevice) {
            delegate.setReady(mDeviceId, shouldCloseDevice);
        }

        @Override
        public void cancelTransfer(long mDeviceId) {
            delegate.cancelTransfer(mDeviceId);
        }

        @Override
        public List<UpdateFile> listUpdates(long deviceId, int usbId) {
            return runWithRetry(()->delegate.listUpdates(deviceId, usbId), "Get Update Definitions");
        }

        @Override
        public void reportError(long mDeviceId, Throwable t, UsbError reason) {
            delegate.reportError(mDeviceId, t, reason);
        }

        @Override
        public void reportProgress(long mDeviceId, Integer progress) {
            delegate.reportProgress(mDeviceId, progress);
        }

        @Override
        public List<DataType> listDataTypes(long deviceId, int usbId) {
            return runWithRetry(()->delegate.listDataTypes(deviceId, usbId), "Get Mass Storage Definitions");
        }

        @Override
        public List<UsbFileInfo> listFiles(DataType dataType, long deviceId, int usbId) {
            // allowNull is true here, so a null file list is returned after the first call instead
            // of being retried.
            return runWithRetry(()->delegate.listFiles(dataType, deviceId, usbId), "Enumerate", true);
        }

        @Override
        public String readString(int fileId, int expectedLength, long deviceId, int usbId) {
            return runWithRetry(()->delegate.readString(fileId, expectedLength, deviceId, usbId), "Download File", true);
        }

        @Override
        public InputStream openStream(int fileId, int expectedLength, long deviceId, int usbId) {
            return runWithRetry(()->delegate.openStream(fileId, expectedLength, deviceId, usbId), "Download File", true);
        }

        @Override
        public boolean requestTransfer(int fileId, boolean delete, long deviceId, int usbId) {
            // The delegate returns a primitive boolean, which is boxed and never null, so
            // runWithRetry makes exactly one call here; any exception still reaches the caller as
            // a RuntimeException.
            return runWithRetry(()->delegate.requestTransfer(fileId, true, deviceId, usbId), "Finalize File");
        }

        @Override
        public boolean cancelRequest(ConnectionListener4 connectionListener) {
            return delegate.cancelRequest(connectionListener);
        }

        @Override
        public boolean installUpdate(UpdateFile updateFile, int version, long length,
                                     InputStream data, long deviceId, int usbId) {
            return runWithRetry(()->delegate.installUpdate(updateFile, version, length, data, deviceId, usbId), "Push File");
        }

        @Override
        public boolean installUpdateFromPath(UpdateFile updateFile, int version, long length, String dataPath, long deviceId, int usbId) throws IOException {
            // A checked IOException from the delegate is wrapped in a RuntimeException by
            // runWithRetry and not thrown as IOException.
            return runWithRetry(()->delegate.installUpdateFromPath(updateFile, version, length, dataPath, deviceId, usbId), "Push File");
        }

        @Override
        public void reset(long mDeviceId) {
        }

        @Override
        public boolean submitRequest(ConnectionListener4 connectionListener) {
            return delegate.submitRequest(connectionListener);
        }

        /**
         * Makes up to three calls, sleeping 200 ms after each null result; e.g. null, null, then a
         * list returns after about 400 ms, while three nulls sleep about 600 ms and end in
         * TimeoutException. Every exception, including that timeout, leaves as a RuntimeException
         * whose cause is the original.
         */
        private <T> T runWithRetry(Callable<T> function, String action, boolean allowNull){
            int i;
            try {
                for (i = 0; i < 3; i++) {
                    T result = function.call();
                    if (result != null || allowNull) {
                        return result;
                    }

                    Thread.sleep(200);
                }

                throw new TimeoutException(String.format("Usb Sync Operation [%s] Timed Out, Delegate is Unresponsive", action));
            } catch(Exception exc){
                throw new RuntimeException("Wrapper for UsbDelegate Exception, See Reason", exc);
            }
        }

        private <T> T runWithRetry(Callable<T> function, String action){
            return runWithRetry(function, action, false);
        }
    }

    /**
     * Presents all registered handlers as one FileSyncManager. deviceFileTypes records which
     * handlers accepted each data type or update definition, so data is sent only to them, and
     * fileOwners records which handler created each skeleton file, so the write goes back to that
     * handler.
     */
    private static class CompositeSyncHandler extends FileSyncManager{

        private final Map<Identifiable, Set<FileSyncManager>> deviceFileTypes = new HashMap<>();
        private final Map<String, FileSyncManager> fileOwners = new HashMap<>();
        private final Set<FileSyncManager> handlers;

        /**
         * The supplier gathers the listeners of the handlers present each time it is called, not
         * of those present at construction.
         */
        public CompositeSyncHandler(Set<FileSyncManager> handlers, Handler handler) {
            super(handler, ()-> handlers.stream()
                    .map(FileSyncManager::getSyncListener)
                    .collect(Collectors.toSet()));
            this.handlers = handlers;
        }

        @Override
        protected void reportProgress(long deviceId, long progress) {
            //Does nothing
        }

        /**
         * The first handler in set order to return a skeleton wins and is recorded as its owner by
         * absolute path; if none do, or no handler accepted the definition, null is returned.
         */
        @Override
        protected Pair<Integer, Pair<File, Runnable>> prepareUpdate(long deviceId, UpdateFile definition) {
            Set<FileSyncManager> fileHandlers = deviceFileTypes.get(definition);
            if(fileHandlers != null){
                for(FileSyncManager handler : fileHandlers){
                    Pair<Integer, Pair<File, Runnable>> skeletonFile = handler.beginUpdate(deviceId, definition);
                    if(skeletonFile != null){
                        fileOwners.put(skeletonFile.second.first.getAbsolutePath(), handler);
                        return skeletonFile;
                    }
                }
            }

            return null;
        }


        @Override
        public boolean supportsDataType(long deviceId, DataType dataType) {
            super.supportsDataType(deviceId, dataType);
            // True when at least one handler supports the type; those handlers are merged into the
            // type's entry.
            return addHandlers(dataType, new HashSet<>(handlers.stream()
                    .filter(handler -> handler.supportsDataType(deviceId, dataType))
                    .collect(Collectors.toSet())));
        }

        /**
         * allMatch stops at the first handler that fails to start, so later handlers are not
         * started; an empty set yields true.
         */
        @Override
        protected boolean startSession(long deviceId) {
            return handlers.stream()
                    .allMatch(handler -> handler.start(deviceId));
        }

        /**
         * Only handlers recorded for the type receive the data; allMatch stops at the first
         * refusal, and an unrecorded type returns false.
         */
        @Override
        protected boolean sendTypedData(long deviceId, DataType dataType, byte[] data) {
            Set<FileSyncManager> handlers = deviceFileTypes.get(dataType);
            if(handlers != null){
                return handlers.stream().allMatch(handler -> handler.sendTypedData(deviceId, dataType, data));
            } else{
                return false;
            }
        }

        @Override
        protected boolean sendBytes(long deviceId, Identifiable definition, int bytesAvailable) {
            Set<FileSyncManager> handlers = deviceFileTypes.get(definition);
            if(handlers != null){
                return handlers.stream().allMatch(handler -> handler.sendWithDefinition(deviceId, definition, bytesAvailable));
            } else{
                return false;
            }
        }

        /**
         * Besides returning the union of types, records each handler as an owner of every type it
         * declares.
         */
        @Override
        public Set<DataType> getSupportedTypes(long deviceId) {
            return handlers.stream().flatMap((handler) -> {
                Set<DataType> types = handler.getSupportedTypes(deviceId);
                for(DataType type : types){
                    addHandlers(type, new HashSet<>(Set.of(handler)));
                }

                return types.stream();
            }).collect(Collectors.toSet());
        }

        /**
         * Handlers sync one after another and the first false stops the rest. Each reports 0 to
         * 100 into its own counter, and the callback gets the overall percentage; with two
         * handlers the total is 200, so 50 from the first gives 25, and 100 plus 50 gives 75. An
         * empty set returns true without any callback.
         */
        @Override
        protected boolean syncData(long deviceId, Consumer<Integer> progressCallback) throws Exception{
            int totalProgress = handlers.size() * 100;
            List<FileSyncManager> handlerList = new ArrayList<>(this.handlers);
            List<AtomicInteger> progress = new ArrayList<>();
            //First create list of atomic integers for reporting progress.
            for(int index = 0; index < handlerList.size(); index++){
                progress.add(new AtomicInteger(0));
            }

            //Then start tracking progress for each sync call independently.
            for(int index = 0; index < handlerList.size(); index++){
                FileSyncManager handler = handlerList.get(index);
                AtomicInteger progressWrapper = progress.get(index);
                //Stop syncing if we encounter an unsuccessful call to syncWithProgress.
                if(!handler.syncWithProgress(deviceId, (prog)->{
                    progressWrapper.set(prog);
                    //We report the total progress across all handlers.
                    float totalCurrentProgress = progress.stream().mapToInt(AtomicInteger::get).sum();
                    float percentOfTotal = Math.round(totalCurrentProgress/totalProgress * 100.0F);
                    progressCallback.accept((int)percentOfTotal);
                })){
                    return false;
                }
            }

            return true;
        }

        @Override
        public boolean startUpdate(long deviceId, UpdateFile updateFile) {
            // True when at least one handler accepts the update; findUploadFiles drops definitions
            // for which this is false.
            return addHandlers(updateFile, new HashSet<>(handlers.stream()
                    .filter(handler -> handler.startUpdate(deviceId, updateFile))
                    .collect(Collectors.toSet())));
        }

        @Override
        protected boolean writeFile(long deviceId, Pair<File, Runnable> entry) {
            // The owner entry is removed, so each skeleton is written once; a second write, or a
            // path no handler created, returns false.
            FileSyncManager handler = fileOwners.remove(entry.first.getAbsolutePath());
            if(handler != null){
                return handler.sendFile(deviceId, entry);
            }else{
                return false;
            }
        }

        /**
         * Empty handler sets return false and add no entry; otherwise they are merged into the
         * definition's existing set, which is modified in place. Keys match by the equals and
         * hashCode of the definition objects.
         */
        private boolean addHandlers(Identifiable definition, Set<FileSyncManager> handlers){
            if(!handlers.isEmpty()){
                if(deviceFileTypes.containsKey(definition)){
                    Set<FileSyncManager> existing = deviceFileTypes.get(definition);
                    if(existing == null){
                        //Technically this should never happen.
                        deviceFileTypes.put(definition, handlers);
                    } else{
                        existing.addAll(handlers);
                    }
                } else{
                    deviceFileTypes.put(definition, handlers);
                }

                return true;
            }

            return false;
        }
    }
}
