/*
 * Picks a media player component and starts playback on it. getDefaultMusicPlayer checks sources
 * in a fixed order: the user's stored choice, the last stored player, the system's default
 * ACTION_MEDIA_BUTTON handler, then installed media-button receivers ranked by package.
 * launchMusicPlayer either opens that player's launch activity directly or, for packages in
 * knownMusicPackages, sends a play/pause key press first. After five seconds it opens the activity
 * only if activeMediaController is still empty. The activity path posts the playMusic callback to
 * the given Handler five seconds after the launch attempt.
 */
package com.garmin.health

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.session.MediaController
import android.os.Handler
import android.view.KeyEvent
import java.util.concurrent.atomic.AtomicReference

private val LOG = LogManager.getLogger("MC#MusicPlayerUtil")
private const val googleMusicPackage = "com.google.android.music"
private const val youtubeMusicPackage = "com.google.android.apps.youtube.music"
private const val oppoMusicPackage = "com.oppo.music"
/**
 * Only these packages get the key-event path in launchMusicPlayer; youtubeMusicPackage is not
 * listed, so it is always started through its launch activity.
 */
private val knownMusicPackages = listOf(googleMusicPackage, oppoMusicPackage)

/**
 * Returns the first source that yields a component, so a stored preference always wins over
 * anything resolved from the PackageManager.
 */
fun Context.getDefaultMusicPlayer(): ComponentName? {
    val preferred = MusicPlayerPrefs.getDefaultMusicPlayerComponent(this)
    if (preferred != null) {
        LOG.debug("getDefaultMusicPlayer -> source [user preferred]: ${preferred.toShortString()}")
        return preferred
    }

    val last = MusicPlayerPrefs.getLastMusicPlayerComponent(this)
    if (last != null) {
        LOG.debug("getDefaultMusicPlayer -> source [last known]: ${last.toShortString()}")
        return last
    }

    val systemIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
    val systemDefault = applicationContext.packageManager
        .resolveActivity(systemIntent, PackageManager.MATCH_DEFAULT_ONLY)
    if (systemDefault != null) {
        val activityInfo = systemDefault.activityInfo
        val activity =
            ComponentName(activityInfo.packageName, activityInfo.name)
        LOG.debug("getDefaultMusicPlayer -> source [system default]: ${activity.toShortString()}")
        return activity
    }

    val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
    val specificReceivers = applicationContext.packageManager
        .queryBroadcastReceivers(mediaButtonIntent, PackageManager.GET_RESOLVED_FILTER)
    // Receivers are ranked with youtubeMusicPackage first and googleMusicPackage second, then the
    // first receiver whose package MusicConfig does not flag for special handling; if none
    // qualifies, the function returns null.
    val receiver = specificReceivers.firstOrNull { it.activityInfo.packageName == youtubeMusicPackage }
        ?: specificReceivers.firstOrNull { it.activityInfo.packageName == googleMusicPackage }
        ?: specificReceivers.firstOrNull { !MusicConfig.getInstance().isSpecialHandlingPackage(it.activityInfo.packageName) }
    receiver?.activityInfo?.let {
        val activity = ComponentName(it.packageName, it.name)
        LOG.debug("getDefaultMusicPlayer -> source [${it.packageName}]: ${activity.toShortString()}")
        return activity
    }
    LOG.warn("getDefaultMusicPlayer -> null")
    return null
}

fun Context.launchMusicPlayer(activeMediaController: AtomicReference<MediaController>, handler: Handler, playMusic: () -> Unit) {
    val defaultPlayer = getDefaultMusicPlayer()
    if (defaultPlayer == null) {
        LOG.error("launchMusicPlayer -> no known music player exists")
        return
    }
    val packageName = defaultPlayer.packageName
    if (packageName !in knownMusicPackages) {
        LOG.debug("launchMusicPlayer -> directly start activity of '$packageName'")
        startMusicPlayerActivity(defaultPlayer, handler, playMusic)
        return
    }

    LOG.debug("launchMusicPlayer -> send key events to '$packageName'")
    // A full button press needs ACTION_DOWN followed by ACTION_UP, and setPackage keeps both
    // broadcasts to the chosen player only.
    val intentDown = Intent(Intent.ACTION_MEDIA_BUTTON)
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        .setPackage(packageName)
    sendBroadcast(intentDown)
    val intentUp = Intent(Intent.ACTION_MEDIA_BUTTON)
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        .setPackage(packageName)
    sendBroadcast(intentUp)

    // If no media session became active after the key events, fall back to launching the player
    handler.postDelayed({
        if (activeMediaController.get() == null) {
            LOG.debug("launchMusicPlayer -> the media session is still not active so start media player activity ")
            // The player is resolved again instead of reusing defaultPlayer, so a preference
            // stored during the five-second wait takes effect.
            getDefaultMusicPlayer()?.let { startMusicPlayerActivity(it, handler, playMusic) }
        } else {
            LOG.debug("launchMusicPlayer -> media session is active so cancel start media player activity task")
        }
    }, 5_000)
}

private fun Context.startMusicPlayerActivity(
    defaultPlayer: ComponentName,
    handler: Handler,
    playMusic: () -> Unit
) {
    // Only the package of defaultPlayer is used, and its main launcher activity is started rather
    // than the named class.
    val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(defaultPlayer.packageName)
    if (launchIntent == null) {
        LOG.warn("startMusicPlayerActivity -> unable to create launch intent for '${defaultPlayer.packageName}'")
        return
    }
    try {
        startActivity(launchIntent)
        LOG.debug("startMusicPlayerActivity -> started activity for '${defaultPlayer.packageName}', waiting 5 seconds to issue play command")
    } catch (e: Exception) {
        LOG.warn("startMusicPlayerActivity -> failed to start activity for '${defaultPlayer.packageName}'", e)
    }
    // Posted even when startActivity threw, so playMusic runs five seconds later either way, which
    // gives the player time to come up.
    handler.postDelayed({ playMusic() }, 5_000)
}
