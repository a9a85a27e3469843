/*
 * Runs DownloadQueueAgent.browseQueue against an in-process FileTransferListener and checks what
 * the InquiryListener receives. The listener's cancelUpload answers with a fixed JSON queue.
 * ServerClient.init wires the app callback and this listener together before the agent is created.
 * Only cancelUpload is expected to be called, since every other listener method throws. Each of
 * the five queued messages is set up to differ from the two kept ones in at most one respect, so
 * every filter the browse applies shows up as one message being dropped.
 */
package com.garmin.health

import android.content.Context
import com.garmin.android.lib.connectdevicesync.SyncConstants
import com.garmin.device.datatypes.DeviceProfile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A sync first browses the device's message queue on the server: only the new messages of the
 * types asked for that the device's link may carry are kept, sorted, with their ids and file sizes.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueBrowseTest {

    /**
     * Message 102 is not new, 103 is another type, and 104 carries a BLE delivery restriction,
     * which leaves 99 and 101. They are listed with 101 first, so the result's order shows that
     * sorting took place.
     */
    private val queue = """
        {"numOfMessages": 5, "messages": [
          {"messageId": 101, "messageType": "workouts", "messageStatus": "new", "deviceId": 42,
           "metaData": {"fileType": "fit", "fileSize": 2048}},
          {"messageId": 102, "messageType": "workouts", "messageStatus": "received_sync", "deviceId": 42,
           "metaData": {"fileType": "fit", "fileSize": 10}},
          {"messageId": 103, "messageType": "courses", "messageStatus": "new", "deviceId": 42,
           "metaData": {"fileType": "fit", "fileSize": 20}},
          {"messageId": 104, "messageType": "workouts", "messageStatus": "new", "deviceId": 42,
           "metaData": {"fileType": "fit", "fileSize": 30, "deliveryRestrictions": ["BLE"]}},
          {"messageId": 99, "messageType": "workouts", "messageStatus": "new", "deviceId": 42,
           "metaData": {"fileType": "fit", "fileSize": 512}}
        ]}
    """.trimIndent()

    /** The device service: answers the message list of unit 42 with [queue]. */
    private val server = object : FileTransferListener {
        // cancelUpload serves the message list here. It answers through transportCallback before
        // it returns, so the browse can finish within the browseQueue call.
        override fun cancelUpload(deviceId: Long, transportCallback: ItemListener2) {
            transportCallback.onItem(object : HttpResponse {
                override fun getHeader(key: String?): String? = null
                // Any unit other than 42 gets a 404, so a browse for the wrong id fails instead of
                // seeing the queue.
                override fun getStatusCode() = if (deviceId == 42L) 200 else 404
                override fun getData(): Any = queue
                // Reports the answer as cached exactly when it is the queue for unit 42.
                override fun isFromCache() = deviceId == 42L
                override fun isCancelled() = false
                override fun getException(): Exception? = null
            })
        }

        // The remaining methods throw, so any server call other than the queue listing fails the
        // test.
        override fun startUpload(deviceId: Long, expectedSize: Long, scheme: String?, transportCallback: ItemListener2) {
            throw UnsupportedOperationException()
        }
        override fun queryStatus(deviceId: Long, scheme: String?, transportCallback: ItemListener2) {
            throw UnsupportedOperationException()
        }
        override fun startFileUpload(
            deviceId: Long, path: String?, data: ByteArray?, primaryRegion: Byte, destinationSlot: Byte, scheme: String?,
            kvpairs: MutableList<Pair<String, String>>?, noCompressEnforced: Boolean, transportCallback: ItemListener2
        ) {
            throw UnsupportedOperationException()
        }
        override fun deleteFile(deviceId: Long, path: String?, transportCallback: ItemListener2) {
            throw UnsupportedOperationException()
        }
        override fun sendFile(deviceId: Long, path: String?, transportCallback: ItemListener2) {
            throw UnsupportedOperationException()
        }
    }

    /** The app's data callback: signed in, syncing in the foreground. */
    private fun app(context: Context) = object : AbstractFileSync() {
        override fun getContext() = context
        override fun getEnvironment() = ServerEnvironment.PROD
        override fun isActive() = true
        override fun isAvailable() = true
        override fun isEnabled() = true
        // Foreground sync in the PROD environment, with download settings off and no FileSource.
        override fun isBackgroundSync() = false
        override fun getDownloadSettings() = false
        override fun isAuditEnabled() = false
        override fun isUploadResultLoggingEnabled() = false
        override fun getSource(): FileSource? = null
    }

    @Test
    fun browsedQueueKeepsNewWantedMessagesTheLinkMayCarry() {
        val context = RuntimeEnvironment.getApplication()
        ServerClient.init(app(context), server)
        // A BLE-connected unit 42 that asks for workouts only.
        val device = DeviceProfile(42, 3000, "watch", 100, "AA:BB:CC:DD:EE:FF", 1, setOf(), null, false, 0)
        var ids: LongArray? = null
        var sizes: LongArray? = null
        var types: Array<SyncDataType>? = null

        // The mask sets only the bit at WORKOUTS.number. If that number were 3, the mask would be
        // 8. A message type is asked for when its bit is set.
        DownloadQueueAgent(context).browseQueue(device, 1L shl SyncDataType.WORKOUTS.number, true, "Normal",
            object : InquiryListener {
                override fun onComplete(
                    timestamp: LongArray, documentType: LongArray, dataTypes: Array<SyncDataType>,
                    dataIdentifier: Array<String>, dataNames: Array<String>
                ) {
                    // The listener's parameter names do not match how this test reads them: the
                    // first array is checked as message ids and the second as file sizes.
                    ids = timestamp
                    sizes = documentType
                    types = dataTypes
                }

                // Any error fails the test with the agent's reason text and cause attached.
                override fun onError(reason: SyncConstants.SyncFailureReason, failureReasonString: String, exception: Exception?) =
                    throw AssertionError("browse failed: $failureReasonString", exception)
            })

        // The results are read right after browseQueue returns, which relies on the callback
        // having run by then. 99 before 101 shows ascending order despite the queue order.
        assertArrayEquals(longArrayOf(99, 101), ids)
        // The sizes follow their messages through the sort: 512 belongs to 99 and 2048 to 101.
        assertArrayEquals(longArrayOf(512, 2048), sizes)
        assertEquals(listOf(SyncDataType.WORKOUTS, SyncDataType.WORKOUTS), types!!.toList())
    }
}
