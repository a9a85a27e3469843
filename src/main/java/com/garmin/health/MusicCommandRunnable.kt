/*
 * Carries out one media command against the active media session, or without one when the
 * controller is null. run logs the controller's current playback state, then sends VOLUME_UP and
 * VOLUME_DOWN to adjustVolume and every other command to dispatchCommand. adjustVolume moves the
 * volume one step through the controller's playback info if there is one, otherwise through the
 * AudioManager music stream. dispatchCommand picks transport controls, injected key events or a
 * broadcast from the package's flags in MusicConfig. Each instance holds one command, so every run
 * repeats the same action.
 */
package com.garmin.health

import android.annotation.TargetApi
import android.content.Context
import android.media.AudioManager
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Build.VERSION_CODES

/**
 * Runnable responsible for requesting execution of a given media key
 *
 * It can send media events 3 different ways
 * - via MediaCommand event injection for enabled music players
 * - via MediaController for other players
 * - via MediaBroadcasts for legacy music players
 *
 */
internal class MusicCommandRunnable(
    private val appContext: Context,
    private val command: MediaCommand,
    private val controller: MediaController?
) : Runnable {

    /**
     * The logging here only reports state; which action runs is decided by the when below.
     */
    override fun run() {
        if (null != controller) {
            val playbackState = controller.playbackState
            if (null != playbackState) {
                // A playback state with no entry in the name table is logged as "unknown".
                MusicCommandRunner.getLogger().debug(
                    "app '" + controller.packageName +
                            "', current playback state '" +
                            playbackState.state + "=" +
                            MusicCommandRunner.getStateNames().get(playbackState.state, "unknown") +
                            "', running '" + command + "'..."
                )
            } else {
                MusicCommandRunner.getLogger().debug("app '" + controller.packageName + "', no current playback state" + ", running '" + command + "'...")
            }
        } else {
            MusicCommandRunner.getLogger().warn("no active controller" + ", running '" + command + "'...")
        }
        // Volume commands are handled here, so dispatchCommand's IllegalStateException branches
        // are not reached from run.
        when (command) {
            MediaCommand.VOLUME_UP -> adjustVolume(true)
            MediaCommand.VOLUME_DOWN -> adjustVolume(false)
            else -> dispatchCommand(command)
        }
    }

    /**
     * Moves the volume by exactly one step and never beyond the range 0..max. For example, current
     * 7 with max 10 and increase gives 8; current 10 with increase only logs a warning and changes
     * nothing.
     */
    private fun adjustVolume(increase: Boolean) {
        if (null != controller) {
            // Try controller volume adjustments first
            val playbackInfo = controller.playbackInfo
            // With no playback info the controller path is skipped and the AudioManager path below
            // is used.
            if (null != playbackInfo) {
                val current = playbackInfo.currentVolume
                val max = playbackInfo.maxVolume
                val newVolume: Int
                if (increase) {
                    if (current < max) {
                        newVolume = current + 1
                    } else {
                        MusicCommandRunner.getLogger().warn(command.toString() + " (MediaController) -> already maxed out at '" + max + "'")
                        return
                    }
                } else {
                    if (current > 0) {
                        newVolume = current - 1
                    } else {
                        MusicCommandRunner.getLogger().warn(command.toString() + " (MediaController) -> already at lowest level '" + current + "'")
                        return
                    }
                }
                // Flags 0 asks for no extra behaviour, such as showing the system volume UI.
                controller.setVolumeTo(newVolume, 0)
                MusicCommandRunner.getLogger().debug(command.toString() + " (MediaController) -> from '" + current + "' to '" + newVolume + "' (max '" + max + "')")
                // Returning here keeps the AudioManager path from applying a second step.
                return
            }
        }

        // Nope try AudioManager volume adjustments
        val audioManager = MusicCommandRunner.getAudioManager(appContext)
        // When no AudioManager is available either, the method ends with the warning below.
        if (null != audioManager) {
            val audioStream = AudioManager.STREAM_MUSIC         // always use music stream
            val current = audioManager.getStreamVolume(audioStream)
            val max = audioManager.getStreamMaxVolume(audioStream)
            val newVolume: Int
            if (increase) {
                if (current < max) {
                    newVolume = current + 1
                } else {
                    MusicCommandRunner.getLogger().warn(command.toString() + " (AudioManager) -> already maxed out at '" + max + "'")
                    return
                }
            } else {
                if (current > 0) {
                    newVolume = current - 1
                } else {
                    MusicCommandRunner.getLogger().warn(command.toString() + " (AudioManager) -> already at lowest level '" + current + "'")
                    return
                }
            }
            audioManager.setStreamVolume(audioStream, newVolume, 0)
            MusicCommandRunner.getLogger().debug(command.toString() + " (AudioManager) -> from '" + current + "' to '" + newVolume + "' (max '" + max + "')")
            // Returning here skips the final "nothing available" warning.
            return
        }

        // Neither a controller volume nor an audio manager is available
        MusicCommandRunner.getLogger().warn(command.toString() + " -> no active media controller nor audio manager")
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    private fun dispatchCommand(mediaKey: MediaCommand) {
        // With no controller there is no package to check in MusicConfig, so a broadcast is the
        // only route.
        if (null == controller) {

            // Just send the command as a broadcast
            MusicCommandRunner.runAsMediaBroadcast(appContext, mediaKey)
        } else {
            val isEnabled = MusicConfig.getInstance().isPackageEnabled(controller.packageName)
            val isLegacy = MusicConfig.getInstance().isLegacyPackage(controller.packageName)
            // Decision: an enabled package gets key events, even if it is also legacy; a
            // legacy-only package gets a broadcast; a package that is neither gets the
            // controller's transport controls.
            if (!isEnabled && !isLegacy) {

                // App has disabled key function... just use the media controller transport controls
                MusicCommandRunner.getLogger().debug("$mediaKey (transport controls)")
                // Commands not listed here fall into the empty else branch and are silently
                // ignored on this path.
                when (mediaKey) {
                    MediaCommand.VOLUME_UP ->                 // Unlikely
                        throw IllegalStateException("Should call adjustVolume()")

                    MediaCommand.VOLUME_DOWN ->                 // Unlikely
                        throw IllegalStateException("Should call adjustVolume()")

                    MediaCommand.PLAY -> controller.transportControls.play()
                    MediaCommand.PAUSE -> controller.transportControls.pause()
                    MediaCommand.SKIP_FORWARD -> controller.transportControls.fastForward()
                    MediaCommand.SKIP_BACKWARDS -> controller.transportControls.rewind()
                    MediaCommand.SKIP_TO_NEXT_ITEM -> controller.transportControls.skipToNext()
                    MediaCommand.SKIP_TO_PREVIOUS_ITEM -> controller.transportControls.skipToPrevious()
                    MediaCommand.TOGGLE_PLAY_PAUSE ->                 // No transport control for this so simulate manually by switching based on state
                        controller.playbackState?.let {
                            if (PlaybackState.STATE_PLAYING == it.state) {
                                controller.transportControls.pause()
                            } else {
                                controller.transportControls.play()
                            }
                        }
                    else -> {
                    }
                }
            } else {
                if (isEnabled) {

                    // App has enable key function... just send the key events
                    MusicCommandRunner.runAsMediaKeyEvent(appContext, mediaKey)
                } else {

                    // Has not been onboarded... use a broadcast instead
                    MusicCommandRunner.runAsMediaBroadcast(appContext, mediaKey)
                }
            }
        }
    }
}
