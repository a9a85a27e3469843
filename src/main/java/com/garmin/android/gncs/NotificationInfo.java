/*
 * Mutable record of one notification as it is cached and passed to listeners. Its public fields
 * default to empty strings, zero or -1, and actions starts as an empty list. status drives the
 * lifecycle through new, silent new, updated, dismissed, removed and DNS, and the helpers test
 * that status or bits of flags. The unique key built from the notification id, key and package
 * identifies the same notification across updates.
 */
package com.garmin.android.gncs;

import com.garmin.android.gncs.persistence.GncsNotificationAction;
import com.garmin.health.ActivityMatcherBase;

import java.util.ArrayList;
import java.util.List;

public class NotificationInfo {
  public static final String NOTIFICATION_INFO_KEY = "notification_info";

  public NotificationStatus status = NotificationStatus.NEW;
  /**
   * Zero means not yet stamped; cacheNotification then fills in the current time.
   */
  public long statusTimestamp = 0L;

  public String title = "";
  public String text = "";
  public String subText = "";
  public String ticker = "";
  public String bigText = "";
  public String groupKey = "";
  public String uniqueKey = "";

  /**
   * -1 means no local id has been assigned yet.
   */
  public long localId = -1L;
  public int notificationId = 0;
  public String notificationKey = "";
  public String packageName = "";
  public String channelId = "";
  public String conversationKey = "";
  public String contactName = "";
  public NotificationCategory category = NotificationCategory.OTHER;
  public long postTime = 0L;
  public long lastUpdateTime = 0L;
  public int priority = -1;
  public int visibility = -1;
  public int progress = -1;
  public int flags = 0;
  public int importance = 0;
  public int progressMax = 0;
  public String ringtone = "";
  public int progressValue = 0;
  public int lightColor = 0;

  public boolean isRelayed;
  /**
   * Always a list after construction; getVisibleActions still tolerates null.
   */
  public List<GncsNotificationAction> actions;
  public String replyText = "";

  public enum NotificationStatus {
    NEW,
    NEW_SILENT,
    UPDATED,
    DISMISSED,
    REMOVED,
    DNS
  }

  public NotificationInfo() {
    actions = new ArrayList<>();
  }

  public enum NotificationCategory {
    OTHER((byte) 0),
    INCOMING_CALL((byte) 1),
    MISSED_CALL((byte) 2),
    VOICEMAIL((byte) 3),
    SOCIAL((byte) 4),
    SCHEDULE((byte) 5),
    EMAIL((byte) 6),
    NEWS((byte) 7),
    HEALTH_AND_FITNESS((byte) 8),
    BUSINESS_AND_FINANCE((byte) 9),
    LOCATION((byte) 10),
    ENTERTAINMENT((byte) 11),
    SMS((byte) 12);

    public final byte id;

    NotificationCategory(byte id) {
      this.id = id;
    }
  }

  /**
   * For example, id 7, key "abc" and package "p" give "7:abc:p"; a null key gives "7:p".
   */
  public static String buildUniqueKey(long notificationId, String key, String packageName) {
    if (key == null) {
      return notificationId + ":" + packageName;
    }
    return notificationId + ":" + key + ":" + packageName;
  }

  public static String uniqueKeyOf(NotificationInfo notificationInfo) {
    return buildUniqueKey(notificationInfo.notificationId, notificationInfo.notificationKey,
        notificationInfo.packageName);
  }

  @SuppressWarnings("BooleanMethodIsAlwaysInverted")
  public boolean isDismissible() {
    // Dismissible only when both bit 0x2 and bit 0x20 are clear; flags 0x22, for example, is not
    // dismissible and also counts as suppressed.
    return ((flags & 2) == 0 && (flags & 0x20) == 0);
  }

  public boolean isDismissed() {
    return (status == NotificationStatus.DISMISSED);
  }

  public boolean isSuppressed() {
    return (flags & 2) != 0;
  }

  public boolean isRemoved() {
    return (status == NotificationStatus.REMOVED);
  }

  /**
   * Posted means the status is NEW, NEW_SILENT or UPDATED.
   */
  public boolean isPosted() {
    return isNewOrUpdated();
  }

  public boolean isNewOrUpdated() {
    return (status == NotificationStatus.NEW || status == NotificationStatus.NEW_SILENT || status == NotificationStatus.UPDATED);
  }

  public boolean isEquivalentTo(NotificationInfo other) {
    return isEquivalentTo(other, true);
  }

  public boolean isRelayedUpdate() {
    // Requires isRelayed and bit 0x200 (512) set; flags 0x202 on a relayed record gives true, and
    // the same flags on a non-relayed record give false.
    return isRelayed && (flags & 0x200) == 512;
  }

  public boolean isEquivalentTo(NotificationInfo other, boolean comparePostTimes) {
    // A null other always gives false; otherwise the comparison is done by ActivityMatcherBase.
    return other != null && ActivityMatcherBase.matches(this, other, comparePostTimes);
  }

  public List<GncsNotificationAction> getVisibleActions() {
    // Returns a new list holding only the actions that need no input; null or empty actions yield
    // an empty list.
    List<GncsNotificationAction> actionList = new ArrayList<>();
    if (actions != null && actions.size() > 0) {
      for (GncsNotificationAction action : actions) {
        if (!action.getRequiresInput()) {
          actionList.add(action);
        }
      }
    }
    return actionList;
  }
}
