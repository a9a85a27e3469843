/*
 * Runs MultiLink over one GATT connection. register(UUID[]) finds a characteristic and reads the
 * device's info pages; only after that succeeds does it subscribe to notifications and build the
 * command manager, the writer and the optional reliable helper. register(int, boolean) needs that
 * step done first, because serviceRegistrar is null until then. Each incoming packet names a
 * handle in its first byte and goes either through the reliable helper or straight to
 * dispatchToHandle, which hands the data to the MultiLinkService on that handle. Maps guarded by
 * lock link handles and service ids to services and track registrations in flight, and data for
 * unknown handles is buffered briefly while a registration is pending.
 */
package com.garmin.health;

import android.os.SystemClock;
import android.util.Log;

import com.garmin.device.multilink.reliable.MLRConnectionHelper;
import com.garmin.device.multilink.reliable.MLRInitializer;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The MultiLinkCommunicator handles operations with MultiLink.
 *
 * Calling close on the communicator releases the listeners it has set on the connection.
 */
public final class MultiLinkCommunicator implements Closeable, IntEventListener {
    @Deprecated
    public static final int MAX_SERVICES_UNKNOWN_MTU = 19;
    static final int FLAG_SINGLE = 0x01;
    /**
     * This flag bit is sent with registerService to request a reliable handle. register(int,
     * boolean) sends it only when reliability is requested and reliableHelper exists.
     */
    static final int FLAG_RELIABLE = 0x02;

    /**
     * Static flag to disable the reading of MultiLinkInfo from the RegistrationService
     */
    public static boolean useRegistrationService = true;

    private final Logger logger;
    private final GattConnection gatt;
    /**
     * The listener is kept in a field so that the same instance is passed to both subscribe and
     * setListener.
     */
    private final CharacteristicChangeListener characteristicListener = this::onCharacteristicChanged;
    /**
     * This is created only in the success callback of register(UUID[]). close() null-checks it,
     * but closeAllHandles and register(int, boolean) assume it is already set.
     */
    private CommandManager serviceRegistrar;

    private final long appUuid;

    /**
     * Guards handleServices, serviceById, pendingPackets and pendingRegistrations. Calls into
     * services (onDataReceived, notifyClosed) are made after leaving it.
     */
    private final Object lock = new byte[0];
    /**
     * Maps a handle (0-255 after masking the first packet byte) to its service. It is kept in step
     * with serviceById by every add and remove.
     */
    private final HashMap<Integer, MultiLinkService> handleServices = new HashMap<>();
    /**
     * Holds data for handles that have no service yet. Entries are added only while some
     * registration is pending, and a successful registration claims and removes the entry for its
     * handle.
     */
    private final HashMap<Integer, PendingPacketBuffer> pendingPackets = new HashMap<>();
    /**
     * Maps a service id to the future of its in-flight registration, so concurrent register calls
     * for the same id share one future. Every outcome removes the entry.
     */
    private final HashMap<Integer, ListenableFuture<MultiLinkService>> pendingRegistrations = new HashMap<>();
    /**
     * Null until registration succeeds. While it is null, onCharacteristicChanged accepts
     * notifications from any characteristic.
     */
    private UUID registeredCharacteristic;
    private MultiLinkWriter dataChannel;
    private MLRConnectionHelper reliableHelper;
    /**
     * Passed to the reliable helper, so data it reassembles comes back through the same dispatch
     * path as plain packets.
     */
    private final BiConsumer<Integer, byte[]> reliableDataListener = this::dispatchToHandle;
    private MultiLinkInfo serviceInfo = null;
    private final HashMap<Integer, MultiLinkService> serviceById = new HashMap<>();

    public MultiLinkCommunicator(GattConnection connection, long deviceAppUuid) {
        if (connection == null) {
            throw new IllegalArgumentException("gatt is null");
        }
        logger = LoggerFactory.getLogger(GfdiTag.INSTANCE.buildTag("MultiLinkCommunicator", this, connection.getMacAddress()));
        gatt = connection;
        appUuid = deviceAppUuid;
    }

    /**
     * @return The mac address of the device
     */
    public String getMacAddress() {
        return gatt.getMacAddress();
    }

    /**
     * Get the multi-link info from the device
     *
     * @return The multi-link info
     */
    public MultiLinkInfo getServiceInfo() {
        // Null until register(UUID[]) succeeds; it is assigned inside that method's success
        // callback.
        return serviceInfo;
    }

    /**
     * @return The name of the device
    */
    public String getName() { return gatt.getName(); }

    /**
     * Releases the characteristic change listener and closes the registrar, data channel and reliable helper.
     */
    @Override
    public void close() {
        gatt.setListener(characteristicListener);
        // Each part is null-checked because close() may run before registration has succeeded.
        if (serviceRegistrar != null) {
            serviceRegistrar.close();
        }
        if (dataChannel != null) {
            dataChannel.close();
        }
        if (reliableHelper != null) {
            reliableHelper.close();
        }
    }

    /**
     * Closes all of the multi-link handles.
     */
    public void closeAllHandles() {
        // The local mappings are cleared first, without notifying the services, unlike
        // releaseHandle. Later data for those handles is then dropped, or buffered if a
        // registration is pending.
        synchronized (lock) {
            handleServices.clear();
            serviceById.clear();
        }

        // Needs a completed register(UUID[]). The device's status is only logged, and a failure is
        // only logged too.
        Futures.addCallback(serviceRegistrar.closeAllHandles(), new FutureCallback<AppStatusResponse>() {
            @Override
            public void onSuccess(AppStatusResponse response) {
                if (response != null) {
                    logger.debug("Closed all ML handles with status {}", response.getStatus());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e("ContentValues", "Failed to close all ML handles.", t);
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Drops both mappings for a handle, then notifies the service outside the lock. An unknown
     * handle does nothing.
     */
    private void releaseHandle(int handle) {
        MultiLinkService service;
        synchronized (lock) {
            service = handleServices.remove(handle);
            if (service != null) {
                serviceById.remove(service.getInfo().serviceId());
            }
        }
        if (service != null) {
            service.notifyClosed();
        }
    }

    /**
     * @return The MTU less the header bytes used by the requested mode
     */
    public int getAvailableHandleCount(boolean requestReliable) {
        // Reliable mode reserves two header bytes and plain mode reserves one. For example, an MTU
        // of 20 gives 18 or 19.
        if (requestReliable) {
            return gatt.getMtu() - 2;
        }
        return gatt.getMtu() - 1;
    }

    /**
     * The device's event for the handle is handled the same way as onProgress: the handle's
     * service is released.
     */
    @Override
    public void onComplete(final int handle) {
        releaseHandle(handle);
    }

    /**
     * Checks to see if a service is currently registered and reliable.
     *
     * @param service to check
     * @return true if the service is registered and its handle is reliable.
     */
    @Deprecated
    public boolean isServiceOpen(final FeatureType service) {
        synchronized (lock) {
            MultiLinkService handle = serviceById.get(service.code);

            // A registered service whose handle is not reliable also returns false.
            return handle != null && handle.getInfo().isReliable();
        }
    }

    /**
     * Register Multi-Link so it's ready to go.
     *
     * @param startCharacteristics: The array of characteristic uuids to try registering with
     * @return A future which will complete successfully when Multi-Link is registered
     */
    public ListenableFuture<MultiLinkInfo> register(final UUID[] startCharacteristics) {
        // Reads every DeviceInfoType section.
        return register(startCharacteristics, Arrays.asList(DeviceInfoType.values()));
    }

    /**
     * Register Multi-Link so it's ready to go.
     *
     * @param startCharacteristics: The array of characteristic uuids to try registering with
     * @param infoTypesToRead the sections of multi link info to read
     * @return A future which will complete successfully when Multi-Link is registered
     */
    public ListenableFuture<MultiLinkInfo> register(final UUID[] startCharacteristics, Collection<DeviceInfoType> infoTypesToRead) {
        // The stages are chained, so each one runs only if the one before it succeeded, and a
        // failure at any stage fails infoFuture.
        final ListenableFuture<MultiLinkRegistrar.RegisteredCharacteristic> registrationFuture = new MultiLinkRegistrar(gatt, appUuid).register(startCharacteristics);

        final ListenableFuture<MultiLinkInfo> infoFuture = Futures.transformAsync(
                Futures.transformAsync(registrationFuture, r -> {
                    PageReadOperation operation;
                    // Revision 1 or newer reads info through the registration service on the found
                    // characteristics and handle. Older revisions, or the static switch set to
                    // false, use the legacy multi-page reader.
                    if (r.revision >= 1 && MultiLinkCommunicator.useRegistrationService) {
                        logger.trace("Using RegistrationService for info query");
                        operation = new InfoPageReader(gatt, r.readCharacteristic, r.writeCharacteristic, r.handle, infoTypesToRead);
                    } else {
                        logger.trace("Using legacy characteristic for info query");
                        operation = new MultiPageReader(gatt, infoTypesToRead);
                    }
                    return operation.readInfoPages();
                }, MoreExecutors.directExecutor()),
                info -> {
                    logger.trace("Available multi-link services: {}", info.getSupportedServiceIds());
                    // An empty service list fails registration only when the supported-protocols
                    // section was requested; otherwise the list was simply never read.
                    if (infoTypesToRead.contains(DeviceInfoType.SUPPORTED_PROTOCOLS)
                            && info.getSupportedServiceIds().isEmpty()) {
                        return Futures.immediateFailedFuture(new RegisterFailedException("No supported services."));
                    }
                    return Futures.immediateFuture(info);
                }, MoreExecutors.directExecutor());

        Futures.addCallback(infoFuture, new FutureCallback<MultiLinkInfo>() {
            @Override
            public void onSuccess(MultiLinkInfo info) {
                serviceInfo = info;

                // registrationFuture is already complete here, because infoFuture was derived from
                // it, so getUnchecked does not block.
                final MultiLinkRegistrar.RegisteredCharacteristic rc = Futures.getUnchecked(registrationFuture);

                registeredCharacteristic = rc.readCharacteristic;
                // From here on, notifications on the read characteristic reach
                // onCharacteristicChanged, and other characteristics are filtered out.
                gatt.subscribe(GarminUuids.MULTI_LINK_SERVICE_UUID, registeredCharacteristic, characteristicListener);

                logger.debug("Multi-Link registered on characteristic {}", rc);

                serviceRegistrar = new CommandManager(gatt, rc.readCharacteristic, rc.writeCharacteristic, appUuid);
                // The communicator receives handle events from the command manager through
                // onComplete and onProgress.
                serviceRegistrar.setListener(MultiLinkCommunicator.this);

                dataChannel = new MultiLinkWriter(gatt, rc.writeCharacteristic);
                dataChannel.start();

                MLRInitializer.initialize(MLRInitializer.isDebug());

                // Reliable mode needs MLRInitializer to report that it is loaded. Otherwise
                // reliableHelper stays null, registrations never send FLAG_RELIABLE, and packets
                // bypass the helper.
                if (MLRInitializer.isLoaded()) {
                    reliableHelper = new MLRConnectionHelper(dataChannel, gatt.getMacAddress(), hashCode(), reliableDataListener);
                } else {
                    logger.warn("MLRInitializer not setup. Reliable multilink unsupported");
                    reliableHelper = null;
                }
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                // The caller also sees this failure through the returned infoFuture. Nothing has
                // been set up, so the communicator stays unregistered.
                Log.e("ContentValues", "Multi-Link character registration failed.", throwable);
            }
        }, MoreExecutors.directExecutor());

        return infoFuture;
    }

    /**
     * Use sendPayload(Integer...) instead
     *
     * @param service Service type to use.
     * @param payload The payload to send.
     * @deprecated
     */
    @Deprecated
    public ListenableFuture<Void> sendPayload(FeatureType service, byte[] payload) {
        return sendPayload(service.code, payload);
    }

    /**
     * Sends the provided data on the specified handle.
     *
     * @param serviceId Service type to use.
     * @param payload   The payload to send.
     * @deprecated
     */
    @Deprecated
    public ListenableFuture<Void> sendPayload(Integer serviceId, byte[] payload) {
        // An empty or null payload throws at once, while an unregistered service fails through the
        // returned future instead.
        if (payload == null || payload.length == 0) {
            throw new IllegalArgumentException("payload is invalid");
        }

        final MultiLinkService service;

        synchronized (lock) {
            service = serviceById.get(serviceId);
        }
        if (service == null) {
            return Futures.immediateFailedFuture(new IOException("Service [" + serviceId + "] not registered"));
        }

        // The service holds the writer and the reliable helper and does the actual sending.
        return service.send(new ByteArraySource(payload));
    }

    private void onCharacteristicChanged(GattConnection connection, UUID service, UUID characteristic, byte[] packet) {
        if (registeredCharacteristic != null && !registeredCharacteristic.equals(characteristic)) {
            return;
        }

        // A valid packet needs the handle byte plus at least one data byte.
        if (packet == null || packet.length < 2) {
            logger.warn("Multi-link data packet is too small");
            return;
        }

        // The mask makes handles read as 0-255 instead of negative; for example, byte 0x81 becomes
        // handle 129.
        int handle = packet[0] & 0xFF;

        if (handle == 0) {
            //Packets on handle 0 are ignored.
            return;
        }

        // With the reliable helper, the whole packet, handle byte included, is handed over and the
        // data comes back through dispatchToHandle. Without it, the handle byte is stripped here,
        // so packet [5, a, b] reaches handle 5 as [a, b].
        if (reliableHelper != null) {
            reliableHelper.receiveRawPacket(packet);
        } else {
            dispatchToHandle(handle, Arrays.copyOfRange(packet, 1, packet.length));
        }
    }

    private void dispatchToHandle(int handle, byte[] data) {
        MultiLinkService service;

        synchronized (lock) {
            service = handleServices.get(handle);
            if (service == null) {
                if (pendingRegistrations.isEmpty()) {
                    //No callback just drop the data
                    //  Probably sharing a characteristic with another multi-link instance
                    logger.trace("onCharacteristicChanged: No callback for handle {}. Probably sharing a characteristic", handle);
                    return;
                }

                // One buffer is kept per handle, so data that reaches a handle before its
                // registration completes can be replayed to the new service.
                PendingPacketBuffer buffer = pendingPackets.get(handle);
                if (buffer == null) {
                    buffer = new PendingPacketBuffer();
                    pendingPackets.put(handle, buffer);
                }

                buffer.addPacket(data);
            }
        }
        if (service != null) {
            // Delivered outside the lock, so service code never runs while the maps are held.
            service.onDataReceived(data);
        }
    }

    /**
     * Register a service with the given serviceId.
     *
     * @param serviceId The service to register
     */
    public ListenableFuture<MultiLinkService> register(final int serviceId, final boolean requestReliable) {
        final SettableFuture<MultiLinkService> openHandleFuture;
        synchronized (lock) {
            // An existing service or an in-flight registration for this id is returned instead of
            // sending a second request. The check and the insertion of the new future happen in
            // one locked block, so two callers cannot both register the same id.
            for (MultiLinkService service : handleServices.values()) {
                if (service.getInfo().serviceId() == serviceId) {
                    return Futures.immediateFuture(service);
                }
            }
            ListenableFuture<MultiLinkService> fileTransferFuture = pendingRegistrations.get(serviceId);
            if (fileTransferFuture != null) {
                return fileTransferFuture;
            }
            openHandleFuture = SettableFuture.create();
            pendingRegistrations.put(serviceId, openHandleFuture);
        }

        logger.debug("Registering Multi-Link service: {} requestReliable: {}", serviceId, requestReliable);
        int flags = (requestReliable && reliableHelper != null) ? FLAG_RELIABLE : 0;
        final ListenableFuture<RegisterResponse> registerFuture = serviceRegistrar.registerService(serviceId, flags);
        Futures.addCallback(registerFuture, new FutureCallback<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse response) {
                // A null response is treated as status -1, which counts as a failure.
                final int status = (response != null) ? response.getStatus() : -1;

                if (response == null || status != 0) {
                    synchronized (lock) {
                        // Removing the pending entry lets a later call retry the same id.
                        pendingRegistrations.remove(serviceId);
                    }

                    logger.debug("Registration for {} failed: {}", serviceId, status);
                    String statusMessage = RegisterResponse.describeStatus(status);

                    openHandleFuture.setException(new RegisterFailedException("Register returned a bad status: " + statusMessage));
                    return;
                }

                // hasFlag marks a reliable handle, which the helper must accept. If it refuses,
                // the handle is closed on the device and the future fails through onFailure below,
                // which also clears the pending entry.
                if (reliableHelper != null && response.hasFlag()) {
                    int mlrHandleErrCode = reliableHelper.onOpenHandle(response.getHandle(), serviceId, gatt.getMtu());
                    if(mlrHandleErrCode != 0){
                        closeHandleAsync(serviceId, response.getHandle());
                        onFailure(new RegisterFailedException("onOpenHandle failed: " + mlrHandleErrCode));
                        return;
                    }
                }
                MultiLinkServiceInfo fileInfo = new MultiLinkServiceInfo(serviceId, response.hasFlag(), response.getRevision(), response.getHandle());
                final MultiLinkService service;
                synchronized (lock) {
                    // This claims any packets buffered for the handle. getPackets returns null
                    // once 3 seconds have passed since the buffer was created.
                    PendingPacketBuffer pending = pendingPackets.remove(response.getHandle());
                    List<byte[]> pendingData = pending != null ? pending.getPackets() : null;
                    service = new MultiLinkService(gatt.getMacAddress(), fileInfo, MultiLinkCommunicator.this, dataChannel, reliableHelper, pendingData);
                    // Claiming the buffer and publishing the service happen in the same locked
                    // block. That way, no packet can be buffered for this handle after its buffer
                    // has been taken.
                    handleServices.put(response.getHandle(), service);
                    serviceById.put(serviceId, service);

                    pendingRegistrations.remove(serviceId);
                }

                // Completed outside the lock, because listeners on directExecutor run on this
                // thread.
                openHandleFuture.set(service);
                logger.debug("Multi-Link service {} communicating on handle {}, isReliable: {}", serviceId, response.getHandle(), response.hasFlag());
            }

            @Override
            public void onFailure(Throwable t) {
                synchronized (lock) {
                    pendingRegistrations.remove(serviceId);
                }

                // Any failure of the register command reaches the caller unchanged.
                openHandleFuture.setException(t);
            }
        }, MoreExecutors.directExecutor());

        return openHandleFuture;
    }

    /**
     * The mappings are removed immediately, before the device answers, and the service is not
     * notified here. The returned future logs the status and yields null, and it fails if the
     * close command fails.
     */
    ListenableFuture<Void> closeHandleAsync(final int serviceId, final int handle) {
        synchronized (lock) {
            handleServices.remove(handle);
            serviceById.remove(serviceId);
        }

        ListenableFuture<HandleStatusMessage> statusFuture = serviceRegistrar.closeHandle(serviceId, handle);
        return Futures.transform(statusFuture, response -> {
            String status = HandleStatusMessage.statusToString(response.getStatus());
            logger.debug("Close handle [{}] returned status: [{}]", handle, status);
            return null;
        }, MoreExecutors.directExecutor());
    }

    @Override
    public void onProgress(int handle) {
        // Handled the same way as onComplete: the handle's service is released.
        releaseHandle(handle);
    }

    /**
     * Open a Multi-Link service handle.
     *
     * @param service  The service to open
     * @param callback A callback which fires when data is received, or when the device calls handleClosed.
     */
    @Deprecated
    public ListenableFuture<Void> openService(final FeatureType service, final ServiceCallback callback) {
        return openService(service, callback, false);
    }

    /**
     * Open a Multi-Link service handle.
     *
     * @param service  The service to open
     * @param callback A callback which fires when data is received, or when the device calls handleClosed.
     */
    @Deprecated
    public ListenableFuture<Void> openService(final FeatureType service, final ServiceCallback callback, final boolean requestReliable) {
        if (service == null) {
            throw new IllegalArgumentException("serviceType is null");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }

        // After the service registers, the transform attaches a filtered listener that feeds the
        // callback. A failed registration fails the returned future in the same way.
        return Futures.transform(register(service.code, requestReliable), new ServiceCallbackTransform(this, service, callback),
                MoreExecutors.directExecutor());
    }

    /**
     * Closes the service handle for the service type if one is registered.
     *
     * @param service is the feature type to close
     * @deprecated Use closeService(Integer service) instead.
     */
    @Deprecated
    public ListenableFuture<Void> closeService(final FeatureType service) {
        return closeService(service.code);
    }

    /**
     * Closes the service handle for the service id if one is registered.
     *
     * @param serviceId is the service to close
     */
    @Deprecated
    public ListenableFuture<Void> closeService(final Integer serviceId) {
        if (serviceId == null) {
            throw new IllegalArgumentException("service is null");
        }

        final MultiLinkService service;
        synchronized (lock) {
            service = serviceById.get(serviceId);
        }
        // Closing an id that has no service is not an error; the future completes immediately.
        if (service == null) {
            logger.warn("Closing unregistered handled");
            return Futures.immediateFuture(null);
        }
        // The service is notified first; closeHandleAsync then drops the mappings and sends the
        // close command.
        service.notifyClosed();

        return closeHandleAsync(service.getInfo().serviceId(), service.getInfo().handle());
    }

    /**
     * Sends the provided data and waits for the send to complete.
     *
     * @param service           Service type to use.
     * @param payload           The payload to send.
     * @param maxPayloadSize    Not used.
     * @deprecated
     */
    @Deprecated
    public void sendPayloadChecked(FeatureType service, byte[] payload, int maxPayloadSize) throws IOException {
        if (payload == null || payload.length == 0) {
            throw new IllegalArgumentException("payload is invalid");
        }

        final MultiLinkService dispatch;
        synchronized (lock) {
            dispatch = serviceById.get(service.code);
        }

        if (dispatch == null) {
            throw new IOException("Service [" + service + "] not registered");
        }

        // Blocks the calling thread until the send finishes, and rethrows a failure as an
        // IOException.
        Futures.getChecked(dispatch.send(new ByteArraySource(payload)), IOException.class);
    }


    /**
     * @deprecated Use sendPayload(Integer...) instead
     */
    @Deprecated
    public ListenableFuture<Void> sendPayloadAsync(FeatureType service, byte[] payload) {
        return sendPayloadAsync(service.code, payload);
    }

    /**
     * @deprecated Use sendPayload(Integer...) instead
     */
    @Deprecated
    public ListenableFuture<Void> sendPayloadAsync(Integer serviceId, byte[] payload) {
        return sendPayload(serviceId, payload);
    }

    /**
     * Receives the data payloads and count events for a FeatureType opened with openService.
     */
    public interface ServiceCallback {
        void onCount(FeatureType service);

        void onData(FeatureType service, byte[] data);
    }

    /**
     * Holds early packets for one handle for at most 3 seconds from its creation. After that
     * window the list is discarded for good, and reads return null.
     */
    private static class PendingPacketBuffer {
        private static final long TIMEOUT_MS = 3000;

        private final long createdAt;
        private List<byte[]> packets;

        PendingPacketBuffer() {
            createdAt = SystemClock.elapsedRealtime();
            packets = new ArrayList<>();
        }

        List<byte[]> getPackets() {
            // For example, with a buffer created at t=1000 ms, a read at 3999 returns the list and
            // a read at 4000 returns null.
            if ((SystemClock.elapsedRealtime() - createdAt) < TIMEOUT_MS) {
                return packets;
            }
            return null;
        }

        void addPacket(byte[] bytes) {
            // Once expired, the list is set to null and stays null, so no later packet can revive
            // it.
            if (packets == null || ((SystemClock.elapsedRealtime() - createdAt) >= TIMEOUT_MS)) {
                packets = null;
                return;
            }
            packets.add(bytes);
        }
    }
}
