/*
 * Runs one upload through ConnectUploadAgent against a stub server with a fixed HTTP status and
 * reads the success flag that the agent hands to an import-result handler. The agent is wired into
 * a CoreTransferHelper whose device component throws on any device access, so only the upload path
 * runs. The handler declares FIT_TYPE_4 as pending, and the uploaded file key uses that same type,
 * which is what routes the result to the handler. A 200 reply must arrive as true and a 400 reply
 * as false.
 */
package com.garmin.health

import com.garmin.device.datatypes.DeviceProfile
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The upload agent tells the listeners waiting on a data type whether the server took the file:
 * an upload the server answers with 200 is reported as a success, one it refuses (400) is not.
 */
class ConnectUploadAgentTest {

    /**
     * Only passed to requestFilesWithMetadata as the uploading device. No connection to it is ever
     * made.
     */
    private val device = DeviceProfile(3002L, 1, "006-B0000-00", 1, "AA:BB:CC:DD:EE:02", 1, setOf(90), null, false, 0)

    /** The upload server, answering every upload with [answer]. */
    private class Server(val answer: Int) : RemoteSyncApi {
        // Everything except uploadData is inert or throws, so the test fails loudly if the agent
        // lists files or asks for a token.
        override suspend fun listFiles(dataSource: DeviceInfo, countOnly: Boolean) = emptyList<String>()
        override fun buildUrl(dataSource: DeviceInfo, callback: FileKey) = "http://localhost/upload"
        override suspend fun requestToken(id: Long, value: String): HttpResponse = throw UnsupportedOperationException()
        override fun setTimeout(milliseconds: Long) {}
        override suspend fun uploadData(
            dataSource: DeviceInfo, settings: SettingsProvider, callback: ByteStream, tokenProvider: String, path: List<Pair<String, String>>,
        ) = object : HttpResponse {
            override fun getHeader(key: String?): String? = null
            override fun getStatusCode() = answer
            override fun getData(): Any = ""
            override fun isFromCache() = false
            override fun isCancelled() = false
            override fun getException(): Exception? = null
        }
        override val isActive = true
        override val isSupported = true
    }

    /** What a listener waiting on FIT_TYPE_4 hears for one file uploaded to a server answering [statusCode]. */
    private fun reportedSuccess(statusCode: Int): Boolean? {
        // A new agent and server for each call, so the 200 and 400 runs share no state.
        val agent = ConnectUploadAgent(availability = Server(statusCode))
        // The environment getter throws if anything reads it. Context and HTTP client are null.
        val serverFactory = object : ServiceConnector.ServiceFactory {
            override val environment: ServerEnvironment get() = error("not used")
            override val context = null
            override fun getHttpClient(tag: String?) = null
        }
        // Any attempt to reach a device throws, so a device operation in the upload path would
        // surface as a failure instead of passing silently.
        val helper = CoreTransferHelper { instance ->
            object : DeviceComponent(instance) {
                override fun createHandler(deviceInfo: DeviceInfo, manager: CoreTransferManager, connectionCallbacks: ConnectionCallbacks?) = error("no device")
                override fun getProperty(key: String): DeviceConnection3 = error("no device")
            }
        }
        // Hands the agent to a TransferSyncService with the stub factory and a GcDownloadAgent,
        // and lists no devices. The agent is set up this way before it is asked to upload.
        helper.initialize(TransferSyncService(serverFactory, agent, GcDownloadAgent(), null, { true }), emptyList())
        // Collects each success flag the handler receives. Only the first is checked.
        val reports = LinkedBlockingQueue<Boolean>()
        agent.addImportResultHandler(object : ImportResultHandler {
            override fun reportResult(device: DeviceInfo, fileId: UUID, dataType: String, responseBody: String, statusCode: Int, success: Boolean) {
                reports.add(success)
            }
            // The interface expects java.util.Collection, so the Kotlin list is cast and the
            // resulting warnings are suppressed.
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNCHECKED_CAST")
            override fun getPendingNames() = arrayListOf("FIT_TYPE_4") as java.util.Collection<String>
        })
        // The data type must match the handler's pending name FIT_TYPE_4 for the result to reach
        // it.
        val file = FileKey.deviceToPhone(UUID.randomUUID(), "FIT_TYPE_4", 3, emptySet())
        val request = object : SettingsProvider {
            override fun isEnabled() = true
            override fun getSettings() = file
        }
        // Uploads three bytes. runBlocking waits for the suspend call to return before the report
        // is polled.
        runBlocking { agent.requestFilesWithMetadata(device, request, DataSource3.fromBytes(byteArrayOf(1, 2, 3))) }
        // Returns null if no report arrives within 5 s, so a missing report fails the assertion
        // differently from a false one.
        return reports.poll(5, TimeUnit.SECONDS)
    }

    @Test
    fun aTakenUploadIsReportedAsASuccessAndARefusedOneIsNot() {
        assertEquals(true, reportedSuccess(200))
        assertEquals(false, reportedSuccess(400))
    }
}
