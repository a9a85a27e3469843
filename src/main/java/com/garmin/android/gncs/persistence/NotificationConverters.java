/*
 * Pairs of static functions turn each stored value back into the one it came from. Enum fields
 * round-trip through name() and valueOf. An action list round-trips through a JSON array of
 * objects keyed id, title, requiresInput, actionType and dismissAction. Malformed JSON or a
 * missing key surfaces as an IllegalArgumentException wrapping the JSONException, and an unknown
 * enum name surfaces as the IllegalArgumentException that valueOf throws.
 */
package com.garmin.android.gncs.persistence;

import com.garmin.android.gncs.NotificationInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the notification_info columns between their stored text and the entity's fields:
 * status and category by enum name, actions as a JSON array.
 */
public final class NotificationConverters {

  private NotificationConverters() {
  }

  public static String toStatusString(NotificationInfo.NotificationStatus status) {
    return status.name();
  }

  public static NotificationInfo.NotificationStatus toStatus(String value) {
    // Needs an exact, case-sensitive constant name, so a stored name that is no longer in the enum
    // throws here.
    return NotificationInfo.NotificationStatus.valueOf(value);
  }

  public static String toCategoryString(NotificationInfo.NotificationCategory category) {
    return category.name();
  }

  public static NotificationInfo.NotificationCategory toCategory(String value) {
    return NotificationInfo.NotificationCategory.valueOf(value);
  }

  public static String toActionsString(List<GncsNotificationAction> actions) {
    JSONArray array = new JSONArray();
    try {
      // A null list is written as the empty array "[]", which toActions reads back as an empty
      // list rather than null.
      if (actions != null) {
        for (GncsNotificationAction action : actions) {
          // Each action becomes one object, with actionType stored by its enum name so toActions
          // can restore it with valueOf.
          array.put(new JSONObject()
              .put("id", action.getId())
              .put("title", action.getTitle())
              .put("requiresInput", action.getRequiresInput())
              .put("actionType", action.getActionType().name())
              .put("dismissAction", action.getDismissAction()));
        }
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
    return array.toString();
  }

  public static List<GncsNotificationAction> toActions(String value) {
    List<GncsNotificationAction> actions = new ArrayList<>();
    try {
      // Parses the whole text as an array and keeps the actions in their stored order.
      JSONArray array = new JSONArray(value);
      for (int i = 0; i < array.length(); i++) {
        JSONObject action = array.getJSONObject(i);
        // getInt, getString and getBoolean throw JSONException for a missing or mistyped key, and
        // that exception is rethrown below as IllegalArgumentException.
        actions.add(new GncsNotificationAction(action.getInt("id"), action.getString("title"),
            action.getBoolean("requiresInput"),
            GncsNotificationAction.ActionType.valueOf(action.getString("actionType")),
            action.getBoolean("dismissAction")));
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
    return actions;
  }
}
