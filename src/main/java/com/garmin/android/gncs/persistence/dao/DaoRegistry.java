/*
 * The registered lambda calls GNCSNotificationDatabase.getInstance() only when it is invoked, so
 * configure itself does not need the database to exist. Invoking the lambda before
 * GNCSNotificationDatabase.init has run throws IllegalStateException.
 */
package com.garmin.android.gncs.persistence.dao;

import com.garmin.android.gncs.persistence.GNCSNotificationDatabase;
import com.garmin.android.gncs.persistence.NotificationDao;
import com.garmin.health.ObjectRegistry;

/**
 * Registers the notification DAO of GNCSNotificationDatabase; it is made on first use, after
 * SmartNotificationsConfig.init has opened the database.
 */
public class DaoRegistry extends ObjectRegistry {
  @Override
  public void configure() {
    registerFactory(NotificationDao.class, () -> GNCSNotificationDatabase.getInstance().getNotificationDao());
  }
}
