/*
 * Sends small little-endian control frames over one BLE characteristic and matches the device's
 * notifications on another characteristic to waiting futures. Each send stores a PendingCommand in
 * pendingHandlers, keyed by the command code the reply will carry and the service id.
 * onCharacteristicChanged parses each incoming frame, rebuilds the same key, and completes that
 * entry's future once its predicate accepts the response. Each returned future times out through a
 * one-thread scheduler, and a listener removes its map entry when it finishes in any way. close
 * stops the scheduler and fails every future still waiting with a ConnectionException.
 */
package com.garmin.health;

import android.util.SparseArray;

import com.google.common.base.Predicate;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommandManager implements Closeable, CharacteristicChangeListener {
    /**
     * Written as the first byte of every outgoing frame; incoming frames whose first byte differs
     * are ignored.
     */
    public static final byte HEADER_MARKER = 0;
    private static final byte RESERVED_BYTE = 0;
    private static final byte CLOSE_HANDLE_OP = 2;
    private static final byte CLOSE_ALL_OP = 5;

    public static final int REGISTER_TYPE = 1;
    public static final int ACK_TYPE = 2;

    private static final int DEFAULT_TIMEOUT_SECONDS = 5;
    /**
     * Registration gets 30 seconds instead of 5 because it may first receive an
     * authentication-pending status and keep waiting for a final one.
     */
    private static final int REGISTER_TIMEOUT_SECONDS = (int) TimeUnit.SECONDS.toSeconds(30);

    /**
     * Every access synchronizes on this map, because callers, the notification thread and future
     * listeners all touch it from different threads.
     */
    private final SparseArray<PendingCommand<? extends AppMessage>> pendingHandlers = new SparseArray();
    /**
     * An AtomicReference lets setListener replace the listener while the notification thread reads
     * it, without locking.
     */
    private final AtomicReference<IntEventListener> listener = new AtomicReference();
    /**
     * Used only to run timeouts through Futures.withTimeout. After close shuts it down, scheduling
     * throws RejectedExecutionException, which sendCommandWithTimeout turns into a failed future.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private final Logger logger;
    private final GattConnection gatt;
    private final UUID readCharacteristicUuid;
    private final UUID writeCharacteristicUuid;
    private final long appId;

    public CommandManager(GattConnection gatt, UUID readCharacteristicUuid, UUID writeCharacteristicUuid, long appId) {
        if (gatt == null) {
            throw new IllegalArgumentException("gatt is null");
        } else if (readCharacteristicUuid != null && writeCharacteristicUuid != null) {
            this.logger = LoggerFactory.getLogger(GfdiTag.INSTANCE.buildTag("CommandManager", this, gatt.getMacAddress()));
            this.gatt = gatt;
            this.readCharacteristicUuid = readCharacteristicUuid;
            this.writeCharacteristicUuid = writeCharacteristicUuid;
            this.appId = appId;
            // Subscribing comes last, after every field is set, because a notification may reach
            // onCharacteristicChanged as soon as the subscription exists.
            gatt.subscribe(GarminUuids.MULTI_LINK_SERVICE_UUID, readCharacteristicUuid, this);
        } else {
            throw new IllegalArgumentException("characteristic is null");
        }
    }

    public ListenableFuture<RegisterResponse> registerService(int serviceId, int commandFlags) {
        this.logger.trace("Register {}", serviceId);
        // The frame is 1+1+8+2+1 = 13 bytes: marker, op 0, app id, service id, flags.
        // Little-endian order sends service 0x0102 as the bytes 02 01.
        ByteBuffer cmd = ByteBuffer.allocate(13);
        cmd.order(ByteOrder.LITTLE_ENDIAN);
        cmd.put(HEADER_MARKER);
        cmd.put((byte) 0);
        cmd.putLong(this.appId);
        cmd.putShort((short) serviceId);
        // Negative flags are rejected. Values above 255 lose their high bits in the byte cast, so
        // 257 is sent as 1.
        if (commandFlags >= 0) {
            cmd.put((byte) commandFlags);
            // a status of 2 means the registration still waits for authentication
            return this.sendCommandWithTimeout(this.toHandlerKey(1, serviceId), cmd.array(), (resp) -> {
                if (((RegisterResponse) resp).getStatus() == 2) {
                    this.logger.debug("Register {} pending auth", serviceId);
                    return false;
                } else {
                    return true;
                }
            }, REGISTER_TIMEOUT_SECONDS);
        } else {
            throw new IllegalArgumentException("Invalid command flags");
        }
    }

    public void close() {
        this.gatt.setListener(this);
        this.scheduler.shutdownNow();
        // The futures are collected under the lock and failed only after it is released, so
        // callbacks triggered by setException run without holding the map lock.
        ArrayList pending = new ArrayList();
        synchronized (this.pendingHandlers) {
            for (int i = 0; i < this.pendingHandlers.size(); ++i) {
                int key = this.pendingHandlers.keyAt(i);
                PendingCommand<? extends AppMessage> handler = (PendingCommand) this.pendingHandlers.get(key);
                pending.add(handler.future);
            }

            this.pendingHandlers.clear();
        }

        Iterator iterator = pending.iterator();

        while (iterator.hasNext()) {
            SettableFuture<?> future = (SettableFuture) iterator.next();
            future.setException(new ConnectionException("Multi-Link connection closed"));
        }

    }

    public void setListener(IntEventListener listener) {
        this.listener.set(listener);
    }

    public ListenableFuture<HandleStatusMessage> closeHandle(int serviceId, int handle) {
        this.logger.trace("Closing handle {} on {}", handle, serviceId);
        // The 13-byte frame carries op 2 with the handle in its last byte, truncated to 8 bits.
        // The key uses 3, the code of the HandleStatusMessage reply, and the predicate accepts the
        // first such reply.
        ByteBuffer cmd = ByteBuffer.allocate(13);
        cmd.order(ByteOrder.LITTLE_ENDIAN);
        cmd.put(HEADER_MARKER);
        cmd.put(CLOSE_HANDLE_OP);
        cmd.putLong(this.appId);
        cmd.putShort((short) serviceId);
        cmd.put((byte) handle);
        return this.sendCommand(this.toHandlerKey(3, serviceId), cmd.array(), (resp) -> {
            return true;
        });
    }

    public ListenableFuture<AppStatusResponse> closeAllHandles() {
        this.logger.trace("Closing all handles");
        // Only 12 bytes, with no trailing byte. The service id is 0, so the key (6, 0) matches
        // only an AppStatusResponse whose service id is also 0.
        ByteBuffer cmd = ByteBuffer.allocate(12);
        cmd.order(ByteOrder.LITTLE_ENDIAN);
        cmd.put(HEADER_MARKER);
        cmd.put(CLOSE_ALL_OP);
        cmd.putLong(this.appId);
        cmd.putShort((short) 0);
        return this.sendCommand(this.toHandlerKey(6, 0), cmd.array(), (resp) -> {
            return true;
        });
    }

    private <T extends AppMessage> ListenableFuture<T> sendCommand(int handlerKey, byte[] data, Predicate<AppMessage> msgPredicate) {
        return this.sendCommandWithTimeout(handlerKey, data, msgPredicate, DEFAULT_TIMEOUT_SECONDS);
    }

    private <T extends AppMessage> ListenableFuture<T> sendCommandWithTimeout(int handlerKey, byte[] data, Predicate<AppMessage> msgPredicate, int timeoutSeconds) {
        // The handler is stored before the write starts, so a reply that arrives immediately still
        // finds it.
        PendingCommand<T> pending = new PendingCommand(msgPredicate);
        synchronized (this.pendingHandlers) {
            this.pendingHandlers.put(handlerKey, pending);
        }

        // after the write completes, wait for the matching response
        ListenableFuture<T> start = Futures.transformAsync(this.gatt.writeCharacteristic(GarminUuids.MULTI_LINK_SERVICE_UUID, this.writeCharacteristicUuid, data), (input) -> {
            return pending.future;
        }, MoreExecutors.directExecutor());

        ListenableFuture future;
        try {
            // The timeout covers both the write and the reply. When it expires, the future fails
            // with a TimeoutException.
            future = Futures.withTimeout(start, timeoutSeconds, TimeUnit.SECONDS, this.scheduler);
        } catch (RejectedExecutionException e) {
            this.logger.error("Operation rejected. Multi-Link is closed");
            future = Futures.immediateFailedFuture(new ConnectionException("Multi-Link connection closed"));
        }

        // Runs on success, failure, timeout or cancellation, so the key is always released for the
        // next command.
        future.addListener(() -> {
            synchronized (this.pendingHandlers) {
                this.pendingHandlers.remove(handlerKey);
            }
        }, MoreExecutors.directExecutor());
        return future;
    }

    public void onCharacteristicChanged(GattConnection gatt, UUID service, UUID characteristic, byte[] data) {
        // Frames shorter than 13 bytes, from another characteristic, or with a different first
        // byte are dropped without logging.
        if (this.readCharacteristicUuid.equals(characteristic) && data != null && data.length >= 13 && data[0] == HEADER_MARKER) {
            AppMessage resp = this.parseResponse(data);
            if (resp == null) {
                this.logger.warn("Multi-Link command failed to parse.");
            } else {
                IntEventListener listener;
                // Command 4 reaches the listener through onComplete without any app-id check and
                // never completes a pending command.
                if (resp.getCommand() == 4) {
                    this.logger.trace("Invalid Multi-Link handle: {}", ((HandleMessage) resp).getHandle());
                    listener = (IntEventListener) this.listener.get();
                    if (listener != null) {
                        listener.onComplete(((HandleMessage) resp).getHandle());
                    }

                } else if (resp.getAppUuid() == this.appId) {
                    // A command 3 frame does two things: it notifies the listener through
                    // onProgress, and it then also completes a pending closeHandle below.
                    if (resp.getCommand() == 3) {
                        this.logger.trace("Handle closed: {}", ((HandleStatusMessage) resp).getHandle());
                        listener = (IntEventListener) this.listener.get();
                        if (listener != null) {
                            listener.onProgress(((HandleStatusMessage) resp).getHandle());
                        }
                    }

                    // A failure frame (-1) is keyed by the command it reports as failed, so the
                    // request waiting under that code is found. For example, failed command 1 on
                    // service 5 gives key 0x10005.
                    int command = resp.getCommand() == -1 ? ((FailedCommandResponse) resp).getFailedCommand() : resp.getCommand();
                    int handlerKey = this.toHandlerKey(command, resp.getServiceId());
                    PendingCommand handler;
                    synchronized (this.pendingHandlers) {
                        handler = (PendingCommand) this.pendingHandlers.get(handlerKey);
                    }

                    // A response with no waiting handler is discarded.
                    if (handler != null) {
                        if (resp.getCommand() == -1) {
                            handler.future.setException(new IOException("Unknown command type"));
                        } else {
                            try {
                                // A false predicate leaves the future waiting. If the predicate
                                // throws, that exception fails the future.
                                if (handler.predicate.apply(resp)) {
                                    handler.future.set(resp);
                                }
                            } catch (Exception e) {
                                this.logger.warn("Failed to run predicate on handler", e);
                                handler.future.setException(e);
                            }
                        }
                    }

                }
            }
        }
    }

    private AppMessage parseResponse(byte[] message) {
        byte command = message[1];
        // Dispatches on byte 1. The case -1 matches byte 0xFF because Java bytes are signed. Codes
        // 2, 5 and any unknown value return null, which the caller logs.
        switch (command) {
            case 1:
                return RegisterResponse.parse(message);
            case CLOSE_HANDLE_OP:
            case CLOSE_ALL_OP:
            default:
                this.logger.warn("Unknown command: {}", command);
                return null;
            case 3:
                return HandleStatusMessage.parse(message);
            case 4:
                return HandleMessage.parse(message);
            case 6:
                return AppStatusResponse.parse(message);
            case -1:
                return FailedCommandResponse.parse(message);
        }
    }

    private int toHandlerKey(int command, int serviceId) {
        // The low 8 bits of the command go into bits 16–23 and the low 16 bits of the service id
        // into the bits below. Command 3 with service 0x0102 gives 0x30102, and command -1
        // contributes 0xFF.
        return (command & 255) << 16 | serviceId & '\uffff';
    }

    /**
     * Pairs the future handed to the caller with the predicate that decides which response
     * completes it.
     */
    private static final class PendingCommand<T extends AppMessage> {
        public final SettableFuture<T> future = SettableFuture.create();
        public final Predicate<AppMessage> predicate;

        public PendingCommand(Predicate<AppMessage> predicate) {
            this.predicate = predicate;
        }
    }
}
