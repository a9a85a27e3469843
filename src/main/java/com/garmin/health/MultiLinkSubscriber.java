/*
 * Sets up the Multi-Link channel for one GATT connection and routes each tunneled service to its
 * own handler. matches creates a MultiLinkCommunicator, gets or creates the device channel, and
 * registers asynchronously. On success it registers the communicator as a capability, stores the
 * device's supported services in the static map under its MAC address, and lets registerHandlers
 * build handlers for the configured link ids the device reports. release undoes this: it drops the
 * map entry, closes the communicator, releases every handler, and disconnects and unregisters the
 * channel.
 */
package com.garmin.health;

import android.content.Context;

import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.util.RealTimeUuidDefinition;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subscriber that adds support for the Multi-Link protocol.
 * If the device supports Multi-Link, this subscriber will handle supported
 * tunneled protocols.
 */
public class MultiLinkSubscriber implements BleDriver {
    /**
     * Builds one subscriber per GATT connection; the constructor is private, so from outside this
     * class this factory is the only way to create one.
     */
    public static class MultiLinkSubscriberFactory implements BleDriver.Factory {
        @Override
        public BleDriver create(Context context, ClientConfiguration config, GattConnection gatt) {
            return new MultiLinkSubscriber(context, gatt, config);
        }
    }

    /**
     * Shared by all instances and keyed by MAC address; onSuccess writes the services the device
     * reported, and release removes the entry.
     */
    private static final ConcurrentHashMap<String, Collection<FeatureType>> SUBSCRIBERS = new ConcurrentHashMap<>();

    private final Logger log;
    /**
     * Read only when createCharacteristicHandler builds a GFDI subscriber, so changing it later
     * does not affect subscribers already built.
     */
    public GfdiDeviceSession.GuidMismatchPolicy notifyPolicy = GfdiDeviceSession.GuidMismatchPolicy.NOTIFY_MISMATCH;
    /**
     * Holds every handler that registerHandlers keeps; release iterates it and releases each one.
     */
    private final CopyOnWriteArrayList<AudioController> handlers = new CopyOnWriteArrayList<>();
    private final Context context;
    private final GattConnection gatt;
    private final ClientConfiguration config;
    private MultiLinkCommunicator communicator;
    /**
     * Volatile because onSuccess may run on the thread that completes the registration future
     * while release clears the field on another thread.
     */
    private volatile DeviceManager4 channel;

    private MultiLinkSubscriber(Context context, GattConnection gatt, ClientConfiguration config) {
        // All three arguments are required; a null one throws IllegalArgumentException before
        // anything is stored.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (gatt == null) {
            throw new IllegalArgumentException("gatt is null");
        }
        if (config == null) {
            throw new IllegalArgumentException("config is null");
        }
        log = LoggerFactory.getLogger(
                ObjectTags.buildTagWithMac("GDI#", "MultiLinkSubscriber", this, gatt.getMacAddress()));

        this.context = context.getApplicationContext();
        this.gatt = gatt;
        this.config = config;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void release() {
        SUBSCRIBERS.remove(gatt.getMacAddress());

        if (communicator != null) {
            communicator.close();
            communicator = null;
        }

        // Each handler is released in its own try block, so a failing handler is logged and the
        // rest are still released.
        for (AudioController handler : handlers) {
            try {
                handler.release();
            } catch (Exception ex) {
                log.error("Failed to disconnect handler", ex);
            }
        }

        // The channel is read into a local and set to null before disconnecting, so a registration
        // that completes after release finds null in onSuccess and registers no capability.
        final DeviceManager4 deviceManager = channel;
        channel = null;
        // Disconnects and unregisters the MAC only when a channel existed.
        if (deviceManager != null) {
            deviceManager.disconnect();
            ((ConnectedDeviceRegistry)
                    DeviceManager2.getInstance(context).getDeviceRegistry()).unregister(gatt.getMacAddress());
        }
    }

    /**
     * Builds a new communicator each time it is called and starts registration asynchronously. The
     * device channel is created before registration starts, so onSuccess sees it once it is set.
     */
    @Override
    public boolean matches(UUID service, UUID[] characteristics) {
        // The callback uses this local, not the field, so it keeps working on the communicator it
        // registered even if a later call replaces the field.
        final MultiLinkCommunicator communicator = new MultiLinkCommunicator(gatt, config.getClientId());
        this.communicator = communicator;
        channel = DeviceManager4.getOrCreate(context, gatt.getMacAddress(), 1);
        ListenableFuture<MultiLinkInfo> future = communicator.register(characteristics);
        // With directExecutor the callback runs on the thread that completes the future, or right
        // here inside addCallback if registration has already finished.
        Futures.addCallback(future, new FutureCallback<MultiLinkInfo>() {
            @Override
            public void onSuccess(MultiLinkInfo result) {
                log.info("MLInfo:" + result);
                // Reads channel once into a local. If the channel was not created or has been
                // released, the capability is not registered.
                final DeviceBase feature = channel;
                if (feature != null) {
                    feature.registerCapability(MultiLinkCommunicator.class, communicator);
                }

                SUBSCRIBERS.put(gatt.getMacAddress(), result.getSupportedServices());

                registerHandlers(communicator, result);
            }

            @Override
            public void onFailure(Throwable t) {
                log.error("Failed to start Multi-Link channel", t);
            }
        }, MoreExecutors.directExecutor());

        // Returns false when getOrCreate gave no channel; otherwise it flags the channel as
        // Multi-Link capable and reports a match.
        if (channel == null) {
            return false;
        } else {
            channel.setMultiLinkSupported(true);
        }
        return true;
    }

    /**
     * Walks the configured link ids in order and handles each one the device listed. The real-time
     * table is checked before the GFDI case, so an id found there never reaches createGfdiHandler.
     * Example: with configured ids [null, 1, 7] and device ids [1], null is skipped, 1 goes to
     * createGfdiHandler if the real-time table lacks it, and 7 is logged at trace.
     */
    private void registerHandlers(MultiLinkCommunicator communicator, MultiLinkInfo mlInfo) {
        List<Integer> serviceIds = mlInfo.getSupportedServiceIds();
        List<RealTimeDataType> rtServices = new ArrayList<>();
        for (Integer serviceId : RealTimeUtils.collectLinkIds(config)) {
            if (serviceId == null) {
                continue;
            }

            // If the device's id list is null, no configured id counts as supported.
            if (serviceIds != null && serviceIds.contains(serviceId)) {
                final RealTimeDataType type = RealTimeUuidDefinition.REAL_TIME_MULTI_LINK_ID_TO_DATA_TYPE.get(
                        serviceId);
                if (type != null) {
                    rtServices.add(type);
                    continue;
                }

                AudioController handler;
                // Id 1 goes to the GFDI handler; any other id is looked up in ServiceRegistry.
                if (Integer.valueOf(1).equals(serviceId)) {
                    handler = createGfdiHandler(communicator, mlInfo);
                } else {
                    handler = createServiceHandler(communicator, serviceId);
                }
                if (handler == null) {
                    log.info("No Multi-Link handler for " + serviceId);
                } else {
                    handlers.add(handler);
                    startHandler(handler, serviceId);
                }
            } else {
                log.trace("Device does not support " + serviceId);
            }
        }

        if (rtServices.size() > 0) {
            // All Real-Time services share one handler, started with the first service's id
            AudioController handler = createRealTimeHandler(communicator, rtServices);
            if (handler != null) {
                handlers.add(handler);
                handler.setVolume(rtServices.iterator().next().multiLinkId);
            }
        }
    }

    /**
     * A muted handler is not started now; its setVolume call waits for a connected event for this
     * MAC from the device manager. An unmuted handler has setVolume(serviceId) called at once. The
     * listener ignores events for other MACs and is removed only on a connecting failure or a
     * disconnect for the same MAC.
     */
    private void startHandler(AudioController handler, int serviceId) {
        if (handler.isMuted()) {
            final String macAddress = gatt.getMacAddress();

            BluetoothPairer pairer = DeviceManager2.requireInstance().getDeviceManager();

            log.trace("Delaying start of " + "handler for service " + serviceId + " until handshake completes");
            DeviceEventListener listener = new DeviceEventListener() {
                @Override
                public void onDeviceConnectingFailure(DeviceDetails event) {
                    if (macAddress.equals(event.getMacAddress())) {
                        pairer.removeCallback(this);
                    }
                }

                @Override
                public void onDeviceConnected(ConnectionEvent2 event) {
                    if (macAddress.equals(event.getProfile().getMacAddress())) {
                        log.trace("Initializing delayed handler for service " + serviceId);
                        handler.setVolume(serviceId);
                    }
                }

                @Override
                public void onDeviceDisconnected(DisconnectionEvent event) {
                    if (macAddress.equals(event.getDeviceProfile().getMacAddress())) {
                        pairer.removeCallback(this);
                    }
                }
            };

            pairer.addCallback(listener);
        } else {
            handler.setVolume(serviceId);
        }
    }

    /**
     * If ServiceRegistry returns null, registerHandlers logs it and keeps no handler.
     */
    private AudioController createServiceHandler(MultiLinkCommunicator communicator, int serviceId) {
        return ServiceRegistry.createService(context, serviceId, communicator);
    }

    /**
     * Create a handler for Real-Time data over Multi-Link. If the device supports Real-Time data
     * on a dedicated or standalone service, we don't want to use Multi-Link.
     */
    private AudioController createRealTimeHandler(MultiLinkCommunicator communicator, Collection<RealTimeDataType> rtServices) {
        List<UUID> serviceIds = gatt.getServiceIds();
        if (serviceIds.contains(GarminUuids.REAL_TIME_SERVICE_UUID)) {
            log.debug("Device has dedicated Real-Time service. Disabling Real-Time over Multi-Link");
            return null;
        }
        UUID serviceId = GarminUuids.REAL_TIME_SERVICE_UUID;
        UUID[] characteristicIds = RealTimeUtils.toUuids(rtServices).toArray(new UUID[0]);
        return createCharacteristicHandler(communicator, serviceId, characteristicIds);
    }

    private AudioController createGfdiHandler(MultiLinkCommunicator communicator, MultiLinkInfo mlInfo) {
        /*
         * If the device supports a dedicated service for any of the GFDI services,
         * disable our Multi-Link support, but allow the dedicated GFDI support to proceed.
         */
        Set<UUID> serviceIds = new HashSet<>(gatt.getServiceIds());
        // Intersection of the connection's service UUIDs with the configured dedicated ones; since
        // HashSet order is unspecified, the UUID logged below is any one of them when several
        // match.
        serviceIds.retainAll(config.getDedicatedGfdiServiceUuids());
        if (!serviceIds.isEmpty()) {
            final UUID uuid = serviceIds.iterator().next();
            log.info("Device has dedicated GFDI service for " + uuid +
                    ". Disabling GFDI over Multi-Link");
            return null;
        }

        // With no overlap, GFDI is tunneled as the primary service with two fixed characteristics.
        UUID serviceId = GarminUuids.PRIMARY_SERVICE_UUID;
        UUID[] characteristicIds = new UUID[]{
                GarminUuids.CHARACTERISTIC_CD28_UUID,
                GarminUuids.CHARACTERISTIC_4C80_UUID};
        return createCharacteristicHandler(communicator, serviceId, characteristicIds);
    }

    /**
     * Wraps the communicator in a MultiLinkLegacyShim standing in for the given service and
     * characteristics, then asks SensorFactoryRegistry for a driver on top of it. Without a driver
     * the shim is dropped and null is returned; a GfdiSubscriber also receives notifyPolicy.
     */
    private AudioController createCharacteristicHandler(MultiLinkCommunicator communicator,
                                                        UUID serviceId, UUID[] characteristicIds) {
        MultiLinkLegacyShim handler = new MultiLinkLegacyShim(communicator, serviceId,
                characteristicIds);
        BleDriver subscriber = SensorFactoryRegistry.createService(context, serviceId, config,
                handler);
        if (subscriber != null) {
            if (subscriber instanceof GfdiSubscriber) {
                ((GfdiSubscriber) subscriber).setState(notifyPolicy);
            }
            handler.setSubscriber(subscriber);
            return handler;
        }
        return null;
    }
}
