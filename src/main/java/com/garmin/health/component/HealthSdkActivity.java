package com.garmin.health.component;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.garmin.health.AbstractGarminHealth;
import com.garmin.health.ActivityContextSupplier;
import com.garmin.health.AsyncUtils;
import com.garmin.health.GarminHealth;
import com.garmin.health.BroadcastHelper;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

/**
 * Use this Class to manage the lifecycle of the Garmin Health SDK.
 * The SDK is initialized or restarted when the activity starts and stopped when it stops;
 * registered {@link HealthSdkStateListener}s are notified on the main thread.
 *
 * <h3>Callback failure handling.</h3>
 * In the case that an exception is thrown in any of the below callbacks, the exception
 * is logged and rethrown.
 *
 * <pre>
 *     • {@link HealthSdkActivity#onHealthSdkStart()}
 *     • {@link HealthSdkActivity#onHealthSdkStop()}
 *     • {@link HealthSdkActivity#onHealthSdkStartError(Throwable)}
 *     • {@link HealthSdkActivity#onHealthSdkStopError(Throwable)}
 *     • {@link HealthSdkActivity#onHealthSdkInitializationError(Throwable)}
 *     • {@link HealthSdkStateListener#onHealthSdkReady()}
 *     • {@link HealthSdkStateListener#onHealthSdkReleased()}
 *     • {@link HealthSdkStateListener#onHealthSdkError(Throwable)}
 * </pre>
 */
public abstract class HealthSdkActivity extends AppCompatActivity {

    /**
     * Partner callbacks run on the main thread; failures in them are logged and rethrown.
     */
    private static final String LOG_TAG = HealthSdkActivity.class.getSimpleName();

    private final CopyOnWriteArraySet<HealthSdkStateListener>
        listeners = new CopyOnWriteArraySet<>();

    private final HealthSdkLifecycleReceiver lifecycleReceiver;

    /**
     * Set only after a successful init or restart and cleared after a successful stop, so late
     * listeners are told ready only when the SDK is up.
     */
    private final AtomicBoolean sdkStarted = new AtomicBoolean(false);

    /**
     * Null until onCreate; listener registration before then skips the immediate ready/released
     * notification.
     */
    private final AtomicReference<Handler> mainHandler = new AtomicReference<>();

    private final StateCallback initCallback = new StateCallback(
        this::dispatchReady,
        this::dispatchError,
        ErrorType.INITIALIZATION,
        () -> sdkStarted.set(true)
    );

    private final StateCallback restartCallback = new StateCallback(
        this::dispatchReady,
        this::dispatchError,
        ErrorType.RESTART,
        () -> sdkStarted.set(true)
    );

    private final StateCallback stopCallback = new StateCallback(
        this::dispatchReleased,
        this::dispatchError,
        ErrorType.STOP,
        () -> sdkStarted.set(false)
    );

    {
        // Receiver that restarts or re-initializes the SDK when its service dies.
        HealthSdkActivity activity = this;
        // Client ID and secret suppliers are null here, so a process-death re-initialization uses
        // only the license string.
        lifecycleReceiver = new HealthSdkLifecycleReceiver(this::resolveMainExecutor,
            () -> activity.getApplicationContext(),
            this::provideLicenseString,
            null,
            null,
            this::checkPermissions,
            initCallback,
            restartCallback);
    }

    /**
     * Callback intended for Partners to start wellness components after the SDK
     * has been initialized or restarted successfully. Called on the main thread.
     */
    public abstract void onHealthSdkStart();

    public abstract void onHealthSdkStartError(Throwable t);

    /**
     * Callback intended for stopping wellness components and halting all operations on
     * the SDK after it has been stopped. Called on the main thread.
     */
    public abstract void onHealthSdkStop();

    public abstract void onHealthSdkStopError(Throwable t);

    /**
     * Overwrite this method to provide partners with an entry
     * point to recover from a failed initialization attempt. The failure
     * reason is included in the parameter.
     *
     * @param failureReason Failure cause of the failed initialization attempt.
     */
    public abstract void onHealthSdkInitializationError(Throwable failureReason);

    /**
     * This method is used to retrieve the partner Client ID if the license is a
     * client ID/ Client Secret license key.
     */
    public abstract String provideClientId();

    /**
     * This method is used to retrieve the partner Client Secret if the license is a
     * client ID/ Client Secret license key.
     */
    public abstract String provideClientSecret();

    /**
     * This method is used to retrieve the partner license string used to initialize the SDK.
     */
    public abstract String provideLicenseString();

    /**
     * Check the required permissions, or throw an exception. Runs before the SDK is initialized.
     */
    public abstract Void checkPermissions() throws Exception;

    /**
     * The activity is notified before listeners; a throwing callback stops the remaining
     * listeners.
     */
    private void dispatchReady() {
        try {
            this.onHealthSdkStart();
            this.listeners.forEach(HealthSdkStateListener::onHealthSdkReady);
        } catch (Throwable throwable) {
            Log.e(LOG_TAG,
                "Partner app threw exception while responding to Health SDK Ready callback.",
                throwable);
            throw throwable;
        }
    }

    /**
     * Release goes to listeners before the activity, the reverse of dispatchReady.
     */
    private void dispatchReleased() {
        try {
            this.listeners.forEach(HealthSdkStateListener::onHealthSdkReleased);
            this.onHealthSdkStop();
        } catch (Throwable throwable) {
            Log.e(LOG_TAG,
                "Partner app threw exception while responding to Health SDK Ready callback.",
                throwable);
            throw throwable;
        }
    }

    /**
     * Wrapper around {@link ContextCompat#getMainExecutor(Context)}
     */
    private Executor resolveMainExecutor() {
        return ContextCompat.getMainExecutor(HealthSdkActivity.this);
    }

        @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainHandler.set(new Handler(Looper.getMainLooper()));
    }

    @Override
    protected void onStart() {
        // Restart the SDK if it is already initialized, otherwise initialize it.
        if (AbstractGarminHealth.isInitialized()) {
            // Restart result is delivered on the main executor, which StateCallback requires to
            // invoke callbacks directly.
            ListenableFuture<Boolean> future = AbstractGarminHealth.restart(this);
            Futures.addCallback(future, restartCallback, ContextCompat.getMainExecutor(this));
        } else {
            // Permissions are checked before attempting to initialize.
            ListenableFuture<Void> checkPermCheckFuture = AsyncUtils.getIoExecutor()
                .submit(this::checkPermissions);
            // Initialization starts only after checkPermissions completes; a permission exception
            // fails initFuture and reaches initCallback as an initialization error.
            ListenableFuture<Boolean> initFuture = Futures.transformAsync(
                checkPermCheckFuture,
                (v) -> GarminHealth.initialize(this, this.provideLicenseString()),
                AsyncUtils.getIoExecutor()
            );
            // The callback is attached once the permission check finishes; the outcome still
            // arrives through initFuture on the main executor.
            checkPermCheckFuture.addListener(
                () -> Futures.addCallback(
                    initFuture,
                    initCallback,
                    ContextCompat.getMainExecutor(HealthSdkActivity.this)
                ),
                AsyncUtils.getIoExecutor()
            );

        }
        // Exposes this activity to the SDK while started; cleared to null in onStop so the stopped
        // activity is not handed out.
        bindActivityContext(this);
        BroadcastHelper.registerReceiver(this, lifecycleReceiver,
            HealthSdkLifecycleReceiver.INTENT_FILTER, true);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Stop is only requested when the SDK is initialized, so no released or stop-error
        // callback fires otherwise.
        if (AbstractGarminHealth.isInitialized()) {
            ListenableFuture<Boolean> future = AbstractGarminHealth.stop(this);
            Futures.addCallback(future, stopCallback, ContextCompat.getMainExecutor(this));
        }
        bindActivityContext(null);
        unregisterReceiver(lifecycleReceiver);
        super.onStop();
    }

    private void bindActivityContext(final Context context) {
        AbstractGarminHealth.setActivityContextSupplier(new ActivityContextSupplier() {
            @Override
            public Context retrieveActivityContext() {
                return context;
            }
        });
    }

    /**
     * Registers a listener for Health SDK state changes. If the SDK has already started,
     * the listener is notified as ready on the main thread.
     *
     * @param listener HealthSdkStateListener Implementation provided by the partner.
     * @return True if the listener was added to the set of listeners.
     */
    public boolean registerSdkStateListener(HealthSdkStateListener listener) {
        boolean result = listeners.add(listener);
        // A duplicate listener returns false and is not notified again.
        if (result && sdkStarted.get() && mainHandler.get() != null)
            mainHandler.get().post(listener::onHealthSdkReady);
        return result;
    }

    /**
     * Notifies the listener that the SDK is released and removes it from the set of listeners.
     *
     * @param listener HealthSdkStateListener Implementation provided by the partner.
     * @return True if the listener was removed from the set of listeners.
     */
    public boolean unregisterSdkStateListener(HealthSdkStateListener listener) {
        // Released is posted even when the listener was never registered.
        if (mainHandler.get() != null)
            mainHandler.get().post(listener::onHealthSdkReleased);
        return listeners.remove(listener);
    }

    private void dispatchError(ErrorType type, Throwable throwable) {
        try {
            switch (type) {
                case INITIALIZATION:
                    this.onHealthSdkInitializationError(throwable);
                    break;
                case RESTART:
                    this.onHealthSdkStartError(throwable);
                    break;
                case STOP:
                    this.onHealthSdkStopError(throwable);
                    break;
            }
            this.listeners.forEach(v -> v.onHealthSdkError(throwable));
        } catch (Throwable error) {
            Log.e(LOG_TAG,
                "Partner app threw exception while responding to Health SDK Ready callback.",
                error);
            throw error;
        }
    }

    private enum ErrorType {
        INITIALIZATION,
        RESTART,
        STOP
    }

    /**
     * Adapts a Boolean SDK future to partner callbacks: true means success, false or null is
     * reported as an error of the given type.
     */
    static class StateCallback implements FutureCallback<Boolean> {

        private final Runnable successAction;

        private final BiConsumer<ErrorType, Throwable> failureAction;

        private final ErrorType errorType;

        private final Runnable startedAction;

        private StateCallback(Runnable success,
                              BiConsumer<ErrorType, Throwable> failure,
                              ErrorType errorType,
                              Runnable sdkHasStarted
        ) {
            this.successAction = success;
            this.failureAction = failure;
            this.errorType = errorType;
            this.startedAction = sdkHasStarted;
        }

        @Override
        public void onSuccess(Boolean result) {
            // Callbacks are expected on the main looper; delivery on another thread is turned into
            // an error instead of running partner code off the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (result == null) {
                    failureAction.accept(errorType,
                        new NullPointerException("Result of Health SDK state operations should " +
                            "never be null."));
                } else if (result) {
                    // The started flag is updated only after partner callbacks return, so a
                    // throwing callback leaves it unchanged.
                    successAction.run();
                    startedAction.run();
                } else {
                    failureAction.accept(errorType, new IllegalStateException("Health SDK " +
                        "Operation returned false."));
                }
            } else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    this.failureAction.accept(this.errorType, new RuntimeException(
                        "Failed to send callbacks on MainThread"));
                });
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // Partner callbacks are only invoked on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                failureAction.accept(errorType, t);
            } else {
                final RuntimeException exception =
                    new RuntimeException("Failed to send callbacks on " +
                        "MainThread");
                // The original failure is kept as a suppressed exception so it is not lost in the
                // thread error.
                exception.addSuppressed(t);

                new Handler(Looper.getMainLooper()).post(() -> {
                    this.failureAction.accept(errorType, exception);
                });
            }
        }
    }
}
