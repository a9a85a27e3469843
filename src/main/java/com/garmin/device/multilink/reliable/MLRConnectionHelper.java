/*
 * Bridges one device connection to a native reliable-multilink library. Each handle opened with
 * onOpenHandle is registered in serviceHandles and opened natively. sendDataBlob files a future
 * under a new transaction ID before passing the data to mlrSendDataBlob. The static on* callbacks
 * receive only a connection ID and use the CONNECTIONS registry to find their helper.
 * onSendDataBlobStart writes the produced bytes through the MultiLinkWriter and then calls
 * mlrReadyToSend. onSendDataBlobComplete resolves the matching future, and onCloseHandle or close
 * fail any futures still pending. Incoming raw packets either pass straight to dataCallback or go
 * to mlrReceiveRawPacket, whose parsed output returns through onParsedReceivedPacket.
 */
package com.garmin.device.multilink.reliable;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.garmin.health.ConnectionException;
import com.garmin.health.HexDump;
import com.garmin.health.LogManager;
import com.garmin.health.MultiLinkWriter;
import com.garmin.health.RegisterFailedException;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MLRConnectionHelper {

    /**
     * A single handler thread is shared by every instance. The protocol runs posted to it execute
     * one at a time, off the caller's thread.
     */
    private static final HandlerThread HANDLER_THREAD = new HandlerThread("MLR_HandlerThread");
    static {
        // The thread must be started before getLooper is called. Static initializers run in text
        // order, so this block runs before HANDLER is built.
        HANDLER_THREAD.start();
    }
    private static final Handler HANDLER = new Handler(HANDLER_THREAD.getLooper());

    // Status and data result codes of the native library
    public static final int MLR_STATUS_OK = 0;
    private static final int MLR_DATA_RESULT_SUCCESS = 0;
    /**
     * Returned when a write has been queued and its outcome will be reported later through
     * mlrReadyToSend.
     */
    private static final int MLR_DATA_RESULT_PENDING = 1;
    private static final int MLR_DATA_RESULT_FAILED = 2;

    // Delay before a configure send that has not started is pushed along
    private static final long CONFIGURE_TIMEOUT = 10000L;
    // Time since the last onSendDataBlobStart after which mlrReadyToSend is forced
    private static final long READY_TO_SEND_BLOB_TIMEOUT = 120000L;

    /**
     * Maps each MLR connection ID to its live helper. A newer helper with the same ID replaces the
     * older one.
     */
    private static final ConcurrentHashMap<Integer, MLRConnectionHelper> CONNECTIONS = new ConcurrentHashMap<>();

    private static final Logger LOGGER = LoggerFactory.getLogger("ML#MLRConnectionHelper");
    private static final Logger DETAIL_LOGGER = LogManager.getLogger("MLR");

    private final MultiLinkWriter writer;
    private final int mlrConnectionId;
    private final String macAddress;
    /**
     * Receives a service or handle number and a payload, both for packets passed through untouched
     * and for data parsed by the native library.
     */
    private final BiConsumer<Integer, byte[]> dataCallback;

    /**
     * Service handle list: any given connection helper instance will only handle data
     * on this set of handles.
     *
     * Read and write access must synchronize on this collection
     */
    private final HashSet<Integer> serviceHandles = new HashSet<>();

    /**
     * Container for pending write requests to the remote.
     *
     * Map of transaction ID to future holders
     * Read and write access must synchronize on this collection
     */
    private final HashMap<Integer, FutureHolder> sendFutures = new HashMap<>();

    /**
     * Counting ID of transactions for tracking SendDataBlob transactions. Used for onSendDataBlobComplete
     */
    private final AtomicInteger transactionId = new AtomicInteger();

    /**
     * Utility type to store a future callback with the handle that it was requested against
     */
    private static final class FutureHolder {
        /**
         * Lets onCloseHandle fail only the transactions sent on the handle being closed.
         */
        final int handle;
        final SettableFuture<Void> future;

        FutureHolder(int handle, SettableFuture<Void> future) {
            this.handle = handle;
            this.future = future;
        }
    }

    /**
     * Container for configure timers. A timer is created in onOpenHandle, scheduled in sendDataBlob
     * and cancelled on onSendDataBlobStart.
     *
     * Map of handle to configure timer
     */
    private final ConcurrentHashMap<Integer, Timer> sendConfigureTimers = new ConcurrentHashMap<>();

    // Time of the last onSendDataBlobStart callback
    private static final AtomicLong LAST_START_BLOB_TIME = new AtomicLong();

    public MLRConnectionHelper(MultiLinkWriter writer, String deviceAddress, int mlrConnectionId, BiConsumer<Integer, byte[]> dataCallback) {
        this.writer = writer;
        this.mlrConnectionId = mlrConnectionId;
        this.dataCallback = dataCallback;
        this.macAddress = deviceAddress;
        // Registration happens on construction. The replaced helper is not closed here, and its
        // later close() leaves the new entry alone because close removes only a matching key-value
        // pair.
        MLRConnectionHelper replaceMe = CONNECTIONS.put(mlrConnectionId, this);
        if (replaceMe != null) {
            detailedLog(deviceAddress, "New connection created before previous one closed, connectionId: " + mlrConnectionId);
        }
    }

    /**
     * Writes nothing unless MLR debug mode is on; a non-null address is added as a prefix.
     */
    private static void detailedLog(String deviceAddress, String message) {
        if (!MLRInitializer.isDebug()) return;
        if (deviceAddress != null) {
            message = "[" + deviceAddress + "] " + message;
        }
        DETAIL_LOGGER.trace(message);
    }

    /**
     * Errors always reach the main logger, and the detail logger as well when debug mode is on.
     */
    private static void logError(String deviceAddress, String message) {
        if (deviceAddress != null) {
            message = "[" + deviceAddress + "] " + message;
        }
        LOGGER.error(message);
        if (MLRInitializer.isDebug()) {
            DETAIL_LOGGER.error(message);
        }
    }

    /**
     * Returns whether the message was logged. Level 1 logs as an error, and level 2 as a warning
     * unless it starts with MLR_reliable_run_protocol. Any other level, such as 3, logs nothing
     * and returns false.
     */
    private static boolean logMlrEvent(int logLevel, String message) {
        if (!MLRInitializer.isDebug()) return false;
        switch (logLevel) {
            case 1: DETAIL_LOGGER.error(message); return true;
            case 2:
                if (message.startsWith("MLR_reliable_run_protocol")) return false;
                DETAIL_LOGGER.warn(message);
                return true;
            default: return false;
        }

    }

    private static int onParsedReceivedPacket(int serviceId, int connectionId, byte[] data) {
        String message = "onParsedReceivedPacket: handle:" + serviceId + ", connectionId:" + connectionId;
        // An unknown connection ID and empty data are both answered with FAILED before
        // dataCallback is reached.
        MLRConnectionHelper connectionHelper = CONNECTIONS.get(connectionId);
        if (connectionHelper == null) {
            detailedLog(null, message);
            LOGGER.error("onParsedReceivedPacket: MLR called invalid connection ID");
            return MLR_DATA_RESULT_FAILED;
        }
        detailedLog(connectionHelper.macAddress, message);
        if (data == null || data.length == 0) {
            LOGGER.error("onParsedReceivedPacket: MLR provided no parsed data");
            return MLR_DATA_RESULT_FAILED;
        }
        connectionHelper.dataCallback.accept(serviceId, data);
        return MLR_DATA_RESULT_SUCCESS;
    }

    private static void onRequestProcessing() {
        detailedLog(null, "onRequestProcessing");
        // The protocol run is posted rather than called directly, so it runs on the shared handler
        // thread.
        HANDLER.post(MLRConnectionHelper::mlrReliableRunProtocol);
    }

    private static void onSendDataBlobComplete(int serviceId, int connectionId, int transactionId) {
        String message = "onSendDataBlobComplete: transaction:" + transactionId + ", handle:" + serviceId + ", connectionId:" + connectionId;
        MLRConnectionHelper connectionHelper = CONNECTIONS.get(connectionId);
        if (connectionHelper == null) {
            detailedLog(null, message);
            LOGGER.error("onSendDataBlobComplete: MLR called invalid connection ID");
            return;
        }
        detailedLog(connectionHelper.macAddress, message);
        FutureHolder holder;
        // The holder is removed under the lock, but the future is completed outside it, so
        // listeners never run while sendFutures is held. An unknown or already-failed transaction
        // ID finds no holder and is ignored.
        synchronized (connectionHelper.sendFutures) {
            holder = connectionHelper.sendFutures.remove(transactionId);
        }
        if (holder != null) holder.future.set(null);
    }

    private static int onSendDataBlobStart(int serviceId, int connectionId, byte[] data) {
        // The timestamp is recorded even for an unknown connection. Configure timers compare
        // against it to decide whether to force mlrReadyToSend.
        LAST_START_BLOB_TIME.set(SystemClock.elapsedRealtime());
        MLRConnectionHelper connectionHelper = CONNECTIONS.get(connectionId);
        detailedLog(connectionHelper != null ? connectionHelper.macAddress : null,
                "onSendDataBlobStart: handle:" + serviceId + ", connectionId: " + connectionId);
        if (connectionHelper == null) {
            LOGGER.error("onSendDataBlobStart: MLR called invalid connection ID");
            return MLR_DATA_RESULT_FAILED;
        }
        // A send starting on this handle cancels its pending configure fallback. This happens
        // before the data check, so the timer is cancelled even when the data is empty.
        Timer timer = connectionHelper.sendConfigureTimers.remove(serviceId);
        if (timer != null) timer.cancel();
        if (data == null || data.length == 0) {
            LOGGER.error("onSendDataBlobStart: MLR provided no data to send");
            return MLR_DATA_RESULT_FAILED;
        }
        final String macAddress = connectionHelper.macAddress;
        // With directExecutor the callback runs on whichever thread completes the write future.
        Futures.addCallback(connectionHelper.writer.enqueueWrite(serviceId, data), new FutureCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                detailedLog(macAddress, "onSendDataBlobStart: success: handle:" + serviceId);
                try {
                    // Success and failure both signal readiness, so the native side is told it may
                    // continue after a write whatever its outcome.
                    mlrReadyToSend();
                } catch (Throwable ignored) {
                    // Errors from the native call are ignored
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LOGGER.error("Failed to write MLR data: handle:" + serviceId, t);
                try {
                    mlrReadyToSend();
                } catch (Throwable ignored) {
                    // Errors from the native call are ignored
                }
            }
        }, MoreExecutors.directExecutor());
        return MLR_DATA_RESULT_PENDING;
    }

    public void close() {
        // remove(key, value) drops the registry entry only if this instance is still the one
        // registered for the ID.
        MLRConnectionHelper removedConnection = CONNECTIONS.remove(mlrConnectionId, this) ? this : null;
        if (removedConnection != null)
            detailedLog(removedConnection.macAddress, "close()");

        // Fail the futures for any send-in-progress
        List<FutureHolder> futureHolders;
        // The futures are snapshotted and cleared under the lock, then failed outside it so their
        // listeners never run while the lock is held.
        synchronized (sendFutures) {
            futureHolders = new ArrayList<>(sendFutures.values());
            sendFutures.clear();
        }
        for (FutureHolder holder : futureHolders) {
            holder.future.setException(new ConnectionException("Connection closed"));
        }
        // Resolve any timers for connections opening
        List<Integer> services;
        List<Timer> timers = new ArrayList<>();
        // sendConfigureTimers is changed here under the serviceHandles lock, as in onOpenHandle
        // and onCloseHandle.
        synchronized (serviceHandles) {
            services = new ArrayList<>(serviceHandles);
            serviceHandles.clear();
            timers.addAll(sendConfigureTimers.values());
            sendConfigureTimers.clear();
        }
        for (Timer timer : timers) {
            timer.cancel();
        }
        // Only handles that were registered as open are closed in the native library.
        for (int service : services) {
            mlrCloseConnection(service, mlrConnectionId);
        }
    }

    public void onCloseHandle(int serviceId) {
        detailedLog(this.macAddress, "onCloseHandle: handle:" + serviceId);
        boolean handleRemoved;
        Timer handleTimer;
        synchronized (serviceHandles) {
            handleRemoved = serviceHandles.remove(serviceId);
            handleTimer = sendConfigureTimers.remove(serviceId);
        }
        if (handleTimer != null) {
            handleTimer.cancel();
        }
        // Native close happens only if the handle was still registered, so a second onCloseHandle
        // for the same handle does not close it again.
        if (handleRemoved) mlrCloseConnection(serviceId, mlrConnectionId);
        List<SettableFuture<Void>> futures = new ArrayList<>();
        synchronized (sendFutures) {
            // Iterates over a copy of the keys, which allows removal during the loop; every
            // matching transaction for the handle is failed.
            for (int transactionId : new HashSet<>(sendFutures.keySet())) {
                FutureHolder holder = sendFutures.get(transactionId);
                if (holder == null || holder.handle != serviceId) continue;
                futures.add(holder.future);
                sendFutures.remove(transactionId);
            }
        }
        for (SettableFuture<Void> future : futures) future.setException(new ConnectionException("Handle closed"));
    }

    public int onOpenHandle(int handle, int serviceId, int maxBlePacketSize) {
        // Two-digit uppercase hex for the logs, for example service 42 prints as 2A.
        String serviceLog = String.format("%02X", serviceId);
        synchronized (serviceHandles) {
            // A duplicate open is logged but still goes on to the native open.
            if (!serviceHandles.add(handle)) {
                logError(macAddress, "onOpenHandle already open: service:" + serviceLog + ", handle:" + handle);
            }
            // Every service other than 0x02 gets a configure timer. The first sendDataBlob on the
            // handle arms it, and onSendDataBlobStart cancels it.
            if (serviceId != 0x02) sendConfigureTimers.put(handle, new Timer());
        }
        detailedLog(this.macAddress, "onOpenHandle: service:" + serviceLog + ", handle:" + handle);
        // The handle is registered before the native open. On a nonzero status, the registration
        // and timer are rolled back and that status is returned to the caller.
        int openResult = mlrOpenConnection(handle, mlrConnectionId, maxBlePacketSize);
        if (openResult == MLR_STATUS_OK) {
            detailedLog(this.macAddress, "onOpenHandle: service:" + serviceLog + ", handle:" + handle + ", success");
        } else {
            Timer handleTimer;
            synchronized (serviceHandles) {
                serviceHandles.remove(handle);
                handleTimer = sendConfigureTimers.remove(handle);
            }
            if (handleTimer != null) handleTimer.cancel();
            logError(macAddress, "onOpenHandle: service:" + serviceLog + ", handle:" + handle + ", failed:" + openResult);

        }
        return openResult;
    }

    public void receiveRawPacket(byte[] rawPacket) {
        // The whole first byte, read unsigned, serves as the service ID for packets that are
        // passed through.
        int service_id = rawPacket[0] & 0xff;
        // High bit clear: pass the packet on without its first byte
        if ((rawPacket[0] & 0x80) == 0x00) {
            dataCallback.accept(service_id, Arrays.copyOfRange(rawPacket, 1, rawPacket.length));
        // High bit set: bits 4-6 carry the handle
        } else {
            // Convert to its MLR equivalent ID
            int mlrId = (0x80 | ((rawPacket[0] & 0x70) >> 4)) & 0xff;
            // Only handles opened through MLR go to the native library
            boolean isMLRReliable;
            synchronized (serviceHandles) {
                isMLRReliable = serviceHandles.contains(mlrId);
            }
            if (isMLRReliable) {
                // The whole packet, header byte included, goes to the native library.
                mlrReceiveRawPacket(mlrConnectionId, rawPacket);
            } else {
                // For an unregistered handle the packet is passed on as-is. A first byte of 0xA5
                // is reported as service 165.
                dataCallback.accept(service_id, Arrays.copyOfRange(rawPacket, 1, rawPacket.length));
            }
        }
    }

    public ListenableFuture<Void> sendDataBlob(int serviceId, byte[] data) {
        final SettableFuture<Void> future = SettableFuture.create();
        // Transaction IDs start at 1 and rise per instance. The future is filed before the native
        // call so that a completion arriving at once can still find it.
        int transactionId = this.transactionId.incrementAndGet();
        synchronized (sendFutures) {
            sendFutures.put(transactionId, new FutureHolder(serviceId, future));
        }
        Timer configureTimer;
        synchronized (serviceHandles) {
            configureTimer = sendConfigureTimers.get(serviceId);
        }
        if (configureTimer == null) {
            detailedLog(this.macAddress, "sendDataBlob: transaction:" + transactionId + ", handle:" + serviceId + ", size:" + data.length);
        } else {
            // Payloads of up to 30 bytes are hex-dumped; longer ones log only their size.
            String logData = data.length <= 30 ? HexDump.formatBytes(data) : "[size:" + data.length + "]";
            detailedLog(this.macAddress, "sendDataBlob: configure:" + logData + ", transaction:" + transactionId + ", handle:" + serviceId);
            try {
                configureTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // The timer entry is removed first, and the fallback stops if the
                            // handle has been closed in the meantime.
                            synchronized (serviceHandles) {
                                sendConfigureTimers.remove(serviceId);
                                if (!serviceHandles.contains(serviceId)) return;
                            }
                            long now = SystemClock.elapsedRealtime();
                            // For example, a last start at 1,000,000 ms and now at 1,130,000 ms
                            // gives 1,120,000 < 1,130,000, so readiness is forced. Otherwise a
                            // protocol run is posted.
                            if (LAST_START_BLOB_TIME.get() + READY_TO_SEND_BLOB_TIMEOUT < now) {
                                logError(macAddress, "send configure did not start within expected window. mlrReadyToSend since it has been 2min since last onSendDataBlobStart");
                                mlrReadyToSend();
                            } else {
                                logError(macAddress, "send configure did not start within expected window. requestProcessing anyway");
                                HANDLER.post(MLRConnectionHelper::mlrReliableRunProtocol);
                            }
                        } catch (Throwable e) {
                            logError(macAddress, "send configure failed: " + e.getMessage());
                        }
                    }
                }, CONFIGURE_TIMEOUT);
            } catch (Throwable e) {
                // Timer.schedule throws IllegalStateException when the timer was already
                // cancelled, for instance by onSendDataBlobStart or close. The error is logged and
                // the send still proceeds.
                logError(macAddress, "fallback timer failed: " + e.getMessage());
            }
        }
        // A nonzero status removes the filed future and fails it at once. Otherwise the future is
        // completed later by onSendDataBlobComplete, onCloseHandle or close.
        int sendStatus = mlrSendDataBlob(serviceId, mlrConnectionId, data, transactionId);
        if (sendStatus != MLR_STATUS_OK) {
            synchronized (sendFutures) {
                sendFutures.remove(transactionId);
            }
            detailedLog(this.macAddress, "sendDataBlob failed: status:" + sendStatus + ", transaction:" + transactionId);
            future.setException(new RegisterFailedException("Reliable write: sendDataBlob failed status:" + sendStatus));
        } else if (configureTimer != null) {
            detailedLog(this.macAddress, "sendDataBlob: configure: success: handle:" + serviceId);
        }
        return future;
    }

    private static native void mlrReceiveRawPacket(int connectionId, byte[] data);

    private static native int mlrOpenConnection(int serviceId, int connectionId, int maxPayloadSize);

    private static native void mlrCloseConnection(int serviceId, int connectionId);

    private static native int mlrSendDataBlob(int serviceId, int connectionId, byte[] data, int transactionId);

    /**
     * Static and not tied to a connection ID, so it is called the same way whichever helper
     * started the write.
     */
    private static native void mlrReadyToSend();

    private static native void mlrReliableRunProtocol();
}
