/*
 * Opens the SDK's SQLite database through SQLiteOpenHelper, which calls onCreate for a new file
 * and onUpgrade when the stored schema version is below databaseVersion. onCreate builds the
 * devices, device_queue and notifications tables, and onUpgrade brings an older schema up
 * according to its starting version. Both methods run their statements inside one transaction that
 * commits only after every statement has succeeded.
 */
package com.garmin.health;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HealthDatabaseHelper extends SQLiteOpenHelper {

  private static final String logTag = "nl";
  private static final GarminLogger logger = GarminLogger.forClass(HealthDatabaseHelper.class);

  private static final String databaseName = "health_sdk.db";
  /**
   * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, so each bump
   * needs a matching case there.
   */
  private static final int databaseVersion = 4;
  /**
   * Creates the helper for the SDK database.
   *
   * @param applicationContext the application context
   */
  public HealthDatabaseHelper(Context applicationContext) {
    super(applicationContext, databaseName, null, databaseVersion);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    logger.debug(logTag, "DatabaseHelper:onCreate **** BEGIN");
    // If any execSQL throws, endTransaction in the finally block runs without
    // setTransactionSuccessful and rolls back, leaving no half-built schema.
    db.beginTransaction();
    try {
      // The fresh schema already holds every column that onUpgrade adds, so new installs never
      // pass through the upgrade steps.
      db.execSQL("create table if not exists devices (_id integer primary key autoincrement, unit_id integer, model text not null, mac_address text, product_number integer, bt_friendly_name text, software_version text, garmin_device_xml blob, settings text,gble_ediv blob, gble_rand blob, gble_ltk blob, battery_status integer,battery_voltage real,connectiq_items text);");
      db.execSQL("create table if not exists device_queue (_id integer primary key autoincrement, mac_address text not null, item_type integer, item_path text, json_data text, device_path text);");
      db.execSQL("create table if not exists notifications (_id integer primary key autoincrement, app_display_name text, app_id text not null, mac_address text, creation_time integer, category_id integer, title text, subtitle text, message text, positive_action text,negative_action text, was_sent integer default 0 );");
      db.setTransactionSuccessful();
      logger.verbose(logTag, "DatabaseHelper:onCreate: database [" + databaseName + "], version [" + databaseVersion + "]");
    } finally {
      db.endTransaction();
    }
    logger.debug(logTag, "DatabaseHelper:onCreate **** END");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.beginTransaction();
    try {
      // Cases end in break rather than falling through, so each case repeats every step its
      // version still needs. For oldVersion 2 that means connectiq_items, the delete and
      // json_data, but not the battery columns added in case 1. Any other oldVersion runs no
      // statement yet still commits.
      switch(oldVersion) {
        case 1:
          // Add the battery and connectiq_items columns
          db.execSQL("Alter table devices add column battery_status integer");
          db.execSQL("Alter table devices add column battery_voltage real");
          db.execSQL("Alter table devices add column connectiq_items text");
          // Drop queued software items.
          db.execSQL("Delete from device_queue where item_type = 'SOFTWARE'");
          db.execSQL("Alter table device_queue add column json_data text");
          break;
        case 2:
          // Add the connectiq_items column
          db.execSQL("Alter table devices add column connectiq_items text");
          // Drop queued software items.
          db.execSQL("Delete from device_queue where item_type = 'SOFTWARE'");
          db.execSQL("Alter table device_queue add column json_data text");
          break;
        case 3:
          // Drop queued software items.
          db.execSQL("Delete from device_queue where item_type = 'SOFTWARE'");
          db.execSQL("Alter table device_queue add column json_data text");
          break;
      }
      db.setTransactionSuccessful();
      logger.info(logTag, "SUCCESS onUpgrade: database [" + databaseName + "], old version [" + oldVersion + "], version [" + newVersion + "]");
    } finally {
      db.endTransaction();
    }
  }
}
