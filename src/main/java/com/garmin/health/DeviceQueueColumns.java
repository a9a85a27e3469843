/*
 * Names the device_queue SQLite table, its columns, and the SQL that creates and drops it; the _id
 * key comes from BaseColumns.
 */
package com.garmin.health;

import android.provider.BaseColumns;

public interface DeviceQueueColumns extends BaseColumns {
    String TABLE_NAME = "device_queue";

    String COLUMN_MAC_ADDRESS = "mac_address";
    String COLUMN_ITEM_TYPE = "item_type";
    String COLUMN_ITEM_PATH = "item_path";
    String COLUMN_DEVICE_PATH = "device_path";
    String COLUMN_JSON_DATA = "json_data";

    /**
     * Only mac_address is not null, and "if not exists" makes repeated creation a no-op; the
     * column names here must match the constants above.
     */
    String CREATE_TABLE_SQL = "create table if not exists device_queue (" +
            "_id integer primary key autoincrement, " +
            "mac_address text not null, " +
            "item_type integer, " +
            "item_path text, " +
            "json_data text, " +
            "device_path text" +
            ");";
    String DROP_TABLE_SQL = "drop table if exists device_queue";
}
