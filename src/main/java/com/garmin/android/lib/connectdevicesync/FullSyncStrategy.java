/*
 * Drives a full device sync as a chain of tasks that advance one at a time, using intents the
 * tasks send back to this strategy as their observer. onSyncFailed (also reached through
 * onSyncFinished and restartSync) configures every task, resets the index and starts the first
 * task. handleAction then runs a task when its name arrives and moves to the next task when its id
 * arrives. A watchdog on a private handler thread fails the sync after 60 seconds without task
 * updates, and a disconnect also ends it. finishSyncIfStarted gathers every task's results into
 * one bundle, logs them and broadcasts the end.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.SyncConstants.ProgressVisibility;
import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncFailureReason;
import com.garmin.android.lib.connectdevicesync.SyncStrategyFactory.StrategyType;
import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.ConnectDeviceSyncException;
import com.garmin.health.ConnectionEvent2;
import com.garmin.health.DeviceDetails;
import com.garmin.health.DeviceEventListener;
import com.garmin.health.DeviceManager2;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.DisconnectionEvent;
import com.garmin.health.GdiBroadcaster;
import com.garmin.health.Milestone;
import com.garmin.health.DeviceLog;
import com.garmin.health.SyncLog;
import com.garmin.health.ServerClient;
import com.garmin.health.SyncReportUploader;
import com.garmin.health.DeviceFileProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

/**
 * Runs a full device sync as an ordered chain of tasks: optional prefix tasks from the registered
 * DeviceFileProvider, then time sync, upload and download, then optional suffix tasks. Each task
 * reports progress through the observer callback, and the chain advances only when the current
 * task's complete action arrives.
 */
class FullSyncStrategy extends DeviceSyncStrategy implements DeviceEventListener {

    /**
     * Inactivity window for the watchdog armed in onSyncFailed; each observer update pushes the
     * deadline out by refreshing lastActivityTime.
     */
    private static final long FULL_SYNC_TIMEOUT_MS = 60 * 1000L;

    /**
     * Stored in operationIndex once the chain has run past its last task, so currentOperation
     * keeps returning null until onSyncFailed resets the index to 0.
     */
    private static final int END_OF_OPERATIONS = Integer.MAX_VALUE;

    /**
     * Registered in initialize; matching intents reach onSyncIntentReceived and are handed to the
     * upload task.
     */
    private final String[] fileReadyActions = {
            "com.garmin.android.lib.connectdevicesync.ACTION_FILE_READY"
    };

    private final String[] noActions = new String[]{};

    /**
     * Guards operationIndex. Java monitors are reentrant, so handleAction can call
     * currentOperation while it already holds this lock.
     */
    private final Object operationLock = new byte[0];
    /**
     * Guards syncStarted and lastActivityTime, which both the calling threads and the watchdog on
     * the handler thread read and write.
     */
    private final byte[] statusLock = new byte[0];
    private final SyncReportUploader syncAuditStore;
    /**
     * Time of the last task update in milliseconds; 0 means none is recorded, and the watchdog
     * treats that as already expired.
     */
    private long lastActivityTime = 0L;

    /**
     * Runs the watchdog, the log-upload check after a failed sync and the disconnect cleanup off
     * the caller's thread; it is quit in shutdown.
     */
    private final HandlerThread handlerThread;

    private final UploadSync fileTransferOperation;
    private final DeviceSyncDownload connectIqInstallOperation;
    /**
     * Unmodifiable run order built by mergeOperations: provider prefix tasks, then time sync,
     * upload and download, then provider suffix tasks.
     */
    private final List<AbstractSyncTask> operations;

    private Handler handler;
    /**
     * Position in operations of the task now running, or END_OF_OPERATIONS.
     */
    private int operationIndex;
    /**
     * True from onSyncFailed until finishSyncIfStarted runs, so the finish broadcast goes out at
     * most once per start.
     */
    private boolean syncStarted = false;

    FullSyncStrategy(final StrategyType strategyType, final DeviceProfile remoteDevice, final Context context, final DeviceSyncHandler2 syncCallback) {
        super(strategyType, remoteDevice, context, syncCallback);

        syncAuditStore = new SyncReportUploader(context);

        final DeviceTimeSync dateTimeSync = new DeviceTimeSync(context, syncCallback);
        fileTransferOperation = new UploadSync(context, syncCallback, syncCallback);
        connectIqInstallOperation = new DeviceSyncDownload(context, syncCallback, syncCallback);

        // mergeOperations places any provider tasks before and after these three and keeps the
        // three in this order.
        final List<AbstractSyncTask> baseSyncOperations = new ArrayList<>(3);
        baseSyncOperations.add(dateTimeSync);
        baseSyncOperations.add(fileTransferOperation);
        baseSyncOperations.add(connectIqInstallOperation);

        operations = mergeOperations(baseSyncOperations, context, syncCallback);

        // initialize walks the final merged list, so it must run after mergeOperations for every
        // task to get this strategy as observer.
        initialize();
        handlerThread = new HandlerThread("FullSyncStrategy_HandlerThread");
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onDeviceConnectingFailure(DeviceDetails deviceDetails) {
    }

    @Override
    public void onDeviceConnected(ConnectionEvent2 connectionEvent) {
        // Purposefully empty; not interested in connection events.
    }

    /**
     * Ends the current sync once. Under statusLock it drops everything queued on the handler,
     * including the watchdog, stamps the finish time, merges all task results, logs them and
     * clears the started flag. The broadcast itself is sent after the lock is released.
     * logSyncResult runs after the queue is cleared, so the log-upload job it may post is not
     * dropped. Nothing happens if no sync was started.
     */
    private void finishSyncIfStarted() {

        final Bundle syncExtras;

        synchronized (statusLock) {
            handler.removeCallbacksAndMessages(null);

            if (!syncStarted) {
                syncExtras = null;
            } else {
                setSyncFinishTime(System.currentTimeMillis());
                syncExtras = collectOperationResults();
                logSyncResult(syncExtras);
                logAnalytics(syncExtras);

                // The upload task's special-case error code is added after logging, so it reaches
                // the broadcast but not the logged summary.
                syncExtras.putInt(
                        "com.garmin.android.lib.connectdevicesync.extra.EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE",
                        fileTransferOperation.getSpecialCaseErrorCode()
                );

                syncStarted = false;
                lastActivityTime = 0L;
            }
        }

        if (syncExtras != null) {
            sendSyncFinishedBroadcast(syncExtras);
            logger.info("***** SYNC FINISHED!!! *****");
        }
    }

    /**
     * Returns the task at operationIndex. Once the index passes the end, it is latched to
     * END_OF_OPERATIONS. With 3 tasks, for example, index 3 becomes the sentinel and every later
     * call returns null, so handleAction stops advancing.
     */
    private AbstractSyncTask currentOperation() {

        synchronized (operationLock) {
            if (operationIndex == END_OF_OPERATIONS) {
                return null;
            } else if (operationIndex >= operations.size()) {
                operationIndex = END_OF_OPERATIONS;
                return null;
            } else {
                return operations.get(operationIndex);
            }
        }
    }

    /**
     * Hooks this strategy into each task as observer, into the global file-ready receiver and into
     * the device manager's callbacks; shutdown undoes each of these.
     */
    private void initialize() {
        logger.trace("initialize: begin");

        for (AbstractSyncTask handler : operations) {
            handler.addObserver(this);
        }

        registerGlobalReceiver(fileReadyActions);

        DeviceManager2.getInstance(getContext()).getDeviceManager().addCallback(this);

        logger.trace("initialize: end");
    }

    /**
     * True only if every task passes isOperationFinished; &= checks all tasks without stopping
     * early.
     */
    private boolean allOperationsSucceeded() {

        boolean succeeded = true;

        for (AbstractSyncTask operation : operations) {
            succeeded &= isOperationFinished(operation);
        }

        return succeeded;
    }

    /**
     * Closes the current sync, waits half a second and starts a new one through onSyncFinished
     * with request id "5009_Restart". handleAction uses this when the chain runs out of tasks
     * while some were not executed.
     */
    private void restartSync() {
        finishSyncIfStarted();

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            logger.error(e.getMessage(), e);
        }

        logger.info("Restarting Sync...");

        try {
            // An exception from starting again is only logged, not rethrown.
            this.onSyncFinished(-1L, ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND, "5009_Restart");
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Advances the task chain. Each task signals with two actions: its name means it is ready to
     * run, and its id means it completed. If the task has failed, or the strategy is finished, the
     * whole sync fails instead. Actions matching neither are ignored.
     */
    private void handleAction(final String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }

        final AbstractSyncTask operation = currentOperation();

        if (operation == null) {
            // Ignore intent received after all operations are marked complete.
            return;
        }

        if (action.equals(operation.getName())) {
            if (operation.isFailed() || isFinished()) {
                failSync();
            } else {
                operation.execute();
            }

        } else if (action.equals(operation.getId())) {
            if (operation.isFailed() || isFinished()) {
                failSync();

            } else {
                // A next task with a name is reset and runs later, when its name action arrives; a
                // task without a name runs right away.
                AbstractSyncTask nextOperation;

                synchronized (operationLock) {
                    ++operationIndex;
                    nextOperation = currentOperation();
                }

                // When no task remains and every task has executed, the sync is finished and
                // reported to the device proxy as success or failure; otherwise the sync restarts.
                if (nextOperation != null) {
                    if (nextOperation.getName() != null) {
                        nextOperation.reset();
                    } else {
                        nextOperation.execute();
                    }
                } else if (allOperationsComplete()) {
                    // finishSyncIfStarted runs before the milestone is sent, so results are
                    // broadcast first.
                    finishSyncIfStarted();

                    if (allOperationsSucceeded()) {
                        getGdiProxy().finishSync(getRemoteDeviceMacAddress(), Milestone.FINISHED_WITH_SUCCESS);
                    } else {
                        getGdiProxy().finishSync(getRemoteDeviceMacAddress(), Milestone.FINISHED_WITH_FAILURE);
                    }
                } else {
                    restartSync();
                }
            }
        }
    }

    /**
     * Builds a readable summary from the merged result bundle. Status values 0, 1 and 2 are
     * written as SUCCESSFUL, FAILED and NOT_STARTED, and any other value writes nothing.
     * trimReason cuts each reason to 100. It then appends the upload and download tasks' own
     * execution results and decides whether that log is uploaded and whether it is saved as an
     * audit record.
     */
    private void logSyncResult(Bundle syncResultExtras) {
        StringBuilder message = new StringBuilder()
                .append("******************** SYNC RESULT ********************")
                .append("\nUpload Status=");

        int uploadStatus = syncResultExtras.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS");

        switch (uploadStatus) {
            case 0:
                message.append("SUCCESSFUL");
                String successMessage = syncResultExtras.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_SUCCESS_REASON");
                successMessage = AbstractSyncTask.SyncMessage.messageForName(successMessage);
                successMessage = trimReason(successMessage, 100);
                if (!TextUtils.isEmpty(successMessage)) {
                    message.append(" (").append(successMessage).append(")");
                }
                break;

            case 1:
                message.append("FAILED");
                String failureMessage = syncResultExtras.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL");
                failureMessage = trimReason(failureMessage, 100);
                if (!TextUtils.isEmpty(failureMessage)) {
                    message.append(" (").append(failureMessage).append(")");
                }
                break;

            case 2:
                message.append("NOT_STARTED");
                break;

            default:
                break;
        }

        message.append("\nDownload Status=");

        int downloadStatus = syncResultExtras.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS");

        switch (downloadStatus) {
            case 0:
                // A successful download with a nonzero partial failure count is reported as
                // PARTIALLY_SUCCESSFUL; only the fully successful branch maps the reason through
                // SyncMessage.messageForName.
                int partialFailureCount = syncResultExtras.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_PARTIAL_FAILURE_COUNT", 0);
                if (partialFailureCount == 0) {
                    message.append("SUCCESSFUL");
                    String successMessage = syncResultExtras.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_SUCCESS_REASON");
                    successMessage = AbstractSyncTask.SyncMessage.messageForName(successMessage);
                    successMessage = trimReason(successMessage, 100);
                    if (!TextUtils.isEmpty(successMessage)) {
                        message.append(" (").append(successMessage).append(")");
                    }
                } else {
                    message.append("PARTIALLY_SUCCESSFUL");
                    String successMessage = syncResultExtras.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_SUCCESS_REASON");
                    successMessage = trimReason(successMessage, 100);
                    if (!TextUtils.isEmpty(successMessage)) {
                        message.append(" (").append(successMessage).append(")");
                    }
                }
                break;

            case 1:
                message.append("FAILED");
                String failureMessage = syncResultExtras.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_DETAIL");
                failureMessage = trimReason(failureMessage, 100);
                if (!TextUtils.isEmpty(failureMessage)) {
                    message.append(" (").append(failureMessage).append(")");
                }
                break;

            case 2:
                message.append("NOT_STARTED");
                break;

            default:
                break;
        }

        message.append("\nTime Sync Status=");

        int timeSyncStatus = syncResultExtras.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_STATUS");

        switch (timeSyncStatus) {
            case 0:
                message.append("SUCCESSFUL");
                break;

            case 1:
                message.append("FAILED");
                String failureMessage = syncResultExtras.getString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_DETAIL");
                failureMessage = trimReason(failureMessage, 100);

                if (!TextUtils.isEmpty(failureMessage)) {
                    message.append(" (").append(failureMessage).append(")");
                }
                break;

            case 2:
                message.append("NOT_STARTED");
                break;

            default:
                break;
        }

        // Any overall status other than 0 is shown as FAILED.
        int overallStatus = syncResultExtras.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS");

        message.append("\nOverall Sync Status=")
                .append(overallStatus == 0 ? "SUCCESSFUL" : "FAILED");

        String warning = syncResultExtras.getString("com.garmin.android.lib.connectdevicesync.EXTRA_EXECUTION_WARNING");
        if (!TextUtils.isEmpty(warning)) {
            message.append("\nWarning=").append(warning);
        }

        message.append("\nOrigin=").append(getSyncId());

        message.append("\n*****************************************************\n");

        logger.info(message.toString());

        String uploadResult = fileTransferOperation.getExecutionResult();
        String downloadResult = connectIqInstallOperation.getExecutionResult();
        StringBuilder completeResultBuilder = new StringBuilder();

        completeResultBuilder
                .append(message)
                .append(!TextUtils.isEmpty(uploadResult) ? uploadResult : "")
                .append("\n*****************************************************\n")
                .append(!TextUtils.isEmpty(downloadResult) ? downloadResult : "")
                .append("\n*****************************************************\n");

        final String logMessage = completeResultBuilder.toString();
        // The first task in run order supplies the device unit id and device info, and that may be
        // a provider prefix task rather than time sync.
        final AbstractSyncTask firstOperation = operations.get(0);

        // A FAILED upload, download or time sync triggers the log-upload check; time sync failures
        // count through hasUnexpectedResult.
        final boolean hasUploadFailure = uploadStatus == 1;
        final boolean hasDownloadFailure = downloadStatus == 1;
        final boolean hasUnexpectedResult = timeSyncStatus == 1;

        if (hasUploadFailure || hasDownloadFailure || hasUnexpectedResult) {

            // The logging-status check is posted to the handler thread rather than run here. The
            // shared SyncLog and DeviceLog are cleared only after it, while the logMessage string
            // was captured before.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Make a quick call to see if we should be uploading logs at all
                    boolean doesWanted = syncAuditStore.fetchLoggingStatus(firstOperation.getDeviceUnitId());
                    logger.debug("get response :" + doesWanted);

                    if (doesWanted) {
                        syncAuditStore.uploadLogMessage(firstOperation.getDeviceUnitId(), logMessage);

                    } else {
                        syncAuditStore.resetLogHeader();
                    }

                    SyncLog.getInstance().clear();
                    DeviceLog.getInstance().clear();
                }
            });
        } else {
            syncAuditStore.resetLogHeader();
            SyncLog.getInstance().clear();
            DeviceLog.getInstance().clear();
        }

        String deviceInfo = firstOperation.getDeviceInfo();
        if (TextUtils.isEmpty(deviceInfo)) {
            deviceInfo = firstOperation.getDeviceInfo();
        }

        // True only when progress is shown only for found files and both upload and download had
        // nothing to do; in that case no audit record is written.
        boolean hasDownloadOrUpload = SyncConstants.ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND.equals(getProgressVisibility())
                && fileTransferOperation.isNothingToDo()
                && connectIqInstallOperation.isNothingToDo();

        // The audit record also requires the data callback to be enabled.
        if (!hasDownloadOrUpload &&
                ServerClient.getDataCallback().isEnabled()) {
            logger.debug("Save the execution result in DeviceSyncAudit");
            DeviceSyncAuditDao.getInstance().insert(deviceInfo, completeResultBuilder.toString(), ServerClient.getAppVersionName());
        }
    }

    /**
     * True once every task reports executed, whatever its outcome; handleAction uses it to choose
     * between finishing and restarting.
     */
    private boolean allOperationsComplete() {

        boolean succeeded = true;

        for (AbstractSyncTask operation : operations) {
            succeeded &= operation.isExecuted();
        }

        return succeeded;
    }

    /**
     * Upload and download each add up to 50 percent, in proportion to the bytes moved; a task that
     * is not running adds 0. Example: with the upload running at 3 MB of 12 MB, 3 * 50 / 12 =
     * 12.5; an idle download adds 0, so the total is 12.5.
     */
    private float calculateTotalProgress() {

        // upload service progress == 50% Max | download service progress == 50% Max. Total == 100%.

        float uploadProgress = 0.0f;
        float downloadProgress = 0.0f;
        float totalProgress = 0.0f;

        // Upload Progress (0-50%)
        if (fileTransferOperation.isRunning()) {
            long currentUploadCumulativeFileSize = fileTransferOperation.getCumulativeFileSize();
            long currentUploadTotalFileSize = fileTransferOperation.getTotalFileSize();

            // Paranoia check
            if (currentUploadTotalFileSize == 0L) {
                // A zero total size counts as a complete half, which also avoids dividing by zero.
                uploadProgress = 50.0f;
            } else {
                uploadProgress = currentUploadCumulativeFileSize * 50.0f / currentUploadTotalFileSize;
            }

            // The cumulative size can exceed the total, so each half is capped at 50.
            uploadProgress = (uploadProgress > 50.0f) ? 50.0f : uploadProgress;

            logger.debug("calculateTotalProgressByFileSize: scaled uploadProgress(%)=" + uploadProgress +
                    ", cumulativeSize=" + currentUploadCumulativeFileSize +
                    ", totalSize=" + currentUploadTotalFileSize);
        }

        // Download Progress (0-50%)
        if (connectIqInstallOperation.isRunning()) {

            long currentDownloadCumulativeFileSize = connectIqInstallOperation.getCumulativeFileSize();
            long currentDownloadTotalFileSize = connectIqInstallOperation.getTotalFileSize();

            // Paranoia check
            if (currentDownloadTotalFileSize == 0L) {
                downloadProgress = 50.0f;
            } else {
                downloadProgress = currentDownloadCumulativeFileSize * 50.0f / currentDownloadTotalFileSize;
            }

            // Same cap for the download half, so the sum never exceeds 100.
            downloadProgress = (downloadProgress > 50.0f) ? 50.0f : downloadProgress;

            logger.debug("calculateTotalProgressByFileSize: scaled downloadProgress(%)=" + downloadProgress +
                    ", cumulativeSize=" + currentDownloadCumulativeFileSize +
                    ", totalSize=" + currentDownloadTotalFileSize);
        }

        totalProgress = uploadProgress + downloadProgress;

        logger.debug("calculateTotalProgressByFileSize: totalProgress(%)=" + totalProgress);

        return totalProgress;
    }

    /**
     * All tasks write into the same Bundle, one after another in run order.
     */
    private Bundle collectOperationResults() {
        Bundle bundle = new Bundle();

        for (AbstractSyncTask operation : operations) {
            operation.setArguments(bundle);
        }

        return bundle;
    }

    /**
     * Cancels every task not yet executed, finishes the sync and reports failure to the device
     * proxy. The milestone is sent even when no sync was started.
     */
    private void failSync() {
        for (AbstractSyncTask operation : operations) {
            if (!operation.isExecuted()) {
                operation.cancel();
            }
        }

        finishSyncIfStarted();
        getGdiProxy().finishSync(getRemoteDeviceMacAddress(), Milestone.FINISHED_WITH_FAILURE);
    }

    @Override
    protected Bundle getSyncExtras() {

        // Upload failure details take precedence: the download's details are used only when the
        // upload gives no failure code. The plain and overall failure keys receive the same
        // values.
        Bundle syncResultBundle = new Bundle(2);

        syncResultBundle.putBoolean("extra.sync.result.is.successful", allOperationsSucceeded());
        syncResultBundle.putLong("extra.sync.result.finish.time", getSyncFinishTime());

        if ((fileTransferOperation.hasState() || fileTransferOperation.isCancelled()) && fileTransferOperation.getFailureCode() != null) {
            syncResultBundle.putInt("extra.sync.result.failure.code", fileTransferOperation.getFailureCode().getFailureCode());
            syncResultBundle.putString("extra.sync.result.failure.message", fileTransferOperation.getFailureCode().getValue());

            syncResultBundle.putInt("extra.sync.result.overall.failure.code", fileTransferOperation.getFailureCode().getFailureCode());
            syncResultBundle.putString("extra.sync.result.overall.failure.message", fileTransferOperation.getFailureCode().getValue());

        } else if ((connectIqInstallOperation.hasState() || connectIqInstallOperation.isCancelled()) && connectIqInstallOperation.getFailureCode() != null) {
            syncResultBundle.putInt("extra.sync.result.failure.code", connectIqInstallOperation.getFailureCode().getFailureCode());
            syncResultBundle.putString("extra.sync.result.failure.message", connectIqInstallOperation.getFailureCode().getValue());

            syncResultBundle.putInt("extra.sync.result.overall.failure.code", connectIqInstallOperation.getFailureCode().getFailureCode());
            syncResultBundle.putString("extra.sync.result.overall.failure.message", connectIqInstallOperation.getFailureCode().getValue());
        }

        final ConnectDeviceSyncException warning = fileTransferOperation.getExecutionWarning();

        if (warning != null && warning.failure != null) {
            syncResultBundle.putString("extra.sync.result.executing.warning", warning.failure.name());
        }

        // Download failure details are added whenever its failure state reports a failure,
        // independent of the failure code above; the status code is the failure enum's ordinal.
        if (!connectIqInstallOperation.getFailureState().hasNoFailure()) {
            syncResultBundle.putInt("extra.sync.result.connect.iq.install.status.code", connectIqInstallOperation.getFailureState().getFailure().ordinal());
            syncResultBundle.putString("extra.sync.result.connect.iq.install.status.message", connectIqInstallOperation.getFailureState().getFailure().name());
            syncResultBundle.putString("extra.sync.result.failed.app.message.url", connectIqInstallOperation.getFailureState().getMessageUrl());
            syncResultBundle.putString("extra.sync.result.failed.app.message.name", connectIqInstallOperation.getFailureState().getMessageName());
        }

        return syncResultBundle;
    }

    @Override
    public DeviceSyncTransferProgress getTransferProgress() {

        // Builds a progress snapshot from the upload and download tasks' counters, with the same
        // combined percentage that sendTransferProgress broadcasts.
        DeviceSyncTransferProgress transferProgress = new DeviceSyncTransferProgress();

        transferProgress.setValue(getRemoteDeviceId());
        transferProgress.setLabel(getRemoteDeviceName());
        transferProgress.setUploadCumulativeFileSize(fileTransferOperation.getCumulativeFileSize());
        transferProgress.setUploadTotalFileSize(fileTransferOperation.getTotalFileSize());
        transferProgress.setUploadCumulativeFileCount(fileTransferOperation.getCumulativeFileCount());
        transferProgress.setUploadTotalFileCount(fileTransferOperation.getTotalFileCount());
        transferProgress.setDownloadCumulativeFileSize(connectIqInstallOperation.getCumulativeFileSize());
        transferProgress.setDownloadTotalFileSize(connectIqInstallOperation.getTotalFileSize());
        transferProgress.setDownloadCumulativeFileCount(connectIqInstallOperation.getCumulativeFileCount());
        transferProgress.setDownloadTotalFileCount(connectIqInstallOperation.getTotalFileCount());
        transferProgress.setProcessingSoftwareUpdate(connectIqInstallOperation.isSoftwareUpdateActive());
        transferProgress.setTotalProgressByFileSize(calculateTotalProgress());
        transferProgress.setProgressVisibility(getProgressVisibility());

        return transferProgress;
    }

    @Override
    public long getDownloadBitmask() {
        // Falls back to the base class while the download task is not yet assigned, which can only
        // be before the constructor reaches it.
        if (connectIqInstallOperation == null) {
            return super.getDownloadBitmask();
        }

        return connectIqInstallOperation.getDownloadBitMask();
    }

    @Override
    public boolean isReadyToSync() {

        // Returns true when a sync has started or any task reports it is in progress. The watchdog
        // and the disconnect handler use it to decide whether there is a sync to fail. The task
        // loop runs outside statusLock.
        boolean isInProgress = false;
        boolean isOperationRunning = false;

        for (AbstractSyncTask operation : operations) {
            isOperationRunning |= operation.isInProgress();
        }

        synchronized (statusLock) {
            isInProgress = syncStarted || isOperationRunning;
        }

        if (isInProgress) {
            logger.debug("isSyncInProgress: YES! syncStartBroadcasted=" + syncStarted + "; isOperationRunning=" +
                    isOperationRunning);
        }

        return isInProgress;
    }

    @Override
    protected void shutdown() {
        // Drops queued handler jobs and quits the thread first, then unregisters the receiver and
        // callbacks and detaches and prepares each task. Any Throwable is logged and swallowed, so
        // cleanup that fails partway ends without an error reaching the caller.
        try {
            logger.trace("terminate: begin");
            handler.removeCallbacksAndMessages(null);
            handlerThread.quit();
            super.shutdown();

            unregisterGlobalReceiver();

            DeviceManager2.getInstance(getContext()).getDeviceManager().removeCallback(this);
            for (AbstractSyncTask handler : operations) {
                handler.deleteObserver(this);
                handler.prepare();
            }

            logger.trace("terminate: end");

        } catch (final Throwable e) {
            logger.warn("terminate: failure", e);
        }
    }

    @Override
    protected void setProgressVisibility(ProgressVisibility progressVisibility) {
        // The download task keeps its own copy of the visibility setting, so the new value is
        // pushed there too.
        super.setProgressVisibility(progressVisibility);
        connectIqInstallOperation.setProgressVisibility(progressVisibility);
    }

    /**
     * Builds the run order. With no provider registered, or when it returns null lists, only the
     * three base tasks run.
     */
    private List<AbstractSyncTask> mergeOperations(final List<AbstractSyncTask> baseSyncOperations,
                                                   final Context context,
                                                   final DeviceSyncHandler2 syncCallback) {
        final List<AbstractSyncTask> prefixOperations;
        final List<AbstractSyncTask> suffixOperations;

        final DeviceFileProvider extensionPoint = ServerClient.getListener();
        if (extensionPoint != null) {
            prefixOperations = extensionPoint.getSyncTasks(context, syncCallback);
            suffixOperations = extensionPoint.getBackgroundSyncTasks(context, syncCallback);
        } else {
            prefixOperations = null;
            suffixOperations = null;
        }

        final List<AbstractSyncTask> mergedList = new ArrayList<>();

        if (prefixOperations != null) {
            mergedList.addAll(prefixOperations);
        }
        mergedList.addAll(baseSyncOperations);
        if (suffixOperations != null) {
            mergedList.addAll(suffixOperations);
        }

        // Unmodifiable, so the list that operationIndex points into cannot change during a sync.
        return Collections.unmodifiableList(mergedList);
    }

    /**
     * Starts a sync in the default update mode by handing over to onSyncFailed with "Normal".
     */
    @Override
    public void onSyncFinished(final long downloadBitMask, final ProgressVisibility progressVisibility,
                               String requestId) {
        onSyncFailed(downloadBitMask, progressVisibility, requestId, "Normal");
    }

    /**
     * Starts a sync. It records visibility, request id and an unset finish time, marks the sync
     * started, broadcasts the start and arms the watchdog. It then points every task at the device
     * profile and starts the first task the same way handleAction starts the next one.
     */
    @Override
    public void onSyncFailed(final long downloadBitMask, final ProgressVisibility progressVisibility,
                             String requestId, String updateMode) {

        logger.info("***** SYNC STARTED!!! *****");
        logger.info("ProgressVisibility=" + progressVisibility + ", supplied downloadBitMask=" + downloadBitMask);

        setProgressVisibility(progressVisibility);
        setSyncId(requestId);
        setSyncFinishTime(-1L);

        synchronized (statusLock) {
            syncStarted = true;
            this.lastActivityTime = System.currentTimeMillis();
        }

        sendSyncStartedBroadcast();

        // Watchdog. If an update came within the last 60 seconds, it checks again 60 seconds
        // later; otherwise a sync still in progress is failed. Example: with the sync started at 0
        // s and the last update at 50 s, the check at 60 s sees 50 + 60 = 110 > 60 and
        // reschedules. At 120 s, 110 is not after 120, so the sync fails. Once the sync is no
        // longer started, the loop stops.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (statusLock) {
                    if (!FullSyncStrategy.this.syncStarted) {
                        return;
                    }

                    final long lastActivityTime = FullSyncStrategy.this.lastActivityTime;
                    if (lastActivityTime > 0 && lastActivityTime + FULL_SYNC_TIMEOUT_MS > System.currentTimeMillis()) {
                        handler.postDelayed(this, FULL_SYNC_TIMEOUT_MS);
                        return;
                    }
                }

                if (isReadyToSync()) {
                    logger.error("Sync has been inactive for over 60 seconds. Clearing stuck sync.");
                    failSync();
                }
            }
        }, FULL_SYNC_TIMEOUT_MS);

        syncAuditStore.flushLogs();

        // The index resets before tasks are configured, so a restart runs the chain again from the
        // first task.
        synchronized (operationLock) {
            operationIndex = 0;
        }

        for (AbstractSyncTask operation : operations) {
            if (operation instanceof DeviceSyncDownload) {
                // The download task gets the bitmask and an update mode. "Normal" is replaced by
                // the model from the data callback, and any other mode is used as given.
                final String defaultMode = ServerClient.getDataCallback().getModel();
                final String resolvedMode = (TextUtils.equals(updateMode, "Normal")) ? defaultMode : updateMode;
                ((DeviceSyncDownload) operation).configure(
                        getDeviceProfile(),
                        downloadBitMask,
                        resolvedMode
                );
            } else {
                operation.setProfile(getDeviceProfile());
            }
        }

        final AbstractSyncTask currentOperation = currentOperation();

        if (currentOperation != null) {
            if (currentOperation.getName() != null) {
                currentOperation.reset();
            } else {
                currentOperation.execute();
            }
        }
    }

    @Override
    protected void onSyncIntentReceived(Intent intent) {

        // Only file-ready intents are handled, and they go straight to the upload task without
        // touching the chain index.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        if ("com.garmin.android.lib.connectdevicesync.ACTION_FILE_READY".equals(intent.getAction())) {
            fileTransferOperation.handleReceivedIntent(intent);
        }
    }

    @Override
    public void onDeviceDisconnected(final DisconnectionEvent event) {
        // Ignores disconnects of other devices. For this device, a running sync is ended on the
        // handler thread: each task processes the disconnect, the results are broadcast and the
        // strategy shuts down. With no sync running, it just shuts down.
        if (!getRemoteDeviceMacAddress().equals(event.getDeviceProfile().getMacAddress())) {
            return;
        }

        if (isReadyToSync()) {
            logger.warn("Device disconnected while sync in progress. Fail sync and then cleanup");

            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AbstractSyncTask operation : operations) {
                        operation.processRemoteDisconnect();
                    }

                    finishSyncIfStarted();
                    shutdown();
                }
            });
        } else {
            logger.debug("Device disconnected while sync isn't running. Cleanup strategy");
            shutdown();
        }
    }

    @Override
    public void onObservableUpdate(final Observable observable, final Object data) {

        // Receives every task's updates as intents. After the strategy is finished, any update
        // fails the sync. Otherwise it refreshes the watchdog's activity time, relays processing
        // start and end events, throttles transfer-progress broadcasts and passes every other
        // action to handleAction.
        if (observable == null || data == null || !(data instanceof Intent) ||
                TextUtils.isEmpty(((Intent) data).getAction())) {
            return;
        }

        final Intent dataIntent = (Intent) data;
        final String action = dataIntent.getAction();

        if (action == null) {
            return;
        }

        if (isFinished()) {
            logger.warn("Received update after terminate");
            failSync();
            return;
        }

        synchronized (statusLock) {
            lastActivityTime = System.currentTimeMillis();
        }

        switch (action) {
            case "com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_FINISHED":
            case "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_STARTED":
            case "com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_STARTED":
            case "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_FINISHED":
                // The broadcast is open when global sync is allowed; otherwise it requires a
                // permission.
                if (DeviceSyncManager.getInstance().isGlobalSyncAllowed()) {
                    GdiBroadcaster.broadcastGlobal(dataIntent.getAction(), dataIntent.getExtras(), getSyncTag(), getContext());
                } else {
                    GdiBroadcaster.broadcastGlobalWithPermission(dataIntent.getAction(), dataIntent.getExtras(), getSyncTag(), getContext());
                }
                break;

            case "com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_DEVICE_TRANSFER_PROGRESS":
                if (isThrottleElapsed()) {
                    sendTransferProgress(false);

                } else {
                    logger.debug("Skipped transfer progress broadcast (too soon): " + dataIntent);
                }
                break;

            // Download progress also reports whether a software update is being processed; upload
            // progress always passes false.
            case "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_DEVICE_TRANSFER_PROGRESS":
                if (isThrottleElapsed()) {
                    sendTransferProgress(connectIqInstallOperation.isSoftwareUpdateActive());

                } else {
                    logger.debug("Skipped transfer progress broadcast (too soon): " + dataIntent);
                }
                break;

            default:
                handleAction(action);
                break;
        }
    }

    /**
     * Broadcasts the device identity, the combined percentage and the visibility. The software
     * update flag is added only when true, so otherwise receivers find it absent.
     */
    private void sendTransferProgress(boolean isProcessingSoftwareUpdate) {
        Bundle transferProgressExtras = new Bundle();

        final long remoteDeviceUnitId = getRemoteDeviceId();

        transferProgressExtras.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", remoteDeviceUnitId);
        transferProgressExtras.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getRemoteDeviceMacAddress());
        transferProgressExtras.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getRemoteDeviceName());

        transferProgressExtras.putFloat("com.garmin.android.lib.connectdevicesync.EXTRA_TOTAL_PROGRESS_BY_FILE_SIZE", calculateTotalProgress());
        transferProgressExtras.putString("com.garmin.android.lib.connectdevicesync.EXTRA_PROGRESS_VISIBILITY", getProgressVisibility().name());

        if (isProcessingSoftwareUpdate) {
            transferProgressExtras.putBoolean("com.garmin.android.lib.connectdevicesync.EXTRA_PROCESSING_SOFTWARE_UPDATE", isProcessingSoftwareUpdate);
        }

        if (DeviceSyncManager.getInstance().isGlobalSyncAllowed()) {
            GdiBroadcaster.broadcastGlobal("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_TRANSFER_PROGRESS",
                    transferProgressExtras, getSyncTag(), getContext());
        } else {
            GdiBroadcaster.broadcastGlobalWithPermission("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_TRANSFER_PROGRESS",
                    transferProgressExtras, getSyncTag(), getContext());
        }
    }

    /**
     * A task counts as successfully finished only when it has state or was cancelled and is either
     * successful or had nothing to do; every other case returns false.
     */
    private boolean isOperationFinished(AbstractSyncTask operation) {
        if ((operation.hasState() || operation.isCancelled())) {
            if (operation.isSuccessful() || operation.isNothingToDo()) {
                return true;
            } else if (operation.isFailed()) {
                return false;
            }
        }

        return false;
    }

    @Override
    public DeviceSyncResult getSyncResult() {

        // Success uses the same rule as allOperationsSucceeded. The failure reason comes from the
        // first task in run order that has state or was cancelled and gives a non-null failure
        // code. The warning comes from the upload task.
        DeviceSyncResult syncResult = new DeviceSyncResult();

        syncResult.setSuccessful(allOperationsSucceeded());
        syncResult.setFinishTime(getSyncFinishTime());

        SyncFailureReason failureCause = null;

        for (AbstractSyncTask operation : operations) {

            if ((operation.hasState() || operation.isCancelled()) && failureCause == null) {
                failureCause = operation.getFailureCode();
            }

            if (operation instanceof UploadSync) {
                final ConnectDeviceSyncException warning = ((UploadSync) operation).getExecutionWarning();

                if (warning != null && warning.failure != null) {
                    syncResult.setExecutionWarning(warning.failure.name());
                }
            }
        }

        if (failureCause != null) {
            syncResult.setFailureReason(failureCause);
            syncResult.setFailureName(failureCause.name());
        }

        return syncResult;
    }
}
