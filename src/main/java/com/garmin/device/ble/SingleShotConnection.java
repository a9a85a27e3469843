/*
 * Drives one Bluetooth LE connection to a single MAC address through a state machine whose steps
 * run on the main looper: an optional scan, the GATT connect, optional bonding, service discovery,
 * a Service Changed subscription and MTU request, then disconnect and finish. Every state change
 * travels as a Handler message whose what is the target State2 ordinal. Timeouts, disconnects,
 * terminations and finish requests use separate MSG_ codes that handleMessage turns into state
 * messages only when the current state matches. applyTransition checks the transition table under
 * stateLock, stores the new state and starts that state's work, whose callbacks post the next
 * message. connect starts the machine once, and entering FINISHED releases everything and reports
 * an ExitCondition to the listener.
 */
package com.garmin.device.ble;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garmin.health.BleUtils;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class manages a Bluetooth LE connection to a single device.
 */
final class SingleShotConnection implements Handler.Callback {
    /**
     * Posted at the front of the queue when the GATT link reports disconnected, with the GATT
     * status in arg1. The MSG_ codes start at 1000, so they never equal a State2 ordinal (0 to 7),
     * which handleMessage treats as state messages.
     */
    private static final int MSG_GATT_DISCONNECTED = 1000;

    /**
     * Posted at the front of the queue by onConnectionTerminated to start a manual teardown.
     */
    private static final int MSG_CONNECTION_TERMINATED = 1001;

    /**
     * Asks for a finish only if the state whose ordinal is in arg1 is still current; obj carries
     * the ExitCondition.
     */
    private static final int MSG_REQUEST_FINISH = 1002;

    /**
     * Each timeout code is honoured only while the state it guards is current (see
     * createTimeoutMessage); otherwise it is dropped.
     */
    private static final int MSG_SCAN_TIMEOUT = 1003;

    private static final int MSG_CONNECT_GATT_TIMEOUT = 1004;

    private static final int MSG_DISCOVER_SERVICES_TIMEOUT = 1005;

    private static final int MSG_CREATE_BOND_TIMEOUT = 1006;

    /**
     * Uptime threshold of two minutes: while SystemClock.elapsedRealtime is below 120000 ms,
     * startScan uses balanced mode and the shorter 90000 ms timeout.
     */
    private static final long LONG_CONNECT_TIMEOUT_MS = 120000;

    private static final long SCAN_TIMEOUT_AFTER_RESTART_MS = 90000;

    /**
     * connectGatt timeout for a background (non-direct) connect, 90 s, equal to the post-restart
     * scan timeout.
     */
    private static final long INDIRECT_CONNECT_TIMEOUT_MS = SCAN_TIMEOUT_AFTER_RESTART_MS;

    /**
     * connectGatt timeout when connecting directly, 30 s.
     */
    private static final long DIRECT_CONNECT_TIMEOUT_MS = 30000;

    /**
     * Delay of the java.util.Timer backup that runs the connect timeout through handleMessage. At
     * 120 s it fires after both handler connect timeouts.
     */
    private static final long CONNECT_TASK_DELAY_MS = 120000;

    private static final long BOND_TIMEOUT_MS = 45000;

    private static final long DISCOVER_SERVICES_TIMEOUT_MS = 15000;

    /**
     * Gap between requesting the GATT disconnect and delivering the fallback FINISHED message
     * while the adapter is enabled.
     */
    private static final long FINISH_DELAY_MS = 1500;

    /**
     * Action of the scan PendingIntent broadcast; the receiver is registered as not exported and
     * the intent is aimed at this package.
     */
    private static final String ACTION_SCAN_RESULT =
            "com.garmin.device.ble.SingleShotConnection.SCAN_RESULT";

    private static final String EXTRA_MAC_ADDRESS =
            "com.garmin.device.ble.SingleShotConnection.MAC_ADDRESS";

    /**
     * Bluetooth SIG Generic Attribute service (0x1801), which holds the Service Changed
     * characteristic (0x2A05) subscribed to in subscribeAndRequestMtu.
     */
    private static final UUID GENERIC_ATTRIBUTE_SERVICE_UUID =
            UUID.fromString("00001801-0000-1000-8000-00805F9B34FB");

    private static final UUID SERVICE_CHANGED_CHARACTERISTIC_UUID =
            UUID.fromString("00002A05-0000-1000-8000-00805F9B34FB");

    /**
     * Default scan timeout, used once the phone has been up for at least LONG_CONNECT_TIMEOUT_MS.
     */
    private static final long SCAN_DURATION_MS = TimeUnit.MINUTES.toMillis(5);

    /**
     * The FINISHED message built by scheduleFinish. While set, a later GATT disconnect reports
     * this exit condition instead of one derived from the state.
     */
    private final AtomicReference<Message> finishedMessage = new AtomicReference<>();

    /**
     * Guards only the state field; handleMessage, getState and the check-and-set in
     * applyTransition hold it.
     */
    private final Object stateLock = new byte[0];

    /**
     * Runs the backup connect timeout on its own thread; finishConnection cancels it.
     */
    private final Timer timer = new Timer();

    private final Context appContext;

    private final Logger logger;

    private final String macAddress;

    private final SingleShotListener connectionStatusListener;

    private final BleCommunication gattClient;

    private final Handler handler;

    private final BondStateReceiver bondStateReceiver;

    /**
     * Latest backup timer task. connectGatt replaces it, and it is cancelled when the connection
     * state changes or when any timeout message is handled.
     */
    private final AtomicReference<TimerTask> connectTimeoutTask = new AtomicReference<>(null);

    /**
     * On Android 14 and later, true keeps the explicit requestMtu call after service discovery;
     * false skips it.
     */
    private final boolean manualMtuRequest;

    /**
     * When null, connect skips scanning and goes straight to CONNECTING_GATT with the adapter's
     * remote device for macAddress.
     */
    private final BluetoothLeScanner scanner;

    /**
     * Current state; only applyTransition writes it, under stateLock.
     */
    private State2 state = State2.NOT_STARTED;

    /**
     * Set while a PendingIntent scan is running. stopScan stops by this intent in preference to
     * scanCallback, then clears both.
     */
    private PendingIntent scanPendingIntent;

    /**
     * Receives results forwarded by ScanResultBroadcastReceiver and failures from startScan. It is
     * null after stopScan, which makes the receiver drop late broadcasts.
     */
    private ScanCallback scanCallback;

    private ScanResultBroadcastReceiver scanResultReceiver;

    /**
     * Used as the CONNECTING_GATT flag only when there is no scanner, so setDirectConnect must
     * come before connect. True means connectGatt with autoConnect off and the 30 s timeout.
     */
    private boolean directConnect;

    /**
     * Throws IllegalArgumentException for a null context, an empty or invalid MAC address, or a
     * null listener; scanner may be null. The handler is bound to the main looper, so every queued
     * state step runs there.
     */
    SingleShotConnection(Context context, String macAddress, BluetoothLeScanner scanner,
            boolean requiresBonding, SingleShotListener connectionStatusListener,
            boolean manualMtuRequest) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        if (TextUtils.isEmpty(macAddress) || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            throw new IllegalArgumentException("macAddress is invalid");
        }

        if (connectionStatusListener == null) {
            throw new IllegalArgumentException("connectionStatusListener is null");
        }

        // Receivers are registered and unregistered on this same application context in connect,
        // startScan and finishConnection.
        this.appContext = context.getApplicationContext();
        this.macAddress = macAddress;
        this.scanner = scanner;
        this.connectionStatusListener = connectionStatusListener;
        this.manualMtuRequest = manualMtuRequest;
        this.gattClient = new BleCommunication(macAddress, new GattCallback());
        this.logger = LoggerFactory.getLogger(BleUtils.buildLogTag("SingleShotConnection", this,
                macAddress));
        this.handler = new Handler(Looper.getMainLooper(), this);

        // With no bonding required the receiver is null, which skips its registration and
        // unregistration and the WAITING_FOR_BOND step after connecting.
        bondStateReceiver = requiresBonding ? new BondStateReceiver() : null;
    }

    /**
     * Turns a MSG_REQUEST_FINISH into FINISHED only while the state whose ordinal is in arg1 is
     * still current. For example, terminateManualScan sends arg1 = SCANNING.ordinal() (1), so a
     * request handled after the device was found returns null and is ignored.
     */
    private Message finishFromState(State2 state, Message msg) {
        if (state == State2.fromOrdinal(msg.arg1)) {
            return State2.FINISHED.obtainMessageWithPayload(msg.obj);
        } else {
            return null;
        }
    }

    /**
     * Runs on entering AVAILABLE: subscribes to Service Changed if present, then requests the MTU,
     * then reports onGattConnected. The steps chain on directExecutor, so each continuation runs
     * on whatever thread completes the previous future.
     */
    private void subscribeAndRequestMtu() {
        Runnable onConnected = new Runnable() {
            @Override
            public void run() {
                logger.info("services discovered, device available");
                connectionStatusListener.onGattConnected(gattClient);
            }
        };

        ListenableFuture<Void> configurePeripheral;
        // Devices without Service Changed under Generic Attribute get an already completed future,
        // so the MTU step follows at once.
        if (gattClient.getCharacteristicIds(GENERIC_ATTRIBUTE_SERVICE_UUID).contains(
                SERVICE_CHANGED_CHARACTERISTIC_UUID)) {
            logger.info("subscribing to service changed characteristic");
            configurePeripheral = gattClient.enableNotifications(GENERIC_ATTRIBUTE_SERVICE_UUID,
                    SERVICE_CHANGED_CHARACTERISTIC_UUID, true);
        } else {
            configurePeripheral = Futures.immediateFuture(null);
        }

        // The MTU step runs only after the subscription future succeeds; a failed subscription
        // skips straight to onFailure.
        Futures.addCallback(Futures.transformAsync(configurePeripheral,
                new AsyncFunction<Void, Void>() {
                    @Override
                    public ListenableFuture<Void> apply(Void input) throws Exception {
                        // On Android 14+, the MTU is only requested here when a manual MTU
                        // request is enabled
                        if (isAndroid14OrNewer() && !manualMtuRequest) {
                            logger.info("Skip direct requestMtu");
                            return Futures.immediateFuture(null);
                        }
                        return gattClient.requestMtu();
                    }
                }, MoreExecutors.directExecutor()), new FutureCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                onConnected.run();
            }

            @Override
            public void onFailure(Throwable t) {
                // On Android 14+, a failed MTU request ends the connection
                if (isAndroid14OrNewer()) {
                    logger.warn("requestMtu failed, device not available: " + t.getMessage());
                    // DISCONNECTING is accepted from AVAILABLE, so this disconnects and schedules
                    // the finish with REQUEST_MTU_FAILURE.
                    handler.sendMessage(
                            State2.DISCONNECTING.obtainMessageWithPayload(
                                    ExitCondition.REQUEST_MTU_FAILURE));
                } else {
                    onConnected.run();
                }
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * If discovery started, arms a 15 s timeout that onServicesDiscovered removes. If
     * discoverServices returns false, the connection disconnects with DISCOVER_SERVICES_FAILURE.
     */
    private void startServiceDiscovery() {
        if (gattClient.discoverServices()) {
            handler.sendEmptyMessageDelayed(MSG_DISCOVER_SERVICES_TIMEOUT,
                    DISCOVER_SERVICES_TIMEOUT_MS);
        } else {
            final Message message = State2.DISCONNECTING.obtainMessageWithPayload(
                    ExitCondition.DISCOVER_SERVICES_FAILURE);
            handler.sendMessage(message);
        }
    }

    /**
     * Picks the scan mode and timeout from uptime. At 60000 ms since boot it uses balanced mode
     * with a 90 s timeout; at ten minutes it uses low-power mode with the five-minute timeout.
     * Results arrive as PendingIntent broadcasts that ScanResultBroadcastReceiver forwards to
     * scanCallback.
     */
    private void startScan() {
        ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
        long timeout = SCAN_DURATION_MS;
        int sdkInt = Build.VERSION.SDK_INT;

        if (SystemClock.elapsedRealtime() < LONG_CONNECT_TIMEOUT_MS) {
            settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
            timeout = SCAN_TIMEOUT_AFTER_RESTART_MS;
            logger.info("startScan after phone restart on Android 8+");
        } else {
            settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        }
        settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);

        // This callback is never handed to the scanner. Only the receiver and the failure paths
        // below invoke it.
        scanCallback = new ScanCallback() {
            @Override
            public void onScanFailed(int errorCode) {
                // The scan is stopped before FINISHED is posted with SCAN_FAILED and the error
                // code in arg1. FINISHED is accepted from any state but itself.
                stopScan();

                final Message message = State2.FINISHED.obtainMessage(ExitCondition.SCAN_FAILED,
                        errorCode);
                handler.sendMessage(message);
            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                logger.info(String.format("device found, name: %s address: %s",
                        result.getDevice().getName(), result.getDevice().getAddress()));

                // Only the target address moves the state on; any other result is just logged.
                if (macAddress.equals(result.getDevice().getAddress())) {
                    logger.debug("device found using scan method");
                    stopScan();
                    // Drops the pending scan timeout; it would also be ignored once the state
                    // leaves SCANNING.
                    handler.removeMessages(MSG_SCAN_TIMEOUT);

                    // A device found by scanning is always connected directly: flag true gives
                    // autoConnect off and the 30 s timeout.
                    final Message message = State2.CONNECTING_GATT.obtainMessageWithFlag(
                            result.getDevice(), true);

                    handler.sendMessage(message);
                }
            }
        };

        try {
            // The receiver is registered before the scan starts, so broadcasts from the first
            // results have a receiver.
            scanResultReceiver = new ScanResultBroadcastReceiver();
            final IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_SCAN_RESULT);
            ContextCompat.registerReceiver(appContext, scanResultReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            final Intent intent = new Intent();
            intent.setAction(ACTION_SCAN_RESULT);
            intent.setPackage(appContext.getPackageName());
            intent.putExtra(EXTRA_MAC_ADDRESS, macAddress);

            // Android 12 and later requires an explicit mutability flag. It must be mutable
            // because the system adds the scan results to the intent; Android 14 and later take a
            // mutable PendingIntent only for an explicit intent, hence the package.
            int intentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (sdkInt >= Build.VERSION_CODES.S) {
                intentFlags |= PendingIntent.FLAG_MUTABLE;
            }

            // The request code comes from the address. With FLAG_UPDATE_CURRENT, another scan for
            // the same address reuses and updates the same PendingIntent.
            scanPendingIntent = PendingIntent.getBroadcast(appContext, macAddress.hashCode(),
                    intent, intentFlags);

            logger.debug("starting scan with BroadcastReceiver for Android " + sdkInt);

            // The filter list is empty, so matching by address happens in the receiver. A non-zero
            // result is an error code routed through onScanFailed, which stops the scan and
            // finishes.
            int result =
                    scanner.startScan(Collections.emptyList(), settingsBuilder.build(),
                            scanPendingIntent);

            if (result != 0) {
                logger.warn("startScan() returned error: {}", result);
                scanCallback.onScanFailed(result);
            }
        } catch (NullPointerException e) {
            logger.warn("suppressing NPE from Android stack", e);
            scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            return;
        } catch (Exception e) {
            logger.warn("suppressing exception from Android stack", e);
            scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            return;
        }

        // Armed only after the scan started without error; onScanResult removes it.
        handler.sendEmptyMessageDelayed(MSG_SCAN_TIMEOUT, timeout);
    }

    private boolean isAndroid14OrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * Can be called repeatedly: with both fields null nothing is stopped. The fields are cleared
     * even when the adapter is off or the stop call throws, so later broadcasts are dropped.
     */
    private void stopScan() {
        if (scanner != null) {
            final BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
            if (bt.isEnabled()) {
                try {
                    if (scanPendingIntent != null) {
                        scanner.stopScan(scanPendingIntent);
                    } else if (scanCallback != null) {
                        scanner.stopScan(scanCallback);
                    }
                } catch (NullPointerException ex) {
                    logger.warn("suppressing NPE from Android stack", ex);
                } catch (Exception ex) {
                    logger.warn("suppressing exception from Android stack", ex);
                }
            }
        }

        scanPendingIntent = null;
        scanCallback = null;
    }

    /**
     * Only affects connections without a scanner, and only if called before connect builds its
     * message.
     */
    void setDirectConnect() {
        directConnect = true;
    }

    boolean getDirectConnect() {
        return directConnect;
    }

    public boolean isConnected() {
        return gattClient.isConnected();
    }

    /**
     * Dispatches on the main looper, and also on the timer thread for the backup connect timeout.
     * Control codes are mapped to state messages from a snapshot of the current state; a null
     * mapping means the message is stale and is consumed. Returns false only for a what that is
     * neither a MSG_ code nor a State2 ordinal.
     */
    @Override
    public boolean handleMessage(Message msg) {
        final State2 state;
        Message transition;

        synchronized (stateLock) {
            state = this.state;
        }

        switch (msg.what) {
            case MSG_GATT_DISCONNECTED:
                transition = createFinishedMessage(state, msg);
                break;

            case MSG_CONNECTION_TERMINATED:
                transition = createTerminationMessage(state);
                break;

            case MSG_REQUEST_FINISH:
                transition = finishFromState(state, msg);
                break;

            case MSG_SCAN_TIMEOUT:
            case MSG_CONNECT_GATT_TIMEOUT:
            case MSG_DISCOVER_SERVICES_TIMEOUT:
            case MSG_CREATE_BOND_TIMEOUT:
                transition = createTimeoutMessage(state, msg.what);
                break;

            default:
                // state messages carry the target state's ordinal and are applied as they are
                transition = msg;
                break;
        }

        return transition == null || applyTransition(transition);
    }

    /**
     * Queued at the front so the termination is handled before state messages already waiting.
     */
    public void onConnectionTerminated() {
        logger.info("connection terminated");
        handler.sendMessageAtFrontOfQueue(handler.obtainMessage(MSG_CONNECTION_TERMINATED));
    }

    /**
     * Takes effect only if the connection is still SCANNING when the request is handled.
     */
    void terminateManualScan() {
        sendExitRequest(State2.SCANNING, ExitCondition.MANUAL_SCAN_TERMINATION);
    }

    /**
     * If scheduleFinish stored a FINISHED message, a GATT disconnect reuses it, keeping the exit
     * condition that caused the disconnect. Otherwise the condition comes from the state, with the
     * GATT status as extra info. For example, status 8 during DISCOVERING_SERVICES gives
     * PREMATURE_DISCONNECT with extraInfo 8. The delayed copy that arrives later is rejected,
     * because FINISHED cannot follow FINISHED.
     */
    private Message createFinishedMessage(State2 fromState, Message msg) {
        Message finish = finishedMessage.get();
        if (finish == null) {
            // No finish was scheduled, so the exit condition depends on the current state.
            ExitCondition exitCondition;
            switch (fromState) {
                case AVAILABLE:
                    exitCondition = ExitCondition.DISCONNECTED;
                    break;

                case WAITING_FOR_BOND:
                    exitCondition = ExitCondition.CREATE_BOND_NOT_FINISHED;
                    break;

                default:
                    exitCondition = ExitCondition.PREMATURE_DISCONNECT;
                    break;
            }

            finish = State2.FINISHED.obtainMessage(exitCondition, msg.arg1);
        }

        return finish;
    }

    /**
     * Runs when FINISHED is entered, which happens at most once because FINISHED cannot follow
     * itself. It stops the scan, unregisters the receivers, closes GATT, drops every queued
     * message (including the delayed finish and the timeouts), cancels the timer, and only then
     * notifies the listener.
     */
    private void finishConnection(ExitCondition condition, int extraInfo) {
        stopScan();

        if (bondStateReceiver != null) {
            appContext.unregisterReceiver(bondStateReceiver);
        }

        if (scanResultReceiver != null) {
            appContext.unregisterReceiver(scanResultReceiver);
        }

        logger.trace("connection finished: {}; status = {}", condition, describeGattStatus(
                extraInfo));
        gattClient.close();
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        connectionStatusListener.onExitCondition(condition, extraInfo);
    }

    private State2 getState() {
        synchronized (stateLock) {
            return state;
        }
    }

    /**
     * From WAITING_FOR_BOND, DISCOVERING_SERVICES or AVAILABLE a termination disconnects first.
     * From NOT_STARTED, SCANNING or CONNECTING_GATT it finishes at once. An AVAILABLE connection
     * reports DISCONNECTED instead of MANUAL_TERMINATION. While already DISCONNECTING, null lets
     * the scheduled finish proceed.
     */
    private Message createTerminationMessage(State2 fromState) {
        if (fromState != State2.DISCONNECTING) {
            ExitCondition condition = ExitCondition.MANUAL_TERMINATION;
            State2 newState = State2.DISCONNECTING;
            if (!newState.canTransitionFrom(fromState)) {
                newState = State2.FINISHED;
            } else if (fromState == State2.AVAILABLE) {
                condition = ExitCondition.DISCONNECTED;
            }
            return newState.obtainMessageWithPayload(condition);
        }

        return null;
    }

    /**
     * Any timeout code cancels the backup timer task first. The code is then honoured only if the
     * snapshot equals its guarded state. Scan and connect timeouts finish directly, while
     * discovery and bond timeouts disconnect first. For example, MSG_DISCOVER_SERVICES_TIMEOUT in
     * DISCOVERING_SERVICES gives DISCONNECTING with DISCOVER_SERVICES_TIMEOUT, but in AVAILABLE it
     * gives null.
     */
    private Message createTimeoutMessage(final State2 fromState, final int msgWhat) {
        final TimerTask oldTask = connectTimeoutTask.get();
        if (oldTask != null) {
            oldTask.cancel();
        }
        final State2 expectedState;
        final State2 newState;
        final ExitCondition condition;
        switch (msgWhat) {
            case MSG_SCAN_TIMEOUT:
                expectedState = State2.SCANNING;
                condition = ExitCondition.SCAN_TIMEOUT;
                newState = State2.FINISHED;
                break;
            case MSG_DISCOVER_SERVICES_TIMEOUT:
                expectedState = State2.DISCOVERING_SERVICES;
                condition = ExitCondition.DISCOVER_SERVICES_TIMEOUT;
                newState = State2.DISCONNECTING;
                break;
            case MSG_CONNECT_GATT_TIMEOUT:
                expectedState = State2.CONNECTING_GATT;
                condition = ExitCondition.CONNECT_GATT_TIMEOUT;
                newState = State2.FINISHED;
                break;
            case MSG_CREATE_BOND_TIMEOUT:
                expectedState = State2.WAITING_FOR_BOND;
                condition = ExitCondition.CREATE_BOND_TIMEOUT;
                newState = State2.DISCONNECTING;
                break;
            default:
                return null;
        }
        if (fromState == expectedState) {
            return newState.obtainMessageWithPayload(condition);
        }
        return null;
    }

    /**
     * Transitions the table rejects are logged and consumed with no side effects. Accepted ones
     * store the state under the lock, then start the state's work outside it. Payload use:
     * CONNECTING_GATT takes the device in obj and the direct flag in arg1, WAITING_FOR_BOND the
     * device, and DISCONNECTING and FINISHED the ExitCondition with extra info in arg1.
     */
    private boolean applyTransition(final Message msg) {
        // the message's what is the ordinal of the target state
        final State2 newState = State2.fromOrdinal(msg.what);
        if (newState == null) {
            return false;
        }
        synchronized (stateLock) {
            if (!newState.canTransitionFrom(state)) {
                logger.warn("ignoring transition {} to {}", state, newState);
                return true;
            }
            logger.trace("transition {} to {}", state, newState);
            state = newState;
        }

        switch (newState) {
            case SCANNING:
                startScan();
                break;

            case CONNECTING_GATT:
                connectGatt((BluetoothDevice) msg.obj, msg.arg1 != 0);
                break;

            case WAITING_FOR_BOND:
                bondDevice((BluetoothDevice) msg.obj);
                break;

            case DISCOVERING_SERVICES:
                startServiceDiscovery();
                break;

            case AVAILABLE:
                subscribeAndRequestMtu();
                break;

            case DISCONNECTING:
                scheduleFinish((ExitCondition) msg.obj, msg.arg1);
                break;

            case FINISHED:
                finishConnection((ExitCondition) msg.obj, msg.arg1);
                break;

            default:
                // Not reached: only NOT_STARTED is left, and it accepts only a null previous
                // state, while state starts as NOT_STARTED and is only set to decoded non-null
                // values.
                throw new IllegalStateException("Invalid transition to " + newState);
        }

        return true;
    }

    /**
     * Starts after delay ms. A second call throws while the state is not NOT_STARTED, or while the
     * delayed first SCANNING or CONNECTING_GATT message is still queued. A missing or disabled
     * adapter finishes at once with BLUETOOTH_UNAVAILABLE, ignoring the delay.
     */
    public void connect(long delay) {
        if (delay < 0) {
            throw new IllegalArgumentException("delay is negative");
        }

        if (getState() != State2.NOT_STARTED || handler.hasMessages(State2.SCANNING.ordinal())
                || handler.hasMessages(State2.CONNECTING_GATT.ordinal())) {
            throw new IllegalStateException("Connection is already started");
        }
        logger.info("connection requested");

        // Registered before the adapter check, so finishConnection's unregister has a matching
        // registration on the BLUETOOTH_UNAVAILABLE path too.
        if (bondStateReceiver != null) {
            final IntentFilter filter = new IntentFilter(
                    BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            appContext.registerReceiver(bondStateReceiver, filter);
        }

        final BluetoothAdapter adapter = BleUtils.getBluetoothAdapter(appContext);
        if (adapter == null || !adapter.isEnabled()) {
            logger.error("connection failed, no BluetoothAdapter available");
            final Message message =
                    State2.FINISHED.obtainMessageWithPayload(ExitCondition.BLUETOOTH_UNAVAILABLE);
            handler.sendMessage(message);
            return;
        }

        final Message msg =
                scanner != null ? State2.SCANNING.obtainEmptyMessage()
                        : State2.CONNECTING_GATT.obtainMessageWithFlag(
                                adapter.getRemoteDevice(macAddress), directConnect);

        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * arg1 holds the ordinal of the state the request applies to, which finishFromState compares
     * with the current state.
     */
    private void sendExitRequest(final State2 state, final ExitCondition condition) {
        final Message message =
                handler.obtainMessage(MSG_REQUEST_FINISH, state.ordinal(), 0, condition);

        handler.sendMessage(message);
    }

    /**
     * autoConnect is the inverse of directConnect: a direct connect waits 30 s, a background one
     * 90 s. An NPE or a null handle finishes at once. The handler timeout and the 120 s Timer
     * backup are both cleared by a non-disconnect onConnectionStateChange, and either yields
     * CONNECT_GATT_TIMEOUT only while still CONNECTING_GATT.
     */
    private void connectGatt(BluetoothDevice device, boolean directConnect) {
        final BluetoothGatt created;
        try {
            created = device.connectGatt(appContext, !directConnect, gattClient,
                    BluetoothDevice.TRANSPORT_LE);
        } catch (NullPointerException e) {
            logger.error("connectGatt() threw NullPointerException", e);
            final Message message =
                    State2.FINISHED.obtainMessageWithPayload(ExitCondition.CONNECT_GATT_NPE);
            handler.sendMessage(message);
            return;
        }

        if (created == null) {
            logger.error("connectGatt() received null GATT handle");
            final Message message =
                    State2.FINISHED.obtainMessageWithPayload(ExitCondition.NULL_GATT_HANDLE);
            handler.sendMessage(message);
            return;
        }

        // The handle is stored before any timeout can fire, so finishConnection's close covers a
        // pending connect.
        gattClient.setGatt(created);

        final long timeout = directConnect ? DIRECT_CONNECT_TIMEOUT_MS : INDIRECT_CONNECT_TIMEOUT_MS;

        handler.sendEmptyMessageDelayed(MSG_CONNECT_GATT_TIMEOUT, timeout);

        TimerTask connectGattTimeout = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = MSG_CONNECT_GATT_TIMEOUT;

                handleMessage(message);
            }
        };

        timer.schedule(connectGattTimeout, CONNECT_TASK_DELAY_MS);
        // A task from an earlier connectGatt call is cancelled instead of left scheduled.
        TimerTask oldTask = connectTimeoutTask.getAndSet(connectGattTimeout);

        if (oldTask != null) {
            oldTask.cancel();
        }
    }

    /**
     * If the device is already bonding, no bond is started and no timeout is armed; only a later
     * BondStateReceiver broadcast moves the state on. A createBond that returns false disconnects
     * with CREATE_BOND_FAILURE.
     */
    private void bondDevice(BluetoothDevice device) {
        // only start bonding when the device is neither bonded nor bonding
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            if (!device.createBond()) {
                final Message message =
                        State2.DISCONNECTING.obtainMessageWithPayload(
                                ExitCondition.CREATE_BOND_FAILURE);
                handler.sendMessage(message);
            } else {
                handler.sendEmptyMessageDelayed(MSG_CREATE_BOND_TIMEOUT, BOND_TIMEOUT_MS);
            }
        }
    }

    /**
     * Stores the FINISHED message so the GATT disconnect callback reports this condition, and
     * queues a copy as a fallback after 1500 ms. Whichever arrives first finishes, and the other
     * is rejected. The copy keeps the stored instance out of the queue, since
     * createFinishedMessage may hand it to applyTransition directly. With the adapter off, the
     * copy is sent at once.
     */
    private void scheduleFinish(ExitCondition condition, int extraInfo) {
        final Message finish = State2.FINISHED.obtainMessage(condition, extraInfo);
        finishedMessage.set(finish);

        // disconnect now, but finish after a momentary delay
        gattClient.disconnect();
        final Message delayed = new Message();
        delayed.copyFrom(finish);

        final BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        if (bt != null && bt.isEnabled()) {
            handler.sendMessageDelayed(delayed, FINISH_DELAY_MS);
        } else {
            handler.sendMessage(delayed);
        }
    }

    /**
     * Codes within the HciStatusMessages table use its text; outside it, only a few GATT codes are
     * named. For example, -1 gives "Unknown (-1)".
     */
    private static String describeGattStatus(int status) {
        String description;
        if (status >= 0 && status < HciStatusMessages.errorMessages.length) {
            description = HciStatusMessages.errorMessages[status];
        } else {
            switch (status) {
                case 128: // 0x80
                    description = "No Resources";
                    break;

                case 129: // 0x81
                    description = "Internal Error";
                    break;

                case 130: // 0x82
                    description = "Wrong State";
                    break;

                case 131: // 0x83
                    description = "DB Full";
                    break;

                case 132: // 0x84
                    description = "Busy";
                    break;

                case 133: // 0x85
                    description = "Error";
                    break;

                case 135: // 0x87
                    description = "Illegal Parameter";
                    break;

                case 137: // 0x89
                    description = "Auth Fail";
                    break;

                default:
                    description = "Unknown";
                    break;
            }
        }

        return description + " (" + status + ")";
    }

    /**
     * This enumeration contains the finite states of the connection.
     */
    @SuppressWarnings("ImmutableEnumChecker")
    private enum State2 {
        // @formatter:off

        /** The connection process has not started. */
        NOT_STARTED(new State2[]{null}),

        /** The connection is waiting for the target device to be found in a scan. */
        SCANNING(NOT_STARTED),

        /** The connection is waiting for the GATT connection process to complete. */
        CONNECTING_GATT(NOT_STARTED,
                SCANNING),

        /**
         * Waiting for bonding to finish after the GATT link came up; reached only from
         * CONNECTING_GATT.
         */
        WAITING_FOR_BOND(CONNECTING_GATT),

        /** The connection is waiting for a service discovery to complete. */
        DISCOVERING_SERVICES(CONNECTING_GATT, WAITING_FOR_BOND),

        /** The connection is complete and the device is available. */
        AVAILABLE(DISCOVERING_SERVICES),

        /** The device is disconnecting. */
        DISCONNECTING(WAITING_FOR_BOND,
                DISCOVERING_SERVICES,
                AVAILABLE),

        /** The connection is finished. */
        FINISHED(new State2[]{null}) {
            // Accepts every state but itself, so only the first finish takes effect and later ones
            // are logged and ignored.
            @SuppressWarnings("unused")
            @Override
            public boolean canTransitionFrom(@Nullable State2 state) {
                return state != FINISHED;
            }
        },

        // @formatter:on
        ;

        /** An array of the enumeration values. */
        private static final State2[] values = values();

        /** The enumeration value set of previous states. */
        private final Set<State2> mPrevious;

        /**
         * Construct an instance.
         *
         * @param previous The possibly-empty array of previous states.
         */
        State2(@Nullable State2... previous) {
            // An array holding only null, as NOT_STARTED passes, yields a set that matches no real
            // state, so nothing can transition into NOT_STARTED.
            final Set<State2> set =
                    previous == null ? Collections.emptySet() : new HashSet<>(
                            Arrays.asList(previous));
            mPrevious = Collections.unmodifiableSet(set);
        }

        /**
         * Gets a value indicating whether {@code this} state can transition from another state.
         *
         * @param state The possible previous state.
         * @return {@code true} if {@code this} state can transition from {@code state},
         */
        public boolean canTransitionFrom(@Nullable State2 state) {
            return mPrevious.contains(state);
        }

        /**
         * Gets an empty message for the state.
         *
         * @return The new message.
         */
        public Message obtainEmptyMessage() {
            return obtainMessage(null, 0);
        }

        /**
         * Gets the {@code State2} instance that corresponds to an ordinal.
         *
         * @param ordinal The ordinal for which to return an instance.
         * @return The {@code State2} instance or {@code null} if {@code ordinal} is out of range.
         */
        public static State2 fromOrdinal(int ordinal) {
            return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
        }

        /**
         * Gets a message for the state.
         *
         * @param object The value for {@link Message#obj}.
         * @param arg1 The value for {@link Message#arg1}.
         * @return The new message.
         */
        public Message obtainMessage(@Nullable Object object, int arg1) {
            final Message message = Message.obtain();
            // The ordinal goes in what, where applyTransition decodes it with fromOrdinal.
            message.what = ordinal();
            message.obj = object;
            message.arg1 = arg1;

            return message;
        }

        /**
         * Gets a message with the state and a payload in {@link Message#obj}.
         *
         * @param payload The payload.
         * @return The new message.
         */
        public Message obtainMessageWithPayload(@Nullable Object payload) {
            return obtainMessage(payload, 0);
        }

        /**
         * Gets a message with the state and a Boolean flag in {@link Message#arg1}.
         *
         * @param object The value for {@link Message#obj}.
         * @param flag The value for {@link Message#arg1}.
         * @return The new message.
         */
        public Message obtainMessageWithFlag(@Nullable Object object, boolean flag) {
            return obtainMessage(object, flag ? 1 : 0);
        }
    }

    /**
     * This enumeration contains the reasons why a connection can terminate.
     */
    public enum ExitCondition {
        /** No Bluetooth adapter is available or it is disabled. */
        BLUETOOTH_UNAVAILABLE,

        /** The object received an {@code onScanFailed()} callback */
        SCAN_FAILED,

        /** A scan timeout occurred */
        SCAN_TIMEOUT,

        /** The call to {@code connectGatt()} returned {@code null}. */
        NULL_GATT_HANDLE,

        /** The {@code connectGatt()} method did not succeed before the timeout. */
        CONNECT_GATT_TIMEOUT,

        /** The {@code connectGatt()} threw an NPE. */
        CONNECT_GATT_NPE,

        /** The connection state changed with an unsuccessful status. */
        BAD_CONNECT_STATUS,

        /**
         * createBond returned false, or the bond state fell back to none while waiting for the
         * bond.
         */
        CREATE_BOND_FAILURE,

        /**
         * No bond result arrived within 45 s while in WAITING_FOR_BOND.
         */
        CREATE_BOND_TIMEOUT,

        /**
         * The GATT link dropped while waiting for the bond.
         */
        CREATE_BOND_NOT_FINISHED,

        /** The call to {@code discoverServices()} returned {@code false}. */
        DISCOVER_SERVICES_FAILURE,

        /** The {@code discoverServices()} method did not succeed before the timeout. */
        DISCOVER_SERVICES_TIMEOUT,

        /** The {@code onServicesDiscovered()} callback returned a bad status. */
        BAD_DISCOVER_SERVICES_STATUS,

        /** The call to {@code getServices()} returned null or empty. */
        NO_SERVICES,

        /** The call to {@code requestMtu()} did not succeed. */
        REQUEST_MTU_FAILURE,

        /** The remote device disconnected early in the connection process. */
        PREMATURE_DISCONNECT,

        /** The remote device disconnected after connection completed. */
        DISCONNECTED,

        /** The caller manually terminated a scan. */
        MANUAL_SCAN_TERMINATION,

        /** The caller manually terminated the connection. */
        MANUAL_TERMINATION
    }

    /**
     * This class implements callbacks for {@link android.bluetooth.BluetoothGatt}.
     */
    private class GattCallback extends BluetoothGattCallback {
        /**
         * A disconnect is queued at the front as MSG_GATT_DISCONNECTED, ahead of queued state
         * messages. Any other change cancels both connect timeouts, then finishes on a bad status.
         * With a good status it waits for a bond if one is required and missing, or else starts
         * discovery.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                logger.info("device disconnected with status [{}]", describeGattStatus(status));
                Message message = handler.obtainMessage(MSG_GATT_DISCONNECTED, status, 0);
                handler.sendMessageAtFrontOfQueue(message);
                return;
            }

            handler.removeMessages(MSG_CONNECT_GATT_TIMEOUT);
            TimerTask timerTask = connectTimeoutTask.get();
            if (timerTask != null) {
                timerTask.cancel();
            }

            final Message message;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                message =
                        State2.FINISHED.obtainMessage(ExitCondition.BAD_CONNECT_STATUS, status);
            } else if (bondStateReceiver != null
                    && gatt.getDevice().getBondState() != BluetoothDevice.BOND_BONDED) {
                message = State2.WAITING_FOR_BOND.obtainMessageWithPayload(gatt.getDevice());
            } else {
                logger.info("device connected, start discover services");
                message = State2.DISCOVERING_SERVICES.obtainEmptyMessage();
            }

            handler.sendMessage(message);
        }

        /**
         * Removes the discovery timeout first. A bad status or an empty or null service list
         * disconnects, with the status or NO_SERVICES; otherwise the device becomes AVAILABLE.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            handler.removeMessages(MSG_DISCOVER_SERVICES_TIMEOUT);

            final Message message;

            if (status != BluetoothGatt.GATT_SUCCESS) {
                message = State2.DISCONNECTING.obtainMessage(
                        ExitCondition.BAD_DISCOVER_SERVICES_STATUS, status);
            } else {
                final List<BluetoothGattService> services = gatt.getServices();

                if (services == null || services.isEmpty()) {
                    isConnected();

                    message =
                            State2.DISCONNECTING.obtainMessageWithPayload(
                                    ExitCondition.NO_SERVICES);
                } else {
                    message = State2.AVAILABLE.obtainEmptyMessage();
                }
            }

            handler.sendMessage(message);
        }
    }

    /**
     * Handles ACTION_BOND_STATE_CHANGED broadcasts registered in connect, ignoring other devices.
     * It reads the bond state from the device object, not from an intent extra.
     */
    private class BondStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null || !macAddress.equals(device.getAddress())) {
                return;
            }

            // Bonding in progress keeps the bond timeout armed. BOND_BONDED advances the state;
            // BOND_NONE while waiting for the bond ends the connection.
            final int bondState = device.getBondState();
            if (bondState == BluetoothDevice.BOND_BONDING) {
                return;
            }
            handler.removeMessages(MSG_CREATE_BOND_TIMEOUT);
            // DISCOVERING_SERVICES is accepted only from CONNECTING_GATT or WAITING_FOR_BOND, so a
            // bonded broadcast in any other state is rejected by applyTransition.
            if (bondState == BluetoothDevice.BOND_BONDED) {
                handler.sendMessage(State2.DISCOVERING_SERVICES.obtainEmptyMessage());
            } else if (getState() == State2.WAITING_FOR_BOND) {
                handler.sendMessage(State2.DISCONNECTING.obtainMessageWithPayload(
                        ExitCondition.CREATE_BOND_FAILURE));
            }
        }
    }

    /**
     * Forwards PendingIntent scan broadcasts to scanCallback. A null callback means stopScan ran,
     * so late broadcasts are dropped.
     */
    public class ScanResultBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final ScanCallback callback = scanCallback;
            if (callback == null) {
                return;
            }
            // -1 is the default when the intent carries no error code, so any other value is a
            // scan failure.
            int errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, -1);
            if (errorCode != -1) {
                callback.onScanFailed(errorCode);
                return;
            }

            // When the extra is absent, the callback type defaults to first match.
            int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE,
                    ScanSettings.CALLBACK_TYPE_FIRST_MATCH);
            List<ScanResult> scanResults = intent.getParcelableArrayListExtra(
                    BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);

            if (scanResults != null && !scanResults.isEmpty()) {
                for (ScanResult result : scanResults) {
                    // Only the first result for the target address is forwarded, and then the
                    // receiver returns.
                    if (result.getDevice().getAddress().equals(macAddress)) {
                        callback.onScanResult(callbackType, result);
                        return;
                    }
                }
            }
        }
    }
}
