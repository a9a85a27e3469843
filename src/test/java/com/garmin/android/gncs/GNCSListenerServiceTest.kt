package com.garmin.android.gncs

import android.Manifest
import android.app.Notification
import android.content.ComponentName
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.provider.Settings
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import com.garmin.android.gncs.persistence.GNCSApplicationsDatabase
import com.garmin.android.gncs.persistence.GNCSNotificationDatabase
import com.garmin.health.AncsMessage
import com.garmin.health.AncsMessageManager
import com.garmin.health.AttributeUpdate
import com.garmin.health.ByteDataHandler
import com.garmin.health.DependencyInjector
import com.garmin.health.GncsSettings
import com.garmin.health.MusicManager
import com.garmin.health.NotificationSource
import com.garmin.health.PerformAndroidActionParser
import com.garmin.health.PerformNotificationActionCommand
import com.garmin.health.Stoppable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Phone notifications, calls and media going through the listener service to a subscribed
 * device, and the device's answers coming back to the phone. The device is the transport handed
 * to AncsMessageManager.subscribe and MusicManager.subscribeDevice, as the SDK's GNCS handlers do.
 */
@RunWith(RobolectricTestRunner::class)
class GNCSListenerServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private val device = "AA:BB:CC:DD:EE:FF"
    private val sources = LinkedBlockingQueue<NotificationSource>()
    private lateinit var controller: ServiceController<GNCSListenerService>
    private var notificationId = 0

    private val transport = object : ByteDataHandler {
        override fun onPayload(payload: ByteArray, macAddress: String) {
            sources.add(NotificationSource(payload))
        }

        override fun onResponse(response: ByteArray, macAddress: String) {
        }
    }

    @Before
    fun startService() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Settings.Secure.putString(
            context.contentResolver, "enabled_notification_listeners",
            ComponentName(context, GNCSListenerService::class.java).flattenToString()
        )
        // As GncsInitializer configures it when the SDK starts with the notification service.
        GNCSListenerService.initialize(
            GNCSListenerServiceConfig.GNCSListenerServiceConfigBuilder()
                .setAppContext(context)
                .setAppCallback(object : Stoppable {
                    override fun stop() {}
                    override fun isRunning() = true
                })
                .setSmartNotificationsSupported(true)
                .setMusicControlsSupported(true)
        )
        controller = Robolectric.buildService(GNCSListenerService::class.java).create()
        controller.get().onListenerConnected()
        DependencyInjector.getLazy(AncsMessageManager::class.java).subscribe(device, transport)
    }

    @After
    fun stopService() {
        DependencyInjector.getLazy(AncsMessageManager::class.java).unsubscribe(device)
        controller.get().onListenerDisconnected()
        controller.destroy()
        // The database stays open across tests, so each test starts from an empty table.
        GNCSNotificationDatabase.getInstance().clearAllTables()
        GNCSApplicationsDatabase.getInstance().clearAllTables()
        DependencyInjector.reset()
    }

    private fun nextSource(): NotificationSource {
        val source = sources.poll(10, TimeUnit.SECONDS)
        assertNotNull("no notification source reached the device", source)
        return source!!
    }

    private fun postNotification(title: String, text: String, category: String? = null): String {
        val notification = Notification.Builder(context, "chat")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(text)
            .setCategory(category)
            .build()
        val service = controller.get()
        val key = shadowOf(service).addActiveNotification(context.packageName, ++notificationId, notification)
        service.onNotificationPosted(service.activeNotifications.single { it.key == key })
        return key
    }

    @Test
    fun postedNotificationReachesTheDeviceAsAnAddedSource() {
        postNotification("Ann", "Lunch at noon?")

        val source = nextSource()
        assertEquals(AncsMessage.EventId.NOTIFICATION_ADDED, source.eventId)
        assertEquals(AncsMessage.CategoryId.OTHER, source.categoryId)
        assertTrue(source.eventFlags.contains(AncsMessage.NotificationFlag.IMPORTANT))
    }

    @Test
    fun negativeActionFromTheDeviceDismissesTheNotificationOnThePhone() {
        val key = postNotification("Ann", "Lunch at noon?")
        val added = nextSource()

        val command = PerformNotificationActionCommand(added.notificationUid, AncsMessage.ActionType.NEGATIVE)
        DependencyInjector.getLazy(AncsMessageManager::class.java).handleMessage(command.toBytes(), device)

        val deadline = System.currentTimeMillis() + 10_000
        while (controller.get().activeNotifications.any { it.key == key } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(controller.get().activeNotifications.none { it.key == key })
    }

    @Test
    fun replyFromTheDeviceIsSentAsSmsToTheMessageSender() {
        shadowOf(context).grantPermissions(Manifest.permission.SEND_SMS)
        postNotification("+15551234567", "Running late?", Notification.CATEGORY_MESSAGE)
        val added = nextSource()
        assertEquals(AncsMessage.CategoryId.SMS, added.categoryId)

        // 94 is the reply action the data mapper adds to a text message from a phone number.
        val reply = PerformAndroidActionParser(added.notificationUid, 94, "On my way")
        DependencyInjector.getLazy(AncsMessageManager::class.java).handleMessage(reply.toBytes(), device)

        val sms = shadowOf(SmsManager.getDefault())
        val deadline = System.currentTimeMillis() + 10_000
        while (sms.lastSentTextMessageParams == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals("+15551234567", sms.lastSentTextMessageParams.destinationAddress)
        assertEquals("On my way", sms.lastSentTextMessageParams.text)
    }

    @Test
    fun appBlockedFromTheDeviceSendsNoMoreNotifications() {
        postNotification("Ann", "Lunch at noon?")
        val added = nextSource()

        // 99 is the block-app action the data mapper adds to every notification.
        val block = PerformAndroidActionParser(added.notificationUid, 99, null)
        DependencyInjector.getLazy(AncsMessageManager::class.java).handleMessage(block.toBytes(), device)
        val removed = nextSource()
        assertEquals(AncsMessage.EventId.NOTIFICATION_REMOVED, removed.eventId)
        assertEquals(added.notificationUid, removed.notificationUid)

        val deadline = System.currentTimeMillis() + 10_000
        while (GncsSettings.getInstance().isPackageEnabled(context.packageName) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        postNotification("Ann", "Are you there?")
        // Removals of earlier notifications are repeated to the device, but nothing new is added.
        var source = sources.poll(2, TimeUnit.SECONDS)
        while (source != null) {
            assertEquals(AncsMessage.EventId.NOTIFICATION_REMOVED, source.eventId)
            source = sources.poll(500, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun trackPlayingOnThePhoneReachesTheDeviceMusicControls() {
        val updates = LinkedBlockingQueue<AttributeUpdate>()
        MusicManager.getInstance().subscribeDevice(device, 0x7f, object : MusicManager.DeviceTransport {
            override fun sendEntityUpdates(deviceMacAddress: String, entityUpdates: List<AttributeUpdate>, capabilities: Byte) {
                updates.addAll(entityUpdates)
            }
        })
        val player = MediaController(context, MediaSession(context, "player").sessionToken)
        shadowOf(player).setPackageName("com.example.player")
        shadowOf(player).setMetadata(
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Blue Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band")
                .build()
        )
        shadowOf(player).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        shadowOf(context.getSystemService(MediaSessionManager::class.java)).addController(player)

        val titles = ArrayList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while ("Blue Song" !in titles && System.currentTimeMillis() < deadline) {
            updates.poll(100, TimeUnit.MILLISECONDS)?.value?.let { titles.add(String(it)) }
        }
        MusicManager.getInstance().unsubscribeDevice(device)
        assertTrue(titles.containsAll(listOf("Blue Song", "Band")))
    }

    @Test
    fun incomingCallReachesTheDeviceUntilItIsMissed() {
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        // The call listener registers on the module's thread once the service has started.
        val deadline = System.currentTimeMillis() + 10_000
        while (telephony.listener == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, "+15551234567")
        // The call notification is posted one second after the phone starts ringing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val source = nextSource()
        assertEquals(AncsMessage.EventId.NOTIFICATION_ADDED, source.eventId)
        assertEquals(AncsMessage.CategoryId.INCOMING_CALL, source.categoryId)
        assertTrue(source.featureFlags.contains(AncsMessage.NotificationFeature.PHONE_NUMBER_AVAILABLE))

        // Ringing that stops without an answer is a missed call: the call alert is withdrawn.
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE, null)
        val removed = nextSource()
        assertEquals(AncsMessage.EventId.NOTIFICATION_REMOVED, removed.eventId)
        assertEquals(source.notificationUid, removed.notificationUid)
    }
}
