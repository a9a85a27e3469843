/*
 * Android MediaController.Callback that forwards volume, metadata, playback state and session
 * teardown to the MusicManager singleton, and only logs the other events. The observed controller
 * is read from an AtomicReference passed in through the Lombok-generated package-private
 * constructor, and it is used only to tag log lines with its package name. Each forwarding handler
 * calls super first and wraps its own work in a catch of Throwable. A failure in MusicManager is
 * therefore logged instead of propagating into the media framework's callback dispatch.
 */
package com.garmin.health;

import static lombok.AccessLevel.PRIVATE;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.slf4j.Logger;

@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
@FieldDefaults(makeFinal = true, level = PRIVATE)
class MediaControllerCallback extends MediaController.Callback {
    /**
     * Initialised inline, so RequiredArgsConstructor's generated constructor takes only
     * activeController.
     */
    private final Logger logger = LogManager.getLogger("MC#MediaControllerCallback");
    final AtomicReference<MediaController> activeController;

    @Override
    public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
        super.onAudioInfoChanged(info);
        try {
            logger.debug("onAudioInfoChanged -> [{}]: {}", currentPackageName(),
                    info != null ? info.toString() : "");

            // A null PlaybackInfo is logged as an empty string, and the volume update is skipped.
            if (info != null) {
                MusicManager.getInstance().updateVolume(info.getCurrentVolume(), info.getMaxVolume());
            }
        } catch (Throwable th) {
            logger.error("onAudioInfoChanged", th);
        }
    }

    @Override
    public void onExtrasChanged(Bundle extras) {
        super.onExtrasChanged(extras);
        logger.debug("onExtrasChanged -> [{}]", currentPackageName());
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        super.onMetadataChanged(metadata);
        try {
            logger.debug("onMetadataChanged -> [{}]", currentPackageName());
            // Metadata is passed through unchecked, including null.
            MusicManager.getInstance().updateMetadata(metadata);
        } catch (Throwable th) {
            logger.error("onMetadataChanged", th);
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        super.onPlaybackStateChanged(state);
        try {
            logger.debug("onPlaybackStateChanged -> [{}]: {}", currentPackageName(),
                    state != null ? state.toString() : "'null'");

            // A null state is passed through unchanged, after being logged as 'null'.
            MusicManager.getInstance().updatePlaybackState(state);
        } catch (Throwable th) {
            logger.error("onPlaybackStateChanged", th);
        }
    }

    @Override
    public void onQueueChanged(List<MediaSession.QueueItem> queue) {
        super.onQueueChanged(queue);
        logger.debug("onQueueChanged -> [{}]: queue {}", currentPackageName(),
                queue != null ? queue.size() + " items" : "'null'");
    }

    @Override
    public void onQueueTitleChanged(CharSequence title) {
        super.onQueueTitleChanged(title);
        logger.debug("onQueueTitleChanged -> [{}]: {}", currentPackageName(),
                title != null ? title : "'null'");
    }

    @Override
    public void onSessionDestroyed() {
        super.onSessionDestroyed();
        try {
            // Clears MusicManager state before logging, so the debug line appears only if clear
            // did not throw.
            MusicManager.getInstance().clear();
            logger.debug("onSessionDestroyed -> [{}]", currentPackageName());
        } catch (Throwable th) {
            logger.error("onSessionDestroyed", th);
        }
    }

    @Override
    public void onSessionEvent(String event, Bundle extras) {
        super.onSessionEvent(event, extras);
        logger.debug("onSessionEvent -> [{}]: {}", currentPackageName(), event);
    }

    /**
     * Package name of the active controller, or a placeholder when none is set.
     */
    private String currentPackageName() {
        // Reads the reference once into a local, so a concurrent set to null cannot slip in
        // between the null check and getPackageName.
        String packageName = "unknown package name";
        MediaController controller = activeController.get();
        if (controller != null) {
            packageName = controller.getPackageName();
        }
        return packageName;
    }
}
