/*
 * Runs one sync as an upload of files handed in through setFileData. The constructor wires a
 * DeferredFileSyncSource into an UploadSync and registers this object both as an observer of that
 * uploader and as a device event callback. onSyncFinished starts a run: it records the origin,
 * broadcasts the start and resets the uploader. The uploader then reports through
 * onObservableUpdate: a prepared intent leads to execute, and an executed intent tells the device
 * the outcome and reports the result. notifySyncFinished builds the result bundle, logs it, audits
 * it and broadcasts it. The syncInProgress flag makes sure the executed path and the disconnect
 * path report a run only once.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.ConnectionEvent2;
import com.garmin.health.DeviceDetails;
import com.garmin.health.DeviceEventListener;
import com.garmin.health.DeviceManager2;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.DisconnectionEvent;
import com.garmin.health.Milestone;
import com.garmin.health.ServerClient;

import java.util.Observable;

/**
 * Sync strategy that uploads the files supplied through a {@link DeferredFileSyncSource} and
 * reports the result once the upload has been executed or the device disconnects.
 */
class DeviceSyncStrategy2 extends DeviceSyncStrategy implements DeviceEventListener {

    private final DeferredFileSyncSource deferredFileSource;
    private final UploadSync uploader;

    private final String[] emptyFileNames = new String[0];

    /**
     * Set by onSyncFinished and cleared by notifySyncFinished. While it is false,
     * notifySyncFinished does nothing.
     */
    private boolean syncInProgress = false;

    DeviceSyncStrategy2(SyncStrategyFactory.StrategyType strategyType, DeviceProfile aDeviceProfile,
                        Context context, DeviceSyncHandler2 gdiProxy) {
        super(strategyType, aDeviceProfile, context, gdiProxy);
        deferredFileSource = new DeferredFileSyncSource(aDeviceProfile, gdiProxy);
        uploader = new UploadSync(context, deferredFileSource, gdiProxy);
        // Registration happens here so that the uploader's prepared and executed intents reach
        // onObservableUpdate from the first sync onwards.
        registerForEvents();
    }

    /**
     * True only when the uploader has state and either moved everything or had nothing to move. An
     * upload that never started counts as unsuccessful.
     */
    private boolean wasUploadSuccessful() {
        if (uploader.hasState()) {
            // ok - if everything got transferred or there was nothing to be transferred
            if (uploader.isSuccessful() || uploader.isNothingToDo()) {
                return true;
            }
            uploader.isExecuted();
        }
        return false;
    }

    private void logSyncResult(Bundle aSyncResults) {
        StringBuilder sb = new StringBuilder();
        sb.append("******************** SYNC RESULT ********************\n");

        sb.append("Upload Status=");
        // The codes are the ones buildResultBundle writes: 0 is success, 1 is failure, 2 is not
        // started.
        switch (aSyncResults.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS")) {
            case 0: // success
                sb.append("SUCCESSFUL");
                // The success reason is stored as an enum constant name, for example
                // NO_ITEM_TO_PROCESS, and is turned back into a message here before it is trimmed
                // to 100 characters.
                String successMessage = AbstractSyncTask.SyncMessage.messageForName(
                        aSyncResults.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_SUCCESS_REASON"));
                String successMessageValue = trimReason(successMessage, 100);
                if (!TextUtils.isEmpty(successMessageValue)) {
                    sb.append(" (").append(successMessageValue).append(")");
                }
                break;

            case 1: // failure
                sb.append("FAILED");
                String failureMessage = aSyncResults.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL");
                String failureMessageValue = trimReason(failureMessage, 100);
                if (!TextUtils.isEmpty(failureMessageValue)) {
                    sb.append(" (").append(failureMessageValue).append(")");
                }
                break;

            case 2: // not started
                sb.append("NOT_STARTED");
                break;

            default: // unknown
                // nothing to add
                break;
        }

        sb.append("\nOverall Sync Status=");
        // Only 0 is shown as SUCCESSFUL; every other value is shown as FAILED.
        sb.append(aSyncResults.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS") == 0 ? "SUCCESSFUL" : "FAILED");

        sb.append("\nOrigin=").append(getSyncId());
        sb.append("\n*****************************************************\n");

        // log the statistics...
        logger.info(sb.toString());

        // upload statistics...
        String uploadStatistics = uploader.getExecutionResult();
        // The new builder starts with the summary text just logged, so the audit record holds that
        // summary followed by the upload statistics.
        sb = new StringBuilder().append(sb);
        if (!TextUtils.isEmpty(uploadStatistics)) {
            sb.append(uploadStatistics);
        }
        sb.append("\n*****************************************************\n");

        // Overall Statistics
        String auditId = uploader.getDeviceInfo();
        if (TextUtils.isEmpty(auditId)) {
            auditId = uploader.getDeviceInfo();
        }

        // An audit record is stored only when a data callback is registered and it has auditing
        // enabled. The record is keyed by the uploader's device info.
        if (ServerClient.getDataCallback() != null && ServerClient.getDataCallback().isAuditEnabled()) {
            logger.debug("Save the execution result in DeviceSyncAudit");
            DeviceSyncAuditDao.getInstance().insert(auditId, sb.toString(), ServerClient.getAppVersionName());
        }
    }

    /**
     * Gives a percentage of bytes uploaded. For example, 512 of 2048 bytes gives 25.0. A total of
     * 0 counts as complete and gives 100. A cumulative size larger than the total is clamped to
     * 100. Before the uploader has state the result is 0.
     */
    private float calculateUploadProgress() {
        float progress = 0.0f;

        if (uploader.hasState()) {
            long cumulativeSize = uploader.getCumulativeFileSize();
            long totalSize = uploader.getTotalFileSize();
            progress = (totalSize == 0) ? 100.0f : (100.0f * cumulativeSize / totalSize);
            if (progress > 100.0f) {
                progress = 100.0f;
            }
            logger.debug("uploadProgress(%)=" + progress + ", cumulativeSize=" + cumulativeSize +
                    ", totalSize=" + totalSize);
        }

        return progress;
    }

    /**
     * Chooses among four outcomes: success, nothing to do, failure after execute, and failure
     * before execute. An uploader without state keeps the defaults, which mean upload not started
     * and overall failure.
     */
    private Bundle buildResultBundle() {
        Bundle overallResult = new Bundle();

        int overallStatus = 1; // assume failure until we know otherwise...
        // 2 means not started, and it stays that way unless the uploader has state.
        int uploadStatus = 2;
        SyncConstants.SyncFailureReason failedReason = null;

        if (uploader.hasState()) { // if started
            // Success and nothing-to-do both give 0 for upload and overall status. Only
            // nothing-to-do adds a success reason, which logSyncResult later shows.
            if (uploader.isSuccessful()) {
                uploadStatus = 0;
                overallStatus = 0;
            } else if (uploader.isNothingToDo()) {
                uploadStatus = 0;
                overallStatus = 0;
                overallResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_SUCCESS_REASON",
                        AbstractSyncTask.SyncMessage.NO_ITEM_TO_PROCESS.name());
            }
            // so, the upload was not successful; if it at least managed to be put into play,
            // the result is worthy of perusal...
            else if (uploader.isExecuted()) {
                // overallStatus stays 1 here. This is the only branch that sets failedReason, so
                // only an executed failure gets an overall failure code.
                uploadStatus = 1;
                overallResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE", uploader.getFailureType());
                overallResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL", uploader.getFailureDetail());
                overallResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TRACE", uploader.getFailureTrace());
                failedReason = uploader.getFailureCode();
            }
            // in this case, the upload failed before it could be executed
            else {
                // A failure before execute is marked with ERROR_PRIOR_TO_EXECUTE in place of the
                // uploader's failure type, and no failure code is recorded.
                uploadStatus = 1;
                overallResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE",
                        AbstractSyncTask.SyncMessage.ERROR_PRIOR_TO_EXECUTE.name());
                overallResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL", uploader.getFailureDetail());
                overallResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TRACE", uploader.getFailureTrace());
            }
        } else {
            // an upload that never started is reported as an overall failure
            overallStatus = 1;
        }

        overallResult.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", uploadStatus);
        overallResult.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS", overallStatus);

        if (failedReason != null) {
            overallResult.putString("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_FAILURE_CODE",
                    failedReason.name());
        }

        return overallResult;
    }

    private void notifySyncFinished() {
        // the following guard prevents multiple invocations of this method relating to the
        // finishing of the same sync operation
        if (!syncInProgress) {
            return;
        }

        // The finish time is stamped before the bundle is built and logged, so getSyncExtras and
        // getSyncResult called after the broadcast see this time and not -1.
        setSyncFinishTime(System.currentTimeMillis());

        Bundle overallResult = buildResultBundle();

        logSyncResult(overallResult);
        logAnalytics(overallResult);

        // for special case responses it would be useful to know what the special response code was
        overallResult.putInt("com.garmin.android.lib.connectdevicesync.extra.EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE",
                uploader.getSpecialCaseErrorCode());

        // The flag is cleared only after the broadcast, so a second call made before this point
        // would still get through the guard.
        sendSyncFinishedBroadcast(overallResult);

        syncInProgress = false;

        logger.info("***** SYNC FINISHED!!! *****");
    }

    /**
     * Each registration made here is undone in shutdown.
     */
    private void registerForEvents() {
        logger.trace("initialize: begin");
        uploader.addObserver(this);
        DeviceManager2.getInstance(getContext()).getDeviceManager().addCallback(this);
        logger.trace("initialize: end");
    }

    @Override
    protected Bundle getSyncExtras() {
        // The capacity of 2 is only a starting size; the bundle grows when the four failure
        // entries are added.
        Bundle extras = new Bundle(2);
        extras.putBoolean("extra.sync.result.is.successful", wasUploadSuccessful());
        extras.putLong("extra.sync.result.finish.time", getSyncFinishTime());

        // The same failure code and message are written under both the plain keys and the overall
        // keys. Nothing is added when the uploader has no state or no failure code.
        if (uploader.hasState() && uploader.getFailureCode() != null) {
            extras.putInt("extra.sync.result.failure.code", uploader.getFailureCode().getFailureCode());
            extras.putString("extra.sync.result.failure.message", uploader.getFailureCode().getValue());
            extras.putInt("extra.sync.result.overall.failure.code", uploader.getFailureCode().getFailureCode());
            extras.putString("extra.sync.result.overall.failure.message", uploader.getFailureCode().getValue());
        }

        return extras;
    }

    @Override
    public DeviceSyncTransferProgress getTransferProgress() {
        DeviceSyncTransferProgress syncTransferProgress = new DeviceSyncTransferProgress();

        syncTransferProgress.setValue(getRemoteDeviceId());
        syncTransferProgress.setLabel(getRemoteDeviceName());

        // The uploader's total and cumulative sizes go to the matching setters.
        syncTransferProgress.setUploadTotalFileSize(uploader.getTotalFileSize());
        syncTransferProgress.setUploadCumulativeFileSize(uploader.getCumulativeFileSize());
        syncTransferProgress.setUploadCumulativeFileCount(uploader.getCumulativeFileCount());
        syncTransferProgress.setUploadTotalFileCount(uploader.getTotalFileCount());
        // This is the byte-based percentage from calculateUploadProgress: 0 before the upload has
        // state, and 100 when the total size is 0.
        syncTransferProgress.setTotalProgressByFileSize(calculateUploadProgress());
        syncTransferProgress.setProgressVisibility(getProgressVisibility());

        return syncTransferProgress;
    }

    /**
     * @return true if this class is ready to perform a sync operation.
     */
    @Override
    public boolean isReadyToSync() {
        return uploader.isInProgress();
    }

    @Override
    protected void shutdown() {
        logger.trace("terminate: begin");
        super.shutdown();
        unregisterGlobalReceiver();
        DeviceManager2.getInstance(getContext()).getDeviceManager().removeCallback(this);
        uploader.deleteObserver(this);
        uploader.prepare();
        logger.trace("terminate: end");
    }

    /**
     * Replaces the files, types and subtypes that deferredFileSource serves to the uploader built
     * around it. If any of the arrays is null, the earlier set is kept.
     */
    void setFileData(String directoryPath, String[] fileNames, byte[] fileDataTypes, byte[] fileDataSubTypes) throws Exception {
        deferredFileSource.setFileData(directoryPath, fileNames, fileDataTypes, fileDataSubTypes);
    }

    @Override
    public void onSyncFailed(long syncBitMask, SyncConstants.ProgressVisibility progressVisibility, String origin, String aSoftwareUpdateMode) {
        // A failed-sync notification starts the same upload run as onSyncFinished. The software
        // update mode is not used.
        onSyncFinished(syncBitMask, progressVisibility, origin);
    }

    /**
     * Manage a sync request
     *
     * @param options the supplied download bit mask
     * @param progressVisibility for enabling UI progress
     * @param origin the originator of the operation request, i.e. device or host
     */
    @Override
    public void onSyncFinished(long options, SyncConstants.ProgressVisibility progressVisibility, String origin) {
        logger.info("***** SYNC STARTED!!! *****");
        logger.debug("ProgressVisibility=" + progressVisibility + ", supplied downloadBitMask=" + options);

        setProgressVisibility(progressVisibility);
        setSyncId(origin);
        // -1 marks the run as unfinished until notifySyncFinished stamps the real time.
        setSyncFinishTime(-1);

        // Set before the start broadcast and before the uploader reset, so that an executed intent
        // or a disconnect that follows is reported once by notifySyncFinished.
        syncInProgress = true;

        // announce that the sync has started
        sendSyncStartedBroadcast();

        // The profile is given to the uploader before reset, so the reset uses the current device.
        uploader.setProfile(getDeviceProfile());
        uploader.reset();
    }

    /**
     * Connection events play no part in this strategy; only disconnection ends a run.
     */
    @Override public void onDeviceConnectingFailure(DeviceDetails device) { }
    @Override public void onDeviceConnected(ConnectionEvent2 connectionDetails) { }

    @Override
    public void onDeviceDisconnected(DisconnectionEvent disconnectionDetails) {
        logger.warn("onDeviceDisconnected");
        // The uploader records the disconnect first, so the result bundle built next reflects it.
        // After reporting, shutdown detaches this instance from further events. The report is made
        // only if a sync was in progress.
        uploader.processRemoteDisconnect();

        // if a device disconnection occurs, let's end the sync immediately
        // so as to avoid useless failed attempts at sending disconnected
        // commands etc to the device...
        notifySyncFinished();

        shutdown();
    }

    @Override
    protected void onSyncIntentReceived(Intent anIntent) {
    }

    @Override
    public void onObservableUpdate(Observable aSyncTask, final Object anIntent) {
        // Any argument that is not an Intent is ignored; the instanceof test alone is already
        // false for null.
        if (anIntent == null || !(anIntent instanceof Intent)) {
            return;
        }

        String action = ((Intent) anIntent).getAction();

        // prepared -> execute
        if ("com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_PREPARED".equals(action)) {
            // The uploader announces prepared and waits; execution starts only from this call.
            uploader.execute();
        }
        // executed -> we're done
        else if ("com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_EXECUTED".equals(action)) {
            // tell the device that we're done here
            if (wasUploadSuccessful()) {
                // The milestone sent to the device follows wasUploadSuccessful, so a run with
                // nothing to upload is also sent as FINISHED_WITH_SUCCESS.
                getGdiProxy().finishSync(getRemoteDeviceMacAddress(), Milestone.FINISHED_WITH_SUCCESS);
            }
            else {
                getGdiProxy().finishSync(getRemoteDeviceMacAddress(), Milestone.FINISHED_WITH_FAILURE);
            }

            notifySyncFinished();
        }
    }

    @Override
    public DeviceSyncResult getSyncResult() {
        DeviceSyncResult deviceSyncResult = new DeviceSyncResult();
        deviceSyncResult.setSuccessful(wasUploadSuccessful());
        deviceSyncResult.setFinishTime(getSyncFinishTime());

        // The failure reason is read only when the uploader has state. Otherwise the result
        // carries just the success flag and the finish time.
        SyncConstants.SyncFailureReason failureReason = uploader.hasState() ? uploader.getFailureCode() : null;
        if (failureReason != null) {
            deviceSyncResult.setFailureReason(failureReason);
            deviceSyncResult.setFailureName(failureReason.name());
        }

        return deviceSyncResult;
    }
}
