/*
 * Classifies phone notifications by category and decides whether each one is forwarded to a
 * connected device, through one lazily created shared instance. A map from package to category is
 * preset in the constructor and changed by setNotificationType, replaceTypeMap and
 * applyNotificationTypes; getNotificationType reads it. Three package sets (enabled, dialer, SMS)
 * are rebuilt by reloadPackages and used by both classification and shouldSendToDevice.
 * Per-package on/off choices live in a separate AppManager filter, written by updatePackage(s) and
 * applyPackageOverrides. Until reloadPackages runs, the enabled and dialer sets are empty, so
 * apart from packages added by applyPackageOverrides, only incoming-call, missed-call and
 * voicemail notifications get past the first gate in shouldSendToDevice.
 */
package com.garmin.health;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.garmin.android.gncs.NotificationInfo;
import com.garmin.android.gncs.NotificationInfo.NotificationCategory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONObject;

public class GncsSettings {
  private static final String PREFS_NAME = "gncs";
  private static final String LAST_NOTIFIED_KEY = "lastNotified";
  /**
   * Volatile so that the double-checked locking in getInstance never hands out a partly
   * constructed object to another thread.
   */
  private static volatile GncsSettings instance;
  /**
   * Holds the per-package user on/off state that isPackageEnabled reads; it is separate from
   * enabledPackages, and shouldSendToDevice checks both.
   */
  private final AppManager packageFilter = new AppManager();
  /**
   * Copy-on-write, so notifyListeners iterates over a snapshot and a listener may add or remove
   * listeners during a callback; registering the same listener twice keeps one entry.
   */
  private final Set<PackageListener> listeners = new CopyOnWriteArraySet<>();
  /**
   * A ConcurrentHashMap takes no null keys or values, so setNotificationType with a null type, or
   * getNotificationType with a null package name, throws NullPointerException.
   */
  private final Map<String, NotificationCategory> typeByPackage = new ConcurrentHashMap<>();
  /**
   * Dialer packages are classified by the current call state and also pass the first gate of
   * shouldSendToDevice without being in enabledPackages.
   */
  private final Set<String> dialerPackages = new CopyOnWriteArraySet<>();
  private final Set<String> smsPackages = new CopyOnWriteArraySet<>();
  /**
   * Packages treated as known and installed; reloadPackages replaces the whole set, and
   * applyPackageOverrides adds or removes single entries.
   */
  private final Set<String> enabledPackages = new CopyOnWriteArraySet<>();

  /**
   * These presets win over the deviceType hint in getNotificationType, because the map is checked
   * first; replaceTypeMap discards all of them, including the three phone and voicemail
   * pseudo-packages at the top.
   */
  private GncsSettings() {
    // Immutable Garmin packages...let's add them as their types are already known
    typeByPackage.put("com.garmin.gncs.phone.incoming", NotificationCategory.INCOMING_CALL);
    typeByPackage.put("com.garmin.gncs.phone.missed", NotificationCategory.MISSED_CALL);
    typeByPackage.put("com.garmin.gncs.voicemail", NotificationCategory.VOICEMAIL);

    // Email
    typeByPackage.put("com.google.android.email", NotificationCategory.EMAIL);
    typeByPackage.put("com.google.android.gm", NotificationCategory.EMAIL);
    typeByPackage.put("com.yahoo.mobile.client.android.mail", NotificationCategory.EMAIL);
    typeByPackage.put("com.fsck.k9", NotificationCategory.EMAIL);
    typeByPackage.put("com.outlook.Z7", NotificationCategory.EMAIL);
    typeByPackage.put("org.kman.AquaMail", NotificationCategory.EMAIL);
    typeByPackage.put("com.maildroid", NotificationCategory.EMAIL);
    typeByPackage.put("com.android.email", NotificationCategory.EMAIL);
    typeByPackage.put("com.samsung.android.email.provider", NotificationCategory.EMAIL);
    typeByPackage.put("com.microsoft.office.outlook", NotificationCategory.EMAIL);

    // Schedules
    typeByPackage.put("com.google.android.calendar", NotificationCategory.SCHEDULE);
    typeByPackage.put("com.android.calendar", NotificationCategory.SCHEDULE);
    typeByPackage.put("com.samsung.android.calendar", NotificationCategory.SCHEDULE);
    typeByPackage.put("com.htc.calendar", NotificationCategory.SCHEDULE);
    typeByPackage.put("com.asus.calendar", NotificationCategory.SCHEDULE);

    // Social
    typeByPackage.put("com.google.android.apps.plus", NotificationCategory.SOCIAL);
    typeByPackage.put("com.google.android.apps.fireball", NotificationCategory.SOCIAL);
    typeByPackage.put("com.facebook.katana", NotificationCategory.SOCIAL);
    typeByPackage.put("com.facebook.orca", NotificationCategory.SOCIAL);  // FB Messenger
    typeByPackage.put("com.twitter.android", NotificationCategory.SOCIAL);
    typeByPackage.put("com.whatsapp", NotificationCategory.SOCIAL);
    typeByPackage.put("com.linkedin.android", NotificationCategory.SOCIAL);
    typeByPackage.put("jp.naver.line.android", NotificationCategory.SOCIAL);  // LINE
    typeByPackage.put("com.tencent.mm", NotificationCategory.SOCIAL);  // Wechat
    typeByPackage.put("com.tencent.mobileqq", NotificationCategory.SOCIAL);  // QQ
    typeByPackage.put("com.immomo.momo", NotificationCategory.SOCIAL);  // Momo
    typeByPackage.put("com.xiaomi.channel", NotificationCategory.SOCIAL);  // Xiaomi

    // Messaging
    typeByPackage.put("com.jb.gosms", NotificationCategory.SMS);
    typeByPackage.put("de.shapeservices.impluslite", NotificationCategory.SMS);
    typeByPackage.put("de.shapeservices.implus", NotificationCategory.SMS);
    typeByPackage.put("com.google.android.talk", NotificationCategory.SMS);
    typeByPackage.put("com.google.android.apps.babel", NotificationCategory
        .SMS);  // Google Hangouts
    typeByPackage.put("com.samsung.android.messaging", NotificationCategory.SMS);
    typeByPackage.put("com.google.android.apps.messaging", NotificationCategory.SMS);
    typeByPackage.put("com.p1.chompsms", NotificationCategory.SMS);
    typeByPackage.put("com.android.mms.service", NotificationCategory.SMS);
    typeByPackage.put("com.android.mms", NotificationCategory.SMS);

    // Sports & Health
    typeByPackage.put("com.garmin.android.apps.connectmobile",
        NotificationCategory.HEALTH_AND_FITNESS);
    typeByPackage.put("com.garmin.android.apps.vivokid", NotificationCategory.HEALTH_AND_FITNESS);
    typeByPackage.put("com.garmin.android.apps.vivokid.beta", NotificationCategory
        .HEALTH_AND_FITNESS);

    // News
    typeByPackage.put("com.google.android.apps.magazines", NotificationCategory
        .NEWS);  // Play Newsstand

    // Rides
    typeByPackage.put("com.ubercab", NotificationCategory.OTHER);
    typeByPackage.put("me.lyft.android", NotificationCategory.OTHER);

    // Speech
    typeByPackage.put("com.google.android.googlequicksearchbox", NotificationCategory.OTHER);

    // Samsung
    typeByPackage.put("com.samsung.android.incallui", NotificationCategory.INCOMING_CALL);
    typeByPackage.put("com.samsung.vvm", NotificationCategory.VOICEMAIL);

    // AOSP
    typeByPackage.put("com.android.incallui", NotificationCategory.INCOMING_CALL);
  }

  /**
   * The outer check avoids locking once the instance exists; the inner check, under the lock,
   * keeps two threads that both saw null from building two instances.
   */
  public static GncsSettings getInstance() {
    if (instance == null) {
      synchronized (GncsSettings.class) {
        if (instance == null) {
          instance = new GncsSettings();
        }
      }
    }
    return instance;
  }

  public void removeListener(PackageListener callback) {
    listeners.remove(callback);
  }

  /**
   * Only forwards the context to the filter's upgrade step.
   */
  public void initFilter(Context context) {
    packageFilter.upgrade(context);
  }

  /**
   * Rebuilds the enabled, dialer and SMS sets from the current device state, then refreshes the
   * remote notification config last.
   */
  public void reloadPackages(Context context) {
    Log.log("GNCSSettings.reloadPackages");

    // Load the packages displayable in the launcher
    Set<String> packages = new HashSet<>();
    // If the launcher query fails, the error is logged and the method goes on with only the fixed
    // packages added below.
    try {
      Intent filter = new Intent(Intent.ACTION_MAIN, null);
      filter.addCategory(Intent.CATEGORY_LAUNCHER);

      PackageManager pm = context.getPackageManager();
      for (ResolveInfo resolve : pm.queryIntentActivities(filter, 0)) {
        packages.add(resolve.activityInfo.packageName);
      }

    } catch (Exception e) {
      Log.log("GNCSSettingsOptOut.reloadPackages -> loading apps displayable in launcher", e);
    }

    // Add the Garmin-only and system packages, which are not shown in the launcher
    packages.add("com.garmin.gncs.phone.incoming");
    packages.add("com.garmin.gncs.phone.missed");
    packages.add("com.garmin.gncs.voicemail");
    packages.add("com.android.server.telecom"); // in case there's a missed call, keep this package
    packages.add("com.android.mms.service");
    packages.add("com.samsung.android.app.telephonyui");
    packages.add("com.android.phone");

    // Replaces rather than merges, so a package that applyPackageOverrides enabled, but that is
    // neither a launcher app nor in the fixed list, drops out of this set at the next reload.
    enabledPackages.clear();
    enabledPackages.addAll(packages);

    // Also gather a set of installed dialer packages since they have to be processed differently
    dialerPackages.clear();
    dialerPackages.addAll(TelephonyUtil.getDialerPackages(context));

    smsPackages.clear();
    smsPackages.addAll(SmsHelper.getSmsPermissionPackages(context));

    // lastly refresh the notification config
    SmartNotificationsConfig.getInstance().applyRemoteConfig();

    Log.log("GNCSSettings.reloadPackages -> " + dialerPackages.size() + " dialer app(s): " + dialerPackages);
  }

  /**
   * Saves the enablement in the filter before any callback, so listeners that query
   * isPackageEnabled already see the new state. A listener that throws is caught and ignored, so
   * the listeners after it are still called.
   */
  private void notifyListeners(PackageEnablement enablement) {
    packageFilter.save(enablement);

    for (PackageListener listener : listeners) {
      try {
        if (enablement.enabled) {
          listener.onPackageAdded(enablement.packageName);
        } else {
          listener.onPackageRemoved(enablement.packageName);
        }
      } catch (Exception e) {
      }
    }
  }

  /**
   * Reads the user on/off filter, not enabledPackages.
   */
  public boolean isPackageEnabled(String packageName) {
    return packageFilter.isAllowed(packageName);
  }

  /**
   * Sets the type for the given package name
   *
   * @param packageName package to set the type for.
   * @param type        the notification type of the package.
   */
  public void setNotificationType(String packageName, NotificationCategory type) {
    // Overwrites any existing entry for the package, including a preset.
    typeByPackage.put(packageName, type);
  }

  /**
   * Goes through the application context, so any Context passed in reaches the same private "gncs"
   * preferences file.
   */
  private static SharedPreferences getPrefs(Context context) {
    return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  /**
   * Clears before copying, so an empty map leaves no mappings at all, and every lookup then
   * depends on the hint, call-state and SMS checks in getNotificationType.
   */
  public void replaceTypeMap(Map<String, NotificationCategory> types) {
    typeByPackage.clear();
    typeByPackage.putAll(types);
  }

  /**
   * Expects a JSON array such as [{"packageName":"com.example.app","enabled":false}]. A bad entry
   * is logged and skipped while the rest still apply, and unparsable input is logged as a whole.
   * Listeners are not told of these changes, unlike with updatePackage.
   */
  public void applyPackageOverrides(String packageJson) {
    // Null or empty input changes nothing.
    if (TextUtils.isEmpty(packageJson)) {
      return;
    }

    try {
      JSONArray jsonArray = new JSONArray(packageJson);
      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          JSONObject json = jsonArray.getJSONObject(i);
          String packageName = json.getString("packageName");
          boolean enabled = json.getBoolean("enabled");

          // we are not removing the package from the default list however override the package filter
          if (enabled) {
            packageFilter.enable(packageName);
            enabledPackages.add(packageName);
          } else {
            packageFilter.save(new PackageEnablement(packageName, false));
            enabledPackages.remove(packageName);
          }

          Log.log("GNCSSettings.applyPackageOverrides -> " + (enabled ? "enable" : "disable") + " " +
              "package " +
              "" + packageName);
        } catch (Exception e) {
          Log.log("GNCSSettings.applyPackageOverrides", e);
        }
      }
    } catch (Throwable t) {
      Log.log("GNCSSettings.applyPackageOverrides", t);
    }
  }

  /**
   * Returns the mapped packages of one category in no fixed order, skipping names with the prefix
   * checked below. With the presets unchanged, EMAIL yields ten packages, and INCOMING_CALL yields
   * the two in-call UI packages but not the prefixed pseudo-package.
   */
  public List<String> getPackagesOfType(NotificationCategory type) {
    List<String> packages = new ArrayList<>();
    for (Map.Entry<String, NotificationCategory> entry : typeByPackage.entrySet()) {
      String packageName = entry.getKey();

      // Ignore Garmin packages
      if (packageName.startsWith("com.garmin")) {
        continue;
      }

      NotificationCategory t = entry.getValue();
      if (t == type) {
        packages.add(packageName);
      }
    }
    return packages;
  }

  public interface PackageListener {
    void onPackageAdded(String packageName);

    void onPackageRemoved(String packageName);
  }

  public void addListener(PackageListener packageListener) {
    listeners.add(packageListener);
  }

  /**
   * Checks, in order, and returns on the first match: the package map, the deviceType hint, the
   * call state for dialer packages, a missed call on the telecom package, the default SMS app,
   * then the SMS package set, falling back to OTHER. For example, ("com.whatsapp", "msg") gives
   * SOCIAL from the map, and an unmapped package with hint "email" gives EMAIL.
   */
  public NotificationCategory getNotificationType(
      Context context,
      String packageName,
      String deviceType) {
    // check packages
    NotificationCategory type = typeByPackage.get(packageName);
    if (type != null) {
      return type;
    }

    // If not found, try matching the category string.
    if (TextUtils.isEmpty(deviceType)) {
      deviceType = "";
    }

    switch (deviceType) {
      case "msg":
        return NotificationCategory.SMS;
      case "email":
        return NotificationCategory.EMAIL;
      case "event":
        return NotificationCategory.SCHEDULE;
      case "social":
        return NotificationCategory.SOCIAL;
    }

    // Try matching the phone state to the package
    if (dialerPackages.contains(packageName)) {
      PhoneCallListener.CallState state =
          DependencyInjector.getLazy(PhoneCallListener.class).getCallState();
      switch (state) {
        case INCOMING_STARTED:
          return NotificationCategory.INCOMING_CALL;
        case INCOMING_MISSED:
          return NotificationCategory.MISSED_CALL;
        case IDLE:
        case INCOMING_ANSWERED:
        case OUTGOING_STARTED:
          return NotificationCategory.OTHER;
      }

    } else if (PhoneCallListener.CallState.INCOMING_MISSED ==
        DependencyInjector.getLazy(PhoneCallListener.class).getCallState() &&
        "com.android.server.telecom".equals(packageName)) {
      return NotificationCategory.MISSED_CALL;
    }

    // SMS should be better handled by the package name but handle if not
    if (context != null && SmsHelper.isDefaultSmsApp(context, packageName)) {
      return NotificationCategory.SMS;
    }

    if (smsPackages.contains(packageName)) {
      return NotificationCategory.SMS;
    }

    return NotificationCategory.OTHER;
  }

  /**
   * The first gate rejects unknown packages outright. After that, a chain of checks decides
   * shouldSend, where the first match sets it to false and the later checks are skipped. The
   * package's handler then receives that flag, and its result is what callers get. Example: an
   * enabled non-call package posting an ongoing notification with priority 0 is marked false by
   * the ongoing check.
   */
  public boolean shouldSendToDevice(NotificationInfo notification) {
    // Get the package
    if (!enabledPackages.contains(notification.packageName)) {
      NotificationCategory type = notification.category;
      if (type != NotificationCategory.INCOMING_CALL && type != NotificationCategory.MISSED_CALL
          && type != NotificationCategory.VOICEMAIL && !dialerPackages.contains(notification.packageName)) {
        Log.log("GNCSSettings.shouldSendToDevice -> no, [" + notification.packageName + "] is not" +
            " one of our identified installed packages");
        return false;
      }
    }

    // The priority and category used below are read from progressValue and ringtone as they stand.
    String pkg = notification.packageName;
    int priority = notification.progressValue;
    String category = notification.ringtone;
    int flags = notification.flags;
    boolean shouldSend = true;
    boolean isDialer = dialerPackages.contains(pkg);
    boolean isCall =
        isDialer || notification.category == NotificationCategory.INCOMING_CALL ||
            notification.category == NotificationCategory.MISSED_CALL;

    if (!isPackageEnabled(pkg)) {
      Log.log("GNCSSettings.shouldSendToDevice -> no, [" + pkg + "] disabled");
      shouldSend = false;
    } else if (SmartNotificationsConfig.getInstance().hasRestrictedType(notification.category)) {
      Log.log("GNCSSettings.shouldSendToDevice -> no, type [" + notification.category.name() + "]" +
          " is restricted by config");
      shouldSend = false;
    } else if (isCall) {
      // Ignore if call state is not one we care about.
      PhoneCallListener.CallState state =
          DependencyInjector.getLazy(PhoneCallListener.class).getCallState();
      if (state != PhoneCallListener.CallState.INCOMING_STARTED
          && state != PhoneCallListener.CallState.INCOMING_MISSED
          && state != PhoneCallListener.CallState.INCOMING_ANSWERED) {
        Log.log("GNCSSettings.shouldSendToDevice -> no, [" + pkg + "] " +
            "is a dialer and don't care about call state [" + state + "]");
        shouldSend = false;
      }
    } else if (TextUtils.equals(category, "sys")) {
      // Notifications of the system category are skipped.
      Log.log("GNCSSettings.shouldSendToDevice -> no, [" + pkg + "] is of category 'system'");
      shouldSend = false;
    } else if ((flags & Notification.FLAG_FOREGROUND_SERVICE) != 0 && priority < 1) {
      Log.log("GNCSSettings.shouldSendToDevice -> no, [" + pkg + "] is a foreground service and" +
          " less than priority HIGH");
      shouldSend = false;
    } else if ((flags & Notification.FLAG_LOCAL_ONLY) != 0 && (flags & Notification.FLAG_ONGOING_EVENT) != 0) {
      Log.log("GNCSSettings.shouldSendToDevice -> no, [" + pkg + "] is local only and ongoing");
      shouldSend = false;
    } else if ((flags & Notification.FLAG_ONGOING_EVENT) != 0 && priority < 1) {
      Log.log("GNCSSettings.shouldSendToDevice -> no, [" + pkg + "] is ongoing and less than" +
          " priority HIGH");
      shouldSend = false;
    } else if (pkg.equals("android") || pkg.equals("com" +
        ".android.systemui") || pkg.startsWith("com.android.providers")) {
      Log.log("GNCSSettings.shouldSendToDevice -> no, [" + pkg + "] is 'android'");
      shouldSend = false;
    }

    return AbstractAppHandler.getHandler(notification.packageName, 0).filterNotification(notification, shouldSend);
  }

  /**
   * Applies each entry in list order, and each one notifies listeners.
   */
  public void updatePackages(List<PackageEnablement> packages) {
    for (PackageEnablement pkg : packages) {
      updatePackage(pkg);
    }
  }

  /**
   * Disabling com.android.mms saves and announces two changes, one for com.android.mms and one for
   * com.android.mms.service, with the same enabled flag.
   */
  public void updatePackage(PackageEnablement pkg) {
    notifyListeners(pkg);

    // Mirror com.android.mms changes onto com.android.mms.service
    if ("com.android.mms".equals(pkg.packageName)) {
      notifyListeners(new PackageEnablement("com.android.mms.service", pkg.enabled));
    }
  }

  /**
   * apply() writes asynchronously; a read right after still sees the new value from the in-memory
   * preferences.
   */
  public void setLastNotified(Context context, long when) {
    getPrefs(context).edit().putLong(LAST_NOTIFIED_KEY, when).apply();
  }

  public long getLastNotified(Context context) {
    // Returns 0 when no value has been stored yet.
    return getPrefs(context).getLong(LAST_NOTIFIED_KEY, 0);
  }

  /**
   * Expects a JSON array such as [{"packageName":"com.example.app","notificationType":"SOCIAL"}].
   * The type must be the exact, case-sensitive enum constant name; an unknown name makes valueOf
   * throw IllegalArgumentException, and that entry is logged and skipped. Existing mappings stay
   * unless they are overwritten.
   */
  public void applyNotificationTypes(String types) {
    if (TextUtils.isEmpty(types)) {
      return;
    }

    try {
      JSONArray jsonArray = new JSONArray(types);
      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          JSONObject json = jsonArray.getJSONObject(i);
          String packageName = json.getString("packageName");
          String notificationType = json.getString("notificationType");

          NotificationCategory type = NotificationCategory.valueOf(notificationType);
          setNotificationType(packageName, type);

          Log.log("GNCSSettings.applyNotificationTypes -> adding package " + packageName + " " +
              "with" +
              " type " + notificationType);
        } catch (Exception e) {
          Log.log("GNCSSettings.applyNotificationTypes", e);
        }
      }
    } catch (Throwable t) {
      Log.log("GNCSSettings.applyNotificationTypes", t);
    }
  }
}
