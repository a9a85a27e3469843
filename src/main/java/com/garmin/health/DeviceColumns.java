/*
 * Column names and SQL for the devices table, kept as constants so queries and the schema use the
 * same strings; BaseColumns adds the _id name that the create statement declares as an
 * autoincrement primary key.
 */
package com.garmin.health;

import android.provider.BaseColumns;

public interface DeviceColumns
extends BaseColumns {
    public static final String TABLE_NAME = "devices";
    public static final String UNIT_ID = "unit_id";
    public static final String MODEL = "model";
    public static final String MAC_ADDRESS = "mac_address";
    public static final String PRODUCT_NUMBER = "product_number";
    public static final String BT_FRIENDLY_NAME = "bt_friendly_name";
    public static final String SOFTWARE_VERSION = "software_version";
    public static final String GARMIN_DEVICE_XML = "garmin_device_xml";
    public static final String SETTINGS = "settings";
    public static final String BATTERY_STATUS = "battery_status";
    public static final String BATTERY_VOLTAGE = "battery_voltage";
    public static final String GBLE_EDIV = "gble_ediv";
    public static final String GBLE_RAND = "gble_rand";
    public static final String GBLE_LTK = "gble_ltk";
    public static final String CONNECTIQ_ITEMS = "connectiq_items";
    /**
     * Because of "if not exists", running this on a database that already has the table changes
     * nothing; only model is declared not null, so an insert without a model fails.
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists devices (_id integer primary key autoincrement, unit_id integer, model text not null, mac_address text, product_number integer, bt_friendly_name text, software_version text, garmin_device_xml blob, settings text,gble_ediv blob, gble_rand blob, gble_ltk blob, battery_status integer,battery_voltage real,connectiq_items text);";
    /**
     * Used with CREATE_TABLE_SQL to rebuild the table; "if exists" keeps it from failing when the
     * table is absent.
     */
    public static final String DROP_TABLE_SQL = "drop table if exists devices";
}
