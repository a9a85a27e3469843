/*
 * Does all its work in onCreate. It gets the CompanionDeviceManager, requests notification access
 * for the listener service named by class string, logs any exception, and finishes in every case.
 */
package com.garmin.android.gncs.settings;

import android.app.Activity;
import android.companion.CompanionDeviceManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import com.garmin.health.Log;

/**
 * Asks the system, through the linked companion device, to grant notification access to the
 * notification listener service, then closes.
 */
public class GNCSNotificationAccessActivity extends Activity {

  /**
   * Fully qualified class name of the listener service; it is combined with this app's package to
   * build the ComponentName.
   */
  private static final String LISTENER_SERVICE = "com.garmin.android.gncs.GNCSListenerService";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CompanionDeviceManager manager = (CompanionDeviceManager) getSystemService(Context.COMPANION_DEVICE_SERVICE);
    try {
      // A null manager skips the request, but the activity still finishes.
      if (manager != null) {
        manager.requestNotificationAccess(new ComponentName(this, LISTENER_SERVICE));
      }
    } catch (Exception e) {
      Log.error("GNCSNotificationAccessActivity.onCreate", e);
    }
    finish();
  }
}
