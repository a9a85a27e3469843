package com.garmin.health;

import android.content.Context;

import java.util.ArrayList;

import com.garmin.android.gncs.NotificationInfo;
import com.garmin.android.gncs.persistence.GncsNotificationAction;
import com.garmin.health.AncsMessage.NotificationFeature;

/**
 * Notification mapper that gives incoming calls accept, decline and reply actions.
 */
public class CallNotificationHandler extends ConfigurableDataMapper {

    /**
     * Copies the titles of the first two actions into the notification.
     * @param context - Application context
     * @param info - Notification whose actions are used.
     */
    @Override
    public void setDismissAction(final Context context, final NotificationInfo info) {
        // Needs at least two actions; with fewer, get(1) throws IndexOutOfBoundsException.
        info.visibility = 0;
        info.ticker = info.actions.get(0).getTitle();
        info.progress = 1;
        info.bigText = info.actions.get(1).getTitle();
    }

    @Override
    protected void mapStatus(NotificationInfo info, NotificationInfo nn) {
        super.mapStatus(info, nn);
        // Silent and updated states are shown as new, so the device still alerts for calls.
        if (info.status == NotificationInfo.NotificationStatus.NEW_SILENT
                || info.status == NotificationInfo.NotificationStatus.UPDATED)
            info.status = NotificationInfo.NotificationStatus.NEW;
    }

    @Override
    protected void addCallActions(NotificationState state, NotificationInfo info, Context context) {
        if(info.category != NotificationInfo.NotificationCategory.INCOMING_CALL) {
            super.addCallActions(state, info, context);
        } else {
            // Action ids 96, 97 and 95 and the order accept, decline, reply are what
            // selectActionIndex and setDismissAction rely on.
            info.actions = new ArrayList<>(3);
            info.actions.add(new GncsNotificationAction(96,
                    context.getString(R.string.accept_call),
                    false, GncsNotificationAction.ActionType.POSITIVE));
            info.actions.add(new GncsNotificationAction(97,
                    context.getString(R.string.decline_call),
                    false, GncsNotificationAction.ActionType.NEGATIVE));
            info.actions.add(new GncsNotificationAction(95,
                    context.getString(R.string.reply_call),
                    true, GncsNotificationAction.ActionType.NEUTRAL));

            // The flag is ORed in, so other feature bits already in progressMax are kept.
            info.progressMax |= NotificationFeature.HAS_ANDROID_ACTIONS.flag;
        }
    }

    /**
     * With one action, positive picks it and negative gives -1. With two or more, positive gives 1
     * and negative gives 0. A count of zero or less gives -1.
     */
    public static int selectActionIndex(boolean positive, int count) {
        if(count <= 0)
            return -1;
        if(count == 1)
            return positive ? 0 : -1;
        if(count >= 2)
            return positive ? 1 : 0;
        return -1;
    }

}
