/*
 * Keeps one shared snapshot of the active media session's app name, volume, track metadata and
 * playback state, and pushes it to subscribed devices as attribute updates. Devices register by
 * MAC address with a capability bitmask and a transport, and each push is filtered per device so
 * it only gets the kinds its mask allows. Full snapshots go out on subscribe, on a controller
 * refresh and on clear. The single-kind update methods compare against the cached value and send
 * only that kind when it changed. Update and command listeners are called in turn, and any
 * exception they throw is swallowed.
 */
package com.garmin.health;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.slf4j.Logger;

public class MusicManager {

    /**
     * Prefix for the logger name used below.
     */
    static final String TAG = "MC#";
    /**
     * Capability bits are ORed into the byte passed to subscribeDevice; for example 5 enables
     * metadata and volume but not playback state or app name.
     */
    public static final int CAPABILITY_METADATA = 1;
    public static final int CAPABILITY_PLAYBACK_STATE = 2;
    public static final int CAPABILITY_VOLUME = 4;
    public static final int CAPABILITY_APP_NAME = 8;
    /**
     * This class never tests these three bits itself; they reach the transport only as part of the
     * capability byte.
     */
    public static final int CAPABILITY_FLAG_16 = 16;
    public static final int CAPABILITY_FLAG_32 = 32;
    public static final int CAPABILITY_FLAG_64 = 64;
    /**
     * Internal selectors for buildUpdates, one per kind of attribute; they are not sent to
     * devices.
     */
    private static final int UPDATE_METADATA = 0;
    private static final int UPDATE_PLAYBACK_STATE = 1;
    private static final int UPDATE_VOLUME = 2;
    private static final int UPDATE_APP_NAME = 3;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MusicManager instance;
    /**
     * One subscription per MAC address; subscribing again with the same address replaces the
     * earlier capabilities and transport.
     */
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    /**
     * Copy-on-write sets let listeners be added or removed while a notification loop iterates, and
     * they ignore duplicate registrations.
     */
    private final Set<UpdateListener> listeners = new CopyOnWriteArraySet<>();
    private final Set<CommandListener> commandListeners = new CopyOnWriteArraySet<>();
    private final Logger logger = LogManager.getLogger(TAG + "MusicManager");
    /**
     * Cached session state that every push reads; a max of zero makes the volume report 0.0
     * instead of dividing by zero.
     */
    private int maxVolume;
    private int currentVolume;
    private String appName;
    private TrackMetadata metadata;
    private PlayerStateData playbackState;

    MusicManager() {
    }

    public static MusicManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (MusicManager.class) {
                if (instance == null) {
                    instance = new MusicManager();
                }
            }
        }
        return instance;
    }

    // send all relevant info to subscribed devices
    private void sendAllInfo() {
        // Each subscribed device gets its own list, because which kinds are included depends on
        // that device's capabilities.
        for (String deviceMacAddress : subscriptions.keySet()) {
            final List<AttributeUpdate> entityUpdates = new ArrayList<>();

            // Order within the batch is app name, volume, metadata, then playback state.
            entityUpdates.addAll(buildUpdates(UPDATE_APP_NAME, deviceMacAddress));
            entityUpdates.addAll(buildUpdates(UPDATE_VOLUME, deviceMacAddress));
            entityUpdates.addAll(buildUpdates(UPDATE_METADATA, deviceMacAddress));
            entityUpdates.addAll(buildUpdates(UPDATE_PLAYBACK_STATE, deviceMacAddress));

            // A device whose mask enables none of the four kinds gets no transport call at all.
            if (!entityUpdates.isEmpty()) {
                logger.debug("sendAll (" + entityUpdates.size() + ")");
                sendUpdates(deviceMacAddress, entityUpdates);
            }
        }
    }

    /**
     * Subscribe the given device (via its transport) for music control updates.
     *
     * @param deviceMacAddress MAC address of remote device that we want to push updates to.
     * @param capabilities     a sum of CAPABILITY_* bits
     * @param transport        the transport used to send updates to the device
     */
    public void subscribeDevice(String deviceMacAddress, byte capabilities, DeviceTransport transport) {
        logger.debug("subscribe -> device MAC address: " + deviceMacAddress + ", capabilities: " + capabilities);
        // Stored before sendAllInfo so the new device is included; every subscribed device, not
        // only this one, receives the full snapshot again.
        subscriptions.put(deviceMacAddress, new Subscription(capabilities, transport));
        sendAllInfo();
        // Update listeners run after the snapshot is sent; a throwing listener is ignored so the
        // rest still run.
        for (UpdateListener listener : listeners) {
            try {
                listener.onUpdate();
            } catch (Throwable ignored) {
            }
        }
    }

    public void unsubscribeDevice(String deviceMacAddress) {
        logger.debug("unsubscribe -> device MAC address: " + deviceMacAddress);
        // Only drops the subscription; no listeners are told and nothing is sent.
        subscriptions.remove(deviceMacAddress);
    }

    public void removeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    public void addListener(UpdateListener listener) {
        listeners.add(listener);
    }

    public void removeCommandListener(CommandListener listener) {
        commandListeners.remove(listener);
    }

    public void addCommandListener(CommandListener listener) {
        commandListeners.add(listener);
    }

    void setVolumeLevel(int level) {
        // Keeps the cached max and only pushes when the level differs: with max 15 and current 7,
        // setVolumeLevel(10) sends 0.6666667, while setVolumeLevel(7) sends nothing.
        updateVolume(level, maxVolume);
    }

    public void dispatchCommand(MediaCommand command) {
        // Each command listener gets the command; exceptions are swallowed so one failing listener
        // cannot stop the others.
        for (CommandListener listener : commandListeners) {
            try {
                listener.onCommand(command);
            } catch (Throwable ignored) {
            }
        }
    }

    void updateFromController(MediaController mediaController, String receivedAppName) {
        // Replaces every cached field from the controller without change checks, so the following
        // sendAllInfo pushes the full state.
        this.appName = receivedAppName;
        metadata = MediaSessionMapper.parseMetadata(mediaController.getMetadata());
        playbackState = MediaSessionMapper.parsePlaybackState(mediaController.getPlaybackState());
        MediaController.PlaybackInfo playbackInfo = mediaController.getPlaybackInfo();
        // Without playback info both volumes fall back to zero, which buildUpdates reports as 0.0.
        currentVolume = playbackInfo != null ? playbackInfo.getCurrentVolume() : 0;
        maxVolume = playbackInfo != null ? playbackInfo.getMaxVolume() : 0;
        // notify all
        sendAllInfo();
    }

    void clear() {
        // Resets all cached state and still pushes it, so devices see the emptied values for every
        // kind they enabled.
        appName = null;
        currentVolume = 0;
        maxVolume = 0;
        metadata = null;
        playbackState = null;
        // notify all
        sendAllInfo();
    }

    void updateVolume(int currentVolume, int maxVolume) {
        // Sends only when either value changed, so repeated identical reports cause no traffic.
        if (this.currentVolume != currentVolume || this.maxVolume != maxVolume) {
            this.currentVolume = currentVolume;
            this.maxVolume = maxVolume;
            notifyUpdated(UPDATE_VOLUME);
        }
    }

    void updateMetadata(MediaMetadata mediaMetadata) {
        TrackMetadata newTrackInfo = MediaSessionMapper.parseMetadata(mediaMetadata);
        // Compared against the cached track; the first call sends because the cache starts null
        // and equals(null) is false.
        if (!newTrackInfo.equals(metadata)) {
            this.metadata = newTrackInfo;
            notifyUpdated(UPDATE_METADATA);
        }
    }

    void updatePlaybackState(PlaybackState playbackState) {
        PlayerStateData newPlaybackState = MediaSessionMapper.parsePlaybackState(playbackState);
        // Same change check as updateMetadata, applied to the parsed playback state.
        if (!newPlaybackState.equals(this.playbackState)) {
            this.playbackState = newPlaybackState;
            notifyUpdated(UPDATE_PLAYBACK_STATE);
        }
    }

    private void notifyUpdated(int updateType) {
        // Only the one changed kind is built per device, unlike the full batch in sendAllInfo.
        for (String deviceMacAddress : subscriptions.keySet()) {
            final List<AttributeUpdate> entityUpdates = buildUpdates(updateType, deviceMacAddress);
            if (!entityUpdates.isEmpty()) {
                sendUpdates(deviceMacAddress, entityUpdates);
            }
        }
    }

    private void sendUpdates(String deviceMacAddress, List<AttributeUpdate> entityUpdates) {
        // Looked up again because the device may have unsubscribed since the caller read the key
        // set; in that case nothing is sent.
        Subscription subscription = subscriptions.get(deviceMacAddress);
        if (subscription != null) {
            // The transport gets the subscription's full capability byte along with the batch.
            subscription.transport.sendEntityUpdates(deviceMacAddress, entityUpdates, subscription.capabilities);
            logger.debug("sent " + entityUpdates.size() + " update(s) to device " + deviceMacAddress);
        }
    }

    private List<AttributeUpdate> buildUpdates(int updateType, String deviceMacAddress) {
        switch (updateType) {
            case UPDATE_METADATA:
                return hasCapability(deviceMacAddress, CAPABILITY_METADATA) ? MediaSessionMapper.toTrackFields(metadata) : Collections.<AttributeUpdate>emptyList();
            case UPDATE_PLAYBACK_STATE:
                return hasCapability(deviceMacAddress, CAPABILITY_PLAYBACK_STATE) ? MediaSessionMapper.toPlaybackFields(playbackState) : Collections.<AttributeUpdate>emptyList();
            case UPDATE_VOLUME:
                if (!hasCapability(deviceMacAddress, CAPABILITY_VOLUME)) {
                    return Collections.emptyList();
                }

                // Volume goes out as a fraction of max formatted by Float.toString: current 7 of
                // max 15 gives "0.46666667", and max 0 gives "0.0".
                float value = maxVolume != 0
                        ? ((float) currentVolume / (float) maxVolume)
                        : 0f;
                return Collections.singletonList(new AttributeUpdate(
                        0, 2, 0, Float.toString(value)));
            case UPDATE_APP_NAME:
                // The app name is sent as is, so after clear it carries null.
                return hasCapability(deviceMacAddress, CAPABILITY_APP_NAME) ? Collections.singletonList(new AttributeUpdate(0, 0, 0, appName)) : Collections.<AttributeUpdate>emptyList();
            // Unknown selectors yield an empty list, which callers treat as nothing to send.
            default:
                return Collections.emptyList();
        }
    }

    private boolean hasCapability(String deviceMacAddress, int capability) {
        Subscription subscription = subscriptions.get(deviceMacAddress);
        // Bitwise test against the stored byte; an address with no subscription counts as having
        // no capabilities.
        return subscription != null && (subscription.capabilities & capability) != 0;
    }

    public interface UpdateListener {

        /**
         * Called after each new subscription, synchronously on the subscribing thread.
         */
        void onUpdate();

    }

    public interface CommandListener {

        void onCommand(MediaCommand command);

    }

    /**
     * Receives the entity updates meant for one subscribed device.
     */
    public interface DeviceTransport {

        /**
         * Called once per device per push, and the batch passed in is never empty.
         */
        void sendEntityUpdates(String deviceMacAddress, List<AttributeUpdate> entityUpdates, byte capabilities);

    }

    private static class Subscription {

        /**
         * Fixed at subscribe time; changing capabilities means subscribing the same address again.
         */
        final byte capabilities;
        final DeviceTransport transport;

        Subscription(byte capabilities, DeviceTransport transport) {
            this.capabilities = capabilities;
            this.transport = transport;
        }

    }

}
