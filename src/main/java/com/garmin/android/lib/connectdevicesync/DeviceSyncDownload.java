/*
 * Downloads the messages waiting in a download queue for one remote device and pushes each
 * downloaded file onto that device, reporting progress and results to observers as intents.
 * reset() lists the queue and fills the inherited queuedKeys and fileItems with one FileItem per
 * new message id. execute() then walks that queue one item at a time through download, file check,
 * save to the device and acknowledgement. Each step continues from the callback of the previous
 * one, and onItemProcessed either starts the next item or finishes the run. Failures are either
 * fatal, stopping the run, or non-fatal, counted and skipped; setArguments later turns the outcome
 * into bundle extras.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.DownloadQueueAgent;
import com.garmin.health.DeviceRequestHandler;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.FileCheckKt;
import com.garmin.health.FileItem;
import com.garmin.health.InquiryListener;
import com.garmin.health.FileTransferException2;
import com.garmin.health.FileUploader;
import com.garmin.health.FileUtils2;
import com.garmin.health.LogTags;
import com.garmin.health.UploadCallback;
import com.garmin.health.RemoteGdiServiceDeadException;
import com.garmin.health.SyncDataType;
import com.garmin.health.SyncException2;
import com.garmin.health.ServerClient;
import com.garmin.health.SyncService;
import com.garmin.health.GdiBroadcaster;
import com.garmin.health.ProfileSyncSetup;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Lifecycle: reset() sets PREPARING and ends in PREPARED through notifyDownloadPrepared, execute()
 * sets EXECUTING and ends in EXECUTED through notifyDownloadExecuted, and cancellation sets the
 * state to null. Call configure() before reset(), because reset() reads the bit mask and
 * setProfile() loads the message type list that decides which failures are fatal.
 */
public class DeviceSyncDownload extends ResultReportingStrategy
{
    /**
     * Action and extra strings for older receivers. The methods below build their intents from
     * string literals equal to these values rather than from these fields, except for the
     * cancelled action, so editing a value here changes only the cancelled broadcast.
     */
    @Deprecated
    public static final class LegacyDownloadIntents
    {
        @Deprecated
        public static final String LEGACY_ACTION_PREPARED                       = "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_PREPARED";
        @Deprecated
        public static final String LEGACY_ACTION_EXECUTED                       = "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_EXECUTED";
        @Deprecated
        public static final String LEGACY_ACTION_DEVICE_TRANSFER_PROGRESS       = "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_DEVICE_TRANSFER_PROGRESS";
        @Deprecated
        public static final String LEGACY_ACTION_SOFTWARE_UPDATE_TRANSFER_START = "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_SOFTWARE_UPDATE_TRANSFER_START";
        @Deprecated
        public static final String LEGACY_ACTION_SOFTWARE_UPDATE_TRANSFER_COMPLETE = "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_SOFTWARE_UPDATE_TRANSFER_COMPLETE";
        @Deprecated
        public static final String LEGACY_ACTION_CANCELLED                      = "com.garmin.android.lib.connectdevicesync.action.ACTION_CANCELLED";

        @Deprecated
        public static final String LEGACY_EXTRA_FILE_NAME =
                "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FILE_NAME";

        @Deprecated
        public static final String LEGACY_EXTRA_TOTAL_FILE_SIZE =
                "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_SIZE";
        @Deprecated
        public static final String LEGACY_EXTRA_CUMULATIVE_FILE_SIZE =
                "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_SIZE";
        @Deprecated
        public static final String LEGACY_EXTRA_TOTAL_FILE_COUNT =
                "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_COUNT";
        @Deprecated
        public static final String LEGACY_EXTRA_CUMULATIVE_FILE_COUNT =
                "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_COUNT";
        @Deprecated
        public static final String LEGACY_EXTRA_FAILURE_REASON =
                "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FAILURE_REASON";
    }

    /**
     * Progress weight for an item whose size is unknown: such an item counts as 100 units, and its
     * byte progress is rescaled to a percentage of its file size.
     */
    private static final long FULL_PROGRESS = 100L;
    /**
     * Holds a space or slot error from saving an item for which isConnectIqItem() is true.
     * browseDownloadQueue resets it to the empty instance, and onItemProcessed broadcasts it as an
     * app install failure when the queue drains.
     */
    private DownloadFailure failure;
    /**
     * Passed as the filter to browseQueue and printed by getExtraResultInfo.
     */
    private       long downloadBitMask = -1L;
    /**
     * Message types whose failures are fatal. A failed download or save of an item whose type is
     * listed stops the run, while any other type is skipped as a partial failure. A null list
     * makes every such failure fatal. Reloaded from the data callback on each setProfile().
     */
    private       List<SyncDataType> excludedMessageTypes = Collections.emptyList();
    /**
     * Source tag passed with every failure recorded by this class.
     */
    private static final String DOWNLOAD_SOURCE = "download";
    /**
     * Set when a software update item starts saving; cleared when its save succeeds or fails, or
     * when the device disconnects.
     */
    private boolean softwareUpdateActive = false;
    /**
     * Software update outcome copied into the result bundle. It starts at 2, becomes 0 when an
     * update file saves and 1 when the save fails or the device disconnects mid-transfer. reset()
     * does not touch it.
     */
    private int softwareUpdateResult = 2;
    /**
     * Update mode forwarded to browseQueue; replaced by configure().
     */
    private String softwareUpdateMode = "Normal";
    /**
     * Number of recorded failures despite successful outcome.
     */
    private int partialFailureCount = 0;

    /**
     * The first failure caught while processing the download to remember the root cause.
     */
    private String firstFailureReason = null;
    /**
     * Read by the browse onError path: INVISIBLE turns a queue listing error into a fatal failure.
     */
    private SyncConstants.ProgressVisibility progressVisibility =
            SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS;

    /**
     * Lists the queue, fetches each message and acknowledges it back, either as received or with
     * ERROR status.
     */
    private final DownloadQueueAgent deviceMessageClient;
    /**
     * Receives each downloaded file and sends it to the device in saveFile().
     */
    private final DeviceRequestHandler fileSaver;

    /**
     * An explicit handler takes precedence. When it is null, the sync handler itself saves files;
     * that assignment compiles because DeviceSyncHandler2 is a DeviceRequestHandler. The downloads
     * directory is created up front with mkdirs.
     */
    DeviceSyncDownload(final Context aContext, DeviceRequestHandler handler, DeviceSyncHandler2 deviceSyncHandler) {
        super(aContext, "DeviceSyncDownload", deviceSyncHandler);

        this.deviceMessageClient = new DownloadQueueAgent(aContext);
        if (handler != null) {
            fileSaver = handler;
        } else {
            fileSaver = deviceSyncHandler;
        }

        ensureDownloadsDirectory(aContext);
    }

    /**
     * Starts an asynchronous listing of the device's queue using the current profile, bit mask,
     * support flag and update mode. Each new id becomes one FileItem. Its size, or 100 when
     * unknown, goes to addToTotalFileSize so progress can be measured against the total later.
     */
    private void browseDownloadQueue() {
        //reset internal failure
        this.failure = DownloadFailure.empty();

        final DeviceProfile deviceProfile = getDeviceProfile();

        // Browse results arrive asynchronously; both callbacks end by either notifying prepared or
        // recording a throwable failure, so reset() itself never completes the preparation step.
        deviceMessageClient.browseQueue(deviceProfile, getDownloadBitMask(), isDownloadSupported(), softwareUpdateMode, new InquiryListener() {
            // The five arrays are read with the same index i, so they must be parallel and at
            // least as long as deviceMsgIds. Null or empty ids skip straight to the prepared
            // notification with whatever is already queued.
            @Override public void onComplete(long[] deviceMsgIds, long[] deviceMsgSize,
                    SyncDataType[] deviceMsgFileTypes, String fit[], String files[]) {
                long startProgress;
                if (deviceMsgIds != null && deviceMsgIds.length > 0) {
                    logger.debug("onDeviceMessagesFound: device message=" + Arrays.toString(deviceMsgIds));
                    for (int i = 0; i < deviceMsgIds.length; ++i) {
                        final String key = buildItemKey(deviceMsgIds[i]);
                        // Ids already queued are skipped, so a repeated id is neither added nor
                        // sized twice. Example: with device unit 7, ids {10, 10, 11} give only the
                        // keys DL_7_10 and DL_7_11.
                        if (!queuedKeys.contains(key)) {
                            FileItem item = new FileItem(deviceMsgIds[i], deviceMsgFileTypes[i], false, fit[i], files[i]);
                            fileItems.put(key, item);
                            queuedKeys.add(key);
                            // Example: sizes {4096, 0} pass 4096 for the first item and
                            // FULL_PROGRESS (100) for the second. The first item is marked as
                            // known size, the second as unknown.
                            if (deviceMsgSize[i] > 0) {
                                startProgress = deviceMsgSize[i];
                                item.markKnownSize();
                            } else {
                                startProgress = FULL_PROGRESS;
                                item.markUnknownSize();
                            }

                            addToTotalFileSize(startProgress);
                        }
                    }
                }

                StringBuilder buf = new StringBuilder();
                // An empty result is only logged as a warning. It still reaches the prepared
                // notification, and execute() later finishes with nothing to do unless a failure
                // was recorded.
                if (queuedKeys.isEmpty()) {
                    final String msg = SyncMessage.NO_ITEM_TO_PROCESS.getMessage();
                    final String exceptionMsg = SyncMessage.NO_DOWNLOADABLE_ITEM_FOUND.getMessage() + " ("+ downloadBitMask +")";
                    buf.append(msg).append("; ").append(exceptionMsg);
                    logger.warn("onDeviceMessagesFound: " + buf.toString());
                } else {
                    logger.debug(
                            "onDeviceMessagesFound: ready for download. Count=" + queuedKeys
                                    .size());
                }

                syncLog.setStep(SyncStepLog.Step.BROWSED, buf.toString());
                // The count comes from the queued keys, not from the ids received, so duplicates
                // do not inflate it.
                setTotalFileCount(queuedKeys.size());
                // Moves the state to PREPARED; a null reason adds no failure extra.
                notifyDownloadPrepared(null);
            }

            // A listing error is softened into an empty, successful listing when no pairing flow
            // is active and progress is not INVISIBLE. Otherwise it becomes a throwable failure
            // from the download source.
            @Override public void onError(final SyncConstants.SyncFailureReason aFailureReason,
                    final String aDescription, final Exception anException) {
                boolean pairingInProgress = false;
                // Any exception while asking about pairing leaves pairingInProgress false, so the
                // outcome then depends only on progress visibility.
                try {
                    pairingInProgress = ProfileSyncSetup.isInitialized() && ProfileSyncSetup.getPairingFlow()
                            .isUserInPairingFlow();
                } catch (Exception e) {
                    // pairing state unavailable; continue with the visibility check
                }
                if (!pairingInProgress && getProgressVisibility() != SyncConstants.ProgressVisibility.INVISIBLE) {
                    logger.warn("******************** SYNC NON-FATAL FAILURE: Download List: " + aDescription);
                    recordFailure(aDescription);
                    // Reusing onComplete with empty arrays adds nothing to the queue but still
                    // logs the browse step, sets the file count and notifies prepared.
                    // recordFailure has already kept the description as a partial failure.
                    onComplete(new long[0],
                            new long[0],
                            new SyncDataType[0],
                            new String[0],
                            new String[0]);
                    return;
                }
                // Wraps the description and the cause in one exception so both reach the failure
                // detail.
                setThrowableFailure(aFailureReason,
                        DOWNLOAD_SOURCE,
                        new Exception(aDescription, anException));
            }
        });
    }

    /**
     * Starts work on the item that getCurrentItem() returns. The data callback must be active;
     * otherwise the run ends with an INVALID_USER_CREDENTIAL server failure and the item is never
     * tried.
     */
    private void downloadNextFile() {
        boolean isLoggedIn = ServerClient.getDataCallback()
                .isActive();
        if (isLoggedIn) {
            FileItem currentItem = getCurrentItem();
            // The start broadcast and the sync log entry come before the download call, whose
            // callbacks carry the item through save and acknowledgement. Any exception thrown
            // synchronously is mapped to DEVICE_MESSAGE_DOWNLOAD_FAILED.
            if (currentItem != null) {
                try {
                    notifyItemStarted(currentItem);
                    syncLog.setItemWithMessageType(Long.toString(currentItem.deviceMessageId),
                            currentItem.fileDataType, currentItem.fileDataSubType, currentItem.messageType);
                    downloadMessage(currentItem.deviceMessageId);
                } catch (Exception aThrowable) {
                    setThrowableFailure(SyncConstants.SyncFailureReason.DEVICE_MESSAGE_DOWNLOAD_FAILED,
                            DOWNLOAD_SOURCE,
                            aThrowable);
                }
            } else {
                // A missing item is recorded as an internal failure, and no further item is
                // started from here.
                logger.error("executeNextFile: Empty Transferable Item!");
                recordInternalFailure(new IllegalStateException(
                        "executeNextFile: Empty Transferable Item!"), DOWNLOAD_SOURCE);
            }
        } else {
            final String exceptionMsg = SyncMessage.UNABLE_TO_COMPLETE_OPERATION.getMessage();
            final String msg = SyncMessage.INVALID_USER_CREDENTIAL.getMessage();
            logger.error("USER SIGNED OUT?!?");
            setServerFailure(SyncConstants.SyncFailureReason.INVALID_USER_CREDENTIAL,
                    exceptionMsg,
                    msg,
                    null);
        }
    }

    /**
     * Deletes the whole downloads directory under the app files dir, then recreates it empty.
     */
    static void clearDownloads(Context aContext) {
        File downloadFileDir = new File(aContext.getFilesDir(), "/downloads");
        if (downloadFileDir.exists()) {
            FileUtils2.deleteRecursively(downloadFileDir);
        }

        ensureDownloadsDirectory(aContext);
    }

    private static void ensureDownloadsDirectory(Context aContext) {
        new File(aContext.getFilesDir(), "/downloads").mkdirs();
    }

    /**
     * Sends a downloaded item to the remote device through fileSaver. The outcome arrives in the
     * callback: success acknowledges the message and advances the queue, and failure is sorted
     * into fatal or non-fatal. Exceptions thrown while starting the save are recorded as internal
     * failures.
     */
    private void saveFile(final FileItem item) {
        if (item == null) {
            logger.error("save: null Transferable Item!");
            recordInternalFailure(new IllegalArgumentException("save: null Transferable Item!"),
                    DOWNLOAD_SOURCE);
            return;
        }
        // Marking the update active before the save lets onRemoteDisconnected record result 1 if
        // the link drops mid-transfer.
        if (item.isSoftwareUpdate()) {
            setSoftwareUpdateActive(true);
        }
        syncLog.setStepWithoutNotes(SyncStepLog.Step.SAVING);
        logger.debug("save: Start transferring file name=" + item.fileName);

        final String messageId = Long.toString(item.deviceMessageId);
        try {
            fileSaver.saveFile(this.getDeviceMacAddress(),
                    messageId,
                    item.filePath,
                    item.fileName,
                    item.fileDataType,
                    item.fileDataSubType,
                    item.deviceFilePath,
                    new FileUploader.UploadCallback() {
                // Maps the transfer error, picks a message by item kind, may acknowledge the
                // message with ERROR status, and then hands off to handleTransferFailure.
                @Override public void onFailure(String s, FileTransferException2 fileTransferException2) {
                    logger.error(fileTransferException2.getMessage());

                    // The mapping runs first because every branch below compares the mapped error,
                    // not the raw code.
                    SyncConstants.FileTransferError error = mapFileException(fileTransferException2);
                    String msg;
                    // Space and slot errors on these items are stored in failure and reported with
                    // event type 1. Courses and workouts report only the two space errors, with
                    // event types 2 and 3.
                    if (item.isConnectIqItem() && (error == SyncConstants.FileTransferError.REMOTE_DEVICE_NO_SLOTS_FOR_FILE_TYPE ||
                            error == SyncConstants.FileTransferError.REMOTE_DEVICE_NOT_ENOUGH_SPACE_FOR_FILE_TYPE ||
                            error == SyncConstants.FileTransferError.REMOTE_DEVICE_NOT_ENOUGH_SPACE)) {
                        // A later failing item of this kind replaces any failure stored earlier,
                        // so only the last one is broadcast when the queue drains.
                        failure = DownloadFailure.create(error, item.messageUrl, item.messageName);
                        reportRemoteDeviceFailure(getDeviceUnitId(), 1, error);
                        msg = "Not enough space for CIQ item";
                    } else if (item.isCourse() && (error == SyncConstants.FileTransferError.REMOTE_DEVICE_NOT_ENOUGH_SPACE_FOR_FILE_TYPE ||
                            error == SyncConstants.FileTransferError.REMOTE_DEVICE_NOT_ENOUGH_SPACE)) {
                        reportRemoteDeviceFailure(getDeviceUnitId(), 2, error);
                        msg = "Not enough space for courses";
                    } else if (item.isWorkout() && (error == SyncConstants.FileTransferError.REMOTE_DEVICE_NOT_ENOUGH_SPACE_FOR_FILE_TYPE ||
                            error == SyncConstants.FileTransferError.REMOTE_DEVICE_NOT_ENOUGH_SPACE)) {
                        reportRemoteDeviceFailure(getDeviceUnitId(), 3, error);
                        msg = "Not enough space for workouts";
                    } else if (item.isSoftwareUpdate()) {
                        // A failed update clears the active flag and sets result 1 for the bundle.
                        setSoftwareUpdateActive(false);
                        softwareUpdateResult = 1;
                        msg = "Error sending software update file to device: " + error.name();
                    } else {
                        String generic = "Error sending file to device";
                        StringBuilder buff = new StringBuilder();
                        buff.append(generic);
                        if (error != null) {
                            buff.append(": ");
                            buff.append(error.name());
                        }
                        msg = buff.toString();
                    }

                    // a recorded CIQ failure is kept; otherwise storage errors are reported back to the device
                    if ((!item.isConnectIqItem() || failure.hasNoFailure()) &&
                            isStorageError(fileTransferException2)) {
                        // acknowledge the message to the device with an error status
                        deviceMessageClient.acknowledgeMessage(item.deviceMessageId,
                                SyncConstants.FileSyncStatus.ERROR);

                        syncLog.setStepWithoutNotes(SyncStepLog.Step.ACKED);
                    }


                    // Example: an item with isConnectIqItem() true that fails with
                    // NO_SLOTS_FOR_TYPE sets failure above, so the ERROR acknowledgement is
                    // skipped. The same item failing with NOT_SUPPORTED maps to DEFAULT_FAILURE,
                    // leaves failure empty if nothing was stored before, and is acknowledged with
                    // ERROR. The detail passed on is the exception message, or msg when that
                    // message is null.
                    handleTransferFailure(msg,
                            (fileTransferException2.getMessage() != null ? fileTransferException2.getMessage() : msg),
                            error);
                }

                // For unknown-size items the raw byte count is rescaled to a share of
                // FULL_PROGRESS. With fileSize 2000 and 500 bytes sent, 500 / 2000 * 100 gives 25.
                // Only the log shows the raw count passed to notifyTransferProgress.
                @Override public void onProgress(String s, long actualBytesTransferred) {
                    logger.debug("onFileSaveProgress: item.fileName=" + item.fileName + "; bytesTransferred=" + actualBytesTransferred);

                    long bytesTransferred = actualBytesTransferred;
                    if (item.hasUnknownSize()) {
                        bytesTransferred = (long) ((actualBytesTransferred * 1.0f / item.fileSize * 100f));
                        logger.debug("onFileSaveProgress: adjusted bytesTransferred from " + actualBytesTransferred + " to " + bytesTransferred);
                    }

                    // getCurrentFileSize() grows only in onSuccess, so each progress callback
                    // overwrites the cumulative value with base plus progress instead of piling
                    // up.
                    long cumulativeTransferredSize = getCurrentFileSize() + bytesTransferred;
                    setCumulativeFileSize(cumulativeTransferredSize);
                    notifyTransferProgress(item.fileName, actualBytesTransferred);
                }

                // Passes the device unit id, an event type and the mapped error to the IO
                // handler's startSync. Does nothing when ServerClient has no IO handler.
                private void reportRemoteDeviceFailure(
                        final long id,
                        final int eventType,
                        final SyncConstants.FileTransferError fileTransferError) {
                    final Context context = getContext();
                    final SyncService ioHandler = ServerClient.getIoHandler();
                    if (ioHandler != null) {
                        ioHandler.startSync(context, id, eventType, fileTransferError);

                    }
                }

                // Three outcomes. Software update failures go to setDownloadFailure. Items whose
                // type is in excludedMessageTypes, or any item when that list is null, go to
                // setRemoteDeviceFailure. Everything else counts as a partial failure and the
                // queue moves on.
                private void handleTransferFailure(final String msg, final String exceptionMsg, final SyncConstants.FileTransferError fileTransferError) {
                    if (item.isSoftwareUpdate()) {
                        setDownloadFailure(msg, exceptionMsg, null, fileTransferError);
                    } else if (excludedMessageTypes == null
                            || excludedMessageTypes.contains(item.messageType)) {
                        setRemoteDeviceFailure(msg, exceptionMsg, null);
                    } else {
                        recordFailure(exceptionMsg);
                        logger.warn("******************** SYNC NON-FATAL FAILURE: Download: Failed transfer to device for " + item.messageName
                                + " error:" + msg + " detail:" + exceptionMsg);
                        recordFailure(msg, exceptionMsg);
                        // Without this call no next item is started after a non-fatal save
                        // failure.
                        onItemProcessed(item.deviceMessageId);
                    }
                }

                // The completed size grows by the item's file size, or by FULL_PROGRESS when its
                // size was unknown, matching what browsing added to the total. Example: a known
                // 4096-byte item saved after 100 completed units moves both current and cumulative
                // size to 4196.
                @Override public void onSuccess(String s) {
                    logger.debug("onFileSaved: item.filePath=" + item.filePath + "; item.fileName=" + item.fileName);
                    syncLog.setStepWithoutNotes(SyncStepLog.Step.SAVED);
                    long baseStoredValue = item.fileSize;
                    if (item.hasUnknownSize()) {
                        baseStoredValue = FULL_PROGRESS;
                    }
                    long newCumulativeSize = getCurrentFileSize() + baseStoredValue;
                    setCurrentFileSize(newCumulativeSize);
                    setCumulativeFileSize(newCumulativeSize);

                    // The count rises before the progress intent, so that intent already shows
                    // this file as done.
                    incrementCumulativeFileCount();
                    notifyTransferProgress(item.fileName, item.fileSize);

                    // Result 0 marks the update as delivered for setArguments.
                    if (item.isSoftwareUpdate()) {
                        setSoftwareUpdateActive(false);
                        softwareUpdateResult = 0;
                    }

                    // Acknowledging also removes the item and starts the next one through
                    // onItemProcessed.
                    acknowledgeMessage(item.deviceMessageId);
                }
            });
        } catch (SyncException2 | RemoteGdiServiceDeadException aException) {
            // Covers failures thrown while starting the save; failures reported later go through
            // the callback above.
            recordInternalFailure(aException, DOWNLOAD_SOURCE);
        }
    }

    /**
     * Shared end point for success, nothing to do and failure. Only a non-empty reason adds the
     * failure extra, so the success paths pass null. Observers are notified only after the state
     * has become EXECUTED.
     */
    private void notifyDownloadExecuted(String aFailureReason) {
        // createExecutionResult() runs before the intent is built and state is set to EXECUTED.
        createExecutionResult();

        Intent theIntent = new Intent(getId());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS",
                getDeviceMacAddress());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME",
                getDeviceFullName());
        if (!TextUtils.isEmpty(aFailureReason)) {
            theIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FAILURE_REASON", aFailureReason);
        }

        setState(SyncState.EXECUTED);
        LogTags.logMessage(logger, "notifyDownloadExecuted: aFailureReason=" + (TextUtils
                        .isEmpty(aFailureReason) ? "none" : aFailureReason),
                hasFailureReason(aFailureReason));
        setChanged();
        notifyObservers(theIntent);
    }

    /**
     * Logs the result, broadcasts the legacy cancelled action with the device identity, and clears
     * the state to null instead of moving to EXECUTED.
     */
    private void notifyDownloadCancelled() {
        logExecutionResult();

        Intent theIntent = new Intent(LegacyDownloadIntents.LEGACY_ACTION_CANCELLED);
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", this.getDeviceUnitId());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS",
                getDeviceMacAddress());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME",
                getDeviceFullName());

        setState(null);

        logger.debug("notifyDownloadCancelled");
        setChanged();
        notifyObservers(theIntent);
    }

    /**
     * Fetches one message through deviceMessageClient. The callback either validates and saves the
     * file or sorts the failure. Items are matched back by their DL_ key built from the id the
     * callback receives.
     */
    private void downloadMessage(long aDeviceMessageId) {
        syncLog.setStepWithoutNotes(SyncStepLog.Step.DOWNLOADING);
        logger.debug("download: Start downloading device message id=" + aDeviceMessageId);
        deviceMessageClient.downloadMessage(aDeviceMessageId, new UploadCallback() {
            @Override
            public void onDownloadFailed(long aDeviceMessageId, SyncConstants.SyncFailureReason aFailureReason,
                          String aDescription, Exception anException) {

                // A missing-content failure is non-fatal for every message type. It is counted and
                // acknowledged, which removes the item and starts the next one.
                if (aFailureReason == SyncConstants.SyncFailureReason.CONTENT_DOES_NOT_EXIST) {
                    logger.warn("******************** SYNC NON-FATAL FAILURE: Download: " + aDescription);
                    recordFailure(aDescription);

                    acknowledgeMessage(aDeviceMessageId);
                } else {
                    // The lookup returns null for an unknown id; handleDownloadFailure handles a
                    // null item.
                    String itemKey = buildItemKey(aDeviceMessageId);
                    FileItem item = fileItems.get(itemKey);
                    handleDownloadFailure(item, aFailureReason, new Exception(aDescription, anException), aDeviceMessageId);
                }

            }

            // Receives the local directory, name and size of the fetched file plus its target path
            // on the device, and passes the item to saveFile() once the file checks out.
            @Override public void onDownloadComplete(final long aDeviceMessageId, final String aFileDir,
                    final String aFileName, final long aFileSize,
                    final String anAbsoluteFilePathInDevice) throws IOException {

                logger.debug("onDeviceMessageDownloadComplete: aFileDir=" + aFileDir + "; aFileName=" + aFileName);

                String mappedKey = buildItemKey(aDeviceMessageId);
                final FileItem item = fileItems.get(mappedKey);
                // An id with no queued item is ignored with a warning. Nothing is acknowledged and
                // no next item is started from here.
                if (item == null) {
                    logger.warn("onDeviceMessageDownloadComplete: Unrecognized transfer activity for device message id=" + aDeviceMessageId);
                    return;
                }


                // When isFileAvailable rejects the file, it goes to handleDownloadFailure with
                // DEVICE_MESSAGE_DOWNLOAD_FAILED, so the same fatal or non-fatal rule applies as
                // for a failed fetch.
                if (!FileCheckKt.isFileAvailable(item, aFileDir, aFileName, aFileSize)) {
                    final String cannotDownload =
                            "Cannot find file [" + aFileName + "] or file is empty: " + aFileSize + " or file could not be validated";
                    logger.error("onDeviceMessageDownloadComplete: " + cannotDownload);
                    handleDownloadFailure(item,
                            SyncConstants.SyncFailureReason.DEVICE_MESSAGE_DOWNLOAD_FAILED,
                            new IllegalArgumentException(cannotDownload), aDeviceMessageId);
                } else {
                    syncLog.setSize(aFileSize);
                    syncLog.setStepWithoutNotes(SyncStepLog.Step.DOWNLOADED);
                    logger.debug(
                            "onDeviceMessageDownloadComplete: Updating entry for device message id=" + aDeviceMessageId);

                    // This call comes before saveFile() so the item carries the downloaded file
                    // details when it is saved.
                    item.setDownloadedFile(aFileDir,
                            aFileName, aFileSize, anAbsoluteFilePathInDevice);

                    logger.info(item.toString());
                    saveFile(item);
                }
            }


            // The failure is fatal when excludedMessageTypes is null, or when the item is a
            // software update or has a listed type. It then goes to setThrowableFailure and
            // nothing further starts here. Otherwise, including a null item with a non-null list,
            // it is counted, its exception recorded, and the queue advances.
            private void handleDownloadFailure(final FileItem item,
                                               final SyncConstants.SyncFailureReason reason,
                                               final Exception exception,
                                               final long aDeviceMessageId) {
                if (excludedMessageTypes == null || (item != null
                        && (item.isSoftwareUpdate() || excludedMessageTypes
                        .contains(item.messageType)))) {
                    //non-recoverable software update and excluded fatal failure
                    setThrowableFailure(reason,
                            DOWNLOAD_SOURCE,
                            exception);
                    return;
                }

                recordFailure(exception.getMessage());
                if (item != null) {
                    logger.warn("******************** SYNC NON-FATAL FAILURE: Download: Failed to download from server for " + item.messageName + " code:" + reason + " description:" + exception.getMessage());
                }
                recordException(exception);
                onItemProcessed(aDeviceMessageId);
            }
        });
    }

    /**
     * The status is set before the notification, so setArguments and observers see SUCCESSFUL.
     */
    private void finishSuccessfully() {
        setStatus(SyncStatus.SUCCESSFUL);
        notifyDownloadExecuted(null);
    }

    /**
     * Synchronized on this instance, like reset(), execute() and configure(). Every call adds one
     * to the count, but only the first non-empty reason is kept; an empty or null first reason is
     * replaced by a later one.
     */
    private synchronized void recordFailure(final String failure) {
        partialFailureCount++;
        if (TextUtils.isEmpty(firstFailureReason)) {
            firstFailureReason = failure;
        }
    }

    /**
     * Used when the queue was empty and no failure occurred; setArguments then reports status 0
     * with the NO_ITEM_TO_PROCESS name.
     */
    private void finishNothingToDo() {
        setStatus(SyncStatus.SUCCESSFUL_NOTHING_TO_DO);

        notifyDownloadExecuted(null);
    }

    /**
     * The one place where an item leaves the queue, whether it succeeded or failed non-fatally.
     * The item is looked up before removal so the finished broadcast can carry it; an unknown key
     * yields null and no broadcast.
     */
    private void onItemProcessed(final long deviceMessageId) {
        String key = buildItemKey(deviceMessageId);
        FileItem transferredItem = fileItems.get(key);

        queuedKeys.remove(key);
        fileItems.remove(key);

        notifyItemFinished(transferredItem);

        // An empty queue reports success even when partial failures were recorded; those surface
        // through setArguments.
        if (queuedKeys.isEmpty()) {
            finishSuccessfully();

            // A stored space or slot failure is broadcast after the success notification, using
            // the error kept in failure.
            if (!failure.hasNoFailure()) {
                broadcastAppInstallFailure(failure.getFailure());
            }
        } else {
            // Each finished item triggers the next, so items are processed strictly one at a time.
            downloadNextFile();
        }
    }

    /**
     * Acknowledges the completion of processing of the given device message.
     * @param aDeviceMessageId The device message Id
     */
    private void acknowledgeMessage(final long aDeviceMessageId) {

        // Tells the queue the message was received, logs ACKED, then removes the item locally and
        // moves on.
        syncLog.setStepWithoutNotes(SyncStepLog.Step.ACKNOWLEDGING);
        deviceMessageClient.acknowledgeReceived(aDeviceMessageId);
        syncLog.setStepWithoutNotes(SyncStepLog.Step.ACKED);
        onItemProcessed(aDeviceMessageId);
    }

    /**
     * False when there is no profile or when its supported profiles include 48; the result is
     * passed to browseQueue.
     */
    private boolean isDownloadSupported() {
        DeviceProfile deviceProfile = getDeviceProfile();
        return deviceProfile != null && !deviceProfile.getSupportedProfiles()
                .contains(48);
    }

    /**
     * Key format shared by browsing and all callbacks. With device unit 7 and message 42 the key
     * is DL_7_42, so the same message id on another device gets a different key.
     */
    private String buildItemKey(long aDeviceMessageId) {
        return "DL_" + getDeviceUnitId() + "_" + aDeviceMessageId;
    }

    /**
     * The intent action is getName(). Total size and count extras are added only when
     * non-negative, and the failure extra only for a non-empty reason, which handleFailure
     * supplies while preparing.
     */
    private void notifyDownloadPrepared(String aFailureReason) {
        Intent theIntent = new Intent(getName());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS",
                getDeviceMacAddress());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME",
                getDeviceFullName());

        final long totalFileSize = getTotalFileSize();
        if (totalFileSize >= 0) {
            theIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_SIZE", totalFileSize);
        }

        final int totalFileCount = getTotalFileCount();
        if (totalFileCount >= 0) {
            theIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_COUNT", totalFileCount);
        }
        if (!TextUtils.isEmpty(aFailureReason)) {
            theIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FAILURE_REASON", aFailureReason);
        }

        // The state becomes PREPARED before observers are notified, even when a failure reason is
        // passed.
        setState(SyncState.PREPARED);
        LogTags.logMessage(logger,
                "notifyDownloadPrepared: totalFileSize=" + totalFileSize
                        + ", totalFileCount=" + totalFileCount
                        + ", aFailureReason=" + aFailureReason,
                hasFailureReason(aFailureReason));

        setChanged();
        notifyObservers(theIntent);
    }

    /**
     * Only the six codes below count as storage errors. Other codes, such as CRC_MISMATCH or
     * CANCELLED_BY_DEVICE, are never acknowledged with ERROR status in onFailure.
     */
    private boolean isStorageError(final FileTransferException2 fileTransferException) {
        final EnumSet<FileTransferException2.ErrorCode> errorStatuses =
                EnumSet.of(FileTransferException2.ErrorCode.NOT_ENOUGH_SPACE,
                        new FileTransferException2.ErrorCode[] {
                                FileTransferException2.ErrorCode.NOT_SUPPORTED,
                                FileTransferException2.ErrorCode.NO_SLOTS_FOR_TYPE,
                                FileTransferException2.ErrorCode.NOT_ENOUGH_SPACE_FOR_FILE_TYPE,
                                FileTransferException2.ErrorCode.FILE_INDEX_DOES_NOT_EXIST,
                                FileTransferException2.ErrorCode.FILE_INDEX_NOT_WRITABLE});

        FileTransferException2.ErrorCode theReason = fileTransferException.getReason();

        return errorStatuses.contains(theReason);
    }

    /**
     * Start and finish broadcasts bracket each item; both go through broadcastProcessingState.
     */
    private void notifyItemStarted(FileItem currentItem) {
        logger.debug("notifyMessageProcessingStarted: currentItem = " + currentItem);
        broadcastProcessingState(true, currentItem);
    }

    private void notifyItemFinished(FileItem currentItem) {
        logger.debug("notifyMessageProcessingFinished: currentItem = " + currentItem);
        broadcastProcessingState(false, currentItem);
    }

    /**
     * Nothing is sent for a null item or an item without a message type, because the type name is
     * one of the extras.
     */
    private void broadcastProcessingState(boolean started, FileItem currentItem) {
        if (currentItem == null || currentItem.messageType == null) {
            return;
        }
        String action = (started) ? "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_STARTED" :
                "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_FINISHED";
        Intent theIntent = new Intent(action);
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS",
                getDeviceMacAddress());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME",
                getDeviceFullName());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_MESSAGE_TYPE", currentItem.messageType.name());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_MESSAGE_ID", currentItem.deviceMessageId);

        setChanged();
        notifyObservers(theIntent);

    }

    /**
     * Builds a progress intent whose action equals LEGACY_ACTION_DEVICE_TRANSFER_PROGRESS. Each
     * size and count extra is left out when negative, and the file name when empty.
     * bytesTransferred appears only in the log.
     */
    private void notifyTransferProgress(String aFileName, long bytesTransferred) {
        Intent theIntent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_DEVICE_TRANSFER_PROGRESS");
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS",
                getDeviceMacAddress());
        theIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME",
                getDeviceFullName());
        if (!TextUtils.isEmpty(aFileName)) {
            theIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FILE_NAME", aFileName);
        }
        final long cumulativeFileSize = getCumulativeFileSize();
        if (cumulativeFileSize >= 0) {
            theIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_SIZE", cumulativeFileSize);
        }
        final long totalFileSize = getTotalFileSize();
        if (totalFileSize >= 0) {
            theIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_SIZE", totalFileSize);
        }
        final int cumulativeFileCount = getCumulativeFileCount();
        if (cumulativeFileCount >= 0) {
            theIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_COUNT",
                    cumulativeFileCount);
        }
        final int totalFileCount = getTotalFileCount();
        if (totalFileCount >= 0) {
            theIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_COUNT", totalFileCount);
        }

        logger.debug("notifyDeviceTransferProgress: FileName=" + aFileName
                + "; BytesTransferred=" + bytesTransferred + "; CumulativeFileSize="
                + cumulativeFileSize + "; TotalFileSize=" + totalFileSize
                + "; CumulativeFileCount=" + cumulativeFileCount + "; TotalFileCount="
                + totalFileCount);
        setChanged();
        notifyObservers(theIntent);
    }

    /**
     * Sends the stored failure name with the device identity as a global broadcast; the intent
     * only gathers the extras. When global sync is not allowed, the permission-guarded variant is
     * used instead.
     */
    private void broadcastAppInstallFailure(SyncConstants.FileTransferError failure) {
        Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_APP_INSTALLATION_FAILED");
        intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_APP_INSTALL_FAILURE_REASON", failure.name());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS",
                getDeviceMacAddress());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME",
                getDeviceFullName());

        logger.debug("broadcastAppInstallFailure");
        if (DeviceSyncManager.getInstance().isGlobalSyncAllowed()) {
            GdiBroadcaster.broadcastGlobal(
                    "com.garmin.android.lib.connectdevicesync.action.ACTION_APP_INSTALLATION_FAILED",
                    intent.getExtras(), getLogTag(), getContext());
        } else {
            GdiBroadcaster.broadcastGlobalWithPermission(
                    "com.garmin.android.lib.connectdevicesync.action.ACTION_APP_INSTALLATION_FAILED",
                    intent.getExtras(),
                    getLogTag(), getContext());
        }
    }

    /**
     * Besides storing the profile, starts a new DOWNLOAD sync log and reloads
     * excludedMessageTypes, so changing the device also changes which failures are fatal.
     */
    @Override public synchronized void setProfile(DeviceProfile aRemoteDeviceProfile) {
        super.setProfile(aRemoteDeviceProfile);
        syncLog.reset("DOWNLOAD");

        excludedMessageTypes = ServerClient.getDataCallback()
                .getSyncTypes(aRemoteDeviceProfile);
    }

    /**
     * A disconnect during a software update records result 1 before the base class handles the
     * disconnect.
     */
    @Override protected void onRemoteDisconnected() {
        if (isSoftwareUpdateActive()) {
            setSoftwareUpdateActive(false);
            softwareUpdateResult = 1;
        }
        super.onRemoteDisconnected();
    }

    /**
     * Cancellation reports through the legacy cancelled intent rather than the executed one.
     */
    @Override protected void onCancelled() {
        logger.debug("handlePostCancellation");
        notifyDownloadCancelled();
    }

    /**
     * Appended to the result text: a mask of 5 gives a line ending in #BitMask=5, and any negative
     * mask gives #BitMask=n/a.
     */
    @Override protected String getExtraResultInfo() {
        StringBuilder extraInfo = new StringBuilder();
        extraInfo.append("\n#BitMask=");
        if (getDownloadBitMask() >= 0) {
            extraInfo.append(getDownloadBitMask());
        } else {
            extraInfo.append("n/a");
        }

        return extraInfo.toString();
    }

    /* package private */ synchronized void configure(DeviceProfile aRemoteDeviceProfile,
            long bitMask, String updateMode) {
        // setProfile() runs first, so the sync log and message type list match the new device
        // before the mode and mask change.
        setProfile(aRemoteDeviceProfile);
        softwareUpdateMode = updateMode;
        // A negative bit mask leaves the previous mask unchanged; the default -1 makes reset()
        // report nothing to process.
        if (bitMask > -1) {
            setDownloadBitMask(bitMask);
        }
    }

    private void setSoftwareUpdateActive(boolean val) {
        softwareUpdateActive = val;
    }

    /**
     * Sets the visibility of the notification progress bar in status bar.
     * @param newValue the progress visibility. A null value will be
     * interpreted as ALWAYS_SHOW_PROGRESS.
     */
    protected void setProgressVisibility(final SyncConstants.ProgressVisibility newValue) {
        progressVisibility =
                newValue == null ? SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS : newValue;
    }

    boolean isSoftwareUpdateActive() {
        return softwareUpdateActive;
    }

    /**
     * Returns the failure stored during the last listing and save cycle; hasNoFailure() is true
     * when none was stored.
     */
    DownloadFailure getFailureState() {
        return failure;
    }

    long getDownloadBitMask() {
        return downloadBitMask;
    }

    /**
     * Never returns null; the browse error path compares this value with INVISIBLE.
     */
    protected SyncConstants.ProgressVisibility getProgressVisibility() {
        return progressVisibility != null ?
                progressVisibility :
                SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS;
    }

    /**
     * "Executed" is judged by the file queue being empty, not by the sync state.
     */
    @Override public boolean isExecuted() {
        return isFileQueueEmpty();
    }

    @Override public void cancel() {
        processCancellation();
    }

    /**
     * Sets PREPARING, clears progress and empties queuedKeys before browsing, so a new listing
     * never counts keys from an earlier run.
     */
    @Override public synchronized void reset() {
        logger.trace("prepare: begin");
        setState(SyncState.PREPARING);
        clearProgress();
        queuedKeys.clear();
        pruneQueue();
        // A non-negative mask triggers a listing. Exceptions thrown synchronously by the browse
        // call become DOWNLOAD_QUEUE_BROWSE_FAILED; errors reported later arrive through the
        // listener's onError.
        long bitMask = getDownloadBitMask();
        if (bitMask >= 0) {
            try {
                logger.debug("prepare: Perform Download Queue browsing");
                syncLog.setStepWithoutNotes(SyncStepLog.Step.BROWSING);
                browseDownloadQueue();
            } catch (Exception e) {
                setThrowableFailure(SyncConstants.SyncFailureReason.DOWNLOAD_QUEUE_BROWSE_FAILED,
                        DOWNLOAD_SOURCE,
                        e);
            }
        } else {
            // With a negative mask nothing is listed. The count comes from the just-cleared queue,
            // so it is 0, and PREPARED is announced without a failure reason.
            final String msg = SyncMessage.NO_ITEM_TO_PROCESS.getMessage();
            final String exceptionMsg = SyncMessage.INVALID_DOWNLOAD_BIT_MASK.getMessage() + " (" + bitMask + ")";
            logger.warn("prepare: " + msg + "; " + exceptionMsg);
            setTotalFileCount(queuedKeys.size());
            notifyDownloadPrepared(null);
        }
        logger.trace("prepare: end");
    }

    @Override public synchronized void execute() {
        logger.trace("execute: begin");
        setState(SyncState.EXECUTING);
        // An empty queue either reports the exception left by reset() or finishes successfully
        // with nothing to do.
        if (queuedKeys.isEmpty()) {
            if (isFailed()) {
                logger.warn("execute: there has been exception encountered by prepare() method: " + getFailureType());
                notifyDownloadExecuted(getFailureDetail());
            } else {
                logger.debug("execute: nothing to do");
                finishNothingToDo();
            }
        } else {
            // Only the first item starts here; the rest follow from onItemProcessed.
            logger.debug("execute: Transferring the following files TO remote device=" + queuedKeys.toString());
            downloadNextFile();
        }
        logger.trace("execute: end");
    }

    /**
     * Writes the software update result, then a download status: 2 when neither isRunning() nor
     * isInProgress() holds, 0 for success or nothing to do, 1 for failure. It ends with the
     * overall status.
     */
    @Override public void setArguments(Bundle bundle) {
        bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_SOFTWARE_TRANSFER_RESULT", softwareUpdateResult);
        boolean executed = isRunning();
        boolean successful = true;
        SyncConstants.SyncFailureReason failureReason = null;
        if (!executed && !isInProgress()) {
            bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 2);
        } else if (isSuccessful()) {
            bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 0);
            // Partial failures are reported only on success, as a count plus the first recorded
            // reason. For example, three skipped items give count 3 and the first item's reason.
            if (partialFailureCount > 0) {
                bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_PARTIAL_FAILURE_COUNT",
                        partialFailureCount);
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_SUCCESS_REASON",
                        firstFailureReason);
            }
        } else if (isNothingToDo()) {
            bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 0);
            bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_SUCCESS_REASON",
                    SyncMessage.NO_ITEM_TO_PROCESS.name());
        } else {
            if (isFailed()) {
                bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 1);
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TYPE", getFailureType());
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_DETAIL", getFailureDetail());
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TRACE", getFailureTrace());
                // The failure source is 2 only for FAILED_SERVER_EXCEPTION and 1 for every other
                // failed status.
                bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_SOURCE",
                        getStatus() != SyncStatus.FAILED_SERVER_EXCEPTION ? 1 : 2);
                // Only this branch passes a failure code to putOverallStatus; the other failure
                // branch passes null.
                failureReason = getFailureCode();
            } else {
                // A failed status without isFailed() is reported as ERROR_PRIOR_TO_EXECUTE.
                bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 1);
                SyncMessage priorError = SyncMessage.ERROR_PRIOR_TO_EXECUTE;
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TYPE", priorError.name());
                String detail = getFailureDetail();
                // When only the placeholder detail exists, the prior-error message replaces it.
                if (SyncMessage.NO_FAILURE_INFO_AVAILABLE.getMessage().equals(detail)) {
                    detail = priorError.getMessage();
                }
                // The detail gets a download: prefix unless it already starts with download. For
                // example, timeout becomes download:timeout, while download failed stays as it is.
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_DETAIL",
                        !detail.startsWith("download") ? "download:" + detail : detail);
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TRACE", getFailureTrace());
            }
            successful = false;
        }
        putOverallStatus(bundle, successful, failureReason);
    }

    /**
     * Routes a failure to the current phase's notification: PREPARING gets the prepared intent,
     * and any other state gets the executed one. An empty reason is replaced by the
     * NO_FAILURE_INFO_AVAILABLE message first.
     */
    @Override protected void handleFailure(String aFailureReason) {
        LogTags.logMessage(logger, "handlePostException: Failure reason=" + aFailureReason,
                hasFailureReason(aFailureReason));
        if (TextUtils.isEmpty(aFailureReason)) {
            aFailureReason = SyncMessage.NO_FAILURE_INFO_AVAILABLE.getMessage();
        }
        SyncState theState = getState();
        if (theState == SyncState.PREPARING) {
            notifyDownloadPrepared(aFailureReason);
        } else {
            notifyDownloadExecuted(aFailureReason);
        }
    }

    /**
     * Equals LEGACY_ACTION_PREPARED and serves as the prepared intent action.
     */
    @Override public String getName() {
        return "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_PREPARED";
    }

    /**
     * Equals LEGACY_ACTION_EXECUTED and serves as the executed intent action.
     */
    @Override public String getId() {
        return "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_EXECUTED";
    }

    /**
     * Accepts any value; a negative one makes reset() skip the listing.
     */
    void setDownloadBitMask(final long newValue) {
        downloadBitMask = newValue;
    }

    /**
     * Immutable record of one save failure with its message url and name; a null error means there
     * was no failure.
     */
    public static class DownloadFailure {
        private final SyncConstants.FileTransferError failure;
        private final String messageUrl;
        private final String messageName;

        private DownloadFailure(SyncConstants.FileTransferError failure, String messageUrl, String messageName) {
            this.failure = failure;
            this.messageUrl = messageUrl;
            this.messageName = messageName;
        }

        public static DownloadFailure create(SyncConstants.FileTransferError failure, String messageUrl, String messageName) {
            return new DownloadFailure(failure, messageUrl, messageName);
        }

        /**
         * The no-failure value that browseDownloadQueue installs before each listing.
         */
        public static DownloadFailure empty() {
            return new DownloadFailure(null, null, null);
        }

        public String getMessageName() {
            return messageName;
        }

        public String getMessageUrl() {
            return messageUrl;
        }

        public boolean hasNoFailure() {
            return failure == null;
        }

        public SyncConstants.FileTransferError getFailure() {
            return failure;
        }
    }

    /**
     * Translates device transfer codes into the sync error type. Any code not listed, such as
     * NOT_SUPPORTED, falls through to DEFAULT_FAILURE.
     */
    private SyncConstants.FileTransferError mapFileException(final FileTransferException2 fileTransferException) {
        SyncConstants.FileTransferError error;
        switch (fileTransferException.getReason()) {
            case CRC_MISMATCH:
                error = SyncConstants.FileTransferError.REMOTE_DEVICE_CRC_ERROR;
                break;
            case NOT_ENOUGH_SPACE:
                error = SyncConstants.FileTransferError.REMOTE_DEVICE_NOT_ENOUGH_SPACE;
                break;
            case NOT_ENOUGH_SPACE_FOR_FILE_TYPE:
                error = SyncConstants.FileTransferError.REMOTE_DEVICE_NOT_ENOUGH_SPACE_FOR_FILE_TYPE;
                break;
            case NO_SLOTS_FOR_TYPE:
                error = SyncConstants.FileTransferError.REMOTE_DEVICE_NO_SLOTS_FOR_FILE_TYPE;
                break;
            case FILE_INDEX_DOES_NOT_EXIST:
                error = SyncConstants.FileTransferError.FILE_NOT_FOUND;
                break;
            case FILE_INDEX_NOT_READABLE:
                error = SyncConstants.FileTransferError.CAN_NOT_READ_FROM_FILE;
                break;
            case FILE_INDEX_NOT_WRITABLE:
                error = SyncConstants.FileTransferError.REMOTE_DEVICE_CAN_NOT_WRITE_TO_FILE;
                break;
            case CANCELLED_BY_DEVICE:
                error = SyncConstants.FileTransferError.REMOTE_DEVICE_ABORT_FILE_TRANSFER;
                break;
            case NOT_READY:
                error = SyncConstants.FileTransferError.REMOTE_DEVICE_NOT_READY;
                break;
            case INVALID_REQUEST:
                error = SyncConstants.FileTransferError.REMOTE_DEVICE_INVALID_REQUEST;
                break;
            default:
                error = SyncConstants.FileTransferError.DEFAULT_FAILURE;
                break;
        }
        return error;
    }
}
