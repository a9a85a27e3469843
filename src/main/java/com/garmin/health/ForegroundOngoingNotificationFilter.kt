package com.garmin.health

import android.app.Notification
import com.garmin.android.gncs.NotificationInfo

class ForegroundOngoingNotificationFilter : AbstractAppHandler() {
  override fun filterNotification(ni: NotificationInfo, shouldSend: Boolean): Boolean {
    // With shouldSend false, nothing is forwarded by this filter.
    if (!shouldSend) {
      return false
    }
    // ongoing notifications of foreground services are not sent
    if ((ni.flags and Notification.FLAG_FOREGROUND_SERVICE) != 0 &&
        (ni.flags and Notification.FLAG_ONGOING_EVENT) != 0) {
      // Both flags must be set; a foreground-service notification that is not ongoing is still
      // sent.
      Log.debug(
          "DoNotSendIfForegroundAndOngoingAppHandler: " +
              "not sending notification for package [${ni.packageName}]")
      return false
    }
    return true
  }
}
