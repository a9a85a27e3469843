package com.garmin.health;

import com.garmin.android.gncs.NotificationInfo;

/**
 * This interface can be implemented to receive a simple stream of incoming phone notifications,
 * delivered to the watch.
 *
 */
public interface NotificationListener5 {

  /**
   * Implement this function to receive incoming phone notifications.
   *
   * @param notification Notification object.
   */
  public void onNotification(final NotificationInfo notification);
}
