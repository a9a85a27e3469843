/*
 * Turns a StatusBarNotification into a NotificationState. buildRecord copies identifiers and
 * fields into a NotificationInfo and converts the notification's regular and wearable actions into
 * numbered GncsNotificationAction lists. It then inflates the collapsed and expanded RemoteViews
 * to scrape their visible text. Text scraping walks the inflated view tree depth-first through the
 * instance field truncated, which is shared across the recursion, so one instance must not run two
 * extractions at once.
 */
package com.garmin.android.gncs;

import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.content.res.Resources;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.persistence.GncsNotificationAction;
import com.garmin.health.GncsSettings;
import com.garmin.health.Log;
import com.garmin.health.NotificationState;
import com.garmin.health.StringList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Parses the remote and local UI for a notification.
 */
class NotificationParser {

  /**
   * Set once a Button or a "..." TextView is met; it stops the current walk at every nesting
   * level, and extractTexts clears it before each new walk.
   */
  private boolean truncated = false;

  /**
   * Reads the actions stored by the wearable extender and returns an immutable empty list when
   * there are none; exceptions thrown here are handled by buildRecord.
   */
  @NonNull
  private static List<GncsNotificationAction> getWearableActions(@NonNull final Notification notification) {
    List<Notification.Action> actions = new Notification.WearableExtender(notification).getActions();

    if (actions != null && !actions.isEmpty()) {
      return convertActions(actions);
    }

    return Collections.emptyList();
  }

  @NonNull
  NotificationState buildRecord(final Context appContext, final StatusBarNotification sbn) {
    final NotificationState result = new NotificationState();
    final NotificationInfo notification = new NotificationInfo();
    notification.notificationId = sbn.getId();
    notification.packageName = sbn.getPackageName();
    notification.postTime = sbn.getPostTime();
    notification.channelId = sbn.getTag();
    notification.progressMax = 0;

    final Notification serviceNotification = sbn.getNotification();
    notification.flags = serviceNotification.flags;
    // Values land under the NotificationInfo names used here: the badge number goes into
    // lightColor, the priority into progressValue, and the ticker text into replyText, with an
    // empty string when no ticker is set.
    notification.lightColor = serviceNotification.number;
    notification.progressValue = serviceNotification.priority;
    notification.replyText = (serviceNotification.tickerText != null) ? serviceNotification.tickerText.toString() : "";
    notification.lastUpdateTime = serviceNotification.when;
    result.pendingEntries = getNotificationActions(serviceNotification);

    // A failure while reading wearable actions is logged and replaced by an empty mutable list, so
    // the record is still built.
    try {
      result.completedEntries = getWearableActions(serviceNotification);
    } catch (Throwable t) {
      Log.log("Exception handling wearable actions");
      result.completedEntries = new ArrayList<>();
    }

    notification.notificationKey = sbn.getKey();
    notification.conversationKey = serviceNotification.getGroup();

    notification.isRelayed = !TextUtils.isEmpty(sbn.getGroupKey());
    // ringtone holds the notification's category string, and the next steps pass it with the
    // package name to GncsSettings to derive the NotificationInfo category.
    notification.ringtone = serviceNotification.category;
    notification.contactName = sbn.getOverrideGroupKey();

    notification.isRelayed = sbn.isGroup();

    notification.category = GncsSettings.getInstance().getNotificationType(appContext, notification.packageName, notification.ringtone);
    result.remoteDevice = notification;
    result.extras = serviceNotification.extras;

    attachViewTexts(appContext, result, notification.packageName, serviceNotification);
    return result;
  }

  /**
   * Entry point for one text walk: it resets the shared flag, then collects. collectTexts also
   * recurses through here, so each nested group starts with the flag cleared and leaves it set
   * only if it hit a stop marker.
   */
  private List<String> extractTexts(final ViewGroup viewGroup) {
    truncated = false;
    return collectTexts(viewGroup);
  }

  /**
   * Returns an immutable empty list when the notification has no actions array or the array is
   * empty; otherwise it returns the titled actions in array order.
   */
  @NonNull
  static List<GncsNotificationAction> getNotificationActions(@NonNull final Notification myNotification) {
    final Notification.Action[] actions = myNotification.actions;
    if (actions != null && actions.length != 0) {
      return convertActions(Arrays.asList(actions));
    }

    return Collections.emptyList();
  }

  @NonNull
  private static List<GncsNotificationAction> convertActions(@NonNull final List<Notification.Action> actions) {
    final List<GncsNotificationAction> actionList = new ArrayList<>(actions.size());

    // idx counts only the actions that are kept, so ids are positions among titled actions: for
    // [A, untitled, B] the ids are 0 for A and 1 for B.
    int idx = 0;
    for (final Notification.Action action : actions) {
      if (action.title == null) {
        continue;
      }

      // An action allows free-form reply if at least one of its RemoteInputs allows it; an action
      // with no inputs gets false.
      boolean freeformInputAllowed = false;
      final RemoteInput[] remoteInputs = action.getRemoteInputs();
      if (remoteInputs != null) {
        for (RemoteInput rin : remoteInputs) {
          if (rin.getAllowFreeFormInput()) {
            freeformInputAllowed = true;
            break;
          }
        }
      }

      actionList.add(new GncsNotificationAction(idx++, action.title.toString(), freeformInputAllowed));
    }

    return actionList;
  }

  private void attachViewTexts(@NonNull Context appContext, @NonNull final NotificationState entry,
                               final String packageName, @NonNull final Notification notification) {
    Context packageContext;

    // A context for the posting package lets the layout ids inside its RemoteViews resolve against
    // that package's resources. If the context cannot be created, the error is logged and the app
    // context is used instead.
    try {
      packageContext = appContext.getApplicationContext().createPackageContext(
              packageName, Context.CONTEXT_IGNORE_SECURITY);
    } catch (Exception e) {
      Log.logException(e);
      packageContext = null;
    }

    Context context = (packageContext != null) ? packageContext : appContext;
    // Both lists are always replaced with new lists, which stay empty when the notification has no
    // content views or inflation fails.
    entry.remoteEndpoint = new StringList();
    entry.localEndpoint = new StringList();
    final LayoutInflater inflater = LayoutInflater.from(context);

    if (notification.contentView != null) {
      final int remoteId = notification.contentView.getLayoutId();
      // The collapsed contentView feeds remoteEndpoint and the expanded bigContentView feeds
      // localEndpoint. Inflation uses the package's inflater, while reapply is given appContext.
      final ViewGroup remoteView = inflateView(appContext, notification.contentView, remoteId, inflater, true);
      if (remoteView != null) {
        entry.remoteEndpoint.addAll(extractTexts(remoteView));
      }
    }

    if (notification.bigContentView != null) {
      final int localId = notification.bigContentView.getLayoutId();
      final ViewGroup localView = inflateView(appContext, notification.bigContentView, localId, inflater, true);
      if (localView != null) {
        entry.localEndpoint.addAll(extractTexts(localView));
      }
    }
  }

  private ViewGroup inflateView(@NonNull final Context context, @NonNull final RemoteViews notificationView,
                                final int layoutId, @NonNull final LayoutInflater inflater, final boolean retry) {
    try {
      // Inflates with no parent, then replays the RemoteViews actions onto the result so its views
      // hold the notification's texts.
      ViewGroup viewGroup = (ViewGroup)inflater.inflate(layoutId, null);
      if (viewGroup != null) {
        notificationView.reapply(context, viewGroup);
      }
      return viewGroup;
    } catch (InflateException | Resources.NotFoundException ignored) {
    } catch (OutOfMemoryError | Exception e) {
      // A missing layout or resource gives null without a retry. An OutOfMemoryError or any other
      // exception, including a ClassCastException when the root is not a ViewGroup, causes one
      // garbage collection and a single retry with retry false; if that also fails, null is
      // returned.
      if (retry) {
        System.gc();
        // free memory and try once more
        return inflateView(context, notificationView, layoutId, inflater, false);
      }
    }
    return null;
  }

  private List<String> collectTexts(ViewGroup viewGroup) {
    final List<String> textList = new ArrayList<>();
    // Example: for [TextView "a", group[TextView "b", Button, TextView "c"], TextView "d"] the
    // result is ["a", "b"]. The Button sets truncated, the inner loop stops, and the outer loop
    // sees the flag and stops too.
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = viewGroup.getChildAt(i);
      if (child instanceof ViewGroup) {
        textList.addAll(extractTexts((ViewGroup)child));
      } else if (child instanceof Button) {
        truncated = true;
      } else if ((child instanceof TextView)) {
        String text = ((TextView)child).getText().toString();
        // A literal "..." text counts as a cut-off marker: it is not added, and it ends
        // collection.
        if (text.equals("...")) {
          truncated = true;
        } else {
          textList.add(text);
        }
      }
      if (truncated) {
        break;
      }
    }
    return textList;
  }
}
