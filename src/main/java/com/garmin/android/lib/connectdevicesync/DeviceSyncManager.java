package com.garmin.android.lib.connectdevicesync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.SyncConstants.ProgressVisibility;
import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncDeniedReason;
import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.SensorRegistry;
import com.garmin.health.ConnectionEvent2;
import com.garmin.health.DeviceCapabilityHandler;
import com.garmin.health.EntryHeader;
import com.garmin.health.DeviceDetails;
import com.garmin.health.DeviceEventListener;
import com.garmin.health.DeviceInfo;
import com.garmin.health.NotificationVisibility;
import com.garmin.health.DisconnectionEvent;
import com.garmin.health.FileTransferManager2;
import com.garmin.health.GdiBroadcaster;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.LogTags;
import com.garmin.health.LogManager;
import com.garmin.health.NetworkUtils;
import com.garmin.health.SyncMessageManager;
import com.garmin.health.ServerClient;
import com.garmin.health.SyncService;
import com.garmin.health.UploadManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;

/**
 * Manages device syncs.
 */
public class DeviceSyncManager implements DeviceCapabilityHandler, DeviceEventListener {

    /**
     * Initial number of threads in the thread pool.
     */
    private static final int CORE_POOL_SIZE = 5;

    /**
     * Max threads in the thread pool.
     */
    private static final int MAX_POOL_SIZE = 10;

    /**
     * The log tag.
     */
    private static final String LOG_TAG = "SYNC#DeviceSyncManager";

    /**
     * The Logger object.
     */
    private static final Logger logger = LogManager.getLogger(LOG_TAG);

    private static DeviceSyncManager instance;

    private final SyncStrategyFactory strategyManager;
    
    /**
     * The thread pool executor service for executing external requests.
     */
    private final ThreadPoolExecutor executor;

    private static final byte[] gdiProxyLock = new byte[0];

    /**
     * The GDI proxy to use.
     */
    private DeviceSyncHandler2 gdiProxy = null;

    /**
     * Whether the manager is enabled.
     */
    private boolean enabled = true;

    private static final byte[] instanceLock = new byte[0];

    /**
     * Whether sync transfers are allowed globally to all apps.
     */
   private static AtomicBoolean globalSyncAllowed = new AtomicBoolean(true);

    /**
     * Private constructor.
     * <p/>
     * Use {@link #getInstance()} to get an instance of the DeviceSyncManager.
     */
    private DeviceSyncManager() {
        strategyManager = SyncStrategyFactory.getInstance();
        // A SynchronousQueue hands each task straight to a thread and never buffers it. The pool
        // therefore grows from 5 core threads to at most 10, and idle threads above the core count
        // are released after one minute. When all 10 are busy, submit would throw, which is why
        // submitTask checks the active count first.
        executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                1,
                TimeUnit.MINUTES,
                new SynchronousQueue<Runnable>());
    }

    /**
     * The checks run in a fixed order, and only the first failure is reported. Not initialized,
     * token, connected, handshake, app-handled is the sequence. The uninitialized case only logs
     * and broadcasts nothing, because getDataCallback() is not usable yet. Every later case
     * broadcasts a denial reason. gdiProxy must be non-null, and it is dereferenced only once
     * targetProfile is known to be non-null.
     */
    private boolean validateSyncRequest(final DeviceSyncHandler2 gdiProxy, final long remoteDeviceUnitId,
            final DeviceProfile targetProfile) {
        if (!ServerClient.isInitialized()) {
            logger.warn(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Unable to execute sync request for device [" + remoteDeviceUnitId
                    + "]: App has not initialized sync library.");

            return false;
        } else if (!ServerClient.getDataCallback().isActive()) {
            logger.warn(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Unable to execute sync request for device [" + remoteDeviceUnitId
                    + "]: Invalid user token.");

            broadcastSyncRequestDenied(remoteDeviceUnitId,
                    targetProfile == null ? null : targetProfile.getMacAddress(),
                    SyncDeniedReason.DENIED_INVALID_USER_CREDENTIAL.name());

            return false;
        } else if (targetProfile == null) {
            logger.warn(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Unable to execute sync request for device [" + remoteDeviceUnitId
                    + "]: Remote device not connected.");

            broadcastSyncRequestDenied(remoteDeviceUnitId, null, SyncDeniedReason.DENIED_DEVICE_NOT_CONNECTED.name());
            return false;
        } else if (!gdiProxy.isSyncing(targetProfile.getMacAddress())) {
            logger.warn(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Unable to execute sync request for device [" + remoteDeviceUnitId
                    + "]: Handshake is not completed.");

            broadcastSyncRequestDenied(remoteDeviceUnitId, targetProfile.getMacAddress(),
                    SyncDeniedReason.DENIED_DEVICE_HANDSHAKE_NOT_COMPLETED.name());

            return false;
        } else if (ServerClient.getDataCallback().isMacAllowed(remoteDeviceUnitId,
                targetProfile.getMacAddress())) {
            logger.warn(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Unable to execute sync request for device [" + remoteDeviceUnitId
                    + "]: App will do sync.");

            broadcastSyncRequestDenied(remoteDeviceUnitId, targetProfile.getMacAddress(),
                    SyncDeniedReason.DENIED_APP_WILL_HANDLE_SYNC.name());

            return false;
        }

        return true;
    }

    /**
     * @return the app {@link Context}
     */
    private Context getContext() {
        return ServerClient.getDataCallback().getContext();
    }

    /**
     * @return the {@link DeviceSyncManager}
     */
    public static DeviceSyncManager getInstance() {
        // Every call takes the lock so that creation, and quit() clearing the field, never race.
        // After quit(), a new manager with a new thread pool is created on first use.
        synchronized (instanceLock) {
            if (null == instance) {
                instance = new DeviceSyncManager();
            }

            return instance;
        }
    }

    /**
     * @return a {@link String} to use as the name of a thread associated with a sync.
     */
    private String createThreadName() {
        // The hex millisecond suffix keeps thread names distinct, except for threads created
        // within the same millisecond.
        return "SYNC_" + this.getClass().getSimpleName() + "_"
                + Long.toHexString(System.currentTimeMillis());
    }

    /**
     * @return true if the {@link SyncService} is available.
     */
    private boolean isSyncServiceAvailable() {
        return SyncService.isAvailable(ServerClient.getDataCallback().getEnvironment());
    }

    /**
     * @return the {@link DeviceSyncHandler2} to use for requesting a sync or null if not set.
     */
    public DeviceSyncHandler2 getGdiProxy() {
        // A proxy that reports itself invalid is treated as unset, so callers see null and never a
        // stale proxy.
        synchronized (gdiProxyLock) {
            return (gdiProxy == null || !gdiProxy.isActive() ? null : gdiProxy);
        }
    }

    /**
     * Check if any sync is transferring files.
     * 
     * @return true if any sync is transferring files.
     */
    public boolean isAnyTransferInProgress() {
        Collection<DeviceSyncStrategy> strategies = strategyManager.getAllStrategies();

        for (DeviceSyncStrategy strategy : strategies) {
            if (strategy.isReadyToSync()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if device syncs are supported.
     * 
     * @return true if device syncs are supported.
     */
    public boolean isSyncSupported() {
        return SyncService.isSupported();
    }

    /**
     * Shutdown the sync manager.
     * <p/>
     * A call to {@link #getInstance()} will recreate the sync manager.
     */
    public void quit() {
        try {
            // The strategies and the executor are shut down while holding instanceLock, so
            // getInstance() cannot hand out this half-stopped instance. Tasks already queued still
            // run. The instance is cleared even if shutdown throws, so the next getInstance()
            // always builds a new manager.
            synchronized (instanceLock) {
                strategyManager.releaseAll();
                executor.shutdown();
                instance = null;
            }
        } catch (Throwable t) {
            logger.warn("quit failed", t);
            synchronized (instanceLock) {
                instance = null;
            }
        }
    }

    /**
     * Check if global sync transfers across apps are allowed.
     * 
     * @return true if global sync transfers across apps are allowed.
     */
    public boolean isGlobalSyncAllowed() {
        return globalSyncAllowed.get();
    }

    /**
     * Get the current {@link DeviceSyncTransferProgress} for a transfer for the device having the
     * given MAC address.
     *
     * @param macAddress the MAC address of the device
     * @return the current {@link DeviceSyncTransferProgress} for a transfer for the device having
     *         the given MAC address. Null if no transfer is in progress.
     */
    public DeviceSyncTransferProgress getTransferProgress(final String macAddress) {
        DeviceSyncStrategy strategy = strategyManager.getStrategy(macAddress);

        // Null is returned both when there is no strategy and when one exists but is idle.
        // Progress is reported only for active transfers.
        return (strategy == null || strategy != null && !strategy.isReadyToSync()) ? null : strategy
                .getTransferProgress();
    }

    /**
     * Check if a transfer is in progress for the device having the given MAC address.
     * 
     * @param macAddress the MAC address of the device
     * @return true if a transfer is in progress
     */
    public boolean isTransferActive(final String macAddress) {
        DeviceSyncStrategy strategy = strategyManager.getStrategy(macAddress);

        return (strategy != null && strategy.isReadyToSync());
    }

    /**
     * Get the default listeners for the given device.
     * 
     * @param device the device
     * @return the default listeners for the device.
     */
    public static Collection<SensorRegistry> createDefaultListeners(DeviceInfo device) {
        FileTransferManager2 fileManager = new FileTransferManager2();
        return createListeners(device, fileManager);
    }

    /**
     * Create the requested listeners for the given device.
     *
     * @param device the device
     * @param fileManager the FileTransferManager2 or an instance of a derived class
     * @return the default listeners for the device.
     */
    public static Collection<SensorRegistry> createListeners(DeviceInfo device,
                                                              FileTransferManager2 fileManager) {
        if (device == null || fileManager == null) {
            throw new IllegalArgumentException("device and fileManager must be non-null");
        }

        ArrayList<SensorRegistry> listeners = new ArrayList<>();

        // With a FileTransferManager2 listening always listen for file data
        listeners.add(fileManager);

        // Also listen for when the device unregisters
        SyncMessageManager registrationHandler = new SyncMessageManager();
        // The handler is bound to whatever singleton exists at call time. After quit(), a handler
        // created earlier still points at the old manager.
        registrationHandler.setListener(DeviceSyncManager.getInstance());
        listeners.add(registrationHandler);

        return listeners;
    }

    /**
     * Cause any current strategy for the device with the given MAC address to enter the shutdown state.
     *
     * @param macAddress the MAC address of the device
     */
    public void removeDevice(String macAddress) {
        strategyManager.unregisterStrategy(macAddress);
    }

    /**
     * Check if the active transfer for a device is invisible.
     * 
     * @param macAddress the MAC address of the device
     * @return true if the transfer is invisible
     */
    public boolean isInvisibleTransfer(final String macAddress) {
        DeviceSyncStrategy strategy = strategyManager.getStrategy(macAddress);

        return (strategy != null && strategy.isReadyToSync()
                && strategy.getProgressVisibility() == ProgressVisibility.INVISIBLE);
    }

    /**
     * Set a {@link DeviceSyncHandler2} to use for GDI operations.
     * 
     * @param gdiProxy gdiProxy to set.
     */
    public void setGdiProxy(DeviceSyncHandler2 gdiProxy) {
        logger.info("Updating gdi proxy " + gdiProxy);

        synchronized (gdiProxyLock) {
            this.gdiProxy = gdiProxy;
        }
    }

    /**
     * Set whether global syncs are allowed. If allowed, other apps can receive notifications about
     * this lib's syncs.
     * 
     * @param allow the status change
     */
    public void setGlobalSyncAllowed(boolean allow) {
        globalSyncAllowed.set(allow);
    }

    /**
     * Start a sync with the given parameters.
     * 
     * @param gdiProxy the proxy to use
     * @param remoteDeviceMacAddress the MAC address of the device
     * @param remoteDeviceUnitId the unit ID of the device
     * @param suppressSoftwareDownload suppresses software download for user-initiated action on the
     *            device
     */
    public void requestSync(DeviceSyncHandler2 gdiProxy, final String remoteDeviceMacAddress,
            final long remoteDeviceUnitId, boolean suppressSoftwareDownload) {

        final long downloadFileTypesBitMask = gdiProxy
                .getDownloadBitMask(remoteDeviceMacAddress);

        this.requestSyncWithBitMask(gdiProxy, remoteDeviceMacAddress, remoteDeviceUnitId,
                suppressSoftwareDownload, downloadFileTypesBitMask);
    }

    /**
     * Start a sync with the given parameters.
     *
     * @param gdiProxy the proxy to use
     * @param remoteDeviceMacAddress the MAC address of the device
     * @param remoteDeviceUnitId the unit ID of the device
     * @param suppressSoftwareDownload suppresses software download for user-initiated action on the
     *            device
     * @param downloadFileTypesBitMask 1 at a particular bit location for each type of file that
     *            should be downloaded
     */
    public void requestSyncWithBitMask(DeviceSyncHandler2 gdiProxy, final String remoteDeviceMacAddress,
            final long remoteDeviceUnitId, boolean suppressSoftwareDownload,
            final long downloadFileTypesBitMask) {

        // The flag maps to the update mode names "Block" and "Normal", which are passed on to the
        // strategy as plain strings.
        final String suppliedSoftwareUpdateMode = suppressSoftwareDownload ?
                "Block" : "Normal";

        requestSyncWithMode(gdiProxy, remoteDeviceMacAddress, remoteDeviceUnitId, suppliedSoftwareUpdateMode,
                downloadFileTypesBitMask);
    }

    /**
     * Using the default proxy, start a sync with the given parameters.
     * @param remoteDeviceMacAddress the MAC address of the device
     * @param remoteDeviceUnitId the unit ID of the device
     * @param suppliedSoftwareUpdateMode the software update mode
     * @throws IllegalAccessException if no gdi proxy has been supplied via setGdiProxy
     */
    public void requestSyncWithDefaultProxy(final String remoteDeviceMacAddress,
            final long remoteDeviceUnitId, final String suppliedSoftwareUpdateMode)
            throws IllegalAccessException {

        final DeviceSyncHandler2 gdiProxy = this.getGdiProxy();

        if (null == gdiProxy) {
            // This is thrown when no proxy is set or the set proxy is no longer valid. See
            // getGdiProxy.
            throw new IllegalAccessException(
                    "App must call setGdiProxy or pass as param");
        }

        final long downloadBitMask = gdiProxy.getDownloadBitMask(remoteDeviceMacAddress);

        requestSyncWithMode(gdiProxy, remoteDeviceMacAddress, remoteDeviceUnitId, suppliedSoftwareUpdateMode,
                downloadBitMask);
    }

    /**
     * Start a sync with the given parameters.
     * 
     * @param gdiProxy the proxy to use
     * @param remoteDeviceMacAddress the MAC address of the remote device
     * @param remoteDeviceUnitId the unit ID of the remote device
     * @param suppliedSoftwareUpdateMode the software update mode
     * @param downloadFileTypesBitMask 1 at a particular bit location for each type of file that
     *            should be downloaded
     */
    public void requestSyncWithMode(final DeviceSyncHandler2 gdiProxy, final String remoteDeviceMacAddress,
                                    final long remoteDeviceUnitId, String suppliedSoftwareUpdateMode, long downloadFileTypesBitMask) {
        logger.debug(LogTags.formatDevice(remoteDeviceUnitId) + "requestSync!");

        // If the passed in value is not defined then default to the proxy's value
        long finalDownloadFileTypesBitMask = downloadFileTypesBitMask > -1 ? downloadFileTypesBitMask : gdiProxy.getDownloadBitMask(remoteDeviceMacAddress);

        getInstance().startSync(gdiProxy, remoteDeviceUnitId, remoteDeviceMacAddress,
                finalDownloadFileTypesBitMask, ProgressVisibility.ALWAYS_SHOW_PROGRESS,
                "REQUEST_SYNC", suppliedSoftwareUpdateMode);
    }

    /**
     * Get the bundle for the transfer for the given device.
     * 
     * @param macAddress the MAC address of the device
     * @return the bundle for the transfer for the given device or null if no transfer bundle is
     *         available.
     */
    public Bundle getTransferBundle(final String macAddress) {
        DeviceSyncStrategy strategy = strategyManager.getStrategy(macAddress);

        if (strategy != null) {
            return strategy.getSyncExtras();
        }

        return null;
    }

    /**
     * Get the current {@link DeviceSyncTransferProgress} for all transfers.
     * 
     * @return the current {@link DeviceSyncTransferProgress} for all transfers. Null is no transfers
     *         are in progress.
     */
    public DeviceSyncTransferProgress[] getAllTransferProgress() {
        ArrayList<DeviceSyncTransferProgress> progress = new ArrayList<DeviceSyncTransferProgress>();

        Collection<DeviceSyncStrategy> strategies = strategyManager.getAllStrategies();

        for (DeviceSyncStrategy strategy : strategies) {
            if (strategy.isReadyToSync()) {
                progress.add(strategy.getTransferProgress());
            }
        }

        // Null is returned rather than an empty array when nothing is transferring, so callers
        // must check for null.
        return progress.size() == 0 ? null : progress
                .toArray(new DeviceSyncTransferProgress[0]);
    }

    /**
     * Request a sync. If a sync is already in progress, the request is denied. The sync will be
     * done on an internal thread.
     *
     * @param gdiProxy the proxy to use
     * @param remoteDeviceUnitId the unit ID of the device
     * @param remoteDeviceMacAddress the MAC address of the device
     * @param downloadFileTypesBitMask 1 at a particular bit location for each type of file that
     *            should be downloaded
     * @param progressVisibility the desired visibility of progress callbacks; only one value is
     *            possible for a sync
     * @param appSyncTag optional tag to tell the phone app where the sync was requested from.
     * @param suppliedSoftwareUpdateMode the software update mode
     *
     * @return true if the request was accepted
     */
    public boolean startSync(final DeviceSyncHandler2 gdiProxy, final long remoteDeviceUnitId, final String remoteDeviceMacAddress,
                             final long downloadFileTypesBitMask, final ProgressVisibility progressVisibility, final String appSyncTag, final String suppliedSoftwareUpdateMode) {
        DeviceProfile targetProfile = gdiProxy.getProfile(remoteDeviceMacAddress);

        // Verify the sync request.
        if (!validateSyncRequest(gdiProxy, remoteDeviceUnitId, targetProfile)) {
            return false; // Cannot sync
        }

        // Make sure the Internet is available before sync request.
        if (!checkInternetConnectivity(remoteDeviceUnitId, remoteDeviceMacAddress)) {
            // This is the only path where a denied network check also notifies the proxy. A failed
            // validation returns without calling notifySyncDenied, unlike startSyncForIntent.
            gdiProxy.reset(remoteDeviceMacAddress);
            return false;
        }

        // Get or create a new DeviceSyncStrategy based on the service capabilities of the phone and the device.
        final DeviceSyncStrategy strategy = getOrCreateStrategy(SyncStrategyFactory.StrategyType.FULL_SYNC, targetProfile, gdiProxy);
        // An existing strategy that is mid-transfer is never restarted. The request is denied with
        // DENIED_SYNC_CURRENTLY_IN_PROGRESS instead. The check and the later startSync on the
        // worker thread are not atomic, so two requests racing here can both pass.
        if (!strategy.isReadyToSync()) {
            submitTask(new Runnable() {
                @Override
                public void run() {
                    // The mask is filtered on the worker thread, so the app's allowed mask is read
                    // at the time the sync starts, not at the time of the request.
                    strategy.onSyncFailed(filterDownloadBitMask(remoteDeviceUnitId, downloadFileTypesBitMask),
                            progressVisibility, appSyncTag, suppliedSoftwareUpdateMode);
                }
            });
            return true;
        }

        // Fatal error (sync already in progress)
        broadcastSyncRequestDenied(remoteDeviceUnitId,
                remoteDeviceMacAddress, SyncDeniedReason.DENIED_SYNC_CURRENTLY_IN_PROGRESS.name());

        return false;
    }

    /**
     * Request the processing and upload of a device file. If a sync is already in progress, the
     * request is denied.
     * <p/>
     * The sync will be done on an internal thread.
     *
     * @param gdiProxy the proxy to use
     * @param remoteDeviceUnitId the unit ID of the device
     * @param remoteDeviceMacAddress the MAC address of the device
     * @param fileDataId the file data ID
     * @param fileMetricId the metric IDs
     * @param fileData the file data
     * @param fileRemainder other file data
     * @param progressVisibility the desired visibility of progress callbacks; only one value is
     *            possible for a sync
     * @param appSyncTag optional tag to tell the phone app where the sync was requested from.
     * @return true if the request was accepted
     */
    public boolean startDeferredFileUpload(final DeviceSyncHandler2 gdiProxy, final long remoteDeviceUnitId,
            final String remoteDeviceMacAddress, final String fileDataId,
            final String[] fileMetricId, final byte[] fileData, final byte[] fileRemainder,
            final ProgressVisibility progressVisibility, final String appSyncTag) {

        final DeviceProfile targetProfile = gdiProxy.getProfile(remoteDeviceMacAddress);

        if (validateDeviceForSync(gdiProxy, remoteDeviceUnitId, targetProfile)) {
            final DeviceSyncStrategy strategy = getOrCreateStrategy(SyncStrategyFactory.StrategyType.DEFERRED_FILE_UPLOAD_SYNC, targetProfile, gdiProxy);
            if (!strategy.isReadyToSync()) {
                submitTask(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Deferred files can be set only on DeviceSyncStrategy2. Any other
                            // strategy type does nothing here, yet the caller has already returned
                            // true. The -1 mask passed to startSync is not run through
                            // filterDownloadBitMask.
                            if (strategy instanceof DeviceSyncStrategy2) {
                                ((DeviceSyncStrategy2) strategy).setFileData(fileDataId, fileMetricId, fileData,
                                        fileRemainder);
                                strategy.onSyncFinished(-1, progressVisibility, appSyncTag);
                            }
                        } catch (Exception e) {
                            logger.error(LogTags
                                    .formatDevice(remoteDeviceUnitId) + e.getMessage(),
                                    e);
                        }
                    }
                });

                return true;
            } else {
                // Fatal error (sync already in progress)
                broadcastSyncRequestDenied(remoteDeviceUnitId,
                        remoteDeviceMacAddress,
                        SyncDeniedReason.DENIED_SYNC_CURRENTLY_IN_PROGRESS.name());
            }
        }

        return false;
    }

    /**
     * Start a sync given an Intent. If a sync is already in progress, the Intent is passed to
     * the running strategy.
     * <p/>
     * The work will be done on an internal thread.
     *
     * @param gdiProxy the proxy to use
     * @param remoteDeviceUnitId the unit ID of the device
     * @param remoteDeviceMacAddress the MAC address of the device
     * @param downloadFileTypesBitMask 1 at a particular bit location for each type of file that
     *            should be downloaded
     * @param intent the Intent
     */
    public void startSyncForIntent(final DeviceSyncHandler2 gdiProxy, final long remoteDeviceUnitId,
            final String remoteDeviceMacAddress, final long downloadFileTypesBitMask,
            final Intent intent) {

        DeviceProfile targetProfile = gdiProxy.getProfile(remoteDeviceMacAddress);

        // Verify the sync request.
        if (!validateSyncRequest(gdiProxy, remoteDeviceUnitId, targetProfile)) {
            gdiProxy.reset(remoteDeviceMacAddress);
            return;
        }

        // Check network availability.
        if (!checkInternetConnectivity(remoteDeviceUnitId, remoteDeviceMacAddress)) {
            gdiProxy.reset(remoteDeviceMacAddress);
            return;
        }

        // Get or create a new DeviceSyncStrategy based on the service capabilities of the phone and the device.
        final DeviceSyncStrategy strategy = getOrCreateStrategy(SyncStrategyFactory.StrategyType.FULL_SYNC, targetProfile, gdiProxy);

        // If no transfer is running, a full sync starts. If one is already running, the Intent is
        // handed to the running strategy rather than denied, so file-ready events can join an
        // ongoing sync.
        submitTask(!strategy.isReadyToSync() ? new Runnable() {
            @Override
            public void run() {
                strategy.onSyncFinished(
                    filterDownloadBitMask(remoteDeviceUnitId, downloadFileTypesBitMask),
                    ProgressVisibility.ALWAYS_SHOW_PROGRESS, "5009");
            }
        } : new Runnable() {
            @Override
            public void run() {
                strategy.onSyncIntentReceived(intent);
            }
        });
    }

    /**
     * Restricts the download bit mask to the file types allowed for the device by the app's
     * data callback.
     *
     * @param remoteDeviceUnitId the unit ID of the device
     * @param originalDownloadFileTypesBitMask 1 at a particular bit location for each type of file that
     *            should be downloaded
     * @return the filtered bit mask, or the original one if the app sets no limit
     */
    private long filterDownloadBitMask(final long remoteDeviceUnitId, final long originalDownloadFileTypesBitMask) {
        long filteredDownloadFileTypesBitMask = originalDownloadFileTypesBitMask;

        Long downloadMask = ServerClient.getDataCallback().resolveUserPk(remoteDeviceUnitId);
        // A null or negative allowed mask from the data callback means the app sets no limit. Only
        // a non-negative mask is ANDed in, so filtering can clear bits but never add them. For
        // example, original 0b1011 with allowed 0b0110 gives 0b0010.
        if (downloadMask != null && downloadMask > -1) {

            filteredDownloadFileTypesBitMask = originalDownloadFileTypesBitMask & downloadMask;

            if (filteredDownloadFileTypesBitMask != originalDownloadFileTypesBitMask) {
                logger.debug("filterDownloadBitMask original="
                        + originalDownloadFileTypesBitMask
                        + ", filtered="
                        + filteredDownloadFileTypesBitMask);
            }
        }

        return filteredDownloadFileTypesBitMask;
    }

    /**
     * This is a lighter check used for deferred uploads. It skips the library-initialized and
     * app-will-handle-sync checks and adds a SyncService availability check. Note that the
     * unavailable case returns false without any broadcast.
     */
    private boolean validateDeviceForSync(final DeviceSyncHandler2 gdiProxy, final long remoteDeviceUnitId,
            final DeviceProfile targetDevice) {
        if (!ServerClient.getDataCallback().isActive()) {
            logger.warn(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Unable to execute sync request for device [" + remoteDeviceUnitId
                    + "]: Invalid user token.");

            broadcastSyncRequestDenied(remoteDeviceUnitId,
                    targetDevice == null ? null : targetDevice.getMacAddress(),
                    SyncDeniedReason.DENIED_INVALID_USER_CREDENTIAL.name());

            return false;
        } else if (targetDevice == null) {
            logger.warn(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Unable to execute sync request for device [" + remoteDeviceUnitId
                    + "]: Remote device not connected.");

            broadcastSyncRequestDenied(remoteDeviceUnitId, null,
                    SyncDeniedReason.DENIED_DEVICE_NOT_CONNECTED.name());
            return false;
        } else if (!gdiProxy.isSyncing(targetDevice.getMacAddress())) {
            logger.warn(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Unable to execute sync request for device [" + remoteDeviceUnitId
                    + "]: Handshake is not completed.");

            broadcastSyncRequestDenied(remoteDeviceUnitId, targetDevice.getMacAddress(),
                    SyncDeniedReason.DENIED_DEVICE_HANDSHAKE_NOT_COMPLETED.name());

            return false;
        } else if (!isSyncServiceAvailable()) {
            logger.warn(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Unable to execute sync request for device [" + remoteDeviceUnitId
                    + "]: Sync Service is not available");

            return false;
        }

        return true;
    }

    /**
     * Checking network connectivity.
     *
     * @param remoteDeviceUnitId the unit ID of the device
     * @param remoteDeviceMacAddress the MAC address of the device
     * @return true if internet connection is available.
     */
    private boolean checkInternetConnectivity(final long remoteDeviceUnitId, final String remoteDeviceMacAddress) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            logger.warn(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Unable to execute sync request for device [" + remoteDeviceUnitId
                    + "]: No internet connectivity.");

            broadcastSyncRequestDenied(remoteDeviceUnitId, remoteDeviceMacAddress,
                    SyncDeniedReason.DENIED_NO_INTERNET_CONNECTIVITY.name());

            return false;
        }

        return true;
    }

    /**
     * Get the current {@link DeviceSyncStrategy} for the given device profile if one exists and is still usable.
     *
     * @param defaultStrategyType the strategy type to use if the SyncService is available.
     * @param profile the device's capabilities
     * @param gdiProxy the {@link DeviceSyncHandler2} to use
     *
     * @return an existing {@link DeviceSyncStrategy} if one is available and still usable, otherwise a new {@link DeviceSyncStrategy}
     */
    private DeviceSyncStrategy getOrCreateStrategy(SyncStrategyFactory.StrategyType defaultStrategyType, DeviceProfile profile, DeviceSyncHandler2 gdiProxy) {
        // If SyncService isn't available, use time sync
        if (!isSyncServiceAvailable()) {
            logger.info("SYNC Service is not available");
            logger.debug(LogTags.formatDevice(profile.getUnitId())
                    + "Creating new TimeSyncStrategy");
            return (strategyManager
                    .createStrategy(SyncStrategyFactory.StrategyType.TIME_SYNC, profile, getContext(), gdiProxy));
        }

        // If there is an existing strategy that can still be used, use it
        DeviceSyncStrategy currentStrategy = strategyManager.getStrategy(profile.getMacAddress());
        // A strategy is reused only if it is not shut down and has the same type. A FULL_SYNC and
        // a DEFERRED_FILE_UPLOAD_SYNC for the same MAC therefore replace each other. The profile
        // and proxy are refreshed because the caller's values may be newer than those the strategy
        // was built with.
        if (currentStrategy != null && !currentStrategy.isFinished() &&
                currentStrategy.getStrategyType() == defaultStrategyType) {
            logger.debug(LogTags.formatDevice(profile.getUnitId())
                    + "Reusing currentStrategy=" + currentStrategy);

            // Update the profile information and gdi proxy
            currentStrategy.setDeviceProfile(profile);
            currentStrategy.setGdiProxy(gdiProxy);

            return (currentStrategy);
        }

        // Need a new strategy
        DeviceSyncStrategy newStrategy = strategyManager.createStrategy(defaultStrategyType, profile, getContext(), gdiProxy);
        logger.debug(LogTags.formatDevice(profile.getUnitId())
                + "Creating newStrategy=" + newStrategy);

        return (newStrategy);
    }

    /**
     * Runs a process on the internal thread pool if available, otherwise starts a new thread for
     * it.
     *
     * @param process the process to execute.
     */
    private void submitTask(Runnable process) {
        try {
            // Submitting only while active threads are below the maximum keeps the executor from
            // rejecting work, because a SynchronousQueue holds no tasks. Once all 10 threads are
            // busy, or the pool is shut down after quit(), the task runs on a new named thread
            // instead. A RejectedExecutionException from a race between the count check and submit
            // also falls through to a new thread, so a task is never dropped.
            if (!executor.isShutdown() && executor.getActiveCount() != executor.getMaximumPoolSize()) {
                executor.submit(process);
                return;
            }
        } catch (RejectedExecutionException e) {
            // ignore
        }
        new Thread(process, createThreadName()).start();
    }

    /**
     * Broadcasts that a sync request was denied.
     * 
     * @param remoteDeviceUnitId the device's unit ID
     * @param remoteDeviceMacAddress the device's MAC address
     * @param reason the reason the request was denied
     */
    private void broadcastSyncRequestDenied(long remoteDeviceUnitId,
            String remoteDeviceMacAddress, String reason) {
        logger.debug(LogTags.formatDevice(remoteDeviceUnitId)
                + "broadcastSyncRequestDenied " + reason);

        Bundle b = new Bundle();
        b.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", remoteDeviceUnitId);
        b.putString("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", remoteDeviceMacAddress);
        b.putString("com.garmin.android.lib.connectdevicesync.EXTRA_SYNC_REQUEST_STATUS", reason);

        // If invisible sync, include visibility as part of broadcast.
        DeviceSyncHandler2 currentProxy = getGdiProxy();
        // A download mask of exactly 256L, which is bit 8 only, is treated here as an invisible
        // sync. The mask is read from the current default proxy, not from the proxy passed to the
        // request, so the two can disagree.
        if (currentProxy != null && currentProxy.getDownloadBitMask(remoteDeviceMacAddress) == 256L) {
            b.putString("com.garmin.android.lib.connectdevicesync.EXTRA_PROGRESS_VISIBILITY", ProgressVisibility.INVISIBLE.name());
        }

        // When global sync is allowed, the denial is broadcast without a permission requirement.
        // Otherwise the broadcast is limited to receivers holding the permission.
        if (getInstance().isGlobalSyncAllowed()) {
            GdiBroadcaster.broadcastGlobal("com.garmin.android.lib.connectdevicesync.ACTION_SYNC_REQUEST_DENIED", b,
                    getLogPrefix(remoteDeviceUnitId), getContext());

        } else {
            GdiBroadcaster.broadcastGlobalWithPermission("com.garmin.android.lib.connectdevicesync.ACTION_SYNC_REQUEST_DENIED", b,
                    getLogPrefix(remoteDeviceUnitId), getContext());

        }
    }

    /**
     * @param unitId the unit ID of the remote device
     * @return the log prefix to use for a sync
     */
    private String getLogPrefix(long unitId) {
        return "SYNC#DeviceSyncManager[" + unitId + "]";
    }

    /**
     * Utility to start a sync.
     * 
     * @param gdiProxy gdiProxy to use for sync request
     * @param remoteDeviceUnitId unitId of remote device
     * @param remoteDeviceMacAddress macAddress of remote device
     * @param downloadFileTypesBitMask download flags for sync
     * @param progressVisibilityEnumName name of ProgressVisibility to show
     * @return true if sync request is initiated
     */
    boolean requestDeviceSync(DeviceSyncHandler2 gdiProxy, long remoteDeviceUnitId,
            String remoteDeviceMacAddress, long downloadFileTypesBitMask,
            String progressVisibilityEnumName) {

        SyncConstants.ProgressVisibility progressVisibility =
                ProgressVisibility.parseOrDefault(progressVisibilityEnumName, ProgressVisibility.ALWAYS_SHOW_PROGRESS);

        return getInstance().startSync(gdiProxy, remoteDeviceUnitId, remoteDeviceMacAddress,
                downloadFileTypesBitMask, progressVisibility, "requestDeviceSync",
                "Normal");
    }

    /**
     * @param macAddress
     *            the MAC address of the paired device
     * @return the result of the last transfer with the given device.
     */
    public DeviceSyncResult getSyncResult(final String macAddress) {
        DeviceSyncStrategy strategy = strategyManager.getStrategy(macAddress);

        if (strategy != null) {
            return strategy.getSyncResult();
        }

        return null;
    }

    /**
     * Initializes internal data structures used by the phone lib.
     */
    public void initializeSubsystems() {
        final UploadManager uploadManager = UploadManager.getInstance(getContext());
        // The upload manager is shut down before the upload and download directories are cleared,
        // so no upload is writing into them while they are being removed.
        uploadManager.shutdown();
        UploadSync.clearUploadDirectories(getContext());
        DeviceSyncDownload.clearDownloads(getContext());
    }

    /**
     * Shut down the device's strategy when the device disconnects.
     */
    @Override
    public void onDeviceDisconnected(DisconnectionEvent details) {
        logger.debug(LogTags.formatDevice(details.getDeviceProfile().getUnitId()) + "ACTION_DEVICE_DISCONNECTED!");

        // getInstance() is used rather than this, so after quit() the event goes to the current
        // manager, possibly a new one.
        getInstance().removeDevice(details.getDeviceProfile().getMacAddress());
    }

    /**
     * Get the device types bit mask from the given set of device file data types.
     *
     * @param devFileDataTypes the device file data types
     * @return the device file data types bit mask.
     */
    public static long toBitMask(Set<Integer> devFileDataTypes) {
        long supportedDevFileCapabilitiesBitMask = 0;

        for (Integer i : devFileDataTypes) {
            // Each type number sets the bit at that position. For example, {0, 3} gives 1 + 8 = 9.
            // Because the shift is on a long, Java uses only the low 6 bits of the count, so type
            // 64 sets the same bit as type 0 and type 65 the same bit as type 1. A null element
            // throws NullPointerException on unboxing. An empty set gives 0.
            supportedDevFileCapabilitiesBitMask |= 1L << i;
        }

        return supportedDevFileCapabilitiesBitMask;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handle(DeviceInfo deviceInfo, NotificationVisibility option,
                       Set<Integer> downloadMask, EntryHeader fileAttributes) {

        long remoteDeviceUnitId = deviceInfo.getUnitId();
        // The device name field carries the MAC address that is used as the strategy key.
        String remoteDeviceMacAddress = deviceInfo.getName();

        // A unit ID of -1 means the ID was never set, so the event is dropped.
        if (remoteDeviceUnitId == -1) {
            logger.error(LogTags.formatDevice(remoteDeviceUnitId) + "Invalid remote device ID ["
                    + remoteDeviceUnitId + "] for .processIntent(). Did you "
                    + "forget to set Gdi.Broadcasts.EXTRA_REMOTE_DEVICE_UNIT_ID in the "
                    + "intent?");
            return;
        }

        if (TextUtils.isEmpty(remoteDeviceMacAddress)) {
            logger.error(LogTags.formatDevice(remoteDeviceUnitId)
                    + "Empty mac address for .processIntent().");
            return;
        }

        // Convert the bit mask provided by the DeviceCapabilityHandler to a long
        long downloadBitMask = toBitMask(downloadMask);

        // When file attributes are present, this is a file-ready event and it is routed through
        // startSyncForIntent. When they are absent, this is a sync request message.
        if (null != fileAttributes) {
            logger.debug(LogTags.formatDevice(remoteDeviceUnitId) + "ACTION_FILE_READY!");

            Bundle b = new Bundle();

            b.putString("com.garmin.android.lib.connectdevicesync.EXTRA_ITEM_ID", Integer.toString(fileAttributes.getMajor()));
            b.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_SIZE", fileAttributes.getAttributes());
            b.putByte("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_TYPE", (byte) fileAttributes.getMinor());
            b.putByte("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_SUB_TYPE", (byte) fileAttributes.getLeadingCode());
            b.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_BIT_MASK", downloadBitMask);

            Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.ACTION_FILE_READY");
            intent.putExtras(b);

            // The proxy stored on this object is used when set. Otherwise the provider's proxy is
            // used, and it is not checked here for null.
            DeviceSyncHandler2 proxy = (gdiProxy == null) ? GdiProxyProvider.getInstance() : gdiProxy;

            // Start a sync for the file.
            getInstance().startSyncForIntent(proxy, remoteDeviceUnitId, remoteDeviceMacAddress, downloadBitMask, intent);

            return;
        }

        logger.debug(LogTags.formatDevice(remoteDeviceUnitId) + "ACTION_ON_SYNC_REQUEST_MESSAGE_RECEIVED!");

        String appSyncTag = null;
        ProgressVisibility progressVisibility = ProgressVisibility.ALWAYS_SHOW_PROGRESS;

        // Any other setting keeps a null tag and always shows progress.
        if (NotificationVisibility.MANUAL == option) {
            appSyncTag = "5037_SYNC_REQUEST_MESSAGE__MANUAL";

        } else if (NotificationVisibility.INVISIBLE == option) {
            appSyncTag = "5037_SYNC_REQUEST_MESSAGE__INVISIBLE";
            progressVisibility = ProgressVisibility.INVISIBLE;

        } else if (NotificationVisibility.VISIBLE_AS_NEEDED == option) {
            appSyncTag = "5037_SYNC_REQUEST_MESSAGE__VISIBLE_IF_FILES";
            progressVisibility = ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND;
        }

        DeviceSyncHandler2 proxy = (gdiProxy == null) ? GdiProxyProvider.getInstance() : gdiProxy;

        // Start a sync.
        getInstance().startSync(proxy, remoteDeviceUnitId, remoteDeviceMacAddress,
                downloadBitMask, progressVisibility, appSyncTag,
                "Normal");
    }

    /**
     * Ignore unsupported {@link DeviceEventListener}.
     */
    @Override
    public void onDeviceConnected(ConnectionEvent2 details) {
        // NOP
    }

    /**
     * Ignore unsupported {@link DeviceEventListener}.
     */
    @Override
    public void onDeviceConnectingFailure(DeviceDetails device) {
        // NOP
    }
}
