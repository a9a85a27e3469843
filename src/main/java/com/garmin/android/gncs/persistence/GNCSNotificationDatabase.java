/*
 * Keeps one notification database per process. init builds it once from the application context
 * with main-thread queries allowed, and repeated calls leave the first instance in place.
 * getInstance reads the volatile field without locking and throws IllegalStateException until init
 * has stored it.
 */
package com.garmin.android.gncs.persistence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database of the notification_info table. init must run before getInstance, as
 * SmartNotificationsConfig.init does.
 */
public abstract class GNCSNotificationDatabase extends RoomDatabase {
  private static final String DB_NAME = "gncs_notifications.db";

  /**
   * Volatile, so getInstance, which takes no lock, sees the instance written under the lock in
   * init.
   */
  private static volatile GNCSNotificationDatabase instance;

  public abstract NotificationDao getNotificationDao();

  public static synchronized void init(Context context) {
    if (instance == null) {
      instance = Room.databaseBuilder(context.getApplicationContext(), GNCSNotificationDatabase.class, DB_NAME)
          .allowMainThreadQueries()
          .build();
    }
  }

  public static GNCSNotificationDatabase getInstance() {
    GNCSNotificationDatabase current = instance;
    if (current == null) {
      throw new IllegalStateException("GNCSNotificationDatabase.init() has not been called");
    }
    return current;
  }
}
