/*
 * Keeps one BLE connection record per MAC address and drives it through pairing, probe and
 * persistent modes, resolving clashes when a new request meets an existing entry. Public requests
 * go through connect. Under the lock on the shared connections map, connect reuses, upgrades,
 * replaces or rejects the entry for the address, then starts the link if Bluetooth is on. As the
 * BleConnection callback, the manager learns when services are discovered and attaches service
 * drivers, or reports failures and disconnects to the caller's SettingListener. Probes are tracked
 * in a static session map with one shared timer, so a repeated probe of the same address is
 * answered from the first session.
 */
package com.garmin.health;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garmin.device.ble.BleConnection;
import com.garmin.device.ble.BleConnection.ConnectionState2;
import com.garmin.device.datatypes.DeviceProfile;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BleManager implements BleConnection.ConnectionCallback {

    /**
     * The listener that pairing and persistent requests report to; probes use their own
     * ProbeCallback in its place.
     */
    private final SettingListener callback;

    private final Context context;

    private final Logger log;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keyed by MAC address and guarded by its own monitor; every access in this class synchronizes
     * on it, and some BleConnection calls (in resetConnection, disconnectAll and parts of connect)
     * run while it is held.
     */
    protected final HashMap<String, Connection2> connections = new HashMap<>();

    /**
     * Start time of the most recent connect, or the time it is scheduled for; it may lie in the
     * future after a delayed request, and disconnectAll resets it to zero.
     */
    protected long lastConnectTime = 0;

    /**
     * Minimum gap enforced between persistent connects once a burst is detected.
     */
    protected static final long MIN_CONNECT_SPACING_MS = 350;

    /**
     * if we have this many connection outstanding closer than 700ms to current time, then use delays
     */
    protected static final int MIN_BURST_COUNT = 2;

    /**
     * How long a probe may stay open after a supported profile is handed to a ProfileHandler
     * before it is cancelled.
     */
    public static final int PROBE_TIMEOUT_MS = 90 * 1000;

    /**
     * When true, subscribeServices dumps the device, registered and filtered service UUIDs at
     * trace level even when subscribers were found.
     */
    public static boolean verboseLogging = false;

    /**
     * Single timer thread shared by all instances, created by the first probe and used only for
     * probe timeouts.
     */
    private static final AtomicReference<Timer> probeTimer = new AtomicReference<>( null );
    /**
     * Active probe sessions by MAC address, shared across instances; an entry lives from probe()
     * until the session finishes, fails or its connection drops.
     */
    private static final ConcurrentHashMap<String, ProbeCallback> probeSessions = new ConcurrentHashMap<>();

    /**
     * Both arguments are required; only the application context is kept, so a passed-in activity
     * context is not held.
     */
    public BleManager(final Context context, final SettingListener client) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        } else if (client == null) {
            throw new IllegalArgumentException("callback is null");
        }

        this.log = LoggerFactory.getLogger(ObjectTags.buildTag("GDI#", "BleManager", this));
        this.context = context.getApplicationContext();
        this.callback = client;
    }

    /**
     * Pairing skips the spacing delay and the empty-address check that persistent requests get;
     * presumeConnectable is passed to any new BleConnection.
     */
    public void requestPairing(String macAddress, boolean presumeConnectable, final ClientConfiguration configuration) {
        log.info("pairing connection requested to [" + macAddress + "], requiresBond [" + presumeConnectable + "]");
        connect(macAddress, presumeConnectable, ScanMode.PAIRING, callback, configuration);
    }

    public void requestPersistentConnection(String macAddress, final ClientConfiguration configuration) {
        if (TextUtils.isEmpty(macAddress)) {
            throw new IllegalArgumentException("macAddress is invalid");
        }

        // The delay is decided and lastConnectTime updated before posting, so rapid successive
        // calls see each other's scheduled start times.
        long delay = calculateConnectDelay(macAddress);
        log.info("persistent connection requested to [" + macAddress + "], delay:" + delay);

        if (delay > 0) {
            // A deferred connect runs on the main looper; an immediate one runs on the caller's
            // thread.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    connect(macAddress, false, ScanMode.PERSISTENT, callback, configuration);
                }
            }, delay);
        } else {
            connect(macAddress, false, ScanMode.PERSISTENT, callback, configuration);
        }
    }

    /**
     * Counts recent entries and, when at least MIN_BURST_COUNT were started within the last 700
     * ms, returns a wait that spaces connects MIN_CONNECT_SPACING_MS apart. Example: two pending
     * persistent entries created 100 and 200 ms ago, with lastConnectTime set to now+200 by an
     * earlier delayed request, give max(350, now+200+350-now) = 550 ms. lastConnectTime then
     * becomes now+550, so the next request is pushed a further 350 ms.
     */
    protected long calculateConnectDelay(final String macAddress) {

        final long newConnect = currentTimeMillis();

        synchronized (connections) {

            final long lastConnect = lastConnectTime;

            int activeConnections = 0;
            long minDelay = MIN_CONNECT_SPACING_MS;

            for (Connection2 conn : connections.values()) {

                // don't count terminated connections
                if (conn.getBleConnection().getState() == ConnectionState2.TERMINATED) {
                    continue;
                }

                // Age of the entry; only entries younger than 700 ms count toward a burst.
                final long recentAgeMs = newConnect - conn.getCreatedAt();

                // A not-yet-connected persistent entry counts as in progress whatever its address,
                // including the address being requested.
                if (conn.getBleConnection().getState() != ConnectionState2.CONNECTED
                        && conn.getConnectType() == ScanMode.PERSISTENT) {
                    if (recentAgeMs < 700) {
                        ++activeConnections;
                    }
                } else if (macAddress.equals(conn.getBleConnection().getMacAddress())) {
                    // do not delay if connecting to a connected or non persistent device
                    minDelay = 0;
                } else if (recentAgeMs < 700) {
                    ++activeConnections;
                }

            }

            // if too many connections were started recently then delay the next connection
            long delay;

            // A zero minDelay from the same-address branch disables the delay whatever the count;
            // otherwise the wait is at least one spacing, and long enough to land one spacing
            // after the last scheduled start.
            if (minDelay > 0 && activeConnections >= MIN_BURST_COUNT) {
                delay = Math.max(minDelay, lastConnect + minDelay - newConnect);
                lastConnectTime = newConnect + delay;
            } else {
                delay = 0;
                // With no delay, the start time is now, and later requests measure their spacing
                // from it.
                lastConnectTime = newConnect;
            }

            return delay;
        }
    }

    /**
     * return whether or not connection to given macaddress is persistent.
     */
    public boolean isPersistent(String macAddress) {
        // True only for an existing entry of type PERSISTENT; a missing entry gives false.
        synchronized (connections) {
            Connection2 conn = connections.get(macAddress);
            return (conn != null && conn.connectType == ScanMode.PERSISTENT);
        }
    }

    /**
     * Answers with the link's current connected state; a missing entry is logged and gives false.
     */
    public boolean refreshServiceCache(String macAddress) {

        Connection2 conn;

        synchronized (connections) {
            conn = connections.get(macAddress);
        }

        if (conn == null) {
            log.warn("cannot refresh device service cache [" + macAddress + "], connection does not exist");
            return false;
        } else {
            return conn.bleConnection.isConnected();
        }
    }

    /**
     * Will reset a persistent connection; any other connection is disconnected instead.
     */
    public void resetConnection(String macAddress) {

        Connection2 conn;

        // The decision is made under the lock so the entry cannot be replaced between lookup and
        // action; disconnect takes the same monitor again, which Java allows because monitors are
        // reentrant.
        synchronized (connections) {
            conn = connections.get(macAddress);

            if (conn == null) {
                log.warn("cannot reset [" + macAddress + "], connection does not exist.");
            } else if (conn.connectType != ScanMode.PERSISTENT) {
                log.warn("attempt to reset non-NORMAL connection, device is being disconnected");
                disconnect(macAddress);
            } else {
                // A persistent entry stays in the map with its auto-reconnect setting unchanged;
                // only the current link is dropped.
                conn.bleConnection.disconnect();
            }
        }
    }

    public void probe(final String macAddress, final ProfileCallback2 callback, final ClientConfiguration configuration) {
        if (TextUtils.isEmpty(macAddress)) {
            throw new IllegalArgumentException("impossible to probe, empty macAddress");
        } else if (callback == null) {
            throw new IllegalArgumentException("impossible to probe, null callback");
        }

        // compareAndSet keeps the first installed timer; later calls leave it in place.
        probeTimer.compareAndSet(null, new Timer("GDI_ProbeWatcher"));

        log.info("probe connection requested to [" + macAddress + "]");

        final ConcurrentHashMap<String, ProbeCallback> probeSessions = BleManager.probeSessions;
        // A session already running for this address answers the new caller at once, with its
        // profile if the handshake has completed and otherwise with
        // CONNECTION_ALREADY_IN_PROGRESS; no second connection is opened.
        final ProbeCallback sessionCallback = probeSessions.get(macAddress);

        if (sessionCallback != null) {
            final DeviceProfile profile = sessionCallback.profile;

            if (profile != null) {
                callback.onDeviceProfile(profile);
            } else {
                callback.onResult(ConnectionErrorType.CONNECTION_ALREADY_IN_PROGRESS);
            }
        } else {
            // The session is recorded before connecting. The ProbeCallback is both the handshake
            // listener and the connection's SettingListener, so connection errors and disconnects
            // also clear the session.
            final ProbeCallback cb = new ProbeCallback(macAddress, callback);
            probeSessions.put(macAddress, cb);
            HandshakeBroadcaster.registerListener(macAddress, cb);
            connect(macAddress, false, ScanMode.PROBE, cb, configuration);
        }
    }

    public void disconnectNonPersistent() {

        HashMap<String, Connection2> copy;

        synchronized (connections) {

            // The snapshot is taken under the lock so the terminate loop below can run without
            // holding it; callbacks for removed addresses find no entry and are ignored.
            copy = new HashMap<>(connections);
            for (Map.Entry<String, Connection2> entry : copy.entrySet()) {
                if (entry.getValue().connectType != ScanMode.PERSISTENT) {
                    connections.remove(entry.getKey());
                }
            }
        }

        // This loop walks the snapshot and terminates only the non-persistent connections; the
        // terminate runs outside the lock.
        for (Map.Entry<String, Connection2> persistent : copy.entrySet()) {
            if (persistent.getValue().connectType == ScanMode.PERSISTENT) {
                continue;
            }
            BleConnection bleConn = persistent.getValue().bleConnection;
            bleConn.terminate();
        }
    }

    /**
     * Clock used for connect spacing and Connection2 creation times; it is overridable, so the
     * timing logic can be driven by a chosen clock.
     */
    protected long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Returns true only when an entry existed and was not already terminated; on a false result
     * the address is still gone from the map.
     */
    public boolean disconnect(String macAddress) {

        Connection2 conn;

        // always remove the device from map and call terminate to ensure bleconnection
        // does not reconnect
        synchronized (connections) {
            conn = connections.remove(macAddress);
        }

        if (conn != null && conn.bleConnection.getState() != ConnectionState2.TERMINATED) {
            conn.bleConnection.terminate();
            return true;
        } else {
            return false;
        }
    }

    public void reconnectPersistent() {

        Set<Connection2> copy;

        synchronized (connections) {
            // Snapshot, so connect, which takes the lock itself, can be called for each entry.
            copy = new HashSet<>(connections.values());
        }

        for (Connection2 persistent : copy) {
            if (persistent.connectType != ScanMode.PERSISTENT) {
                continue;
            }
            // Each entry keeps its own callback and configuration. connect leaves a live entry in
            // place and starts it only if it is NOT_STARTED, while a terminated entry is replaced
            // by a fresh BleConnection.
            connect(persistent.bleConnection.getMacAddress(), false, persistent.connectType, persistent.callback, persistent.config);
        }
    }

    /**
     * Single entry point for all connection types. Pairing over a live probe or persistent entry
     * aborts that entry and builds a fresh one. Any other pairing or probe over a live entry is
     * rejected through customCallback. A persistent request over another type re-wraps the same
     * BleConnection. A missing or terminated entry is replaced, and the link is then started
     * outside the lock.
     */
    private void connect(String macAddress, boolean presumeConnectable, ScanMode connectType,
                         SettingListener customCallback, ClientConfiguration configuration) {

        Connection2 conn;

        synchronized (connections) {

            conn = connections.get(macAddress);

            if (conn != null) {

                if ((connectType == ScanMode.PAIRING || connectType == ScanMode.PROBE)
                        && conn.bleConnection.getState() != BleConnection.ConnectionState2.TERMINATED) {

                    // Example: a probe is live and pairing is requested, so the probe is aborted
                    // and removed, and conn becomes null so a fresh pairing connection is built
                    // below.
                    if (connectType == ScanMode.PAIRING && conn.connectType == ScanMode.PROBE) {

                        log.info("upgrading connection to pairing for [" + macAddress + "]");

                        // abort the old connection so its callback is notified
                        Connection2 oldConn = connections.remove(macAddress);
                        if (oldConn != null) {
                            oldConn.abort();
                        }

                        conn = null;

                    } else if (connectType != ScanMode.PAIRING || conn.connectType != ScanMode.PERSISTENT) {

                        // Reached for a probe over any live entry, or a pairing over a live
                        // pairing entry; the existing connection is left untouched.
                        String msg = connectType + " connection should not be in progress";
                        customCallback.onPair(macAddress, ConnectionErrorType.CONNECTION_ALREADY_IN_PROGRESS, msg);
                        return;

                    } else {

                        // Pairing over a live persistent entry: the persistent entry is aborted
                        // and replaced by a fresh pairing connection, which does not
                        // auto-reconnect.
                        log.warn("downgrading connection to pairing for [" + macAddress + "]");

                        // abort the old connection so its callback is notified
                        Connection2 oldConn = connections.remove(macAddress);
                        if (oldConn != null) {
                            oldConn.abort();
                        }

                        conn = null;

                    }

                }

                // conn is non-null whenever connectType is PERSISTENT, because only pairing
                // requests clear it above.
                if (connectType == ScanMode.PERSISTENT && conn.connectType != connectType) {

                    log.info("upgrading connection to persistent for [" + macAddress + "]");
                    ScanMode oldType = conn.connectType;
                    ClientConfiguration oldConfiguration = conn.config;

                    // The new wrapper keeps the same BleConnection and its state, but switches the
                    // callback, type and configuration, turns auto-reconnect on and restarts
                    // createdAt at now.
                    conn = new Connection2(conn.bleConnection, customCallback, connectType, configuration);
                    connections.put(macAddress, conn);

                    // when upgrading from PAIRING to PERSISTENT with a different config, reconnect
                    if (oldType == ScanMode.PAIRING && !configuration.equals(oldConfiguration)) {
                        log.warn("different config between pairing and persistent, must disconnect and reconnect.\noldConfig=" + oldConfiguration.toString() + "\nnewConfig=" + configuration.toString());
                        // The disconnect keeps the link from staying up under the configuration
                        // used for pairing.
                        conn.bleConnection.disconnect();
                    }
                }
            }

            // A terminated BleConnection is never reused; it is replaced together with its entry.
            if (conn == null || conn.bleConnection.getState() == ConnectionState2.TERMINATED) {
                conn = new Connection2(macAddress, presumeConnectable, customCallback, connectType, configuration);
                connections.put(macAddress, conn);
            }
        }

        // Only a NOT_STARTED link is started, so an entry that is already connecting or connected
        // is not restarted; with Bluetooth off the entry is kept but not started.
        if (BluetoothUtils.isBluetoothEnabled(context)
                && conn.bleConnection.getState() == ConnectionState2.NOT_STARTED) {
            try {
                conn.bleConnection.connect();
            } catch (IllegalStateException e) {
                // The failure is only logged, and the entry stays in the map.
                log.error("failed to ble connect", e);
            }
        }
    }

    public void disconnectAll() {
        synchronized (connections) {
            Iterator<Connection2> it = connections.values().iterator();
            while (it.hasNext()) {
                Connection2 conn = it.next();
                conn.bleConnection.terminate();
                it.remove();
            }

            // Resetting the spacing clock keeps the next persistent request from inheriting an
            // earlier scheduled start.
            lastConnectTime = 0;
        }
    }

    /**
     * Only clears auto-reconnect; the entry and its current link are kept.
     */
    public void stopReconnecting(String macAddress) {

        Connection2 conn;

        synchronized (connections) {
            conn = connections.get(macAddress);
        }

        if (conn != null) {
            conn.bleConnection.setAutoReconnect(false);
        }
    }

    /**
     * Called by a BleConnection once its GATT services are available; an address with no entry,
     * such as one already disconnected, is ignored.
     */
    @Override
    public void notifyDeviceAvailable(BleConnection bleConnection, GattConnection gattConn) {

        final String macAddress = bleConnection.getMacAddress();

        Connection2 conn;

        synchronized (connections) {
            conn = connections.get(macAddress);
        }

        if (conn == null) {
            return;
        }

        List<UUID> serviceIds = gattConn.getServiceIds();
        final Set<UUID> registeredUuids = SensorFactoryRegistry.getRegisteredUuids();
        // The device's services are narrowed against the registered UUIDs by
        // GarminUuids.filterServices before any driver is created.
        final Set<UUID> allowedUuids = GarminUuids.filterServices(serviceIds, registeredUuids);

        // A probe attaches a single service; every other type tries all allowed services.
        if (conn.connectType == ScanMode.PROBE) {
            probeServices(conn, allowedUuids, gattConn);
        } else {
            subscribeServices(conn, gattConn, allowedUuids);
        }

    }

    /**
     * Picks one service for a probe: a registered dedicated GFDI service from the configuration
     * that the device offers, and otherwise the Multi-Link service if it is registered. The
     * candidates sit in a HashSet, so insertion order does not decide which of several wins.
     */
    private void probeServices(final Connection2 conn, final Set<UUID> allowedUuids, final GattConnection gattConn) {

        final Set<UUID> dedicatedGfdiServices = new HashSet<>(conn.config.getDedicatedGfdiServiceUuids());
        dedicatedGfdiServices.retainAll(allowedUuids);

        UUID serviceId = null;

        for (final UUID serviceUuid : dedicatedGfdiServices) {
            if (SensorFactoryRegistry.isRegistered(serviceUuid)) {
                serviceId = serviceUuid;
                log.debug("probing device on GFDI service [" + serviceId + "]");
                break;
            }
        }

        if (serviceId == null) {
            final UUID multiLinkServiceId = GarminUuids.MULTI_LINK_SERVICE_UUID;

            if (SensorFactoryRegistry.isRegistered(multiLinkServiceId)) {
                serviceId = multiLinkServiceId;
                log.debug("probing device on Multi-Link service");
            }
        }

        // With neither service available, the link is terminated and BLE_NO_SERVICE_SUBSCRIBER is
        // reported, which ProbeCallback turns into a null profile.
        if (serviceId == null) {
            log.warn("no GFDI compatible services on this device");
            conn.bleConnection.terminate();
            conn.callback.onPair(gattConn.getMacAddress(), ConnectionErrorType.BLE_NO_SERVICE_SUBSCRIBER, null);
        } else {
            // pass just the service we want to make sure we subscribe to it
            subscribeServices(conn, gattConn, Collections.singleton(serviceId));
        }
    }

    /**
     * Creates a driver for each allowed service and reports onNamed when at least one is usable,
     * otherwise BLE_NO_SERVICE_SUBSCRIBER. Supported drivers wait for the connected event.
     * Unsupported drivers are initialised at once, and if one fails the loop stops and
     * BLE_SUBSCRIBER_INIT_FAILED is reported.
     */
    private void subscribeServices(final Connection2 conn, final GattConnection gattConn, final Set<UUID> allowed) {

        boolean noValidSubscribers = true;

        final DeviceManager2 client = DeviceManager2.requireInstance();
        final BluetoothPairer pairer = client.getDeviceManager();
        final String macAddress = gattConn.getMacAddress();

        for (final UUID serviceId : allowed) {

            // A null driver means the registry has nothing for this service; it is skipped and
            // does not count as a subscriber.
            final BleDriver driver = SensorFactoryRegistry.createService(this.context, serviceId, conn.config, gattConn);

            if (driver == null) {
                continue;
            }

            final List<UUID> characteristics = gattConn.getCharacteristicIds(serviceId);
            // The characteristic IDs are copied into an array once, for the driver's matches call
            // either now or after the handshake.
            final UUID array[] = new UUID[characteristics.size()];
            final UUID allIds[] = characteristics.toArray(array);
            // One listener per driver, filtered by this MAC address; a disconnect or failed
            // connect releases the driver and unregisters the listener.
            final DeviceEventListener listener = new DeviceEventListener() {
                @Override public void onDeviceDisconnected(final DisconnectionEvent details) {
                    if (macAddress.equals(details.getDeviceProfile().getMacAddress())) {
                        driver.release();
                        pairer.removeCallback(this);
                    }
                }

                // Only supported drivers are initialised here; unsupported ones are initialised
                // immediately further down.
                @Override public void onDeviceConnected(final ConnectionEvent2 details) {
                    if (!macAddress.equals(details.getProfile().getMacAddress())) {
                        return;
                    } else if (!driver.isSupported()) {
                        return;
                    }

                    log.trace("initializing delayed subscriber " + serviceId);
                    if (!driver.matches(serviceId, allIds)) {
                        log.warn("initialize subscriber [" + driver.getClass().getSimpleName() + "] failed");
                    }
                }

                @Override public void onDeviceConnectingFailure(final DeviceDetails details) {
                    if (macAddress.equals(details.getMacAddress())) {
                        driver.release();
                        pairer.removeCallback(this);
                    }
                }
            };

            // Registered for every non-null driver, including unsupported ones initialised right
            // away, so every driver is released on disconnect or failed connect.
            pairer.addCallback(listener);

            // Supported drivers wait for the handshake, and they count as valid subscribers.
            if (driver.isSupported()) {
                // this subscriber is initialized by the listener once the handshake completes
                log.trace("delaying start of subscriber for service " + serviceId + " until handshake completes");
                noValidSubscribers = false;
                continue;
            }

            // The GUID check depends on the connection type: pairing overwrites a mismatch only
            // when the configuration is enabled, a probe skips the check, and other types are
            // notified of a mismatch.
            GfdiDeviceSession.GuidMismatchPolicy guidMismatchPolicy;
            switch (conn.connectType) {
                case PAIRING:
                    if (conn.config.getEnabled()) {
                        guidMismatchPolicy = GfdiDeviceSession.GuidMismatchPolicy.AUTO_OVERWRITE_MISMATCH;
                    } else {
                        guidMismatchPolicy = GfdiDeviceSession.GuidMismatchPolicy.NOTIFY_MISMATCH;
                    }
                    break;

                case PROBE:
                    guidMismatchPolicy = GfdiDeviceSession.GuidMismatchPolicy.SKIP_GUID_CHECK;
                    break;

                default:
                    guidMismatchPolicy = GfdiDeviceSession.GuidMismatchPolicy.NOTIFY_MISMATCH;
            }

            // The policy is handed over differently for the two subscriber kinds; any other driver
            // class receives no policy.
            if (driver instanceof GfdiSubscriber) {
                ((GfdiSubscriber) driver).setState(guidMismatchPolicy);
            } else if (driver instanceof MultiLinkSubscriber) {
                ((MultiLinkSubscriber) driver).notifyPolicy = guidMismatchPolicy;
            }

            log.debug("initializing subscriber [" + driver.getClass().getSimpleName()
                    + "], conn type [" + conn.connectType + "], guid check [" + guidMismatchPolicy + "]");

            // A false result from matches counts as initialisation failure.
            if (!driver.matches(serviceId, allIds)) {

                // initialization failed, report this as a pairing failure
                log.warn("initialize subscriber [" + driver.getClass().getSimpleName() + "] failed");

                // Removing this manager as a callback first stops it receiving further events from
                // the link, so BLE_SUBSCRIBER_INIT_FAILED is the reported outcome; services after
                // this one are not attempted.
                conn.bleConnection.removeCallback(this);
                conn.bleConnection.disconnect();
                conn.callback.onPair(gattConn.getMacAddress(), ConnectionErrorType.BLE_SUBSCRIBER_INIT_FAILED, null);
                return;
            }

            noValidSubscribers = false;
        }

        // Diagnostic dump, skipped for probes.
        if ((noValidSubscribers || verboseLogging) && conn.connectType != ScanMode.PROBE) {

            for (UUID uuid : gattConn.getServiceIds()) {
                log.trace("Device GATT: " + uuid.toString());
            }

            for (UUID uuid : SensorFactoryRegistry.getRegisteredUuids()) {
                log.trace("App Registered: " + uuid.toString());
            }

            for (UUID uuid : allowed) {
                log.trace("Filtered: " + uuid.toString());
            }
        }

        if (noValidSubscribers) {

            // there are no registered subscribers
            log.warn("no subscribers found for any services");
            conn.bleConnection.disconnect();
            conn.callback.onPair(gattConn.getMacAddress(), ConnectionErrorType.BLE_NO_SERVICE_SUBSCRIBER, null);

        } else {

            log.info("subscribers found");
            // For a probe this reaches ProbeCallback.onNamed, which starts the handshake timer;
            // the handshake result then completes the probe.
            conn.callback.onNamed(gattConn.getMacAddress());
        }
    }

    /**
     * Forwards a disconnect with the raw state code and connection type; the entry stays in the
     * map, so an auto-reconnecting persistent link keeps its record.
     */
    @Override
    public void notifyDeviceDisconnected(BleConnection bleConnection, int stateCode) {

        final String macAddressFromService = bleConnection.getMacAddress();

        Connection2 conn;

        synchronized (connections) {
            conn = connections.get(macAddressFromService);
        }

        if (conn != null) {
            conn.callback.onValue(macAddressFromService, stateCode, conn.connectType);
        }
    }

    /**
     * Maps the link-level error to a ConnectionErrorType and reports it through onPair; addresses
     * with no entry are ignored.
     */
    @Override
    public void notifyDeviceConnectFailed(BleConnection bleConnection, ConnectionError connectionError) {

        final ConnectionErrorType errorType;

        switch (connectionError) {
            case BLUETOOTH_UNAVAILABLE:
                errorType = ConnectionErrorType.BLE_NOT_AVAILABLE;
                break;
            case SCAN_FAILED:
                errorType = ConnectionErrorType.BLE_SCAN_FAILURE;
                break;
            case SCAN_TIMEOUT:
                errorType = ConnectionErrorType.BLE_SCAN_TIMEOUT;
                break;
            case NULL_GATT_HANDLE:
                errorType = ConnectionErrorType.BLE_NULL_GATT_HANDLE;
                break;
            case CONNECT_GATT_TIMEOUT:
                errorType = ConnectionErrorType.BLE_CONNECT_GATT_TIMEOUT;
                break;
            case CONNECT_GATT_FAILURE:
                errorType = ConnectionErrorType.BLE_CONNECTION_STATE_FAILURE;
                break;
            case AUTHENTICATION:
                errorType = ConnectionErrorType.AUTHENTICATION_EXCEPTION;
                break;
            case CREATE_BOND_FAILURE:
                errorType = ConnectionErrorType.CREATE_BOND_FAILURE;
                break;
            case DISCOVER_SERVICE_FAILURE:
                errorType = ConnectionErrorType.BLE_DISCOVER_SERVICE_FAILURE;
                break;
            case DISCOVER_SERVICE_TIMEOUT:
                errorType = ConnectionErrorType.BLE_SERVICE_DISCOVERY_TIMEOUT;
                break;
            case PREMATURE_DISCONNECT:
                errorType = ConnectionErrorType.BLE_PREMATURE_DISCONNECT;
                break;
            case SYSTEM_BONDING_LOST:
                errorType = ConnectionErrorType.SYSTEM_BONDING_LOST;
                break;

            // any other failure is reported as unknown
            default:
                errorType = ConnectionErrorType.UNKNOWN_ERROR;
        }

        final String macAddress = bleConnection.getMacAddress();

        Connection2 conn;

        synchronized (connections) {
            conn = connections.get(macAddress);
        }

        if (conn != null) {
            String detailedMessage;

            // Only a premature disconnect carries a message naming the connection type, such as
            // "PERSISTENT connection disconnected unexpectedly".
            if (errorType == ConnectionErrorType.BLE_PREMATURE_DISCONNECT) {
                detailedMessage = conn.connectType
                        + " connection disconnected unexpectedly";
            } else {
                detailedMessage = null;
            }

            if (conn.connectType == ScanMode.PAIRING && errorType == ConnectionErrorType.SYSTEM_BONDING_LOST) {
                // a lost bond during pairing is only logged, pairing continues
                log.warn("ignoring bond lost during pairing: " + conn.bleConnection.getMacAddress()
                        + " " + Build.MANUFACTURER + " " + Build.MODEL);
            } else {
                conn.callback.onPair(macAddress, errorType, detailedMessage);
            }
        }
    }

    /**
     * Pairs a BleConnection with the listener, mode and configuration it was opened for; building
     * one registers the manager as the link's callback and enables auto-reconnect only in
     * PERSISTENT mode.
     */
    protected class Connection2 {

        final BleConnection bleConnection;

        final SettingListener callback;

        final ScanMode connectType;

        /**
         * Taken when the wrapper is built, so an upgrade to persistent restarts the age that
         * calculateConnectDelay uses.
         */
        final long createdAt = currentTimeMillis();

        final ClientConfiguration config;

        Connection2(String macAddress, boolean presumeConnectable, SettingListener callback,
                    ScanMode connectType, final ClientConfiguration configuration) {

            // Creates a brand-new BleConnection for the address.
            this(new BleConnection(context, macAddress, presumeConnectable), callback, connectType, configuration);
        }

        Connection2(BleConnection bleConnection, SettingListener callback, ScanMode connectType,
                    final ClientConfiguration configuration) {
            this.bleConnection = bleConnection;
            this.bleConnection.addCallback(BleManager.this);
            this.bleConnection.setAutoReconnect(connectType == ScanMode.PERSISTENT);
            this.connectType = connectType;
            this.callback = callback;
            this.config = configuration;
        }

        BleConnection getBleConnection() {
            return bleConnection;
        }

        long getCreatedAt() {
            return createdAt;
        }

        ScanMode getConnectType() {
            return connectType;
        }

        /**
         * The manager is detached before terminating, so the termination does not come back
         * through the manager; the owner's callback gets onValue with a fixed state code of -3
         * instead.
         */
        void abort() {
            bleConnection.removeCallback(BleManager.this);
            bleConnection.terminate();
            callback.onValue(bleConnection.getMacAddress(), -3, connectType);
        }
    }

    /**
     * Probe session state and the probe's SettingListener; it clears the session when the
     * handshake ends or fails, or when the connection drops or errors, and reports to the probe
     * caller's ProfileCallback2.
     */
    private class ProbeCallback implements HandshakeBroadcaster.HandshakeListener, SettingListener {
        private final String macAddress;

        private final ProfileCallback2 callback;

        /**
         * Set once the handshake completes; probe() hands it to later callers while the session is
         * still registered.
         */
        private DeviceProfile profile = null;

        /**
         * Pending timeout for a supported profile; null until one is scheduled.
         */
        private TimerTask timeoutTask = null;

        public ProbeCallback(final String macAddress, final ProfileCallback2 callback) {
            this.macAddress = macAddress;
            this.callback = callback;
        }

        /**
         * Shared end of a probe for timeout, client completion, handshake timeout and handshake
         * failure: it cancels any timer, then disconnects the probe connection if it is still
         * live.
         */
        private void cancelProbe() {
            if (timeoutTask != null) {
                timeoutTask.cancel();
            }

            final Connection2 connection;
            synchronized (connections) {
                connection = connections.get(macAddress);
            }

            finishProbe(connection);
        }

        @Override
        public void onHandshakeCompleted(final DeviceProfile profile) {
            // Unregistered first so no further handshake events reach this session.
            HandshakeBroadcaster.unregisterListener(macAddress);

            this.profile = profile;
            Connection2 conn;

            synchronized (connections) {
                conn = connections.get(macAddress);
            }

            // The profile is delivered before deciding whether the session stays open.
            callback.onDeviceProfile(profile);

            // A ProfileHandler that supports the profile keeps the probe connection open until it
            // calls back or PROBE_TIMEOUT_MS passes; any other callback ends the probe at once.
            if (callback instanceof ProfileHandler && ((ProfileHandler) callback).isSupported(profile)) {
                // register a timer to fire in case the client API does not call back

                timeoutTask = new TimerTask() {
                    @Override
                    public void run() {
                        log.warn("probe messaging time's up for " + macAddress);
                        cancelProbe();
                    }
                };

                // allow up to 90 seconds for the client API to cancel the timer
                // otherwise fire a cancel to the device
                probeTimer.get().schedule(timeoutTask, PROBE_TIMEOUT_MS);

                // the client calls back through this to finish the probe
                ((ProfileHandler) callback).promptAndRun(macAddress, () -> {
                    cancelProbe();
                    return null;
                });
            } else {
                finishProbe(conn);
            }
        }

        @Override
        public void onHandshakeTimeout(String macAddress) {
            HandshakeBroadcaster.unregisterListener(macAddress);
            cancelProbe();
            // The caller is told only after cleanup, so a new probe started from this callback is
            // not answered from the old session.
            callback.onResult(ConnectionErrorType.HANDSHAKE_TIMEOUT);
        }

        /**
         * Removing the session first lets a later probe() start afresh; the disconnect is skipped
         * when the entry is gone, terminated or no longer PROBE, as after an upgrade to pairing.
         */
        private void finishProbe(Connection2 conn) {
            BleManager.probeSessions.remove(macAddress);
            if (conn != null && conn.connectType == ScanMode.PROBE &&
                        conn.bleConnection.getState() != ConnectionState2.TERMINATED) {
                log.debug("auto disconnect from probe connection to [" + macAddress + "]");
                disconnect(macAddress);
            }
        }

        @Override
        public void onHandshakeFailure(String macAddress, String msg) {
            HandshakeBroadcaster.unregisterListener(macAddress);
            cancelProbe();
            callback.onResult(ConnectionErrorType.HANDSHAKE_FAILURE);
        }

        @Override
        public void onNamed(String macAddress) {
            // kick start handshake
            HandshakeBroadcaster.startHandshakeTimer(macAddress);
        }

        @Override
        public void onValue(String macAddress, int stateCode, ScanMode type) {
            // Called when the probe link disconnects or is aborted; the session and its timer are
            // dropped without sending a result to the caller.
            HandshakeBroadcaster.unregisterListener(macAddress);
            BleManager.probeSessions.remove(macAddress);
            if (timeoutTask != null) {
                timeoutTask.cancel();
            }
        }

        @Override
        public void onPair(String macAddress, ConnectionErrorType connectionError, String details) {
            HandshakeBroadcaster.unregisterListener(macAddress);
            BleManager.probeSessions.remove(macAddress);

            // No usable service is reported as a null profile rather than an error; every other
            // failure goes to onResult.
            if (connectionError == ConnectionErrorType.BLE_NO_SERVICE_SUBSCRIBER) {
                callback.onDeviceProfile(null);
            } else {
                callback.onResult(connectionError);
            }
        }
    }
}
