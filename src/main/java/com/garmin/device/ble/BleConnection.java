/*
 * Keeps a Bluetooth LE link to one device, chosen by MAC address, by running a chain of
 * SingleShotConnection attempts that each report back through the SingleShotListener methods.
 * connect() registers a receiver for ACL and bond broadcasts and starts the first attempt. Each
 * onExitCondition maps the exit to a ConnectionError, notifies the registered callbacks and, when
 * reconnection is enabled, posts a new attempt on a private HandlerThread after a randomized
 * delay. The receiver, the handler thread and outside callers share the state and the current
 * attempt, both guarded by one lock. terminate() moves the state to TERMINATED, which it never
 * leaves.
 */
package com.garmin.device.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.garmin.health.BleUtils;
import com.garmin.health.BluetoothPermissionChecker;
import com.garmin.health.ConnectionError;
import com.garmin.health.GattConnection;

import java.security.SecureRandom;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Establishes and maintains a Bluetooth connection to a single device. After a connection attempt ends, a new one
 * is scheduled while automatic reconnection is enabled; otherwise the connection is terminated.
 */
public final class BleConnection implements SingleShotListener {
    /**
     * Acts only on broadcasts for this device's address; registered in connect() and unregistered
     * in terminate().
     */
    private final BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Broadcasts for other devices, or ones without a device extra, are ignored.
            if (device != null && macAddress.equals(device.getAddress())) {
                if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
                    onAclConnected();
                } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                    onBondStateChanged(intent);
                }
            }
        }

        private void onAclConnected() {
            SingleShotConnection conn;
            // The current attempt is read under the lock but called after the lock is released,
            // the same pattern used throughout, so the lock is never held while another object
            // runs.
            synchronized (lock) {
                conn = connection;
            }
            if (conn != null) {
                // An ACL link to the device now exists, so the current attempt stops its manual
                // scan.
                conn.terminateManualScan();
            }
        }

        private void onBondStateChanged(Intent intent) {
            // -1 stands in for a missing extra, and bondStateName prints it as an unknown state.
            int newState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
            int oldState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
            logger.trace("bond state changed: " + bondStateName(oldState) + " -> " + bondStateName(newState));
            // Only a BONDED to NONE change acts; for example BONDING to BONDED or NONE to BONDING
            // is only logged.
            if (oldState == BluetoothDevice.BOND_BONDED && newState == BluetoothDevice.BOND_NONE) {
                // The bond was removed: stop reconnecting, end the current attempt and report the failure.
                autoReconnect.set(false);
                SingleShotConnection conn;
                synchronized (lock) {
                    conn = connection;
                }
                if (conn != null) {
                    conn.onConnectionTerminated();
                    // The failure is reported only when an attempt exists, so a bond loss with no
                    // current attempt only disables reconnection.
                    reportConnectFailure(ConnectionError.SYSTEM_BONDING_LOST);
                }
            }
        }

        private String bondStateName(int state) {
            switch (state) {
                case BluetoothDevice.BOND_NONE:
                    return "BOND_NONE";
                case BluetoothDevice.BOND_BONDING:
                    return "BOND_BONDING";
                case BluetoothDevice.BOND_BONDED:
                    return "BOND_BONDED";
                default:
                    return "unknown bond state: " + state;
            }
        }
    };

    /**
     * Every registered callback gets each notification in turn; an exception from one is logged
     * and does not stop the rest.
     */
    public interface ConnectionCallback {
        void notifyDeviceDisconnected(BleConnection conn, int status);
        void notifyDeviceConnectFailed(BleConnection conn, ConnectionError error);
        void notifyDeviceAvailable(BleConnection conn, GattConnection gattConnection);
    }

    /**
     * Moves from NOT_STARTED to CONNECTING in connect(), to CONNECTED on a GATT connection, back
     * to CONNECTING when an attempt ends, and to TERMINATED in terminate().
     */
    public enum ConnectionState2 {
        NOT_STARTED,
        CONNECTING,
        CONNECTED,
        TERMINATED,
    }

    /**
     * Lower bound, in milliseconds, of the random reconnect delay from nextReconnectDelay.
     */
    private static final int baseReconnectDelayMs = 450;

    /**
     * After this many direct connect timeouts in a row, the next attempt is made without a direct connection.
     */
    private static final int maxDirectTimeouts = 3;

    private final Logger logger;
    private final Context context;
    private final String macAddress;
    private final boolean requireBonding;
    /**
     * A set, so adding the same callback twice keeps one copy, and iterating while callbacks are
     * added or removed does not throw.
     */
    private final CopyOnWriteArraySet<ConnectionCallback> callbacks;
    /**
     * Runs delayed reconnects; started in the constructor and quit in terminate().
     */
    private final HandlerThread handlerThread = new HandlerThread("BleConnection_HandlerThread");
    private final Handler handler;
    /**
     * Guards state and connection.
     */
    private final Object lock = new byte[0];
    private ConnectionState2 state = ConnectionState2.NOT_STARTED;
    private SingleShotConnection connection;
    /**
     * Counts silent retries after a status 133 premature disconnect; it is only ever 0 or 1.
     */
    private int reconnect133Count;
    /**
     * True until the first GATT connection succeeds; after that, direct connection is used only
     * when the phone already has a GATT link to the device.
     */
    private boolean directConnect = true;
    /**
     * Consecutive CONNECT_GATT_TIMEOUT exits of direct attempts.
     */
    private int directTimeoutCount;
    /**
     * Starts false, so unless setAutoReconnect(true) is called, the first attempt that ends
     * terminates the object.
     */
    private final AtomicBoolean autoReconnect = new AtomicBoolean();
    private final AtomicBoolean scanOnConnect = new AtomicBoolean();
    private final SecureRandom random = new SecureRandom();
    private boolean receiverRegistered;

    public BleConnection(Context context, String macAddress, boolean requireBonding) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        // checkBluetoothAddress accepts only six upper-case hex pairs separated by colons, so
        // lower-case addresses are rejected here.
        if (TextUtils.isEmpty(macAddress) || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            throw new IllegalArgumentException("macAddress is invalid");
        }

        logger = LoggerFactory.getLogger(BleUtils.buildLogTag("BleConnection", this, macAddress));
        // Only the application context is kept, so this long-lived object does not hold on to an
        // Activity or another short-lived context.
        this.context = context.getApplicationContext();
        this.macAddress = macAddress;
        this.requireBonding = requireBonding;
        this.callbacks = new CopyOnWriteArraySet<>();
        // The thread starts here, so every instance owns a live thread until terminate() quits it.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public void addCallback(ConnectionCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ConnectionCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    public ConnectionState2 getState() {
        synchronized (lock) {
            return state;
        }
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * @return true if it is required that the phone and the device are bonded in order to connect.
     */
    public boolean isRequireBonding() {
        return requireBonding;
    }

    /**
     * @return true if the connection is currently connected.
     */
    public boolean isConnected() {
        SingleShotConnection conn;
        synchronized (lock) {
            conn = connection;
        }
        // False when there is no attempt, including after terminate(); otherwise the current
        // attempt answers.
        return conn != null && conn.isConnected();
    }

    /**
     * Terminates the current connection attempt.
     */
    public void disconnect() {
        SingleShotConnection conn;
        synchronized (lock) {
            conn = connection;
        }
        // Unlike terminate(), this leaves the state, receiver, handler thread and autoReconnect
        // untouched.
        if (conn != null) {
            conn.onConnectionTerminated();
        }
    }

    /**
     * Terminates the connection and prohibits further connection attempts.
     */
    public void terminate() {
        SingleShotConnection conn;
        synchronized (lock) {
            // Repeated calls return here, so the receiver is unregistered and the thread quit only
            // once.
            if (state == ConnectionState2.TERMINATED) {
                return;
            }
            state = ConnectionState2.TERMINATED;
            conn = connection;
            // Clearing the field under the lock makes later isConnected and disconnect calls find
            // no attempt.
            connection = null;
        }
        if (receiverRegistered) {
            context.unregisterReceiver(bondStateReceiver);
            receiverRegistered = false;
        }
        if (conn != null) {
            conn.onConnectionTerminated();
        }
        // Quitting the looper drops reconnects still waiting from postDelayed, so none of them
        // start after this.
        handlerThread.quit();
    }

    /**
     * Connects to the device and registers broadcast receivers.
     */
    public void connect() {
        synchronized (lock) {
            // A second call, or a call after terminate(), throws because the state has already
            // left NOT_STARTED.
            if (state != ConnectionState2.NOT_STARTED) {
                throw new IllegalStateException("connect can only be called once");
            }
            state = ConnectionState2.CONNECTING;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(bondStateReceiver, filter);
        receiverRegistered = true;
        // The first attempt has no delay and allows direct connection and scanning, subject to the
        // checks in attemptConnection.
        attemptConnection(true, 0, true);
    }

    /**
     * Sets a flag controlling whether a new connection attempt is made if Bluetooth
     * disconnects the proximate device.
     *
     * @param enable enables auto connect if true.
     */
    public void setAutoReconnect(boolean enable) {
        this.autoReconnect.set(enable);
    }

    /**
     * 450 plus a uniform value from 0 to 249, so between 450 and 699 ms.
     */
    private long nextReconnectDelay() {
        return baseReconnectDelayMs + random.nextInt(250);
    }

    private void notifyDeviceAvailable(GattConnection gattConnection) {
        for (ConnectionCallback callback : callbacks) {
            try {
                callback.notifyDeviceAvailable(this, gattConnection);
            } catch (Exception ex) {
                logger.warn("notifying callback of 'notifyDeviceAvailable'", ex);
            }
        }
    }

    public void setScanOnConnect(boolean newScanOnConnect) {
        this.scanOnConnect.set(newScanOnConnect);
    }

    @Override
    public void onGattConnected(GattConnection gattConnection) {
        // Any successful GATT connection ends the first-connection direct mode for all later
        // attempts.
        directConnect = false;
        synchronized (lock) {
            // A connection that arrives after terminate() is not announced.
            if (state == ConnectionState2.TERMINATED) {
                return;
            }
            state = ConnectionState2.CONNECTED;
        }
        notifyDeviceAvailable(gattConnection);
    }

    /**
     * Handles each ended attempt in this order: the status 133 retry, the disconnect notice, the
     * failure report, the autoReconnect check and the direct-timeout tally, then it posts the next
     * attempt.
     */
    @Override
    public void onExitCondition(SingleShotConnection.ExitCondition exitCondition, int status) {
        boolean allowDirectConnection = true;
        boolean allowAutoScan = true;
        SingleShotConnection oldConn;
        boolean terminated;
        synchronized (lock) {
            oldConn = connection;
            terminated = state == ConnectionState2.TERMINATED;
            if (!terminated) {
                state = ConnectionState2.CONNECTING;
            }
        }

        // The first PREMATURE_DISCONNECT with status 133 is retried with no callbacks and no
        // autoReconnect check, and the retry disallows direct connection and scanning. A second
        // such exit right after finds the count at 1, falls through, resets it and is reported as
        // PREMATURE_DISCONNECT.
        if (!terminated
                && exitCondition == SingleShotConnection.ExitCondition.PREMATURE_DISCONNECT
                && status == 133
                && reconnect133Count == 0) {
            logger.trace("automatic reconnect after 133 disconnect status");
            ++reconnect133Count;
            handler.postDelayed(() -> scheduleReconnect(false, false,"133"), nextReconnectDelay());
            return;
        }
        reconnect133Count = 0;

        // The disconnect notice is sent even after terminate(), before the callbacks are cleared
        // below.
        if (exitCondition == SingleShotConnection.ExitCondition.DISCONNECTED) {
            notifyDisconnected(status);
        }

        // After terminate() the callbacks are dropped, so this is the last notification they get.
        if (terminated) {
            // class terminated
            callbacks.clear();
            return;
        }

        ConnectionError error = mapExitCondition(exitCondition);
        // null comes back for manual terminations and plain disconnects, which are not reported as
        // failures.
        if (error != null) {
            reportConnectFailure(error);
        }

        if (!autoReconnect.get()) {
            logger.info("automatic reconnection disabled, aborting reconnect");
            // terminate() also sets TERMINATED, so a later exit only notifies and clears
            // callbacks.
            terminate();
            return;
        }

        // Example: three direct attempts in a row time out; counts 1 and 2 still allow direct
        // connection, and count 3 makes the next attempt non-direct. Any other exit, or a timeout
        // of a non-direct attempt, resets the count to 0.
        if (exitCondition == SingleShotConnection.ExitCondition.CONNECT_GATT_TIMEOUT
                && oldConn.getDirectConnect()) {
            ++directTimeoutCount;
            if (directTimeoutCount >= maxDirectTimeouts) {
                logger.info("too many direct connect timeouts, forcing auto connection");
                allowDirectConnection = false;
            }
        } else {
            directTimeoutCount = 0;
        }

        // A failed scan makes the next attempt run without a scanner.
        if (exitCondition == SingleShotConnection.ExitCondition.SCAN_FAILED) {
            allowAutoScan = false;
        }

        final boolean finalAllowDirectConnection = allowDirectConnection;
        final boolean finalAllowAutoScan = allowAutoScan;
        // The flags are copied into finals because the lambda can capture only effectively final
        // locals.
        handler.postDelayed(() -> scheduleReconnect(finalAllowDirectConnection, finalAllowAutoScan, "terminate"), nextReconnectDelay());
    }

    private void scheduleReconnect(boolean allowDirectConnection, boolean allowAutoScan,
                                   String failedSource) {
        try {
            // The handler delay has already passed, and a second random delay goes to the new
            // attempt's connect. Any failure is logged rather than thrown on the handler thread.
            attemptConnection(allowDirectConnection, nextReconnectDelay(), allowAutoScan);
        } catch (Throwable ex) {
            logger.warn("failed automatic reconnect after " + failedSource, ex);
        }
    }

    /**
     * Several exits share one error; for example, CREATE_BOND_NOT_FINISHED and CREATE_BOND_TIMEOUT
     * both become AUTHENTICATION.
     */
    private ConnectionError mapExitCondition(SingleShotConnection.ExitCondition exitCondition) {
        switch (exitCondition) {
            case BLUETOOTH_UNAVAILABLE:
                return ConnectionError.BLUETOOTH_UNAVAILABLE;
            case SCAN_FAILED:
                return ConnectionError.SCAN_FAILED;
            case SCAN_TIMEOUT:
                return ConnectionError.SCAN_TIMEOUT;
            case CONNECT_GATT_NPE:
            case NULL_GATT_HANDLE:
                return ConnectionError.NULL_GATT_HANDLE;
            case CONNECT_GATT_TIMEOUT:
                return ConnectionError.CONNECT_GATT_TIMEOUT;
            case BAD_CONNECT_STATUS:
                return ConnectionError.CONNECT_GATT_FAILURE;
            case CREATE_BOND_FAILURE:
                return ConnectionError.CREATE_BOND_FAILURE;
            case CREATE_BOND_NOT_FINISHED:
            case CREATE_BOND_TIMEOUT:
                return ConnectionError.AUTHENTICATION;
            case DISCOVER_SERVICES_FAILURE:
            case BAD_DISCOVER_SERVICES_STATUS:
            case NO_SERVICES:
                return ConnectionError.DISCOVER_SERVICE_FAILURE;
            case DISCOVER_SERVICES_TIMEOUT:
                return ConnectionError.DISCOVER_SERVICE_TIMEOUT;
            case MANUAL_TERMINATION:
            case MANUAL_SCAN_TERMINATION:
            case DISCONNECTED:
                return null;
            case PREMATURE_DISCONNECT:
                return ConnectionError.PREMATURE_DISCONNECT;
            case REQUEST_MTU_FAILURE:
                return ConnectionError.REQUEST_MTU_FAILURE;
        }
        // Reached only for an ExitCondition value not listed in the switch.
        throw new IllegalStateException("unhandled exitCondition type: " + exitCondition);
    }

    private void notifyDisconnected(int status) {
        for (ConnectionCallback callback : callbacks) {
            try {
                callback.notifyDeviceDisconnected(this, status);
            } catch (Exception ex) {
                logger.warn("notifying callback of 'notifyDeviceDisconnected'", ex);
            }
        }
    }

    private void reportConnectFailure(ConnectionError error) {
        logger.error("Device connection failed: {}", error.name());
        for (ConnectionCallback callback : callbacks) {
            try {
                callback.notifyDeviceConnectFailed(this, error);
            } catch (Exception ex) {
                logger.warn("notifying callback of 'notifyDeviceConnectFailed'", ex);
            }
        }
    }

    /**
     * Builds and starts a new SingleShotConnection that replaces the current one; the system's
     * view of the device can narrow the caller's flags here but never widen them.
     */
    private void attemptConnection(boolean allowDirectConnection, long delay, boolean allowAutoScan) {
        try {
            BluetoothLeScanner scanner = null;
            BluetoothAdapter supportedAdapter = null;
            BluetoothDevice device = null;
            boolean connectedToPhone = false;
            BluetoothManager bluetoothManager =
                    (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            // With no manager or a disabled adapter, device and scanner stay null and the attempt
            // is still created and started.
            if (bluetoothManager != null) {
                supportedAdapter = bluetoothManager.getAdapter();
                if (supportedAdapter != null && supportedAdapter.isEnabled()) {
                    device = supportedAdapter.getRemoteDevice(macAddress);
                    // Any GATT state other than disconnected, such as connecting, counts as
                    // already connected, which skips scanning and permits direct connection.
                    if (bluetoothManager.getConnectionState(device, BluetoothProfile.GATT) !=
                            BluetoothProfile.STATE_DISCONNECTED) {
                        logger.trace("device already connected to phone, skip scanning");
                        connectedToPhone = true;
                    } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        // A device that is bonded but not linked never gets a direct connection.
                        logger.trace("device already bonded but not connected. skip direct connection");
                        allowDirectConnection = false;
                    }
                }

            }

            if (allowAutoScan && !connectedToPhone && supportedAdapter != null && supportedAdapter.isEnabled()) {
                BluetoothPermissionChecker checker = new BluetoothPermissionChecker(
                        context, device, logger, true);
                // A scanner is passed only when the permission checker allows scanning; otherwise
                // the attempt gets null.
                if (checker.shouldScan()) {
                    scanner = supportedAdapter.getBluetoothLeScanner();
                }
            }

            SingleShotConnection newConnection = new SingleShotConnection(
                    context, macAddress, scanner, requireBonding, this, scanOnConnect.get());
            synchronized (lock) {
                // The new attempt becomes current before connect is called, so the receiver and
                // disconnect() can reach it once it runs.
                connection = newConnection;
            }
            // Example: after a first successful connection directConnect is false, so an attempt
            // is direct only if the phone already has a GATT link and neither the bond check nor
            // the timeout limit cleared the flag.
            if (allowDirectConnection && (directConnect || connectedToPhone)) {
                newConnection.setDirectConnect();
            }
            newConnection.connect(delay);
        } catch (SecurityException se) {
            logger.warn("Terminate connection. Unable to access Bluetooth: " + se.getMessage());
            terminate();
        }
    }
}
