/*
 * Checks that DeviceXmlReadAgent hands received XML to a caller who is already waiting in
 * fetchXmlOrWait. The test queues a read, starts the waiting fetch, feeds the bytes through
 * requestFilesWithMetadata, and then reports the transfer as a success. Transfer files are rooted
 * in a temporary directory that cleanUp removes.
 */
package com.garmin.health

import com.garmin.device.datatypes.DeviceProfile
import java.nio.file.Files
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The device XML that the agent receives over a transfer reaches the caller waiting for it once
 * the transfer reports success.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceXmlReadTest {
    private val dir = Files.createTempDirectory("transfer").toFile()

    private val device = DeviceProfile(7L, 1, "part", 1, "device-1", 1, emptySet(), null, false, 0)

    private val store = object : DataChannel2 {
        // Holds the last pair written and returns it for any device; it starts as a pair of nulls.
        var saved: Pair<ByteArray?, UUID?> = Pair(null, null)
        override fun read(device: DeviceInfo): Pair<ByteArray?, UUID?> = saved
        override fun write(device: DeviceInfo, data: Pair<ByteArray, UUID>) {
            saved = data
        }
    }

    @After
    fun cleanUp() {
        // The root path is moved off dir before dir itself is deleted.
        CoreTransferUtil.setRootPath()
        dir.deleteRecursively()
    }

    @Test
    fun xmlReadOverTransferReachesWaitingCaller() = runBlocking {
        CoreTransferUtil.setRootPath(dir.absolutePath)
        // Dispatchers.Unconfined runs the agent's coroutines on the calling thread until their
        // first suspension, so the agent's work happens within the test's own steps.
        val agent = DeviceXmlReadAgent(store, Dispatchers.Unconfined)
        val key = FileKey.deviceToPhoneGdXml(UUID.randomUUID(), 4)
        val xml = "<x/>".toByteArray()
        agent.enqueueXmlRead(key, device, null)
        val waiting = async { agent.fetchXmlOrWait(device) }
        // yield lets the async fetch start and suspend before the transfer is fed. The test
        // therefore covers a caller who waits, not one who finds the XML ready.
        yield()

        agent.requestFilesWithMetadata(device, object : SettingsProvider {
            override fun isEnabled() = true
            override fun getSettings() = key
        }, ByteArraySource(xml))
        // A SUCCESS status for the same device and key is what is expected to release the waiting
        // fetch.
        agent.onFileTransferStatusChange(FileTransfer2(device, Priority.USER_INITIATED_GENERAL, key, TaskState.SUCCESS, AgentResult.success()))

        // The first item of the pair fetchXmlOrWait returns holds the XML bytes.
        assertArrayEquals(xml, waiting.await().first)
    }
}
