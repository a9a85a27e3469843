/*
 * Downloads files from a device in batches. startDownload runs a loop on the IO executor that asks
 * loggingSync for a file list, receives each file through fileService and passes its bytes to the
 * observer. The downloading flag stops the loop when a batch is empty or holds fewer than
 * BATCH_SIZE (15) items, and on failure or cancellation. pendingItems tracks files of the current
 * batch that have not arrived yet, so cancelPending can report them. setObserver must come before
 * startDownload, because the observer supplies the request type and receives every callback.
 */
package com.garmin.health;

import com.garmin.proto.generated.GDIHSAData;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.Dispatchers;

public class LoggingDownloader {
    private static final GarminLogger LOGGER = GarminLogger.forClass(LoggingDownloader.class);
    /**
     * A full batch of 15 means more data may follow; the loop compares against the literal 15.
     */
    public static final int BATCH_SIZE = 15;
    private final CoreDevice device;
    private final ByteTransport fileService;
    private final HsaFileTransferCallback loggingSync;
    private final UploadProgressTracker progress;
    private DownloadObserver observer;
    /**
     * compareAndSet on this flag ensures that only one of the catch block and the cancel listener
     * calls onFailure.
     */
    private final AtomicBoolean downloading = new AtomicBoolean(false);
    /**
     * Holds a copy of the current batch, and each file is removed as its bytes arrive; the value
     * is null before the first batch and after cancelPending.
     */
    private final AtomicReference<List<GDIHSAData.HSADataTransferItem>> pendingItems = new AtomicReference<>();
    /**
     * Set only by setObserver and passed unchanged to requestFileTransfer.
     */
    private GDIHSAData.HSAFileXferRequest.RequestType requestType;

    public interface DownloadObserver {
        DownloadType getRequestType();

        void onComplete(int progressPercent);

        void onError(Throwable error, int progressPercent);

        ListenableFuture<Void> onFileReady(byte[] fileBytes);

        void onProgress(int progressPercent);
    }

    public enum DownloadType {
        UHC,
        LOGGING,
        ECG_CLINICAL
    }

    public void onTrimMemory(Boolean memoryIsLow, Integer memoryTrimLevel) {
    }

    public ByteTransport getFileService() {
        return this.fileService;
    }

    public LoggingDownloader(CoreDevice device, ByteTransport fileService, HsaFileTransferCallback loggingSync) {
        this.device = device;
        this.loggingSync = loggingSync;
        this.fileService = fileService;
        this.progress = new UploadProgressTracker();
    }

    /**
     * The returned future completes with TRUE when the loop ends normally, and it fails with any
     * exception the loop rethrows.
     */
    public ListenableFuture<Boolean> startDownload() {
        LOGGER.debug("Logging sync, file download started on a worker thread.");
        this.downloading.set(true);
        // Clears items left from an earlier run so a failure cannot report stale files.
        this.pendingItems.set(null);
        final ListenableFuture<Boolean> future = AsyncUtils.getIoExecutor().submit(() -> {
            try {
                while (this.downloading.get()) {
                    final List<GDIHSAData.HSADataTransferItem> list = fetchBatch();
                    // A copy is stored so removing received files does not change the list being
                    // iterated.
                    this.pendingItems.set(new ArrayList<>(list));
                    if (list.isEmpty()) {
                        LOGGER.debug("Request for data was empty, ending sync with success.");
                        this.downloading.set(false);
                        // An empty batch reports the tracker's current percent without calling
                        // finish().
                        AsyncUtils.getIoExecutor().execute(() -> this.observer.onComplete(this.progress.getProgressPercent().intValue()));
                    } else {
                        this.progress.start();
                        int batchBytes = 0;
                        for (GDIHSAData.HSADataTransferItem item : list) {
                            if (item != null) {
                                batchBytes += item.getSize();
                            }
                        }
                        // The second argument is true only when the batch is full, meaning more
                        // batches are expected.
                        this.progress.beginBatch(batchBytes, list.size() == 15);
                        LOGGER.debug("New batch successfully loaded. size=%d", Integer.valueOf(list.size()));
                        ListenableFuture<Void> previousFuture = null;
                        for (final GDIHSAData.HSADataTransferItem hsaFile : list) {
                            // Holds the cumulative byte count last reported for this file:
                            // callbacks of 400 and then 1000 add 400 and then 600.
                            final AtomicInteger state = new AtomicInteger(0);
                            final SettableFuture<byte[]> result = SettableFuture.create();
                            Object[] args = new Object[2];
                            args[0] = hsaFile.getId();
                            args[1] = Integer.valueOf(hsaFile.getSize());
                            LOGGER.debug("Requesting new file download. id=%d size=%d", args);
                            this.fileService.receive(hsaFile.getId(), hsaFile.getSize(), (progressBytes, totalBytes) -> {
                                // Only the bytes received since the previous callback are added.
                                this.progress.addBytes(progressBytes.intValue() - state.getAndSet(progressBytes.intValue()));
                                final Integer progressPercent = this.progress.getProgressPercent();
                                if (progressPercent != null) {
                                    AsyncUtils.getIoExecutor().execute(() -> this.observer.onProgress(progressPercent.intValue()));
                                }
                                return null;
                            }, this.fileService.createContinuation((files, err) -> {
                                // The continuation expects exactly one of files or err; both null
                                // or both set is treated as an assertion failure.
                                if (files == null && err != null) {
                                    result.setException(err);
                                } else if (err != null || files == null) {
                                    LOGGER.error("Unexpected error processing data download.");
                                    throw new AssertionError("Error, expected at least one of the coroutine values back...");
                                } else {
                                    result.set(files);
                                }
                            }, Dispatchers.getDefault()));
                            // Blocks the worker until this file arrives, so files within a batch
                            // download one after another.
                            final byte[] data = (byte[]) AsyncUtils.getBlocking(result);
                            if (data != null) {
                                // The file is removed before the size check, so a wrong-sized file
                                // is not later reported by cancelPending.
                                this.pendingItems.get().remove(hsaFile);
                            }
                            // A mismatch throws, which reaches the catch block and onFailure.
                            if (data == null || data.length != hsaFile.getSize()) {
                                throw new IllegalStateException("File results were null, or improperly sized, after download.");
                            }
                            this.progress.addFile();
                            LOGGER.debug("Downloading file complete. id=%d size=%d", Integer.valueOf(hsaFile.getId()), Integer.valueOf(hsaFile.getSize()));
                            // Delivery to the observer is asynchronous; only the last future is
                            // kept, and it is awaited before completion.
                            previousFuture = AsyncUtils.getIoExecutor().submit(() -> (Void) AsyncUtils.getBlocking(this.observer.onFileReady(data)));
                        }
                        // A short batch ends the download, while a full batch loops back to fetch
                        // the next one.
                        if (list.size() < 15) {
                            LOGGER.debug("Last request was not full, data download is complete");
                            // Waits for the last onFileReady so onComplete cannot be reported
                            // before it.
                            if (previousFuture != null && !previousFuture.isDone()) {
                                AsyncUtils.getOrNull(previousFuture);
                            }
                            final int tPercent = this.progress.finish();
                            AsyncUtils.getIoExecutor().execute(() -> this.observer.onComplete(tPercent));
                            this.downloading.set(false);
                        }
                    }
                }
                return Boolean.TRUE;
            } catch (Exception e) {
                LOGGER.error("Download failed with error...", Throwables.getRootCause(e));
                if (this.downloading.compareAndSet(true, false)) {
                    onFailure(e);
                }
                // Rethrowing makes the returned future fail instead of completing with TRUE.
                throw e;
            }
        });
        // Runs when the future finishes; it reports cancellation only if downloading was still
        // true, meaning no other path had already ended the run.
        Runnable listener = () -> {
            if (this.downloading.compareAndSet(true, false) && future.isCancelled()) {
                onFailure(new CancellationException("Logging download was cancelled by the partner or another SDK component. Downloaded data will be processed now."));
            }
        };
        future.addListener(listener, AsyncUtils.getIoExecutor());
        return future;
    }

    /**
     * Each call requests the next batch using requestType, and it updates the progress totals
     * before returning the list.
     */
    private List<GDIHSAData.HSADataTransferItem> fetchBatch() throws Exception {
        LOGGER.debug("Requesting a logging download batch.");
        GDIHSAData.HSAFileXferNotification notification = this.loggingSync.requestFileTransfer(this.device, this.requestType);
        LOGGER.debug("Download batch received, returning file list.");
        applyTotals(notification);
        return notification.getFileXferListList();
    }

    /**
     * Synchronized; it stops the loop, reports unreceived files, finishes progress and passes the
     * root cause of the failure to the observer.
     */
    private synchronized void onFailure(Throwable failure) {
        this.downloading.set(false);
        cancelPending();
        int percent = this.progress.finish();
        this.observer.onError(Throwables.getRootCause(failure), percent);
    }

    /**
     * Totals are applied only when both are present and non-zero; for example, a count of 3 with a
     * size of 0 is logged and leaves the totals unchanged.
     */
    private void applyTotals(GDIHSAData.HSAFileXferNotification batch) {
        if (batch.hasTotalFileCount() && batch.hasTotalFileSize()) {
            if (batch.getTotalFileCount() == 0 || batch.getTotalFileSize() == 0) {
                LOGGER.debug("The file transfer notification reported having a file count/file size, but accessing at least one of these fields returned zero.");
            } else {
                this.progress.setTotals(batch.getTotalFileSize(), batch.getTotalFileCount());
            }
        }
    }

    private void cancelPending() {
        // getAndSet(null) leaves nothing behind, so a second call only logs; each remaining item's
        // id is reported through onTransferStatus.
        List<GDIHSAData.HSADataTransferItem> pending = this.pendingItems.getAndSet(null);
        if (pending == null) {
            LOGGER.debug("No files to cancel, ignore operation.");
            return;
        }
        for (GDIHSAData.HSADataTransferItem item : pending) {
            this.loggingSync.onTransferStatus(this.device, item.getId());
        }
    }

    /**
     * Maps DownloadType to the protocol request type, with LOGGING mapped to CUSTOM.
     */
    public void setObserver(DownloadObserver observer) {
        this.observer = observer;
        switch (observer.getRequestType()) {
            case UHC:
                this.requestType = GDIHSAData.HSAFileXferRequest.RequestType.UHC;
                return;
            case LOGGING:
                this.requestType = GDIHSAData.HSAFileXferRequest.RequestType.CUSTOM;
                return;
            case ECG_CLINICAL:
                this.requestType = GDIHSAData.HSAFileXferRequest.RequestType.ECG_CLINICAL;
                return;
            default:
                return;
        }
    }
}
