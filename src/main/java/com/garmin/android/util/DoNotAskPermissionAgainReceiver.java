/*
 * Responds to any broadcast it receives, without reading the intent, by cancelling the
 * access-required notification through SystemNotificationUtil with the application context.
 */
package com.garmin.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmin.health.SystemNotificationUtil;

/**
 * Receives the "don't ask again" action of the notification-access notification and takes that
 * notification away.
 */
public class DoNotAskPermissionAgainReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    SystemNotificationUtil.cancelAccessRequiredNotification(context.getApplicationContext());
  }
}
