/*
 * Runs the SDK's foreground start end to end under Robolectric, with the test thread standing in
 * for the system. It pumps the main looper, delivers start requests to the broker service, and
 * stops once the SDK's own service is asked to start. The assertions then read the broker's last
 * foreground notification and the channel created for it.
 */
package com.garmin.android.services

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.garmin.health.AbstractGarminHealthService
import com.garmin.health.GarminHealthService
import com.garmin.health.HealthServiceConnection
import com.garmin.health.internal.InitArgs
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundServiceHelperTest {

    /**
     * The SDK's start behind the licence check, with its service in the manifest: the helper
     * shows the foreground notification on the channel the InitArgs name, then starts the SDK's
     * service through the broker. The host plays the system, starting the services asked for.
     */
    @Test
    fun sdkServiceStartShowsTheForegroundNotificationOnTheConfiguredChannel() {
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildService(ForegroundServiceBroker::class.java).create()
        // Binding to the broker returns the binder of the instance built above, so bound calls and
        // start commands reach the same service object.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, ForegroundServiceBroker::class.java), controller.get().onBind(null)
        )
        val initArgs = InitArgs.builder()
            .setUsingForegroundService(true)
            .setNotificationChannelName("Study sync")
            .setForegroundNotificationMessage("Syncing")
            .build()
        val worker = Executors.newSingleThreadExecutor()
        // It waits for the service's answer, which the SDK's service gives after its own check.
        worker.submit {
            AbstractGarminHealthService.startAndBind(HealthServiceConnection.create(context) { null }, context, initArgs)
        }

        var sdkService: Intent? = null
        val deadline = System.currentTimeMillis() + 15_000
        // Each pass idles the main looper so posted work runs, then takes the next started intent.
        // Broker starts are delivered with flags 0 and start id 1, the SDK's service ends the
        // loop, an empty queue sleeps 20 ms, and any other class is dropped. The 15 second
        // deadline keeps a stalled start from hanging the test.
        while (sdkService == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(context).nextStartedService
            when (intent?.component?.className) {
                ForegroundServiceBroker::class.java.name -> controller.withIntent(intent).startCommand(0, 1)
                GarminHealthService::class.java.name -> sdkService = intent
                null -> Thread.sleep(20)
            }
        }
        // shutdownNow interrupts the worker if startAndBind is still waiting.
        worker.shutdownNow()
        assertNotNull("the SDK's service was not started", sdkService)

        val notification = shadowOf(controller.get()).lastForegroundNotification
        // The channel id is derived from the package name, while the channel's visible name and
        // the notification text come from InitArgs.
        val channelId = context.packageName + ".GARMIN_HEALTH_SERVICE_CHANNEL"
        assertEquals(channelId, notification.channelId)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Study sync", manager.getNotificationChannel(channelId).name)
        assertEquals("Syncing", shadowOf(notification).contentText)
    }
}
