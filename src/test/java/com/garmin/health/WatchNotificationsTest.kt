/*
 * Drives one phone notification through its whole life between the listener service and the watch:
 * it is posted, the watch asks for its text, the watch dismisses it, and the phone removes it. The
 * watch and its WatchNotifications side are built before Pairing.pair, and the subscription is
 * checked before anything is posted. Messages sent to the watch are taken one at a time from
 * notifications.sources (events) or notifications.answers (attribute replies). The uid from the
 * added event links the attribute request, the dismiss command and the removal event.
 */
package com.garmin.health

import android.app.Notification
import java.time.Duration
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
import stubs.watch.StandInWatch
import stubs.watch.WatchNotifications

/**
 * Phone notifications on the paired stand-in watch, behind the licence check: the SDK's
 * GNCSListenerService hands them to the watch's GNCS handler (GncsDataHandler, which the SDK gives
 * the watch once it knows it), and what the watch sends comes back to the phone. Its own JVM
 * (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class WatchNotificationsTest {
    /**
     * The Robolectric application serves as the Notification.Builder context and supplies the
     * package name under which the notification is made active.
     */
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * A notification posted on the phone reaches the watch, which asks for its text and gets it;
     * the watch's negative action dismisses it on the phone, and its removal reaches the watch.
     */
    @Test
    fun aPhoneNotificationReachesTheWatchAndTheWatchDismissesIt() {
        val watch = StandInWatch()
        val notifications = WatchNotifications(watch)
        Pairing.pair(db, watch)
        // This is the listener service whose active list and callbacks the rest of the test drives
        // by hand.
        val service = Pairing.notificationAccess()
        // the phone's answer: successful, intent and feature flag as asked
        assertEquals(listOf<Byte>(0, 1, 1), runBlocking { notifications.subscribe() }.toList())

        val notification = Notification.Builder(app, "chat")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle("Ann")
            .setContentText("Lunch at noon?")
            .build()
        // The shadow only adds the notification to the active list and returns its key; the
        // listener hears of it only through the onNotificationPosted call two lines down.
        val key = shadowOf(service).addActiveNotification(app.packageName, 1, notification)
        // The posted object is looked up by key so that the listener gets the same
        // StatusBarNotification the service lists, and the removal later uses that same object.
        val posted = service.activeNotifications.single { it.key == key }
        service.onNotificationPosted(posted)
        // The first source message must be the added event; its uid is the handle for every later
        // request about this notification.
        val added = NotificationSource(Pairing.next(notifications.sources, "no notification reached the watch"))
        assertEquals(AncsMessage.EventId.NOTIFICATION_ADDED, added.eventId)

        val request = GetNotificationAttributesRequest(added.notificationUid, listOf(
            NotificationAttribute(AncsMessage.NotificationAttributeId.TITLE, 32, 0, 0, null),
            NotificationAttribute(AncsMessage.NotificationAttributeId.MESSAGE, 64, 0, 0, null)))
        // The control-point write itself is answered with two zero bytes; the attribute data comes
        // separately on the answers queue.
        assertEquals(listOf<Byte>(0, 0), runBlocking { notifications.controlPoint(request.toBytes()) }.toList())
        val response = AncsNotificationAttributesResponse(Pairing.next(notifications.answers, "no attributes reached the watch"))
        assertEquals(added.notificationUid, response.notificationId)
        // The attributes come back in the order they were asked for: title first, then message.
        assertEquals(listOf("Ann", "Lunch at noon?"), response.attributes.map { String(it.bytes) })

        val dismiss = PerformNotificationActionCommand(added.notificationUid, AncsMessage.ActionType.NEGATIVE)
        // A NEGATIVE action on the uid has to take the notification off the phone's active list,
        // which the wait below checks by its key.
        runBlocking { notifications.controlPoint(dismiss.toBytes()) }
        Screen.waitFor("the watch's dismissal did not reach the phone", Duration.ofMillis(100)) { service.activeNotifications.none { it.key == key } }
        // The system tells the listener the notification is gone.
        service.onNotificationRemoved(posted)
        // The removal event must carry the same uid as the added event, so that the watch can drop
        // the entry it already holds.
        val removed = NotificationSource(Pairing.next(notifications.sources, "the removal did not reach the watch"))
        assertEquals(AncsMessage.EventId.NOTIFICATION_REMOVED, removed.eventId)
        assertEquals(added.notificationUid, removed.notificationUid)
    }
}
