/*
 * Checks that HealthServiceConnection turns binding death and process death into broadcasts that a
 * receiver registered with GarminHealthServiceReceiver.INTENT_FILTER hears, in call order. It also
 * checks that the SDK's HEALTH_SERVICE_LIFECYCLE_FILTER lists exactly those actions in the same
 * order.
 */
package com.garmin.health

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.receivers.GarminHealthServiceReceiver
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkLifecycleTest {

    /**
     * The service connection's binding and process deaths are broadcast under the permission the
     * SDK's broadcasts need and reach a receiver registered as MainActivity registers the app's
     * GarminHealthServiceReceiver; the SDK's own lifecycle filter names the same actions.
     */
    @Test
    fun serviceDeathsReachTheAppsLifecycleReceiver() {
        val app = RuntimeEnvironment.getApplication()
        val heard = mutableListOf<String>()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard.add(intent.action!!)
            }
        }, GarminHealthServiceReceiver.INTENT_FILTER, Context.RECEIVER_NOT_EXPORTED)

        // The supplier given to create returns null; the test drives the connection's callbacks
        // directly rather than binding a real service.
        val connection = HealthServiceConnection.create(app) { null }
        connection.onBindingDied(null)
        connection.onServiceDisconnected(null)
        // The broadcasts are queued on the main looper; without idling it, the receiver never runs
        // and heard stays empty.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(AbstractGarminHealth.ACTION_SERVICE_BINDING_DIED, AbstractGarminHealth.ACTION_SERVICE_PROCESS_DIED), heard)
        // Comparing with the filter's action list, order included, ties the filter to what the
        // connection actually sends.
        assertEquals(heard, AbstractGarminHealth.HEALTH_SERVICE_LIFECYCLE_FILTER.actionsIterator().asSequence().toList())
    }
}
