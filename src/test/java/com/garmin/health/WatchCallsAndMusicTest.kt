/*
 * Pairs the StandInWatch into the app's database and drives a ringing call and a playing media
 * session through the SDK's notification service. The call notification and the track's text reach
 * the watch, and the watch's positive action answers the call. Its next key reaches the player's
 * transport controls, where the PlayerControls shadow records it. Steps wait with Screen.waitFor
 * because each hand-off runs asynchronously, and their order is needed: pairing and access before
 * subscribing, and the call listener before the call.
 */
package com.garmin.health

import android.Manifest
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import com.garmin.android.gncs.GNCSListenerServiceTest
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Pairing
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import stubs.watch.StandInWatch
import stubs.watch.WatchNotifications

/**
 * Incoming calls and music on the paired stand-in watch, behind the licence check: the SDK's
 * GNCSListenerService hands the ringing call and the playing track to the watch's GNCS and music
 * handlers (GncsDataHandler, MusicControlHandler), and the watch's answer and keys act on the
 * phone. Its own JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class, GNCSListenerServiceTest.CallService::class, WatchCallsAndMusicTest.PlayerControls::class])
class WatchCallsAndMusicTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * The phone rings: the call reaches the watch, whose positive action answers it on the phone.
     * The watch asks for music controls: the phone's playing track reaches it, and its next key
     * skips on the phone's player.
     */
    @Test
    fun theCallAndTheMusicReachTheWatchWhichAnswersAndControlsThem() {
        val watch = StandInWatch()
        val notifications = WatchNotifications(watch)
        Pairing.pair(db, watch)
        // The phone-state permission is granted before notification access is set up, so the call
        // listener can register.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Pairing.notificationAccess()
        runBlocking { notifications.subscribe() }

        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // The call state must be set only once the listener is registered, otherwise the ringing
        // is never heard; the check repeats every 100 ms.
        Screen.waitFor("the call listener is not registered", Duration.ofMillis(100)) { telephony.listener != null }
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, "+15551234567")
        // The call notification is posted one second after the phone starts ringing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Pairing.next waits for the next notification source sent to the watch and fails with the
        // message if none comes.
        val call = NotificationSource(Pairing.next(notifications.sources, "the call did not reach the watch"))
        assertEquals(AncsMessage.CategoryId.INCOMING_CALL, call.categoryId)
        // The positive action on the call's uid asks the phone to answer it.
        val answer = PerformNotificationActionCommand(call.notificationUid, AncsMessage.ActionType.POSITIVE)
        runBlocking { notifications.controlPoint(answer.toBytes()) }
        // The CallService shadow on the TelecomManager records that the call was answered.
        val calls = Shadow.extract<GNCSListenerServiceTest.CallService>(app.getSystemService(TelecomManager::class.java))
        Screen.waitFor("the call was not answered", Duration.ofMillis(100)) { calls.answered }

        // The phone's keys: play/pause, next, previous, volume up and down.
        assertEquals(listOf<Byte>(5, 0, 1, 2, 3, 4), runBlocking { notifications.musicCapabilities(0x7F) }.toList())
        // The controller is made from a new session's token; the package name, metadata and
        // playing state are set on its shadow.
        val player = MediaController(app, MediaSession(app, "player").sessionToken)
        shadowOf(player).setPackageName("com.example.player")
        shadowOf(player).setMetadata(MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, "Blue Song")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band")
            .build())
        shadowOf(player).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        // Adding the controller to the session manager makes it one of the active sessions that
        // the notification service can find.
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(player)
        val shown = StringBuilder()
        Screen.waitFor("the track did not reach the watch", Duration.ofMillis(100)) {
            // Updates arrive as byte arrays in ISO-8859-1 and are appended, since the title and
            // artist may come in different updates.
            notifications.mediaUpdates.poll()?.let { shown.append(String(it, Charsets.ISO_8859_1)) }
            "Blue Song" in shown && "Band" in shown
        }
        runBlocking { notifications.musicCommand(1) } // next
        // The shadow of this controller's transport controls is the PlayerControls instance that
        // records the skip.
        val controls = Shadow.extract<PlayerControls>(player.transportControls)
        Screen.waitFor("the phone's player did not skip", Duration.ofMillis(100)) { controls.skipped }
    }

    /** The phone's player: Robolectric's media controller sends its transport controls nowhere. */
    @Implements(MediaController.TransportControls::class)
    class PlayerControls {
        /**
         * Set by skipToNext on another thread and read by the waiting test thread, so the field is
         * volatile.
         */
        @Volatile var skipped = false

        @Implementation
        fun skipToNext() {
            skipped = true
        }
    }
}
