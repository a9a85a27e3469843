package com.garmin.android.services

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundServiceHelperTest {

    @Test
    fun startForegroundShowsNotificationOnConfiguredChannel() {
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildService(ForegroundServiceBroker::class.java).create()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, ForegroundServiceBroker::class.java), controller.get().onBind(null)
        )
        ForegroundServiceHelper.startForeground(
            context,
            NotificationData(title = "Study", message = "Syncing"),
            NotificationChannelConfiguration("Study sync", "Sync with the wearable", "study_channel")
        )

        val intent = shadowOf(context).nextStartedService
        assertEquals(ForegroundServiceBroker::class.java.name, intent.component?.className)
        val broker = controller.withIntent(intent).startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ForegroundServiceHelper.isBound())

        val notification = shadowOf(broker).lastForegroundNotification
        assertNotNull(notification)
        assertEquals("study_channel", notification.channelId)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Study sync", manager.getNotificationChannel("study_channel").name)
        assertEquals("Syncing", shadowOf(notification).contentText)
    }
}
