/*
 * Drives ConnectTransferService with a user-initiated check-download-queue request and watches two
 * outputs: the status the responder decodes from each reply, and the clock value recorded by each
 * sync. The config's clock reads the test's `now` field, so advancing that field decides whether a
 * second request falls inside the one-minute window. Every request answers SUCCESS, but only
 * requests made a minute or more after the last sync start a new one. The device channel refuses
 * every call, so the only path exercised is accept through the responder and the config's sync.
 */
package com.garmin.health

import com.garmin.device.datatypes.DeviceProfile
import com.garmin.proto.garminconnect.GDIGarminConnectUtil
import com.garmin.proto.generated.GDIGarminConnect
import com.garmin.proto.generated.GDIGarminConnect.CheckDownloadQueueResponse.Status
import com.garmin.proto.generated.GDISmartProto.Smart
import com.google.protobuf.ExtensionRegistryLite
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * When the device asks the app to check its download queue, the app answers and syncs; a
 * user-initiated check syncs at most once a minute.
 */
class ConnectTransferServiceTest {
    /**
     * Fake time in milliseconds, shared by the config's clock and the sync record. The test
     * advances it by hand between requests.
     */
    private var now = 1_000_000L
    /**
     * Holds the value of `now` at each sync, so a test can tell which request triggered a sync.
     */
    private val syncs = LinkedBlockingQueue<Long>()
    private val answers = LinkedBlockingQueue<Status>()

    /**
     * Always enabled and active. Its sync does nothing except record the time, and its clock
     * returns `now`.
     */
    private val config = object : DataSourceConfig {
        override val isEnabled = true
        override val isActive = true
        override suspend fun sync(deviceInfo: DeviceInfo, b: Boolean) {
            syncs.add(now)
        }
        override fun supportsRealtime() = false
        override val source = Clock { now }
    }

    /**
     * Decodes the check-download-queue response out of each message the service sends back. The
     * `!!` makes a message without a service fail the test.
     */
    private val responder = object : SmartMessageSender {
        override suspend fun sendSmartMessage(message: Smart) {
            answers.add(GDIGarminConnectUtil.getService(message)!!.checkDownloadQueueResponse.status)
        }
    }

    /**
     * Every call toward the device throws, so nothing in this test can depend on a real device
     * answering.
     */
    private val messenger = object : SmartChannel {
        override suspend fun sendRequest(request: Smart): Smart = throw ProtobufException("no device")
        override suspend fun sendMessage(request: Smart) = throw ProtobufException("no device")
        override fun setListener(delegate: SmartMessageHandler) {}
    }

    private val device = DeviceProfile(7L, 1, "part", 1, "device-1", 1, emptySet(), null, false, 0)

    @Test
    fun userQueueCheckSyncsAtMostOncePerMinute() {
        val service = ConnectTransferService(config)
        service.mergeFrom(device, messenger, ExtensionRegistryLite.newInstance())
        val check = GDIGarminConnectUtil.createSmart(
            GDIGarminConnect.Service.newBuilder().setCheckDownloadQueueRequest(
                GDIGarminConnect.CheckDownloadQueueRequest.newBuilder()
                    .setPriority(GDIGarminConnect.Priority.USER_INITIATED)
            )
        )

        // First request: the service answers and syncs at the starting time, 1_000_000.
        service.accept(check, responder)
        assertEquals(Status.SUCCESS, answers.poll(5, TimeUnit.SECONDS))
        assertEquals(1_000_000L, syncs.poll(5, TimeUnit.SECONDS))

        // At 1_030_000, only 30 s after the last sync, the request is still answered. An empty 500
        // ms poll shows that no sync ran.
        now += 30_000
        service.accept(check, responder)
        assertEquals(Status.SUCCESS, answers.poll(5, TimeUnit.SECONDS))
        assertNull(syncs.poll(500, TimeUnit.MILLISECONDS))

        // At 1_061_000 the last sync is 61_000 ms in the past, which is beyond a minute, so the
        // request syncs again at the new time.
        now += 31_000
        service.accept(check, responder)
        assertEquals(Status.SUCCESS, answers.poll(5, TimeUnit.SECONDS))
        assertEquals(1_061_000L, syncs.poll(5, TimeUnit.SECONDS))
    }
}
