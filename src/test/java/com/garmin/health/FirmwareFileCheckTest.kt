/*
 * Writes one binary file and one HTML text file under firmware-style names and expects
 * FileChecker.isFileContentValid to accept only the binary one.
 */
package com.garmin.health

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A downloaded firmware file is checked before it is sent to the device: an HTML page saved in
 * its place (a login or error page from the server) is refused.
 */
class FirmwareFileCheckTest {

    @Test
    fun htmlSavedInPlaceOfFirmwareIsRefused() {
        val dir = Files.createTempDirectory("fw").toFile()
        // 300 bytes of it * 7, cut to a byte, give binary content with no text markup.
        val firmware = File(dir, "GUPDATE.GCD").apply { writeBytes(ByteArray(300) { (it * 7).toByte() }) }
        // The page gets the same .GCD name style, so only its content can tell it apart from
        // firmware.
        val page = File(dir, "GUPDATE2.GCD").apply {
            writeText("<!doctype html>\n<html><body>Sign in</body></html>")
        }

        assertTrue(FileChecker.isFileContentValid(firmware))
        assertFalse(FileChecker.isFileContentValid(page))
        dir.deleteRecursively()
    }
}
