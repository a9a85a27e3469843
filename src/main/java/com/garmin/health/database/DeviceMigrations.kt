/*
 * Each class raises the device database by exactly one version, so Room chains them in order to
 * bring any older install up to 12. For example, an install at 9 runs Migration9, then
 * Migration10, then Migration11. The steps only run DDL and copy no data, so existing rows keep
 * their values, and each added nullable column reads NULL in them.
 */
package com.garmin.health.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/*
 * The device database's schema steps, one version each, from version 1 up to the current 12.
 * Version 1 held device_info with the device's identity (unit id, address, product, name,
 * firmware, JSON); each step adds one table or one column of the current schema. New tables are
 * created exactly as the current schema creates them; a new NOT NULL column gets 0 in existing rows.
 */

/** Adds the time a device was last connected. */
class Migration1 : Migration(1, 2) {
    /**
     * Room runs this only when the installed version is 1. After the last step, Room compares
     * every table with the entities and fails the open on any difference in column type,
     * nullability or primary key.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite refuses to add a NOT NULL column without a non-null default, so the DEFAULT 0 is
        // what lets the existing rows take this column.
        database.execSQL("ALTER TABLE `device_info` ADD COLUMN `last_connected` INTEGER NOT NULL DEFAULT 0")
    }
}

/** Adds the lowest Android version a device supports. */
class Migration2 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `device_info` ADD COLUMN `android_version` INTEGER NOT NULL DEFAULT 0")
    }
}

/** Adds the device XML. */
class Migration3 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes the statement do nothing when a table of that name is already there,
        // leaving that table as it is.
        database.execSQL("CREATE TABLE IF NOT EXISTS `device_xml` (`unit_id` INTEGER NOT NULL, `xml_bytes` BLOB NOT NULL, `uuid` TEXT, PRIMARY KEY(`unit_id`))")
    }
}

/** Adds the device settings. */
class Migration4 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // There is one settings row per unit id; the address is stored beside it but is not part
        // of the key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `device_settings` (`unit_id` INTEGER NOT NULL, `json_string` TEXT NOT NULL, `mac_address` TEXT NOT NULL, PRIMARY KEY(`unit_id`))")
    }
}

/** Adds a device's categories. */
class Migration5 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `device_info` ADD COLUMN `categories` TEXT")
    }
}

/** Adds a device's bond keys. */
class Migration6 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite's ALTER TABLE adds one column per statement, hence three statements. Each column
        // is nullable, so it needs no default.
        database.execSQL("ALTER TABLE `device_info` ADD COLUMN `ltk` BLOB")
        database.execSQL("ALTER TABLE `device_info` ADD COLUMN `ediv` BLOB")
        database.execSQL("ALTER TABLE `device_info` ADD COLUMN `rand` BLOB")
    }
}

/** Adds what each device supports. */
class Migration7 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The table is keyed by address alone, so there is one row per address even when several
        // addresses share a unit id. Only the two map columns may be NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `device_feature_support` (`mac_address` TEXT NOT NULL, `unit_id` INTEGER NOT NULL, `software_version` INTEGER NOT NULL, `feature_map` TEXT, `logging_map` TEXT, `is_complete` INTEGER NOT NULL, `supports_generic_query` INTEGER NOT NULL, `hsa_supported_features` INTEGER NOT NULL, PRIMARY KEY(`mac_address`))")
    }
}

/** Adds the connections' key blocks. */
class Migration8 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `connection_auth_details` (`connection_id` TEXT NOT NULL, `json_string` TEXT NOT NULL, PRIMARY KEY(`connection_id`))")
    }
}

/** Adds the flag for logging settings not yet sent to the device. */
class Migration9 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `device_info` ADD COLUMN `logging_setting_dirty` INTEGER NOT NULL DEFAULT 0")
    }
}

/** Adds the known devices. */
class Migration10 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `known_devices` (`unit_id` INTEGER NOT NULL, `usb_id` TEXT, `json` TEXT, PRIMARY KEY(`unit_id`))")
    }
}

/** Adds the known addresses of each unit. */
class Migration11 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // With the address as the only key, an address belongs to one unit while a unit may have
        // many addresses.
        database.execSQL("CREATE TABLE IF NOT EXISTS `known_addresses` (`mac_address` TEXT NOT NULL, `unit_id` INTEGER NOT NULL, PRIMARY KEY(`mac_address`))")
    }
}
