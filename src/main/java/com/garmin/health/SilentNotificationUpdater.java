package com.garmin.health;

import com.garmin.android.gncs.NotificationInfo;

/**
 * Mapper that treats incoming silent notifications the same as ordinary new ones.
 */
public class SilentNotificationUpdater extends ConfigurableDataMapper {

  @Override
  protected void mapStatus(NotificationInfo source, NotificationInfo target) {
    // The parent mapping runs first; the status change below comes after it.
    super.mapStatus(source, target);

    // Treat a new silent notification as a regular new one
    if (source.status == NotificationInfo.NotificationStatus.NEW_SILENT) {
      // The status is changed on source, not on target.
      source.status = NotificationInfo.NotificationStatus.NEW;
    }
  }
}
