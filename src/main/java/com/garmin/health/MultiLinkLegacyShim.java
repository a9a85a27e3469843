/*
 * Presents a single-service GATT-style connection whose traffic runs over a multi-link
 * communicator. resolveMultiLinkId turns a service and characteristic UUID pair into the integer
 * id the communicator uses. Writes go out through sendPayload under that id, and reads are
 * refused. enableNotifications registers the id and attaches a MultiLinkDataForwarder, which fans
 * incoming bytes out to the subscriptions set kept by subscribe, setListener and registerListener.
 * A listener therefore gets data only when its subscription exists and its id has been enabled.
 * The reliability flag of the latest registration is kept in multiLinkEnabled, which getMtu and
 * isComplete read.
 */
package com.garmin.health;

import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.util.RealTimeUuidDefinition;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provide a {@link BleConnection} like interface over a {@link MultiLinkCommunicator}
 * for use with Legacy APIs
 */
class MultiLinkLegacyShim implements GattConnection, AudioController, Completable {
    /**
     * Written from the registration callback in enableNotifications; false until a registration
     * completes.
     */
    private boolean multiLinkEnabled = false;
    /**
     * Null until setSubscriber is called; release skips the call while it is null.
     */
    private BleDriver subscriber;
    private final MultiLinkCommunicator communicator;
    private final UUID serviceUuid;
    /**
     * Stored as given; getCharacteristicIds exposes it through Arrays.asList, a fixed-size view of
     * this array.
     */
    private final UUID[] characteristicUuids;
    /**
     * Shared with every forwarder this shim creates. Copy-on-write lets forwarders iterate while
     * listeners are added or removed, and set semantics with Subscription.equals drop duplicate
     * listener and id pairs.
     */
    final CopyOnWriteArraySet<Subscription> subscriptions;
    private final String logTag;
    private final Logger logger;

    /**
     * Create a new {@link MultiLinkLegacyShim}
     *
     * @param communicationArbitrator {@link MultiLinkCommunicator} to proxy to
     * @param uuid {@link UUID} of the service to proxy to
     * @param characteristicUuids List of characteristic UUIDs to proxy to
     */
    public MultiLinkLegacyShim(
            final MultiLinkCommunicator communicationArbitrator,
            final UUID uuid,
            final UUID[] characteristicUuids) {
        // Arguments are checked before the logger is built because the log tag needs the
        // communicator's MAC address.
        if (communicationArbitrator == null) {
            throw new IllegalArgumentException("communicator is null");
        }
        if (uuid == null) {
            throw new IllegalArgumentException("service is null");
        }
        if (characteristicUuids == null || characteristicUuids.length == 0) {
            throw new IllegalArgumentException("chars is empty");
        }

        logTag = ObjectTags.buildTagWithMac("ML#", "MultiLinkLegacyShim", this, communicationArbitrator.getMacAddress());
        logger = LoggerFactory.getLogger(logTag);

        this.communicator = communicationArbitrator;
        this.serviceUuid = uuid;
        this.characteristicUuids = characteristicUuids;
        this.subscriptions = new CopyOnWriteArraySet<>();
    }

    public void setSubscriber(BleDriver bleDriver) {
        this.subscriber = bleDriver;
    }

    @Override
    public boolean isConnected() {
        logger.debug("Cannot refresh device cache through Multi-Link shim.");
        return false;
    }

    @Override
    public int getMtu() {
        final int count = communicator.getAvailableHandleCount(multiLinkEnabled);
        return multiLinkEnabled ? count * 16 : count;
    }

    @Override
    public boolean isMuted() {
        return subscriber == null || subscriber.isSupported();
    }

    @Override
    public List<UUID> getServiceIds() {
        return Collections.singletonList(serviceUuid);
    }

    @Override
    public List<UUID> getCharacteristicIds(UUID serviceUuid) {
        // Only the proxied service has characteristics; any other UUID, null included, yields an
        // empty list because equals(null) is false.
        return this.serviceUuid.equals(serviceUuid) ? Arrays.asList(this.characteristicUuids) : Collections.emptyList();
    }

    @Override
    public boolean isComplete() {
        return multiLinkEnabled;
    }

    @Override
    public String getMacAddress() {
        return communicator.getMacAddress();
    }

    @Override
    public String getName() {
        return communicator.getName();
    }

    @Override
    public ListenableFuture<Void> enableNotifications(final UUID serviceUuid, final UUID characteristicUuid, boolean enabled) {
        // A null or foreign service UUID throws here, while an unmapped characteristic below
        // returns a failed future instead.
        if (!this.serviceUuid.equals(serviceUuid)) {
            throw new IllegalArgumentException("Unknown service UUID");
        }

        final Integer multiLinkId = resolveMultiLinkId(serviceUuid, characteristicUuid);
        if (multiLinkId == null) {
            return Futures.immediateFailedFuture(new RegisterFailedException(String.format(
                    "service [%s] and characteristic [%s] do not map to a valid MultiLinkService", serviceUuid, characteristicUuid)));
        }

        // On success the forwarder is attached; if registration fails, Futures.transform passes
        // the failure on and attaches nothing.
        if (enabled) {
            return Futures.transform(
                    communicator.register(multiLinkId, DeviceManager2.debugEnabled),
                    (registration) -> {
                        // directExecutor runs this lambda on whichever thread completes the
                        // registration future.
                        registration.addListener(new MultiLinkDataForwarder(this, multiLinkId, serviceUuid, characteristicUuid));
                        // Overwritten on each successful enable, so the last registration to
                        // complete decides getMtu and isComplete for the whole shim.
                        multiLinkEnabled = registration.getInfo().isReliable();
                        return null;
                    }, MoreExecutors.directExecutor());
        } else {
            // Disabling closes the service for this id but leaves its subscriptions in the set.
            return communicator.closeService(multiLinkId);
        }
    }

    @Override
    public ListenableFuture<Void> writeCharacteristic(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        // Unlike enableNotifications, the service UUID is not compared with this shim's own; any
        // pair that resolves to an id is sent.
        final Integer multiLinkId = resolveMultiLinkId(serviceUuid, characteristicUuid);
        if (multiLinkId == null) {
            return Futures.immediateFailedFuture(new RegisterFailedException(String.format(
                    "service [%s] and characteristic [%s] do not map to a valid MultiLinkService", serviceUuid, characteristicUuid)));
        }

        return communicator.sendPayload(multiLinkId, data);
    }

    @Override
    public ListenableFuture<Void> writeCharacteristicQueued(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        // Logs on every call, then takes the same sendPayload path as a plain write.
        logger.warn("writeWithResponse not supported.  Falling back to standard write.");
        return writeCharacteristic(serviceUuid, characteristicUuid, data);
    }

    @Override
    public ListenableFuture<byte[]> readCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        // Throws synchronously instead of returning a failed future, so callers must catch it.
        throw new UnsupportedOperationException("Read not supported over Multi-Link");
    }

    @Override
    public InputStream openInputStream(UUID serviceUUID, UUID characteristicUUID) throws IOException {
        return new CharacteristicInputStream(this, serviceUUID, characteristicUUID);
    }

    @Override
    public OutputStream openOutputStream(UUID serviceUUID, UUID characteristicUUID) throws IOException {
        return new GattOutputStream(this, serviceUUID, characteristicUUID);
    }

    @Override
    public void subscribe(UUID serviceUuid, UUID characteristicUuid, CharacteristicChangeListener listener) {
        if (serviceUuid == null) {
            throw new IllegalArgumentException("service is null");
        }
        if (characteristicUuid == null) {
            throw new IllegalArgumentException("characteristic is null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("callback is null");
        }

        // An unmapped pair is only logged, so the caller gets no sign that the listener was not
        // added.
        final Integer multiLinkId = resolveMultiLinkId(serviceUuid, characteristicUuid);
        if (multiLinkId == null) {
            logger.warn(String.format("service [%s] and characteristic [%s] do not map to a valid MultiLinkService", serviceUuid, characteristicUuid));
            return;
        }

        // Adding the same listener and id again changes nothing, because the set compares entries
        // with Subscription.equals.
        subscriptions.add(new Subscription(listener, multiLinkId));
    }

    @Override
    public void setListener(CharacteristicChangeListener listener) {
        // Removes every subscription of this listener under any id. Matches are gathered first and
        // removed with one removeAll, so the copy-on-write array is rebuilt once rather than once
        // per match. A null listener matches nothing, since subscribe never stores one.
        final List<Subscription> toRemove = new ArrayList<>();
        for (Subscription subscription: subscriptions) {
            if (subscription.listener.equals(listener)) {
                toRemove.add(subscription);
            }
        }
       subscriptions.removeAll(toRemove);
    }

    @Override
    public void registerListener(CharacteristicChangeListener callback, UUID serviceUuid, UUID characteristicUuid) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        if (serviceUuid == null) {
            throw new IllegalArgumentException("service is null");
        }
        if (characteristicUuid == null) {
            throw new IllegalArgumentException("characteristic is null");
        }

        final Integer multiLinkId = resolveMultiLinkId(serviceUuid, characteristicUuid);
        if (multiLinkId == null) {
            logger.warn(String.format("service [%s] and characteristic [%s] do not map to a valid MultiLinkService", serviceUuid, characteristicUuid));
            return;
        }

        // Removes only the entry matching both listener and resolved id. For example, with the
        // same listener under ids 1 and 7, a pair resolving to 1 leaves the id 7 entry.
        final List<Subscription> toRemove = new ArrayList<>();
        for (Subscription subscription: subscriptions) {
            if (subscription.listener.equals(callback) && subscription.serviceType.equals(multiLinkId)) {
                toRemove.add(subscription);
            }
        }
        subscriptions.removeAll(toRemove);
    }

    @Override
    public void release() {
        if (subscriber != null) {
            subscriber.release();
        }
    }

    /**
     * The primary service maps to id 1 whatever the characteristic. A real-time characteristic is
     * looked up in the UUID-to-data-type table and yields that type's id, or null when it is
     * absent. Any other service yields null, which every caller treats as unmapped.
     */
    private Integer resolveMultiLinkId(UUID serviceUuid, UUID characteristicUuid) {
        if (GarminUuids.PRIMARY_SERVICE_UUID.equals(serviceUuid)) {
            return 1;
        } else if (GarminUuids.REAL_TIME_SERVICE_UUID.equals(serviceUuid)) {
            final RealTimeDataType realTimeDataType = RealTimeUuidDefinition.REAL_TIME_UUID_TO_DATA_TYPE.get(characteristicUuid);
            return realTimeDataType != null ? realTimeDataType.multiLinkId : null;
        } else {
            return null;
        }
    }

    @Override
    public void setVolume(int hash) {
        subscriber.matches(serviceUuid, characteristicUuids);
    }

    /**
     * Pairs a listener with a multi-link id; equals and hashCode cover both fields so the set can
     * remove duplicates and removeAll can match entries.
     */
    static class Subscription {
        public final CharacteristicChangeListener listener;
        public final Integer serviceType;

        public Subscription(CharacteristicChangeListener listener, Integer serviceType) {
            this.listener = listener;
            this.serviceType = serviceType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Subscription that = (Subscription) o;
            return Objects.equals(listener, that.listener) && Objects.equals(serviceType, that.serviceType);
        }

        @Override
        public int hashCode() {
            return Objects.hash(listener, serviceType);
        }
    }
}
