/*
 * Bridges device, sync, scanning, USB and logged-data calls to a remote health service through a
 * GarminHealthServiceStub held in an AtomicReference. App listeners are wrapped in stub objects
 * the service calls back; the stubs forward each event to their listener, mostly by posting to the
 * main-thread handler, and most are kept in static sets so clearListeners can notify and drop them
 * when the service disconnects. The delegate classes reach the service through getService, which
 * throws RemoteException while the reference is null; a completed disconnect future swaps in a
 * DefaultHealthServiceStub instead. Logged data arrives in parts and is merged before delivery.
 */
package com.garmin.health.service;

import android.database.AbstractCursor;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.garmin.android.services.ForegroundServiceHelper;
import com.garmin.health.AbstractGarminHealthService;
import com.garmin.health.AsyncUtils;
import com.garmin.health.AuthCompletion;
import com.garmin.health.CompanionDeviceDelegate;
import com.garmin.health.FeatureChecker;
import com.garmin.health.AuthCompletion2;
import com.garmin.health.ConnectionListener4;
import com.garmin.health.CustomLogUploader;
import com.garmin.health.DefaultHealthServiceStub;
import com.garmin.health.Device;
import com.garmin.health.DeviceConnectionStateListener;
import com.garmin.health.DeviceConnectionStateListener2;
import com.garmin.health.DeviceManager;
import com.garmin.health.DeviceManager5;
import com.garmin.health.DevicePairedStateListener;
import com.garmin.health.DevicePairedStateListener2;
import com.garmin.health.DeviceScannerCallback;
import com.garmin.health.FileCallback;
import com.garmin.health.FutureBridge;
import com.garmin.health.GHException;
import com.garmin.health.GarminDeviceScanner;
import com.garmin.health.GarminHealthService;
import com.garmin.health.GarminHealthServiceStub;
import com.garmin.health.GarminLogger;
import com.garmin.health.IDevice;
import com.garmin.health.LoggedDataCursor;
import com.garmin.health.ProbeInterface;
import com.garmin.health.RealTimeDataProxy;
import com.garmin.health.ScannedBleDevice;
import com.garmin.health.SyncListener2;
import com.garmin.health.UsbConnectionListener;
import com.garmin.health.UsbTransport;
import com.garmin.health.UsbTransportCallback;
import com.garmin.health.bluetooth.FailureCode;
import com.garmin.health.customlog.DataOrdering;
import com.garmin.health.customlog.LegacyLoggingStatus;
import com.garmin.health.customlog.LoggingResult;
import com.garmin.health.customlog.LoggingType;
import com.garmin.health.internal.InitArgs;
import com.garmin.health.sync.SyncCompletion;
import com.garmin.health.sync.SyncException;
import com.garmin.health.sync.SyncListener;
import com.garmin.health.usb.ConnectionStateMap;
import com.garmin.health.usb.GarminUsbException;
import com.garmin.health.usb.UsbDeviceInfo;
import com.garmin.health.usb.UsbError;
import com.garmin.health.usb.UsbFileInfo;
import com.garmin.health.util.DataType;
import com.garmin.health.util.UpdateFile;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The static registries and the main handler are shared by every instance, so clearListeners
 * affects listeners added through any manager; only serviceRef, createdAtNanos and
 * clientRegistrationTask belong to one instance.
 */
public abstract class AbstractServiceDeviceManager extends DeviceManager {

    private static final String LOG_TAG = "ServiceDeviceManager";

    /**
     * Read on every call through getService instead of being cached, so a swap to
     * DefaultHealthServiceStub after a disconnect takes effect on the next call.
     */
    private final AtomicReference<GarminHealthServiceStub> serviceRef;

    protected static final GarminLogger logger = GarminLogger.forClass(ServiceDeviceManagerImpl.class);
    /**
     * Posted listener callbacks run on this handler's looper, the main thread; it is static so the
     * static stubs and clearListeners can reach it without an instance.
     */
    protected static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Monitor for updateNotification, so notification updates coming from the scheduler and from
     * service callback threads run one at a time.
     */
    private static final Object lock = new byte[0];

    /**
     * Creation time in nanoseconds, passed as this client's identifier when clientRegistrationTask
     * calls the service.
     */
    private final long createdAtNanos = System.nanoTime();
    /**
     * Built once in the constructor and handed out unchanged by getClientRegistrationTask.
     */
    private final Runnable clientRegistrationTask;

    /**
     * Connection-state stubs accepted by the service; removeConnectionStateListener finds them by
     * listener identity. Copy-on-write sets let these registries be iterated on one thread while
     * another adds or removes entries, because iteration works on a snapshot.
     */
    private static final CopyOnWriteArraySet<ConnectionStateStub> connectionListeners = new CopyOnWriteArraySet<>();
    /**
     * Sync stubs; each SyncListenerStub adds itself here from its own constructor.
     */
    private static final CopyOnWriteArraySet<SyncListenerStub> syncListeners = new CopyOnWriteArraySet<>();
    private static final CopyOnWriteArraySet<PairedStateStub> pairedStateListeners = new CopyOnWriteArraySet<>();
    /**
     * Scanner stubs accepted by registerScanner.
     */
    private static final CopyOnWriteArraySet<DeviceScannerStub> scannerListeners = new CopyOnWriteArraySet<>();
    /**
     * Futures that clearListeners fails with a RemoteException, so any thread blocked on one of
     * them wakes up with an error.
     */
    private static final CopyOnWriteArraySet<SettableFuture<?>> waitingFutures = new CopyOnWriteArraySet<>();
    /**
     * Legacy logging consumers; on disconnect each receives an ERROR_SERVICE_DISCONNECTED status
     * on the main thread before the set is cleared.
     */
    private static final CopyOnWriteArraySet<Consumer<LegacyLoggingStatus>> legacyLoggingListeners = new CopyOnWriteArraySet<>();

    /**
     * Futures from isConnected that have not completed yet; each removes itself when done, and
     * clearListeners cancels whatever is still here.
     */
    protected static final CopyOnWriteArraySet<ListenableFuture<?>> pendingFutures = new CopyOnWriteArraySet<>();

    /**
     * Keyed by the nanoTime id that each IAuthCompletionImpl writes into its parcel, so the
     * Parcelable creator can map an id back to the live object in this process.
     */
    protected static final ConcurrentHashMap<Long, IAuthCompletionImpl> authCompletions = new ConcurrentHashMap<>();
    /**
     * Wrappers for USB connection listeners keyed by the listener's identifier;
     * removeConnectionListener needs the same wrapper object that was submitted to the transport
     * in order to cancel it.
     */
    protected static final ConcurrentHashMap<Long, ConnectionListenerWrapper> connectionListenerWrappers = new ConcurrentHashMap<>();
    /**
     * Cleared without any notification when the service disconnects.
     */
    public static ConcurrentHashMap<Long, SyncCompletion> syncCompletions = new ConcurrentHashMap<>();

    /**
     * Pending task that replaces a non-sticky notification after 20 seconds; showNotification
     * cancels the previous one before scheduling, so one is kept at a time.
     */
    private static ScheduledFuture<Void> foregroundNotificationTask = null;
    /**
     * False until a constructor sees InitArgs that enable a foreground service; when initArgs is
     * null the previous value stays in place.
     */
    private static boolean usesForegroundService;

    public AbstractServiceDeviceManager(AtomicReference<GarminHealthServiceStub> ghServiceRef, SettableFuture<Void> disconnectFuture, InitArgs initArgs, DataManagerDelegate dataManagerDelegate, DeviceManagerDelegate deviceManagerDelegate) {
        super(deviceManagerDelegate, dataManagerDelegate);
        serviceRef = ghServiceRef;

        // Calls unregisterClient with this instance's createdAtNanos; any exception, including a
        // NullPointerException from a null service reference, is logged and not passed on to
        // whoever runs the task.
        clientRegistrationTask = () -> {
            try {
                serviceRef.get().unregisterClient(createdAtNanos);
            } catch (Exception e) {
                Log.e(LOG_TAG, "Failed to register clientId...", e);
            }
        };

        // Event handler for the *main* thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // Without init args the foreground-service flag keeps its previous value, so
        // showNotification behaves as it did before this instance was built.
        if (initArgs != null) {
            usesForegroundService = initArgs.isUsingForegroundService();
        } else {
            Log.e(LOG_TAG, "Init args were not available when checking the usage of a foreground service.");
        }

        // When this connection drops, the reference gets a DefaultHealthServiceStub rather than
        // null, so getService keeps returning an object instead of throwing; the swap runs on the
        // IO executor.
        disconnectFuture.addListener(() -> {
            serviceRef.set(new DefaultHealthServiceStub(logger, mainHandler));
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Run when the service disconnects: pending futures are cancelled, waiting futures fail with
     * RemoteException, and each listener kind gets a disconnect notice before its set is cleared.
     * Notices are posted, so they run on the main thread after this method returns; the method
     * references already hold the stubs, so clearing the sets right after posting loses none of
     * them.
     */
    protected static void clearListeners() {
        for (ListenableFuture<?> future : pendingFutures) {
            // Each cancel is queued on the IO executor with mayInterruptIfRunning false, so no
            // running task is interrupted and the caller does not run the futures' listeners
            // itself.
            AsyncUtils.getIoExecutor().execute(() -> future.cancel(false));
        }
        pendingFutures.clear();

        // Clear listeners
        for (ConnectionStateStub listener : connectionListeners) {
            // The stub's own notifyServiceDisconnected posts again, so the listener runs one
            // main-loop turn after this posted task.
            postToMainThread(listener::notifyServiceDisconnected);
        }
        connectionListeners.clear();
        for (PairedStateStub listener : pairedStateListeners) {
            postToMainThread(listener::notifyServiceDisconnected);
        }
        for (SyncListenerStub syncListener : syncListeners) {
            // SyncListenerStub takes the handler as an argument and posts once, unlike the other
            // stubs, which are posted here and then post again.
            syncListener.notifyServiceDisconnected(mainHandler);
        }
        syncListeners.clear();
        pairedStateListeners.clear();
        for (DeviceScannerStub scanner : scannerListeners) {
            postToMainThread(scanner::notifyServiceDisconnected);
        }
        scannerListeners.clear();

        for (SettableFuture<?> ft : waitingFutures) {
            // Failing rather than cancelling lets a blocked waiter see, through the
            // RemoteException, why it woke.
            ft.setException(new RemoteException("Garmin Health Service disconnected unexpectedly."));
        }
        waitingFutures.clear();

        for (Consumer<LegacyLoggingStatus> ll : legacyLoggingListeners) {
            postToMainThread(() -> ll.accept(new LegacyLoggingStatus(LegacyLoggingStatus.State.ERROR_SERVICE_DISCONNECTED)));
        }
        legacyLoggingListeners.clear();

        for (ConnectionListenerWrapper wrapper : connectionListenerWrappers.values())
            postToMainThread(wrapper::onUnregister);
        connectionListenerWrappers.clear();

        syncCompletions.clear();
    }

    /**
     * Returns null when the service reference is null or the remote call fails with
     * RemoteException.
     */
    public ProbeInterface getServiceInfo() {
        try {
            return getService().getHealthService();
        } catch (RemoteException e) {
            return null;
        }
    }

    /**
     * The same runnable for the life of this instance; it reads serviceRef when run, so it uses
     * whichever stub is current at that moment.
     */
    public Runnable getClientRegistrationTask() {
        return clientRegistrationTask;
    }

    /**
     * The constructor hears only the first connection's disconnect; each later connection's
     * disconnect future is handed in here, so that its disconnect is heard the same way.
     */
    public void addDisconnectFuture(SettableFuture<Void> disconnectFuture) {
        disconnectFuture.addListener(() -> {
            // Same replacement as in the constructor; Guava runs the listener once the future
            // completes, whether it succeeds, fails or is cancelled.
            serviceRef.set(new DefaultHealthServiceStub(logger, mainHandler));
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Posts the given runnable on the {@link #mainHandler main thread}, logging the class name
     * of the task.
     */
    protected static void postToMainThread(Runnable task) {
        // The task runs later on the main thread, so a caller on any thread returns before it
        // executes and cannot rely on its effects having happened.
        mainHandler.post(() -> {
            logger.debug(task.getClass().getSimpleName());
            task.run();
        });
    }

    /**
     * Posts the given runnable on the {@link #mainHandler main thread}, logging the class name
     * of the task together with the given name.
     */
    protected static void postToMainThreadNamed(Runnable task, String name) {
        mainHandler.post(() -> {
            // The name follows the class name after a space, so a paired-device event is logged as
            // the task's class name followed by "onDevicePaired()".
            logger.debug(task.getClass().getSimpleName().concat(" ").concat(name));
            task.run();
        });
    }

    /**
     * Concatenates each data list of the parts, in list order, into one LoggingResult. An empty
     * list gives null and null parts are skipped. For example, parts holding 3 and 2 heart-rate
     * samples give 5 samples, with the first part's 3 first.
     */
    private static LoggingResult mergeLoggingResults(List<LoggingResult> listLoggingResults) {
        if (listLoggingResults.size() == 0)
            return null;

        LoggingResult loggingResult;
        LoggingResult.LoggingResultBuilder builder = new LoggingResult.LoggingResultBuilder();
        for (LoggingResult lr : listLoggingResults)
        {
            // A null part adds nothing to the lists, but it still counts toward the part total
            // logged after the merge.
            if (lr == null) continue;
            // Each builder list is created on the first non-null part and then reused, so later
            // parts append to it, and a data type that no part carried comes out as an empty list
            // rather than null.
            if ( builder.getZeroCrossingList() == null )
            {
                builder.setZeroCrossingList( new ArrayList<>() );
            }
            if (lr.getLoggedZeroCrossingList() != null)
            {
                builder.getZeroCrossingList().addAll( lr.getLoggedZeroCrossingList() );
            }
            if ( builder.getStressList() == null ) {
                builder.setStressList( new ArrayList<>() );
            }
            if (lr.getLoggedStressList() != null ) {
                builder.getStressList().addAll( lr.getLoggedStressList() );
            }
            if ( builder.getStepList() == null )
            {
                builder.setStepList( new ArrayList<>() );
            }
            if (lr.getLoggedStepList() != null ) {
                builder.getStepList().addAll(lr.getLoggedStepList() );
            }
            if ( builder.getSpo2List() == null )
            {
                builder.setSpo2List( new ArrayList<>() );
            }
            if (lr.getLoggedSpo2List() != null ) {
                builder.getSpo2List().addAll( lr.getLoggedSpo2List() );
            }
            if ( builder.getRespirationList() == null )
            {
                builder.setRespirationList( new ArrayList<>() );
            }
            if (lr.getLoggedRespirationList() != null ) {
                builder.getRespirationList().addAll( lr.getLoggedRespirationList() );
            }
            if ( builder.getBbiList() == null )
            {
                builder.setBbiList( new ArrayList<>() );
            }
            if (lr.getLoggedBBIList() != null ) {
                builder.getBbiList().addAll( lr.getLoggedBBIList() );
            }
            if ( builder.getHeartRateList() == null )
            {
                builder.setHeartRateList( new ArrayList<>() );
            }
            if (lr.getLoggedHeartRateList() != null ) {
                builder.getHeartRateList().addAll( lr.getLoggedHeartRateList() );
            }
            if ( builder.getActigraphyList() == null )
            {
                builder.setActigraphyList( new ArrayList<>() );
            }
            if (lr.getLoggedActigraphyList() != null ) {
                builder.getActigraphyList().addAll( lr.getLoggedActigraphyList() );
            }
            if ( builder.getAccelerometerList() == null )
            {
                builder.setAccelerometerList( new ArrayList<>() );
            }
            if (lr.getLoggedAccelerometerList() != null ) {
                builder.getAccelerometerList().addAll( lr.getLoggedAccelerometerList() );
            }
            if ( builder.getGyroscopeList() == null )
            {
                builder.setGyroscopeList( new ArrayList<>() );
            }
            if (lr.getLoggedGyroscopeList() != null ) {
                builder.getGyroscopeList().addAll( lr.getLoggedGyroscopeList());
            }
            if ( builder.getEnhancedBbiList() == null )
            {
                builder.setEnhancedBbiList( new ArrayList<>() );
            }
            if (lr.getLoggedEnhancedBBIList() != null ) {
                builder.getEnhancedBbiList().addAll( lr.getLoggedEnhancedBBIList() );
            }
            if ( builder.getWristStatusList() == null )
            {
                builder.setWristStatusList( new ArrayList<>() );
            }
            if (lr.getLoggedWristStatusList() != null ) {
                builder.getWristStatusList().addAll( lr.getLoggedWristStatusList() );
            }
        }

        loggingResult = builder.build();
        logger.info("Merged LoggingResult in %d Parts. Estimated Size = %d mb", listLoggingResults.size(), loggingResult.estimateSize());

        return loggingResult;
    }

    /**
     * Throws a checked RemoteException instead of returning null, so callers handle an absent
     * service in the same catch blocks they use for failed remote calls.
     */
    protected GarminHealthServiceStub getService() throws RemoteException {
        final GarminHealthServiceStub service = serviceRef.get();
        if (service != null) return service;
        throw new RemoteException("GarminHealth service has crashed or was not initialized. Please check logs and try again.");
    }

    /**
     * Updates the notification of the foreground service, if the service is used as a
     * foreground service.
     *
     * @param sticky Mark 'false' to replace the message after 20 seconds with a summary of the
     *               paired devices. Marking this 'true' keeps the message.
     * @param format Specify a format string to update the notification message.
     * @param args   Any arguments to be used in the format String.
     */
    public static void showNotification(boolean sticky, String format, Object... args) {
        // Does nothing when format is null or the foreground-service flag is off.
        if (format == null || !usesForegroundService) return;

        // if there's a scheduled task still pending we should cancel it here so it doesn't
        // replace our new message.
        final ScheduledFuture<Void> localFg = foregroundNotificationTask;
        foregroundNotificationTask = null;
        if (localFg != null) localFg.cancel(false);

        updateNotification(format, args);

        // Non-sticky messages are replaced 20 seconds later by a summary of paired devices: none
        // or null gives the attempting message, one gives that device's model name plus "
        // connected.", and three give "3 devices connected.".
        if (!sticky) {
            foregroundNotificationTask = AsyncUtils.getScheduler().schedule(() -> {
                // Read when the task runs, not when the message was shown, so the summary reflects
                // devices paired or unpaired in the meantime.
                final Set<Device> devices = DeviceManager.getDeviceManager().getPairedDevices();

                if (devices == null || devices.isEmpty())
                    updateNotification("Attempting to communicate with Garmin devices...");
                else
                    updateNotification("%s connected.", devices.size() > 1 ? String.format("%d devices", devices.size()) : ((Device) Objects.requireNonNull(devices.toArray())[0]).model().simpleName());

                // Clearing the field after the revert means a later showNotification finds nothing
                // to cancel.
                foregroundNotificationTask = null;
                return null;
            }, 20, TimeUnit.SECONDS);
        }
    }

    /**
     * Formats the message and pushes it through ForegroundServiceHelper under the shared lock; any
     * exception, including one from a mismatched format or a closed service, is logged at verbose
     * level and not rethrown.
     */
    private static void updateNotification(String format, Object... args) {
        if(format == null) return;
        synchronized (lock) {
            try {
                ForegroundServiceHelper.INSTANCE.showNotification(String.format(format, args), null, null, null);
                ForegroundServiceHelper.INSTANCE.showNotification("", null, null, null);
            } catch (Exception e) {
                GarminLogger.forClass(AbstractServiceDeviceManager.class)
                        .verbose("Notification update failed due to service closure.");
            }
        }
    }

    /**
     * Helpers for the nested classes: throwing a checked exception without declaring it, and
     * checking for the main thread.
     */
    protected static class Utils {
        public static void throwUnchecked(Throwable ex) {
            // Inferring T as RuntimeException lets the compiler accept the call without a throws
            // clause; the cast to T is erased at runtime, so the original throwable, checked or
            // not, is thrown unchanged.
            AbstractServiceDeviceManager.Utils.<RuntimeException>sneakyThrow(ex, null);
        }

        private static <T extends Throwable> void sneakyThrow(Throwable ex, Object p0) throws T {
            throw (T) ex;
        }

        /**
         * True only when called on the main looper's thread.
         */
        static boolean isMainThread() {
            Thread thread = Thread.currentThread();
            return thread.equals(Looper.getMainLooper().getThread());
        }
    }

    /**
     * Adapts a remote UsbConnectionListener to the ConnectionListener4 type that UsbTransport
     * accepts in submitRequest. Each method forwards to one listener call and returns its answer,
     * or logs and returns false when that remote call throws RemoteException.
     */
    private static class ConnectionListenerWrapper implements ConnectionListener4 {
        private final UsbConnectionListener connectionListener;

        public ConnectionListenerWrapper(UsbConnectionListener listener) {
            this.connectionListener = listener;
        }

        @Override
        public boolean onNoReconnect(long unitId, int usbId) {
            try {
                return connectionListener.onDeviceDetached(unitId, usbId);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }
            return false;
        }

        @Override
        public boolean onDisconnect(long unitId, int usbId) {
            try {
                return connectionListener.onDeviceAttached(unitId, usbId);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }
            return false;
        }

        @Override
        public boolean reconnect(long unitId, int expiredUsbId, int newUsbId) {
            try {
                return connectionListener.onDeviceIdChanged(unitId, expiredUsbId, newUsbId);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }
            return false;
        }

        @Override
        public boolean onUnregister() {
            try {
                return connectionListener.isConnected();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public boolean onRegistered(ConnectionStateMap connectionStates) {
            try {
                return connectionListener.onConnectionStatesChanged(connectionStates);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }
            return false;
        }
    }

    /**
     * Stub the service calls to drive a local UsbTransport. Calls with no result, such as errors,
     * resets, progress, ready and cancel, are posted to the handler; most calls that return data
     * run on the calling thread and turn any exception into a logged error with false, null or an
     * empty list.
     */
    private static class UsbTransferCallback extends UsbTransportCallback.Stub {
        private final UsbTransport delegate;
        private final Handler handler;
        private final long createdAtNanos = System.nanoTime();

        public UsbTransferCallback(UsbTransport delegate, Handler handler) {
            this.delegate = delegate;
            this.handler = handler;
        }

        @Override
        public void reportError(long mDeviceId, GHException exception, UsbError reason) throws RemoteException {
            // Only the reason of the GHException reaches the transport.
            handler.post(() -> delegate.reportError(mDeviceId, exception.getReason(), reason));
        }

        @Override
        public void reset(long deviceId) throws RemoteException {
            handler.post(() -> delegate.reset(deviceId));
        }

        @Override
        public void reportProgress(long mDeviceId, int progress) throws RemoteException {
            // A negative progress reaches the transport as null: -1 becomes null, while 40 stays
            // 40.
            handler.post(() -> delegate.reportProgress(mDeviceId, progress < 0 ? null : progress));
        }

        @Override
        public boolean addConnectionListener(UsbConnectionListener listener) throws RemoteException {
            // The wrapper is recorded under the listener's identifier only when the transport
            // accepts it, so removeConnectionListener can hand the same object back to
            // cancelRequest; a later listener with the same identifier replaces the stored
            // wrapper.
            final long identifier = listener.getIdentifier();
            final ConnectionListenerWrapper wrapper = new ConnectionListenerWrapper(listener);
            final boolean success = delegate.submitRequest(wrapper);

            if (success) {
                AbstractServiceDeviceManager.connectionListenerWrappers.put(identifier, wrapper);
            }

            return success;
        }

        @Override
        public void setReady(long mDeviceId, boolean shouldCloseDevice) throws RemoteException {
            handler.post(() -> delegate.setReady(mDeviceId, shouldCloseDevice));
        }

        @Override
        public boolean deleteFile(int fileId, boolean shouldDelete, long deviceId, int usbId) throws RemoteException {
            // Any exception from the transport is logged and answered with false rather than
            // passed back to the service.
            try {
                return delegate.requestTransfer(fileId, shouldDelete, deviceId, usbId);
            } catch (Exception e) {
                logger.error("Error occurred deleting USB file.", e);
                return false;
            }
        }

        @Override
        public String transferFile(int fileId, int expectedLength, long deviceId, int usbId) throws RemoteException {
            // Any exception gives null to the service instead of a string.
            try {
                return delegate.readString(fileId, expectedLength, deviceId, usbId);
            } catch (Exception e) {
                logger.error("Error occurred transferring USB file.", e);
                return null;
            }
        }

        @Override
        public List<UsbFileInfo> listFiles(DataType dataType, long deviceId, int usbId) throws RemoteException {
            try {
                return delegate.listFiles(dataType, deviceId, usbId);
            } catch (Exception e) {
                logger.error("Error occurred enumerating USB files.", e);
                return null;
            }
        }

        @Override
        public void cancelTransfer(long mDeviceId) throws RemoteException {
            handler.post(() -> delegate.cancelTransfer(mDeviceId));
        }

        @Override
        public boolean installUpdateFromPath(UpdateFile updateFile, int updateVersion, long length, String filePath, long deviceId, int usbId) throws RemoteException {
            try {
                return delegate.installUpdateFromPath(updateFile, updateVersion, length, filePath, deviceId, usbId);
            } catch (Exception e) {
                logger.error("Error occurred pushing Update file...", e);
            }
            return false;
        }

        @Override
        public boolean removeConnectionListener(UsbConnectionListener listener) throws RemoteException {
            final long identifier = listener.getIdentifier();
            final ConnectionListenerWrapper wrapper = connectionListenerWrappers.get(identifier);
            // Nothing is sent to the transport when no wrapper was stored for this identifier; the
            // map entry is dropped only when the transport confirms the cancellation.
            final boolean removed = wrapper != null && delegate.cancelRequest(wrapper);

            if (removed) {
                AbstractServiceDeviceManager.connectionListenerWrappers.remove(identifier);
            }

            return removed;
        }

        /**
         * Each stub reports its own creation time in nanoseconds as its identity.
         */
        @Override
        public long getIdentifier() throws RemoteException {
            return createdAtNanos;
        }

        @Override
        public List<DataType> listDataTypes(long deviceId, int usbId) throws RemoteException {
            // Failure gives an empty list here, whereas listFiles gives null.
            try {
                return delegate.listDataTypes(deviceId, usbId);
            } catch (Exception e) {
                logger.error("Error occurred queuing USB downloads.", e);
            }

            return Collections.emptyList();
        }

        @Override
        public List<UpdateFile> listUpdates(long deviceId, int usbId) throws RemoteException {
            try {
                return delegate.listUpdates(deviceId, usbId);
            } catch (Exception e) {
                logger.error("Error occurred queuing USB uploads.", e);
            }

            return Collections.emptyList();
        }
    }

    /**
     * Forwards sync events from the service to a SyncListener on the given handler and updates the
     * foreground notification on the calling thread first. It joins the static syncListeners set
     * from its constructor, before any registration with the service, so clearListeners notifies
     * it on disconnect.
     */
    public static class SyncListenerStub extends SyncListener2.SyncListenerStub {
        public final long createdAtNanos = System.nanoTime();
        public final SyncListener listener;
        public final Handler handler;

        public SyncListenerStub(SyncListener listener, Handler handler) {
            this.handler = handler;
            this.listener = listener;

            AbstractServiceDeviceManager.syncListeners.add(this);
        }

        @Override
        public void onSyncCompleted(IDevice device, boolean success, FileCallback file) {
            // The listener receives a supplier; the remote file name is read only when the
            // listener calls it, not when the event arrives.
            handler.post(() -> listener.onSyncAuditComplete(
                    new RealTimeDataProxy(device),
                    success,
                    () -> new File(file.getFileName()))
            );
        }

        @Override
        public void onProgress(IDevice device, int progress) {
            handler.post(() -> listener.onSyncProgress(
                    new RealTimeDataProxy(device),
                    progress));
        }

        @Override
        public long getIdentifier() throws RemoteException {
            return createdAtNanos;
        }

        @Override
        public void onSyncStopped(IDevice device) throws RemoteException {
            // Non-sticky, so the completion message gives way to the device summary after 20
            // seconds.
            showNotification(false, "%s sync complete!", device.model().simpleName());
            handler.post(() -> listener.onSyncComplete(new RealTimeDataProxy(device)));
        }

        @Override
        public void onSyncStarted(IDevice device) throws RemoteException {
            // Sticky, so the syncing message stays until a later message, such as completion or
            // failure, replaces it.
            showNotification(true, "%s syncing data...", device.model().simpleName());
            handler.post(() -> listener.onSyncStarted(new RealTimeDataProxy(device)));
        }

        @Override
        public void onError(IDevice device, GHException exception) throws RemoteException {
            showNotification(false, "%s sync failed.", device.model().simpleName());
            // The service reports a GHException; the listener gets a SyncException built from its
            // reason.
            handler.post(() -> listener.onSyncFailed(new RealTimeDataProxy(device),
                    new SyncException(exception.getReason())));
        }

        /**
         * Uses the handler passed in, which clearListeners gives as the main handler, not this
         * stub's own handler field.
         */
        public void notifyServiceDisconnected(Handler handler) {
            handler.post(listener::onServiceDisconnected);
        }
    }

    /**
     * Forwards scan events from the service to a GarminDeviceScanner on the main thread. Property
     * getters and setters call the scanner directly on the calling thread; a getter whose call
     * throws logs the error and answers true.
     */
    private static class DeviceScannerStub extends DeviceScannerCallback.Stub {
        private final GarminDeviceScanner scanner;
        private final long createdAtNanos = System.nanoTime();

        public DeviceScannerStub(GarminDeviceScanner scanner) {
            this.scanner = scanner;
        }

        @Override
        public void onScannedDevice(ScannedBleDevice scannedDevice) throws RemoteException {
            postToMainThread(() -> scanner.onScannedDevice(scannedDevice));
        }

        @Override
        public void setShouldProbeToScan(boolean shouldProbeToScan) throws RemoteException {
            try {
                scanner.setShouldProbeToScan(shouldProbeToScan);
            } catch (Exception e) {
                logger.error("Error interfacing with device scanner...", e);
            }

        }

        @Override
        public boolean getRedeliverPreviousScans() {
            try {
                return scanner.getRedeliverPreviousScans();
            } catch (Exception e) {
                logger.error("Error interfacing with device scanner...", e);
            }
            return true;
        }

        @Override
        public void setRedeliverPreviousScans(boolean redeliverPreviousScans) throws RemoteException {
            try {
                scanner.setRedeliverPreviousScans(redeliverPreviousScans);
            } catch (Exception e) {
                logger.error("Error interfacing with device scanner...", e);
            }
        }

        @Override
        public boolean getShouldProbeToScan() {
            try {
                return scanner.getShouldProbeToScan();
            } catch (Exception e) {
                logger.error("Error interfacing with device scanner...", e);
            }
            return true;
        }

        @Override
        public void onBatchScannedDevices(List<ScannedBleDevice> list) throws RemoteException {
            // The posted task works on this copy, so changes made to the incoming list after this
            // returns do not reach the scanner.
            final List<ScannedBleDevice> scannedBleDevices = new ArrayList<>(list);
            postToMainThread(() -> scanner.onBatchScannedDevices(scannedBleDevices));
        }

        @Override
        public void onScanFailed(int errorCode) throws RemoteException {
            postToMainThread(() -> scanner.onScanFailed(errorCode));
        }

        @Override
        public void clearScannedDevices() throws RemoteException {
            postToMainThread(scanner::clearScannedDevices);
        }

        @Override
        public long getIdentifier() throws RemoteException {
            return createdAtNanos;
        }

        public void notifyServiceDisconnected() {
            postToMainThread(scanner::onServiceDisconnected);
        }
    }

    /**
     * Forwards connection events to a DeviceConnectionStateListener on the main thread; connect
     * and disconnect also show a non-sticky notification naming the device model.
     */
    private static class ConnectionStateStub extends DeviceConnectionStateListener2.DeviceConnectionStateListenerStub {
        private final DeviceConnectionStateListener listener;
        private final long createdAtNanos = System.nanoTime();

        public ConnectionStateStub(DeviceConnectionStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDeviceDisconnected(IDevice device) throws RemoteException {
            postToMainThread(() -> {
                // The notification is updated inside the posted task, just before the listener
                // runs; a RemoteException from reading the model only skips the notification, and
                // the listener is still called.
                try {
                    showNotification(false, "%s disconnected.", device.model().simpleName());
                } catch (RemoteException ignored) {
                }
                listener.onDeviceDisconnected(new RealTimeDataProxy(device));
            });
        }

        @Override
        public void onDeviceConnected(IDevice device) throws RemoteException {
            postToMainThread(() -> {
                try {
                    showNotification(false, "%s connected.", device.model().simpleName());
                } catch (RemoteException ignored) {
                }
                listener.onDeviceConnected(new RealTimeDataProxy(device));
            });
        }

        @Override
        public void onConnectionFailed(IDevice device, FailureCode reason) throws RemoteException {
            postToMainThread(() -> listener.onDeviceConnectionFailed(new RealTimeDataProxy(device), reason));
        }

        @Override
        public long getIdentifier() throws RemoteException {
            return createdAtNanos;
        }

        public void notifyServiceDisconnected() {
            postToMainThread(listener::onServiceDisconnected);
        }
    }

    /**
     * Lets the service call the app's FeatureChecker for companion devices. Each method runs a
     * checker call on the IO executor and blocks the calling thread until it finishes; any
     * Throwable, including interruption or an exception from the checker, is logged and answered
     * with false.
     */
    private static class CompanionDeviceStub extends CompanionDeviceDelegate.Stub {
        private final FeatureChecker delegate;
        private final Handler handler;
        private final long createdAtNanos = System.nanoTime();

        public CompanionDeviceStub(FeatureChecker companionDeviceDelegate, Handler handler) {
            this.delegate = companionDeviceDelegate;
            this.handler = handler;
        }

        @Override
        public boolean pairDevice(String macAddress) {
            try {
                return AsyncUtils.getIoExecutor()
                                 .submit(() -> delegate.pairDevice(macAddress))
                                 .get();
            } catch (Throwable e) {
                logger.error("Error occurred while attempting to pair Companion device.", e);
                return false;
            }
        }

        @Override
        public boolean isDevicePaired(String macAddress) {
            try {
                return AsyncUtils.getIoExecutor()
                                 .submit(() -> delegate.unpairDevice(macAddress))
                                 .get();
            } catch (Throwable ex) {
                logger.error("Error occurred while attempting to check Companion device.", ex);
                return false;
            }
        }

        @Override
        public boolean unpairDevice(String macAddress) {
            try {
                return AsyncUtils.getIoExecutor()
                                 .submit(() -> delegate.isDevicePaired(macAddress))
                                 .get();
            } catch (Throwable ex) {
                logger.error("Error occurred while attempting to unpair Companion device.", ex);
                return false;
            }
        }
    }

    /**
     * Base for paired-state stubs; the concrete one used by addPairedStateListener is
     * ServiceDeviceManagerImpl.PairedStateListenerAdapter. Events are posted to the main thread
     * together with a method name that appears in the debug log.
     */
    protected abstract static class PairedStateStub extends DevicePairedStateListener2.Stub
    {
        protected final DevicePairedStateListener listener;
        private final long createdAtNanos = System.nanoTime();

        public PairedStateStub(DevicePairedStateListener listener) {
            this.listener = listener;
        }

        @Override
        public long getIdentifier() throws RemoteException {
            return createdAtNanos;
        }

        @Override
        public void onDeviceAdded(IDevice d) throws RemoteException {
            // The notification is updated on the calling thread before the listener call is
            // posted; a RemoteException from reading the model propagates to the service and the
            // listener is not called.
            showNotification(false, "%s paired successfully!", d.model().simpleName());
            AbstractServiceDeviceManager.postToMainThreadNamed(() -> listener.onDevicePaired(new RealTimeDataProxy(d)), "onDevicePaired()");
        }

        @Override
        public void onDeviceConnected(IDevice d) throws RemoteException {
            AbstractServiceDeviceManager.postToMainThreadNamed(() -> listener.onDeviceSetupComplete(new RealTimeDataProxy(d)), "onDeviceSetupComplete()");
        }

        @Override
        public void onDeviceUnpaired(String macAddress) throws RemoteException {
            AbstractServiceDeviceManager.postToMainThreadNamed(() -> listener.onDeviceUnpaired(macAddress), "onDeviceUnpaired()");
        }

        public void notifyServiceDisconnected() {
            AbstractServiceDeviceManager.postToMainThread(listener::onServiceDisconnected);
        }
    }

    /**
     * Implements the logged-data calls on top of the service. Results come back through callback
     * objects; a failure to reach the service reaches the consumer as null on the main thread.
     */
    protected abstract static class DataManagerDelegate implements CustomLogUploader {
        private final AtomicReference<GarminHealthServiceStub> serviceRef;

        public DataManagerDelegate(AtomicReference<GarminHealthServiceStub> service) {
            this.serviceRef = service;
        }

        protected GarminHealthServiceStub getService() throws RemoteException {
            final GarminHealthServiceStub service = serviceRef.get();
            if (service != null) return service;
            throw new RemoteException("GarminHealth service has crashed or was not initialized. Please check logs and try again.");
        }

        @Override
        public boolean deleteData(String macAddress, long startTimestamp, long endTimestamp) {
            try {
                return getService().hasLogs(macAddress, startTimestamp, endTimestamp);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }
            return false;
        }

        @Override
        public void queryLogs(String macAddress, LoggingType loggingType, OffsetDateTime from, OffsetDateTime to, DataOrdering ordering, Consumer<Cursor> consumer) {
            // Runs on the IO executor so the caller does not wait on the remote call. A successful
            // cursor is handed over by LoggingStreamCallback on the thread that calls it, while a
            // failure here, such as a null date, type or ordering, posts null to the main thread.
            AsyncUtils.getIoExecutor().execute(() -> {
                try {
                    getService().queryLogs(macAddress, loggingType.name(), from.toEpochSecond(), to.toEpochSecond(), ordering.name(), new LoggingStreamCallback(
                            this,
                            String.format("getLoggedDataStream(%s, %s)", macAddress, loggingType),
                            consumer
                    ));
                } catch (Exception e) {
                    logger.error("Issue Producing Logging Stream for Partner Call", Throwables.getRootCause(e));
                    AbstractServiceDeviceManager.postToMainThread(() -> consumer.accept(null));
                }
            });
        }

        @Override
        public void countLogs(String macAddress, LoggingType loggingType, OffsetDateTime from, OffsetDateTime to, Consumer<Integer> consumer) {
            // Same flow as queryLogs for a count: LoggingCountCallback passes a positive count or
            // null, and a failure here posts null to the main thread.
            AsyncUtils.getIoExecutor().execute(() -> {
                try {
                    getService().queryLogRange(macAddress, loggingType.name(), from.toEpochSecond(), to.toEpochSecond(), new LoggingCountCallback(
                            this,
                            String.format("getLoggedDataStream(%s, %s)", macAddress, loggingType),
                            consumer
                    ));
                } catch (Exception e) {
                    logger.error("Issue Producing Logging Stream for Partner Call", Throwables.getRootCause(e));
                    AbstractServiceDeviceManager.postToMainThread(() -> consumer.accept(null));
                }
            });

        }

        @Override
        public ListenableFuture<Void> getLoggingData(String macAddress, long startTimestamp, long endTimestamp, Consumer<LoggingResult> consumer) {
            return getLoggedDataForDevice(macAddress, startTimestamp, endTimestamp, consumer);
        }

        /**
         * Collects all parts of the logged data, merges them and hands the result to the consumer
         * on the main thread.
         */
        private ListenableFuture<Void> getLoggedDataForDevice(String macAddress, long startTimestamp, long endTimestamp, Consumer<LoggingResult> consumer) {
            // Runs on an IO worker that blocks until LoggingResultCallback has received the number
            // of parts the service announced, then merges them. Merging holds the waitFuture
            // monitor, the same one the callback holds while adding a part, so no part is added
            // during the merge. Any exception sends null to the consumer on the main thread and is
            // rethrown, so the returned future fails too.
            return AsyncUtils.getIoExecutor().submit(() -> {
                try {
                    final CopyOnWriteArrayList<LoggingResult> loggingResults = new CopyOnWriteArrayList<>();
                    // The callback completes this future; the worker waits on it below.
                    final SettableFuture<Void> waitFuture = SettableFuture.create();

                    getService().fetchRecords(macAddress, startTimestamp, endTimestamp, new LoggingResultCallback(
                            this,
                            String.format("getLoggedDataForDevice(%s)", macAddress),
                            waitFuture,
                            loggingResults
                    ));

                    AsyncUtils.getBlocking(waitFuture);
                    synchronized (waitFuture) {
                        final LoggingResult result = mergeLoggingResults(loggingResults);
                        // The consumer is called on the main thread with the merged result, or
                        // with null when no parts were collected.
                        postToMainThread(() -> consumer.accept(result));
                    }
                } catch (Exception e) {
                    logger.error("Issue Producing Logging Result for Partner Call", Throwables.getRootCause(e));
                    postToMainThread(() -> consumer.accept(null));
                    throw e;
                }
                return null;
            });
        }

        @Override
        public void hasLoggingData(String macAddress, long startTimestamp, long endTimestamp, Consumer<Boolean> resultReceiver) {
            try {
                // The answer comes through onFlag or onException and is posted straight to the
                // main handler; a failure to reach the service also gives null on the main thread.
                getService().fetchSamples(macAddress, startTimestamp, endTimestamp, new GarminHealthService.IdentifiedClient(String.format("hasLoggedDataWithInterval(%s)", macAddress)) {
                    @Override
                    public void onException(GHException exception) {
                        logger.warn("Error retrieving logged data for device macAddress=%s :", exception.getReason(), macAddress);
                        mainHandler.post(() -> resultReceiver.accept(null));
                    }

                    @Override
                    public void onFlag(boolean hasLoggedData) {
                        mainHandler.post(() -> resultReceiver.accept(hasLoggedData));
                    }
                });
            } catch (Exception e) {
                postToMainThread(() -> resultReceiver.accept(null));
            }
        }

        @Override
        public void hasLoggingData(String macAddress, Consumer<Boolean> resultReceiver) {
            try {
                // Same flow as the interval variant, asking about any logged data for the device.
                getService().fetchSummaries(macAddress, new GarminHealthService.IdentifiedClient(String.format("hasLoggedData(%s)", macAddress)) {
                    @Override
                    public void onException(GHException exception) {
                        logger.warn("Error looking for logged data for device macAddress=%s :", exception.getReason(), macAddress);
                        mainHandler.post(() -> resultReceiver.accept(null));
                    }

                    @Override
                    public void onFlag(boolean hasLoggedData) {
                        mainHandler.post(() -> resultReceiver.accept(hasLoggedData));
                    }
                });
            } catch (Exception e) {
                postToMainThread(() -> resultReceiver.accept(null));
            }
        }
    }

    /**
     * Implements device lookup and listener registration against the service. Each add wraps the
     * listener in a stub, registers it and records it in a static set when the service accepts it;
     * each remove finds stubs by listener identity.
     */
    protected abstract static class DeviceManagerDelegate implements DeviceManager5 {
        private final AtomicReference<GarminHealthServiceStub> serviceRef;

        public DeviceManagerDelegate(AtomicReference<GarminHealthServiceStub> service) {
            this.serviceRef = service;
        }

        @Override
        public Device getDeviceByAddress(String macAddress) {
            try {
                final IDevice device = getService().getDeviceByAddress(macAddress);
                if (device == null)
                    return null;

                if (device.getLastError() != null)
                    Utils.throwUnchecked(device.getLastError().getReason());

                return new RealTimeDataProxy(device);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return null;
        }

        @Override
        public Set<Device> getDevices() {
            try {
                final Set<Device> devices = new HashSet<>();

                for (String id : getService().getDeviceAddresses()) {
                    final Device proxy = getDeviceByAddress(id);

                    if (proxy != null)
                        devices.add(proxy);
                }

                return devices;
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        public boolean addConnectionStateListener(DeviceConnectionStateListener listener) {
            try {
                final ConnectionStateStub listenerStub = new ConnectionStateStub(listener);
                if (getService().addEventListener(listenerStub)) {
                    AbstractServiceDeviceManager.connectionListeners.add(listenerStub);
                    return true;
                }
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public boolean removeConnectionStateListener(DeviceConnectionStateListener listener) {
            try {
                boolean success = false;
                for (ConnectionStateStub stub : connectionListeners) {
                    if (stub.listener == listener) {
                        success = getService().removeEventListener(stub);

                        if (success) {
                            connectionListeners.remove(stub);
                        }
                    }
                }

                return success;
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public boolean addPairedStateListener(DevicePairedStateListener listener) {
            try {
                // The adapter is a PairedStateStub, so it joins the set that clearListeners and
                // removePairedStateListener use.
                final ServiceDeviceManagerImpl.PairedStateListenerAdapter adapter = new ServiceDeviceManagerImpl.PairedStateListenerAdapter(listener);
                if (getService().addListener(adapter)) {
                    AbstractServiceDeviceManager.pairedStateListeners.add(adapter);

                    return true;
                }
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public boolean removePairedStateListener(DevicePairedStateListener listener) {
            try {
                boolean success = false;
                for (PairedStateStub stub : pairedStateListeners) {
                    if (stub.listener == listener) {
                        success = getService().removeListener(stub);

                        if (success) {
                            pairedStateListeners.remove(stub);
                        }
                    }
                }

                return success;
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public boolean addScanner(GarminDeviceScanner scanner) {
            try {
                final DeviceScannerStub scannerStub = new DeviceScannerStub(scanner);
                final boolean success = getService().registerScanner(scannerStub);
                if (success) {
                    scannerListeners.add(scannerStub);
                }
                return success;
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public boolean removeScanner(GarminDeviceScanner scanner) {
            try {
                boolean success = false;
                for (DeviceScannerStub stub : scannerListeners) {
                    if (stub.scanner == scanner) {
                        success = getService().unregisterScanner(stub);

                        if (success) {
                            scannerListeners.remove(stub);
                        }
                    }
                }

                return success;
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public void sendMessage(byte[] command, Consumer<byte[]> response) {
            // Runs on the IO executor and calls the response consumer there as well, with the
            // reply bytes or with null when the service cannot be reached.
            AsyncUtils.getIoExecutor().execute(() -> {
                try {
                    response.accept(getService().sendRawCommand(command));
                } catch (RemoteException e) {
                    response.accept(null);
                    AbstractGarminHealthService.logRemoteException(e);
                }
            });
        }

        @Override
        public boolean addSyncListener(SyncListener syncListener) {
            try {
                // The stub's constructor already places it in syncListeners.
                final SyncListenerStub listenerStub = new SyncListenerStub(syncListener, AbstractServiceDeviceManager.mainHandler);
                final boolean success = getService().addStatusListener(listenerStub);

                if (success) {
                    AbstractServiceDeviceManager.syncListeners.add(listenerStub);
                }

                return success;
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public boolean removeSyncListener(SyncListener syncListener) {
            try {
                boolean success = false;
                for (SyncListenerStub stub : syncListeners) {
                    if (stub.listener == syncListener) {
                        success = getService().removeStatusListener(stub);

                        if (success) {
                            syncListeners.remove(stub);
                        }
                    }
                }
                return success;
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public boolean attachUsb(UsbTransport transport, UsbDeviceInfo deviceInfo) throws GarminUsbException {
            try {
                final UsbTransferCallback cb = new UsbTransferCallback(transport, AbstractServiceDeviceManager.mainHandler);
                final GHException exception = getService().attachUsbDevice(cb, deviceInfo);

                if(exception != null) {
                    Throwable reason = exception.getReason();
                    if(reason instanceof GarminUsbException) {
                        throw (GarminUsbException)reason;
                    } else {
                        throw new GarminUsbException(reason, UsbError.OTHER);
                    }
                }
                return true;
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public boolean hasUsbDevice(UsbDeviceInfo deviceInfo) {
            try {
                return getService().requestUsbAccess(deviceInfo);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }

            return false;
        }

        @Override
        public ListenableFuture<Boolean> isConnected(String macAddress) {
            try {
                // wrap callback in a future and cancel it if the service disconnects.
                final ListenableFuture<Boolean> future = FutureBridge.toListenableFuture(getService().getDeviceSession(macAddress));
                pendingFutures.add(future);
                future.addListener(() -> pendingFutures.remove(future), AsyncUtils.getIoExecutor());
                return future;
            } catch (Exception e) {
                if (e instanceof RemoteException) AbstractGarminHealthService.logRemoteException((RemoteException) e);
                return Futures.immediateFailedFuture(e);
            }
        }

        @Override
        public void setFeatureChecker(FeatureChecker companionDeviceDelegate) {
            try {
                final CompanionDeviceStub companionDeviceRemoteStub = new CompanionDeviceStub(companionDeviceDelegate, AbstractServiceDeviceManager.mainHandler);
                getService().setCompanionDelegate(companionDeviceRemoteStub);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
            }
        }

        protected GarminHealthServiceStub getService() throws RemoteException {
            final GarminHealthServiceStub service = serviceRef.get();
            if (service != null) return service;
            throw new RemoteException("GarminHealth service has crashed or was not initialized. Please check logs and try again.");
        }
    }

    /**
     * Cursor that reads its values from a remote cursor of the GH service.
     */
    protected static class LoggingCursor extends AbstractCursor {
        /**
         * Row position is tracked locally by AbstractCursor and sent with every read, so each
         * getter is a remote call; a RemoteException is logged and rethrown as
         * IllegalStateException, because Cursor methods cannot throw checked exceptions.
         */
        private final LoggedDataCursor cursor;

        LoggingCursor(LoggedDataCursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public int getCount() {
            try {
                return cursor.getCount();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                throw new IllegalStateException("An error occurred processing request through GHService.. please check logs.");
            }
        }

        @Override
        public String[] getColumnNames() {
            try {
                return cursor.getStringArray(getPosition());
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                throw new IllegalStateException("An error occurred processing request through GHService.. please check logs.");
            }
        }

        @Override
        public String getString(int column) {
            try {
                return cursor.getString2(getPosition(), column);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                throw new IllegalStateException("An error occurred processing request through GHService.. please check logs.");
            }
        }

        @Override
        public short getShort(int column) {
            try {
                return (short) cursor.getType(getPosition(), column);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                throw new IllegalStateException("An error occurred processing request through GHService.. please check logs.");
            }
        }

        @Override
        public int getInt(int column) {
            try {
                return cursor.getInt2(getPosition(), column);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                throw new IllegalStateException("An error occurred processing request through GHService.. please check logs.");
            }
        }

        @Override
        public long getLong(int column) {
            try {
                return cursor.getLong2(getPosition(), column);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                throw new IllegalStateException("An error occurred processing request through GHService.. please check logs.");
            }
        }

        @Override
        public float getFloat(int column) {
            try {
                return cursor.getFloat2(getPosition(), column);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                throw new IllegalStateException("An error occurred processing request through GHService.. please check logs.");
            }
        }

        @Override
        public double getDouble(int column) {
            try {
                return cursor.getDouble2(getPosition(), column);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                throw new IllegalStateException("An error occurred processing request through GHService.. please check logs.");
            }
        }

        @Override
        public boolean isNull(int column) {
            try {
                return cursor.isNull2(getPosition(), column);
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                throw new IllegalStateException("An error occurred processing request through GHService.. please check logs.");
            }
        }

        @Override
        public void close() {
            // The local cursor is closed first, so it stays closed even when closing the remote
            // one fails and an IllegalStateException is thrown.
            super.close();
            try {
                cursor.close();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                throw new IllegalStateException("An error occurred processing request through GHService.. please check logs.");
            }
        }

        @Override
        protected void finalize() {
            // Does nothing on finalization; the remote cursor is only closed through close().
        }
    }

    /**
     * Lets a passkey completion cross a Parcel by reference: the object registers itself in
     * authCompletions under a nanoTime id, writes only that id, and CREATOR looks the id up again.
     * The lookup gives null once setPasskey has run, since the entry is removed then, or in a
     * process whose map lacks the id.
     */
    protected static class IAuthCompletionImpl implements AuthCompletion {
        private final AuthCompletion2 completion;
        private final long id;

        public IAuthCompletionImpl(AuthCompletion2 completion) {
            this.completion = completion;
            id = System.nanoTime();

            AbstractServiceDeviceManager.authCompletions.put(id, this);
        }

        @Override
        public void setPasskey(int passkey) {
            // The entry is removed in finally, so one passkey call ends this completion whether or
            // not the remote call succeeded; a RemoteException is dropped.
            try {
                completion.setPasskey(passkey);
            } catch (RemoteException ignored) {
            } finally {
                AbstractServiceDeviceManager.authCompletions.remove(id);
            }
        }

        @Override
        public int describeContents() {
            // Zero because the parcel holds only a long and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
        }

        public static final Parcelable.Creator<IAuthCompletionImpl> CREATOR = new Parcelable.Creator<IAuthCompletionImpl>() {
            @Override
            public IAuthCompletionImpl createFromParcel(Parcel source) {
                final long id = source.readLong();
                // Returns the registered object itself, not a copy, or null when the id is
                // unknown.
                return AbstractServiceDeviceManager.authCompletions.get(id);
            }

            @Override
            public IAuthCompletionImpl[] newArray(int size) {
                return new IAuthCompletionImpl[size];
            }
        };
    }
}
