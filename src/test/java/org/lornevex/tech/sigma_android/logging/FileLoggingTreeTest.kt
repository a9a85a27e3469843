/*
 * Tests FileLoggingTree as planted in Timber under Robolectric. With storage mounted, each log
 * call appends one line to a single daily file under the app's files directory in logs. A file
 * that can no longer be written must not throw out of a later log call. With storage unmounted,
 * nothing is created. Each test sets the storage state before it plants the tree.
 */
package org.lornevex.tech.sigma_android.logging

import android.os.Environment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class FileLoggingTreeTest {

    /**
     * Timber's planted trees are static and outlive a test, so without this a later test would
     * also log through trees planted earlier.
     */
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun logLinesGoToOneDailyFileUnderLogs() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val context = RuntimeEnvironment.getApplication()
        Timber.plant(FileLoggingTree(context))

        Timber.tag("T1").i("first line")
        Timber.tag("T2").w("second line")

        val files = File(context.filesDir, "logs").listFiles()!!
        assertEquals(1, files.size)
        // The name is SIGMA_, digits, a dash, four digits and .txt, and both lines share that one
        // file.
        assertTrue(files[0].name.matches(Regex("SIGMA_\\d+-\\d{4}\\.txt")))
        val lines = files[0].readLines()
        assertEquals(2, lines.size)
        assertTrue(lines[0].endsWith(" - T1 - first line"))
        assertTrue(lines[1].endsWith(" - T2 - second line"))
    }

    @Test
    fun aLogFileThatCannotBeWrittenDoesNotEndTheApp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val context = RuntimeEnvironment.getApplication()
        Timber.plant(FileLoggingTree(context))
        Timber.i("first line")
        // the day's log file can no longer be written
        File(context.filesDir, "logs").listFiles()!!.single().apply { delete(); mkdir() }

        // The test passes if this call returns: a directory now sits where the day's file was, so
        // the write fails.
        Timber.i("second line")
    }

    @Test
    fun nothingIsWrittenWhileStorageIsNotMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        val context = RuntimeEnvironment.getApplication()
        Timber.plant(FileLoggingTree(context))

        Timber.i("dropped")

        // Without mounted storage, not even the logs directory is made.
        assertFalse(File(context.filesDir, "logs").exists())
    }
}
