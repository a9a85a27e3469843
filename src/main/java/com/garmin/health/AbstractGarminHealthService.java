/*
 * Starts, probes, hosts and stops an SDK service, and exposes the SDK to client processes through
 * a binder. startAndBind first asks isServiceRunning, an ordered-broadcast probe that the
 * AliveResponder answers. If nothing answers, it starts the service with the caller's InitArgs,
 * waits for the start or start-failed broadcast sent by onStartCommand, and then binds.
 * onStartCommand sets up logging and the ControlCenter; onBind then copies that state onto the
 * single binder. The binder and the nested proxy classes convert between in-process SDK devices,
 * listeners and futures and their binder-facing client interfaces. Registered proxies are kept in
 * static maps keyed by client identifiers, so they can be removed later or cleared all at once
 * when a client re-registers with the same id.
 */
package com.garmin.health;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;
import android.util.Log;

import com.garmin.android.services.ForegroundServiceHelper;
import com.garmin.android.services.NotificationChannelConfiguration;
import com.garmin.android.services.NotificationData;
import com.garmin.android.services.ServiceConfiguration;
import com.garmin.health.bluetooth.FailureCode;
import com.garmin.health.customlog.AccelerometerConfiguration;
import com.garmin.health.customlog.ActigraphyConfiguration;
import com.garmin.health.customlog.DataOrdering;
import com.garmin.health.customlog.LoggingConfiguration;
import com.garmin.health.customlog.LoggingError;
import com.garmin.health.customlog.LoggingResult;
import com.garmin.health.customlog.LoggingType;
import com.garmin.health.customlog.ZeroCrossingConfiguration;
import com.garmin.health.internal.InitArgs;
import com.garmin.health.service.AbstractServiceDeviceManager;
import com.garmin.health.service.result.ConnectIqItemsResult;
import com.garmin.health.service.result.StringSetResult;
import com.garmin.health.settings.ConnectIqItem;
import com.garmin.health.settings.SupportStatus;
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
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlin.Unit;

/**
 * Base service that hosts the Health SDK and exposes it to client processes through a binder interface.
 */
public abstract class AbstractGarminHealthService extends Service implements ComponentCallbacks2 {

    ////////////////////////////////////////////////////////////////////////////////////////////////

    protected static GarminLogger logger;
    /**
     * Set through setInitializedSupplier and cleared in onDestroy; isServiceInitialized reads it,
     * so it reports false while no supplier is held.
     */
    private static Supplier<Boolean> initializedCheck;

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private static final ConcurrentHashMap<Long, ConnectionStateProxy> connectionStateListeners = new ConcurrentHashMap<>();
    /**
     * This map and the connection-state map are keyed by the identifier the remote listener
     * reports. They hold the exact proxy registered with the device manager, because removal has
     * to hand that same object back; clearListeners empties both.
     */
    private static final ConcurrentHashMap<Long, PairedStateProxy> pairedStateListeners= new ConcurrentHashMap<>();

    /**
     * Returned at once by the DeviceProxy methods that answer through a Consumer2 callback; the
     * real result, if any, arrives later on that callback.
     */
    protected static final int CALLBACK_PENDING_CODE = 30;
    /**
     * Emptied together with the other registries in clearListeners.
     */
    protected static final ConcurrentHashMap<Long, PairingCallbackAdapter> activeTransfers = new ConcurrentHashMap<>();
    /**
     * Keyed by the scanner callback's identifier; an entry is added only after the device manager
     * accepts the registration.
     */
    protected static final ConcurrentHashMap<Long, ScannerProxy> scanners = new ConcurrentHashMap<>();
    /**
     * Keyed by System.nanoTime() taken when the future was created; each entry removes itself once
     * its future completes.
     */
    protected static final ConcurrentHashMap<Long, Future<?>> pendingFutures = new ConcurrentHashMap<>();
    /**
     * Keyed by the sync request id (see DeviceProxy.requestSync); an entry is dropped when its
     * sync completion finishes.
     */
    protected static final ConcurrentHashMap<Long, SyncCompletion> syncCompletions = new ConcurrentHashMap<>();
    /**
     * cancelRequest finds entries by comparing the wrapped listener by reference, not by
     * identifier.
     */
    protected static final CopyOnWriteArraySet<UsbConnectionListenerProxy> connectionListeners = new CopyOnWriteArraySet<>();

    /**
     * Each SyncListenerProxy is built with a callback that removes its own entry here when a call
     * to the client fails.
     */
    private static final ConcurrentHashMap<Long, SyncListenerProxy> syncListeners= new ConcurrentHashMap<>();

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private static final String ARGS_EXTRA_KEY = "com.garmin.health.ARGS_EXTRA";
    /**
     * Holds the UUID of the responder that sent a shutdown directive, so that responder can
     * recognise and skip its own broadcast.
     */
    private static final String IGNORED_RESPONDER_ID_EXTRA_KEY = "com.garmin.health.IGNORED_RESPONDER_ID_EXTRA";
    /**
     * Carries the Throwable in the start-failed broadcast; startAndBind sets it as the exception
     * of the pending start result.
     */
    static final String EXCEPTION_EXTRA = "com.garmin.health.EXCEPTION_EXTRA";

    /**
     * Carries the service's InitArgs in the start-success broadcast; startAndBind binds with these
     * rather than with the caller's original arguments.
     */
    private static final String INIT_ARGS_EXTRA_KEY = "com.garmin.health.INIT_ARGS_EXTRA";
    private static final String ACTION_PREFIX = "com.garmin.health.GarminHealthService.";
    /**
     * Both actions are sent by onStartCommand (success) or stopWithFailure (failure) and are
     * received by the temporary receiver in startAndBind.
     */
    static final String SERVICE_START_ACTION = ACTION_PREFIX + "SERVICE_START";
    static final String SERVICE_START_FAILED_ACTION = ACTION_PREFIX + "SERVICE_START_FAILED";

    /**
     * The AliveResponder sets this as the result code of the ordered question broadcast. The
     * probe's own receiver runs later in the order and reads a question without this code as "no
     * service running".
     */
    static final int RESPONDER_RESULT_CODE = 1234;

    /**
     * Each suffix is appended to the package name, so probe, answer and shutdown actions are
     * scoped per package.
     */
    private static final String ALIVE_ANSWER_SUFFIX = ".GH_SERVICE_ALIVE_ANSWER";
    private static final String ALIVE_QUESTION_SUFFIX = ".GH_SERVICE_ALIVE_QUESTION";
    private static final String SHUTDOWN_DIRECTIVE_SUFFIX = ".GH_SERVICE_RESPONDER_SHUTDOWN_DIRECTIVE";
    /**
     * The most recently started responder. startResponder replaces it and stopResponder clears it
     * before unregistering.
     */
    private static AliveResponder sAliveResponder;

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private final AtomicReference<Long> lastClientId = new AtomicReference<>(null);
    /**
     * The binder is created with resetIfSameClient, so unregisterClient calls on the binder reach
     * back into this instance's client tracking.
     */
    private final GarminHealthBinder binder = GarminHealthBinder.create(this::resetIfSameClient);
    /**
     * These three fields are assigned in onStartCommand and copied onto the binder in onBind; a
     * bind before a successful start finds them unset.
     */
    protected SettableFuture<DefinitionProvider> definitionFuture;
    protected Marker requestManagerCapabilities;
    protected ControlCenter controlCenter;

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static ControlCenter startAndBind(HealthServiceConnection healthServiceConnection, Context context, InitArgs initArgs) throws GarminHealthInitializationException {

    // The probe can also return null when the main thread is blocked. Comparing to Boolean.TRUE
    // sends that case down the start path instead of binding.
    if (isServiceRunning(context) == Boolean.TRUE){
      logMessage("The Health SDK Service was running, when we expected it to not be. Attempting to bind to running service.", null);
      return healthServiceConnection.bindService(context, initArgs);
    }

    //Start a service intent
    Intent deliveredServiceIntent;
    // Completed by the receiver below from either broadcast. The final getChecked on it has no
    // timeout, so this call blocks until the service reports success or failure.
    SettableFuture<InitArgs> serviceStartResult = SettableFuture.create();
    IntentFilter serviceStartFilter = new IntentFilter();
    // Register to receive messages.
    serviceStartFilter.addAction(SERVICE_START_ACTION);
    serviceStartFilter.addAction(SERVICE_START_FAILED_ACTION);

    // Registered before the service is started, so the broadcast sent from onStartCommand cannot
    // arrive before anyone listens. The receiver unregisters itself after the first broadcast it
    // handles.
    BroadcastHelper.registerReceiver(context, new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // SERVICE_START_FAILED_ACTION contains "FAILED" and SERVICE_START_ACTION does not, so a
          // substring check is enough to tell them apart.
          if (intent.getAction().contains("FAILED")) {
            Throwable exceptionThrown = (Throwable) intent.getSerializableExtra(EXCEPTION_EXTRA);
            serviceStartResult.setException(exceptionThrown);
            try {
              context.stopService(intent);
            } catch (Throwable ignored) {
            }
          } else {
            // Success path: the service's own InitArgs, which onStartCommand built with
            // setService(true), complete the future.
            InitArgs returnedArgs = intent.getParcelableExtra(INIT_ARGS_EXTRA_KEY);
            serviceStartResult.set(returnedArgs);
          }
          context.unregisterReceiver(this);
        }
    },
      serviceStartFilter,
      true
    );

    // onStartCommand reads the InitArgs back from ARGS_EXTRA_KEY; without them it reports a start
    // failure.
    deliveredServiceIntent = new Intent(context, GarminHealthService.class);
    deliveredServiceIntent.putExtra(ARGS_EXTRA_KEY, initArgs);

    if (initArgs.isUsingForegroundService()) {

      // Completed by ForegroundServiceConnectionCallback when the foreground helper connects or
      // fails.
      SettableFuture<Void> startResult = SettableFuture.create();

      //Build a notification
      NotificationData foregroundNotification = buildNotification(context, initArgs);

      //Build a channel configuration
      NotificationChannelConfiguration channelConfiguration = buildNotificationChannel(context, initArgs);

      ForegroundServiceHelper foregroundServiceHelper = ForegroundServiceHelper.INSTANCE;

      // The foreground helper is started only if it is not already bound; a second start with an
      // existing binding skips straight to startService.
      if (!foregroundServiceHelper.isBound()) {
        foregroundServiceHelper.startForeground(
            context,
            foregroundNotification,
            channelConfiguration,
            new ForegroundServiceConnectionCallback(startResult),
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                new ServiceConfiguration(17) : null
        );
        // Waits at most 10 seconds for the helper. A timeout or failure surfaces as
        // GarminHealthInitializationException, and the SDK service is then never started.
        Futures.getChecked(startResult,
                GarminHealthInitializationException.class,
                10, TimeUnit.SECONDS);
      }
      foregroundServiceHelper.startService(context, deliveredServiceIntent, null);
    } else {
      // Start as normal service
      context.startService(deliveredServiceIntent);
    }

    //Await the result, if unavailable throw an error
    InitArgs attemptedInitArgs = Futures.getChecked(serviceStartResult, GarminHealthInitializationException.class);
    // A success broadcast without InitArgs is treated as an initialization failure rather than
    // binding with null.
    if (attemptedInitArgs != null){
      return healthServiceConnection.bindService(context, attemptedInitArgs);
    } else {
      throw new GarminHealthInitializationException("Initialization arguments returned from SDK Service initialization were [NULL].");
    }

  }

  /**
   * Returns whether the bound service reports itself as initialized.
   */
  public static boolean isServiceInitialized() {
    // The field is read once into a local, so a concurrent onDestroy setting it to null between
    // the check and the get cannot cause a NullPointerException.
    Supplier<Boolean> check;
    return (check = initializedCheck) != null && check.get();
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////

  @Override
  public IBinder onBind(final Intent intent) {
    logInfo("onBind()");
    logInfo("GarminHealthService binding to Application");
    // Relies on onStartCommand having assigned controlCenter. The same binder object is returned
    // on every bind and receives the current state each time.
    controlCenter.onStart(getApplicationContext());
    binder.setControlCenter(controlCenter);
    binder.setDefinitionFuture(definitionFuture);
    binder.setCapabilities(requestManagerCapabilities);
    binder.setApplicationContext(getApplicationContext());
    return binder;
  }

  @Override
  public void onDestroy() {
    logInfo("onDestroy()");
    super.onDestroy();
    // Teardown order: drop the foreground helper, clear the initialized check so
    // isServiceInitialized returns false, destroy the control center, and last stop the responder
    // so later probes get no answer.
    ForegroundServiceHelper.INSTANCE.stopForeground();
    initializedCheck = null;
    ControlCenter current = controlCenter;
    if (current != null) {
      current.onDestroy(getApplicationContext());
    }

    AliveResponder.stopResponder(getApplicationContext());
  }

  @Override
  public void onLowMemory() {
    // Also reached from onTrimMemory for the lower-memory levels; it uses controlCenter without a
    // null check.
    controlCenter.onLowMemory(getApplicationContext());
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    logInfo("onStartCommand()");
    InitArgs initArgs;
    // With no intent, the InitArgs of an existing control center are reused. With neither an
    // intent nor a control center, the start is reported as failed.
    if (intent == null) {
      ControlCenter current = controlCenter;
      if (current == null) {
        return stopWithFailure(new IllegalStateException("License provided was null at service creation"), startId);
      }
      initArgs = current.getInitArgs();
    } else {
      initArgs = intent.getParcelableExtra(ARGS_EXTRA_KEY);
    }

    if (initArgs == null) {
      return stopWithFailure(new IllegalStateException("License provided was null at service creation"), startId);
    }

    // Logging is configured before the first logInfo here; until the logger field is set, logInfo
    // and friends fall back to android.util.Log.
    GarminLogger.init(getApplicationContext(), initArgs);
    LoggerProvider loggerProvider = LoggerProvider.INSTANCE;
    loggerProvider.setLoggerFactory(LogManager::getLogger);
    // The sink reads the static logger on each message, so messages arriving before the assignment
    // below are dropped rather than failing.
    loggerProvider.setLogSink((message) -> {
      GarminLogger current = logger;
      if (current != null) {
        current.debug(message, true);
      }

      return Unit.INSTANCE;
    });
    logger = GarminLogger.forClass(GarminHealthService.class);

    logInfo("GARMIN HEALTH %s SDK SERVICE v%s", initArgs.getSdkTypeName(), InitArgs.getSdkVersion());
    logInfo("onStartCommand(contextClass=%s, healthServicePid=%d)", getApplicationContext().getClass().getSimpleName(), android.os.Process.myPid());

    // A missing license stops the service through the same failure broadcast that startAndBind
    // waits on.
    if (initArgs.getBase64License() == null) {
      return stopWithFailure(new IllegalStateException("License provided was null at service creation"), startId);
    }

    // The service-side copy of the arguments is flagged as running in the service before the
    // control center is built from it.
    InitArgs finalInitArgs = initArgs.toBuilder().setService(true).build();
    try {
      controlCenter = ServiceFactory.initialize(this, null, finalInitArgs);
      definitionFuture = controlCenter.getAuthFuture();
      requestManagerCapabilities = controlCenter.getRequestManagerCapabilities();
    } catch (GarminHealthInitializationException e) {
      // Passes the cause when there is one; stopWithFailure unwraps one more level before
      // broadcasting.
      return stopWithFailure(e.getCause() != null ? e.getCause() : e, startId);
    }

    // The responder is started only after initialization succeeds, so probes report "running" only
    // for an initialized service.
    AliveResponder.startResponder(getApplicationContext());

    // The success broadcast carries the control center's InitArgs, which startAndBind then uses to
    // bind.
    Intent serviceStartIntent = new Intent(SERVICE_START_ACTION);
    serviceStartIntent.putExtra(INIT_ARGS_EXTRA_KEY, controlCenter.getInitArgs());
    getBaseContext().sendBroadcast(serviceStartIntent);
    return START_NOT_STICKY;
  }

  /**
   * Runs the low memory handling for the running-low, running-critical, moderate and complete levels;
   * the other known levels are only logged.
   */
  @Override
  public void onTrimMemory(int level) {
    logInfo(String.format("onTrimMemory() level=%d", level));
    switch (level) {
      case TRIM_MEMORY_BACKGROUND:
      case TRIM_MEMORY_UI_HIDDEN:
      case TRIM_MEMORY_RUNNING_MODERATE:
        logInfo("onTrimMemory() no call to memory low yet...");
        break;
      case TRIM_MEMORY_COMPLETE:
      case TRIM_MEMORY_MODERATE:
      case TRIM_MEMORY_RUNNING_CRITICAL:
      case TRIM_MEMORY_RUNNING_LOW:
        logInfo("onTrimMemory() calling memory low...");
        onLowMemory();
        break;
      default:
        return;
    }
  }

  @Override
  public void onRebind(Intent intent) {
  }

  @Override
  public boolean onUnbind(Intent intent) {
    // Returning true makes the system call onRebind, which does nothing here, for later binds in
    // place of onBind.
    return true;
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////
  //Place shared functions here to make code more readable

  public static ListenableFuture<Boolean> stopHealthService(Context context) {
    logInfo("stop()");
    // The work runs on the IO executor because isServiceRunning blocks for up to two seconds, or
    // thirty with a debugger attached. A null probe result counts as not running and yields FALSE.
    return AsyncUtils.getIoExecutor().submit(
      () -> {
        if (isServiceRunning(context) == Boolean.TRUE) {
          logInfo("Stopping Garmin Health SDK Service...");
          ForegroundServiceHelper.INSTANCE.stopForeground();
          boolean stopped =
            context.stopService(new Intent(context, GarminHealthService.class));
          logInfo("Services have been requested to stop. Service termination may require a while to complete.");
          return stopped;
        } else {
          logMessage("Health SDK Service was not running when stopService() was called.");
          return Boolean.FALSE;
        }
      }
    );
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////

  abstract protected void releaseResources();

  private boolean resetIfSameClient(long clientId) {
    // getAndSet swaps in the new id and returns the previous one in one atomic step. Example: the
    // previous id is 5 and 5 arrives, so listeners are cleared and true is returned; the previous
    // id is 5 and 7 arrives, so 7 is stored and false is returned. The first call sees null and
    // returns false.
    boolean sameClientId = Objects.equals(lastClientId.getAndSet(clientId), clientId);
    if (sameClientId) {
      clearListeners();
    }
    return sameClientId;
  }

  /**
   * Each proxy is unregistered from the device manager before its map is cleared. A Throwable from
   * any step skips all remaining steps and is only logged, which leaves the later maps populated.
   */
  private void clearListeners() {
    try {
      this.releaseResources();

      for (ConnectionStateProxy connectionStateProxy : connectionStateListeners.values()) {
        controlCenter.getDeviceManager().removeConnectionStateListener(connectionStateProxy);
      }
      connectionStateListeners.clear();

      for (PairedStateProxy pairedStateProxy : pairedStateListeners.values()) {
        controlCenter.getDeviceManager().removePairedStateListener(pairedStateProxy);
      }
      pairedStateListeners.clear();

      for (ScannerProxy scannerProxy : scanners.values()) {
        controlCenter.getDeviceManager().unregisterGarminDeviceScanner(scannerProxy);
      }

      for (SyncListenerProxy syncListenerProxy : syncListeners.values()) {
        controlCenter.getDeviceManager().removeSyncListener(syncListenerProxy);
      }
      scanners.clear();
      pendingFutures.clear();
      syncCompletions.clear();
      activeTransfers.clear();

      connectionListeners.clear();
      syncListeners.clear();
    } catch (Throwable error) {
      logInfo(String.format("Error in onNoRebind [%s]", Throwables.getStackTraceAsString(error)));
    }
  }

  private static NotificationData buildNotification(Context context, InitArgs initArgs) {
    int defaultImageId;
    // -1 is the fallback when no "health_logo" drawable id is known.
    defaultImageId = DeviceDrawables.drawableIds.getOrDefault("health_logo", -1);
    String title = initArgs.getForegroundNotificationTitle();
    String message = initArgs.getForegroundNotificationMessage();
    int image = initArgs.getForegroundNotificationIconOrDefault(defaultImageId);

    try {
      //Use the default image if the configured one cannot be loaded.
      context.getDrawable(image);
    } catch (Throwable ignored){
      image = defaultImageId;
    }
    return NotificationData.Companion.initialNotification(
        NotificationData.DEFAULT_ID,
        title,
        message,
        image
    );
  }

  /**
   * Wraps a remote stub so isServiceInitialized can poll it. A RemoteException reads as FALSE, and
   * a null stub clears the check.
   */
  public static void setInitializedSupplier(GarminHealthServiceStub service) {
    if (service == null) {
      initializedCheck = null;
    } else {
      initializedCheck = () -> {
        try {
          return service.isInitialized();
        } catch (RemoteException ignored) {
        }
        return Boolean.FALSE;
      };
    }
  }

  static void logServiceInit(String message) {
    Log.d("ServiceInit", "GarminHealthService::"+message);
  }

  /**
   * Before the logger exists, the message is formatted with String.format and written to Logcat at
   * error level; after that it goes to the logger at warn level.
   */
  protected static void logMessage(String format, Object ... messageContents) {
    GarminLogger current = logger;
    if (current == null) {
      Log.w("Garmin Health", "Logger not initialized before messages were sent.");
      Log.e("GarminHealthService", String.format(format, messageContents));
      return;
    }
    current.warn(format, messageContents);
  }

  /**
   * Only the log message differs by exception type; all three cases are logged through logError
   * with the exception attached.
   */
  public static void logRemoteException(RemoteException error) {
    if (error instanceof DeadObjectException) {
      logError("Garmin Health SDK attempted communication with a remote process that has died.", error);
    } else if (error instanceof TransactionTooLargeException) {
      logError("Garmin Health SDK attempted communication between processes that was too large for the binder buffer.", error);
    } else {
      logError("Garmin Health SDK encountered a remote exception not otherwise identified.", error);
    }
  }

  /**
   * Unwraps one level of cause. Combined with onStartCommand's own unwrap, an init exception E
   * caused by X caused by Y broadcasts Y. stopSelf(startId) stops the service only if no newer
   * start request has arrived.
   */
  private int stopWithFailure(Throwable error, int startId) {
    Intent serviceStartIntent = new Intent(SERVICE_START_FAILED_ACTION);

    Throwable failureCause = error.getCause() != null ? error.getCause() : error;
    serviceStartIntent.putExtra(EXCEPTION_EXTRA, failureCause);
    getBaseContext().sendBroadcast(serviceStartIntent);
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  private static NotificationChannelConfiguration buildNotificationChannel(Context context, InitArgs initArgs) {
    String channelName = initArgs.getNotificationChannelName();
    String channelDescription = initArgs.getNotificationChannelDescription();
    // The channel id is derived from the package name, so each host app gets its own channel.
    String channelId = context.getPackageName() + ".GARMIN_HEALTH_SERVICE_CHANNEL";
    return new NotificationChannelConfiguration(channelName, channelDescription, channelId);
  }

  protected static void logInfo(String message, Object... data) {
    GarminLogger current = logger;
    if (current == null) {
      Log.w("Garmin Health", "Logger not initialized before messages were sent.");
      Log.d("GarminHealthService", String.format(message, data));
      return;
    }

    current.info(message, data);
  }

  /**
   * With a throwable, the throwable and the varargs array are passed to the logger as a
   * two-element array; without one, the varargs are passed as they are.
   */
  protected static void logError(String message, Throwable error, Object... data) {
    GarminLogger current = logger;
    if (current == null) {
      Log.w("Garmin Health", "Logger not initialized before messages were sent.");
      Log.e("GarminHealthService", String.format(message, data), error);
      return;
    }

    if (error == null) {
      current.error(message, data);
    } else {
      current.error(message, new Object[]{error, data});
    }

  }

  /**
   * Uses the default timeout. Synchronized with the private overload, so only one probe runs at a
   * time.
   */
  public static synchronized Boolean isServiceRunning(Context context) {
    return isServiceRunning(context, null);
  }

  /**
   * Returns TRUE when a responder answers, FALSE when the question passes unanswered or the wait
   * fails normally, and null when the wait fails while the main thread is BLOCKED.
   */
  private static synchronized Boolean isServiceRunning(Context context, Long overrideTimeoutMilliseconds) {
    SettableFuture<Boolean> aliveResult = SettableFuture.create();
    Context applicationContext = context.getApplicationContext();
    String packageName = applicationContext.getPackageName();
    // Falls back to the given context's package name when the application context reports none.
    String answerAction = (packageName == null ? context.getPackageName() : packageName).concat(ALIVE_ANSWER_SUFFIX);
    String questionAction = (packageName == null ? context.getPackageName() : packageName).concat(ALIVE_QUESTION_SUFFIX);
    IntentFilter aliveFilter = new IntentFilter();
    aliveFilter.addAction(answerAction);
    aliveFilter.addAction(questionAction);
    // Priority 0 sits below the responder's priority 1. The responder therefore sees the ordered
    // question first and can set the result code before this receiver reads it.
    aliveFilter.setPriority(0);
    BroadcastReceiver aliveReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        try {
          if (answerAction.equals(intent.getAction())) {
            if (!aliveResult.isDone()) {
              aliveResult.set(Boolean.TRUE);
            }
          } else if (questionAction.equals(intent.getAction())
              && !aliveResult.isDone()
              && getResultCode() != RESPONDER_RESULT_CODE) {
            //Nobody answered the ordered broadcast, so the service is not running
            aliveResult.set(Boolean.FALSE);
          }
        } catch (Throwable error) {
          logError("Error processing Service Alive Request..", error);
          aliveResult.setException(error);
        }
      }
    };
    // A dedicated HandlerThread delivers the receiver callbacks, so the probe does not depend on
    // the main looper, which may be blocked.
    HandlerThread thread = new HandlerThread(String.format("ServiceAliveResponder::%d", System.currentTimeMillis()));
    thread.start();
    BroadcastHelper.registerReceiverWithPermission(
      applicationContext,
      aliveReceiver,
      aliveFilter,
      null,
      new Handler(thread.getLooper()),
      true
    );
    applicationContext.sendOrderedBroadcast(new Intent(questionAction), null);

    Boolean running;
    try {
      // Default timeout is two seconds. Any positive timeout becomes thirty seconds while a
      // debugger is attached; an override of 0 keeps 0 and times out unless the result is already
      // set.
      long timeoutMillis = overrideTimeoutMilliseconds == null
          ? TimeUnit.SECONDS.toMillis(2)
          : overrideTimeoutMilliseconds;
      running = aliveResult.get(
          timeoutMillis > 0 && Debug.isDebuggerConnected() ? TimeUnit.SECONDS.toMillis(30) : timeoutMillis,
          TimeUnit.MILLISECONDS);
    } catch (Throwable error) {
      // A timeout while the main thread is not blocked means nobody answered. A blocked main
      // thread is reported as null, meaning the state is unknown.
      if (Looper.getMainLooper().getThread().getState() != Thread.State.BLOCKED) {
        logInfo("Failed to find GH Service, Service is Not Running", error);
        running = Boolean.FALSE;
      } else {
        logError("Garmin Health Service could not be initialized because the main thread was unavailable. Do not wait on the main thread when starting or restarting the Health SDK", error);
        running = null;
      }
    } finally {
      // The receiver was registered on the application context and is unregistered through it.
      // Both paths must be reached on every exit, so this stays in finally.
      applicationContext.unregisterReceiver(aliveReceiver);
      thread.quitSafely();
    }
    return running;
  }

  public static OffsetDateTime toOffsetDateTime(long timestamp) {
    // The timestamp is read as whole seconds since the epoch and given a UTC offset; for example,
    // 60 becomes one minute past the epoch at offset Z.
    return OffsetDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC);
  }

  /**
   * Adapts in-process pairing events to the client's DevicePairedStateListener2: setup completion
   * is forwarded as onDeviceConnected and pairing as onDeviceAdded. Remote failures are only
   * logged.
   */
  protected abstract static class PairedStateProxy implements
      DevicePairedStateListener {

    protected final DevicePairedStateListener2 listener;

    public PairedStateProxy(DevicePairedStateListener2 listener) {
      this.listener = listener;
    }

    @Override
    public void onDeviceSetupComplete(Device device) {
      try {
        listener.onDeviceConnected(
            DeviceProxy.wrap(
                device
            )
        );
      } catch (RemoteException e) {
        logRemoteException(e);
      }
    }

    @Override
    public void onDevicePaired(Device device) {
      try {
        listener.onDeviceAdded(
            DeviceProxy.wrap(
                device
            )
        );
      } catch (RemoteException e) {
        logRemoteException(e);
      }
    }

    @Override
    public void onDeviceUnpaired(String address) {
      try{
          // A notification is shown before the unpair is forwarded, so it appears even if the
          // client call fails.
          AbstractServiceDeviceManager.showNotification(
            false,
            "Device Unpaired."
          );
        listener.onDeviceUnpaired(address);
      } catch (RemoteException error){
        logRemoteException(error);
      }
    }
  }

  /**
   * Lets a client answer a pairing passkey request over the binder by forwarding to the in-process
   * AuthCompletion.
   */
  protected static class PasskeyProxy extends AuthCompletion2.AuthCompletionStub {

    private final AuthCompletion completion;

    public PasskeyProxy(AuthCompletion completion) {
      this.completion = completion;
    }

    @Override
    public void setPasskey(int passkey) throws RemoteException {
      completion.setPasskey(passkey);
    }

    /**
     * The client ends the request without a passkey: answered with -1, as when the client cannot
     * be reached (AuthListenerAdapter).
     */
    @Override
    public void complete() throws RemoteException {
      completion.setPasskey(-1);
    }

  }

  /**
   * Exposes one in-process Device as an IDevice. The error constructor leaves device null and
   * stores the failure for getLastError, so device getters are meant only for device-backed
   * proxies.
   */
  protected abstract static class DeviceProxy extends IDevice.Stub {
    protected final Device device;
    private final GHException initFailure;

    protected DeviceProxy(Device device) {
      this.device = device;
      initFailure = null;
    }

    public DeviceProxy(Throwable error) {
      device = null;
      initFailure = new GHException(error);
    }

    @Override
    public String address() throws RemoteException {
      return device.address();
    }

    @Override
    public SupportStatus batteryPercentageSupportStatus() throws RemoteException {
      return device.batteryPercentageSupportStatus();
    }

    @Override
    public SupportStatus connectIqLaunchSupportStatus() {
      return device.connectIqLaunchSupportStatus();
    }

    @Override
    public ConnectionState connectionState() throws RemoteException {
      return device.connectionState();
    }

    @Override
    public SupportStatus dataLoggingSupportStatus() {
      return device.dataLoggingSupportStatus();
    }

    @Override
    public int firmwareVersion() throws RemoteException {
      return device.firmwareVersion();
    }

    @Override
    public String friendlyName() throws RemoteException {
      return device.friendlyName();
    }

    @Override
    public int image() throws RemoteException {
      return device.image();
    }

    /**
     * Any Throwable from the support query is logged and reported as DISCONNECTED_UNKNOWN instead
     * of crossing the binder.
     */
    @Override
    public SupportStatus getSensorSupportStatus() throws RemoteException {
      try {
        return device.loggingConfigurationSupportStatus();
      } catch (Throwable error) {
        logError("Error requesting zero crossing support...", error);
      }
      return SupportStatus.DISCONNECTED_UNKNOWN;
    }

    @Override
    public DeviceModel model() throws RemoteException {
      return device.model();
    }

    @Override
    public SupportStatus notificationSupportStatus() {
      return device.notificationSupportStatus();
    }

    @Override
    public SyncCompletion2 requestSync() throws RemoteException {
      try {
        SyncCompletion handle = device.requestSync();
        long idHandle;
        // A FutureTask2 supplies its own request id; other completions get System.nanoTime(). A
        // nanoTime of -1 becomes -2, because -1 is the id of failure proxies.
        if (handle instanceof FutureTask2) {
          idHandle = ((FutureTask2) handle).getRequestId();
        } else {
          idHandle = System.nanoTime();
          //-1 is reserved for failed sync requests
          if (idHandle == -1) {
            idHandle = -2;
          }
        }

        // A completion is tracked once per id and untracked when it finishes; the proxy is
        // returned whether or not the id was already present.
        if (!syncCompletions.containsKey(idHandle)) {
          syncCompletions.put(idHandle, handle);
          long finalIdHandle = idHandle;
          handle.addListener(() -> syncCompletions.remove(finalIdHandle), AsyncUtils.getIoExecutor());
        }

        return new SyncCompletionProxy(idHandle, handle);
      } catch (Throwable error) {
        logError("Error requesting sync...", error);
        return new SyncCompletionProxy(error);
      }
    }

    @Override
    public SetupState setupState() throws RemoteException {
      return device.setupState();
    }

    @Override
    public List<LoggingType> supportedLoggingTypes() {
      Set<LoggingType> types = device.supportedLoggingTypes();
      // Copies the set into a list for the binder; null stays null.
      return types == null ? null : new ArrayList<>(types);
    }

    @Override
    public long unitId() throws RemoteException {
      return device.unitId();
    }

    public static DeviceProxy wrap(Device device) {
      // Every wrapped device becomes a GarminHealthService.DeviceHandle, the concrete subclass.
      return new GarminHealthService.DeviceHandle(device);
    }

    public static DeviceProxy wrapError(Throwable error) {
      return new GarminHealthService.DeviceHandle(error);
    }

    @Override
    public int cancelSync(Consumer2 callback) {

      if (device != null){
        device.getActigraphyConfigurations(result -> {
          try {
            if (result instanceof Success) {
              callback.onActigraphyConfigurations((List<ActigraphyConfiguration>) ((Success) result).getValue());
            } else {
              callback.onLoggingError((LoggingError) ((Failure) result).getReason());
            }
          } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            device.getActigraphyConfigurations(config -> null);
          }

          return null;});
      }
        return CALLBACK_PENDING_CODE;
    }

    @Override
    public int cancelLogging(Consumer2 callback) {
      if (device != null) {
        device.getAccelerometerConfiguration(result -> {
          try {
            if (result instanceof Success) {
              callback.onAccelerometerConfiguration((AccelerometerConfiguration) ((Success) result).getValue());
            } else {
              callback.onLoggingError((LoggingError) ((Failure) result).getReason());
            }
          } catch (RemoteException e) {
            logRemoteException(e);
            device.getAccelerometerConfiguration(config -> null);
          }
          return null;
        });
      }
      return CALLBACK_PENDING_CODE;
    }

    @Override
    public int removeListener(Consumer2 callback) {
      if (device != null) {
        device.getZeroCrossingConfiguration(result -> {
          try {
            if (result instanceof Success) {
              callback.onZeroCrossingConfiguration((ZeroCrossingConfiguration) ((Success) result).getValue());
            } else {
              callback.onLoggingError((LoggingError) ((Failure) result).getReason());
            }
          } catch (RemoteException e) {
            logRemoteException(e);
            device.getZeroCrossingConfiguration(config -> null);
          }
          return null;
        });
      }
      return CALLBACK_PENDING_CODE;
    }

    @Override
    public int setDeadband(boolean zeroCrossEnabled, int threshold, Consumer2 callback) {
      if (device != null) {
        // The int threshold is narrowed to short, so values outside the short range wrap; for
        // example, 40000 becomes -25536.
        device.setZeroCrossingConfiguration(zeroCrossEnabled, (short) threshold, result -> {
          try {
            if (result instanceof Success) {
              callback.onZeroCrossingConfiguration((ZeroCrossingConfiguration) ((Success) result).getValue());
            } else {
              callback.onLoggingError((LoggingError) ((Failure) result).getReason());
            }
          } catch (RemoteException e) {
            logRemoteException(e);
            device.setZeroCrossingConfiguration(zeroCrossEnabled, (short) threshold, config -> null);
          }
          return null;
        });
      }
      return CALLBACK_PENDING_CODE;
    }

    @Override
    public int cancelAlerts(Consumer2 callback) {
      Futures.addCallback(device.getLaunchableConnectIqApps(),
          new FutureCallback<List<ConnectIqItem>>() {
            @Override
            public void onSuccess(List<ConnectIqItem> result) {
              try {
                if (result == null) {
                  onFailure(
                      new IllegalStateException(
                          "Result of getLaunchableConnectIqApps() was null unexpectedly"
                      )
                  );
                } else {
                  callback.onConnectIqItems(
                      new ConnectIqItemsResult(
                          result
                      )
                  );
                }
              } catch (RemoteException e) {
                logRemoteException(e);
              }
            }

            @Override
            public void onFailure(Throwable t) {
              try {
                callback.onException(new GHException(t));
              } catch (RemoteException e) {
                logRemoteException(e);
              }
            }
          }, AsyncUtils.getIoExecutor()
      );
      return CALLBACK_PENDING_CODE;
    }

    @Override
    public int configureActigraphy(ActigraphyConfiguration gxConfiguration, ActigraphyConfiguration rightConfiguration,
                                   ActigraphyConfiguration leftConfiguration, Consumer2 callback) {
      if (device != null) {
        device.setActigraphyConfigurations(gxConfiguration, rightConfiguration, leftConfiguration, result -> {
          try {
            if (result instanceof Success) {
              callback.onActigraphyConfigurations((List<ActigraphyConfiguration>) ((Success) result).getValue());
            } else {
              callback.onLoggingError((LoggingError) ((Failure) result).getReason());
            }
          } catch (RemoteException e) {
            logRemoteException(e);
            device.setActigraphyConfigurations(
                gxConfiguration,
                rightConfiguration,
                leftConfiguration,
                config -> null
            );
          }
          return null;
        });
      }
      return  CALLBACK_PENDING_CODE;
    }

    @Override
    public int setAllowSleep(boolean allowSleep, Consumer2 callback) {
      if (device != null) {
        device.setAccelerometerConfiguration(allowSleep, result -> {
          try {
            if (result instanceof Success) {
              callback.onAccelerometerConfiguration((AccelerometerConfiguration) ((Success) result).getValue());
            } else {
              callback.onLoggingError((LoggingError) ((Failure) result).getReason());
            }
          } catch (RemoteException e) {
            logRemoteException(e);
            device.setAccelerometerConfiguration(allowSleep, config -> null);
          }
          return null;
        });
      }
      return CALLBACK_PENDING_CODE;
    }

    @Override
    public GHException getLastError() {
      // Null for device-backed proxies; holds the wrapped failure for proxies built with
      // wrapError.
      return initFailure;
    }

    @Override
    public int launchConnectIqApp(Consumer2 callback, ConnectIqItem connectiqItem) {
      Futures.addCallback(device.launchConnectIqApp(connectiqItem),
          new FutureCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
              try {
                if (result == null) {
                  onFailure(new IllegalStateException("launchConnectIqApp returned null list."));
                } else {
                  callback.onFlag(result);
                }
              } catch (RemoteException e) {
                logRemoteException(e);
              }
            }

            @Override
            public void onFailure(Throwable t) {
              try {
                callback.onException(new GHException(t));
              } catch (RemoteException e) {
                logRemoteException(e);
              }
            }
          }, AsyncUtils.getIoExecutor()
      );
      return CALLBACK_PENDING_CODE;
    }

    @Override
    public int addListener(Consumer2 callback) {
      Futures.addCallback(device.batteryPercentage(),
          new FutureCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
              try {
                if (result == null) {
                  // A null battery percentage is reported as Integer.MIN_VALUE, a sentinel no real
                  // percentage can take.
                  callback.onStatus(Integer.MIN_VALUE);
                } else {
                  callback.onStatus(result);
                }
              } catch (RemoteException e) {
                logRemoteException(e);
              }
            }

            @Override
            public void onFailure(Throwable t) {
              try {
                callback.onException(new GHException(t));
              } catch (RemoteException e) {
                logRemoteException(e);
              }
            }
          }, AsyncUtils.getIoExecutor()
      );
      return CALLBACK_PENDING_CODE;
    }
  }

  /**
   * Server side of the client binder. The service fills in its fields on each onBind, and each
   * add/remove pairs a call to the device manager with an update of the matching static registry.
   */
  protected abstract static class GarminHealthBinder extends GarminHealthServiceStub.HealthServiceStub {

    protected ControlCenter controlCenter;
    protected SettableFuture<DefinitionProvider> definitionFuture;
    protected Marker capabilities;
    protected Context appContext;
    private final Function<Long, Boolean> clientIdUpdater;

    public GarminHealthBinder(Function<Long, Boolean> updateClientId) {
      clientIdUpdater = updateClientId;
    }

    public static GarminHealthBinder create(Function<Long, Boolean> updateClientId) {
      return new GarminHealthService.ServiceSession(updateClientId);
    }

    /**
     * Unknown identifiers return false. The map entry is removed only when the device manager
     * confirms it removed the proxy.
     */
    @Override
    public boolean removeEventListener(DeviceConnectionStateListener2 listener)
        throws RemoteException {
      long objectId = listener.getIdentifier();
      ConnectionStateProxy listenerProxy =
          connectionStateListeners.get(objectId);
      boolean result = false;
      if (listenerProxy != null) {
        result =
            controlCenter.getDeviceManager()
                .removeConnectionStateListener(
                    listenerProxy
                );
      }

      if (result) {
        connectionStateListeners.remove(objectId);
      }
      return result;
    }

    @Override
    public List<String> getDeviceAddresses() {
      List<String> resultList = new ArrayList<>();
      Set<Device> devices = controlCenter.getDeviceManager().getPairedDevices();
      // A null paired-device set yields an empty list rather than null.
      if (devices == null) {
        return Collections.emptyList();
      }
      for (Device device : devices) {
        resultList.add(device.address());
      }

      return resultList;
    }

    @Override
    public boolean unregisterClient(long clientId) throws RemoteException {
      // Returns true when the client id matches the previously registered one, in which case all
      // listener registries have just been cleared.
      return clientIdUpdater.apply(clientId);
    }

    @Override
    public boolean isInitialized() throws RemoteException {
      return ControlCenter.isInitialized();
    }

    @Override
    public ProbeInterface getHealthService() throws RemoteException {
      // The returned probe interface accepts scan calls and ignores them.
      return new ProbeInterface.Stub() {
        @Override
        public void startScan(List<String> excludedAddresses, ProbedDeviceCallback probedDeviceCallback) throws RemoteException {
          //Don't do anything
        }

        @Override
        public void stopScan() throws RemoteException {
          //Don't do anything.
        }
      };
    }

    @Override
    public IDevice getDeviceByAddress(String address)
        throws RemoteException {
      Device device =
          controlCenter
              .getDeviceManager()
              .getDevice(address);
      return device ==
          null ? null
          : DeviceProxy.wrap(
              device
          );
    }

    @Override
    public boolean addEventListener(DeviceConnectionStateListener2 listener)
        throws RemoteException {
      // The proxy is stored only if the device manager accepted it; a second add with the same
      // identifier replaces the map entry.
      long objectId = listener.getIdentifier();
      ConnectionStateProxy
          proxy =
          new ConnectionStateProxy(
              listener
          );
      boolean result =
          controlCenter.getDeviceManager()
              .addConnectionStateListener(
                  proxy
              );

      if (result) {
        connectionStateListeners.put(objectId, proxy);
      }
      return result;
    }

    @Override
    public FutureWrapper getDeviceSession(String address)
        throws RemoteException {
      // The nanoTime id lets the remote future be matched to its entry in pendingFutures until it
      // completes.
      long futureId = System.nanoTime();
      ListenableFuture future =
          controlCenter.getDeviceManager().forget(address);
      pendingFutures.put(futureId, future);
      future.addListener(() -> pendingFutures.remove(futureId), AsyncUtils.getIoExecutor());
      return FutureBridge.toRemoteFuture(futureId, future);
    }

    @Override
    public boolean removeListener(DevicePairedStateListener2 listener)
        throws RemoteException {
      long objectId = listener.getIdentifier();
      PairedStateProxy
          listenerProxy =
          pairedStateListeners.get(objectId);
      boolean result = false;
      if (listenerProxy != null) {
        result =
            controlCenter.getDeviceManager()
                .removePairedStateListener(
                    listenerProxy
                );
      }

      if (result) {
        pairedStateListeners.remove(objectId);
      }
      return result;
    }

    @Override
    public boolean addListener(DevicePairedStateListener2 listener)
        throws RemoteException {
      long objectId = listener.getIdentifier();
      // The adapter is stored in the paired-state map, so removeListener can hand the same object
      // back to the device manager.
      GarminHealthService.AuthListenerAdapter
          proxy =
          new GarminHealthService.AuthListenerAdapter(
              listener
          );
      boolean result =
          controlCenter.getDeviceManager()
              .addPairedStateListener(
                  proxy
              );

      if (result) {
        pairedStateListeners.put(objectId, proxy);
      }
      return result;
    }

    @Override
    public boolean addStatusListener(SyncListener2 listener)
        throws RemoteException {
      long objectId = listener.getIdentifier();
      // The proxy is given a callback that deletes its own map entry once a call to the client
      // fails.
      SyncListenerProxy
          proxy =
          new SyncListenerProxy(
              listener,
              () -> syncListeners.remove(objectId)
          );
      boolean result =
          controlCenter.getDeviceManager()
              .addSyncListener(
                  proxy
              );

      if (result) {
        syncListeners.put(objectId, proxy);
      }
      return result;
    }

    @Override
    public boolean removeStatusListener(SyncListener2 listener)
        throws RemoteException {
      // Same lookup-then-confirm removal as the other listener types: unknown ids return false and
      // the map changes only on success.
      long proxyId = listener.getIdentifier();
      boolean result = false;
      SyncListenerProxy listenerProxy =
          syncListeners.get(proxyId);

      if (listenerProxy != null) {
        result =
            controlCenter.getDeviceManager()
                .removeSyncListener(
                    listenerProxy
                );
      }

      if (result) {
        syncListeners.remove(proxyId);
      }

      return result;
    }

    @Override
    public boolean unregisterScanner(DeviceScannerCallback scanner)
        throws RemoteException {
      long objectId = scanner.getIdentifier();

      ScannerProxy listenerProxy =
          scanners.get(objectId);

      boolean result = false;
      if (listenerProxy != null) {
         result = controlCenter.getDeviceManager()
                      .unregisterGarminDeviceScanner(listenerProxy);
      }
      if (result) {
        scanners.remove(objectId);
      }
      return result;
    }

    @Override
    public boolean registerScanner(DeviceScannerCallback scanner)
        throws RemoteException {
      // The scanner proxy is tracked only after the device manager accepts it, mirroring
      // unregisterScanner.
      long objectId = scanner.getIdentifier();
      ScannerProxy proxy =
          new ScannerProxy(
              scanner
          );
      boolean result =
          controlCenter.getDeviceManager()
              .registerGarminDeviceScanner(
                  proxy
              );

      if (result) {
        scanners.put(objectId, proxy);
      }
      return result;
    }

    @Override
    public GHException attachUsbDevice(UsbTransportCallback delegate,
                         UsbDeviceInfo info) {
      UsbTransferProxy
          proxy =
          new UsbTransferProxy(
              delegate
          );
      // Returns null on success. On failure, a GarminUsbException found in the cause chain is
      // reused, or the error is wrapped with UsbError.OTHER, then returned as a GHException.
      try {
        controlCenter.getDeviceManager()
            .attemptUsbTransfer(
                proxy,
                info
            );
      } catch (Throwable error) {
        GarminUsbException usbError = GarminUsbException.findUsbException(error);
        if (usbError == null) {
          usbError = new GarminUsbException(error, UsbError.OTHER);
        }
        logError("Attempt to do USB Transfer Failed", usbError);
        return new GHException(usbError);
      }
      return null;
    }

    @Override
    public void fetchSamples(String address,
                  long timestampStart,
                  long timestampEnd,
                  Consumer2 consumer)
        throws RemoteException {
      // Times are seconds since the epoch, converted to UTC. The client receives the boolean
      // answer, and failures to reach the client are ignored.
      controlCenter.getDeviceManager()
          .hasLoggingData(address,
              toOffsetDateTime(timestampStart),
              toOffsetDateTime(timestampEnd),
              status -> {
                try {
                  consumer.onFlag(status);
                } catch (RemoteException ignored) {
                }
              }
          );
    }

    @Override
    public boolean requestUsbAccess(UsbDeviceInfo info)
        throws RemoteException {
      boolean result;
      // Any exception from the query is logged and reported as false.
      try {
        result =
            controlCenter.getDeviceManager()
                .usbTransferInProgress(
                    info);
      } catch (Exception error) {
        logError("Attempt to query USB Transfer Failed", error);
        result = false;
      }
      return result;
    }

    @Override
    public void setCompanionDelegate(CompanionDeviceDelegate delegate)
        throws RemoteException {
      CompanionDeviceProxy
          companionDeviceProxy =
          new CompanionDeviceProxy(
              delegate
          );
      try {
        // Registration failures are logged only; the client is not told.
        controlCenter.getDeviceManager()
            .registerCompanionDeviceDelegate(
                companionDeviceProxy);
      } catch (Exception error) {
        logError("Attempt to register Companion device delegate failed", error);
      }
    }

    @Override
    public byte[] sendRawCommand(byte[] command) throws RemoteException {
      try {
        // Blocks the binder thread until the command callback completes the future, with no
        // timeout. Any failure, including a result that is not a byte array, is logged and yields
        // null.
        SettableFuture<Object> sync = SettableFuture.create();
        controlCenter.getDeviceManager()
            .debugCommand(
                command,
                sync::set
            );

        return (byte[]) sync.get();
      } catch (Throwable t) {
        logError("Attempt to run dc failed...", t);
      }
      return null;
    }

    @Override
    public void fetchSummaries(String address,
                  Consumer2 consumer2) {
      // Same as fetchSamples but without a time range.
      controlCenter.getDeviceManager()
          .hasLoggingData(address,
              hasLoggedData -> {
                try {
                  consumer2.onFlag(hasLoggedData);
                } catch (RemoteException ignored) {
                }
              });
    }

    @Override
    public void fetchRecords(String address,
                  long timestampStart,
                  long timestampEnd,
                  Consumer2 consumer2)
        throws RemoteException {
      Futures.addCallback(controlCenter.getDeviceManager()
              .getLoggingData(
                  address,
                  toOffsetDateTime(timestampStart),
                  toOffsetDateTime(timestampEnd),
                  (loggingResult) -> {
                    try {
                      if (loggingResult != null &&
                          loggingResult.hasData()) {
                        // The result is split into parts before sending. The client first gets the
                        // part count, then each part; for example, three parts give onStatus(3)
                        // followed by three onLoggingResult calls.
                        List<LoggingResult> subResults =
                            FitLogHelper
                                .splitResult(
                                    loggingResult
                                );
                        int resultCount = subResults.size();
                        consumer2.onStatus(resultCount);

                        logInfo("Sending LoggingResult in %d Parts. Estimated size = %d bytes", resultCount, loggingResult.estimateSize());
                        for (LoggingResult logResult : subResults) {
                          consumer2.onLoggingResult(logResult);
                        }
                        // Returning here skips the terminator below, which is sent only when there
                        // is no data.
                        return Unit.INSTANCE;
                      }
                    } catch (RemoteException error) {
                      logRemoteException(error);
                      return Unit.INSTANCE;
                    }
                    // No data is signalled by a count of 0 followed by a single null result.
                    try {
                      consumer2.onStatus(0);
                      consumer2.onLoggingResult((LoggingResult) null);
                    } catch (RemoteException ignored) {
                    }
                    return Unit.INSTANCE;
                  }
              ),
          (AsyncUtils.FailureOnlyCallback) ex -> {
            try {
              consumer2.onException(new GHException(ex));
            } catch (RemoteException error) {
              logRemoteException(error);
            }
          }, AsyncUtils.getIoExecutor());

    }

    @Override
    public void queryLogs(String address,
                  String loggingTypeAsString,
                  long timestampStart,
                  long timestampEnd,
                  String dataOrderingAsString,
                  Consumer2 consumer2)
        throws RemoteException {
      // The enum names are parsed with valueOf, so an unknown type or ordering string throws
      // IllegalArgumentException back to the caller. A null cursor is passed on as null.
      controlCenter.getDeviceManager()
          .getLoggedDataStream(address,
              LoggingType.valueOf(loggingTypeAsString),
              OffsetDateTime.ofInstant(Instant.ofEpochSecond(
                  timestampStart), ZoneOffset.UTC),
              OffsetDateTime.ofInstant(Instant.ofEpochSecond(
                  timestampEnd), ZoneOffset.UTC),
              DataOrdering.valueOf(dataOrderingAsString),
              result -> {
                try {
                  consumer2.onCursor(result == null ? null
                      : new CursorProxy(
                          loggingTypeAsString,
                          result
                      ));
                } catch (RemoteException ignored) {
                }
              }
          );
    }

    @Override
    public void queryLogRange(String address,
                  String loggingTypeAsString,
                  long timestampStart,
                  long timestampEnd,
                  Consumer2 consumer2)
        throws RemoteException {
      controlCenter.getDeviceManager()
          .getLoggedDataCount(address,
              LoggingType.valueOf(loggingTypeAsString),
              OffsetDateTime.ofInstant(Instant.ofEpochSecond(
                  timestampStart), ZoneOffset.UTC),
              OffsetDateTime.ofInstant(Instant.ofEpochSecond(
                  timestampEnd), ZoneOffset.UTC),
              count -> {
                try {
                  // A null count is reported as -1.
                  consumer2.onStatus(count == null ? -1 : count);
                } catch (RemoteException ignored) {
                }
              }
          );
    }

    @Override
    public boolean hasLogs(String address,
                     long timestampStart,
                     long timestampEnd)
        throws RemoteException {
      // Returns whatever deleteData reports for the given address and time range.
      return controlCenter.getDeviceManager()
          .deleteData(
              address,
              toOffsetDateTime(
                  timestampStart),
              toOffsetDateTime(
                  timestampEnd));
    }

    /**
     * Called from the service's onBind on each bind, together with the other setters below.
     */
    private void setControlCenter(ControlCenter controlCenter) {
      this.controlCenter = controlCenter;
    }

    public void setDefinitionFuture(SettableFuture<DefinitionProvider> definitionFuture) {
      this.definitionFuture = definitionFuture;
    }

    public void setCapabilities(Marker capabilities) {
      this.capabilities = capabilities;
    }

    public void setApplicationContext(Context applicationContext) {
      appContext = applicationContext;
    }
  }

  /**
   * Adapts the in-process scanner to the client's DeviceScannerCallback. Remote failures are
   * logged, and getters then return false.
   */
  private static class ScannerProxy extends GarminDeviceScanner {

    private final DeviceScannerCallback scanner;

    public ScannerProxy(DeviceScannerCallback scanner) {
      this.scanner = scanner;
    }

    @Override
    public void clearScannedDevices() {
      try {
        scanner.clearScannedDevices();
      } catch (RemoteException e) {
        logRemoteException(e);
      }
    }

    @Override
    public boolean getRedeliverPreviousScans() {
      try {
        return scanner.getRedeliverPreviousScans();
      } catch (RemoteException e) {
        logRemoteException(e);
      }
      return false;
    }

    @Override
    public boolean getShouldProbeToScan() {
      try {
        return scanner.getShouldProbeToScan();
      } catch (RemoteException e) {
        logRemoteException(e);
      }
      return false;
    }

    @Override
    public void onBatchScannedDevices(List<? extends ScannedDevice> scannedDevices) {
      // Only BLE results can cross the binder; other scanned device types are dropped and logged.
      List<ScannedBleDevice> bleScannedDevices = new ArrayList<>();
      for (ScannedDevice device : scannedDevices) {
        if (device instanceof ScannedBleDevice) {
          bleScannedDevices.add((ScannedBleDevice) device);
        }
        else {
          logInfo("Assertion: Instance of ScannedDevice was not actually a ScannedBleDevice");
        }
      }
      try {
        scanner.onBatchScannedDevices(bleScannedDevices);
      } catch (RemoteException e) {
        logRemoteException(e);
      }
    }

    @Override
    public void onScanFailed(Integer errorCode) {
      try {
        // A null error code is sent as Integer.MIN_VALUE.
        scanner.onScanFailed(errorCode == null ? Integer.MIN_VALUE : errorCode);
      } catch (RemoteException e) {
        logRemoteException(e);
      }
    }

    @Override
    public void onScannedDevice(ScannedDevice scannedDevice) {
      if (scannedDevice instanceof ScannedBleDevice) {
        try {
          scanner.onScannedDevice((ScannedBleDevice) scannedDevice);
        } catch (RemoteException e) {
          logRemoteException(e);
        }
      }
      else {
        logInfo("Assertion: Instance of ScannedDevice was not actually a ScannedBleDevice");
      }
    }

    @Override
    public void setRedeliverPreviousScans(boolean redeliverPreviousScans) {
      try {
        scanner.setRedeliverPreviousScans(redeliverPreviousScans);
      } catch (RemoteException e) {
        logRemoteException(e);
      }
    }

    @Override
    public void setShouldProbeToScan(boolean shouldProbeToScan) {
      try {
        scanner.setShouldProbeToScan(shouldProbeToScan);
      } catch (RemoteException e) {
        logRemoteException(e);
      }
    }
  }

  /**
   * Lets the in-process USB transfer code call back into the client's UsbTransportCallback. On
   * remote failure, list methods return empty lists, lookups return null and requests return
   * false.
   */
  public static class UsbTransferProxy implements UsbTransport {

    private final UsbTransportCallback delegate;

    public UsbTransferProxy(UsbTransportCallback delegate) {
      this.delegate = delegate;
    }

    @Override
    public void setReady(long unitId, boolean shouldCloseDevice) {
      try {
        delegate.setReady(unitId, shouldCloseDevice);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
    }

    @Override
    public void cancelTransfer(long unitId) {
      try {
        delegate.cancelTransfer(unitId);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
    }

    @Override
    public void reset(long unitId) {
      try {
        delegate.reset(unitId);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
    }

    @Override
    public List<UpdateFile> listUpdates(long unitId, int usbId) {
      try {
        return delegate.listUpdates(unitId, usbId);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
      return Collections.emptyList();
    }

    @Override
    public void reportError(long unitId, Throwable error, UsbError code) {
      try {
        delegate.reportError(unitId, new GHException(error), code);
      } catch (RemoteException error2) {
        logRemoteException(error2);
      }
    }

    @Override
    public List<DataType> listDataTypes(long unitId, int usbId) {
      try {
        return delegate.listDataTypes(unitId, usbId);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
      return Collections.emptyList();
    }

    @Override
    public void reportProgress(long unitId, Integer progress) {
      try {
        // A null progress is sent as -1.
        delegate.reportProgress(unitId, progress == null ?
            -1 : progress);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
    }

    @Override
    public String readString(int fileId, int expectedLength, long unitId, int usbId) {
      try {
        // readString is served by the delegate's transferFile call.
        return delegate.transferFile(fileId, expectedLength, unitId, usbId);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
      return null;
    }

    @Override
    public List<UsbFileInfo> listFiles(DataType type, long unitId, int usbId) {
      try {
        return delegate.listFiles(type, unitId, usbId);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
      return null;
    }

    @Override
    public InputStream openStream(int fileId, int expectedLength, long unitId, int usbId) {
      // Streams are not passed across; installUpdateFromPath is the variant that works through
      // this proxy.
      throw new UnsupportedOperationException("Not sending stream over service...");
    }

    @Override
    public boolean requestTransfer(int fileId, boolean shouldDelete, long unitId, int usbId) {
      try {
        // requestTransfer is served by the delegate's deleteFile call with the same arguments.
        return delegate.deleteFile(fileId, shouldDelete, unitId, usbId);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
      return false;
    }

    @Override
    public boolean installUpdate(UpdateFile updateFile, int updateVersion,
                                 long fileSize, InputStream inputStream, long unitId, int usbId) {
      throw new UnsupportedOperationException("Not sending stream over service...");
    }

    @Override
    public boolean installUpdateFromPath(UpdateFile updateFile, int updateVersion,
                                         long fileSize, String filePath, long unitId, int usbId) {
      try {
        return delegate.installUpdateFromPath(updateFile, updateVersion, fileSize, filePath, unitId, usbId);
      } catch (RemoteException error) {
        logRemoteException(error);
      } catch (Exception e) {
        logError("Error occurred pushing Update file...", e);
      }
      return false;
    }

    /**
     * Copies the stream into a pipe and returns its read end.
     *
     * @param is Input Stream, closed afterwards
     * @return ParcelFileDescriptor
     * @throws IOException if the pipe cannot be created or written
     */
    public static ParcelFileDescriptor createPipeFromStream(InputStream is) throws IOException {
      // The whole input is copied and the write end is closed by try-with-resources before the
      // read end is returned, so a reader gets all data and then end of stream. The input stream
      // is closed quietly even when copying fails.
      final ParcelFileDescriptor[] pipeParts = ParcelFileDescriptor.createPipe();
      try (ParcelFileDescriptor.AutoCloseOutputStream os = new ParcelFileDescriptor.AutoCloseOutputStream(pipeParts[1])) {
        ByteStreams.copy(is, os);
      } finally {
        Closeables.closeQuietly(is);
      }
      return pipeParts[0];
    }

    @Override
    public boolean submitRequest(ConnectionListener4 listener) {
      try {
        // The proxy is tracked only when the delegate accepted it, so cancelRequest can find it
        // later.
        UsbConnectionListenerProxy
            proxy =
            new UsbConnectionListenerProxy(
                listener);
        boolean result =
            delegate.addConnectionListener(
                proxy);
        if (result) {
          connectionListeners.add(proxy);
        }
        return result;
      } catch (RemoteException error) {
        logRemoteException(error);
      }
      return false;
    }

    @Override
    public boolean cancelRequest(ConnectionListener4 listener) {
      try {
        // Every proxy whose listener is the same object is removed. The result reflects the last
        // match, and false is returned when nothing matches.
        boolean result = false;
        Iterator<UsbConnectionListenerProxy> connectionListenerIterator = connectionListeners.iterator();
        while(connectionListenerIterator.hasNext()) {
          UsbConnectionListenerProxy proxy = connectionListenerIterator.next();
          if (proxy.listener == listener) {
            result = delegate.removeConnectionListener(proxy);

            if (result) {
              connectionListeners.remove(proxy);
            }
          }
        }
        return result;
      } catch (RemoteException error) {
        logRemoteException(error);
      }
      return false;
    }
  }

  /**
   * Exposes a ConnectionListener4 as a binder UsbConnectionListener. Each callback is forwarded to
   * the corresponding listener method, and an exception is logged and answered with false.
   */
  private static class UsbConnectionListenerProxy extends UsbConnectionListener.Stub {

    private final ConnectionListener4 listener;
    private final long registeredAt;

    public UsbConnectionListenerProxy(ConnectionListener4 listener) {
      this.listener = listener;
      // The construction time in nanoseconds serves as this proxy's identifier.
      registeredAt = System.nanoTime();
    }

    @Override
    public boolean onConnectionStatesChanged(ConnectionStateMap connectionStates) {
      try {
        return listener.onRegistered(connectionStates);
      } catch (Exception error) {
        logError("IUsbConnectionListenerImpl#onRegistered()", error);
      }
      return false;
    }

    @Override
    public boolean onDeviceDetached(long unitId, int usbId) throws RemoteException {
      try {
        return listener.onNoReconnect(unitId, usbId);
      } catch (Exception error) {
        logError("IUsbConnectionListenerImpl#onNoReconnect()", error);
      }
      return false;
    }

    @Override
    public boolean isConnected() throws RemoteException {
      try {
        return listener.onUnregister();
      } catch (Exception error) {
        logError("IUsbConnectionListenerImpl#onUnregister()", error);
      }
      return false;
    }

    @Override
    public long getIdentifier() throws RemoteException {
      return registeredAt;
    }

    @Override
    public boolean onDeviceAttached(long unitId, int usbId) throws RemoteException {
      try {
        return listener.onDisconnect(unitId, usbId);
      } catch (Exception error) {
        logError("IUsbConnectionListenerImpl#onDisconnect()", error);
      }
      return false;
    }

    @Override
    public boolean onDeviceIdChanged(long unitId, int expiredUsbId, int newUsbId) throws RemoteException {
      try {
        return listener.reconnect(unitId, expiredUsbId, newUsbId);
      } catch (Exception error) {
        logError("IUsbConnectionListenerImpl#onReconnect()", error);
      }
      return false;
    }
  }

  /**
   * Forwards companion-device requests to the client's delegate; a RemoteException is logged and
   * answered with false.
   */
  private static class CompanionDeviceProxy implements FeatureChecker {

    private final CompanionDeviceDelegate delegate;

    public CompanionDeviceProxy(CompanionDeviceDelegate delegate) {
      this.delegate = delegate;
    }

    @Override
    public boolean pairDevice(String address) {
      try {
        return delegate.pairDevice(address);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
      return false;
    }

    @Override
    public boolean isDevicePaired(String address) {
      try {
        return delegate.unpairDevice(address);
      } catch (RemoteException error) {
        logRemoteException(error);
      }
      return false;
    }

    @Override
    public boolean unpairDevice(String address) {
      try {
        return delegate.isDevicePaired(address);
      } catch (RemoteException e) {
        logRemoteException(e);
      }
      return false;
    }
  }

  /**
   * Default Consumer2 whose callbacks only log and drop the result; subclasses override the
   * callbacks they expect to receive.
   */
  public abstract static class ConsumerAdapter extends Consumer2.Stub {

    protected final String identifier;

    public ConsumerAdapter(String identifier) {
      this.identifier = identifier;
    }

    @Override
    public void onStringSet(StringSetResult result) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptStringSetResult, not implemented by extension.", identifier);
    }

    @Override
    public void onFlag(boolean result) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptBoolean, not implemented by extension.", identifier);
    }

    @Override
    public void onConnectIqItems(ConnectIqItemsResult connectIqItems) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptConnectIqItems, not implemented by extension.", identifier);
    }

    @Override
    public void onDevice(IDevice device) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptDevice, not implemented by extension.", identifier);
    }

    @Override
    public void onStatus(int integer) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptInteger, not implemented by extension.", identifier);
    }

    @Override
    public void onLoggingConfiguration(LoggingConfiguration config) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptLoggingConfiguration, not implemented by extension.", identifier);
    }

    @Override
    public void onZeroCrossingConfiguration(ZeroCrossingConfiguration config) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptZeroCrossingConfiguration, not implemented by extension.", identifier);
    }

    @Override
    public void onActigraphyConfigurations(List<ActigraphyConfiguration> config) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptActigraphyConfiguration, not implemented by extension.", identifier);
    }

    @Override
    public void onAccelerometerConfiguration(AccelerometerConfiguration config) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptAccelerometerConfiguration, not implemented by extension.", identifier);
    }

    @Override
    public void onLoggingError(LoggingError loggingError) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptLoggingError, not implemented by extension.", identifier);
    }

    @Override
    public void onLoggingResult(LoggingResult loggingResult) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptLoggingResult, not implemented by extension.", identifier);
    }

    @Override
    public void onCursor(LoggedDataCursor result) {
      logMessage("IConsumer [identifier=%s] receieved callback on #acceptLoggingCursor, not implemented by extension.", identifier);
    }
  }

  private static class SyncFileProxy extends FileCallback.Stub {

    private final Callable<File> file;

    public SyncFileProxy(
        Callable<File> callable) {
      file = callable;
    }

    @Override
    public String getFileName()
        throws RemoteException {
      try {
        // The callable runs on each request, so the file is resolved only when the client asks.
        // Failures become a RemoteException that keeps only the message.
        return file.call().getAbsolutePath();
      } catch (Exception error) {
        throw new RemoteException(error.getMessage());
      }
    }

  }

  /**
   * Either wraps a live SyncCompletion with its id, or a failure with id -1. In the failure form,
   * the state getters return false and the timestamps return Long.MIN_VALUE.
   */
  private static class SyncCompletionProxy extends SyncCompletion2.Stub {

    private final SyncCompletion completion;
    private final long id;

    private final Throwable failure;

    public SyncCompletionProxy(long id, SyncCompletion completion) {
      this.id = id;
      this.completion = completion;
      this.failure = null;
    }

    public SyncCompletionProxy(Throwable failure) {
      this.id = -1;
      this.failure = failure;
      this.completion = null;
    }

    @Override
    public long getId()
        throws RemoteException {
      return id;
    }

    @Override
    public boolean hasLoggingSyncCompleted()
        throws RemoteException {
      return completion != null ?
          completion.hasLoggingSyncCompleted() : false;
    }

    @Override
    public boolean hasLoggingSyncStarted()
        throws RemoteException {
      return completion != null ?
          completion.hasLoggingSyncStarted() : false;
    }

    @Override
    public boolean hasStandardSyncCompleted()
        throws RemoteException {
      return completion != null ?
          completion.hasStandardSyncCompleted() : false;
    }

    @Override
    public boolean hasStandardSyncStarted()
        throws RemoteException {
      return completion != null ?
          completion.hasStandardSyncStarted() : false;
    }

    @Override
    public long loggingSyncCompleteTimestamp()
        throws RemoteException {
      return completion == null ? Long.MIN_VALUE : completion.loggingSyncCompleteTimestamp();
    }

    @Override
    public long loggingSyncStartTimestamp()
        throws RemoteException {
      return completion == null ? Long.MIN_VALUE : completion.loggingSyncStartTimestamp();
    }

    @Override
    public long standardSyncCompleteTimestamp()
        throws RemoteException {
      return completion == null ? Long.MIN_VALUE : completion.standardSyncCompleteTimestamp();
    }

    @Override
    public long standardSyncRequestTimestamp()
        throws RemoteException {
      return completion == null ? Long.MIN_VALUE : completion.standardSyncRequestTimestamp();
    }

    @Override
    public long standardSyncStartTimestamp()
        throws RemoteException {
      return completion == null ? Long.MIN_VALUE : completion.standardSyncStartTimestamp();
    }

    @Override
    public FutureWrapper getListener()
        throws RemoteException {
      // A failure proxy returns an already-failed future; otherwise the completion is mapped to
      // TRUE when it finishes.
      return FutureBridge.toRemoteFuture(id, completion == null ?
          Futures.immediateFailedFuture(failure) : Futures.transform(
          completion, result -> Boolean.TRUE, AsyncUtils.getIoExecutor()));
    }

    @Override
    public boolean wasStandardSyncRequested() throws RemoteException {
      return completion != null ? completion.wasStandardSyncRequested() : false;
    }

    @Override
    public GHException getError() throws RemoteException {
      // For a proxy built from a completion, the wrapped throwable is null.
      return new GHException(failure);
    }
  }

  /**
   * Forwards sync events to the client's SyncListener2. When a call to the client fails, only the
   * registry entry is removed, through removeOnError, and the exception is logged.
   */
  public static class SyncListenerProxy implements SyncListener {

    protected final SyncListener2 listener;
    private final Runnable removeOnError;

    public SyncListenerProxy(SyncListener2 listener, Runnable removeOnError) {
      this.listener = listener;
      this.removeOnError = removeOnError;
    }

    @Override
    public void onSyncAuditComplete(Device device, boolean syncCompletelySuccessful, Callable<File> file) {
      try {
        listener.onSyncCompleted(DeviceProxy.wrap(device),
            syncCompletelySuccessful, new SyncFileProxy(file));
      } catch (RemoteException e) {
        removeOnError.run();
        logRemoteException(e);
      }
    }

    @Override
    public void onSyncComplete(Device device) {
      try {
        listener.onSyncStopped(DeviceProxy.wrap(device));
      } catch (RemoteException e) {
        removeOnError.run();
        logRemoteException(e);
      }

    }

    @Override
    public void onSyncFailed(Device device, SyncException error) {
      try {
        listener.onError(DeviceProxy.wrap(device), new GHException(error));
      } catch (RemoteException e) {
        removeOnError.run();
        logRemoteException(e);
      }
    }

    @Override
    public void onSyncProgress(Device device, int progressPercentage) {
      try {
        listener.onProgress(DeviceProxy.wrap(device), progressPercentage);
      } catch (RemoteException e) {
        removeOnError.run();
        logRemoteException(e);
      }
    }

    @Override
    public void onSyncStarted(Device device) {
      try {
        listener.onSyncStarted(DeviceProxy.wrap(device));
      } catch (RemoteException e) {
        removeOnError.run();
        logRemoteException(e);
      }
    }
  }

  /**
   * Forwards connection events to the client's listener, wrapping each device; remote failures are
   * only logged.
   */
  private static class ConnectionStateProxy implements DeviceConnectionStateListener {

    private final DeviceConnectionStateListener2 listener;

    public ConnectionStateProxy(DeviceConnectionStateListener2 listener) {
      this.listener = listener;
    }

    @Override
    public void onDeviceConnected(Device device) {
      try {
        listener.onDeviceConnected(
            DeviceProxy.wrap(
                device
            )
        );
      } catch (RemoteException error) {
        logRemoteException(error);
      }
    }

    @Override
    public void onDeviceConnectionFailed(Device device, FailureCode reason) {
      try {
        listener.onConnectionFailed(
            DeviceProxy.wrap(
                device
            ),
            reason
        );
      } catch (RemoteException e) {
        logRemoteException(e);
      }
    }

    @Override
    public void onDeviceDisconnected(Device device) {
      try {
        listener.onDeviceDisconnected(
            DeviceProxy.wrap(
                device
            )
        );
      } catch (RemoteException error) {
        logRemoteException(error);
      }
    }
  }

  private static class AliveResponder extends BroadcastReceiver {
    /**
     * Before registering, a shutdown directive tagged with this responder's UUID is broadcast, so
     * responders left over from earlier starts unregister themselves. Priority 1 lets it answer
     * probe questions ahead of the probe's own receiver.
     */
    public static void startResponder(Context applicationContext) {
      AliveResponder aliveResponder = new AliveResponder(applicationContext);
      sAliveResponder = aliveResponder;
      IntentFilter intentFilter = aliveResponder.buildFilter();
      intentFilter.setPriority(1);
      Intent requestStopAction = new Intent(sAliveResponder.shutdownAction);
      requestStopAction.putExtra(IGNORED_RESPONDER_ID_EXTRA_KEY, aliveResponder.instanceId.toString());
      applicationContext.sendBroadcast(requestStopAction);
      BroadcastHelper.registerReceiverWithPermission(
        applicationContext,
        aliveResponder,
        intentFilter,
        null,
        aliveResponder.handler,
        true
      );
    }
    public static void stopResponder(Context applicationContext) {
      // The static reference is cleared before unregistering, so a later start is not affected by
      // this stop.
      AliveResponder responder = sAliveResponder;
      sAliveResponder = null;
      if (responder != null) {
        applicationContext.unregisterReceiver(responder);
        responder.thread.quitSafely();
      }
    }

    private final String answerAction;
    private final String questionAction;
    /**
     * Each responder has its own thread; its Handler delivers broadcasts, and the thread is quit
     * when the responder is unregistered.
     */
    private final HandlerThread thread = new HandlerThread(String.format("ServiceAliveResponder::%d", System.currentTimeMillis()));

    private final Handler handler;
    private final Context appContext;
    private final UUID instanceId = UUID.randomUUID();
    ///////////////////////////////////////////////////////////////////////////
    public AliveResponder(Context context) {
      thread.start();
      this.handler = new Handler(thread.getLooper());
      appContext = context.getApplicationContext();
      String packageNameFromContext = appContext.getPackageName();
      packageNameFromContext = packageNameFromContext != null ? packageNameFromContext : context.getPackageName();
      questionAction = packageNameFromContext.concat(ALIVE_QUESTION_SUFFIX);
      answerAction = packageNameFromContext.concat(ALIVE_ANSWER_SUFFIX);
      shutdownAction = packageNameFromContext.concat(SHUTDOWN_DIRECTIVE_SUFFIX);
    }
    private final String shutdownAction;
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onReceive(Context context, Intent intent) {

      try {
        String action = intent.getAction();
        // Answers twice: a separate answer broadcast completes the probe directly, and the result
        // code marks the ordered question as answered for receivers later in the order.
        if (questionAction.equals(action)) {
          Intent answerIntent = new Intent();
          answerIntent.setAction(answerAction);
          appContext.sendBroadcast(answerIntent);
          this.setResultCode(RESPONDER_RESULT_CODE);
          return;
        } else if (!shutdownAction.equals(action)) {
          return;
        } else {
          String uuidAttempt = intent.getStringExtra(IGNORED_RESPONDER_ID_EXTRA_KEY);
          // Shutdown directives with no id, or with this responder's own id, leave the responder
          // running.
          if (uuidAttempt == null) {
            return;
          }
          //The directive sent by this responder itself is ignored
          if (uuidAttempt.equalsIgnoreCase(instanceId.toString())) {
            return;
          }
        }

      } catch (Throwable error) {
        logError( "Error processing Service Alive Request...", error);
        return;
      }
      //Shut down any previous alive responders...
      try {
        // Reached only for a shutdown directive sent by another responder: this one unregisters
        // and stops its thread.
        context.unregisterReceiver(this);
        this.thread.quitSafely();
      } catch (Throwable ignored) {
      }
    }

    ///////////////////////////////////////////////////////////////////////////

    private IntentFilter buildFilter() {
      IntentFilter aliveFilter = new IntentFilter();
      aliveFilter.addAction(questionAction);
      aliveFilter.addAction(shutdownAction);
      return aliveFilter;
    }
  }

  /**
   * Serves a database cursor to clients row by row. Each accessor first moves to the requested
   * position, and any failure is logged and rethrown as a RemoteException carrying the message.
   */
  public static class CursorProxy extends LoggedDataCursor.LoggedDataCursorStub {
    private final Cursor cursor;
    private final String loggingType;

    public CursorProxy(String loggingType, Cursor cursor) {
      logInfo("Loading cursor proxy for data query on %s", loggingType);
      this.cursor = cursor;
      this.loggingType = loggingType;
    }

    @Override
    public void close() throws RemoteException {
      try {
        if (cursor.isClosed()) {
          logInfo("CursorClose: Close called for already closed cursor %s doing nothing...", loggingType);
          return;
        }
        logInfo("CursorClose: Closing database cursor for %s", loggingType);
        // The cursor is closed on the IO executor, not on the binder thread that made the call.
        AsyncUtils.getIoExecutor().execute(cursor::close);
      } catch (Throwable error) {
        logError("CursorClose: Error in close() for %s", error, loggingType);
      }
    }

    @Override
    public int getCount() throws RemoteException {
      try {
        return cursor.getCount();
      } catch (Throwable error) {
        logError("CursorClose: Error in getCount() for %s", error, loggingType);
        throw new RemoteException (error.getMessage());
      }
    }

    @Override
    public double getDouble2(int position, int index) throws RemoteException {
      try {
        moveCursor(cursor, position);
        return cursor.getDouble(index);
      } catch (Throwable error) {
        logError("CursorClose: Error in getDouble(%d, %d) for %s", error, position, index, loggingType);
        throw new RemoteException (error.getMessage());
      }
    }

    @Override
    public float getFloat2(int position, int index) throws RemoteException {
      try {
        moveCursor(cursor, position);
        return cursor.getFloat(index);
      } catch (Throwable error) {
        logError("CursorClose: Error in getFloat(%d, %d) for %s", error, position, index, loggingType);
        throw new RemoteException (error.getMessage());
      }
    }

    @Override
    public int getType(int position, int index) throws RemoteException {
      try {
        moveCursor(cursor, position);
        // The type is reported as the column's short value at that row.
        return cursor.getShort(index);
      } catch (Throwable error) {
        logError("CursorClose: Error in getShort(%d, %d) for %s", error, position, index, loggingType);
        throw new RemoteException (error.getMessage());
      }
    }

    @Override
    public long getLong2(int position, int index) throws RemoteException {
      try {
        moveCursor(cursor, position);
        return cursor.getLong(index);
      } catch (Throwable error) {
        logError("CursorClose: Error in getLong(%d, %d) for %s", error, position, index, loggingType);
        throw new RemoteException (error.getMessage());
      }
    }

    @Override
    public String getString2(int position, int index) throws RemoteException {
      try {
        moveCursor(cursor, position);
        return cursor.getString(index);
      } catch (Throwable error) {
        logError("CursorClose: Error in getString(%d, %d) for %s", error, position, index, loggingType);
        throw new RemoteException (error.getMessage());
      }
    }

    @Override
    public String[] getStringArray(int position) throws RemoteException {
      try {
        moveCursor(cursor, position);
        // Returns the column names; the move to the given position does not change them.
        return cursor.getColumnNames();
      } catch (Throwable error) {
        logError("CursorClose: Error in getColumnNames(%d) for %s", error, position, loggingType);
        throw new RemoteException (error.getMessage());
      }
    }

    @Override
    public int getInt2(int position, int index) throws RemoteException {
      try {
        moveCursor(cursor, position);
        return cursor.getInt(index);
      } catch (Throwable error) {
        logError("CursorClose: Error in getInt(%d, %d) for %s", error, position, index, loggingType);
        throw new RemoteException (error.getMessage());
      }
    }

    @Override
    public boolean isNull2(int position, int index) throws RemoteException {
      try {
        moveCursor(cursor, position);
        return cursor.isNull(index);
      } catch (Throwable error) {
        logError("CursorClose: Error in isNull(%d, %d) for %s", error, position, index, loggingType);
        throw new RemoteException (error.getMessage());
      }
    }

    private void moveCursor(Cursor cursor, int position) {

      // Uses a single step for the neighbouring row and seeks otherwise. From position 4, a
      // request for 5 calls moveToNext, a request for 3 calls moveToPrevious, and a request for 10
      // calls moveToPosition.
      int cursorPosition = cursor.getPosition();
      if (cursorPosition == position) {
        return;
      } else if (cursorPosition == (position + 1)) {
        cursor.moveToPrevious();
      } else if (cursorPosition == (position - 1)) {
        cursor.moveToNext();
      } else {
        cursor.moveToPosition(position);
      }
    }
  }
}
