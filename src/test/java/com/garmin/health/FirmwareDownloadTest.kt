/*
 * Serves a 3000-byte file from a JDK HttpServer on a free loopback port and tests
 * DownloadHelper.downloadFile against it. The handler records the Sync-Type request header. It
 * answers 200 with the bytes for one path and 404 for any other. One test checks the saved file
 * and the header; the other checks the RequestFailedException fields for a missing file. Each test
 * instance creates its own server and temp directory, and stop removes them.
 */
package com.garmin.health

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A software update file is fetched from its server URL into the sync folder before it is checked
 * and sent to the device; a missing file is reported as content that does not exist.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareDownloadTest {

    private val firmware = ByteArray(3000) { (it * 31).toByte() }
    private var syncType: String? = null
    /**
     * Port 0 lets the system pick a free port; base reads the chosen port back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            syncType = exchange.requestHeaders.getFirst("Sync-Type")
            if (exchange.requestURI.path == "/fw/GUPDATE.GCD") {
                exchange.sendResponseHeaders(200, firmware.size.toLong())
                exchange.responseBody.use { it.write(firmware) }
            } else {
                // A length of -1 means no response body, and close ends the exchange since nothing
                // is written to the body.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val dir = Files.createTempDirectory("sync").toFile()

    @After
    fun stop() {
        server.stop(0)
        dir.deleteRecursively()
    }

    @Test
    fun softwareUpdateIsDownloadedInBackground() {
        val target = File(dir, "GUPDATE.GCD")

        // The last argument, true, is expected to make the server see Sync-Type "background".
        DownloadHelper("SYNC#").downloadFile("$base/fw/GUPDATE.GCD", target, RuntimeEnvironment.getApplication(), true)

        assertArrayEquals(firmware, target.readBytes())
        assertEquals("background", syncType)
    }

    @Test
    fun missingFileIsContentDoesNotExist() {
        try {
            DownloadHelper("SYNC#").downloadFile("$base/fw/NONE.GCD", File(dir, "NONE.GCD"), RuntimeEnvironment.getApplication(), false)
            fail("a missing file must fail the download")
        } catch (e: RequestFailedException) {
            // The exception carries the error kind, the HTTP status and the requested URL.
            assertEquals(DownloadError.CONTENT_DOES_NOT_EXIST, e.failure)
            assertEquals(404, e.code)
            assertEquals("$base/fw/NONE.GCD", e.url)
        }
    }
}
