/*
 * Handles incoming calls that have two visible actions, tagging the first as positive and the
 * second as negative, and leaves every other case to the parent handler.
 */
package com.garmin.health;

import android.content.Context;

import com.garmin.android.gncs.NotificationInfo;
import com.garmin.android.gncs.persistence.GncsNotificationAction;

import java.util.List;

/**
 * Maps the actions of incoming call notifications that carry exactly two actions.
 */
public
class IncomingCallHandler extends CallNotificationHandler {

    @Override
    protected void mapAttributes(NotificationState state) {
        // Intentionally empty.
    }

    @Override
    public void setDismissAction(Context context, NotificationInfo notification) {
        // Only incoming calls are handled here; any other category goes to the parent unchanged.
        if (notification.category != NotificationInfo.NotificationCategory.INCOMING_CALL) {
            super.setDismissAction(context, notification);
            return;
        }
        List<GncsNotificationAction> list = notification.getVisibleActions();

        // first action accepts the call, second one rejects it
        if (list.size() == 2) {
            // visibility and progress are set to the indexes 0 and 1 before they pick the action,
            // so these assignments must come first.
            notification.visibility = 0;
            notification.ticker = list.get(0).getTitle();
            list.get(notification.visibility).setActionType(GncsNotificationAction.ActionType.POSITIVE);
            notification.progress = 1;
            notification.bigText = list.get(1).getTitle();
            list.get(notification.progress).setActionType(GncsNotificationAction.ActionType.NEGATIVE);
        } else {
            // Any other number of visible actions also falls back to the parent.
            super.setDismissAction(context, notification);
        }
    }
}
