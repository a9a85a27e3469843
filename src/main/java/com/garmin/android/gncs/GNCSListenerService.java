/*
 * A notification listener that the system binds to, passing each lifecycle event and each posted
 * or removed status-bar notification to modules chosen from a static configuration. initialize
 * must run before the system creates the service, because onCreate reads the static config to
 * build the module list; without a config it logs an error and the list stays empty, so every
 * later callback does nothing. Static flags record whether the listener is connected, which
 * instance is live and whether a rebind is pending, and attemptRebind uses them to choose between
 * a normal rebind and toggling the component. Each module call is wrapped so that one throwing
 * module does not stop the rest.
 */
package com.garmin.android.gncs;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.garmin.health.Log;
import com.garmin.health.MusicConfig;
import com.garmin.health.MusicControlModule;
import com.garmin.health.SmartNotificationsConfig;
import com.garmin.health.SystemNotificationUtil;

import java.util.ArrayList;
import java.util.List;

public class GNCSListenerService extends NotificationListenerService {

  /**
   * Filled once in onCreate; the order of addition, smart notifications then music controls, is
   * the order in which modules receive every event.
   */
  private final List<NotificationModule> modules = new ArrayList<>();
  /**
   * Written by the connect and disconnect callbacks; volatile so isConnected sees the latest value
   * on any thread.
   */
  private static volatile boolean connected;
  /**
   * Set by attemptRebind and cleared only in onListenerConnected; while it is true, another
   * attemptRebind takes the component-toggle path.
   */
  private static boolean rebinding;
  /**
   * Set on connect and cleared on disconnect, so attemptRebind can ask the currently bound service
   * to unbind.
   */
  private static GNCSListenerService instance;
  private static GNCSListenerServiceConfig config;

  @Override
  public void onCreate() {
    super.onCreate();
    if (config == null) {
      Log.error("GNCSListenerService.onCreate", new IllegalStateException("'GNCSListenerServiceConfig' is null"));
      return;
    }
    Log.debug("GNCSListenerService.onCreate");

    // setup the list of modules to use
    if (config.isSmartNotificationsSupported()) {
      Log.debug("GNCSListenerService.onCreate -> GNCSSmartNotificationsModule");
      modules.add(new SmartNotificationsModule(this));
    }

    if (config.isMusicControlsSupported()) {
      Log.debug("GNCSListenerService.onCreate -> AdvancedMusicControlModule");
      modules.add(new MusicControlModule(this));
    }

    if (modules.isEmpty()) {
      Log.warn("GNCSListenerService.onCreate -> no modules configured");
    } else {
      for (NotificationModule module : modules) {
        try {
          // Modules are initialized with the configured application context rather than the
          // service itself.
          module.onCreate(config.getAppContext());
        } catch (Exception e) {
          Log.error("GNCSListenerService.onCreate", e);
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    for (NotificationModule module : modules) {
      try {
        module.onDestroy(this.getApplicationContext());
      } catch (Exception e) {
        Log.error("GNCSListenerService.onDestroy", e);
      }
    }
    super.onDestroy();
  }

  @Override
  public void onListenerConnected() {
    Log.debug("GNCSListenerService.onListenerConnected");

    // A repeated connect callback is ignored so modules are not started twice;
    // onListenerDisconnected guards the same way against stopping twice.
    if (connected) {
      Log.debug("GNCSListenerService.onListenerConnected -> is currently connected, do nothing");
      return;
    }
    rebinding = false;
    connected = true;
    instance = this;

    // Once the listener is connected, the system notification saying access is required is
    // cancelled.
    SystemNotificationUtil.cancelAccessRequiredNotification(this.getApplicationContext());

    for (NotificationModule module : modules) {
      try {
        module.onStart(this.getApplicationContext());
      } catch (Exception e) {
        Log.error("GNCSListenerService.onListenerConnected", e);
      }
    }
  }

  @Override
  public void onListenerDisconnected() {
    Log.debug("GNCSListenerService.onListenerDisconnected");

    if (!connected) {
      Log.debug("GNCSListenerService.onListenerDisconnected -> is currently disconnected, do nothing");
      return;
    }

    connected = false;
    instance = null;

    for (NotificationModule module : modules) {
      try {
        module.onStop(this.getApplicationContext());
      } catch (Exception e) {
        Log.error("GNCSListenerService.onListenerDisconnected", e);
      }
    }
  }

  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {
    // Delegates with a null ranking map, so modules receive an empty Ranking.
    onNotificationPosted(sbn, null);
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {
    if (sbn == null) {
      return;
    }

    for (NotificationModule module : modules) {
      try {
        module.onNotificationRemoved(this.getApplicationContext(), sbn);
      } catch (Exception e) {
        Log.error("GNCSListenerService.onNotificationPosted", e);
      }
    }
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
    onNotificationRemoved(sbn);
  }

  @Override
  public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
    if (sbn == null) {
      return;
    }

    // A fresh Ranking is filled from the map when one is given; without a map, modules still get a
    // non-null but unfilled Ranking.
    Ranking ranking = new Ranking();
    if (rankingMap != null) {
      rankingMap.getRanking(sbn.getKey(), ranking);
    }

    for (NotificationModule module : modules) {
      try {
        module.onNotificationPosted(this.getApplicationContext(), sbn, ranking);
      } catch (Exception e) {
        Log.error("GNCSListenerService.onNotificationPosted", e);
      }
    }
  }

  /**
   * Builds the config, which throws if no app context was set, and initializes the shared
   * configuration only for the features that are enabled.
   */
  public static void initialize(GNCSListenerServiceConfig.GNCSListenerServiceConfigBuilder configBuilder) {
    config = configBuilder.build();
    Log.debug("GNCSListenerService.init -> " + config);
    if (config.isSmartNotificationsSupported()) {
      SmartNotificationsConfig.init(config.getAppContext(), config.getRemoteConfig());
    }
    if (config.isMusicControlsSupported()) {
      MusicConfig.init(config.getRemoteConfig());
    }
  }

  public static boolean isDeviceSupported(Context context) {
    // up to Android 10, low RAM devices are not supported
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
      return true;
    }

    ActivityManager activityManager =
        (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

    return activityManager == null || !activityManager.isLowRamDevice();
  }

  public static GNCSListenerServiceConfig getConfig() {
    return config;
  }

  public static void attemptRebind() {
    if (config == null) {
      Log.error("GNCSListenerService.attemptRebind", new IllegalStateException("'GNCSListenerServiceConfig' is null"));
      return;
    }

    ComponentName name = new ComponentName(config.getAppContext(), GNCSListenerService.class);
    // First attempt: unbind the live instance if there is one, then ask the system to rebind;
    // rebinding stays true until the listener connects again.
    if (!rebinding) {
      if (instance != null) {
        Log.debug("GNCSListenerService.attemptRebind -> requestUnbind()");
        instance.requestUnbind();
      }

      Log.debug("GNCSListenerService.attemptRebind -> requestRebind()");
      rebinding = true;
      NotificationListenerService.requestRebind(name);
    } else {
      // While a rebind is still pending, disabling and re-enabling the component prompts the
      // system to bind the listener again; DONT_KILL_APP keeps the app process running, and any
      // PackageManager exception is only logged.
      try {
        Log.debug("GNCSListenerService.attemptRebind (workaround) -> rebinding = " + rebinding);
        PackageManager pm = config.getAppContext().getPackageManager();
        pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP);
        rebinding = true;
        pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP);
      } catch (Exception e) {
        Log.error("GNCSListenerService.attemptRebind", e);
      }
    }
  }

  public static Intent getSettingsIntent() {
    return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
  }

  public static boolean isConnected() {
    return connected;
  }
}
