/*
 * Runs a device time sync as a sync strategy. The start entry point, onSyncFailed (which
 * onSyncFinished also calls), marks the sync started, sends the start broadcast, arms an
 * inactivity watchdog on a private handler thread and executes a DeviceTimeSync operation. Updates
 * from that operation arrive in onObservableUpdate, which refreshes the activity time and, on the
 * executed action, finishes the sync and reports the outcome to the GDI proxy. Normal completion,
 * the watchdog and a device disconnect all go through finishSync, which does its finishing work
 * once per started sync. syncStarted and lastActivityMillis are shared with the handler thread
 * under lock, and shutdown quits that thread.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.DeviceDetails;
import com.garmin.health.DeviceEventListener;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.ConnectionEvent2;
import com.garmin.health.DisconnectionEvent;
import com.garmin.health.DeviceManager2;
import com.garmin.health.Milestone;
import com.garmin.health.ServerClient;
import com.garmin.health.AnalyticEventListener;

import java.util.Observable;

/**
 * Device Sync strategy for DeviceTimeSync
 */
public class TimeSyncStrategy extends DeviceSyncStrategy implements DeviceEventListener {

    /**
     * Inactivity window for the watchdog. A sync is failed only once this long has passed with no
     * observable update, not once this long has passed since the start.
     */
    private static final long SYNC_TIMEOUT_MS = 60 * 1000; // 60 secs

    private final AbstractSyncTask syncOperation;
    /**
     * Time of the latest start or observable update, or 0 when no sync is running; the watchdog
     * treats 0 as already expired.
     */
    private long lastActivityMillis = 0;
    /**
     * Monitor guarding syncStarted and lastActivityMillis, which both the caller's thread and the
     * watchdog on the handler thread read and write.
     */
    private final byte[] lock = new byte[0];
    /**
     * True from the start request until finishSync runs; it makes finishSync run only once and
     * makes later watchdog runs exit early.
     */
    private boolean syncStarted = false;
    private final HandlerThread handlerThread = new HandlerThread("TimeSyncStrategy_HandlerThread");
    /**
     * Bound to handlerThread's looper, so the watchdog runs off the caller's thread.
     */
    private Handler handler;

    /**
     * Constructor
     *
     * @param strategyType DeviceSyncStrategy type
     * @param profile  {@link DeviceProfile}
     * @param context  application {@link Context}
     * @param gdiProxy {@link DeviceSyncHandler2}
     */
    TimeSyncStrategy(SyncStrategyFactory.StrategyType strategyType,
            DeviceProfile profile,
            Context context,
            DeviceSyncHandler2 gdiProxy) {
        super(strategyType, profile, context, gdiProxy);

        // The strategy observes its own operation so that onObservableUpdate receives the
        // operation's intents.
        syncOperation = new DeviceTimeSync(context, gdiProxy);
        syncOperation.addObserver(this);

        // Registers for device events so that onDeviceDisconnected can end a running sync;
        // shutdown removes this callback.
        DeviceManager2.getInstance(getContext())
                .getDeviceManager()
                .addCallback(this);

        // The thread must be started before its looper is taken for the handler.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public DeviceSyncTransferProgress getTransferProgress() {
        // No transfer progress for Time Sync
        return null;
    }

    /**
     * Used by the watchdog: it cancels the operation, ends the sync locally and then reports
     * failure to the GDI proxy.
     */
    private void failSync() {
        syncOperation.cancel();
        finishSync();
        getGdiProxy().finishSync(getRemoteDeviceMacAddress(), Milestone.FINISHED_WITH_FAILURE);
    }

    private void finishSync() {
        Bundle extras = null;
        synchronized (lock) {
            // Removes any pending watchdog, so a finished sync is never failed later.
            handler.removeCallbacksAndMessages(null);
            // Only the first call after a start builds extras; a second call, such as a disconnect
            // after completion, only clears callbacks.
            if (syncStarted) {
                setSyncFinishTime(System.currentTimeMillis());
                extras = new Bundle();
                syncOperation.setArguments(extras);
                logAnalytics(extras);
                syncStarted = false;
                lastActivityMillis = 0;
            }
        }
        // The finished broadcast is sent outside the lock, using the extras captured inside it.
        if (extras != null) {
            sendSyncFinishedBroadcast(extras);
            logger.info("***** TIME SYNC FINISHED!!! *****");
        }
    }

    @Override
    protected void logAnalytics(Bundle extras) {
        final AnalyticEventListener analyticsListener = ServerClient.getUiHandler();
        // Nothing is sent unless ServerClient is initialized, a UI listener exists and extras were
        // given.
        if (ServerClient.isInitialized()) {
            if (analyticsListener != null && extras != null) {
                // The failure code depends only on whether the sync manager reports sync support,
                // not on this sync's outcome.
                String overallFailureReason = DeviceSyncManager.getInstance().isSyncSupported()
                        ? SyncConstants.SyncFailureReason.SYNC_NOT_ENABLED.name()
                        : SyncConstants.SyncFailureReason.SYNC_STATUS_CHECK_FAILED.name();
                extras.putString("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_FAILURE_CODE", overallFailureReason);

                final SyncConstants.ProgressVisibility progressVisibility = getProgressVisibility();
                // 2 when the progress UI may be shown, 1 otherwise
                final int analyticsUi =
                        (progressVisibility.getValueByte() == SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS.getValueByte()
                                || progressVisibility.getValueByte() == SyncConstants.ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND.getValueByte())
                                ? 2 : 1;

                final AnalyticEvent analyticsEvent = new AnalyticEvent(analyticsUi, getDownloadBitmask());
                // Device details are attached only when a profile is present; otherwise the event
                // carries just the UI value and download bitmask.
                if (getDeviceProfile() != null) {
                    analyticsEvent.setDeviceInfo(getRemoteDeviceId(), getDeviceProfile().getDeviceName(), getDeviceProfile().getSoftwareVersion2(), getDeviceProfile().getProductNumber());
                }
                analyticsListener.onAnalyticEventSent(analyticsEvent, extras);
            }
        }
    }

    @Override
    protected Bundle getSyncExtras() {
        // The finish time is -1 while a sync runs, because the start path sets it, and the real
        // time once finishSync has run.
        final Bundle bundle = new Bundle(2);
        bundle.putBoolean("extra.sync.result.is.successful", syncOperation.isSuccessful());
        bundle.putLong("extra.sync.result.finish.time", getSyncFinishTime());
        return bundle;
    }

    /**
     * Returns true while a sync is running, meaning the start flag is set or the operation reports
     * itself in progress; the watchdog and disconnect handler use it in that sense.
     */
    @Override
    public boolean isReadyToSync() {
        final boolean isSyncInProgress;
        synchronized (lock) {
            isSyncInProgress = syncStarted || syncOperation.isInProgress();
        }
        if (isSyncInProgress) {
            logger.debug("isSyncInProgress: YES! " +
                    "syncStartBroadcasted=" + syncStarted + "; isOperationRunning=" + syncOperation.isInProgress());
        }
        return isSyncInProgress;
    }

    @Override
    protected void shutdown() {
        // Pending watchdogs are removed before the thread quits, so none is left queued.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
        super.shutdown();
        DeviceManager2.getInstance(getContext())
                .getDeviceManager()
                .removeCallback(this);

        // The operation is prepared again after the listeners are removed.
        syncOperation.prepare();
    }

    @Override
    public DeviceSyncResult getSyncResult() {
        // No Result detail data for Time Sync
        return null;
    }

    /**
     * A finish request goes down the same start path as a failure request, with "Normal" as the
     * update mode.
     */
    @Override
    protected void onSyncFinished(long downloadBitMask, SyncConstants.ProgressVisibility progressVisibility, String syncRequestOrigin) {
        onSyncFailed(downloadBitMask, progressVisibility, syncRequestOrigin, "Normal");
    }

    @Override
    protected void onSyncFailed(long downloadBitMask, SyncConstants.ProgressVisibility progressVisibility,
                                String syncRequestOrigin, String softwareUpdateMode) {
        logger.info("***** TIME SYNC STARTED!!! *****");
        logger.info("ProgressVisibility=" + progressVisibility + ", supplied downloadBitMask=" + downloadBitMask);
        setProgressVisibility(progressVisibility);
        setSyncId(syncRequestOrigin);
        // -1 marks "not finished yet" in getSyncExtras until finishSync sets the real time.
        setSyncFinishTime(-1);

        // The start flag and activity time are set before the broadcast and the watchdog, so that
        // the first watchdog run sees a live sync.
        synchronized (lock) {
            syncStarted = true;
            lastActivityMillis = System.currentTimeMillis();
        }
        sendSyncStartedBroadcast();
        // For example, starting at t=0 with an update at 30 s: the run at 60 s sees 30+60 > 60 and
        // reposts itself. The run at 120 s sees 90 <= 120, and if a sync is still running it calls
        // failSync.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (!syncStarted) {
                        return;
                    }
                    if (lastActivityMillis > 0 && lastActivityMillis + SYNC_TIMEOUT_MS > System.currentTimeMillis()) {
                        handler.postDelayed(this, SYNC_TIMEOUT_MS);
                        return;
                    }
                }
                // Checked outside the lock because isReadyToSync takes the lock itself.
                if (isReadyToSync()) {
                    logger.error("Sync has been inactive for over " + SYNC_TIMEOUT_MS / 1000 + " seconds. Clearing stuck sync.");
                    failSync();
                }
            }
        }, SYNC_TIMEOUT_MS);
        // The profile is set before execute so that the operation works on the current device.
        syncOperation.setProfile(getDeviceProfile());
        syncOperation.execute();
    }

    @Override
    protected void onObservableUpdate(Observable observable, Object data) {
        if (observable == null || !(data instanceof Intent)) {
            return;
        }
        Intent intent = (Intent) data;
        // isEmpty also rejects a null action; any intent with an action counts as activity for the
        // watchdog.
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        synchronized (lock) {
            lastActivityMillis = System.currentTimeMillis();
        }
        switch (action) {
            case "com.garmin.android.lib.sync.DeviceSyncTime.action.ACTION_EXECUTED":
                // The sync is finished locally before the proxy is told the result, which depends
                // on the operation's own success flag.
                finishSync();
                if (syncOperation.isSuccessful()) {
                    getGdiProxy().finishSync(getRemoteDeviceMacAddress(), Milestone.FINISHED_WITH_SUCCESS);
                } else {
                    getGdiProxy().finishSync(getRemoteDeviceMacAddress(), Milestone.FINISHED_WITH_FAILURE);
                }
                break;
        }
    }

    @Override
    public void onDeviceConnectingFailure(DeviceDetails details) {
    }

    @Override
    protected void onSyncIntentReceived(Intent intent) {
        // Do nothing
    }

    @Override
    public void onDeviceConnected(ConnectionEvent2 details) {
        // Do nothing
    }

    @Override
    public void onDeviceDisconnected(DisconnectionEvent details) {
        // Disconnects of other devices are ignored by comparing MAC addresses.
        if (!getRemoteDeviceMacAddress().equals(details.getDeviceProfile().getMacAddress())) {
            return;
        }

        // A running sync is first told of the remote disconnect and then finished. Either way the
        // strategy shuts down, so it is not used after its device disconnects.
        if (isReadyToSync()) {
            logger.warn("Device disconnected while sync in progress. Fail sync and then cleanup");
            syncOperation.processRemoteDisconnect();
            finishSync();
        } else {
            logger.debug("Device disconnected while sync isn't running. Cleanup strategy");
        }
        shutdown();
    }
}
