/*
 * Keeps a persistent cache of notification records through NotificationDao and tells registered
 * listeners when a record is posted, updated or removed. postNotification fixes a record's
 * identity (local id and unique key), importance and post time, caches it, settles the state of
 * relayed conversations, then notifies listeners; incoming calls from other apps are delayed by
 * one second. removeNotification chooses between dismissing, marking removed or deleting a record,
 * depending on whether it is relayed, forced or internally generated. Local ids come from a static
 * counter seeded from the largest stored id and handed out under the instance lock. The private
 * constructor is reached only through the factory that ManagerInitializer registers.
 */
package com.garmin.android.gncs;

import android.content.Context;
import android.os.Handler;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.garmin.android.gncs.persistence.NotificationDao;
import com.garmin.health.AbstractDataMapper;
import com.garmin.health.AncsMessage;
import com.garmin.health.DependencyInjector;
import com.garmin.health.GncsSettings;
import com.garmin.health.Log;
import com.garmin.health.NotificationListener6;
import com.garmin.health.NotificationState;
import com.garmin.health.ObjectRegistry;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class GNCSNotificationManager {
  private static final String LOG_PREFIX = "GNCSNotificationManager: ";
  /**
   * Copy-on-write set: duplicate registrations are ignored, and listeners may be added or removed
   * while an event is being delivered without disturbing the loop.
   */
  private final Set<NotificationListener6> listeners = new CopyOnWriteArraySet<>();

  private static int nextId;

  private GNCSNotificationManager() {
    // Get the next available ID to be assigned to a new notification
    int id = DependencyInjector.getLazy(NotificationDao.class).getMaxLocalId();
    nextId = ++id;
  }

  private synchronized void markGroupRemoved(NotificationInfo ni) {
    // Only a relayed update clears its whole conversation; for any other record this does nothing.
    if (ni.isRelayedUpdate()) {
      List<NotificationInfo> notificationInfos =
          DependencyInjector.getLazy(NotificationDao.class).getAllByConversationKey(ni.conversationKey);
      for (NotificationInfo notificationInfo : notificationInfos) {
        // remove all notifications with the same conversation key as this one
        notificationInfo.status = NotificationInfo.NotificationStatus.REMOVED;
        notificationInfo.statusTimestamp = System.currentTimeMillis();
        DependencyInjector.getLazy(NotificationDao.class).save(notificationInfo);
      }
    }
  }

  public void registerListener(NotificationListener6 listener) {
    if (listeners.add(listener)) {
      Log
          .debug(LOG_PREFIX + "registerListener -> " + listeners.size() + " listener(s)");
    }
  }

  public void unregisterListener(NotificationListener6 listener) {
    if (listeners.remove(listener)) {
      Log
          .debug(LOG_PREFIX + "unregisterListener -> " + listeners.size() + " listener(s)");
    }
  }

  public void removeNotification(NotificationInfo ni) {
    removeNotification(ni, false);
  }

  /**
   * Returns false if any other non-update record of the same conversation, with a different unique
   * key, is still new or updated; a null record or conversation key also gives false, and a
   * conversation holding only this record gives true.
   */
  public boolean isSoleActiveNotification(NotificationInfo ni) {
    if (ni == null || ni.conversationKey == null) {
      return false;
    }
    List<NotificationInfo> notificationInfos = DependencyInjector.getLazy(NotificationDao.class)
        .getAllByConversationKey(ni.conversationKey);
    for (NotificationInfo notificationInfo : notificationInfos) {
      // check all notifications from this conversation
      if (!notificationInfo.isRelayedUpdate() && !notificationInfo.uniqueKey.equals(ni.uniqueKey) &&
          notificationInfo.isNewOrUpdated()) {
        return false;
      }
    }
    return true;
  }

  private void removeNotification(NotificationInfo ni, boolean appOverride) {
    Log
        .debug(LOG_PREFIX + "removeNotification [" + ni.packageName + "] -> status " + ni.status.name());

    // The stored copy is looked up by local id; the decisions below and the listener callback use
    // it rather than the caller's object.
    NotificationInfo pendingRemoval =
        DependencyInjector.getLazy(NotificationDao.class).findById(ni.localId);

    // With nothing cached, listeners are not told; the group is cleared only when ni is a relayed
    // update.
    if (pendingRemoval == null) {
      // mark other notifications in this group as removed
      markGroupRemoved(ni);
      return;
    } else {
      if (pendingRemoval.isRelayed) {
        // The last relayed update of a conversation takes the whole conversation with it.
        if (pendingRemoval.isRelayedUpdate() &&
            DependencyInjector.getLazy(NotificationDao.class).isLastInConversation(pendingRemoval.conversationKey)) {
          markGroupRemoved(pendingRemoval);
        } else if (appOverride) {
          // forced removal always uses the REMOVED status
          pendingRemoval.status = NotificationInfo.NotificationStatus.REMOVED;
          pendingRemoval.statusTimestamp = System.currentTimeMillis();
          DependencyInjector.getLazy(NotificationDao.class).save(pendingRemoval);
        } else {
          // while another notification of the conversation is still present, only mark as dismissed
          NotificationInfo displayedGroupNotification =
              DependencyInjector.getLazy(NotificationDao.class)
                  .getByConversationKey(ni.conversationKey);
          if (displayedGroupNotification != null &&
              displayedGroupNotification.status != NotificationInfo.NotificationStatus.REMOVED) {
            pendingRemoval.status = NotificationInfo.NotificationStatus.DISMISSED;
            // A zero timestamp lets cacheNotification stamp the current time if this record is
            // cached again.
            pendingRemoval.statusTimestamp = 0L;
          } else {
            pendingRemoval.status = NotificationInfo.NotificationStatus.REMOVED;
            pendingRemoval.statusTimestamp = System.currentTimeMillis();
          }
          DependencyInjector.getLazy(NotificationDao.class)
              .save(pendingRemoval);
        }
      } else {
        // Records whose package starts with the internal prefix are deleted outright instead of
        // kept as REMOVED.
        if (pendingRemoval.packageName.startsWith("com.garmin.gncs")) {
          // internally generated notifications are deleted from the cache
          DependencyInjector.getLazy(NotificationDao.class).delete(pendingRemoval);
        } else {
          // for all other non-relayed notifications, use the REMOVED status and keep it in the cache
          pendingRemoval.status = NotificationInfo.NotificationStatus.REMOVED;
          pendingRemoval.statusTimestamp = System.currentTimeMillis();
          DependencyInjector.getLazy(NotificationDao.class).save(pendingRemoval);
        }
      }
    }

    removeFromListeners(pendingRemoval);
  }

  private void cacheNotification(NotificationInfo ni) {
    // cache new or updated notification
    if (ni.localId == -1L) {
      ni.localId = nextLocalId();
    }
    if (TextUtils.isEmpty(ni.uniqueKey)) {
      ni.uniqueKey = NotificationInfo.uniqueKeyOf(ni);
    }
    if (ni.statusTimestamp == 0L) {
      ni.statusTimestamp = System.currentTimeMillis();
    }
    DependencyInjector.getLazy(NotificationDao.class).save(ni);
    Log
        .debug(LOG_PREFIX + "cacheNotification [" + ni.packageName + "]");
  }

  public void postToListeners(NotificationInfo ni, boolean neu) {
    if (listeners.size() == 0) {
      Log
          .debug(LOG_PREFIX + "postToListeners [" + ni.packageName + "] -> cached notification but no one is listening");
    } else {
      for (NotificationListener6 listener : listeners) {
        // neu selects onNotificationPosted; otherwise each listener receives
        // onNotificationUpdated.
        if (neu) {
          listener.onNotificationPosted(ni);
          Log
              .debug(LOG_PREFIX + "postToListeners [" + ni.packageName + "] -> NEW notification");
        } else {
          listener.onNotificationUpdated(ni);
          Log
              .debug(LOG_PREFIX + "postToListeners [" + ni.packageName + "] -> UPDATED notification");
        }
      }
    }
  }

  void removeFromListeners(NotificationInfo ni) {
    if (listeners.size() == 0) {
      Log
          .debug(LOG_PREFIX + "removeFromListeners [" + ni.packageName + "] -> removed notification but no one is listening");
    } else {
      for (NotificationListener6 listener : listeners) {
        listener.onNotificationRemoved(ni);
      }
    }
  }

  public void postNotification(final NotificationInfo ni, final NotificationInfo old, Handler handler) {
    Log
        .debug(LOG_PREFIX + "postNotification [" + ni.packageName + "] -> status " + ni.status.name());

    // Dismissed, removed and DNS records stop here: they are saved but never reach listeners, and
    // they are withdrawn only when the old version had been posted.
    if (!ni.isPosted()) {
      // a previously posted version is withdrawn from the listeners
      if (old != null && old.isPosted()) {
        removeFromListeners(ni);
      }
      // the notification is not posted, but its data is still cached
      DependencyInjector.getLazy(NotificationDao.class).save(ni);
      return;
    }

    // An incoming call from another app takes the group key of the generated incoming-call record,
    // which is then removed, or of an earlier call from the same package; if several match, the
    // last one in the list wins.
    if (ni.category == NotificationInfo.NotificationCategory.INCOMING_CALL &&
        !ni.packageName.equals("com.garmin.gncs.phone.incoming")) {
      // another app posted an incoming call notification: the generated one is removed and its group key reused
      final List<NotificationInfo> callsInfo =
          DependencyInjector.getLazy(NotificationDao.class).getByCategory(
              NotificationInfo.NotificationCategory.INCOMING_CALL);
      if (callsInfo.size() > 0) {
        for (NotificationInfo ci : callsInfo) {
          if (ci.packageName.equals("com.garmin.gncs.phone.incoming")) {
            Log
                .debug(LOG_PREFIX + "postNotification [" + ni.packageName + "] -> removing unneeded incoming call notification because another app posted one");
            ni.groupKey = ci.groupKey;
            DependencyInjector.getLazy(GNCSNotificationManager.class).removeNotification(ci);
          } else if (ci.packageName.equals(ni.packageName)) {
            ni.groupKey = ci.groupKey;
          }
        }
      }
    }

    boolean mNeu;

    // At this point the status is NEW, NEW_SILENT or UPDATED; UPDATED becomes a silent update
    // callback and the other two a new-post callback.
    if (ni.status == NotificationInfo.NotificationStatus.UPDATED) {
      // updates are always silent
      ni.importance = AncsMessage.NotificationFlag.SILENT.flag;
      mNeu = false;
    } else {
      mNeu = true;
    }

    if (ni.status == NotificationInfo.NotificationStatus.NEW ||
        ni.status == NotificationInfo.NotificationStatus.NEW_SILENT) {
      // Reusing the old id and key lets listeners treat a re-posted notification as the same
      // record.
      if (old != null) {
        // we want to keep this in sync with the original localId
        ni.localId = old.localId;
        ni.uniqueKey = old.uniqueKey;
      } else {
        ni.localId = nextLocalId();
        ni.uniqueKey = NotificationInfo.uniqueKeyOf(ni);
      }
      // NEW maps to the IMPORTANT flag and NEW_SILENT to the SILENT flag.
      ni.importance = (ni.status == NotificationInfo.NotificationStatus.NEW ?
          AncsMessage.NotificationFlag.IMPORTANT :
          AncsMessage.NotificationFlag.SILENT).flag;
    }

    if (ni.postTime <= 0) {
      // set postTime if we haven't already
      ni.postTime = System.currentTimeMillis();
    }

    // in all cases, cache the notification
    cacheNotification(ni);

    if (ni.isRelayed) {
      // "posted" notification is a relayed version of a notification
      if (ni.isRelayedUpdate()) {
        // A relayed update that is the last in its conversation is saved as dismissed and never
        // reaches listeners.
        if (DependencyInjector.getLazy(NotificationDao.class).isLastInConversation(ni.conversationKey)) {
          if (ni.status != NotificationInfo.NotificationStatus.DNS) {
            ni.status = NotificationInfo.NotificationStatus.DISMISSED;
            ni.statusTimestamp = System.currentTimeMillis();
          }
          DependencyInjector.getLazy(NotificationDao.class).save(ni);
          return;
        }
      } else {
        // dismiss the currently displayed notification of the same conversation
        final NotificationInfo groupNotification =
            DependencyInjector.getLazy(NotificationDao.class).getByConversationKey(ni.conversationKey);
        if (groupNotification != null) {
          if (groupNotification.isNewOrUpdated()) {
            groupNotification.status = NotificationInfo.NotificationStatus.DISMISSED;
            groupNotification.statusTimestamp = System.currentTimeMillis();
          }
          DependencyInjector.getLazy(NotificationDao.class)
              .save(groupNotification);
          // remove the notification from the listeners
          removeFromListeners(groupNotification);
        }
      }
    }

    // Records the settings decline to send are not posted, and an older version, if any, is
    // removed instead.
    if (ni.isNewOrUpdated() && GncsSettings.getInstance().shouldSendToDevice(ni)) {
      if (ni.category == NotificationInfo.NotificationCategory.INCOMING_CALL &&
          !ni.packageName.equals("com.garmin.gncs.phone.incoming")) {
        // After 1000 ms the record is reread by unique key so that the latest cached version is
        // posted; if none is found by then, nothing is sent.
        handler.postDelayed(() -> {
          // after the delay, the latest cached version of the notification is posted
          NotificationInfo delayedNI = DependencyInjector.getLazy(NotificationDao.class)
              .findByUniqueKey(ni.uniqueKey);
          if (delayedNI != null) {
            postToListeners(delayedNI, mNeu);
          }
        }, 1000L);
      } else {
        postToListeners(ni, mNeu);
      }
    } else if (old != null) {
      removeNotification(old);
    }
  }

  /**
   * Returns the current counter and then advances it; synchronized so that two threads never
   * receive the same id.
   */
  private synchronized int nextLocalId() {
    return nextId++;
  }

  public synchronized void removeAllForPackage(String packageName) {
    List<NotificationInfo> notificationInfos = DependencyInjector.getLazy(NotificationDao.class).getByPackageName(packageName);

    for (NotificationInfo ni : notificationInfos) {
      // Forced removal marks relayed records REMOVED instead of choosing between dismissed and
      // removed.
      removeNotification(ni, true);
    }
  }

  public void clearMissedCalls() {
    List<NotificationInfo> notificationInfos = DependencyInjector.getLazy(NotificationDao.class)
        .getByPackageName("com.garmin.gncs.phone.missed");

    for (NotificationInfo ni : notificationInfos) {
      removeNotification(ni);
    }
  }

  static NotificationState buildNotification(Context context, StatusBarNotification sbni) {
    NotificationParser parser = new NotificationParser();
    // The status-bar notification is parsed first; a cached record with the same unique key
    // becomes localDevice, and its id and key are copied onto the parsed record so later posting
    // treats it as the same notification.
    NotificationState ns = parser.buildRecord(context, sbni);

    // if this is an update, we can pull the existing data from the cache
    NotificationInfo oldni = DependencyInjector.getLazy(NotificationDao.class)
        .findByUniqueKey(NotificationInfo.uniqueKeyOf(ns.remoteDevice));

    if (oldni != null) {
      ns.localDevice = oldni;
      ns.remoteDevice.localId = oldni.localId;
      ns.remoteDevice.uniqueKey = oldni.uniqueKey;
    }

    // The mapper is chosen for the posting package's version code and fills in extras on the
    // parsed state.
    AbstractDataMapper mapper = AbstractDataMapper
        .createMapper(context, ns, Log.getVersionCode(context, ns.remoteDevice.packageName));
    mapper.mapExtras(context, ns);
    return ns;
  }

  public static class ManagerInitializer extends ObjectRegistry {
    @Override
    public void configure() {
      registerFactory(GNCSNotificationManager.class, GNCSNotificationManager::new);
    }
  }
}
