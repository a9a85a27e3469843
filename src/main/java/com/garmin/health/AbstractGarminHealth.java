/*
 * Static lifecycle controller for the SDK. The real work of initialize, stop, the restart body and
 * the second step of stopService runs on one single-thread executor, so these steps run one at a
 * time in submission order and share the static logger, context, service, connection and running
 * flag. Initialization either binds a separate service, when InitArgsFactory reports one is
 * configured, or creates an in-process ControlCenter, and later calls repeat that choice through
 * restartWith. The running flag and the pendingRestart token coordinate stop and restart, and a
 * broadcast receiver stops the SDK when the service binding dies.
 */
package com.garmin.health;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Debug;
import android.os.Looper;
import android.util.Log;

import com.garmin.health.internal.InitArgs;
import com.garmin.health.utilities.MainThreadSafeListenableFuture;
import com.garmin.health.utilities.WorkerThreadOnlyListenableFuture;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public abstract class AbstractGarminHealth {

  /**
   * Read each time getActivityContext runs, so replacing the supplier takes effect on the next
   * lookup.
   */
  private static final AtomicReference<ActivityContextSupplier> activityContextSupplier =
      new AtomicReference<>();

  /**
   * Null until the first initialize task runs, and again after reset; logDebug and logError fall
   * back to android.util.Log while it is null.
   */
  private static GarminLogger log = null;
  /**
   * Set only after a successful initialize, so it doubles as the initialized flag and tells a
   * later initialize that it is not the first call.
   */
  private static Context appContext = null;
  /**
   * Either a ControlCenter bound from the separate service or one created in-process; restartWith
   * replaces it on rebind.
   */
  private static ControlCenter service = null;
  /**
   * Used only when a separate service is configured; stop does not clear it, so restartWith can
   * reuse the InitArgs it holds.
   */
  private static HealthServiceConnection serviceConnection = null;

  /**
   * Monitor that keeps the claim-and-schedule step in restart atomic.
   */
  protected static final Object lock = new byte[0];

  /**
   * One worker thread, so initialize, stop and the restart body never overlap and run in
   * submission order.
   */
  private static final ListeningExecutorService executor =
      MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());

  /**
   * True while the SDK is started; stop and restart flip it with compareAndSet, so a repeated call
   * does nothing and reports success.
   */
  private static final AtomicBoolean running = new AtomicBoolean(false);

  /**
   * Holds the token of the one restart allowed to wait at a time; emptied when the scheduler or
   * stop completes it.
   */
  private static final AtomicReference<SettableFuture<?>> pendingRestart = new AtomicReference<>();

  protected AbstractGarminHealth() {}

  static ListenableFuture<Boolean> abstractInitialize(
      Context context, final String encodedKey, InitArgs.Builder builderConfig) {
    final Context applicationContext = context.getApplicationContext();
    return executor.submit(
        () -> {
          // The executor's single thread is reused, so only the first task prepares a Looper;
          // Looper.prepare throws if the thread already has one.
          if (Looper.myLooper() == null) {
            Looper.prepare();
          }

          final InitArgs initArgs =
              InitArgsFactory.buildInitArgs(applicationContext, encodedKey, builderConfig);
          GarminLogger.init(applicationContext, initArgs);
          LoggerProvider.INSTANCE.setLoggerFactory(LogManager::getLogger);
          // Routes LoggerProvider messages to the current GarminLogger at debug level; messages
          // that arrive while log is null are dropped.
          LoggerProvider.INSTANCE.setLogSink(
              message -> {
                GarminLogger currentLog = log;
                if (currentLog != null) {
                  currentLog.debug(message, true);
                }
                return Unit.INSTANCE;
              });

          // Read before any assignment below; true only when no earlier initialize has succeeded
          // in this process, or reset has run since.
          final boolean firstInitCall = appContext == null;

          log = GarminLogger.forClass(AbstractGarminHealth.class);
          logDebug(String.format("GARMIN HEALTH %s SDK v%s", initArgs.getSdkTypeName(), InitArgs.getSdkVersion()));
          logDebug(
              String.format(
                  Locale.getDefault(),
                  "abstractInitialize(contextClass=%s, partnerApplicationPid=%d, applicationId=%s)",
                  applicationContext.getClass().getSimpleName(),
                  android.os.Process.myPid(),
                  applicationContext.getPackageName()));
          logDebug(String.format("InitArgs generated: %s", initArgs));

          boolean initSuccess;

          // Four cases: a configured service that is already running is rebound through
          // restartWith; a configured service that is not running gets a connection and is started
          // and bound; with no service configured, a repeat call restarts through restartWith; a
          // first call creates the in-process service through ServiceFactory.
          if (isServiceConfigured(applicationContext)) {
            // A null answer from isServiceRunning counts as not running.
            if (AbstractGarminHealthService.isServiceRunning(applicationContext) == Boolean.TRUE) {
              logDebug(
                  "The Health SDK Service is already running."
                      + " Forwarding initialize call to GarminHealth#restart()");

              if (firstInitCall) {
                logDebug(
                    "Although SDK Service is running, this is still the first call to"
                        + " GarminHealth.  The Health SDK Service was already running when this"
                        + " application was instantiated.");

                initSuccess = restartWith(applicationContext.getApplicationContext(), initArgs);
              } else {
                logDebug(
                    "The Health SDK has been initialized before in this application lifecycle, and"
                        + " the Health SDK was already running. This call to initialize() could"
                        + " have been a call to restart()");

                initSuccess = restartWith(applicationContext, initArgs);
              }
            } else {
              // Set optimistically; the null check after the branches turns it false if
              // startAndBind returns no service.
              initSuccess = true;

              logDebug(
                  "The Health SDK is configured, but not currently running. Attempting to start"
                      + " the service now.");

              if (firstInitCall) {
                logDebug(
                    "This is the first call to initialize() in this application lifecycle, please"
                        + " use stop() and restart() to manage SDK registration state from this"
                        + " point on, only make call to initialize() again if a Broadcast is"
                        + " receieved with Intent [com.garmin.health.ACTION_SERVICE_PROCESS_DIED].");
                serviceConnection =
                    HealthServiceConnection.create(
                        applicationContext, AbstractGarminHealth::getActivityContext);
              } else {
                logDebug(
                    "The Health SDK has already been initialized in this application lifecycle."
                        + " If you are seeing this message then there is a high likelihood that"
                        + " the Health SDK Service has died due to an uncaught Exception or has"
                        + " been killed by the operating system.  Please review application logs"
                        + " for more details.");
                // A repeat initialize in service mode expects the connection from the first call.
                // The exception is thrown inside the submitted callable, so the returned future
                // fails with it and the call itself does not throw.
                if (serviceConnection == null) {
                  throw new GarminHealthInitializationException(
                      new IllegalStateException(
                          "The Health SDK has been initialized before, but there"
                              + "is not a ServiceConnection present. This behavior is "
                              + "unexpected."));
                } else {
                  // The old connection is replaced by a fresh one before starting and binding
                  // again.
                  serviceConnection =
                      HealthServiceConnection.create(
                          applicationContext, AbstractGarminHealth::getActivityContext);
                }
              }

              service =
                  AbstractGarminHealthService.startAndBind(
                      serviceConnection, applicationContext, initArgs);
            }
          } else if (!firstInitCall) {
            logDebug("The Health SDK is already running. Calling GarminHealth#restart() instead...");
            initSuccess = restartWith(applicationContext.getApplicationContext(), initArgs);
          } else {
            initSuccess = true;
            // First in-process start; success then depends only on ServiceFactory returning a
            // non-null service.
            service =
                ServiceFactory.initialize(
                    applicationContext, AbstractGarminHealth::getActivityContext, initArgs);
          }

          // Every branch that completes reaches this check, so a null service is reported as
          // failure even when the branch set initSuccess to true.
          if (service != null) {
            service.onStart(applicationContext);
          } else {
            initSuccess = false;
            logError(
                "The Health SDK has failed to initialize, without producing a fatal"
                    + " Exception.Please see application logs for more details.");
          }

          running.set(initSuccess);

          // Only success records appContext, starts GarminConnectInstaller watching and registers
          // the lifecycle receiver. A failed first call therefore leaves the SDK uninitialized,
          // and the next call is again treated as first.
          if (initSuccess) {
            appContext = applicationContext;
            GarminConnectInstaller.startWatching(applicationContext);
            BroadcastHelper.registerReceiver(
                appContext, lifecycleReceiver, HEALTH_SERVICE_LIFECYCLE_FILTER, true);
          }

          return initSuccess;
        });
  }

  /**
   * Clears the static fields so the next initialize counts as first; it does not unbind or stop
   * anything, and it leaves pendingRestart and the receiver registration untouched.
   */
  static void reset() {
    log = null;
    appContext = null;
    service = null;
    serviceConnection = null;

    running.set(false);
  }

  /**
   * Writes straight to android.util.Log under the ServiceInit tag and bypasses GarminLogger.
   */
  static void logServiceInit(String message) {
    Log.d("ServiceInit", "AbstractGarminHealth" + "::" + message);
  }

  public static final String ACTION_SERVICE_BINDING_DIED =
      "com.garmin.health.ACTION_SERVICE_BINDING_DIED";

  public static final String ACTION_SERVICE_PROCESS_DIED =
      "com.garmin.health.ACTION_SERVICE_PROCESS_DIED";

  /**
   * Both actions are registered, but this class's own receiver reacts only to binding death.
   */
  public static final IntentFilter HEALTH_SERVICE_LIFECYCLE_FILTER =
      new IntentFilter() {
        {
          addAction(ACTION_SERVICE_BINDING_DIED);
          addAction(ACTION_SERVICE_PROCESS_DIED);
        }
      };

  /**
   * Registered after each successful initialize or restart; on binding death it queues a stop on
   * the executor.
   */
  private static final BroadcastReceiver lifecycleReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          if (ACTION_SERVICE_BINDING_DIED.equals(intent.getAction())) {
            logDebug(
                "The Health SDK Binding has died, please use restart() to correct SDK behavior.");
            stop(appContext);
          }
        }
      };

  /**
   * Throws until a successful initialize has set appContext.
   */
  public static boolean isGarminConnectInstalled() throws IllegalStateException {
    if (appContext == null) {
      throw new IllegalStateException(
          "GarminHealth.initialize() must be called before retrieving GCM Install State");
    }

    return GarminConnectInstaller.isInstalled(appContext);
  }

  public static boolean isInitialized() {
    return appContext != null;
  }

  /**
   * Resolves to false without querying when the SDK is not initialized. Otherwise it queries on
   * the IO executor, and a null answer from isServiceRunning fails the future with
   * IllegalStateException.
   */
  public static WorkerThreadOnlyListenableFuture<Boolean> isSdkServiceAlive() {
    final Context context = appContext;
    ListenableFuture<Boolean> alive;
    if (context == null) {
      alive = Futures.immediateFuture(false);
    } else {
      alive =
          AsyncUtils.getIoExecutor()
              .submit(
                  () -> {
                    Boolean isRunning = AbstractGarminHealthService.isServiceRunning(context);
                    if (isRunning != null) {
                      return isRunning;
                    } else {
                      throw new IllegalStateException(
                          "App waited on Main thread while requesting "
                              + "SDK Service status.. Main thread access required for "
                              + "this operation.");
                    }
                  });
    }
    return WorkerThreadOnlyListenableFuture.create(alive);
  }

  /**
   * Only one restart may wait at a time. When the SDK is running, the token completes after one
   * second, so a stop in that window completes it first and the restart body runs on the executor
   * right after the stop; if nothing stops it, the body finds running true and reports success
   * without rebinding. When the SDK is stopped, the delay is zero.
   */
  public static WorkerThreadOnlyListenableFuture<Boolean> restart(Context context) {
    final Context applicationContext = context.getApplicationContext();

    long initialDelay = 0L;

    SettableFuture<?> restartCancelToken = SettableFuture.create();

    Future<?> pendingRestartCancelScheduler;

    // The lock keeps the compareAndSet and the scheduling together; a second caller that loses the
    // compareAndSet gets an already failed future.
    synchronized (lock) {
      if (!pendingRestart.compareAndSet(null, restartCancelToken)) {
        logDebug("Multiple calls to GarminHealth#restart(), this call will be cancelled.");
        return WorkerThreadOnlyListenableFuture.create(
            Futures.immediateFailedFuture(
                new IllegalStateException(
                    "Multiple calls to GarminHealth#restart(), "
                        + "this call has been cancelled.")));
      } else {
        if (running.get()) {
          initialDelay = 1L;
        }

        // With a debugger attached the timer effectively never fires, so only stop releases a
        // pending restart of a running SDK.
        if (initialDelay > 0L && Debug.isDebuggerConnected()) {
          // Infinite timeout when debugger is attached
          initialDelay = Long.MAX_VALUE;
        }

        pendingRestartCancelScheduler =
            AsyncUtils.getScheduler()
                .schedule(
                    () -> {
                      // getAndSet(null) frees the slot for the next restart and means that only
                      // one of the scheduler and stop completes the token.
                      final SettableFuture<?> runningRestart = pendingRestart.getAndSet(null);
                      if (runningRestart != null) {
                        runningRestart.set(null);
                      }
                    },
                    initialDelay,
                    TimeUnit.SECONDS);
      }
    }

    ListenableFuture<Boolean> restartWorker =
        Futures.transformAsync(
            restartCancelToken,
            ignored -> {
              return executor.submit(
                  () -> {
                    logDebug("restart()");

                    // The token is already complete here, so the timer, if still scheduled, is no
                    // longer needed.
                    pendingRestartCancelScheduler.cancel(false);

                    if (applicationContext == null) {
                      logError("GarminHealth#restart() called before SDK initialization.");
                      return false;
                    }

                    // Claims the running state before rebinding; a body that finds it already true
                    // returns true and does nothing.
                    if (!running.compareAndSet(false, true)) {
                      logDebug("Called GarminHealth#restart() on SDK that is already running.");
                      return true;
                    }

                    // Null InitArgs makes restartWith reuse the InitArgs stored on the service
                    // connection.
                    boolean initSuccess = restartWith(applicationContext, null);
                    if (!initSuccess) {
                      running.set(false);
                      return false;
                    }
                    GarminConnectInstaller.startWatching(applicationContext);
                    BroadcastHelper.registerReceiver(
                        applicationContext, lifecycleReceiver, HEALTH_SERVICE_LIFECYCLE_FILTER, true);

                    return initSuccess;
                  });
            },
            AsyncUtils.getIoExecutor());

    return WorkerThreadOnlyListenableFuture.create(restartWorker);
  }

  public static void setActivityContextSupplier(
      ActivityContextSupplier supplier) {
    activityContextSupplier.set(supplier);
  }

  public static MainThreadSafeListenableFuture<Boolean> stop(Context context) {
    final Context applicationContext = context.getApplicationContext();
    return MainThreadSafeListenableFuture.create(
        executor.submit(
            () -> {
              logDebug("stop()");
              // Completes any waiting restart token, so a restart held by its delay runs right
              // after this task on the same executor.
              final SettableFuture<?> pendingFuture = pendingRestart.getAndSet(null);
              if (pendingFuture != null) {
                pendingFuture.set(null);
              }

              if (applicationContext == null) {
                logError(
                    "GarminHealth#stop() called when SDK not initialized."
                        + " Please call initialize() to continue.");
                return false;
              }

              // Stopping an SDK that is already stopped reports success without touching the
              // service.
              if (!running.compareAndSet(true, false)) {
                logDebug(
                    "Called GarminHealth#stop() on SDK that is already stopped."
                        + " Please call restart() to continue.");
                running.set(false);
                return true;
              }

              // Service mode unbinds but keeps the connection for a later rebind; in-process mode
              // calls onStop on the ControlCenter.
              if (isServiceConfigured(applicationContext)) {
                if (serviceConnection != null) {
                  try {
                    serviceConnection.unbind(applicationContext);
                  } catch (Throwable throwable) {
                    // An unbind failure is logged, and stop still reports true with running
                    // already false.
                    logError(
                        String.format(
                            "Error while unbinding Health SDK Service: error=[%s]",
                            Throwables.getStackTraceAsString(throwable)));
                  }
                  return true;
                } else {
                  logError(
                      "The Health SDK Service connection was not available when it "
                          + "should be.");
                }
              } else {
                if (service != null) {
                  service.onStop(applicationContext);
                }
              }

              GarminConnectInstaller.stopWatching(applicationContext);
              applicationContext.unregisterReceiver(lifecycleReceiver);

              return true;
            }));
  }

  /**
   * In service mode it waits on the stop future, wrapped by AsyncUtils.signalOnComplete, and then
   * asks the service to stop on the executor. With no configured service it resolves to false and
   * does nothing.
   */
  public static ListenableFuture<Boolean> stopService(Context context) {
    final Context applicationContext = context.getApplicationContext();

    logDebug("stopService()");

    if (applicationContext == null) {
      logError("GarminHealth#stopService() called before SDK initialization.");
      return Futures.immediateFuture(false);
    }

    ListenableFuture<Boolean> result;

    if (isServiceConfigured(context)) {
      ListenableFuture<Boolean> stopSdkFuture =
          AsyncUtils.signalOnComplete(stop(applicationContext));

      result =
          Futures.transformAsync(
              stopSdkFuture,
              ignored -> {
                return AbstractGarminHealthService.stopHealthService(applicationContext);
              },
              executor);
    } else {
      result = Futures.immediateFuture(false);
    }

    return result;
  }

  /**
   * Runs on the executor thread for initialize and restart. Service mode requires the service to
   * be running, creates a connection if this process has none, and binds with the given InitArgs
   * or the ones the connection holds. With no service configured, it only calls onStart on the
   * existing in-process ControlCenter. Success means service ended non-null.
   */
  private static boolean restartWith(Context applicationContext, InitArgs initArgs)
      throws GarminHealthInitializationException {
    final boolean serviceRunning =
        AbstractGarminHealthService.isServiceRunning(applicationContext) == Boolean.TRUE;

    boolean initSuccess = true;

    if (isServiceConfigured(applicationContext)) {
      if (!serviceRunning) {
        logError(
            "The SDK is attempting to rebind to the Health SDK Service,"
                + " even though this service isn't running. Some unexpected "
                + "error has occurred.");
        return false;
      } else if (serviceConnection == null) {
        logDebug(
            "The Health SDK Service connection was not available when we expected it to be. This"
                + " is likely due to your application closing, or crashing, while the remote SDK"
                + " Service continued to run.");
        serviceConnection =
            HealthServiceConnection.create(
                applicationContext, AbstractGarminHealth::getActivityContext);
      }

      initArgs = initArgs != null ? initArgs : serviceConnection.getInitArgs();
      if (initArgs == null) {
        logDebug("Health SDK Init Args were unexpectedly null during rebind...");
        return false;
      }

      service = serviceConnection.bindService(applicationContext, initArgs);
    } else if (serviceRunning) {
      logError(
          "The Health SDK is attempting to restart() in static mode,"
              + " even though the Health SDK Service is running. Some unexpected"
              + " error has occurred.");
      throw new IllegalStateException(
          "The Health SDK Service is running, but we don't seem to be connecting to it.");
    } else if (service != null) {
      service.onStart(applicationContext);
    }

    initSuccess = service != null;
    if (!initSuccess) {
      logError(
          "The Health SDK has failed to restart, without producing a fatal"
              + " Exception.Please see application logs for more details.");
    }

    return initSuccess;
  }

  /**
   * Info level through GarminLogger once it is set, otherwise android.util.Log under the
   * GarminHealth tag; the field is copied to a local so a concurrent reset cannot null it
   * mid-call.
   */
  static void logDebug(String message) {
    GarminLogger currentLog = log;
    if (currentLog != null) {
      currentLog.info(message);
    } else {
      Log.d("GarminHealth", message);
    }
  }

  /**
   * Same fallback as logDebug, at error level.
   */
  static void logError(String message) {
    GarminLogger currentLog = log;
    if (currentLog != null) {
      currentLog.error(message);
    } else {
      Log.e("GarminHealth", message);
    }
  }

  /**
   * Blocks the caller while the supplier runs on the IO executor. Returns the result only if it is
   * an Activity; returns null when no supplier is set, when the supplier returns null or a
   * non-Activity, or when it throws.
   */
  private static Context getActivityContext() {
    final ActivityContextSupplier supplier = activityContextSupplier.get();
    if (supplier != null) {
      try {
        final Context context =
            Futures.getChecked(
                AsyncUtils.getIoExecutor().submit(supplier::retrieveActivityContext),
                Exception.class);

        if (context != null) {
          if (context instanceof Activity) {
            return context;
          }

          logDebug("Context provided by partner app was not Activity Context.");
        } else {
          logDebug("Partner app provided null Activity Context when requested.");
        }
      } catch (Exception e) {
        logError(
            String.format(
                "Exception while querying partner app for Activity Context:\n\t%s",
                Throwables.getStackTraceAsString(e)));
      }
    }

    return null;
  }

  /**
   * InitArgsFactory decides this from the application context, and the answer selects service mode
   * over in-process mode throughout the class.
   */
  private static boolean isServiceConfigured(Context context) {
    return InitArgsFactory.hasGarminHealthService(context.getApplicationContext());
  }
}
