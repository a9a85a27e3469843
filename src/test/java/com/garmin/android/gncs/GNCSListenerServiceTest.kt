package com.garmin.android.gncs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import com.garmin.android.gncs.persistence.GNCSApplicationsDatabase
import com.garmin.android.gncs.persistence.GNCSNotificationDatabase
import com.garmin.health.AncsMessage
import com.garmin.health.AncsMessageManager
import com.garmin.health.AncsNotificationAttributesResponse
import com.garmin.health.AttributeUpdate
import com.garmin.health.ByteDataHandler
import com.garmin.health.DependencyInjector
import com.garmin.health.GetNotificationAttributesRequest
import com.garmin.health.GncsInitializer
import com.garmin.health.GncsSettings
import com.garmin.health.HealthSdkDelegate
import com.garmin.health.MediaCommand
import com.garmin.health.MusicManager
import com.garmin.health.NotificationActionList
import com.garmin.health.NotificationAttribute
import com.garmin.health.NotificationSource
import com.garmin.health.PerformAndroidActionParser
import com.garmin.health.PerformNotificationActionCommand
import com.garmin.health.R
import com.garmin.health.internal.InitArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTelecomManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Phone notifications, calls and media going through the listener service to a subscribed
 * device, and the device's answers coming back to the phone. The device is the transport handed
 * to AncsMessageManager.subscribe and MusicManager.subscribeDevice, as the SDK's GNCS handlers do;
 * its requests go in where those handlers hand them on (AncsMessageManager.handleMessage,
 * MusicManager.dispatchCommand).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GNCSListenerServiceTest.CallService::class])
class GNCSListenerServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private val device = "AA:BB:CC:DD:EE:FF"
    private val sources = LinkedBlockingQueue<NotificationSource>()
    private val responses = LinkedBlockingQueue<AncsNotificationAttributesResponse>()
    private lateinit var controller: ServiceController<GNCSListenerService>
    private var notificationId = 0

    private val transport = object : ByteDataHandler {
        override fun onPayload(payload: ByteArray, macAddress: String) {
            sources.add(NotificationSource(payload))
        }

        override fun onResponse(response: ByteArray, macAddress: String) {
            responses.add(AncsNotificationAttributesResponse(response))
        }
    }

    @Before
    fun startService() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Settings.Secure.putString(
            context.contentResolver, "enabled_notification_listeners",
            ComponentName(context, GNCSListenerService::class.java).flattenToString()
        )
        // As the SDK's initialization configures it: the InitArgs take the manifest's
        // use_notification_service (InitArgsFactory) and GncsInitializer acts on them. The device
        // registry is only asked once a device connects.
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        val initArgs = InitArgs.builder()
            .setUsingNotificationService(metaData.getBoolean("com.garmin.health.use_notification_service"))
            .build()
        GncsInitializer.initialize(context, initArgs, HealthSdkDelegate(emptySet()), null)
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

    /** Asks for the notification's [attributes] as the device does, and returns what reaches it. */
    private fun askForAttributes(source: NotificationSource, vararg attributes: NotificationAttribute): AncsNotificationAttributesResponse {
        val request = GetNotificationAttributesRequest(source.notificationUid, attributes.toList())
        DependencyInjector.getLazy(AncsMessageManager::class.java).handleMessage(request.toBytes(), device)
        val response = responses.poll(10, TimeUnit.SECONDS)
        assertNotNull("no attributes reached the device", response)
        return response!!
    }

    private fun nextSource(): NotificationSource {
        val source = sources.poll(10, TimeUnit.SECONDS)
        assertNotNull("no notification source reached the device", source)
        return source!!
    }

    private fun postNotification(
        title: String, text: String, category: String? = null, ongoing: Boolean = false, pkg: String = context.packageName,
        subText: String? = null
    ): String {
        val notification = Notification.Builder(context, "chat")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(text)
            .setSubText(subText)
            .setCategory(category)
            .setOngoing(ongoing)
            .build()
        val service = controller.get()
        val key = shadowOf(service).addActiveNotification(pkg, ++notificationId, notification)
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

        // The device then asks for the notification's text.
        val response = askForAttributes(source,
            NotificationAttribute(AncsMessage.NotificationAttributeId.TITLE, 32, 0, 0, null),
            NotificationAttribute(AncsMessage.NotificationAttributeId.MESSAGE, 64, 0, 0, null))
        assertEquals(source.notificationUid, response.notificationId)
        assertEquals(listOf("Ann", "Lunch at noon?"), response.attributes.map { String(it.bytes) })
    }

    @Test
    fun subTextOfANotificationWithoutTitleReachesTheDeviceAsItsTitle() {
        postNotification("", "Lunch at noon?", subText = "Work chat")
        val source = nextSource()

        val response = askForAttributes(source, NotificationAttribute(AncsMessage.NotificationAttributeId.TITLE, 32, 0, 0, null))
        assertEquals("Work chat", String(response.attributes.single().bytes))
    }

    @Test
    fun actionsAskedForByTheDeviceComeWithTheirWholeLabelsUpToItsActionCount() {
        postNotification("Ann", "Lunch at noon?")
        val source = nextSource()

        // ACTIONS carries the label length (16), the action count (2) and the flags.
        val response = askForAttributes(source, NotificationAttribute(AncsMessage.NotificationAttributeId.ACTIONS, 16, 2, 0, null))
        val actions = NotificationActionList(response.attributes.single().bytes).actions
        assertEquals(listOf("Dismiss", "Block app"), actions.map { it.title })
    }

    @Test
    fun deviceSubscribingWithoutNotificationAccessAsksTheUserForIt() {
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", "")
        val manager = DependencyInjector.getLazy(AncsMessageManager::class.java)
        manager.unsubscribe(device)
        manager.subscribe(device, transport)

        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals(context.getString(R.string.notification_access_required), shadowOf(posted).contentTitle)
    }

    @Test
    fun systemAndOngoingNotificationsAreKeptFromTheDevice() {
        postNotification("Update", "Installing", Notification.CATEGORY_SYSTEM)
        postNotification("Timer", "Running", ongoing = true)
        postNotification("Ann", "Lunch at noon?")

        // Only the last one reaches the device: the first two never were added.
        val source = nextSource()
        assertEquals(AncsMessage.EventId.NOTIFICATION_ADDED, source.eventId)
        assertNull(sources.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun ongoingPhoneNotificationsBelowHighPriorityAreKeptFromTheDevice() {
        postNotification("Call", "Ongoing call", ongoing = true, pkg = "com.android.phone")
        postNotification("Voicemail", "1 new voicemail", pkg = "com.android.phone")

        // Only the voicemail reaches the device: the ongoing call never was added.
        val source = nextSource()
        val response = askForAttributes(source, NotificationAttribute(AncsMessage.NotificationAttributeId.TITLE, 32, 0, 0, null))
        assertEquals("Voicemail", String(response.attributes.single().bytes))
        assertNull(sources.poll(1, TimeUnit.SECONDS))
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
    fun volumeUpFromTheDeviceRaisesThePhonesMusicVolume() {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)

        // As the device's music handler hands on the command it receives.
        MusicManager.getInstance().dispatchCommand(MediaCommand.VOLUME_UP)

        val deadline = System.currentTimeMillis() + 10_000
        while (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    /** The phone rings; returns what reached the device. */
    private fun ring(): NotificationSource {
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        // The call listener registers on the module's thread once the service has started.
        val deadline = System.currentTimeMillis() + 10_000
        while (telephony.listener == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, "+15551234567")
        // The call notification is posted one second after the phone starts ringing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return nextSource()
    }

    @Test
    fun incomingCallReachesTheDeviceUntilItIsMissed() {
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        val source = ring()
        assertEquals(AncsMessage.EventId.NOTIFICATION_ADDED, source.eventId)
        assertEquals(AncsMessage.CategoryId.INCOMING_CALL, source.categoryId)
        assertTrue(source.featureFlags.contains(AncsMessage.NotificationFeature.PHONE_NUMBER_AVAILABLE))

        // Ringing that stops without an answer is a missed call: the call alert is withdrawn.
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE, null)
        val removed = nextSource()
        assertEquals(AncsMessage.EventId.NOTIFICATION_REMOVED, removed.eventId)
        assertEquals(source.notificationUid, removed.notificationUid)

        // The phone's notice of the missed call reaches the device as one.
        postNotification("Missed call", "+15551234567", pkg = "com.android.server.telecom")
        val missed = nextSource()
        assertEquals(AncsMessage.EventId.NOTIFICATION_ADDED, missed.eventId)
        assertEquals(AncsMessage.CategoryId.MISSED_CALL, missed.categoryId)
    }

    @Test
    fun callAnsweredOrDeclinedOnTheDeviceIsAnsweredOrEndedOnThePhone() {
        val calls = Shadow.extract<CallService>(context.getSystemService(TelecomManager::class.java))
        val call = ring()
        val manager = DependencyInjector.getLazy(AncsMessageManager::class.java)

        manager.handleMessage(PerformNotificationActionCommand(call.notificationUid, AncsMessage.ActionType.POSITIVE).toBytes(), device)
        var deadline = System.currentTimeMillis() + 10_000
        while (!calls.answered && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue("the call was not answered", calls.answered)

        manager.handleMessage(PerformNotificationActionCommand(call.notificationUid, AncsMessage.ActionType.NEGATIVE).toBytes(), device)
        deadline = System.currentTimeMillis() + 10_000
        while (!calls.ended && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue("the call was not ended", calls.ended)
    }

    /** The phone's call service: Robolectric's does nothing when a call is answered or ended. */
    @Implements(TelecomManager::class)
    class CallService : ShadowTelecomManager() {
        @Volatile var answered = false
        @Volatile var ended = false

        @Implementation
        override fun acceptRingingCall() {
            answered = true
        }

        @Implementation
        override fun endCall(): Boolean {
            ended = true
            return true
        }
    }
}
