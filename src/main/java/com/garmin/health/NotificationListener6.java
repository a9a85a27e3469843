/*
 * Three callbacks over a notification's life (posted, updated and removed), each handed the
 * NotificationInfo concerned.
 */
package com.garmin.health;

import com.garmin.android.gncs.NotificationInfo;

/**
 * Receives the notifications GNCSNotificationManager posts, updates and removes.
 */
public interface NotificationListener6 {
  void onNotificationPosted(NotificationInfo notificationInfo);

  void onNotificationUpdated(NotificationInfo notificationInfo);

  void onNotificationRemoved(NotificationInfo notificationInfo);
}
