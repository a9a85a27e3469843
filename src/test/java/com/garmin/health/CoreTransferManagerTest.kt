/*
 * Builds a CoreTransferManager for one device over in-memory fakes and checks both transfer
 * directions. DeviceFiles stands in for the device connection. It records bytes written to it,
 * serves one listed file, completes a future when files are archived, and can make every operation
 * fail at await. OneFileSource offers one file toward the device and records its acknowledgement,
 * and Destination receives files read from the device. managerFor wires these together through a
 * CoreTransferHelper, and onConnectionReady is what starts the transfers. Progress and some
 * transfer events are posted to the main looper, so several tests pump that looper themselves.
 */
package com.garmin.health

import android.content.Context
import android.os.Looper
import androidx.work.ExistingWorkPolicy
import com.garmin.device.datatypes.DeviceProfile
import com.garmin.device.filetransfer.core.background.TransferScheduler
import com.garmin.proto.generated.GDIFileAccess
import com.google.protobuf.ExtensionRegistryLite
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A file a download source offers is queued by the device's transfer manager when the device is
 * ready and written to the device; a file the device lists is read from it, handed to the upload
 * destination and archived on the device; a transfer the busy device refuses stays queued for a
 * retry, and the failed batch asks the configuration's background scheduler for a retry; the
 * default settings file and a file kept in the phone's storage are written to the device.
 */
@RunWith(RobolectricTestRunner::class)
class CoreTransferManagerTest {

    /**
     * 5000 bytes in a fixed pattern, so the bytes written and read back can be compared exactly.
     */
    private val file = ByteArray(5000) { (it * 7).toByte() }
    /**
     * Shared by the offered file, the listed file and the archive check, so all of them refer to
     * the same item.
     */
    private val fileId = UUID.randomUUID()

    /** The device side: files written to it, the one file it lists, or the failure it answers with. */
    private inner class DeviceFiles(val failure: Exception?, val listed: ByteArray? = null) : DeviceConnection3 {
        val written = ByteArrayOutputStream()
        val archived = CompletableFuture<Pair<UUID, Collection<UUID>>>()

        override val featureCapabilities: com.garmin.proto.generated.GDICore.FeatureCapabilitiesResponse? get() = null
        // Returns one FileInfo when a file is listed and an empty list otherwise.
        override suspend fun listFiles(filter: FilterOptions?) =
            ListResult(listOfNotNull(listed?.let { FileInfo(fileId, "FIT_TYPE_4", it.size.toLong(), emptySet()) }), 1)
        // Copies the stream into `written` in 1024-byte reads and reports the stream's size as the
        // amount transferred.
        override fun createFileStream(fileId: UUID, extension: String, tag: Int, stream: ByteStream, recursive: Boolean) =
            operation(fileId, tag) { while (stream.isEof) written.write(stream.readBytes(1024)); stream.size }
        override fun openFileStream(fileId: UUID, extension: String, tag: Int, stream: ByteStream, recursive: Boolean) =
            createFileStream(fileId, extension, tag, stream, recursive)
        // Hands the whole listed array to the sink and reports the requested limit as transferred.
        // The `!!` makes a read without a listed file throw.
        override fun createFileSession(fileId: UUID, tag: Int, offset: Long, limit: Long, sink: DataSink2, recursive: Boolean) =
            operation(fileId, tag) { sink.write(listed!!); limit }

        // start runs the transfer and reports its size as both processed and total. await then
        // throws the configured failure, so a failing operation still moves its bytes first.
        private fun operation(fileId: UUID, tag: Int, transfer: () -> Long) =
            object : PendingOperation {
                // A no-op default, so start works even if no completion listener was set.
                private var listener: (Long, Long) -> Unit = { _, _ -> }
                override fun cancel() {}
                override val deadline: Long? = null
                override val priority = tag
                override val uuid = fileId
                override fun setCompletionListener(listener: (processed: Long, total: Long) -> Unit) {
                    this.listener = listener
                }
                override suspend fun setPriorityAsync(priority: Int) {}
                override suspend fun start() {
                    val size = transfer()
                    listener(size, size)
                }
                override suspend fun await() {
                    failure?.let { throw it }
                }
            }
        override suspend fun updateFileIndex(fileId: UUID, newIndex: Int?) {}
        override suspend fun deleteFile(fileId: UUID) {}
        override suspend fun archiveFile(fileId: UUID) {}
        override suspend fun deleteFiles(deviceId: UUID, fileIds: Collection<UUID>) {}
        // The device ID and file IDs are kept only from the first archive call, because a
        // CompletableFuture completes once.
        override suspend fun archiveFiles(deviceId: UUID, fileIds: Collection<UUID>) {
            archived.complete(deviceId to fileIds)
        }
        override fun onConnectionClosed(connectionId: String) {}
        override fun getKnownIds(): Set<Int> = emptySet()
        override fun mergeFrom(deviceInfo: DeviceInfo, messenger: SmartChannel, registry: ExtensionRegistryLite) {}
    }

    /** A download source offering one file (or none) and recording how it was acknowledged. */
    private inner class OneFileSource(val offered: Boolean = true) : DownloadRequest {
        /**
         * Completes with null when the file is acknowledged as sent, and with the exception when
         * it failed.
         */
        val acknowledged = CompletableFuture<OperationException?>()
        override val capabilities = NotificationPriority.STANDARD
        override val handlers: Map<String, NotificationPriority> = emptyMap()
        override suspend fun listFiles(device: DeviceInfo, recursive: Boolean) =
            listOf(FileKey.phoneToDevice(fileId, "FIT_TYPE_5", file.size.toLong()) to DataSource3.fromBytes(file)).filter { offered }
        override suspend fun acknowledgeFile(device: DeviceInfo, metadata: FileKey, exception: OperationException?) {
            acknowledged.complete(exception)
        }
    }

    /** An upload destination keeping what it is handed; files it took are archived with [flag]. */
    private class Destination(val flag: UUID) : DeviceFileRequester {
        val received = CompletableFuture<ByteArray>()
        override val capabilities = NotificationPriority.STANDARD
        override val handlers: Map<String, NotificationPriority> = emptyMap()
        /**
         * Leaves out files that already carry this flag. The test expects the archived file to be
         * given this same flag.
         */
        override val storage = FilterOptions(excludedFlags = listOf(flag), requestedFlags = emptyList(), dataTypes = null)
        override fun buildFileRequest(device: DeviceInfo, metadata: FileKey) = SyncSession.createDefaultSession()
        /**
         * Reads the stream in 1024-byte chunks, keeps the full contents and reports success.
         */
        override suspend fun requestFilesWithMetadata(deviceInfo: DeviceInfo, agent: SettingsProvider, dataSource: ByteStream): AgentResult {
            val bytes = ByteArrayOutputStream()
            while (dataSource.isEof) bytes.write(dataSource.readBytes(1024))
            received.complete(bytes.toByteArray())
            return AgentResult.success()
        }
    }

    private val device = DeviceProfile(3001L, 1, "006-B0000-00", 1, "AA:BB:CC:DD:EE:01", 1, setOf(90), null, false, 0)

    /**
     * Handler and property both return the same fake, so every device access lands on one recorded
     * object.
     */
    private fun helperFor(connection: DeviceFiles) = CoreTransferHelper { instance ->
        object : DeviceComponent(instance) {
            override fun createHandler(deviceInfo: DeviceInfo, manager: CoreTransferManager, connectionCallbacks: ConnectionCallbacks?) = connection
            override fun getProperty(key: String): DeviceConnection3 = connection
        }
    }

    private fun managerFor(
        connection: DeviceFiles,
        source: OneFileSource,
        destinations: List<DeviceFileRequester> = emptyList(),
        listener: ProgressListener12? = null,
    ): CoreTransferManager {
        val helper = helperFor(connection)
        // The transfer manager for the device is looked up by name after initialization. The `!!`
        // fails the test if none was created.
        helper.initialize(FileTransferManager(destinations, listOf(source), null), listOf(device))
        listener?.let(helper::addListener)
        return helper.getTransferManager(device.name)!!
    }

    @Test
    fun offeredFileIsWrittenToTheDevice() {
        val connection = DeviceFiles(null)
        val source = OneFileSource()
        val batch = CopyOnWriteArrayList<BatchProgress>()
        val progress = object : ProgressListener12 {
            override fun onProgress(status: BatchProgress) { batch.add(status) }
            override fun onStatusChange(result: BatchTransfer) {}
        }

        // The throttle passes progress once its interval (500 ms) has gone by on the host's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        managerFor(connection, source, listener = progress).onConnectionReady(null)

        // A null acknowledgement means the file was sent without error.
        assertNull(source.acknowledged.get(10, TimeUnit.SECONDS))
        assertArrayEquals(file, connection.written.toByteArray())
        // The batch's progress (its listeners hear it on the main thread) counts the bytes written
        // to the device.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(file.size.toLong(), batch.last().sentBytes)
    }

    @Test
    fun defaultSettingsFileIsWrittenToTheDevice() {
        val connection = DeviceFiles(null)
        val manager = managerFor(connection, OneFileSource(offered = false))
        manager.onConnectionReady(null)

        // The sender waits for events delivered on the main thread, so it runs on a worker while
        // the test thread pumps the main looper.
        val send = thread { runBlocking { SettingsTransferOperation(device.name).sendSettingsFiles(manager.fileTransferHandler, device) } }
        // the transfer's events reach the sender through the main thread
        val deadline = System.currentTimeMillis() + 10_000
        // Pumps the looper every 20 ms until the sender finishes or 10 s go by. The next line
        // fails the test if the deadline ran out.
        while (send.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(send.isAlive)
        // The bytes written to the device must pass Decoder's integrity check.
        assertTrue(Decoder().checkIntegrity(connection.written.toByteArray().inputStream()))
    }

    @Test
    fun storedFileIsWrittenToTheDevice() {
        // a file kept in the phone's storage, which the queue reads through a UrlDataSource
        val stored = File.createTempFile("FIT_TYPE_5--", ".tmp").apply { writeBytes(file); deleteOnExit() }
        val key = FileKey.phoneToDevice(fileId, "FIT_TYPE_5", file.size.toLong())
        val connection = DeviceFiles(null)
        val manager = managerFor(connection, OneFileSource(offered = false))
        manager.onConnectionReady(null)

        // Queued directly on the transfer handler. Like the settings send, it waits on main-thread
        // events, so it runs on a worker.
        val send = thread { runBlocking { manager.fileTransferHandler.enqueue(fileId, "FIT_TYPE_5", UrlDataSource(stored, key), null) } }
        val deadline = System.currentTimeMillis() + 10_000
        while (send.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertArrayEquals(file, connection.written.toByteArray())
    }

    @Test
    fun listedDeviceFileIsUploadedAndArchived() {
        val connection = DeviceFiles(null, listed = file)
        val destination = Destination(UUID.randomUUID())

        // Nothing is offered, so the only transfer is reading the listed file into the
        // destination.
        managerFor(connection, OneFileSource(offered = false), listOf(destination)).onConnectionReady(null)

        assertArrayEquals(file, destination.received.get(10, TimeUnit.SECONDS))
        val (archivedId, flags) = connection.archived.get(10, TimeUnit.SECONDS)
        assertEquals(fileId, archivedId)
        // The archive call covers the file that was read and marks it with the destination's flag.
        assertEquals(setOf(destination.flag), flags.toSet())
    }

    @Test
    fun busyDeviceLeavesTheFileQueuedForRetry() {
        // The fake fails every operation with NO_AVAILABLE_RESOURCES, which the assertion below
        // expects to see as DEVICE_IS_BUSY.
        val busy = ItemAccessException(GDIFileAccess.ItemAccessResult.NO_AVAILABLE_RESOURCES, "busy")
        val source = OneFileSource()
        val manager = managerFor(DeviceFiles(busy), source)

        manager.onConnectionReady(null)

        assertEquals(ErrorCode.DEVICE_IS_BUSY, source.acknowledged.get(10, TimeUnit.SECONDS)?.failure)
        val deadline = System.currentTimeMillis() + 10_000
        // The item's retry bookkeeping can be written after the acknowledgement, so the test polls
        // for up to 10 s.
        while (manager.getItem(fileId)?.attempts != 1 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val item = manager.getItem(fileId)
        assertNotNull(item)
        assertEquals(1, item!!.attempts)
        // The failed item stays queued with one attempt and a failure time recorded.
        assertNotNull(item.failureTime)
    }

    @Test
    fun failedBatchSchedulesTheBackgroundRetry() {
        val retry = CompletableFuture<String>()
        val scheduler = object : TransferScheduler() {
            override fun scheduleBackgroundRetry(
                context: Context,
                initialDelayMs: Long,
                connectionId: String,
                notificationData: BackgroundTransferNotification?,
                existingWorkPolicy: ExistingWorkPolicy,
            ) {
                // Records which connection the retry was scheduled for. The work policy and delay
                // are not checked.
                retry.complete(connectionId)
            }
        }
        val policy = object : FileTransferManager.TransferPolicy {
            override fun getBackgroundConfig() = scheduler
        }
        val busy = ItemAccessException(GDIFileAccess.ItemAccessResult.NO_AVAILABLE_RESOURCES, "busy")

        // configured as initialize does, without its auto sync worker (WorkManager is not up here)
        val helper = helperFor(DeviceFiles(busy))
        // The failure policy supplies the scheduler, so a failed batch must reach
        // scheduleBackgroundRetry.
        helper.core.config = FileTransferManager(emptyList(), listOf(OneFileSource()), RuntimeEnvironment.getApplication(), failurePolicy = policy)

        helper.createTransferManager(device).onConnectionReady(null)

        // The retry is scheduled under the device's name as its connection ID.
        assertEquals(device.name, retry.get(10, TimeUnit.SECONDS))
    }
}
