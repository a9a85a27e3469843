package com.garmin.health

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garmin.device.datatypes.DeviceProfile
import com.garmin.device.filetransfer.core.analytics.omt.FileTransferAnalytics
import com.google.gson.JsonParser
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.views.Screen.waitFor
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
        // Robolectric leaves the application's processName null once the manifest's <application> has
        // meta-data; WorkManager would then take this for a secondary process and schedule nothing
        context.applicationInfo.processName = context.packageName
        // as at the app's start: the manifest's startup provider initializes WorkManager
        Robolectric.setupContentProvider(InitializationProvider::class.java, "org.lornevex.tech.sigma_android.androidx-startup")
        ServerEnvironment2.TEST.baseUrl = server.baseUrl()
        return OmtEventSink(ClientContext(context, "SigmaTest", { ServerEnvironment2.TEST }, { true }))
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

        // the SDK's own collector, the listener its transfer manager attaches (createAnalyticsSink):
        // a batch's files are held until the batch ends, then sent with the batch's summary
        val analytics = FileTransferAnalytics()
        analytics.onStatusChange(BatchTransfer(device, Priority.AUTOMATIC_ALLOWED, TransferStatus.STARTED))
        val key = FileKey.deviceToPhone(UUID.randomUUID(), "FIT_TYPE_4", 100, emptyList())
        analytics.onFileTransferStatusChange(FileTransfer2(device, Priority.AUTOMATIC_ALLOWED, key, TaskState.SUCCESS, AgentResult.success(), startOffset = 100))
        assertEquals(3, server.events().size)
        analytics.onStatusChange(BatchTransfer(device, Priority.AUTOMATIC_ALLOWED, TransferStatus.SUCCESS, totalFiles = 1))
        waitFor("the transfer reports") { server.events().size == 5 }
        val reports = server.events().drop(3).associateBy { it.type }
        val files = JsonParser.parseString(reports.getValue("FileTransferEventDetails").payload).asJsonObject
        assertEquals("FIT_TYPE_4", files["FileTransfer"].asJsonArray.single().asJsonObject["DataType"].asString)
        assertEquals(7L, files["UnitInfo"].asJsonObject["UnitID"].asLong)
        val batch = JsonParser.parseString(reports.getValue(OmtEventType.GARMIN_DEVICE_SYNC.eventName).payload).asJsonObject
        assertEquals("Success", batch["Result"].asString)
        assertEquals("SigmaTest", batch["ClientInfo"].asJsonObject["ApplicationInfo"].asJsonObject["Name"].asString)
    }

    private val device = DeviceProfile(7L, 1, "part", 1, "device-1", 1, emptySet(), null, false, 0)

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

    @Test
    fun aTimestampScaleOfAnotherVersionKeepsItsNumberThroughToBuilder() {
        // value 5, scale 7: a number this version's DurationUnit doesn't know
        val parsed = ValueScaleProto.ValueScale.parseFrom(byteArrayOf(0x08, 0x05, 0x10, 0x07))
        val copy = parsed.toBuilder().build()
        assertEquals(5L, copy.value)
        assertEquals(7, copy.scaleValue)
    }
}
