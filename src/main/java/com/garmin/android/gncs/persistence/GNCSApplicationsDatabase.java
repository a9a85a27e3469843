/*
 * Keeps one application database per process. init builds it once from the application context,
 * and later calls leave that first instance in place. getInstance reads the volatile field without
 * locking and throws IllegalStateException if init has not stored it yet.
 */
package com.garmin.android.gncs.persistence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garmin.health.ItemStore;

/**
 * Room database of the application_info table, which holds the apps blocked from forwarding
 * notifications. init must run before getInstance, as SmartNotificationsConfig.init does.
 */
public abstract class GNCSApplicationsDatabase extends RoomDatabase {
  private static final String DB_NAME = "gncs_applications.db";

  /**
   * Volatile, so the unlocked read in getInstance sees the object published by the synchronized
   * init.
   */
  private static volatile GNCSApplicationsDatabase instance;

  public abstract ItemStore getApplicationInfoDao();

  /**
   * Synchronized, so concurrent first calls build only one database. The application context is
   * used so the singleton holds no Activity context.
   */
  public static synchronized void init(Context context) {
    if (instance == null) {
      instance = Room.databaseBuilder(context.getApplicationContext(), GNCSApplicationsDatabase.class, DB_NAME)
          .allowMainThreadQueries()
          .build();
    }
  }

  public static GNCSApplicationsDatabase getInstance() {
    // The field is read once into a local, so the null check and the return see the same value.
    GNCSApplicationsDatabase current = instance;
    if (current == null) {
      throw new IllegalStateException("GNCSApplicationsDatabase.init() has not been called");
    }
    return current;
  }
}
