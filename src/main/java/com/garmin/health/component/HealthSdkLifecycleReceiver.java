/*
 * Reacts to broadcasts saying the Health SDK service binding or process has died, and brings the
 * SDK back. For a dead binding, it gets a context on the main executor and restarts the SDK with
 * it on the I/O executor. For a dead process, it runs the permission check and the context,
 * license, client ID and client secret suppliers on the main executor. It then packs their results
 * into InitializationArgs and initializes the SDK through SdkInitializer. Either outcome goes to a
 * HealthSdkActivity.StateCallback on the main executor, while exceptions thrown when setting up
 * these steps are only logged.
 */
package com.garmin.health.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.garmin.health.AbstractGarminHealth;
import com.garmin.health.AsyncUtils;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class HealthSdkLifecycleReceiver extends BroadcastReceiver {

    /**
     * Holds the results of the process-death lookups, read by position in the order onReceive
     * queues them; index 0, the permission check result, is not kept.
     */
    static class InitializationArgs {

        final Context context;

        final String license;

        final String clientId;

        final String clientSecret;

        /**
         * Needs a list of at least five entries in that order; a lookup whose supplier is null
         * adds a null entry, so clientId or clientSecret can be null.
         */
        private InitializationArgs(List<Object> mainThreadInit) {
            this.context = (Context) mainThreadInit.get(1);
            this.license = (String) mainThreadInit.get(2);
            this.clientId = (String) mainThreadInit.get(3);
            this.clientSecret = (String) mainThreadInit.get(4);
        }

    }

    private final Callable<Executor> mainExecutorSupplier;

    private final Callable<Context> contextSupplier;

    private final Callable<String> licenseSupplier;

    /**
     * This supplier and the next may be null; runOnMainExecutor then returns a future already
     * completed with null.
     */
    private final Callable<String> clientIdSupplier;

    private final Callable<String> clientSecretSupplier;

    private final Callable<Void> permissionsChecker;

    /**
     * Receives the outcome of re-initialization after the service process dies.
     */
    private final HealthSdkActivity.StateCallback initCallback;

    /**
     * Receives the outcome of a restart after the service binding dies.
     */
    private final HealthSdkActivity.StateCallback startCallback;

    public static final IntentFilter INTENT_FILTER;

    static {
        final IntentFilter filter = new IntentFilter();
        // These action strings must match the case labels in onReceive, or a matched broadcast
        // falls into the default branch and is ignored.
        filter.addAction("com.garmin.health.ACTION_SERVICE_BINDING_DIED");
        filter.addAction("com.garmin.health.ACTION_SERVICE_PROCESS_DIED");
        INTENT_FILTER = new IntentFilter(filter);
    }

    public HealthSdkLifecycleReceiver(Callable<Executor> mainExecutorSupplier,
                                      Callable<Context> contextSupplier,
                                      Callable<String> licenseSupplier,
                                      Callable<String> clientIdSupplier,
                                      Callable<String> clientSecretSupplier,
                                      Callable<Void> permissionsChecker,
                                      HealthSdkActivity.StateCallback initCallback,
                                      HealthSdkActivity.StateCallback startCallback) {
        this.mainExecutorSupplier = mainExecutorSupplier;
        this.contextSupplier = contextSupplier;
        this.licenseSupplier = licenseSupplier;
        this.clientIdSupplier = clientIdSupplier;
        this.clientSecretSupplier = clientSecretSupplier;
        this.permissionsChecker = permissionsChecker;
        this.initCallback = initCallback;
        this.startCallback = startCallback;
    }

    /**
     * Restarts the SDK when the service binding died and re-initializes it when the
     * service process died.
     * @param context The Context in which this receiver should run.
     * @param intent  IntentFilterAction that triggered this receiver's running.
     */
    @Override public void onReceive(Context context, Intent intent) {
        // This BroadcastReceiver should only receive Binding Died and Process Died Intents
        if (intent.getAction() != null) {
            try {
                switch (intent.getAction()) {
                    case "com.garmin.health.ACTION_SERVICE_BINDING_DIED":
                        // The context supplier runs on the main executor; a null supplier yields a
                        // null context.
                        ListenableFuture<Context> getActivityContext = runOnMainExecutor(
                            this.contextSupplier);
                        // When the context is null, the function returns null instead of a future,
                        // and Guava's transformAsync then fails this future with a
                        // NullPointerException that reaches startCallback.onFailure.
                        ListenableFuture<Boolean> startSdkOnNewMainActivityContext =
                            Futures.transformAsync(
                                getActivityContext,
                                (ctx) -> ctx != null
                                    ? AbstractGarminHealth.restart(ctx)
                                    : null,
                                AsyncUtils.getIoExecutor());
                        // The callback runs on the main executor, because StateCallback only calls
                        // partner code directly on the main thread; if call() throws, the
                        // exception is logged below and no callback is added.
                        Futures.addCallback(startSdkOnNewMainActivityContext,
                            this.startCallback, this.mainExecutorSupplier.call());
                        break;
                    case "com.garmin.health.ACTION_SERVICE_PROCESS_DIED":
                        List<ListenableFuture<?>> mainThreadInitLookups =
                            new ArrayList<>();
                        // Order matters: InitializationArgs reads this list by index, so
                        // permissions, context, license, client ID and client secret must stay at
                        // positions 0 to 4.
                        mainThreadInitLookups.add(runOnMainExecutor(this.permissionsChecker));
                        mainThreadInitLookups.add(runOnMainExecutor(this.contextSupplier));
                        mainThreadInitLookups.add(runOnMainExecutor(this.licenseSupplier));
                        mainThreadInitLookups.add(runOnMainExecutor(this.clientIdSupplier));
                        mainThreadInitLookups.add(runOnMainExecutor(this.clientSecretSupplier));

                        ListenableFuture<List<Object>> mtInitLookup =
                            Futures.allAsList(mainThreadInitLookups);
                        ListenableFuture<InitializationArgs> argsFuture = Futures.transformAsync(
                            mtInitLookup,
                            (list) -> AsyncUtils.getIoExecutor()
                                .submit(() -> new InitializationArgs(list)),
                            AsyncUtils.getIoExecutor());
                        // A GarminHealthInitializationException thrown by initializeSdk fails
                        // initSdk and is passed to initCallback.onFailure.
                        ListenableFuture<Boolean> initSdk = Futures.transformAsync(
                            argsFuture,
                            SdkInitializer::initializeSdk,
                            AsyncUtils.getIoExecutor());
                        Futures.addCallback(initSdk,
                            this.initCallback, this.mainExecutorSupplier.call());
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // An exception raised while chaining, including from mainExecutorSupplier.call(),
                // is only logged, and then no callback reports the failure.
                Log.e(HealthSdkLifecycleReceiver.class.getSimpleName(),
                    "Error occurred while attempting to parse HealthSdkService state", e);
            }
        }
    }

    /**
     * Runs a Callable on the main executor and exposes its result as a future, so onReceive can
     * combine main-thread lookups with I/O-executor work.
     */
    @SuppressWarnings("unchecked")
    private <T> ListenableFuture<T> runOnMainExecutor(Callable<T> toRun) {
        if (toRun == null) {
            return Futures.immediateFuture(null);
        } else {
            SettableFuture<T> completion = SettableFuture.create();
            try {
                this.mainExecutorSupplier.call().execute(() -> {
                    try {
                        // Any checked or runtime exception from the Callable completes the future
                        // exceptionally, so allAsList and transformAsync pass it along.
                        completion.set(toRun.call());
                    } catch (Exception e) {
                        completion.setException(e);
                    }
                });
            } catch (Exception e) {
                // If getting the executor or submitting to it throws, the future fails at once
                // instead of never completing.
                completion.setException(e);
            }
            return completion;
        }
    }
}
