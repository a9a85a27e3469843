package com.garmin.health

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.servers.OmtAnalyticsServer

@RunWith(RobolectricTestRunner::class)
class OmtAnalyticsTest {

    private val server = OmtAnalyticsServer(0)
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    private fun startSink(): OmtEventSink {
        // a validated internet connection, the upload worker's network constraint
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // as at the app's start: the manifest's startup provider initializes WorkManager
        Robolectric.setupContentProvider(InitializationProvider::class.java, "org.lornevex.tech.sigma_android.androidx-startup")
        ServerEnvironment2.TEST.baseUrl = server.baseUrl()
        return OmtEventSink(ClientContext(context, "SigmaTest", { ServerEnvironment2.TEST }, { true }))
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // WorkManager hands its scheduling through the main thread
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun eventsAreCachedAndUploadedByTheWorker() {
        val sink = startSink()
        sink.logEvent(AnalyticEvent("SigmaSync", mapOf("steps" to 12), 1_700_000_000_000L), false)
        sink.logEvent(AnalyticEvent("SigmaPair", mapOf("ok" to true), 1_700_000_000_500L), false)
        waitFor("two cached events") { LocalEventCache.loadCachedEvents(context, 1 shl 20).size == 2 }

        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("omt_uploader").get()
        assertEquals(1, work.size)
        waitFor("the upload") { server.events().size == 2 }

        assertEquals(1, server.requests())
        val byType = server.events().associateBy { it.type }
        assertEquals(12, JsonParser.parseString(byType.getValue("SigmaSync").payload).asJsonObject["steps"].asInt)
        assertEquals(1_700_000_000_500L, byType.getValue("SigmaPair").timestampMillis)
        assertEquals("SigmaTest", byType.getValue("SigmaPair").clientName)
        waitFor("the cache to empty") { LocalEventCache.loadCachedEvents(context, 1 shl 20).isEmpty() }

        // an event logged with sync goes up as soon as it is cached, on its own
        sink.logEvent(AnalyticEvent("SigmaUnpair", null, 1_700_000_001_000L), true)
        waitFor("the synced event") { server.events().size == 3 }
        assertEquals(2, server.requests())
        assertEquals("", server.events().last().payload)
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork("omt_uploader").get()
            .single().state != WorkInfo.State.CANCELLED)
    }

    @Test
    fun eventsPastTheCacheLimitsAreRefused() {
        val delegate = ClientContext(context, "SigmaTest", { ServerEnvironment2.TEST }, { true })
        val tooLong = OmtAnalyticEvent("T".repeat(451), "{}", 1L)
        assertThrows(IllegalArgumentException::class.java) {
            LocalEventCache(OmtAnalyticConfiguration(throwsExceptionWhenValidationFails = true), delegate).enqueue(tooLong, null)
        }
        val cache = LocalEventCache(OmtAnalyticConfiguration(), delegate)
        cache.enqueue(tooLong, null)
        cache.enqueue(OmtAnalyticEvent("T".repeat(450), "{}", 2L), null)
        waitFor("the event within the limits") { LocalEventCache.loadCachedEvents(context, 1 shl 20).isNotEmpty() }
        Thread.sleep(200)
        assertEquals(listOf(2L), LocalEventCache.loadCachedEvents(context, 1 shl 20).map { it.event.timestamp })
    }
}
