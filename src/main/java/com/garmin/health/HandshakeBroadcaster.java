/*
 * Tracks device handshakes by MAC address and relays their outcome to listeners through static
 * state shared by every caller. startHandshakeTimer schedules one watch task per address on a
 * single lazily created Timer. notifyHandshakeCompleted and notifyHandshakeFailure cancel that
 * task before reporting; if the task fires first, after HANDSHAKE_TIMEOUT_MS, it removes itself
 * and reports a timeout. Each outcome goes to the address's listener, else the fallback, else a
 * logged warning.
 */
package com.garmin.health;

import android.text.TextUtils;
import android.util.Log;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Broadcaster for handshake events. Notifies registered listeners of a device handshake's
 * success, failure or timeout. A handshake timeout watcher is also provided.
 */
public class HandshakeBroadcaster {

    private static final String TAG = "HandshakeBroadcaster";

    private static final Logger LOG = LoggerFactory.getLogger(TAG);

    /**
     * Handshake timeout duration. 30 seconds.
     */
    public static final int HANDSHAKE_TIMEOUT_MS = 30 * 1000;
    /**
     * Per-address listeners; the concurrent map lets registration and notification run on
     * different threads, and it rejects null keys and values.
     */
    private static final ConcurrentHashMap<String, HandshakeListener> listeners = new ConcurrentHashMap<>();
    /**
     * Used when no per-address listener is registered; if it is also null, notifications only log
     * a warning.
     */
    private static final AtomicReference<HandshakeListener> fallbackListener = new AtomicReference<>();

    /**
     * Shared watcher Timer, null until ensureTimer runs and again after stopAllHandshakeTimers.
     */
    private static final AtomicReference<Timer> timer = new AtomicReference<>(null);
    /**
     * At most one pending watch task per MAC address, kept so it can be cancelled when the
     * handshake ends or restarts.
     */
    private static final ConcurrentHashMap<String, TimerTask> pendingTasks = new ConcurrentHashMap<>();

    /**
     * Returns true only when this call created the timer. Under a race, a Timer object may be
     * built and then cancelled without being used.
     */
    public static boolean ensureTimer() {
        if (timer.get() != null) {
            return false;
        }
        Timer newTimer = new Timer("GDI_HandshakeWatcher");
        if (timer.compareAndSet(null, newTimer)) {
            return true;
        }
        // Cancelling the unused Timer ends the background thread its constructor started.
        newTimer.cancel();
        return false;
    }

    public static void startHandshakeTimer(final String remoteDeviceMacAddress) {
        // ensureTimer returns true only when no Timer existed yet, so the warning marks a Timer
        // created on demand here.
        if (ensureTimer()) {
            LOG.warn("Handshake timer was not initialized. Has fallback:" + (null != fallbackListener.get()));
        }

        // Cancels any earlier task for this address, so a restart leaves only the new 30-second
        // watch pending.
        stopHandshakeTimer(remoteDeviceMacAddress);

        Log.d(TAG, "Scheduling HandshakeWatchingTask for " + remoteDeviceMacAddress);
        final TimerTask handshakeWatchTask = new TimerTask() {
            @Override
            public void run() {
                Log.w(TAG, "Handshake time's up! for " + remoteDeviceMacAddress);
                // TextUtils.isEmpty is true for null and empty strings; with no address there is
                // nobody to notify, so the task only cancels itself.
                if (!TextUtils.isEmpty(remoteDeviceMacAddress)) {
                    // Removing its own entry first means a later completion or failure finds no
                    // task to cancel.
                    stopHandshakeTimer(remoteDeviceMacAddress);
                    notifyHandshakeTimeout(remoteDeviceMacAddress);
                } else {
                    Log.e(TAG, "Empty remote device MAC address!!! WHY?!?");
                    this.cancel();
                }
            }
        };

        // Registered before scheduling so an immediate stop call can still find and cancel it; a
        // null address throws here because ConcurrentHashMap rejects null keys.
        pendingTasks.put(remoteDeviceMacAddress, handshakeWatchTask);

        final Timer timer1 = timer.get();
        if (timer1 != null) {
            try {
                timer1.schedule(handshakeWatchTask, HANDSHAKE_TIMEOUT_MS);
            } catch (IllegalStateException e) {
                pendingTasks.remove(remoteDeviceMacAddress, handshakeWatchTask);
                Log.d(TAG, "HandshakeWatchingTask for " + remoteDeviceMacAddress + " not scheduled: " + e.getMessage());
            }
        }
    }

    public static void stopHandshakeTimer(String remoteDeviceMacAddress) {
        if (!TextUtils.isEmpty(remoteDeviceMacAddress)) {
            TimerTask task = pendingTasks.remove(remoteDeviceMacAddress);
            if (task != null) {
                task.cancel();
                Log.d(TAG, "stopHandshakeTimer: HandshakeWatchingTask for " + remoteDeviceMacAddress + " cancelled");
            }
        }
    }

    public static void unregisterListener(String deviceAddress) {
        listeners.remove(deviceAddress);
    }

    public static void registerListener(String deviceAddress, HandshakeListener listener) {
        listeners.put(deviceAddress, listener);
    }

    public static void setFallbackListener(HandshakeListener listener) {
        fallbackListener.set(listener);
    }

    static public void notifyHandshakeCompleted(DeviceProfile profile) {
        if (profile == null) {
            throw new IllegalArgumentException("Device profile required");
        }

        // Cancelled before notifying, so the timeout cannot also fire for a handshake that already
        // succeeded.
        stopHandshakeTimer(profile.getMacAddress());

        HandshakeListener listener = listeners.get(profile.getMacAddress());
        if (null == listener) {
            listener = fallbackListener.get();
        }
        if (null != listener) {
            listener.onHandshakeCompleted(profile);
        } else {
            LOG.warn("No listener available for notifyHandshakeCompleted " + profile.getDeviceName() );
        }
    }

    static public void notifyHandshakeFailure(String deviceAddress,
                                              String reason) {
        if (TextUtils.isEmpty(deviceAddress)) {
            throw new IllegalArgumentException("MAC address is required");
        }

        // Same order as completion: the pending timeout is cancelled before the failure is
        // reported.
        stopHandshakeTimer(deviceAddress);

        HandshakeListener listener = listeners.get(deviceAddress);
        if (null == listener) {
            listener = fallbackListener.get();
        }
        if (null != listener) {
            listener.onHandshakeFailure(deviceAddress, reason);
        } else {
            LOG.warn("No listener available for notifyHandshakeFailure " + deviceAddress );
        }
    }

    static private void notifyHandshakeTimeout(String deviceAddress) {
        if (TextUtils.isEmpty(deviceAddress)) {
            throw new IllegalArgumentException("MAC address is required");
        }

        // No cancel here, since the firing task has already removed itself before calling in.
        HandshakeListener listener = listeners.get(deviceAddress);
        if (null == listener) {
            listener = fallbackListener.get();
        }
        if (null != listener) {
            listener.onHandshakeTimeout(deviceAddress);
        } else {
            LOG.warn("No listener available for handshakeTimeout " + deviceAddress );
        }
    }

    static void stopAllHandshakeTimers() {
        // getAndSet(null) detaches the Timer atomically, so a later startHandshakeTimer builds a
        // fresh one instead of scheduling on a cancelled Timer.
        Timer timer1 = timer.getAndSet(null);
        if (timer1 != null) {
            timer1.cancel();
            timer1.purge();
        }
        pendingTasks.clear();
        Log.d(TAG, "stopHandshakeTimers: HandshakeWatcher cancelled");
    }

    public interface HandshakeListener {
        /**
         * notify listener that this device has successfully handshaken
         */
        void onHandshakeCompleted(DeviceProfile deviceProfile);

        /**
         * notify listener that this device has failed to handshake.
         *
         * @param macAddress companion device MAC address.
         * @param reason     diagnostic information regarding the failure.
         */
        void onHandshakeFailure(String macAddress, String reason);

        /**
         * notify listener that the handshake timed out.
         *
         * @param macAddress companion device MAC address.
         */
        void onHandshakeTimeout(String macAddress);
    }
}
