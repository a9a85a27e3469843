/*
 * Runs the Android GATT operations of one Bluetooth LE device, turning each asynchronous callback
 * into a blocking wait on a background thread that callers see as a ListenableFuture. Read, write,
 * notification-descriptor and MTU requests go through submitOperation onto a single-thread
 * executor. Each one records a PendingResult and its target under resultLock, starts the platform
 * call through executeWithRetry, and blocks until the matching BluetoothGattCallback method
 * completes or fails that result. Change notifications fan out to CharacteristicListener wrappers
 * kept in a copy-on-write set. setGatt must be called before any operation is accepted. disconnect
 * or close then fails every waiter and shuts the executor down for good.
 */
package com.garmin.device.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.garmin.health.BleUtils;
import com.garmin.health.CharacteristicInputStream;
import com.garmin.health.CharacteristicChangeListener;
import com.garmin.health.GattConnection;
import com.garmin.health.GattException;
import com.garmin.health.GattOutputStream;
import com.google.common.base.Predicate;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for accessing a GATT connection.  This class is thread safe.  All GATT
 * operations are submitted to a background thread for execution.  However, {@code disconnect} and
 * {@code close} will execute on the caller's thread so they are not blocked by other GATT
 * operations.  {@code BluetoothGattCallback} callbacks are also executed on the caller's thread.
 */
final class BleCommunication extends BluetoothGattCallback implements Closeable, GattConnection {
    /**
     * Used as the total attempt count by executeWithRetry, not as extra tries: 5 means one first
     * call plus up to 4 repeats.
     */
    private static final int MAX_RETRIES = 0x5;
    /**
     * Default max write length.
     */
    private static final int DEFAULT_PAYLOAD_SIZE = 20;
    private static final int READ_RETRIES = MAX_RETRIES;
    private static final int READ_TIMEOUT_MS = 30000;
    private static final int MTU_TIMEOUT_MS = 5000;
    private static final int RETRY_DELAY_MS = 50;
    private static final int WRITE_RETRIES = MAX_RETRIES;
    private static final int WRITE_TIMEOUT_MS = 30000;
    private static final int WRITE_RETRY_DELAY_MS = 50;
    private static final int NOTIFY_RETRIES = MAX_RETRIES;
    private static final int NOTIFY_TIMEOUT_MS = 30000;
    private static final int DESCRIPTOR_TIMEOUT_MS = 30000;
    private static final int NOTIFY_RETRY_DELAY_MS = 50;
    private static final long NO_DELAY_MS = 0x0;
    private static final long OPERATION_WINDOW_MS = 100;
    private static final long ZERO_WINDOW_MS = 0;
    /**
     * ATT MTU asked of the peer; onMtuChanged keeps the MTU minus the 3-byte ATT header as the
     * write length, so 515 gives 512-byte writes.
     */
    private static final int REQUESTED_MTU = 515;
    private final String macAddress;
    private final ListeningExecutorService executor;
    private final Logger logger;
    private final BluetoothGattCallback connectionDelegate;
    /**
     * Copy-on-write, so onCharacteristicChanged can iterate on the callback thread while subscribe
     * or registerListener change the set, and iterators see a fixed snapshot.
     */
    private final CopyOnWriteArraySet<CharacteristicListener> listeners = new CopyOnWriteArraySet();
    /**
     * Serialises the notification-enable calls with changes to the listener set, so deciding
     * whether any listener remains and turning notification off happen as one step.
     */
    private final Object listenerLock = new byte[0];
    /**
     * lastOperationTime and operationCount are read and written only inside executeWithRetry,
     * which runs on the executor's one thread, so they need no lock.
     */
    private long lastOperationTime;
    private long operationCount;
    private PendingResult<Void> mtuResult;
    private PendingResult<Void> writeResult;
    private PendingResult<Void> notifyResult;
    private PendingResult<byte[]> readResult;
    /**
     * Shared by reads, writes and notification changes. Only one of them runs at a time on the
     * executor, so this field names the target of whichever is in flight; callbacks for any other
     * characteristic are ignored.
     */
    private BluetoothGattCharacteristic pendingCharacteristic;
    private BluetoothGattDescriptor pendingDescriptor;
    /**
     * Guards the four PendingResult fields and the two pending targets. The executor thread sets
     * them and the GATT callback thread completes them.
     */
    private final byte[] resultLock = new byte[0];
    private final AtomicInteger writeAttempts = new AtomicInteger();
    private final AtomicBoolean connected = new AtomicBoolean();
    /**
     * Null until setGatt and again after close. Every operation reads it once into a local, so a
     * concurrent close cannot change the object mid-call.
     */
    private final AtomicReference<BluetoothGatt> gatt = new AtomicReference();
    /**
     * Starts at 20, which is the default ATT MTU of 23 minus the 3-byte header. It is updated from
     * the callback thread and read by getMtu on any thread, hence the atomic.
     */
    private final AtomicInteger maxWriteLength = new AtomicInteger(DEFAULT_PAYLOAD_SIZE);

    /**
     * Throws IllegalArgumentException for an empty address or a null callback. The
     * connection-state and service-discovery callbacks are passed on to connectionCallback
     * unchanged. One executor thread is created per instance and is never replaced, so an instance
     * cannot run operations again after it has been disconnected or closed.
     */
    public BleCommunication(final String macAddress,
            BluetoothGattCallback connectionCallback) {
        if (TextUtils.isEmpty(macAddress)) throw new IllegalArgumentException("macAddress is empty");
        if (connectionCallback == null) throw new IllegalArgumentException("connectionCallback is null");
        this.logger = LoggerFactory.getLogger(BleUtils.buildLogTag("BleCommunication", this, macAddress));
        this.macAddress = macAddress;
        this.connectionDelegate = connectionCallback;
        // A single thread makes GATT requests strictly one at a time, since Android accepts only
        // one outstanding request per connection. It also lets the pending-result fields hold just
        // one operation each.
        this.executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "BleCommunication:" + macAddress);
                thread.setDaemon(false);
                // NORM_PRIORITY + 1 is 6. As a non-daemon thread it keeps running until
                // shutdownNow in resetConnectionState stops it.
                thread.setPriority(Thread.NORM_PRIORITY + 1);
                return thread;
            }
        }));
    }

    private boolean isAtLeastApi34() {
        return Build.VERSION.SDK_INT >= 34;
    }

    /**
     * Returns an empty list, never null, when the UUID is null, when no BluetoothGatt is set, or
     * when the service is absent from the discovered services. Otherwise it returns a fresh list
     * the caller may change.
     */
    @Override
    public List<UUID> getCharacteristicIds(UUID serviceUuid) {
        if (serviceUuid == null) {
            return Collections.emptyList();
        }
        BluetoothGatt gatt = this.gatt.get();
        if (gatt == null) {
            logger.warn("Cannot get characteristics for service [{}]; device is not available", serviceUuid);
            return Collections.emptyList();
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            logger.warn("Cannot get characteristics for service [{}]; service does not exist", serviceUuid);
            return Collections.emptyList();
        }
        ArrayList<UUID> ids = new ArrayList();
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            ids.add(characteristic.getUuid());
        }
        return ids;
    }

    /**
     * The stream writes through this connection. Any of its writes made after disconnect fail
     * through submitOperation rather than at construction.
     */
    @Override
    public OutputStream openOutputStream(UUID serviceId, UUID characteristicId) {
        return new GattOutputStream(this, serviceId, characteristicId);
    }

    @Override
    public boolean isConnected() {
        BluetoothGatt gatt = this.gatt.get();
        if (gatt == null) {
            return false;
        }
        try {
            // Hidden BluetoothGatt#refresh() clears the device's cached services
            Method refresh = gatt.getClass().getMethod("refresh", new Class[0]);
            if (refresh != null) {
                return ((Boolean) refresh.invoke(gatt, new Object[0])).booleanValue();
            }
        } catch (Exception ex) {
            logger.warn("Failed to refresh device cache: {}", ex.getMessage());
        }
        return false;
    }

    /**
     * Tears down the connection and releases the platform object; it can be called after
     * disconnect.
     */
    @Override
    public void close() {
        // Pending waiters are failed and the executor stopped before the BluetoothGatt is
        // released, so no queued operation can start on a closed object.
        resetConnectionState();
        // getAndSet makes only the first of several concurrent close calls reach gatt.close(). It
        // also lets setGatt accept a new object afterwards, although operations stay rejected
        // because the executor stays shut down.
        BluetoothGatt gatt = this.gatt.getAndSet(null);
        if (gatt == null) {
            return;
        }
        try {
            gatt.close();
        } catch (Exception ex) {
            logger.warn("Suppressing NPE in BT stack.", ex);
        }
    }

    /**
     * Despite the name, this returns the usable payload per write, i.e. the negotiated MTU minus
     * 3, or 20 before any MTU change.
     */
    @Override
    public int getMtu() {
        return this.maxWriteLength.get();
    }

    @Override
    public List<UUID> getServiceIds() {
        List<BluetoothGattService> services;
        BluetoothGatt gatt = this.gatt.get();
        if (gatt == null) {
            services = Collections.emptyList();
        } else {
            services = gatt.getServices();
        }
        ArrayList<UUID> ids = new ArrayList<UUID>();
        for (BluetoothGattService service : services) {
            ids.add(service.getUuid());
        }
        return ids;
    }

    /**
     * Returns false when no BluetoothGatt is set. A true result only means the request was
     * started; the outcome arrives through onServicesDiscovered to the connection callback.
     */
    boolean discoverServices() {
        BluetoothGatt gatt = this.gatt.get();
        return gatt != null && gatt.discoverServices();
    }

    @Override
    public String getMacAddress() {
        return this.macAddress;
    }

    /**
     * Returns an empty string when not connected; with a connection it returns whatever the device
     * reports, which Android may give as null.
     */
    @Override
    public String getName() {
        BluetoothGatt gatt = this.gatt.get();
        return gatt == null ? "" : gatt.getDevice().getName();
    }

    /**
     * On API 34 and above, an MTU result already present is reused instead of sending a second
     * request. That includes one already completed by an unrequested onMtuChanged, in which case
     * awaitResult returns at once. The reused wait is limited to 5 s and yields null on timeout
     * instead of throwing. Otherwise the new request waits 5 s on API 34+ or 30 s below, and a
     * timeout throws GattException.
     */
    ListenableFuture<Void> requestMtu() {
        final Logger logger = this.logger;
        return submitOperation(new Callable<Void>() {
            @Override
            public Void call() throws GattException {
                final BluetoothGatt gatt = BleCommunication.this.gatt.get();
                if (gatt == null) {
                    logger.warn("Attempt to read characteristic with no BluetoothGatt.");
                    throw new GattException("Read failed", Integer.MIN_VALUE);
                }
                PendingResult<Void> mtuPending = new PendingResult<Void>(logger, "RequestMtu");
                PendingResult<Void> preexisting = null;
                synchronized (resultLock) {
                    // Below API 34, preexisting stays null, so every call installs its own pending
                    // result and issues a new request.
                    if (isAtLeastApi34()) {
                        preexisting = BleCommunication.this.mtuResult;
                    }
                    if (preexisting == null) {
                        BleCommunication.this.mtuResult = mtuPending;
                    }
                }
                if (preexisting != null) {
                    logger.warn("Previous mtuResult already detected, skipping duplicate requestMtu");
                    return preexisting.awaitResult(MTU_TIMEOUT_MS, true);
                }
                try {
                    // The predicate's argument is ignored; gatt and REQUESTED_MTU come from the
                    // enclosing scope, which is why null is passed as args.
                    executeWithRetry(new Predicate() {
                        @Override
                        public boolean apply(Object object) {
                            return gatt.requestMtu(REQUESTED_MTU);
                        }
                    }, null, MAX_RETRIES, RETRY_DELAY_MS, "RequestMtu");
                    return mtuPending.awaitResult(isAtLeastApi34() ? MTU_TIMEOUT_MS : READ_TIMEOUT_MS, false);
                } finally {
                    // Cleared in every outcome, so a later onMtuChanged with no request pending
                    // takes the unrequested branch there.
                    BleCommunication.this.mtuResult = null;
                }
            }
        });
    }

    /**
     * Runs on the Bluetooth callback thread. It serves two purposes: delivering the value to
     * subscribers, and completing an enableNotifications wait when the first notification arrives
     * before the descriptor write is confirmed.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic) {
        // The clone gives listeners a snapshot that later platform updates to the characteristic
        // cannot change.
        byte[] value = (byte[]) characteristic.getValue().clone();
        UUID serviceUuid = characteristic.getService().getUuid();
        UUID characteristicUuid = characteristic.getUuid();
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            // Each listener call is isolated, so one throwing listener neither stops delivery to
            // the rest nor skips the pending-result check below.
            try {
                ((CharacteristicChangeListener) it.next()).onCharacteristicChanged(this, serviceUuid, characteristicUuid, value);
            } catch (Exception ex) {
                this.logger.warn("Unexpected exception thrown by listener", (Throwable) ex);
            }
        }
        // pendingCharacteristic is set for notification waits only when enabling, so while
        // disabling this returns without touching the result.
        synchronized (this.resultLock) {
            if (this.notifyResult == null || this.pendingCharacteristic == null) {
                return;
            }
            final PendingResult<Void> pendingResult = this.notifyResult;
            // PendingResult ignores any complete or fail after the first, so a later
            // onDescriptorWrite for the same request has no effect.
            if (characteristic.equals(this.pendingCharacteristic)) {
                pendingResult.complete(null);
            }
        }
    }

    /**
     * Status 0 is GATT_SUCCESS and completes the read with a copy of the value. Any other status
     * fails it with that status inside the GattException. A callback for a characteristic other
     * than the pending one is dropped.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic, int status) {
        synchronized (this.resultLock) {
            if (this.readResult == null || this.pendingCharacteristic == null) {
                return;
            }
            final PendingResult<byte[]> pending = this.readResult;
            if (characteristic.equals(this.pendingCharacteristic)) {
                if (status == 0) {
                    pending.complete((byte[]) characteristic.getValue().clone());
                } else {
                    pending.fail(new GattException("Read failed", status));
                }
            }
        }
    }

    /**
     * Mirrors onCharacteristicRead for writes: success completes with null, and any non-zero
     * status fails with that status.
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic, int status) {
        synchronized (this.resultLock) {
            if (this.writeResult == null || this.pendingCharacteristic == null) {
                return;
            }
            final PendingResult<Void> pending = this.writeResult;
            if (characteristic.equals(this.pendingCharacteristic)) {
                if (status == 0) {
                    pending.complete(null);
                } else {
                    pending.fail(new GattException("Write failed", status));
                }
            }
        }
    }

    /**
     * Connection-state and discovery events are forwarded only; this class keeps no connection
     * state from them, and connected is set solely by setGatt and cleared by resetConnectionState.
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        this.connectionDelegate.onConnectionStateChange(gatt, status, newState);
    }

    /**
     * Completes the enableNotifications wait from the descriptor-write result. The descriptor must
     * equal the one recorded, because notifyResult may already be done by an earlier
     * onCharacteristicChanged, in which case this call is ignored.
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
            int status) {
        synchronized (this.resultLock) {
            if (this.notifyResult == null || this.pendingDescriptor == null) {
                return;
            }
            final PendingResult<Void> pendingResult = this.notifyResult;
            if (descriptor.equals(this.pendingDescriptor)) {
                if (status == 0) {
                    pendingResult.complete(null);
                } else {
                    pendingResult.fail(new GattException("Set characteristic failed", status));
                }
            }
        }
    }

    /**
     * Every path runs under resultLock, so requestMtu's read-or-install of mtuResult and this
     * check-and-complete cannot interleave.
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        synchronized (this.resultLock) {
            PendingResult<Void> pendingResult = this.mtuResult;
            if (pendingResult == null) {
                // On API 34+, a positive MTU with no request pending is still applied, and the
                // completed result left here lets the next requestMtu return without a round trip.
                // Below API 34 such events are ignored.
                if (isAtLeastApi34() && mtu > 0) {
                    // No request pending: store the new MTU and leave a completed result behind
                    logger.warn("unexpected onMtuChange: status=" + status + "; mtu=" + (mtu - 3));
                    this.maxWriteLength.set(mtu - 3);
                    this.mtuResult = new PendingResult<>(this.logger, "RequestMtu");
                    this.mtuResult.complete(null);
                }
                return;
            }
            // Below API 34, any non-zero status fails the request. On API 34+, only a non-positive
            // MTU fails it, so a status such as 4 with mtu 247 still sets the length to 244 and
            // completes.
            if ((status != 0 && !isAtLeastApi34()) || mtu <= 0) {
                logger.warn("invalid onMtuChange: status=" + status + "; mtu=" + mtu);
                pendingResult.fail(new GattException("Request MTU failed", status));
                return;
            }
            if (status == 0) {
                this.logger.debug("Change max write length to " + (mtu - 3) + " bytes");
            } else {
                this.logger.warn("Change max write length to " + (mtu - 3) + " bytes; invalid onMtuChange: status=" + status);
            }
            // Example: mtu 515 sets 512, mtu 23 sets 20.
            this.maxWriteLength.set(mtu - 3);
            pendingResult.complete(null);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        this.connectionDelegate.onServicesDiscovered(gatt, status);
    }

    /**
     * Fails all waiters, drops listeners and stops the executor, but keeps the BluetoothGatt
     * reference so close can still release it. Until close, setGatt throws because the reference
     * is still set.
     */
    public void disconnect() {
        resetConnectionState();
        BluetoothGatt gatt = this.gatt.get();
        if (gatt != null) {
            try {
                gatt.disconnect();
            } catch (NullPointerException e) {
                this.logger.warn("Suppressing NPE in BT stack.", (Throwable) e);
            }
        }
    }

    /**
     * Write type 2 is the acknowledged (default) type, so the future completes after the peer
     * confirms the write, or with null after the 30 s write timeout.
     */
    @Override
    public ListenableFuture<Void> writeCharacteristicQueued(UUID serviceUuid,
            UUID characteristicId, byte[] value) {
        return performWrite(serviceUuid, characteristicId, value, 2);
    }

    /**
     * Throws at once for null UUIDs. Failures found on the executor, such as no connection, a
     * missing characteristic, retries used up, a bad status or a 30 s timeout, arrive as a failed
     * future with GattException.
     */
    @Override
    public ListenableFuture<byte[]> readCharacteristic(final UUID serviceUuid,
            final UUID characteristicUuid) {
        if (serviceUuid == null) throw new IllegalArgumentException("serviceUuid is null");
        if (characteristicUuid == null) throw new IllegalArgumentException("characteristicUuid is null");
        final Logger logger = this.logger;
        return submitOperation(new Callable<byte[]>() {
            @Override
            public byte[] call() throws GattException {
                final BluetoothGatt gatt = BleCommunication.this.gatt.get();
                if (gatt == null) {
                    logger.warn("Attempt to read characteristic with no BluetoothGatt.");
                    throw new GattException("Read failed", Integer.MIN_VALUE);
                }
                final BluetoothGattCharacteristic characteristic = BleCommunication.this.findCharacteristic(gatt, serviceUuid, characteristicUuid);
                if (characteristic == null) {
                    throw new GattException("Read failed: characteristic does not exist.");
                }
                // The pending result and target are recorded before the read is started, so a
                // callback that arrives before executeWithRetry returns still finds them.
                PendingResult<byte[]> readPending = new PendingResult<>(logger, "Read");
                synchronized (BleCommunication.this.resultLock) {
                    BleCommunication.this.readResult = readPending;
                    BleCommunication.this.pendingCharacteristic = characteristic;
                }
                try {
                    executeWithRetry(new Predicate() {
                        @Override
                        public boolean apply(Object object) {
                            return gatt.readCharacteristic(characteristic);
                        }
                    }, characteristic, MAX_RETRIES, RETRY_DELAY_MS, "Read");
                    // Unlike writes, a read timeout throws GattException with code
                    // Integer.MIN_VALUE + 2 instead of returning null.
                    return readPending.awaitResult(READ_TIMEOUT_MS, false);
                } finally {
                    // Clearing in finally also covers retry failures and timeouts, so a late
                    // onCharacteristicRead from this request finds nothing and is dropped.
                    synchronized (BleCommunication.this.resultLock) {
                        BleCommunication.this.readResult = null;
                        BleCommunication.this.pendingCharacteristic = null;
                    }
                }
            }
        });
    }

    /**
     * compareAndSet lets the object be installed only while no BluetoothGatt is held, i.e. once,
     * or again after close. Setting connected is what lets submitOperation accept work.
     */
    void setGatt(BluetoothGatt newGatt) {
        if (newGatt == null) throw new IllegalArgumentException("gatt is null");
        if (!this.gatt.compareAndSet(null, newGatt)) {
            throw new IllegalStateException("gatt is already set.");
        }
        this.connected.set(true);
    }

    /**
     * Only enables notification in the local stack with setCharacteristicNotification; the
     * descriptor write to the peer is done separately by enableNotifications. A missing connection
     * or characteristic returns silently. Each call adds a new wrapper, and the wrapper does not
     * override equals, so subscribing the same listener twice delivers each value twice.
     */
    @Override
    public void subscribe(UUID serviceUuid, UUID characteristicUuid,
            CharacteristicChangeListener listener) {
        if (serviceUuid == null) throw new IllegalArgumentException("service is null");
        if (characteristicUuid == null) {
            throw new IllegalArgumentException("characteristic is null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("callback is null");
        }
        BluetoothGatt gatt = this.gatt.get();
        if (gatt == null) {
            this.logger.warn("Cannot add characteristic listeners.  Device is not connected");
            return;
        }
        BluetoothGattCharacteristic characteristic = findCharacteristic(gatt, serviceUuid, characteristicUuid);
        if (characteristic == null) {
            return;
        }
        // Holding listenerLock keeps this addition from interleaving with registerListener's check
        // for remaining listeners, which could otherwise switch notification off just after it was
        // switched on.
        synchronized (this.listenerLock) {
            gatt.setCharacteristicNotification(characteristic, true);
            this.listeners.add(new CharacteristicListener(listener, serviceUuid, characteristicUuid));
        }
    }

    /**
     * For every subscription held by this listener, calls registerListener, which removes it. The
     * set's iterator is a snapshot, so those removals do not disturb the loop.
     */
    @Override
    public void setListener(CharacteristicChangeListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("callback is null");
        }
        // If the listener holds no subscriptions, nothing happens.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            CharacteristicListener cl = (CharacteristicListener) it.next();
            if (cl.delegate.equals(listener)) {
                registerListener(listener, cl.serviceUuid, cl.characteristicUuid);
            }
        }
    }

    /**
     * Removes every entry of this callback for the service and characteristic. If no other
     * callback remains on that pair, it also turns off local notification. Example: with callbacks
     * A and B on one characteristic, passing A removes A and keeps notification on. Passing B
     * afterwards removes B and turns it off. This happens even when the callback was never
     * subscribed, provided no one else is.
     */
    @Override
    public void registerListener(CharacteristicChangeListener callback, UUID serviceUuid,
            UUID characteristicUuid) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        if (serviceUuid == null) {
            throw new IllegalArgumentException("service is null");
        }
        if (characteristicUuid == null) {
            throw new IllegalArgumentException("characteristic is null");
        }
        // Matching is by UUID pair and then by delegate equals, so wrappers for other
        // characteristics are left alone.
        boolean hasListeners = false;
        List<CharacteristicListener> toRemove = new ArrayList<>();
        synchronized (this.listenerLock) {
            for (CharacteristicListener listener : this.listeners) {
                if (listener.serviceUuid.equals(serviceUuid) && listener.characteristicUuid.equals(characteristicUuid)) {
                    if (listener.delegate.equals(callback)) {
                        toRemove.add(listener);
                    } else {
                        hasListeners = true;
                    }
                }
            }
            this.listeners.removeAll(toRemove);
            // With no connection, the entries are still removed but notification is not touched.
            if (!hasListeners) {
                BluetoothGatt gatt = this.gatt.get();
                if (gatt == null) {
                    return;
                }
                BluetoothGattCharacteristic characteristic = findCharacteristic(gatt, serviceUuid, characteristicUuid);
                if (characteristic != null) {
                    gatt.setCharacteristicNotification(characteristic, false);
                }
            }
        }
    }

    /**
     * The input stream is built on this connection's characteristic access.
     */
    @Override
    public InputStream openInputStream(UUID serviceId, UUID characteristicId) throws IOException {
        return new CharacteristicInputStream(this, serviceId, characteristicId);
    }

    /**
     * Shared by disconnect and close. Clearing connected first makes submitOperation reject new
     * work from this point. Each waiting PendingResult is failed with code Integer.MIN_VALUE, so
     * the executor thread wakes up instead of running until its timeout. The MTU result is not
     * failed here; shutdownNow interrupts its wait instead.
     */
    private void resetConnectionState() {
        this.connected.set(false);
        this.listeners.clear();
        synchronized (this.resultLock) {
            this.pendingCharacteristic = null;
            this.pendingDescriptor = null;
            if (this.readResult != null) {
                this.readResult.fail(new GattException("Read failed: connection closed.", Integer.MIN_VALUE));
                this.readResult = null;
            }
            if (this.writeResult != null) {
                this.writeResult.fail(new GattException("Write failed: connection closed.", Integer.MIN_VALUE));
                this.writeResult = null;
            }
            if (this.notifyResult != null) {
                this.notifyResult.fail(new GattException("Set characteristic failed: connection closed.", Integer.MIN_VALUE));
                this.notifyResult = null;
            }
        }
        // Locking on the executor pairs with submitOperation, so no task can be submitted between
        // that method's isShutdown check and this shutdown. shutdownNow also interrupts the
        // running task, whose awaitResult or retry sleep then throws GattException.
        synchronized (this.executor) {
            this.executor.shutdownNow();
        }
    }

    /**
     * Writes the peer's descriptor for the characteristic and waits up to 30 s, with a timeout
     * throwing. Unlike subscribe, it does not change local notification routing.
     */
    @Override
    public ListenableFuture<Void> enableNotifications(final UUID serviceUuid,
            final UUID characteristicUuid, final boolean enable) {
        if (serviceUuid == null) throw new IllegalArgumentException("service is null");
        if (characteristicUuid == null) {
            throw new IllegalArgumentException("characteristic is null");
        }
        final Logger logger = this.logger;
        return submitOperation(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                String operation = enable ? "enable" : "disable";
                logger.trace("Attempt to {} notification of characteristic [{}] on service [{}], enabled [{}].", operation, characteristicUuid, serviceUuid, Boolean.valueOf(enable));
                final BluetoothGatt gatt = BleCommunication.this.gatt.get();
                if (gatt == null) {
                    logger.warn("Attempt to set characteristic with no BluetoothGatt.");
                    throw new GattException("Set characteristic failed", Integer.MIN_VALUE);
                }
                final BluetoothGattCharacteristic characteristic = BleCommunication.this.findCharacteristic(gatt, serviceUuid, characteristicUuid);
                if (characteristic == null) {
                    logger.error("Failed to {} notification; characteristic [{}] does not exist on service [{}].", operation, characteristicUuid, serviceUuid);
                    throw new GattException("Set characteristic failed: characteristic does not exist");
                }
                List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                if (descriptors == null || descriptors.size() == 0) {
                    logger.error("Failed to {} notifications on characteristic [{}] of service [{}]; no descriptors.", operation, characteristicUuid, serviceUuid);
                    throw new GattException("Set characteristic failed: no descriptors");
                }
                // Only the first descriptor listed on the characteristic is written.
                BluetoothGattDescriptor descriptor = descriptors.get(0);
                byte[] data = null;
                // Indication is checked before notification, so a characteristic that supports
                // both gets ENABLE_INDICATION_VALUE. Either property disables with
                // DISABLE_NOTIFICATION_VALUE.
                int properties = characteristic.getProperties();
                // 32 = PROPERTY_INDICATE, 16 = PROPERTY_NOTIFY
                if ((properties & 32) != 0) {
                    data = enable ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
                } else if ((properties & 16) != 0) {
                    data = enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
                } else {
                    logger.error("Failed to {} notifications on characteristic [{}] of service [{}]; characteristic does not support notification.", operation, characteristicUuid, serviceUuid);
                    throw new GattException("Set characteristic failed: notification not supported");
                }
                PendingResult<Void> notifyPending = new PendingResult<>(logger, "Set characteristic");
                synchronized (BleCommunication.this.resultLock) {
                    BleCommunication.this.notifyResult = notifyPending;
                    BleCommunication.this.pendingDescriptor = descriptor;
                    // Only when enabling is the characteristic recorded, which lets an incoming
                    // notification complete the wait before onDescriptorWrite arrives.
                    if (enable) {
                        BleCommunication.this.pendingCharacteristic = characteristic;
                    }
                }
                try {
                    final byte[] descriptorValue = data;
                    // The value is set again on each attempt, so every retry writes the same
                    // bytes.
                    executeWithRetry(new Predicate() {
                        @Override
                        public boolean apply(Object object) {
                            ((BluetoothGattDescriptor) object).setValue(descriptorValue);
                            return gatt.writeDescriptor((BluetoothGattDescriptor) object);
                        }
                    }, descriptor, MAX_RETRIES, RETRY_DELAY_MS, "Set characteristic");
                    // This completes when either onDescriptorWrite or the first matching
                    // notification arrives, whichever comes first.
                    return notifyPending.awaitResult(NOTIFY_TIMEOUT_MS, false);
                } finally {
                    synchronized (BleCommunication.this.resultLock) {
                        BleCommunication.this.notifyResult = null;
                        BleCommunication.this.pendingDescriptor = null;
                        BleCommunication.this.pendingCharacteristic = null;
                    }
                }
            }
        });
    }

    /**
     * Asks for write type 1 (no response). performWrite falls back to type 2 when the
     * characteristic lacks write-without-response.
     */
    @Override
    public ListenableFuture<Void> writeCharacteristic(UUID serviceUuid, UUID characteristicId,
            byte[] value) {
        return performWrite(serviceUuid, characteristicId, value, 1);
    }

    /**
     * Both write entry points end here. It throws at once for null UUIDs; other failures arrive
     * through the future. A null payload is passed on to setValue as given.
     */
    private ListenableFuture<Void> performWrite(final UUID serviceUuid,
            final UUID characteristicUuid, final byte[] payload, final int writeType) {
        if (serviceUuid == null) {
            throw new IllegalArgumentException("serviceUuid is null");
        }
        if (characteristicUuid == null) {
            throw new IllegalArgumentException("characteristicUuid is null");
        }
        final Logger logger = this.logger;
        return submitOperation(new Callable<Void>() {
            @Override
            public Void call() throws GattException {
                final BluetoothGatt gatt = BleCommunication.this.gatt.get();
                if (gatt == null) {
                    logger.warn("Attempt to write characteristic with no BluetoothGatt.");
                    throw new GattException("Write failed", Integer.MIN_VALUE);
                }
                BluetoothGattCharacteristic characteristic = BleCommunication.this.findCharacteristic(gatt, serviceUuid, characteristicUuid);
                if (characteristic == null) {
                    throw new GattException("Write failed: characteristic does not exist");
                }
                // Write without response only if the characteristic supports it
                final int requestedWriteType = (writeType == 1 && (characteristic.getProperties() & 4) != 0) ? writeType : 2;
                // Example of the choice above: with writeType 1 and properties 0x0C (write plus
                // write-no-response), type 1 is used. With properties 0x08, type 2 is used. A
                // request for type 2 always stays 2.
                PendingResult<Void> writePending = new PendingResult<>(logger, "Write");
                synchronized (BleCommunication.this.resultLock) {
                    BleCommunication.this.writeResult = writePending;
                    BleCommunication.this.pendingCharacteristic = characteristic;
                }
                try {
                    // Write type and value are set on the shared characteristic object on each
                    // attempt, because another operation may have changed them between retries. A
                    // false from setValue counts as a failed attempt.
                    executeWithRetry(new Predicate() {
                        @Override
                        public boolean apply(Object object) {
                            ((BluetoothGattCharacteristic) object).setWriteType(requestedWriteType);
                            if (!((BluetoothGattCharacteristic) object).setValue(payload)) {
                                return false;
                            }
                            return gatt.writeCharacteristic((BluetoothGattCharacteristic) object);
                        }
                    }, characteristic, MAX_RETRIES, WRITE_RETRY_DELAY_MS, "Write");
                    // A write timeout is logged and yields a null result rather than an exception,
                    // so callers cannot tell it from success.
                    Void result = writePending.awaitResult(WRITE_TIMEOUT_MS, true);
                    BleCommunication.this.writeAttempts.set(0);
                    return result;
                } finally {
                    synchronized (BleCommunication.this.resultLock) {
                        BleCommunication.this.writeResult = null;
                        BleCommunication.this.pendingCharacteristic = null;
                    }
                }
            }
        });
    }

    /**
     * Runs one platform call with retries on the executor thread. Example: with maxRetries 5 and
     * every attempt failing, the predicate runs 5 times with 4 sleeps of retryDelay (about 200 ms
     * for 50 ms), then throws GattException. An interrupt during a sleep restores the interrupt
     * flag and throws.
     */
    private <T> void executeWithRetry(Predicate<T> operation, T args, int maxRetries,
            long retryDelay, String operationName) throws GattException {
        long clockDelta = SystemClock.elapsedRealtime() - this.lastOperationTime;
        if (clockDelta > ZERO_WINDOW_MS) {
            this.operationCount = ZERO_WINDOW_MS;
        }
        long delay = ZERO_WINDOW_MS;
        long previousCount = this.operationCount;
        this.operationCount = previousCount + 1;
        if (previousCount >= OPERATION_WINDOW_MS) {
            this.operationCount = ZERO_WINDOW_MS;
            delay = ZERO_WINDOW_MS;
        } else if (clockDelta < ZERO_WINDOW_MS) {
            delay = ZERO_WINDOW_MS - clockDelta;
        }
        if (delay > ZERO_WINDOW_MS) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new GattException(operationName + " failed: retry interrupted", e);
            }
        }
        // retries is lowered only after a repeat attempt, so the first call does not count against
        // it.
        int retries = maxRetries;
        try {
            boolean success = operation.apply(args);
            while (!success) {
                int remainingRetries = retries - 1;
                if (remainingRetries <= 0) {
                    this.logger.error("Retry of {} failed. Abort.", operationName);
                    throw new GattException(operationName + " failed: gatt.writeCharacteristic() failed");
                }
                this.logger.warn("{} failed, retrying.", operationName);
                try {
                    Thread.sleep(retryDelay);
                    success = operation.apply(args);
                    retries = remainingRetries;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new GattException(operationName + " failed: retry interrupted", e);
                }
            }
        } finally {
            // Recorded even when an attempt throws, so the timing check at the top always measures
            // from the end of the previous platform call.
            this.lastOperationTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Returns an immediately failed future with code Integer.MIN_VALUE, instead of throwing, when
     * setGatt has not run, after disconnect or close, or when the executor rejects the task.
     */
    private <T> ListenableFuture<T> submitOperation(Callable<T> operation) {
        try {
            if (this.connected.get()) {
                // Checking isShutdown and submitting under the executor lock keeps
                // resetConnectionState from shutting down between the two.
                synchronized (this.executor) {
                    if (!this.executor.isShutdown()) {
                        return this.executor.submit(operation);
                    }
                }
            }
        } catch (RejectedExecutionException e) {
            this.logger.error("Call submitted after device disconnected", (Throwable) e);
        }
        return Futures.immediateFailedFuture(new GattException("Operation failed", Integer.MIN_VALUE));
    }

    /**
     * Logs which step failed and returns null for a missing connection, service or characteristic;
     * callers turn null into a GattException or a silent return.
     */
    private BluetoothGattCharacteristic findCharacteristic(BluetoothGatt gatt, UUID serviceUuid,
            UUID characteristicUuid) {
        if (gatt == null) {
            this.logger.warn("Cannot access characteristic [{}] on service [{}]; device is not available.", characteristicUuid, serviceUuid);
            return null;
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            this.logger.error("Cannot access characteristic [{}]; service [{}] does not exist.", characteristicUuid, serviceUuid);
            return null;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            this.logger.error("Characteristic [{}] does not exist on service [{}].", characteristicUuid, serviceUuid);
            return null;
        }
        return characteristic;
    }

    /**
     * One-shot result handed from a GATT callback thread to the waiting executor thread, using
     * this object's monitor. The first complete or fail wins and later calls are ignored.
     */
    private static class PendingResult<T> {
        private boolean done;
        private GattException error;
        private final Logger logger;
        private final String taskName;
        private T value;

        public PendingResult(Logger logger, String taskName) {
            this.logger = logger;
            this.taskName = taskName;
        }

        /**
         * With suppressTimeoutException true, a timeout returns null after a warning. Otherwise it
         * throws GattException with code Integer.MIN_VALUE + 2, which tells a timeout apart from
         * the Integer.MIN_VALUE used for closed connections. An interrupt restores the flag and
         * throws.
         */
        public T awaitResult(long timeoutMs, boolean suppressTimeoutException) throws GattException {
            long start = SystemClock.elapsedRealtime();
            long remaining = timeoutMs;
            try {
                synchronized (this) {
                    // The loop guards against spurious wakeups by working out the remaining time
                    // from the start. Example: with timeout 30000 and a wakeup after 12000 ms, the
                    // next wait is 18000 ms. A result that is already done skips waiting entirely.
                    while (!this.done && remaining > BleCommunication.NO_DELAY_MS) {
                        wait(remaining);
                        remaining = timeoutMs - (SystemClock.elapsedRealtime() - start);
                    }
                    if (!this.done) {
                        String message = this.taskName + " timed out after " + timeoutMs + " ms";
                        if (suppressTimeoutException) {
                            this.logger.warn(message);
                            return null;
                        }
                        // The error stored by fail is thrown as it is, so callers see the GATT
                        // status passed to it.
                        throw new GattException(message, Integer.MIN_VALUE + 2);
                    } else if (this.error != null) {
                        throw this.error;
                    } else {
                        return this.value;
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new GattException(this.taskName + " failed: interrupted");
            }
        }

        /**
         * Sets done and the error and wakes all waiters. It does nothing when the result is
         * already done, so a late failure cannot override an earlier completion.
         */
        public void fail(GattException exception) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                this.done = true;
                this.error = exception;
                notifyAll();
            }
        }

        /**
         * The value is written before done, both under the monitor, so a waiter that sees done
         * also sees the value.
         */
        public void complete(T result) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                this.value = result;
                this.done = true;
                notifyAll();
            }
        }
    }

    /**
     * Binds one subscriber to a service and characteristic pair. onCharacteristicChanged receives
     * every change on the connection and passes on only those for this pair.
     */
    private static class CharacteristicListener implements CharacteristicChangeListener {
        final UUID characteristicUuid;
        CharacteristicChangeListener delegate;
        final UUID serviceUuid;

        CharacteristicListener(CharacteristicChangeListener delegate, UUID serviceUuid,
                UUID characteristicUuid) {
            this.delegate = delegate;
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
        }

        @Override
        public void onCharacteristicChanged(GattConnection gatt, UUID serviceUuid, UUID characteristicUuid,
                byte[] value) {
            // Both UUIDs must match, since the same characteristic UUID can appear under different
            // services.
            if (this.serviceUuid.equals(serviceUuid) && this.characteristicUuid.equals(characteristicUuid)) {
                this.delegate.onCharacteristicChanged(gatt, serviceUuid, characteristicUuid, value);
            }
        }
    }
}
