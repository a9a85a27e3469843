/*
 * Checks the logging database from start to finish: it opens over a schema-version-1 file, accepts
 * inserts per type, serves time-windowed cursors in the order asked for, deletes a device's range,
 * and counts rows. The old file is written and closed before GHLoggingDatabaseManager.initialize,
 * so the manager opens the same file. The helper query runs every read on the SDK's IO executor
 * and turns the callback into a result, with a 5 s limit. The cursors feed LoggedDataStreams, so
 * the order, filtering and value rules are checked through the typed streams.
 */
package com.garmin.health.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.garmin.health.AsyncUtils
import com.garmin.health.customlog.DataOrdering
import com.garmin.health.customlog.LoggedDataStreams
import com.garmin.health.customlog.LoggingType
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GHLoggingDatabaseManagerTest {

    /**
     * Every timestamp in the test is an offset from t0, and the query window starts at it.
     */
    private val t0 = 1_700_000_000L

    /**
     * Builds one step row; total_steps is 1000 plus the count, and each row spans 60 s.
     */
    private fun step(mac: String, time: Long, count: Int) = ContentValues().apply {
        put("mac_address", mac)
        put("unix_timestamp", time)
        put("step_count", count)
        put("total_steps", 1000 + count)
        put("duration_sec", 60)
    }

    /**
     * The window runs from t0 read as UTC to one hour later, covering every row inserted here;
     * rows at exactly t0 are returned, so the start is inclusive.
     */
    private val from = OffsetDateTime.of(LocalDateTime.ofEpochSecond(t0, 0, ZoneOffset.UTC), ZoneOffset.UTC)
    private val to = from.plusHours(1)

    /** Queries run on the SDK's IO executor, as its data service runs them (Room refuses the main thread). */
    private fun query(manager: GHLoggingDatabaseManager, type: LoggingType, ordering: DataOrdering): Cursor? {
        val cursor = SettableFuture.create<Cursor?>()
        AsyncUtils.getIoExecutor().execute { manager.queryCursor(arrayOf("AA:BB"), type, from, to, ordering) { cursor.set(it) } }
        return cursor.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun loggedDataIsStoredStreamedInTheOrderAskedAndDeleted() {
        // A database left by an SDK of schema version 1 holding one step log.
        val context = RuntimeEnvironment.getApplication()
        // The file is created at the path the manager opens for its logging database, so
        // initialize finds an existing file.
        val file = context.getDatabasePath("logging_database")
        file.parentFile!!.mkdirs()
        // use closes the old connection before the manager opens the file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `heart_rate_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `heart_rate` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))")
            old.execSQL("CREATE TABLE `heart_rate_variability_log` (`mac_address` TEXT NOT NULL, `unix_timestamp_ms` INTEGER NOT NULL, `bbi` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp_ms`))")
            old.execSQL("CREATE TABLE `zero_crossing_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `time_elapsed` INTEGER NOT NULL, `energy_total` INTEGER NOT NULL, `zero_crossing_count` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))")
            old.execSQL("CREATE TABLE `stress_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `stress_score` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))")
            old.execSQL("CREATE TABLE `step_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `step_count` INTEGER NOT NULL, `total_steps` INTEGER NOT NULL, `duration_sec` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))")
            old.execSQL("CREATE TABLE `pulse_ox_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `pulse_ox` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))")
            old.execSQL("CREATE TABLE `respiration_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `respiration_value` REAL NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))")
            // The row at t0 + 120 with 7 steps shows up in the step stream below, which shows the
            // version-1 rows survive the manager's opening.
            old.insert("step_log", null, step("AA:BB", t0 + 120, 7))
            // Sets the file's SQLite user_version, the number the manager reads as the schema
            // version of the existing file.
            old.version = 1
        }

        GHLoggingDatabaseManager.initialize(context, "key".toByteArray())
        val manager = GHLoggingDatabaseManager.instance

        // Rows as the device's data arrives, out of time order, one of another device.
        manager.insertRecords(LoggingType.STEPS, listOf(step("AA:BB", t0 + 60, 12), step("AA:BB", t0, 30), step("CC:DD", t0, 99)))
        manager.insertRecords(LoggingType.SPO2, listOf(t0 to 97, t0 + 60 to 101).map { (time, value) ->
            ContentValues().apply { put("mac_address", "AA:BB"); put("unix_timestamp", time); put("pulse_ox", value) }
        })

        // Steps are asked for oldest first and SPO2 newest first, so each ordering is checked
        // once.
        val streams = LoggedDataStreams(mapOf(
            LoggingType.STEPS to query(manager, LoggingType.STEPS, DataOrdering.OLDEST_FIRST)!!,
            LoggingType.SPO2 to query(manager, LoggingType.SPO2, DataOrdering.NEWEST_FIRST)!!))
        // A buffer of 5 gets the 3 AA:BB rows: 30 at t0, 12 at t0 + 60 and 7 at t0 + 120.
        val steps = streams.loggedStepStream!!.let { stream -> stream.createBuffer(5).also { assertEquals(3, stream.get(it)) } }
        assertEquals(listOf(30, 12, 7), steps.take(3).map { it.stepCount })
        // The two SPO2 rows are 101 at t0 + 60 and 97 at t0, in newest-first order.
        val spo2 = streams.loggedSpo2Stream!!.let { stream -> stream.createBuffer(2).also { assertEquals(2, stream.get(it)) } }
        // Newest first; a reading above 100 is no reading.
        assertNull(spo2[0].spO2Reading)
        assertEquals(97, spo2[1].spO2Reading)

        // Enhanced beat-to-beat rows are kept in milliseconds.
        manager.insertRecords(LoggingType.ENHANCED_BBI, listOf(ContentValues().apply {
            put("mac_address", "AA:BB"); put("unix_timestamp", (t0 + 5) * 1000); put("time", 800); put("status_value", 0)
        }))
        // The range is given in seconds (t0 to t0 + 3600), and it also removes the enhanced BBI
        // row, which is keyed by (t0 + 5) * 1000 ms.
        manager.clearDataInRange("AA:BB", t0, t0 + 3600).get(5, TimeUnit.SECONDS)
        // After the clear the query returns a null cursor, not an empty one.
        assertNull(query(manager, LoggingType.STEPS, DataOrdering.OLDEST_FIRST))
        assertNull(query(manager, LoggingType.ENHANCED_BBI, DataOrdering.OLDEST_FIRST))
        val other = SettableFuture.create<Int>()
        // countRecords also runs on the IO executor; the CC:DD row outside the cleared address is
        // still there.
        AsyncUtils.getIoExecutor().execute { manager.countRecords(arrayOf("CC:DD"), LoggingType.STEPS, from, to) { other.set(it) } }
        assertEquals(1, other.get(5, TimeUnit.SECONDS))
    }
}
