/*
 * Manages one Room database of logged sensor readings, keyed by device address, and opens it
 * through SQLCipher with a passphrase. initialize must run before instance is read; the
 * constructor first encrypts a file that is still unlocked, then builds Room and stores the
 * database and its DAO set in companion fields that every caller shares. Reads either walk the DAO
 * set to count or test for data, or build raw SQL with one placeholder per address plus two time
 * bounds and hand a cursor to a consumer. Bulk inserts run in one transaction, and deletes run on
 * the IO executor with range units scaled per table.
 */
package com.garmin.health.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garmin.health.AccelerometerLogDao
import com.garmin.health.ActigraphyDao
import com.garmin.health.AsyncUtils
import com.garmin.health.DataRecordSource
import com.garmin.health.DeviceStore
import com.garmin.health.EnhancedBbiDao
import com.garmin.health.GarminLogger
import com.garmin.health.GyroscopeLogDao
import com.garmin.health.GyroscopeLogDao2
import com.garmin.health.HeartRateLogRepository
import com.garmin.health.HeartRateVariabilityLogStore
import com.garmin.health.Marker
import com.garmin.health.PulseOxLogStore
import com.garmin.health.RawEcgLogDao
import com.garmin.health.RawPpgLogDao
import com.garmin.health.RespirationLogDao
import com.garmin.health.StepLogStore
import com.garmin.health.StressLogDao
import com.garmin.health.WristStatusRepository
import com.garmin.health.customlog.DataOrdering
import com.garmin.health.customlog.LoggingResult
import com.garmin.health.customlog.LoggingType
import com.garmin.health.database.dtos.ActigraphyDto
import com.garmin.health.database.dtos.EnhancedBBIDto
import com.garmin.health.database.dtos.HeartRateLog
import com.garmin.health.database.dtos.HeartRateVariabilityLog
import com.garmin.health.database.dtos.PulseOxLog
import com.garmin.health.database.dtos.RawAccelerometerLog
import com.garmin.health.database.dtos.RawGyroscopeLog
import com.garmin.health.database.dtos.RespirationLog
import com.garmin.health.database.dtos.StepLog
import com.garmin.health.database.dtos.StressLog
import com.garmin.health.database.dtos.ZeroCrossingLog
import com.garmin.health.toSqlOrder
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.gson.Gson
import java.io.IOException
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.EnumSet
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.function.Consumer
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Keeps logged device data in its own SQLCipher encrypted Room database and offers
 * queries, counts, inserts and clearing of that data.
 */
class GHLoggingDatabaseManager @Throws(IOException::class) private constructor(
    context: Context,
    passphrase: ByteArray?
) {
    /**
     * Reads the companion field set during construction, so every caller sees the one database
     * that initialize opened.
     */
    val loggingDatabase: LoggingDatabase
        get() = sLoggingDatabase

    /**
     * Holds every DAO except loggingSettingsDao. queryLoggingResult and hasData walk this set, so
     * a DAO that is left out here is never counted or reported by them.
     */
    val daos: Set<DataRecordSource<out Marker>>
        get() = sDaos

    init {
        // The state is read before Room touches the file, because Room below opens it with the
        // passphrase and expects it to be encrypted already.
        val encryptState = DatabaseEncryption.getState(
            context = context,
            databaseName = DATABASE_NAME
        )

        // Only the UNLOCKED state leads to encrypt being called with the passphrase before Room
        // opens the file. In every other state the file is opened as it is.
        when (encryptState) {
            DatabaseEncryption.EncryptionState.UNLOCKED -> {
                DatabaseEncryption.encrypt(
                    context = context,
                    databaseName = DATABASE_NAME,
                    passphrase = passphrase
                )
            }
            else -> {
                /* No decryption required */
            }
        }

        // Hands the passphrase to SQLCipher's open helper factory, so Room reads and writes the
        // file through it with the same key used by encrypt above.
        val factory = SupportOpenHelperFactory(
            passphrase,
            null,
            true
        )

        // Room picks migrations by their start and end versions, not by the order they are added,
        // so the A and B migrations listed last still run in version order. build() does not open
        // the file yet; the first DAO or openHelper access does.
        sLoggingDatabase = Room.databaseBuilder(context, LoggingDatabase::class.java, DATABASE_NAME)
            .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            .addMigrations(LoggingMigrationC())
            .addMigrations(LoggingMigrationD())
            .addMigrations(LoggingMigrationE())
            .addMigrations(LoggingMigrationF())
            .addMigrations(LoggingMigrationG())
            .addMigrations(LoggingMigrationH())
            .addMigrations(LoggingMigrationI())
            .addMigrations(LoggingMigrationJ())
            .addMigrations(LoggingMigrationK())
            .addMigrations(LoggingMigrationA())
            .addMigrations(LoggingMigrationB())
            .openHelperFactory(factory)
            .build()

        // Fourteen DAOs go into this set, and loggingSettingsDao is the one not included. Because
        // setOf keeps insertion order, queryLoggingResult adds results in this order.
        sDaos = setOf(
            sLoggingDatabase.rawEcgDao,
            sLoggingDatabase.accelerometerDao,
            sLoggingDatabase.heartRateDao,
            sLoggingDatabase.bbiDao,
            sLoggingDatabase.rawPpgDao,
            sLoggingDatabase.pulseOxDao,
            sLoggingDatabase.respirationDao,
            sLoggingDatabase.stepDao,
            sLoggingDatabase.stressDao,
            sLoggingDatabase.zeroCrossingDao,
            sLoggingDatabase.gyroscopeDao,
            sLoggingDatabase.actigraphyDao,
            sLoggingDatabase.enhancedBbiDao,
            sLoggingDatabase.wristEventsDao
        )
    }

    /**
     * Three rows of 32 floats, serialized once per instance as a JSON array of arrays. This is
     * written as the gyro_array_json column of every sample gyroscope row; 32 also matches the
     * factor countRecords multiplies gyroscope row counts by.
     */
    val staticGyroArrayJson: String = Gson().toJson(
        arrayOf(
            floatArrayOf(1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f, 2.1f, 2.2f,
                2.3f, 2.4f, 2.5f, 2.6f, 2.7f, 2.8f, 2.9f, 3.0f, 3.1f, 3.2f, 3.3f, 3.4f, 3.5f, 3.6f, 3.7f, 3.8f, 3.9f,
                4.0f, 4.1f),
            floatArrayOf(1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f, 2.1f, 2.2f,
                2.3f, 2.4f, 2.5f, 2.6f, 2.7f, 2.8f, 2.9f, 3.0f, 3.1f, 3.2f, 3.3f, 3.4f, 3.5f, 3.6f, 3.7f, 3.8f, 3.9f,
                4.0f, 4.1f),
            floatArrayOf(1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f, 2.1f, 2.2f,
                2.3f, 2.4f, 2.5f, 2.6f, 2.7f, 2.8f, 2.9f, 3.0f, 3.1f, 3.2f, 3.3f, 3.4f, 3.5f, 3.6f, 3.7f, 3.8f, 3.9f,
                4.0f, 4.1f)
        )
    )

    /**
     * Three rows of 25 floats, used as accel_array_json for every sample accelerometer row; 25
     * matches the factor countRecords applies to accelerometer row counts.
     */
    val staticAccelArrayJson: String = Gson().toJson(
        arrayOf(
            floatArrayOf(1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f, 2.1f, 2.2f,
                2.3f, 2.4f, 2.5f, 2.6f, 2.7f, 2.8f, 2.9f, 3.0f, 3.1f, 3.2f, 3.3f, 3.4f),
            floatArrayOf(1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f, 2.1f, 2.2f,
                2.3f, 2.4f, 2.5f, 2.6f, 2.7f, 2.8f, 2.9f, 3.0f, 3.1f, 3.2f, 3.3f, 3.4f),
            floatArrayOf(1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f, 2.1f, 2.2f,
                2.3f, 2.4f, 2.5f, 2.6f, 2.7f, 2.8f, 2.9f, 3.0f, 3.1f, 3.2f, 3.3f, 3.4f)
        )
    )

    /**
     * One ContentValues is reused for every insert in insertSampleData. Each block clears it
     * first, so columns meant for one table are not carried into the next table's insert.
     */
    val contentValues = ContentValues()

    /**
     * Yesterday at 19:00:00 on the local clock, read as if it were UTC, in epoch seconds. It is
     * computed when the manager is constructed, not when insertSampleData runs, so a later call
     * still fills the window from construction day.
     */
    val startTime = LocalDateTime.now().minusDays(1).withHour(19).withMinute(0).withSecond(0).toEpochSecond(ZoneOffset.UTC)

    /**
     * Yesterday at 20:00:00 read the same way; accelerometer and gyroscope rows are only generated
     * for seconds before this, giving the first hour of the window.
     */
    val unixTimeUntil = LocalDateTime.now().minusDays(1).withHour(20).withMinute(0).withSecond(0).toEpochSecond(ZoneOffset.UTC)

    /**
     * Today at 00:00:00 read the same way; the sample loop stops before this, so the window is
     * five hours, 18000 one-second steps per address.
     */
    val todayStart = LocalDateTime.now().withHour(0).withMinute(0).withSecond(0).toEpochSecond(ZoneOffset.UTC)

    /**
     * The sample loop makes one full set of rows for each address listed here.
     */
    val macAddresses = arrayListOf("MACADDRESS_ALPHA")

    /**
     * Stored in the interval_value column of every sample gyroscope row.
     */
    val gyroIntervalValue = 1024

    /**
     * Stored in the interval_value column of every sample accelerometer row.
     */
    val accelIntervalValue = 1310

    /**
     * Fills the database with generated sample records for every address in [macAddresses].
     */
    fun insertSampleData() {

        // Before the bulk load, one placeholder row with an empty address and zero values goes
        // through each DAO's own insert method. The wrist events DAO gets no placeholder row.
        val accelerometerDto = RawAccelerometerLog(
            macAddress = "",
            timestampMs = 0,
            microsecondsFractional = 0.0,
            intervalValue = 0,
            readings = arrayOf(arrayOf<Float?>(1.0f)))

        loggingDatabase.accelerometerDao.insert(accelerometerDto)

        val gyroscopeDto = RawGyroscopeLog(
            macAddress = "",
            timestampMs = 0,
            intervalValue = 0,
            readings = arrayOf(arrayOf<Float?>(1.0f)))

        loggingDatabase.gyroscopeDao.insertLog(gyroscopeDto)

        val stepLogDto = StepLog(
            macAddress = "",
            startTimestamp = 0,
            stepCount = 0,
            totalSteps = 0,
            duration = 0)
        loggingDatabase.stepDao.insert(stepLogDto)

        val pulseOxLogDto = PulseOxLog(
            macAddress = "",
            timestamp = 0,
            pulseOx = 0)
        loggingDatabase.pulseOxDao.insert(pulseOxLogDto)

        val bbiDto = HeartRateVariabilityLog(
            macAddress = "",
            timestampMs = 0,
            beatBeatInterval = 0)

        loggingDatabase.bbiDao.insert(bbiDto)

        val actigraphyDto = ActigraphyDto(
            macAddress = "",
            unixStartTimestamp = 0,
            unixEndTimestamp = 0,
            instanceValue = 0,
            totalEnergy = 0,
            zeroCrossingCount = 0,
            timeAboveThreshold = 0f)

        loggingDatabase.actigraphyDao.insert(actigraphyDto)

        val respirationLogDto = RespirationLog(
            macAddress = "",
            timestamp = 0,
            respirationValue = 0f)

        loggingDatabase.respirationDao.insert(respirationLogDto)

        val heartRateDto = HeartRateLog(
            macAddress = "",
            timestamp = 0,
            heartRate = 0,
            statusValue = 0)
        loggingDatabase.heartRateDao.insert(heartRateDto)

        val zeroCrossingLogDto = ZeroCrossingLog(
            macAddress = "",
            timestamp = 0,
            timeElapsed = 0,
            energyTotal = 0,
            zeroCrossingCount = 0,
            deadband = null)
        loggingDatabase.zeroCrossingDao.insert(zeroCrossingLogDto)

        val stressLogDto = StressLog(
            macAddress = "",
            timestamp = 0,
            stressScore = 0)
        loggingDatabase.stressDao.insert(stressLogDto)

        val enhancedBbiDto = EnhancedBBIDto(
            macAddress = "",
            unixTimestamp = 0,
            time = 0,
            statusValue = 0)
        loggingDatabase.enhancedBbiDao.insert(enhancedBbiDto)

        // The bulk rows bypass the DAOs and are written to the tables by column name, so these
        // column names must match the tables Room created.
        val db = loggingDatabase.openHelper.writableDatabase

        // For each address: 18000 seconds times 9 tables every second, plus 3600 seconds times 2
        // tables in the first hour, is 169200 insert calls.
        macAddresses.forEach {

            // Each address restarts at the window start, so every address gets the same
            // timestamps.
            var unixTime = startTime

            // Steps one second at a time; the end is exclusive, so no row has todayStart as its
            // timestamp.
            while (unixTime < todayStart) {
                // Millisecond copy of the same second for tables whose columns hold milliseconds,
                // e.g. 1000 seconds becomes 1000000.
                val unixTimeMS = unixTime * 1000


                contentValues.clear()
                contentValues.put("mac_address", it)
                contentValues.put("unix_timestamp_ms", unixTimeMS)
                contentValues.put("bbi", 1212)

                // CONFLICT_IGNORE skips a row that clashes with an existing key instead of
                // failing, so running the loader twice does not stop on duplicates.
                db.insert(
                "heart_rate_variability_log",
                SQLiteDatabase.CONFLICT_IGNORE,
                contentValues
                )

                contentValues.clear()
                contentValues.put("mac_address", it)
                contentValues.put("unix_timestamp", unixTime)
                contentValues.put("step_count", 12)
                contentValues.put("total_steps", 1234)
                contentValues.put("duration_sec", 1)
                db.insert(
                "step_log",
                SQLiteDatabase.CONFLICT_IGNORE,
                contentValues
                )


                // Accelerometer and gyroscope rows are only made from startTime up to
                // unixTimeUntil, which is 3600 seconds per address.
                if (unixTime < unixTimeUntil) {
                    // Logs roughly every two minutes of generated time, on seconds divisible by
                    // 120.
                    if ((unixTime % 120L).toInt() == 0) {
                        logger.error("Loading Accel and Guro Data")
                    }

                    // The gyroscope row carries the same shared JSON and interval for every
                    // second; only the address and timestamp change.
                    contentValues.clear()
                    contentValues.put("mac_address", it)
                    contentValues.put("unix_timestamp_ms", unixTimeMS)
                    contentValues.put("interval_value", gyroIntervalValue)
                    contentValues.put("gyro_array_json", staticGyroArrayJson)
                    db.insert(
                    "gyroscope_log",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    contentValues
                    )


                    // micro_fractional is always 0 here, so sample accelerometer rows start
                    // exactly on the whole millisecond value.
                    contentValues.clear()
                    contentValues.put("mac_address", it)
                    contentValues.put("unix_timestamp_ms", unixTimeMS)
                    contentValues.put("micro_fractional", 0)
                    contentValues.put("interval_value", accelIntervalValue)
                    contentValues.put("accel_array_json", staticAccelArrayJson)
                    db.insert(
                    "accelerometer_log",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    contentValues
                    )
                }

                // Pulse ox rows are keyed by seconds, matching the seconds bounds buildQueryArgs
                // passes for SPO2 through its else branch.
                contentValues.clear()
                contentValues.put("mac_address", it)
                contentValues.put("unix_timestamp", unixTime)
                contentValues.put("pulse_ox", 98)

                db.insert(
                    "pulse_ox_log",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    contentValues
                )

                // Each actigraphy row spans one second and has instance_value 1, so only
                // ACTIGRAPHY_1 queries, which filter on instance_value = 1, will return these
                // rows.
                contentValues.clear()
                contentValues.put("mac_address", it)
                contentValues.put("unix_start_timestamp", unixTime)
                contentValues.put("unix_end_timestamp", unixTime + 1)
                contentValues.put("instance_value", 1)
                contentValues.put("total_energy", 1000)
                contentValues.put("zero_crossing_count", 1000)
                contentValues.put("time_above_threshold", 500)

                db.insert(
                "actigraphy_log",
                SQLiteDatabase.CONFLICT_IGNORE,
                contentValues
                )

                contentValues.clear()
                contentValues.put("mac_address", it)
                contentValues.put("unix_timestamp", unixTime)
                contentValues.put("respiration_value", 12f)
                db.insert(
                "respiration_log",
                SQLiteDatabase.CONFLICT_IGNORE,
                contentValues
                )

                // Heart rate rows use seconds, matching the seconds bounds that buildQueryArgs and
                // countRecords use for HEART_RATE.
                contentValues.clear()
                contentValues.put("mac_address", it)
                contentValues.put("unix_timestamp", unixTime)
                contentValues.put("heart_rate", 98)
                contentValues.put("status_value", 1)

                db.insert(
                    "heart_rate_log",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    contentValues
                )

                // Zero crossing rows use seconds in unix_timestamp with a fixed deadband of 50.
                contentValues.clear()
                contentValues.put("mac_address", it)
                contentValues.put("unix_timestamp", unixTime)
                contentValues.put("time_elapsed", 60)
                contentValues.put("energy_total", 1000)
                contentValues.put("zero_crossing_count", 1000)
                contentValues.put("deadband", 50)
                db.insert(
                "zero_crossing_log",
                SQLiteDatabase.CONFLICT_IGNORE,
                contentValues
                )

                // Stress rows use seconds, matching the seconds bounds that queries use for
                // STRESS.
                contentValues.clear()
                contentValues.put("mac_address", it)
                contentValues.put("unix_timestamp", unixTime)
                contentValues.put("stress_score", 98)

                db.insert(
                    "stress_log",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    contentValues
                )

                // Although the column is unix_timestamp, this table gets the millisecond value.
                // That matches buildQueryArgs, which passes seconds times 1000 for ENHANCED_BBI.
                contentValues.clear()
                contentValues.put("mac_address", it)
                contentValues.put("unix_timestamp", unixTimeMS)
                contentValues.put("time", 1212)
                contentValues.put("status_value", 1)

                db.insert(
                    "enhanced_bbi_log",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    contentValues
                )

                // The counter advances only after all tables for this second are written, so each
                // second gets its full set of rows.
                unixTime += 1L
                // Checked after the increment, so the message names the next second to be written,
                // e.g. after writing second 119 it reports 120.
                if ((unixTime % 120L).toInt() == 0) {
                    logger.error("Finished Inserting Data for $unixTime, on our way to $todayStart")
                }
            }
        }


    }

    /**
     * Runs the delete on the IO executor; the future completes with Unit when deleteDataSync
     * returns, or fails with the exception it throws.
     */
    private fun deleteDataAsync(macAddress: String, from: Long, to: Long): ListenableFuture<Unit> {
        return AsyncUtils.getIoExecutor().submit(Callable { deleteDataSync(macAddress, from, to) })
    }
    /**
     * Builds one LoggingResult for a key over a time window. Each DAO in daos is asked to add its
     * part only if it reports at least one record, and the work runs on the calling thread.
     */
    fun queryLoggingResult(
        key: String,
        startTimeSeconds: Long,
        endTimeSeconds: Long,
    ): LoggingResult {
        // DAOs with no records add nothing, so an empty window produces whatever the builder gives
        // with no additions.
        val builder = LoggingResult.LoggingResultBuilder()
        var startMillis = startTimeSeconds
        var endMillis = endTimeSeconds

        // Any value up to MAX_RTC_VALUE_SECONDS is treated as seconds and multiplied by 1000, e.g.
        // 60 becomes 60000. Only larger values are kept as given, and those cannot be converted
        // without overflowing.
        if (startMillis <= MAX_RTC_VALUE_SECONDS) {
            startMillis = TimeUnit.SECONDS.toMillis(startMillis)
        }
        if (endMillis <= MAX_RTC_VALUE_SECONDS) {
            endMillis = TimeUnit.SECONDS.toMillis(endMillis)
        }

        // Every DAO in the set gets the same millisecond bounds, so each DataRecordSource must
        // handle millisecond ranges itself.
        instance.daos.forEach {
            if (it.countRecords(key, startMillis, endMillis) > 0) {
                it.addResult(builder, key, startMillis, endMillis)
            }
        }

        return builder.build()
    }

    /**
     * Reports whether any DAO in daos has a record for the address in the range. It converts
     * seconds to milliseconds the same way queryLoggingResult does and blocks the calling thread
     * while the counts run.
     */
    fun hasData(
        macAddress: String,
        from: Long,
        to: Long,
    ): Boolean {
        var startMillis = from
        var endMillis = to

        if (startMillis <= MAX_RTC_VALUE_SECONDS) {
            startMillis = TimeUnit.SECONDS.toMillis(startMillis)
        }
        if (endMillis <= MAX_RTC_VALUE_SECONDS) {
            endMillis = TimeUnit.SECONDS.toMillis(endMillis)
        }

        instance.daos.forEach {
            // A fresh future per DAO lets the count run on the IO executor while this thread waits
            // for it. The DAOs are checked one at a time, not in parallel.
            val countRecords: SettableFuture<Boolean> = SettableFuture.create()
            AsyncUtils.getIoExecutor().execute {
                countRecords.set(it.countRecords(macAddress, startMillis, endMillis) > 0)
            }
            // Returns as soon as the first DAO with data is found, so later DAOs are not counted.
            // A null from getOrNull counts as no data and the loop moves on.
            if (AsyncUtils.getOrNull(countRecords) == true) {
                return true
            }
        }
        // Reached only when no DAO reported a positive count, including when daos is empty.
        return false
    }

    /**
     * Clears the logged data of the given device unless [suppressClearOnUnpair] is set.
     */
    fun clearData(macAddress: String, suppressClearOnUnpair: Boolean): ListenableFuture<Void?> {
        // The upper bound MAX_RTC_VALUE_SECONDS still fits in a Long after the delete path
        // multiplies it by 1000, so the whole range from 0 is cleared for every table.
        return if (!suppressClearOnUnpair) {
            logger.debug("Clearing Logging Database Data")
            clearDataInRange(macAddress, 0L, MAX_RTC_VALUE_SECONDS)
        } else {
            logger.debug("Clearing Logging Data On Unpair Was Suppressed")
            // An already completed future means callers can treat the suppressed case like a
            // finished clear.
            Futures.immediateFuture(null)
        }

    }

    /**
     *
     * Clears data of the given device between [from] and [to].
     */
    fun clearDataInRange(
        address: String,
        from: Long,
        to: Long,
    ): ListenableFuture<Void?> {

        // Chains the delete and turns its Unit result into a null Void. If the delete fails, the
        // returned future fails with the same exception, because transformAsync passes failures
        // through.
        return Futures.transformAsync(
            deleteDataAsync(address, from, to),
            { Futures.immediateFuture<Void?>(null) },
            AsyncUtils.getIoExecutor()
        )
    }

    /**
     *
     * Clears data by type -- see: ([LoggingType])
     */
    fun clearTypes(
        address: String,
        types: EnumSet<LoggingType>,
        from: Long,
        to: Long,
    ) {
        // Runs the delete on the IO executor and returns immediately. The caller gets no future,
        // so completion and failures are not reported back.
        AsyncUtils.getIoExecutor().execute {
            clearTypesInternal(types, address, from, to)
        }
    }

    /**
     * Collects the DAOs for every LoggingType not in types. The three actigraphy types map to one
     * DAO, which the set stores once, e.g. excluding only ACTIGRAPHY_1 still adds actigraphyDao
     * through ACTIGRAPHY_2 and 3.
     */
    private fun daosExcluding(types: EnumSet<LoggingType>): Set<DataRecordSource<out Marker>> = mutableSetOf<DataRecordSource<out Marker>>().apply {
        EnumSet.complementOf(types).forEach {
            when (it) {
                LoggingType.ACCELEROMETER -> add(sLoggingDatabase.accelerometerDao)
                LoggingType.BBI -> add(sLoggingDatabase.bbiDao)
                LoggingType.GYROSCOPE -> add(sLoggingDatabase.gyroscopeDao)
                LoggingType.HEART_RATE -> add(sLoggingDatabase.heartRateDao)
                LoggingType.RESPIRATION -> add(sLoggingDatabase.respirationDao)
                LoggingType.SPO2 -> add(sLoggingDatabase.pulseOxDao)
                LoggingType.STEPS -> add(sLoggingDatabase.stepDao)
                LoggingType.STRESS -> add(sLoggingDatabase.stressDao)
                LoggingType.ACTIGRAPHY_1 -> add(sLoggingDatabase.actigraphyDao)
                LoggingType.ACTIGRAPHY_2 -> add(sLoggingDatabase.actigraphyDao)
                LoggingType.ACTIGRAPHY_3 -> add(sLoggingDatabase.actigraphyDao)
                LoggingType.ZERO_CROSSING -> add(sLoggingDatabase.zeroCrossingDao)
                LoggingType.WRIST_EVENTS -> add(sLoggingDatabase.wristEventsDao)
                LoggingType.ENHANCED_BBI -> add(sLoggingDatabase.enhancedBbiDao)
            }
        }
    }

    /**
     *
     * Query the logged data that corresponds to the loggingType requested and provide a [Cursor] instance
     * through a ([Consumer]), or null when nothing was found.
     *
     * @param deviceIds          the MAC addresses of the devices to query
     * @param loggingType        the type of logged data to query
     * @param from               the start time for the query window
     * @param to                 the end time for the query window
     * @param ordering           the ordering of the results by time
     * @param consumer           the behavior to perform on the Cursor
     */
    fun queryCursor(
        deviceIds: Array<String>,
        loggingType: LoggingType,
        from: OffsetDateTime,
        to: OffsetDateTime,
        ordering: DataOrdering,
        consumer: Consumer<Cursor?>
    ) {

        // An empty address list gets null at once, so buildMacWhereClause never receives an empty
        // array from this path.
        if (deviceIds.isEmpty()) {
            consumer.accept(/* value= */ null)
            return
        }
        var device = ""
        try {
            // The first address is kept only for the error message.
            device = deviceIds[0]

            // buildQueryArgs places the addresses first and the two time bounds last. This matches
            // buildQuerySql, whose SQL has the address placeholders before the two time
            // placeholders, so both must use the same address array.
            val queryArgs = buildQueryArgs(loggingType, deviceIds, from, to)
            val query = SimpleSQLiteQuery(
                buildQuerySql(
                    loggingType = loggingType,
                    for_macs = deviceIds,
                    ordering = ordering
                ),
                queryArgs
            )
            logger.debug("Retrieving readable database for direct %s query...", loggingType)
            // The database is fetched before counting so that a failure to open it reaches the
            // catch and the consumer gets null.
            val readableDb = loggingDatabase.openHelper.readableDatabase
            // countRecords calls its consumer on this thread before returning, so deliverCursor
            // runs right here. A count of 0, or -1 on an error, delivers null instead of a cursor.
            countRecords(deviceIds, loggingType, from, to) { count ->
                deliverCursor(consumer, readableDb, query, loggingType, count)
            }

        } catch (ex: Throwable) {
            // Any failure while building or opening gives the consumer null, so it never has to
            // handle an exception from this method.
            logger.error("Error occurred querying logged data from device=$device, type=$loggingType", ex)
            consumer.accept(/* value= */ null)
        }
    }

    /**
     * Delivers one total for a type over all given addresses, on the calling thread. The total is
     * the sum across devices; for STEPS it sums step counts, not rows, and for accelerometer and
     * gyroscope it counts samples, not rows.
     */
    fun countRecords(
        deviceIds: Array<String>,
        loggingType: LoggingType,
        from: OffsetDateTime,
        to: OffsetDateTime,
        consumer: Consumer<Int>,
    ) {

        if (deviceIds.isEmpty()) {
            consumer.accept(/* value= */ 0)
            return
        }
        var device = ""
        try {
            device = deviceIds[0]
            // toEpochSecond drops any sub-second part, so the millisecond bounds below are whole
            // seconds times 1000.
            val fromInSeconds = from.toEpochSecond()
            val toInSeconds = to.toEpochSecond()
            val fromInMs = fromInSeconds * 1000
            val toInMs = toInSeconds * 1000
            var resultCountInt = 0

            when (loggingType) {
                LoggingType.STEPS -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.stepDao.sumSteps(deviceId, fromInSeconds, toInSeconds)
                    }
                }
                LoggingType.RESPIRATION -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.respirationDao.countBySeconds(deviceId, fromInSeconds, toInSeconds)
                    }
                }
                LoggingType.ACCELEROMETER -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.accelerometerDao.countSamples(deviceId, fromInMs, toInMs)
                    }
                    // Scales the summed row count to samples at 25 per row, e.g. 3 rows on one
                    // device and 4 on another give 7 * 25 = 175.
                    resultCountInt *= 25
                }
                LoggingType.GYROSCOPE -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.gyroscopeDao.countLogsInRange(deviceId, fromInMs, toInMs)
                    }
                    // Scales the summed row count to samples at 32 per row, e.g. 10 rows give 320.
                    resultCountInt *= 32
                }
                LoggingType.SPO2 -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.pulseOxDao.countLogsBySeconds(deviceId, fromInSeconds, toInSeconds)
                    }
                }
                LoggingType.BBI -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.bbiDao.countLogs(deviceId, fromInMs, toInMs)
                    }
                }
                LoggingType.HEART_RATE -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.heartRateDao.countInRange(deviceId, fromInSeconds, toInSeconds)
                    }
                }
                LoggingType.ZERO_CROSSING -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.zeroCrossingDao.countRecordsInSeconds(deviceId, fromInSeconds, toInSeconds)
                    }
                }
                LoggingType.STRESS -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.stressDao.countRecordsBetween(deviceId, fromInSeconds, toInSeconds)
                    }
                }
                // The three actigraphy types call different count methods on the same DAO with the
                // same millisecond bounds.
                LoggingType.ACTIGRAPHY_1 -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.actigraphyDao.countEntries(deviceId,
                                                                                     fromInMs,
                                                                                     toInMs)
                    }
                }
                LoggingType.ACTIGRAPHY_2 -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.actigraphyDao.countInRange(deviceId,
                                                                                     fromInMs,
                                                                                     toInMs)
                    }
                }
                LoggingType.ACTIGRAPHY_3 -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.actigraphyDao.countDistinct(deviceId,
                                                                                     fromInMs,
                                                                                     toInMs)
                    }
                }
                // Wrist events are counted with seconds bounds.
                LoggingType.WRIST_EVENTS -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.wristEventsDao.countWithin(deviceId,
                                                                                     fromInSeconds,
                                                                                     toInSeconds)
                    }
                }
                // Enhanced BBI uses millisecond bounds, which matches the millisecond timestamps
                // stored in its unix_timestamp column.
                LoggingType.ENHANCED_BBI -> {
                    deviceIds.forEach { deviceId ->
                        resultCountInt += loggingDatabase.enhancedBbiDao.countForMac(deviceId,
                            fromInMs,
                            toInMs)
                    }
                }
            }

            // If no address matched, the total stays 0.
            consumer.accept(resultCountInt)

        } catch (ex: Throwable) {
            logger.error("Error occurred querying logged data from device=$device, type=$loggingType", ex)
            // -1 marks a failed count, so callers can tell it apart from 0. deliverCursor treats
            // it as no data.
            consumer.accept(-1)
        }
    }

    /**
     * Produces the bound values in placeholder order: all addresses, then from, then to. For
     * addresses A and B on STEPS this gives [A, B, fromSeconds, toSeconds].
     */
    private fun buildQueryArgs(
        type: LoggingType,
        macAddresses: Array<String>,
        from: OffsetDateTime,
        to: OffsetDateTime
    ): Array<Any?> {
        // Two extra slots hold the time bounds after the addresses.
        val queryArgs = arrayOfNulls<Any>(macAddresses.size + 2)
        var queryArgsIndex = 0

        // Loop through all mac addresses and add them to the SQLite query arguments.
        for (macAddress in macAddresses) {
            queryArgs[queryArgsIndex] = macAddress
            queryArgsIndex++
        }

        // Add params for querying over a time range.
        when (type) {
            // These types store seconds, so the bounds are whole epoch seconds.
            LoggingType.STEPS, LoggingType.STRESS, LoggingType.HEART_RATE, LoggingType.RESPIRATION, LoggingType.ZERO_CROSSING, LoggingType.WRIST_EVENTS -> {
                queryArgs[queryArgsIndex] = from.toEpochSecond()
                queryArgs[queryArgsIndex + 1] = to.toEpochSecond()
            }
            // Whole seconds times 1000, so for ENHANCED_BBI a from of 12:00:00.750 becomes the
            // bound for 12:00:00.000.
            LoggingType.ENHANCED_BBI -> {
                queryArgs[queryArgsIndex] = from.toEpochSecond() * 1000
                queryArgs[queryArgsIndex + 1] = to.toEpochSecond() * 1000
            }
            // Their columns hold milliseconds, and the bounds keep theirs.
            LoggingType.ACCELEROMETER, LoggingType.ACTIGRAPHY_1, LoggingType.ACTIGRAPHY_2, LoggingType.ACTIGRAPHY_3, LoggingType.BBI, LoggingType.GYROSCOPE -> {
                queryArgs[queryArgsIndex] = from.toInstant().toEpochMilli()
                queryArgs[queryArgsIndex + 1] = to.toInstant().toEpochMilli()
            }
            else -> {
                // Only SPO2 reaches this branch, and it uses seconds.
                queryArgs[queryArgsIndex] = from.toEpochSecond()
                queryArgs[queryArgsIndex + 1] = to.toEpochSecond()
            }
        }
        return queryArgs
    }

    /**
     * Each branch ends with two time placeholders after the address group, matching the layout
     * from buildQueryArgs. Results are ordered by the same column the range uses, in the direction
     * given by ordering.
     */
    private fun buildQuerySql(loggingType: LoggingType, for_macs: Array<String>, ordering: DataOrdering): String {
        return when (loggingType) {
            // Actigraphy rows must lie fully inside the window, with start at or after from and
            // end at or before to. They are also filtered by instance_value, so the three
            // actigraphy types read different rows of one table.
            LoggingType.ACTIGRAPHY_1 ->
                "SELECT * FROM " + getTableName(loggingType) + " WHERE " + buildMacWhereClause(for_macs) + " AND unix_start_timestamp >= ? AND unix_end_timestamp <= ? AND instance_value = 1 ORDER BY unix_start_timestamp ${ordering.toSqlOrder()}"
            LoggingType.ACTIGRAPHY_2 ->
                "SELECT * FROM " + getTableName(loggingType) + " WHERE " + buildMacWhereClause(for_macs) + " AND unix_start_timestamp >= ? AND unix_end_timestamp <= ? AND instance_value = 2 ORDER BY unix_start_timestamp ${ordering.toSqlOrder()}"
            LoggingType.ACTIGRAPHY_3 ->
                "SELECT * FROM " + getTableName(loggingType) + " WHERE " + buildMacWhereClause(for_macs) + " AND unix_start_timestamp >= ? AND unix_end_timestamp <= ? AND instance_value = 3 ORDER BY unix_start_timestamp ${ordering.toSqlOrder()}"
            // These tables keep millisecond timestamps in unix_timestamp_ms, and both bounds are
            // inclusive.
            LoggingType.ACCELEROMETER, LoggingType.BBI, LoggingType.GYROSCOPE ->
                "SELECT * FROM " + getTableName(loggingType) + " WHERE " + buildMacWhereClause(for_macs) + " AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ? ORDER BY unix_timestamp_ms ${ordering.toSqlOrder()}"
            // These tables use unix_timestamp. SPO2 gets seconds and ENHANCED_BBI gets
            // milliseconds from buildQueryArgs, according to what each table stores.
            LoggingType.HEART_RATE, LoggingType.RESPIRATION, LoggingType.SPO2, LoggingType.STEPS, LoggingType.STRESS, LoggingType.ZERO_CROSSING, LoggingType.WRIST_EVENTS, LoggingType.ENHANCED_BBI ->
                "SELECT * FROM " + getTableName(loggingType) + " WHERE " + buildMacWhereClause(for_macs) + " AND unix_timestamp >= ? AND unix_timestamp <= ? ORDER BY unix_timestamp ${ordering.toSqlOrder()}"
        }
    }

    /**
     * Maps each type to its table. All three actigraphy types share actigraphy_log and are told
     * apart only by instance_value in buildQuerySql and by the purge arguments.
     */
    private fun getTableName(type: LoggingType): String {
        return when (type) {
            LoggingType.ACCELEROMETER -> "accelerometer_log"
            LoggingType.BBI -> "heart_rate_variability_log"
            LoggingType.GYROSCOPE -> "gyroscope_log"
            LoggingType.HEART_RATE -> "heart_rate_log"
            LoggingType.RESPIRATION -> "respiration_log"
            LoggingType.SPO2 -> "pulse_ox_log"
            LoggingType.STEPS -> "step_log"
            LoggingType.STRESS -> "stress_log"
            LoggingType.ACTIGRAPHY_1 -> "actigraphy_log"
            LoggingType.ACTIGRAPHY_2 -> "actigraphy_log"
            LoggingType.ACTIGRAPHY_3 -> "actigraphy_log"
            LoggingType.ZERO_CROSSING -> "zero_crossing_log"
            LoggingType.WRIST_EVENTS -> "wrist_events_log"
            LoggingType.ENHANCED_BBI -> "enhanced_bbi_log"
        }
    }

    /**
     * Synchronized on the manager, so two bulk inserts from this method never interleave their
     * transactions.
     */
    @Synchronized
    fun insertRecords(
        loggingType: LoggingType,
        data: List<ContentValues>
    ) {
        logger.debug("Inserting ${data.size} records of $loggingType data...")

        val tableName = getTableName(loggingType)

        // Kept outside the try so finally can end the transaction. It stays null if opening the
        // writable database throws, and then finally skips endTransaction.
        var readableDb: SupportSQLiteDatabase? = null

        try {
            readableDb = loggingDatabase.openHelper.writableDatabase
            // All rows go into one transaction: either every row in data is stored or, on failure,
            // none are.
            readableDb.beginTransaction()

            data.forEach {
                // CONFLICT_REPLACE makes a row that clashes on a unique key replace the stored
                // one, so re-sending the same records updates them instead of failing.
                readableDb.insert(
                tableName,
                SQLiteDatabase.CONFLICT_REPLACE,
                it
                )
            }

            // Without this call, endTransaction in finally rolls back every insert made above.
            readableDb.setTransactionSuccessful()
            logger.debug("Inserting $loggingType data success!!!")

        } catch (ex: Throwable) {
            logger.error("Error occurred inserting logged data, type=$loggingType", ex)
            // The error is logged and then rethrown, so the caller still sees the failure after
            // the rollback.
            throw ex
        } finally {
            readableDb?.endTransaction()
        }
    }

    /**
     * Builds one placeholder per address joined by OR. The parentheses keep the OR group apart
     * from the AND time conditions that follow, e.g. two addresses give "( mac_address = ? OR
     * mac_address = ? )".
     */
    private fun buildMacWhereClause(for_macs: Array<String>): String {
        val whereArray = for_macs.map {
            "mac_address = ?"
        }
        return whereArray.joinToString(separator = " OR ", prefix = "( ", postfix = " )")
    }

    /**
     * Holds the single instance together with the database and its DAOs.
     */
    companion object {
        /**
         * Shared by all code through the companion and assigned once in the constructor. Reading
         * it before initialize throws UninitializedPropertyAccessException.
         */
        private lateinit var sLoggingDatabase: LoggingDatabase
        
        /**
         * Set by initialize and never cleared here.
         */
        private var instanceRef: GHLoggingDatabaseManager? = null
        val instance: GHLoggingDatabaseManager
            /**
             * Synchronized read that throws instead of returning null, so every path through
             * instance needs initialize to have run first.
             */
            @Synchronized get() {
                if (instanceRef == null) {
                    throw IllegalStateException("Database not properly initialized.")
                }
                return instanceRef as GHLoggingDatabaseManager
            }
        val isInitialized: Boolean
            get() = instanceRef != null
        /**
         * Assigned in the constructor right after the database, from that database's DAOs.
         */
        private lateinit var sDaos: Set<DataRecordSource<out Marker>>
        /**
         * Used both to check the encryption state of the file and as Room's database name, so both
         * refer to the same file.
         */
        private const val DATABASE_NAME = "logging_database"

        // Largest seconds value whose conversion to milliseconds still fits into a Long.
        const val MAX_RTC_VALUE_SECONDS = Long.MAX_VALUE / 1000
        private val logger = GarminLogger.forClass(javaClass)

        @Throws(IOException::class)
        fun initialize(context: Context, passphrase: ByteArray?) {
            // Only the first call creates the manager. Later calls, even with another passphrase
            // or context, are ignored.
            if (instanceRef == null) {
                instanceRef = GHLoggingDatabaseManager(context, passphrase)
            }
        }

        /**
         * Counts the rows in range for every table before deleting them, then clears all types and
         * logs the counts as the number deleted. The counts and the delete are separate steps, not
         * one transaction.
         */
        private fun deleteDataSync(macAddress: String, from: Long, to: Long) {
            val deletedHR = instance.loggingDatabase.heartRateDao.countRecords(macAddress, from, to)
            val deletedBBI = instance.loggingDatabase.bbiDao.countRecords(macAddress, from * 1000, to * 1000)
            val deletedZeroXings = instance.loggingDatabase.zeroCrossingDao.countRecords(macAddress, from, to)
            val deletedSteps = instance.loggingDatabase.stepDao.countRecords(macAddress, from, to)
            val deletedSpo2 = instance.loggingDatabase.pulseOxDao.countRecords(macAddress, from, to)
            val deletedStress = instance.loggingDatabase.stressDao.countRecords(macAddress, from, to)
            val deletedResp = instance.loggingDatabase.respirationDao.countRecords(macAddress, from, to)
            val deletedAccel = instance.loggingDatabase.accelerometerDao.countRecords(macAddress, from * 1000, to * 1000)
            val deletedGyro = instance.loggingDatabase.gyroscopeDao.countRecords(macAddress, from * 1000, to * 1000)
            val deletedAct = instance.loggingDatabase.actigraphyDao.countRecords(macAddress, from, to)
            val deletedEnhancedBbi = instance.loggingDatabase.enhancedBbiDao.countRecords(macAddress, from, to)
            val deletedWristEvents = instance.loggingDatabase.wristEventsDao.countRecords(macAddress, from, to)
            // EnumSet.allOf sends every LoggingType through clearTypesInternal, so all tables,
            // including the three actigraphy instances, are cleared for the address and range.
            clearTypesInternal(EnumSet.allOf(LoggingType::class.java), macAddress, from, to)
            logger.debug(
                    "Deleted data counts for [$macAddress]: hr=$deletedHR, bbi=$deletedBBI, zc=$deletedZeroXings, step=$deletedSteps, spo2=$deletedSpo2, stress=$deletedStress, resp=$deletedResp, acc=$deletedAccel, gyro=$deletedGyro, act=$deletedAct, ebbi=$deletedEnhancedBbi, event=$deletedWristEvents", true)
        }


        private fun clearTypesInternal(
                types: EnumSet<LoggingType>,
                macAddress: String,
                from: Long,
                to: Long
        ) {
            // Range units follow each table. Accelerometer, BBI, gyroscope, actigraphy and enhanced
            // BBI ranges are given in seconds and scaled by 1000. The other types use the values as
            // passed.
            types.forEach {
                // from and to arrive in seconds. The millisecond tables scale both by 1000, e.g. a
                // range of 10 to 20 deletes accelerometer rows from 10000 to 20000.
                when (it) {
                    LoggingType.ACCELEROMETER -> instance.loggingDatabase.accelerometerDao.deleteRange(
                            macAddress, from * 1000,
                            to * 1000
                    )
                    LoggingType.BBI -> instance.loggingDatabase.bbiDao.deleteLogs(
                            macAddress,
                            from *
                                    1000,
                            to * 1000
                    )
                    LoggingType.GYROSCOPE -> instance.loggingDatabase.gyroscopeDao.deleteLogs(
                            macAddress, from * 1000,
                            to * 1000
                    )
                    LoggingType.HEART_RATE -> instance.loggingDatabase.heartRateDao.delete(
                            macAddress,
                            from, to
                    )
                    LoggingType.RESPIRATION -> instance.loggingDatabase.respirationDao.purgeRange(
                            macAddress,
                            from, to
                    )
                    LoggingType.SPO2 -> instance.loggingDatabase.pulseOxDao.deleteLogs(
                            macAddress, from,
                            to
                    )
                    LoggingType.STEPS -> instance.loggingDatabase.stepDao.deleteRecords(
                            macAddress,
                            from, to
                    )
                    LoggingType.STRESS -> instance.loggingDatabase.stressDao.deleteRecords(
                            macAddress,
                            from, to
                    )
                    // Each actigraphy type purges only rows with its own instance value, 1, 2 or
                    // 3, in the millisecond range.
                    LoggingType.ACTIGRAPHY_1 -> instance.loggingDatabase.actigraphyDao.purge(
                            macAddress, 1, from * 1000, to * 1000
                    )
                    LoggingType.ACTIGRAPHY_2 -> instance.loggingDatabase.actigraphyDao.purge(
                            macAddress, 2, from * 1000, to * 1000
                    )
                    LoggingType.ACTIGRAPHY_3 -> instance.loggingDatabase.actigraphyDao.purge(
                            macAddress, 3, from * 1000, to * 1000
                    )
                    LoggingType.ZERO_CROSSING -> instance.loggingDatabase.zeroCrossingDao.deleteRecords(
                            macAddress,
                            from, to
                    )
                    // Wrist events are deleted with the range in seconds, unscaled.
                    LoggingType.WRIST_EVENTS -> instance.loggingDatabase.wristEventsDao.deleteStatuses(
                        macAddress, from, to
                    )
                    // Enhanced BBI is scaled to milliseconds, matching the millisecond values
                    // stored in its unix_timestamp column.
                    LoggingType.ENHANCED_BBI -> instance.loggingDatabase.enhancedBbiDao.deleteInRange(
                        macAddress, from * 1000, to * 1000)
                }
            }
        }

        /**
         * Turns a count from countRecords into what the consumer gets: a cursor when the count is
         * positive, and null for 0 or the -1 error value.
         */
        private fun deliverCursor(
                cursorConsumer: Consumer<Cursor?>, readableDb: SupportSQLiteDatabase,
                query: SimpleSQLiteQuery, loggingType: LoggingType, count: Int
        ) {
            if (count > 0) {
                // The consumer receives the open cursor and nothing here closes it.
                cursorConsumer.accept(readableDb.query(query))
                logger.debug("Direct database query complete and $count objects found for %s", loggingType)
            } else {
                cursorConsumer.accept(null)
                logger.debug("No data in direct database query for %s", loggingType)
            }
        }
    }

    /**
     * Declares the DAOs the manager reads and writes. Callers get each through the single
     * LoggingDatabase built in the constructor.
     */
    abstract class LoggingDatabase : RoomDatabase() {
        abstract val rawEcgDao: RawEcgLogDao
        abstract val rawPpgDao: RawPpgLogDao
        abstract val heartRateDao: HeartRateLogRepository
        abstract val accelerometerDao: AccelerometerLogDao
        abstract val gyroscopeDao: GyroscopeLogDao
        abstract val bbiDao: HeartRateVariabilityLogStore
        abstract val pulseOxDao: PulseOxLogStore
        abstract val stepDao: StepLogStore
        /**
         * The one DAO left out of daos, so queryLoggingResult and hasData never look at it.
         */
        abstract val loggingSettingsDao: DeviceStore
        abstract val stressDao: StressLogDao
        abstract val respirationDao: RespirationLogDao
        /**
         * Used as the zero crossing DAO everywhere in this class despite its type name.
         */
        abstract val zeroCrossingDao: GyroscopeLogDao2
        abstract val actigraphyDao: ActigraphyDao
        abstract val wristEventsDao: WristStatusRepository
        abstract val enhancedBbiDao: EnhancedBbiDao
    }
}
