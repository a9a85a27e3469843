/*
 * A category maps by its numeric id to an AncsMessage.CategoryId. A GncsNotificationAction becomes
 * a NotificationAction carrying its id, title, the caller's maxTitleLength and a flag set built
 * from the action's properties.
 */
package com.garmin.health;

import com.garmin.android.gncs.NotificationInfo;
import com.garmin.android.gncs.persistence.GncsNotificationAction;

import java.util.EnumSet;

/**
 * Turns cached notification data into the ANCS values sent to the device.
 */
final class NotificationConverter {

  private NotificationConverter() {
  }

  /**
   * The category's wire id is the ANCS category id.
   */
  static AncsMessage.CategoryId toCategory(NotificationInfo.NotificationCategory category) {
    return AncsMessage.CategoryId.fromId(category.id);
  }

  static NotificationAction toAction(GncsNotificationAction action, int maxTitleLength) {
    EnumSet<NotificationAction.ActionFlag> flags = EnumSet.noneOf(NotificationAction.ActionFlag.class);
    if (action.getRequiresInput()) {
      flags.add(NotificationAction.ActionFlag.REQUEST_INPUT);
    }
    // Positive and negative are exclusive through else-if, and an action of any other type gets
    // neither flag; REQUEST_INPUT and DISMISS_ACTION combine freely with either.
    if (action.getActionType() == GncsNotificationAction.ActionType.POSITIVE) {
      flags.add(NotificationAction.ActionFlag.POSITIVE_ACTION);
    } else if (action.getActionType() == GncsNotificationAction.ActionType.NEGATIVE) {
      flags.add(NotificationAction.ActionFlag.NEGATIVE_ACTION);
    }
    if (action.getDismissAction()) {
      flags.add(NotificationAction.ActionFlag.DISMISS_ACTION);
    }
    // The id is narrowed to a byte, keeping its low eight bits: id 300 (0x12C) is sent as 44
    // (0x2C).
    return new NotificationAction((byte) action.getId(), flags, action.getTitle(), maxTitleLength);
  }
}
