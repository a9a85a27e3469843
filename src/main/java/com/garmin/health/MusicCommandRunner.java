/*
 * Sends media play-control commands to Android in one of two ways. runAsMediaBroadcast sends a
 * key-down and a key-up MEDIA_BUTTON broadcast to the default music player component.
 * runAsMediaKeyEvent dispatches the same pair through the AudioManager. Both paths use the
 * command's keyCode, skip sending when it is KEYCODE_UNKNOWN or when no target is found, and log
 * the outcome. A fixed table maps playback state numbers to names for callers.
 */
package com.garmin.health;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.KeyEvent;

import org.slf4j.Logger;

public final class MusicCommandRunner {

    private static final Logger LOGGER = LogManager.getLogger("MC#MusicCommandRunner");

    /**
     * Names for state codes 0 to 11, for example 3 maps to "PLAYING"; append is used because the
     * keys are added in ascending order.
     */
    private static final SparseArray<String> STATE_NAMES;

    static {
        SparseArray<String> names = new SparseArray<>(12);
        names.append(0, "NONE");
        names.append(1, "STOPPED");
        names.append(2, "PAUSED");
        names.append(3, "PLAYING");
        names.append(4, "FAST_FORWARDING");
        names.append(5, "REWINDING");
        names.append(6, "BUFFERING");
        names.append(7, "ERROR");
        names.append(8, "CONNECTING");
        names.append(9, "SKIPPING_TO_PREVIOUS");
        names.append(10, "SKIPPING_TO_NEXT");
        names.append(11, "SKIPPING_TO_QUEUE_ITEM");
        STATE_NAMES = names;
    }

    /**
     * Returns null when the application context gives no AudioManager.
     */
    public static final AudioManager getAudioManager(Context context) {
        return findAudioManager(context);
    }

    public static final SparseArray getStateNames() {
        return STATE_NAMES;
    }

    private static final void broadcastMediaButton(Context context, MediaCommand command) {
        // The target is the default music player component; when none is found, only a warning is
        // logged.
        ComponentName musicPlayer = MusicPlayerUtilKt.getDefaultMusicPlayer(context);

        if(musicPlayer != null) {
            if(command.keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                LOGGER.warn(command + " (media broadcast) -> cannot determine key event");
                return;
            }

            LOGGER.warn(command + " (media broadcast)");
            // The down and up events share one uptime, so the player sees a single press.
            final long eventUptime = SystemClock.uptimeMillis();

            Intent downEvent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventUptime, eventUptime, KeyEvent.ACTION_DOWN, command.keyCode, 0))
                    .setComponent(musicPlayer);
            // Ordered broadcast with no permission, result receiver or handler, and initial code
            // -1; the up event follows with the same settings.
            context.getApplicationContext().sendOrderedBroadcast(downEvent, null, null, null, -1, null, null);

            Intent upEvent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(eventUptime, eventUptime, KeyEvent.ACTION_UP, command.keyCode, 0))
                    .setComponent(musicPlayer);
            context.getApplicationContext().sendOrderedBroadcast(upEvent, null, null, null, -1, null, null);
        }
        else {
            LOGGER.warn(command + " (media broadcast) -> cannot determine default music player");
        }
    }

    private static final void dispatchMediaKeyEvent(Context context, MediaCommand command) {
        AudioManager audioManager = findAudioManager(context);
        // Each branch logs and returns without sending when there is no audio manager or no key
        // code.
        if(audioManager != null) {
            if(command.keyCode != KeyEvent.KEYCODE_UNKNOWN) {
                LOGGER.debug(command + " (media key event)");
                audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, command.keyCode));
                audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, command.keyCode));
            }
            else {
                LOGGER.error(command + " (media key event) -> cannot determine key event");
            }
        }
        else {
            LOGGER.warn(command + " -> no audio manager");
        }
    }

    public static final Logger getLogger() {
        return LOGGER;
    }

    /**
     * Entry point that routes a command through the AudioManager path.
     */
    public static final void runAsMediaKeyEvent(Context context, MediaCommand command) {
        dispatchMediaKeyEvent(context, command);
    }

    /**
     * Entry point that routes a command through the broadcast path.
     */
    public static final void runAsMediaBroadcast(Context context, MediaCommand command) {
        broadcastMediaButton(context, command);
    }

    private static final AudioManager findAudioManager(Context context) {
        Object service = context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // instanceof is false for null, so a missing service also yields null.
        if(service instanceof AudioManager) {
            return (AudioManager)service;
        }

        return null;
    }
}
