/*
 * Each class is a Room migration exactly one version long, lettered A to K for the steps 1→2
 * through 11→12. Room chains them from the installed version to 12, so an install at 8 runs H, I,
 * J and K in that order. Every step is a single DDL statement that copies no data. Room compares
 * the resulting tables with the entities before opening, so a statement whose columns or keys
 * differ from its entity fails the open.
 */
package com.garmin.health.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/*
 * The logging database's schema steps, one version each, from version 1 up to the current 12.
 * Version 1 held the first seven logs (heart rate, beat-to-beat, zero crossing, stress, steps,
 * pulse ox, respiration); each step adds one table or one column, in the order of the entities
 * and of LoggingType. New tables are created exactly as the current schema creates them; a new
 * NOT NULL column gets 0 in existing rows.
 */

/** Adds the raw accelerometer log. */
class LoggingMigrationA : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The key of address plus millisecond timestamp allows one row per device per millisecond.
        // The samples themselves sit in a single JSON text column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `accelerometer_log` (`mac_address` TEXT NOT NULL, `unix_timestamp_ms` INTEGER NOT NULL, `interval_value` INTEGER NOT NULL, `accel_array_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp_ms`))")
    }
}

/** Adds the raw PPG log. */
class LoggingMigrationB : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `ppg_log` (`mac_address` TEXT NOT NULL, `unix_timestamp_ms` INTEGER NOT NULL, `interval_value` INTEGER NOT NULL, `ppg_array_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp_ms`))")
    }
}

/** Adds the raw ECG log. */
class LoggingMigrationC : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Unlike the accelerometer and PPG logs, the interval here is REAL. The fractional
        // milliseconds and the sample id are separate NOT NULL columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ecg_log` (`mac_address` TEXT NOT NULL, `unix_timestamp_ms` INTEGER NOT NULL, `interval_value` REAL NOT NULL, `fractional_ms` REAL NOT NULL, `sample_id` INTEGER NOT NULL, `ecg_array_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp_ms`))")
    }
}

/** Adds the logging settings kept per device and logging type. */
class LoggingMigrationD : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The key is the address plus the logging type's name as text, so each device keeps one
        // settings row per type, stored as JSON beside an integer timestamp.
        database.execSQL("CREATE TABLE IF NOT EXISTS `logging_settings` (`mac_address` TEXT NOT NULL, `logging_type_name` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `settings_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `logging_type_name`))")
    }
}

/** Adds the raw gyroscope log. */
class LoggingMigrationE : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `gyroscope_log` (`mac_address` TEXT NOT NULL, `unix_timestamp_ms` INTEGER NOT NULL, `interval_value` INTEGER NOT NULL, `gyro_array_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp_ms`))")
    }
}

/** Adds the actigraphy log, shared by its three instances. */
class LoggingMigrationF : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The instance number is part of the key, so the three instances can each hold a row for
        // the same device and start time.
        database.execSQL("CREATE TABLE IF NOT EXISTS `actigraphy_log` (`mac_address` TEXT NOT NULL, `unix_start_timestamp` INTEGER NOT NULL, `unix_end_timestamp` INTEGER NOT NULL, `instance_value` INTEGER NOT NULL, `total_energy` INTEGER NOT NULL, `zero_crossing_count` INTEGER NOT NULL, `time_above_threshold` REAL NOT NULL, PRIMARY KEY(`mac_address`, `unix_start_timestamp`, `instance_value`))")
    }
}

/** Adds the zero crossing deadband; rows logged before it have none. */
class LoggingMigrationG : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // A nullable column needs no DEFAULT, which SQLite would require for a NOT NULL one.
        database.execSQL("ALTER TABLE `zero_crossing_log` ADD COLUMN `deadband` INTEGER")
    }
}

/** Adds the heart rate status. */
class LoggingMigrationH : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite rejects adding a NOT NULL column without a non-null default, so existing rows
        // read status 0.
        database.execSQL("ALTER TABLE `heart_rate_log` ADD COLUMN `status_value` INTEGER NOT NULL DEFAULT 0")
    }
}

/** Adds the accelerometer's fractional timestamp. */
class LoggingMigrationI : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is REAL, so existing rows read 0.0.
        database.execSQL("ALTER TABLE `accelerometer_log` ADD COLUMN `micro_fractional` REAL NOT NULL DEFAULT 0")
    }
}

/** Adds the enhanced beat-to-beat log. */
class LoggingMigrationJ : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The key uses unix_timestamp, not the _ms column name of the raw sample logs.
        database.execSQL("CREATE TABLE IF NOT EXISTS `enhanced_bbi_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `time` INTEGER NOT NULL, `status_value` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))")
    }
}

/** Adds the wrist on/off events log. */
class LoggingMigrationK : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The table holds one event per device per timestamp, with the event kept as an integer.
        database.execSQL("CREATE TABLE IF NOT EXISTS `wrist_events_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))")
    }
}
