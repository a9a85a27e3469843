/*
 * Runs an HttpServer on a free local port with two paths. One always serves the 5000-byte file.
 * The other answers 503 to its first request and the file afterwards. UrlDataSource reads through
 * CoreTransferUtil's root path, which each test sets to a temporary directory; the After method
 * restores it and deletes the directory.
 */
package com.garmin.health

import com.garmin.device.datatypes.DeviceProfile
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A file queued from a server for the device is fetched from its URL into the transfer folder
 * when the transfer first reads it; a fetch that failed is tried again on the next read.
 */
@RunWith(RobolectricTestRunner::class)
class UrlDataSourceTest {

    /**
     * Byte i is i·13 truncated to a byte, so for example i = 20 gives 260, stored as 4.
     */
    private val file = ByteArray(5000) { (it * 13).toByte() }
    /**
     * Port 0 lets the system pick a free port; tests read it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/files/activity.fit") { exchange ->
            exchange.sendResponseHeaders(200, file.size.toLong())
            exchange.responseBody.use { it.write(file) }
        }
        // Unavailable on the first request only.
        var requests = 0
        createContext("/files/later.fit") { exchange ->
            if (requests++ == 0) {
                // -1 sends the 503 with no response body.
                exchange.sendResponseHeaders(503, -1)
                exchange.close()
            } else {
                exchange.sendResponseHeaders(200, file.size.toLong())
                exchange.responseBody.use { it.write(file) }
            }
        }
        start()
    }
    private val dir = Files.createTempDirectory("transfer").toFile()
    private val device = DeviceProfile(7L, 1, "part", 1, "device-1", 1, emptySet(), null, false, 0)

    @After
    fun stop() {
        server.stop(0)
        // setRootPath with no argument is called to undo the per-test root path before the
        // directory is deleted.
        CoreTransferUtil.setRootPath()
        dir.deleteRecursively()
    }

    @Test
    fun fileIsFetchedFromItsUrlOnFirstRead() {
        CoreTransferUtil.setRootPath(dir.absolutePath)
        // The key's size equals the served file's length, so one read of file.size bytes covers
        // the whole file.
        val key = FileKey.phoneToDevice(UUID.randomUUID(), "FIT_TYPE_4", file.size.toLong())
        val source = UrlDataSource(device, key, "http://127.0.0.1:${server.address.port}/files/activity.fit")

        assertArrayEquals(file, source.readBytes(file.size))
        source.close()
    }

    @Test
    fun failedFetchIsTriedAgainOnTheNextRead() {
        CoreTransferUtil.setRootPath(dir.absolutePath)
        val key = FileKey.phoneToDevice(UUID.randomUUID(), "FIT_TYPE_4", file.size.toLong())
        val source = UrlDataSource(device, key, "http://127.0.0.1:${server.address.port}/files/later.fit")

        // The first read meets the 503 and throws OperationException; the next read fetches again
        // and gets the full file.
        assertThrows(OperationException::class.java) { source.readBytes(file.size) }
        assertArrayEquals(file, source.readBytes(file.size))
        source.close()
    }
}
