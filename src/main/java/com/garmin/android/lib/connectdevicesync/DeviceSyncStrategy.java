/*
 * Base class for device sync strategies. It holds the device profile, the proxy, the progress
 * visibility and the finish time, and it announces the start and finish of a sync as local and
 * global broadcasts. Observer notifications and matching broadcast intents are handed to a thread
 * pool by execute(), which runs the subclass hooks onObservableUpdate() and onSyncIntentReceived()
 * off the caller's thread. logAnalytics() turns a result bundle into an AnalyticEvent with one
 * step each for upload, download and time sync. shutdown() stops the pool and marks the strategy
 * finished; after that, work still passed to execute() runs on a new thread.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.AnalyticEventListener;
import com.garmin.health.GdiBroadcaster;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.LogTags;
import com.garmin.health.LogManager;
import com.garmin.health.ServerClient;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;

/**
 * As an Observer, each update() call is moved to a worker thread, so the object that sends the
 * notification is never blocked by onObservableUpdate().
 */
public abstract class DeviceSyncStrategy implements Observer {
    private static final boolean DEBUG_ENABLED = true;

    protected static final int MAX_PROGRESS = 100;
    /**
     * Shortest gap in milliseconds between two true results of isThrottleElapsed().
     */
    private static final int THROTTLE_INTERVAL_MS = 500;
    /**
     * Core and maximum thread counts for the executor below; threads above the core count stop
     * after one idle minute.
     */
    private static final int MIN_THREADS = 5;
    private static final int MAX_THREADS = 10;
    private static final String TAG = "AbstractDeviceSyncStrategy";

    /**
     * Bundle keys that describe a sync result, grouped here so senders and readers use the same
     * strings.
     */
    public static class ResultExtras {
        public static final String EXTRA_IS_SUCCESSFUL = "extra.sync.result.is.successful";
        public static final String EXTRA_FINISH_TIME = "extra.sync.result.finish.time";

        public static final String EXTRA_FAILURE_CODE = "extra.sync.result.failure.code";
        public static final String EXTRA_FAILURE_MESSAGE = "extra.sync.result.failure.message";

        public static final String EXTRA_OVERALL_FAILURE_CODE = "extra.sync.result.overall.failure.code";
        public static final String EXTRA_OVERALL_FAILURE_MESSAGE = "extra.sync.result.overall.failure.message";

        public static final String EXTRA_EXECUTING_WARNING = "extra.sync.result.executing.warning";

        public static final String EXTRA_CONNECT_IQ_INSTALL_STATUS_CODE = "extra.sync.result.connect.iq.install.status.code";
        public static final String EXTRA_CONNECT_IQ_INSTALL_STATUS_MESSAGE = "extra.sync.result.connect.iq.install.status.message";

        public static final String EXTRA_FAILED_APP_MESSAGE_URL = "extra.sync.result.failed.app.message.url";
        public static final String EXTRA_FAILED_APP_MESSAGE_NAME = "extra.sync.result.failed.app.message.name";
    }

    /**
     * Status strings that subclasses can use to label the outcome of a sync or of one of its
     * steps.
     */
    protected final class ResultStatus {
        protected static final String STATUS_SUCCESSFUL = "SUCCESSFUL";
        protected static final String STATUS_PARTIALLY_SUCCESSFUL = "PARTIALLY_SUCCESSFUL";
        protected static final String STATUS_FAILED = "FAILED";
        protected static final String STATUS_NOT_STARTED = "NOT_STARTED";
        protected static final String STATUS_SYNC_FAILED = "SYNC FAILED";
    }

    /**
     * Set only by shutdown(); it is atomic so isFinished() reads the latest value from any thread.
     */
    private final AtomicBoolean finished = new AtomicBoolean();

    /**
     * Never holds null, because setProgressVisibility() replaces null with ALWAYS_SHOW_PROGRESS.
     */
    private SyncConstants.ProgressVisibility progressVisibility = SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS;
    private String syncId = null;

    private final Context context;
    private DeviceProfile deviceProfile;
    private DeviceSyncHandler2 gdiProxy;
    private final SyncStrategyFactory.StrategyType strategyType;

    private GlobalSyncReceiver globalReceiver = null;
    private SyncActionReceiver localReceiver = null;

    private final String strategyName;
    protected final Logger logger;

    /**
     * Starts at -1, so the first isThrottleElapsed() call sees a gap far above 500 ms and returns
     * true.
     */
    private long lastThrottleTime = -1;
    /**
     * Stays -1 until a subclass calls setSyncFinishTime(); sendSyncFinishedBroadcast() sends
     * whatever value is stored.
     */
    private long syncFinishTime = -1;

    /**
     * A SynchronousQueue holds no waiting tasks, so a submit is only accepted when a thread can
     * take it at once. When all ten threads are busy the pool throws RejectedExecutionException,
     * and execute() catches it.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(MIN_THREADS,
            MAX_THREADS, 1, TimeUnit.MINUTES, new SynchronousQueue<>());

    protected DeviceSyncStrategy(SyncStrategyFactory.StrategyType strategyType, DeviceProfile deviceProfile,
                                 Context context, DeviceSyncHandler2 gdiProxy) {
        this.strategyType = strategyType;
        this.deviceProfile = deviceProfile;
        this.context = context;
        this.gdiProxy = gdiProxy;
        // The chosen name appears in the log tag from getSyncTag(); any type other than the two
        // listed gets the generic name.
        switch (strategyType) {
            case FULL_SYNC:
                strategyName = "FullSyncStrategy";
                break;
            case DEFERRED_FILE_UPLOAD_SYNC:
                strategyName = "DeferredFileSyncStrategy";
                break;
            default:
                strategyName = "DeviceSyncStrategy";
        }
        // This must come after strategyName and deviceProfile are set, because getSyncTag() reads
        // both. The tag is fixed here, so a later setDeviceProfile() does not change the logger's
        // tag.
        logger = LogManager.getLogger(getSyncTag());
    }

    /**
     * Gives a name to the fallback threads made in execute(): the class's simple name plus the
     * current time in hex, for example "SYNC_FullSyncStrategy_ff" when the clock reads 255 ms.
     */
    private String generateSyncId() {
        return "SYNC_" + this.getClass().getSimpleName() + "_" + Long.toHexString(System.currentTimeMillis());
    }

    public abstract DeviceSyncResult getSyncResult();

    protected abstract Bundle getSyncExtras();

    public abstract DeviceSyncTransferProgress getTransferProgress();

    /**
     * Returns 0 unless a subclass overrides it; the value goes into the started broadcast and into
     * each AnalyticEvent.
     */
    public long getDownloadBitmask(){
        return 0L;
    }

    public abstract boolean isReadyToSync();

    protected abstract void onSyncFinished(long finishTime, SyncConstants.ProgressVisibility progressVisibility,
                                           String progressVisibilityName);

    protected abstract void onSyncFailed(long finishTime, SyncConstants.ProgressVisibility progressVisibility,
                                         String progressVisibilityName, String failureCode);

    protected abstract void onObservableUpdate(Observable o, Object arg);

    protected abstract void onSyncIntentReceived(Intent intent);

    /**
     * The started broadcast always goes out locally. It is then sent globally, either to any
     * receiver or only to receivers with the permission, depending on whether DeviceSyncManager
     * allows global sync.
     */
    protected void sendSyncStartedBroadcast() {
        final Bundle bundle = new Bundle();
        bundle.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getRemoteDeviceId());
        bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getRemoteDeviceMacAddress());
        bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getRemoteDeviceName());
        bundle.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_BITMASK", getDownloadBitmask());
        if ( getProgressVisibility() != null )
            bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_PROGRESS_VISIBILITY", getProgressVisibility().name());

        GdiBroadcaster.broadcastLocalWithBundle("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED", bundle, getSyncTag(), getContext());
        if (DeviceSyncManager.getInstance().isGlobalSyncAllowed()) {
            GdiBroadcaster.broadcastGlobal("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED", bundle, getSyncTag(), getContext());
        } else {
            GdiBroadcaster.broadcastGlobalWithPermission("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED", bundle, getSyncTag(), getContext());
        }
    }

    /**
     * Does nothing unless ServerClient is initialized, a UI handler exists and the bundle is not
     * null. The listener is called three times: once right after the event is built, once after
     * the three steps are recorded, and once at the end.
     */
    protected void logAnalytics(Bundle bundle){
        final AnalyticEventListener analyticsUi = ServerClient.getUiHandler();
        if (ServerClient.isInitialized() && analyticsUi != null && bundle != null){
            boolean alwaysShowProgress;
            boolean showProgressOnlyWhenNewDataFound;
            // A missing overall failure code reads as an empty string. That string is passed to
            // parseOrDefault() with DEFAULT as the fallback, and it is also used as the suffix of
            // each step code.
            String overallFailureCode = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_FAILURE_CODE", "");
            String errorCode = SyncConstants.SyncFailureReason.getErrorTag(
                    SyncConstants.SyncFailureReason.parseOrDefault(overallFailureCode, SyncConstants.SyncFailureReason.DEFAULT));
            SyncConstants.ProgressVisibility progressVisibility = getProgressVisibility();
            // Both flags are found by comparing value bytes. With INVISIBLE visibility both are
            // false, so the appearance becomes 1.
            alwaysShowProgress = progressVisibility.getValueByte() == SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS.getValueByte();
            showProgressOnlyWhenNewDataFound = progressVisibility.getValueByte() == SyncConstants.ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND.getValueByte();
            // 2 for a sync shown in the UI, 1 for an invisible sync
            int syncAppearance = alwaysShowProgress || showProgressOnlyWhenNewDataFound ? 2 : 1;
            AnalyticEvent event = new AnalyticEvent(syncAppearance, getDownloadBitmask());
            if (getDeviceProfile() != null){
                event.setDeviceInfo(getRemoteDeviceId(),
                        getDeviceProfile().getDeviceName(),
                        getDeviceProfile().getSoftwareVersion2(),
                        getDeviceProfile().getProductNumber());
            }

            analyticsUi.onAnalyticEventRecorded(event, bundle);

            // Status 1 carries failure details, status 2 means the step did not start
            int uploadStatus = bundle.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS");
            // A missing status key reads as 0, and so does any value other than 1 or 2; in those
            // cases no upload step is recorded. With status 1 and overall code "X", the step code
            // is "SYNC UPLOAD_X".
            switch (uploadStatus){
                case 1:
                    String uploadFailureType = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE");
                    String uploadFailureDetail = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL");
                    String exceptionTrace = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TRACE");
                    // If the step failed before running and the proxy says the device is no longer
                    // syncing, the failure type is changed to a disconnect. The changed type is
                    // not passed to recordStep below.
                    if (AbstractSyncTask.SyncMessage.ERROR_PRIOR_TO_EXECUTE.name().equals(uploadFailureType)
                            && !gdiProxy.isSyncing(getRemoteDeviceMacAddress())) {
                        uploadFailureType = AbstractSyncTask.SyncMessage.REMOTE_DEVICE_DISCONNECTED.name();
                    }
                    String overallUploadFailureCode = "SYNC UPLOAD_" + overallFailureCode;
                    event.recordStep(errorCode, overallUploadFailureCode, uploadFailureDetail, exceptionTrace);
                    break;
                case 2:
                    String overallUploadNotStartedFailureCode = "SYNC UPLOAD_" + overallFailureCode;
                    event.recordStep(errorCode, overallUploadNotStartedFailureCode, "NOT_STARTED", "NOT_STARTED");
                    break;
            }
            // Same handling as the upload step, with the prefix "SYNC DOWNLOAD_".
            int downloadStatus = bundle.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS");
            switch (downloadStatus){
                case 1:
                    String downloadFailureType = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TYPE");
                    String downloadFailureDetail = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_DETAIL");
                    String exceptionTrace = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TRACE");
                    if (AbstractSyncTask.SyncMessage.ERROR_PRIOR_TO_EXECUTE.name().equals(downloadFailureType)
                            && !gdiProxy.isSyncing(getRemoteDeviceMacAddress())) {
                        downloadFailureType = AbstractSyncTask.SyncMessage.REMOTE_DEVICE_DISCONNECTED.name();
                    }
                    String overallDownloadFailureCode = "SYNC DOWNLOAD_" + overallFailureCode;
                    event.recordStep(errorCode, overallDownloadFailureCode, downloadFailureDetail, exceptionTrace);
                    break;
                case 2:
                    String overallDownloadNotStartedFailureCode = "SYNC DOWNLOAD_" + overallFailureCode;
                    event.recordStep(errorCode, overallDownloadNotStartedFailureCode, "NOT_STARTED", "NOT_STARTED");
                    break;
            }
            // Same handling with the prefix "SYNC TIME_", but without the check that turns a
            // failure into a disconnect.
            int timeSyncStatus = bundle.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_STATUS");
            switch (timeSyncStatus){
                case 1:
                    String timeSyncFailureType = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_TYPE");
                    String timeSyncFailureDetail = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_DETAIL");
                    String timeSyncExceptionTrace = bundle.getString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_TRACE");
                    String overallTimeSyncFailureCode = "SYNC TIME_" + overallFailureCode;
                    event.recordStep(errorCode, overallTimeSyncFailureCode, timeSyncFailureDetail, timeSyncExceptionTrace);
                    break;
                case 2:
                    String overallTimeSyncNotStartedFailureCode = "SYNC TIME_" + overallFailureCode;
                    event.recordStep(errorCode, overallTimeSyncNotStartedFailureCode, "NOT_STARTED", "NOT_STARTED");
                    break;
            }

            analyticsUi.onAnalyticEventWithBundle(event, bundle);

            logger.debug("Analytic event:" + event.getSyncType() + " " + event.getAction() +
                    " [" + event.getType() + "] [" + event.getDetail() + "] [" + event.getTrace() + "]");

            analyticsUi.onAnalyticEvent(event);
        }
    }

    protected DeviceSyncHandler2 getGdiProxy() {
        return gdiProxy;
    }

    /**
     * Falls back to ALWAYS_SHOW_PROGRESS, so callers never get null.
     */
    public SyncConstants.ProgressVisibility getProgressVisibility() {
        if (progressVisibility == null) {
            return SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS;
        }
        return progressVisibility;
    }

    /**
     * With no profile this gives the string form of the id, which is "-1".
     */
    protected String getRemoteDeviceName() {
        return getDeviceProfile() != null ? getDeviceProfile().getDeviceName() : String.valueOf(getRemoteDeviceId());
    }

    /**
     * Returns -1 when no profile is set; that value also appears in the log tag and in broadcasts.
     */
    protected long getRemoteDeviceId() {
        return getDeviceProfile() != null ? getDeviceProfile().getUnitId()
                : -1;
    }

    protected String getRemoteDeviceMacAddress() {
        return (getDeviceProfile() != null) ? getDeviceProfile().getMacAddress() : null;
    }

    protected DeviceProfile getDeviceProfile() {
        return deviceProfile;
    }

    protected SyncStrategyFactory.StrategyType getStrategyType() {
        return strategyType;
    }

    protected long getSyncFinishTime() {
        return syncFinishTime;
    }

    protected String getSyncId() {
        return syncId;
    }

    protected String getSyncTag() {
        return LogTags.buildTagWithId("SYNC#", strategyName, getRemoteDeviceId());
    }

    public boolean isFinished() {
        return finished.get();
    }

    /**
     * Returns true at most once per 500 ms, and moves the timestamp only when it returns true. For
     * example, calls at 1000, 1300 and 1500 ms return true, false and true.
     */
    protected boolean isThrottleElapsed() {
        boolean elapsed = false;
        long timeMs = System.currentTimeMillis();
        if (timeMs - lastThrottleTime >= THROTTLE_INTERVAL_MS) {
            lastThrottleTime = timeMs;
            elapsed = true;
        }
        return elapsed;
    }

    /**
     * Tasks already running on the executor still finish. Later calls to execute() see the pool is
     * shut down and start a new thread instead.
     */
    protected void shutdown() {
        executor.shutdown();
        finished.set(true);
    }

    @Override
    public void update(final Observable observable, final Object arg) {
        Runnable runnable = (Runnable) () -> onObservableUpdate(observable, arg);
        execute(runnable);
    }

    /**
     * Any error from unregisterReceiver(), for example when the receiver is no longer registered,
     * is logged and not thrown. The field is cleared only after a successful unregister.
     */
    protected void unregisterGlobalReceiver() {
        try {
            if (globalReceiver != null) {
                getContext().unregisterReceiver(globalReceiver);
                globalReceiver = null;
            }
        } catch (Exception ex) {
            logger.error("Unregister global broadcast receiver error: ", ex);
        }
    }

    /**
     * Copies the extras first, so the caller's bundle is not changed when the device fields and
     * finish time are added. It is sent to the same local and global targets as the started
     * broadcast.
     */
    protected void sendSyncFinishedBroadcast(Bundle extras) {
        Bundle bundle = new Bundle(extras);
        bundle.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getRemoteDeviceId());
        bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getRemoteDeviceMacAddress());
        bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getRemoteDeviceName());
        if (getProgressVisibility() != null){
            bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_PROGRESS_VISIBILITY", getProgressVisibility().name());
        }
        bundle.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_DEVICE_SYNC_FINISH_TIME", getSyncFinishTime());

        GdiBroadcaster.broadcastLocalWithBundle("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED", bundle, getSyncTag(), getContext());
        if ( DeviceSyncManager.getInstance().isGlobalSyncAllowed() )
            GdiBroadcaster.broadcastGlobal("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED", bundle, getSyncTag(), getContext());
        else
            GdiBroadcaster.broadcastGlobalWithPermission("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED", bundle, getSyncTag(), getContext());
    }

    /**
     * Returns "" for null or empty input, and returns the text unchanged if it fits within maxlen.
     * Otherwise it keeps the "Reason=" tail when that tail starts after index 0. For example, with
     * maxlen 20 and "Reason=" at index 25 of 40 characters, the tail is 15 characters long, so the
     * first 5 characters are kept and "... " plus the tail is added. The output can be longer than
     * maxlen by the added dots.
     */
    protected String trimReason(String reasonUntrimmed, int maxlen) {
        String reason = "";

        if (!TextUtils.isEmpty(reasonUntrimmed)) {
            String trimmed = reasonUntrimmed;
            if (trimmed.length() > maxlen) {
                String trailer = "";
                int startTrailer = trimmed.indexOf("Reason=");
                if (startTrailer > 0) {
                    // If the tail is longer than maxlen, the computed leader length is negative
                    // and substring() throws. The catch then falls back to a plain cut at maxlen.
                    try {
                        trailer = trimmed.substring(startTrailer);
                        String leader = trimmed.substring(0, maxlen - trailer.length());
                        trimmed = leader + "... " + trailer;
                    } catch (Throwable ignored) {
                        trimmed = trimmed.substring(0, maxlen) + "...";
                    }
                } else {
                    trimmed = trimmed.substring(0, maxlen) + "...";
                }
            }
            reason = trimmed;
        }
        return reason;
    }

    protected Context getContext() {
        return context;
    }

    void setDeviceProfile(DeviceProfile remoteDeviceProfile) {
        this.deviceProfile = remoteDeviceProfile;
    }

    void setGdiProxy(DeviceSyncHandler2 gdiProxy) {
        this.gdiProxy = gdiProxy;
    }

    /**
     * A null argument is stored as ALWAYS_SHOW_PROGRESS, which keeps the field non-null.
     */
    protected void setProgressVisibility(SyncConstants.ProgressVisibility progressVisibility) {
        this.progressVisibility = progressVisibility != null
                ? progressVisibility
                : SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS;
    }

    protected void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    protected void setSyncFinishTime(long syncFinishTime) {
        this.syncFinishTime = syncFinishTime;
    }

    /**
     * A task goes to the pool only when the pool is not shut down and not every thread is busy.
     * The busy check and the submit can still race, and a rejected submit is caught. In either
     * case the task runs on a new thread named by generateSyncId().
     */
    protected void execute(Runnable command) {
        try {
            if (!executor.isShutdown() && executor.getActiveCount() != executor.getMaximumPoolSize()) {
                executor.submit(command);
                return;
            }
        } catch (RejectedExecutionException re) {
            // falls back to a dedicated thread below
        }
        Thread thread = new Thread(command, generateSyncId());
        thread.start();
    }

    /**
     * A null array registers nothing. The receiver is not exported and only accepts senders that
     * hold the receive permission from GdiBroadcaster. Each matching intent reaches
     * onSyncIntentReceived() on a worker thread.
     */
    protected void registerGlobalReceiver(String[] filteredActions) {
        if (filteredActions != null) {
            IntentFilter filter = new IntentFilter();
            for (String action : filteredActions) {
                filter.addAction(action);
            }
            globalReceiver = new GlobalSyncReceiver();
            getContext().registerReceiver(
                    globalReceiver,
                    filter,
                    GdiBroadcaster.getReceivePermission(getContext()),
                    null,
                    Context.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * The device's MAC address is taken from the profile extra if there is one, otherwise from the
     * string extra. The intent is acted on only if that address matches this strategy's device,
     * ignoring case. If no address is found, or this strategy has no profile, the intent is
     * ignored.
     */
    private final class SyncActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String macAddress;
            DeviceProfile remoteDeviceProfile = intent.getParcelableExtra("com.garmin.android.lib.connectdevicesync.EXTRA_SYNC_DEVICE_PROFILE");
            if (remoteDeviceProfile != null) {
                macAddress = remoteDeviceProfile.getMacAddress();
            } else {
                macAddress = intent.getStringExtra(
                        "com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS");
            }
            if (macAddress != null && macAddress.equalsIgnoreCase(getRemoteDeviceMacAddress())) {
                Runnable runnable = () -> onSyncIntentReceived(intent);
                execute(runnable);
            }
        }
    }

    /**
     * Receiver used by registerGlobalReceiver(). It uses the same MAC matching as
     * SyncActionReceiver, so intents for other devices are dropped before any work is started.
     */
    private final class GlobalSyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String macAddress;
            DeviceProfile remoteDeviceProfile = intent.getParcelableExtra("com.garmin.android.lib.connectdevicesync.EXTRA_SYNC_DEVICE_PROFILE");
            if (remoteDeviceProfile != null) {
                macAddress = remoteDeviceProfile.getMacAddress();
            } else {
                macAddress = intent.getStringExtra(
                        "com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS");
            }
            if (macAddress != null && macAddress.equalsIgnoreCase(getRemoteDeviceMacAddress())) {
                Runnable runnable = () -> onSyncIntentReceived(intent);
                execute(runnable);
            }
        }
    }
}
