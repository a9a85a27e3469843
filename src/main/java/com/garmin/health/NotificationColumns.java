/*
 * Column names and SQL for the notifications table; BaseColumns supplies _id, which the create
 * statement declares as an autoincrement primary key.
 */
package com.garmin.health;

import android.provider.BaseColumns;

public interface NotificationColumns
extends BaseColumns {
    public static final String TABLE_NAME = "notifications";
    public static final String APP_DISPLAY_NAME = "app_display_name";
    public static final String APP_ID = "app_id";
    public static final String MAC_ADDRESS = "mac_address";
    public static final String CREATION_TIME = "creation_time";
    public static final String CATEGORY_ID = "category_id";
    public static final String TITLE = "title";
    public static final String SUBTITLE = "subtitle";
    public static final String MESSAGE = "message";
    public static final String POSITIVE_ACTION = "positive_action";
    public static final String NEGATIVE_ACTION = "negative_action";
    public static final String WAS_SENT = "was_sent";
    /**
     * app_id is the only not-null column, and was_sent defaults to 0 when an insert omits it; "if
     * not exists" lets this run against an existing table without error.
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists notifications (_id integer primary key autoincrement, app_display_name text, app_id text not null, mac_address text, creation_time integer, category_id integer, title text, subtitle text, message text, positive_action text,negative_action text, was_sent integer default 0 );";
    /**
     * Drops the table when it is present and does nothing otherwise.
     */
    public static final String DROP_TABLE_SQL = "drop table if exists notifications";
}
