/*
 * Holds static gates and helpers for incoming notifications: isAllowed and process run on a parsed
 * NotificationInfo, filter drops Android actions whose ids fall in 94..99, and getAppLabel and
 * sanitize shape text for messages and logs. isAllowed, process and sanitize all read the shared
 * SmartNotificationsConfig singleton, so their answers change whenever its enabled or verbose
 * flags change. The class keeps no state of its own.
 */
package com.garmin.android.gncs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;

import com.garmin.android.gncs.persistence.GncsNotificationAction;
import com.garmin.health.Log;
import com.garmin.health.SmartNotificationsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Static checks the listener path runs on a parsed notification before it is cached and posted,
 * and the helpers the ANCS messages use for the app label and the log text.
 */
public final class NotificationFilter {

  /**
   * Ids 94 to 99 select the built-in actions (reply, call, dismiss, block) in performAndroidAction.
   */
  private static final int FIRST_BUILT_IN_ACTION_ID = 94;
  /**
   * Inclusive upper bound, so together with FIRST_BUILT_IN_ACTION_ID it forms the closed range
   * 94..99 that filter rejects.
   */
  private static final int LAST_BUILT_IN_ACTION_ID = 99;

  /**
   * Private, so the class is used only through its static methods.
   */
  private NotificationFilter() {
  }

  /**
   * False for a null record and while smart notifications are switched off in the config.
   */
  public static boolean isAllowed(NotificationInfo info) {
    return info != null && SmartNotificationsConfig.getInstance().isEnabled();
  }

  /**
   * Logs the parsed record against the posted notification when verbose logging is on.
   */
  public static void process(StatusBarNotification sbn, NotificationInfo info) {
    // The message is built only when verbose logging is on. Both sbn and info are dereferenced
    // here, so neither may be null on this path.
    if (SmartNotificationsConfig.getInstance().isVerboseLogging()) {
      Log.debug("NotificationFilter.process [" + sbn.getPackageName() + "] key " + sbn.getKey() + " -> status "
          + info.status + ", category " + info.category + ", " + info.actions.size() + " action(s)");
    }
  }

  /**
   * Android actions whose index would select a built-in action are left out.
   */
  public static List<GncsNotificationAction> filter(List<GncsNotificationAction> actions) {
    // Builds a new list and leaves the caller's list unchanged; it is sized to the input because
    // at most every action is kept.
    List<GncsNotificationAction> filtered = new ArrayList<>(actions.size());
    for (GncsNotificationAction action : actions) {
      // Keeps only ids outside the closed range, in their original order: ids 93 and 100 are kept,
      // while 94 and 99 are dropped.
      if (action.getId() < FIRST_BUILT_IN_ACTION_ID || action.getId() > LAST_BUILT_IN_ACTION_ID) {
        filtered.add(action);
      }
    }
    return filtered;
  }

  /**
   * True only when this app's own package is among the packages the system lists as enabled
   * notification listeners.
   */
  public static boolean isNotificationAccessEnabled(Context context) {
    return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
  }

  /**
   * The package name itself when the package is not installed.
   */
  public static String getAppLabel(Context context, String packageName) {
    try {
      final PackageManager pm = context.getPackageManager();
      // Looks up the ApplicationInfo with no extra flags, then asks the package manager for that
      // application's display label.
      return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
    } catch (PackageManager.NameNotFoundException e) {
      // An uninstalled or unknown package falls back to the raw package name, so callers get text
      // to show instead of an exception.
      return packageName;
    }
  }

  /**
   * Message texts and phone numbers are written to the log only with verbose logging on; otherwise
   * only their length.
   */
  public static String sanitize(String text) {
    // A null text becomes the literal string "null" rather than a length.
    if (text == null) {
      return "null";
    }
    // isInitialized is checked first, so getInstance is only reached once the config exists.
    // Before that, even verbose text is reduced to its length.
    if (SmartNotificationsConfig.isInitialized() && SmartNotificationsConfig.getInstance().isVerboseLogging()) {
      return text;
    }
    // For example, "Hello" becomes "<5 chars>".
    return "<" + text.length() + " chars>";
  }
}
