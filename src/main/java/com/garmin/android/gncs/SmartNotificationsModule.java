/*
 * Mirrors the phone's active notifications into the GNCS notification manager and database, and
 * carries out device-requested actions on them. onCreate starts a private HandlerThread and
 * registers broadcast receivers. Listener callbacks, settings callbacks, permission and package
 * broadcasts and action requests all post their work onto that thread, and onStart queues a full
 * synchronization of active notifications against stored records. onCreate must run before onStart
 * and the notification callbacks, which dereference the handler directly; onDestroy drops queued
 * work, stops the thread and clears the handler.
 */
package com.garmin.android.gncs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.gncs.persistence.NotificationDao;
import com.garmin.health.AncsMessageManager;
import com.garmin.health.DependencyInjector;
import com.garmin.health.GncsSettings;
import com.garmin.health.Log;
import com.garmin.health.NotificationActionPerformer;
import com.garmin.health.NotificationState;
import com.garmin.health.PermissionUtil;
import com.garmin.health.PhoneCallListener;
import com.garmin.health.SilentActionPerformer;
import com.garmin.health.SmartNotificationsConfig;
import com.garmin.health.StatusBarNotificationListenerManager;
import com.garmin.health.TelephonyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartNotificationsModule extends NotificationModule {

  public static final String PERMISSIONS_GRANTED_ACTION = "com.garmin.android.gncs.ACTION_PERMISSIONS_GRANTED";

  public static final int ACTION_REPLY_TEXT_MESSAGE = 94;
  public static final int ACTION_REPLY_INCOMING_CALL = 95;
  public static final int ACTION_ACCEPT_CALL = 96;
  public static final int ACTION_REJECT_CALL = 97;
  public static final int ACTION_DISMISS_NOTIFICATION = 98;
  public static final int ACTION_BLOCK_APP = 99;

  /**
   * Created in onCreate and cleared in onDestroy. Code running off the handler thread copies it
   * into a local first, so the null check and the post use the same reference.
   */
  @Nullable
  private Handler handler;

  private HandlerThread handlerThread;

  private final BroadcastReceiver permissionsReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      // Only the permission-granted action is handled: it passes the current handler to
      // PhoneCallListener.enable and queues a package reload.
      if (!PERMISSIONS_GRANTED_ACTION.equals(intent.getAction())) {
        return;
      }

      final Handler thisHandler = handler;
      if (thisHandler != null) {
        DependencyInjector.getLazy(PhoneCallListener.class).enable(context.getApplicationContext(), thisHandler);
      }

      Log.log("SmartNotificationsModule.appPermissionsReceiver -> reloading packages");
      reloadPackages();
    }
  };

  private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {

      // Package updates arrive as a removed and an added broadcast that both carry
      // EXTRA_REPLACING; skipping them keeps an update from triggering reloads.
      if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
        return;
      }

      Uri data = intent.getData();
      // The data URI has the form package:<name>, so its scheme-specific part is the package name;
      // it is used only for logging.
      String packageName = (data != null) ? data.getSchemeSpecificPart() : null;

      switch (intent.getAction()) {
        case Intent.ACTION_PACKAGE_ADDED:
          Log.log("SmartNotificationsModule.appAddedRemovedReceiver -> package [" + packageName + "] added");
          break;

        case Intent.ACTION_PACKAGE_REMOVED:
          Log.log("SmartNotificationsModule.appAddedRemovedReceiver -> package [" + packageName + "] removed");
          break;

        // Any other action returns without reloading.
        default:
          return;
      }

      Log.log("SmartNotificationsModule.appAddedRemovedReceiver -> reloading packages");
      reloadPackages();
    }
  };

  /**
   * Both callbacks move the action onto the handler thread, skip it when the service is gone, and
   * log rather than rethrow exceptions. Nothing is queued once the handler has been cleared.
   */
  private final AncsMessageManager.AncsCallback notificationActionListener = new AncsMessageManager.AncsCallback() {
    @Override
    public void onSilentActionInvoked(@NonNull final NotificationInfo notification, final boolean positive) {
      final Handler thisHandler = handler;
      if (thisHandler != null) {
        thisHandler.post(() -> {
          try {
            final GNCSListenerService service = getService();
            if (service != null) {
              SilentActionPerformer.performNotificationAction(service, notification, positive);
            }
          } catch (Exception e) {
            Log.log("SmartNotificationsModule.onNotificationActionRequested", e);
          }
        });
      }
    }

    @Override
    public void onActionInvoked(@NonNull final NotificationInfo notification, final int actionId, final String replyText) {
      final Handler thisHandler = handler;
      if (thisHandler != null) {
        thisHandler.post(() -> {
          try {
            final GNCSListenerService service = getService();
            if (service != null) {
              NotificationActionPerformer.performAndroidAction(service, notification, actionId, replyText);
            }
          } catch (Exception e) {
            Log.log("SmartNotificationsModule.onNotificationActionRequested", e);
          }
        });
      }
    }
  };

  private final GncsSettings.PackageListener settingsCallback = new GncsSettings.PackageListener() {
    @Override
    public void onPackageAdded(@NonNull final String pkgName) {
      Log.log("SmartNotificationsModule.gncsSettingsCallback -> notifications enabled for package [" + pkgName + "]");

      // Runs on the caller's thread. For each active notification of the newly enabled package, it
      // fills a fresh Ranking from the current RankingMap, left blank when no service is
      // connected, and queues it like a newly posted notification.
      final NotificationListenerService service = getService();
      final NotificationListenerService.RankingMap ranking = (service != null) ? service.getCurrentRanking() : null;

      final StatusBarNotification[] notifications = getActiveNotifications();
      for (StatusBarNotification notification : notifications) {
        if (notification.getPackageName().equals(pkgName)) {
          NotificationListenerService.Ranking notificationRanking =
                  new NotificationListenerService.Ranking();
          if (ranking != null) {
            ranking.getRanking(notification.getKey(), notificationRanking);
          }
          handler.post(new PostNotificationRunnable(notification, notificationRanking));
        }
      }
    }

    @Override
    public void onPackageRemoved(@NonNull final String pkgName) {
      Log.log("SmartNotificationsModule.gncsSettingsCallback -> notifications disabled for package [" + pkgName + "]");
      // Disabling a package removes all of its notifications through the manager at once, with no
      // handler hop.
      DependencyInjector.getLazy(GNCSNotificationManager.class).removeAllForPackage(pkgName);
    }
  };

  public SmartNotificationsModule(@NonNull final GNCSListenerService service) {
    super(service);
  }

  @NonNull
  private StatusBarNotification[] getActiveNotifications() {
    final NotificationListenerService service = getService();
    return (service != null) ? service.getActiveNotifications() : new StatusBarNotification[0];
  }

  private void reloadPackages() {
    final Handler thisHandler = handler;
    if (thisHandler != null) {
      thisHandler.post(() -> {
        try {
          final GNCSListenerService service = getService();
          if (service != null) {
            GncsSettings.getInstance().reloadPackages(service.getApplicationContext());
          }
        } catch (Exception e) {
          Log.log("SmartNotificationsModule.reloadPackages", e);
        }
      });
    }
  }

  /**
   * Removes each record the DAO reports as removed from the manager's listeners, then asks the DAO
   * to delete removed records older than now minus 60000 ms. Any exception is logged, so the
   * calling runnable continues.
   */
  private static void repostRemovedNotifications() {
    try {
      Log.log("SmartNotificationsModule.repostRemovedNotifications");
      List<NotificationInfo> removedNotifications = DependencyInjector.getLazy(NotificationDao.class).getRemovedNotifications();
      for (NotificationInfo notification : removedNotifications) {
        DependencyInjector.getLazy(GNCSNotificationManager.class).removeFromListeners(notification);
      }
      DependencyInjector.getLazy(NotificationDao.class).deleteRemovedBefore(System.currentTimeMillis() - 60000L);
    } catch (Exception e) {
      Log.log("SmartNotificationsModule.repostRemovedNotifications", e);
    }
  }

  /**
   * Runs on the handler thread and needs both a connected service and a live handler, which is
   * passed on when posting.
   */
  private void synchronizeNotifications() {
    final GNCSListenerService service = getService();
    if (service == null) {
      return;
    }

    final Handler thisHandler = handler;
    if (thisHandler == null) {
      return;
    }

    final long startTime = System.currentTimeMillis();
    Log.log("SmartNotificationsModule.synchronizeNotifications -> BEGIN");

    try {
      // Keyed by unique key, falling back to uniqueKeyOf when the parsed record has none; two
      // active notifications with the same key keep only the later one. A notification that fails
      // to parse is logged and skipped.
      Map<String, NotificationState> engineMap = new HashMap<>();
      final StatusBarNotification[] notifications = getActiveNotifications();
      for (StatusBarNotification notification : notifications) {
        try {
          NotificationState entry = GNCSNotificationManager.buildNotification(service.getApplicationContext(), notification);
          if (NotificationFilter.isAllowed(entry.remoteDevice)) {
            NotificationFilter.process(notification, entry.remoteDevice);
            String uniqueKey = entry.remoteDevice.uniqueKey;
            if (TextUtils.isEmpty(uniqueKey)) {
              uniqueKey = NotificationInfo.uniqueKeyOf(entry.remoteDevice);
            }
            engineMap.put(uniqueKey, entry);
          }
        } catch (Exception e) {
          Log.log("SmartNotificationsModule.synchronizeNotifications -> cannot parse notification for [" + notification.getPackageName() + "]", e);
        }
      }

      List<NotificationInfo> dbList = DependencyInjector.getLazy(NotificationDao.class).getAllNotifications();
      for (NotificationInfo notification : dbList) {
        // Stored records from packages starting with com.garmin.gncs are never removed here.
        if (notification.packageName.startsWith("com.garmin.gncs")) {
          continue;
        }
        // Records with no matching active notification are removed, except removed-status records
        // whose status changed within the last 60000 ms. With now at T, one stamped T - 30000 is
        // kept and one stamped T - 90000 is removed.
        if (!engineMap.containsKey(notification.uniqueKey)) {
          if (notification.isNewOrUpdated()) {
            DependencyInjector.getLazy(GNCSNotificationManager.class).removeNotification(notification);
          } else if (notification.isRemoved()) {
            if (notification.statusTimestamp < System.currentTimeMillis() - 60000) {
              DependencyInjector.getLazy(GNCSNotificationManager.class).removeNotification(notification);
            }
          } else {
            DependencyInjector.getLazy(GNCSNotificationManager.class).removeNotification(notification);
          }
        }
      }

      List<NotificationState> newEntries = new ArrayList<>(engineMap.values());
      // Sorted oldest lastUpdateTime first, so entries reach the manager in the order they were
      // last updated.
      Collections.sort(newEntries, (o1, o2) -> Long.compare(o1.remoteDevice.lastUpdateTime, o2.remoteDevice.lastUpdateTime));
      for (NotificationState ne : newEntries) {
        // Entries without a localDevice are posted through the manager; entries that have one are
        // only saved to the database.
        if (ne.localDevice == null) {
          DependencyInjector.getLazy(GNCSNotificationManager.class).postNotification(ne.remoteDevice, null, thisHandler);
        } else {
          DependencyInjector.getLazy(NotificationDao.class).save(ne.remoteDevice);
        }
      }

      List<NotificationInfo> newList = DependencyInjector.getLazy(NotificationDao.class).getNewNotifications();
      for (NotificationInfo notification : newList) {
        // New records for which isRelayedUpdate() is true and whose conversation group is marked
        // dismissed are set to DISMISSED with the current time and saved.
        if (notification.isRelayedUpdate() && DependencyInjector.getLazy(NotificationDao.class).isGroupDismissed(notification.conversationKey)) {
          notification.status = NotificationInfo.NotificationStatus.DISMISSED;
          notification.statusTimestamp = System.currentTimeMillis();
          DependencyInjector.getLazy(NotificationDao.class).save(notification);
        }
      }
    } catch (OutOfMemoryError e) {
    } catch (Exception e) {
      Log.logException(e);
    }
    // Timing is logged whether or not the run succeeded, since both catch branches fall through;
    // an OutOfMemoryError is swallowed without a log entry.
    long endTime = System.currentTimeMillis();
    Log.log("SmartNotificationsModule.synchronizeNotifications -> END, took " + (endTime - startTime) + " ms");
  }

  @Override
  protected void onStart(@NonNull final Context context) {
    // The synchronization is queued to the handler thread; the remaining steps run on the caller's
    // thread and do not wait for it.
    handler.post(() -> {
      try {
        synchronizeNotifications();
      } catch (Exception e) {
        Log.log("SmartNotificationsModule.synchronizeNotifications", e);
      }
    });
    // Stored incoming-call records are deleted on every start.
    DependencyInjector.getLazy(NotificationDao.class).deleteByCategory(NotificationInfo.NotificationCategory.INCOMING_CALL);
    DependencyInjector.getLazy(PhoneCallListener.class).enable(context, handler);
    DependencyInjector.getLazy(AncsMessageManager.class).addCallback(notificationActionListener);
    GncsSettings.getInstance().addListener(settingsCallback);
    PermissionUtil.broadcastMissingPermissions(context);
  }

  @Override
  protected void onCreate(@NonNull final Context context) {
    // A single thread serializes the queued work, so posts, removals and synchronizations run one
    // at a time in queue order.
    handlerThread = new HandlerThread("SmartNotificationsModule");
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(PERMISSIONS_GRANTED_ACTION);
    // Senders must hold the permission from PermissionUtil.getBroadcastPermission;
    // RECEIVER_EXPORTED lets such broadcasts from other apps arrive.
    context.registerReceiver(permissionsReceiver, intentFilter, PermissionUtil.getBroadcastPermission(context),
            null, Context.RECEIVER_EXPORTED);

    intentFilter = new IntentFilter();
    intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    // Package broadcasts carry a package: data URI, and an IntentFilter matches intents with data
    // only when it lists their scheme, so without this the receiver would get nothing.
    intentFilter.addDataScheme("package");
    context.registerReceiver(packageReceiver, intentFilter);
  }

  @Override
  protected void onStop(@NonNull final Context context) {
    // Undoes the registrations made in onStart; the handler thread and receivers stay alive until
    // onDestroy.
    DependencyInjector.getLazy(PhoneCallListener.class).configure();
    DependencyInjector.getLazy(AncsMessageManager.class).removeCallback(notificationActionListener);
    GncsSettings.getInstance().removeListener(settingsCallback);
  }

  @Override
  protected void onDestroy(@NonNull final Context context) {
    // Each unregister has its own try, so one failure, such as a receiver that was never
    // registered, does not skip the other.
    try {
      context.unregisterReceiver(permissionsReceiver);
    } catch (Exception ignored) {
    }
    try {
      context.unregisterReceiver(packageReceiver);
    } catch (Exception ignored) {
    }
    if (handler != null) {
      // Drops every queued runnable before the looper is quit.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    if (handlerThread != null) {
      handlerThread.quit();
      handlerThread = null;
    }
  }

  @Override
  protected void onNotificationPosted(@NonNull final Context context, @NonNull final StatusBarNotification notification,
                                   @NonNull final NotificationListenerService.Ranking rankingMap) {
    Log.log("SmartNotificationsModule.onNotificationPosted -> Android posted notification for [" + notification.getPackageName() + "]");

    // Parsing is deferred to the handler thread, while StatusBarNotificationListenerManager is
    // notified at once on the calling thread, so its listeners may hear of the notification before
    // it is processed.
    handler.post(new PostNotificationRunnable(notification, rankingMap));
    DependencyInjector.getLazy(StatusBarNotificationListenerManager.class).notifyPosted(notification);
  }

  @Override
  protected void onNotificationRemoved(@NonNull final Context context, @NonNull final StatusBarNotification notification) {
    Log.log("SmartNotificationsModule.onNotificationRemoved -> Android removed notification for [" + notification.getPackageName() + "]");

    handler.post(new RemoveNotificationRunnable(notification));
    DependencyInjector.getLazy(StatusBarNotificationListenerManager.class).notifyRemoved(notification);
  }

  /**
   * Handles one removal on the handler thread. It finds the stored record by rebuilding its unique
   * key from id, key and package name, removes it through the manager, then decides whether missed
   * calls should be cleared.
   */
  private class RemoveNotificationRunnable implements Runnable {
    private final StatusBarNotification notification;

    RemoveNotificationRunnable(final StatusBarNotification notification) {
      this.notification = notification;
    }

    @Override
    public void run() {
      final GNCSListenerService service = getService();
      if (service == null) {
        return;
      }

      Log.log("SmartNotificationsModule.RemoveNotificationRunnable -> handling removed notification for [" + notification.getPackageName() + "]");
      repostRemovedNotifications();

      try {
        final String packageName = notification.getPackageName();
        final int id = notification.getId();
        final String key = notification.getKey();
        final String uniqueKey = NotificationInfo.buildUniqueKey(id, key, packageName);
        NotificationInfo record = DependencyInjector.getLazy(NotificationDao.class).findByUniqueKey(uniqueKey);
        if (record != null) {
          DependencyInjector.getLazy(GNCSNotificationManager.class).removeNotification(record);
        } else {
          Log.log("SmartNotificationsModule.RemoveNotificationRunnable -> not found in database");
        }

        // With no missed calls, they are cleared at once. Otherwise they are cleared only if no
        // clearable notification is still active: for example, 2 missed calls plus one active
        // clearable notification returns early and keeps them.
        if (TelephonyUtil.countMissedCalls(service.getApplicationContext()) == 0) {
          DependencyInjector.getLazy(GNCSNotificationManager.class).clearMissedCalls();
        } else {
          // clear missed call notification when there are no other notifications
          final StatusBarNotification[] notifications = getActiveNotifications();
          for (StatusBarNotification n : notifications) {
            if (n.isClearable()) {
              return;
            }
          }
          DependencyInjector.getLazy(GNCSNotificationManager.class).clearMissedCalls();
        }
      } catch (Exception e) {
        Log.log("SmartNotificationsModule.RemoveNotificationRunnable", e);
      }
    }
  }

  /**
   * Handles one posted notification on the handler thread. It builds the record, drops it if
   * NotificationFilter rejects it, adjusts its status, applies the filter's processing, then posts
   * both device records with the handler.
   */
  private class PostNotificationRunnable implements Runnable {
    private final StatusBarNotification notification;
    private final NotificationListenerService.Ranking ranking;

    PostNotificationRunnable(final StatusBarNotification notification,
                             final NotificationListenerService.Ranking ranking) {
      this.notification = notification;
      this.ranking = ranking;
    }

    @Override
    public void run() {
      final GNCSListenerService service = getService();
      if (service == null) {
        return;
      }
      final Handler thisHandler = handler;
      if (thisHandler == null) {
        return;
      }

      Log.log("SmartNotificationsModule.PostNotificationRunnable -> handling posted notification for [" + notification.getPackageName() + "]");
      repostRemovedNotifications();

      try {
        NotificationState entry = GNCSNotificationManager.buildNotification(service.getApplicationContext(), notification);
        if (NotificationFilter.isAllowed(entry.remoteDevice)) {
          // When the config forces silence under Do Not Disturb and the ranking says the
          // notification does not match the current interruption filter, a NEW record becomes
          // NEW_SILENT; other statuses are left as they are.
          if (SmartNotificationsConfig.getInstance().isForceSilentWhenDoNotDisturb() &&
                  !ranking.matchesInterruptionFilter() &&
                  entry.remoteDevice.status == NotificationInfo.NotificationStatus.NEW) {
            Log.log("SmartNotificationsModule.PostNotificationRunnable -> phone in Do Not Disturb mode, mark as NEW_SILENT");
            entry.remoteDevice.status = NotificationInfo.NotificationStatus.NEW_SILENT;
          }
          NotificationFilter.process(notification, entry.remoteDevice);
          DependencyInjector.getLazy(GNCSNotificationManager.class).postNotification(entry.remoteDevice, entry.localDevice, thisHandler);
        }
      } catch (Exception e) {
        Log.log("SmartNotificationsModule.PostNotificationRunnable", e);
      }
    }
  }

}
