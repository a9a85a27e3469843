package com.garmin.health;

import android.service.notification.StatusBarNotification;

/**
 * The NotificationListener7 interface.
 */
public interface NotificationListener7 {
  /**
   * Called when a new notification was posted.
   */
  void onPosted(final StatusBarNotification sbn);

  /**
   * Called when a notification was removed from the system.
   */
  void onRemoved(final StatusBarNotification sbn);
}
