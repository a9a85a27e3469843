/*
 * Checks the FIT-file DAO of GHDatabaseManager: insert, lookup by key and start time, the pending
 * list, and marking a file processed. The manager must be initialized before getInstance. All DAO
 * calls run on a separate thread, and that thread's future is joined at the end.
 */
package com.garmin.health.database

import com.garmin.health.database.dtos.FitFile
import com.garmin.health.internal.InitArgs
import java.util.concurrent.Executors
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GHDatabaseManagerTest {

    /** A FIT file saved as the data service saves it is found by its start time and leaves the pending list once marked processed. */
    @Test
    fun fitFileIsStoredAndReturned() {
        // The manager is initialized with the key bytes and default InitArgs before getInstance is
        // called.
        GHDatabaseManager.initialize(RuntimeEnvironment.getApplication(), "key".toByteArray(), InitArgs.builder().build())
        val files = GHDatabaseManager.getInstance().database.fitFileDao()
        // The service reads off the main thread, as Room requires.
        Executors.newSingleThreadExecutor().submit {
            // insert returns a future; get waits for the row to be written before the lookups
            // below.
            files.insert(FitFile(byteArrayOf(1, 2, 3), 7L, 1000L, 2000L, 0, 20240101, 20240101, 0, 0, 0)).get()
            val stored = files.getByStartTimestamp(7L, 1000L)!!
            assertArrayEquals(byteArrayOf(1, 2, 3), stored.content)
            assertEquals(2000L, stored.endTimestamp)
            // Same start time under another key (8 instead of 7) finds nothing, so a lookup needs
            // both values to match.
            assertNull(files.getByStartTimestamp(8L, 1000L))
            assertEquals(1, files.getUnprocessedFiles(7L).size)

            files.markProcessed(7L, 1000L)
            assertEquals(0, files.getUnprocessedFiles(7L).size)
            // Counting over 0 to Long.MAX_VALUE takes in every start time, so only the processed
            // flag and the key of 7 decide the count of 1.
            assertEquals(1, files.countProcessedFilesInRange(7L, 0, Long.MAX_VALUE))
        }.get()
    }
}
