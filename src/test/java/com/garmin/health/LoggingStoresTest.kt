/*
 * Checks the step-log and logging-settings stores against an in-memory Room database that creates
 * only their two tables. StoreTestDatabase_Impl builds the schema in its open-helper callback.
 * Each test wraps the same database in one store, and close releases it afterwards, so every test
 * starts from empty tables. The step test writes rows out of order, reads a millisecond window,
 * turns it into a result builder and deletes by seconds. The settings test saves, replaces, finds
 * and removes rows keyed by device and type.
 */
package com.garmin.health

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.garmin.health.customlog.DataSource
import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.StepLog
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Only the tables these stores use, as the logging database creates them. */
abstract class StoreTestDatabase : RoomDatabase()

/**
 * Room's builder finds the implementation of StoreTestDatabase by its name with _Impl appended, so
 * this class must keep that name and package; the suppression allows the underscore.
 */
@Suppress("ClassName")
class StoreTestDatabase_Impl : StoreTestDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // Runs when the in-memory database is first opened; the composite primary keys
                    // are what let a later setting for the same device and type take the earlier
                    // one's place.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `step_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `step_count` INTEGER NOT NULL, `total_steps` INTEGER NOT NULL, `duration_sec` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `logging_settings` (`mac_address` TEXT NOT NULL, `logging_type_name` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `settings_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `logging_type_name`))")
                    }

                    // The database lives for one test only, at version 1, so no upgrade ever runs.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    /**
     * Lists both tables so Room can track changes to them.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "step_log", "logging_settings")

    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
class LoggingStoresTest {
    /**
     * Main-thread queries are allowed because the step store is called directly on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StoreTestDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun stepLogsAreStoredReadByTimeWindowAndDeleted() {
        val steps = StepLogDaoImpl(db)
        val t0 = 1_700_000_000L
        // Rows go in out of time order and with a second device, so the read must both sort by
        // timestamp and filter by device.
        steps.insertAll(listOf(
            StepLog("AA:BB", t0 + 600, 5, 1047, 60),
            StepLog("AA:BB", t0, 30, 1000, 60),
            StepLog("AA:BB", t0 + 60, 12, 1012, 60),
            StepLog("CC:DD", t0, 99, 99, 60)))

        // The window is in milliseconds; the table holds seconds.
        val window = steps.getRecords("AA:BB", t0 * 1000, (t0 + 60) * 1000)!!
        // The window t0*1000 to (t0+60)*1000 covers seconds t0 to t0+60 inclusive: the rows at t0
        // and t0+60 come back in time order (30, then 12), while t0+600 and the CC:DD row are left
        // out.
        assertEquals(listOf(30L, 12L), window.map { it.stepCount })

        val builder = LoggingResult.LoggingResultBuilder()
        steps.addResult(builder, "AA:BB", t0 * 1000, (t0 + 60) * 1000)
        assertEquals(listOf(30, 12), builder.stepList!!.map { it.stepCount })
        // The end time is the start plus the duration: t0 + 60 seconds, read back as UTC.
        assertEquals(t0 + 60, builder.stepList!![0].endTimestamp.toEpochSecond(ZoneOffset.UTC))

        // Unlike getRecords, deleteRecords takes its bounds in seconds; here it removes the AA:BB
        // rows at t0 and t0+60.
        steps.deleteRecords("AA:BB", t0, t0 + 60)
        assertEquals(listOf(t0 + 600), steps.getRecords("AA:BB", 0, (t0 + 3600) * 1000)!!.map { it.startTimestamp })
        // Deleting is per device, so the CC:DD row at t0 stays.
        assertEquals(1, steps.getRecords("CC:DD", 0, (t0 + 3600) * 1000)!!.size)
    }

    @Test
    fun loggingSettingIsKeptPerDeviceAndType() {
        val settings = LoggingSettingsDaoImpl(db)
        val on = """{"source":"STEPS","state":"LOGGING_ON"}"""
        val off = """{"source":"STRESS","state":"LOGGING_OFF"}"""
        // Each call returns a future; get() waits for the write so the reads below see it.
        settings.saveAll(listOf(
            CustomLogConfig("AA:BB", DataSource.STEPS.name, 1L, on),
            CustomLogConfig("AA:BB", DataSource.STRESS.name, 1L, off))).get()
        // A later setting for the same device and type replaces the earlier one.
        settings.save(CustomLogConfig("AA:BB", DataSource.STRESS.name, 2L, on)).get()

        val steps = settings.find("AA:BB", DataSource.STEPS.name).get()
        assertEquals(DataSource.STEPS, steps.loggingType)
        assertEquals(on, steps.settingsJson)
        assertEquals(2L, settings.find("AA:BB", DataSource.STRESS.name).get().timestamp)
        // A device with no saved setting gives null rather than failing.
        assertNull(settings.find("CC:DD", DataSource.STEPS.name).get())

        settings.remove("AA:BB", DataSource.STEPS.name).get()
        assertNull(settings.find("AA:BB", DataSource.STEPS.name).get())
        // Removing one type leaves the device's other settings in place.
        assertEquals(listOf(DataSource.STRESS.name), settings.loadAll("AA:BB").get().map { it.loggingTypeName })
    }
}
