/*
 * Fills a NotificationInfo from an Android notification and chooses the status and actions sent to
 * the device. mapPayload takes title, text and subText from the notification extras, and
 * mapAttributes fills whatever is still empty from the displayed local lines and the remote lines.
 * extractMessageText sets the lastMessageFromSelf field, which mapStatus then reads when it picks
 * NEW, UPDATED, DISMISSED, NEW_SILENT or DNS by comparing with the existing record. addCallActions
 * and setDismissAction build the action list and the dismiss, accept and reject labels, using
 * SmartNotificationsConfig flags.
 */
package com.garmin.health;

import android.app.Notification;
import android.app.Person;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garmin.android.gncs.NotificationFilter;
import com.garmin.android.gncs.NotificationInfo;
import com.garmin.android.gncs.NotificationInfo.NotificationStatus;
import com.garmin.android.gncs.SmartNotificationsModule;
import com.garmin.android.gncs.persistence.GncsNotificationAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationDataMapper extends AbstractDataMapper {

	private final static String TAG = "GenericDataMapper: ";

	/**
	 * Prefers EXTRA_SUB_TEXT, then EXTRA_SUMMARY_TEXT, and returns an empty string when both are
	 * absent.
	 */
	private static String getSubText(Bundle args) {

		Object text = args.get(Notification.EXTRA_SUB_TEXT);
		if (text != null)
			return text.toString();

		text = args.get(Notification.EXTRA_SUMMARY_TEXT);
		if (text != null)
			return text.toString();

		return "";
	}

	/**
	 * Prefers EXTRA_TITLE_BIG over EXTRA_TITLE, and returns an empty string when neither is set.
	 */
	private static String getTitle(Bundle args) {

		Object text = args.get(Notification.EXTRA_TITLE_BIG);
		if (text != null)
			return text.toString();

		text = args.get(Notification.EXTRA_TITLE);
		if (text != null)
			return text.toString();

		return "";
	}

	@Override
	protected void mapPayload(NotificationState state) {

		Bundle 				extras 	= state.extras;
		NotificationInfo	ni		= state.remoteDevice;

		// Only empty fields are filled, so values that are already set win; null or empty extras
		// leave the info unchanged.
		if (extras != null) {

			if (extras.size() != 0) {

				if (TextUtils.isEmpty(ni.title))
					ni.title = getTitle(extras); // EXTRA_TITLE_BIG

				if (TextUtils.isEmpty(ni.text))
					ni.text = getSubText(extras); // EXTRA_SUB_TEXT, EXTRA_SUMMARY_TEXT

				if (TextUtils.isEmpty(ni.subText)) {

					// This is the only path that calls extractMessageText, so lastMessageFromSelf
					// is refreshed only when subText was empty.
					final String message = extractMessageText(extras);

					ni.subText = message;
				}

				// Any media-session notification gets its ringtone set to "sys".
				if (extras.containsKey(Notification.EXTRA_MEDIA_SESSION))
					ni.ringtone = "sys";
			}
		}
	}

	@Override
	protected void mapAttributes(NotificationState state) {

		NotificationInfo	ni 				= state.remoteDevice;
		StringList 			localContent	= state.localEndpoint;
		StringList 			remoteContent 	= state.remoteEndpoint;

		StringBuilder buf = new StringBuilder();

		int size = localContent.size();
		// Trailing empty lines are trimmed first, so the ellipsis check below looks at the last
		// non-empty line.
		while (size > 0 && TextUtils.isEmpty(localContent.getItem(size-1))) {
			--size;
		}

		// merge text from lines [3 .. size]
		for (int i=0; i < size; i++) {

			String lineText = localContent.getItem(i);
			if (i == size-1 && lineText.equals("\u2026")) { // skip trailing ellipsis
				break;
			}

			if (i == 0) {
				if (TextUtils.isEmpty(ni.title))
					ni.title = lineText;
			} else
			if (i < 3) {
				// ignore remaining title lines for the time being
			} else
			{
				if (i == 3 && remoteContent.size() >= 3) {
					String preT = remoteContent.getItem(2);
					if (!preT.isEmpty() && lineText.startsWith(preT) && !lineText.equals(preT)
							&& TextUtils.isEmpty(ni.text)) {

						ni.text = remoteContent.getItem(2);
						if (lineText.length() > remoteContent.getItem(2).length()) {
							lineText = lineText.substring(remoteContent.getItem(2).length() + 1);
						}
					}
				}

				if (lineText.isEmpty()) {
					continue;
				}

				// assemble content
				if (remoteContent.size() > 3 && lineText.equals(remoteContent.getItem(3)) && TextUtils.isEmpty(ni.text)) {
					ni.text = remoteContent.getItem(3);
				}

				if (buf.length() > 0) {
					buf.append('\n');
				}
				buf.append(lineText);
			}
		}

		if (TextUtils.isEmpty(ni.subText)) {
			// use content retrieved from the displayed notification
			ni.subText = buf.toString();
		}

		// fint missing properties in remote content
		if (remoteContent.size() == 6 && remoteContent.getItem(3).isEmpty()) {
			remoteContent.removeAt(3);
		}

		for (int i = 0; i < remoteContent.size(); i++) {

			String lineText = remoteContent.getItem(i);

			if (i == 0) {
				if (TextUtils.isEmpty(ni.title))
					ni.title = lineText;
			} else
			if (i == 2) {
				if (TextUtils.isEmpty(ni.text))
					ni.text = lineText;
			} else
			if (i == 3) {
				if (TextUtils.isEmpty(ni.subText))
					ni.subText = lineText;
			}
		}

		// Text equal to subText is cleared so the same content isn't sent twice.
		if (ni.text.equals(ni.subText)) {
			ni.text = "";
		}
	}

	/**
	 * Tries sources in order: big text, then inbox lines joined with newlines, then
	 * messaging-style messages, then plain EXTRA_TEXT, and returns an empty string if all of them
	 * are empty.
	 */
	private String extractMessageText(Bundle extras) {

		// Reset on each call, so the flag describes the latest extraction only.
		lastMessageFromSelf = false;

		Object text;

		// use big text if available
		text = extras.get(Notification.EXTRA_BIG_TEXT);
		if (text != null) {
			String value = text.toString();
			if (!TextUtils.isEmpty(value)) {
				return value;
			}
		}

		// use inbox style TextLines if available
		CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
		if (lines != null && lines.length > 0) {
			StringBuilder concat = new StringBuilder();
			for (CharSequence line : lines) {
				if (concat.length() > 0) {
					concat.append('\n');
				}
				concat.append(line);
			}
			if (concat.length() > 0) {
				return concat.toString();
			}
		}

		// use message style if available
		Parcelable[] messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
		if (messages != null && messages.length > 0) {
			StringBuilder concat = new StringBuilder();
			CharSequence prevSender = null;
			boolean prevSenderPopulated = false;
			// Only entries that are Bundles count, and a Person name is preferred over the plain
			// sender string.
			for (Parcelable message : messages) {
				if (message instanceof Bundle) {
					Bundle bundle = (Bundle) message;
					CharSequence sender = null;
					Parcelable person = bundle.getParcelable("sender_person"); // Notification.MessagingStyle.Message.KEY_SENDER_PERSON
					if (person instanceof Person) {
						sender = ((Person) person).getName();
					}
					if (sender == null) {
						sender = bundle.getCharSequence("sender"); // Notification.MessagingStyle.Message.KEY_SENDER
					}

					Object msgText = bundle.get("text"); // Notification.MessagingStyle.Message.KEY_TEXT;
					if (msgText != null) {
						final String msgString = msgText.toString();

						if (!msgString.isEmpty()) {
							// The first message seeds prevSender with its own sender, so it gets
							// no prefix; later messages get a "sender: " prefix only when the
							// sender changes, and a null sender shows as "You".
							if (concat.length() > 0) {
								concat.append('\n');
							} else {
								prevSender = sender;
							}
							if (!Objects.equals(prevSender, sender)) {
								concat.append(sender != null ? sender.toString() : "You")
										.append(": ");
							}
							concat.append(msgString);
							if (!prevSenderPopulated && !TextUtils.isEmpty(sender)) {
								prevSenderPopulated = true;
							}
							prevSender = sender;
						}
					}
				}
			}
			// Set when some message had a non-empty sender but the last one had none; for example,
			// Bob "hi" followed by a sender-less "ok" gives "hi\nYou: ok" and sets the flag.
			if (prevSenderPopulated && TextUtils.isEmpty(prevSender)) {
				lastMessageFromSelf = true;
			}
			if (concat.length() > 0) {
				return concat.toString();
			}
		}

		// fallback to regular text
		text = extras.get(Notification.EXTRA_TEXT);
		if (text != null) {
			String value = text.toString();
			if (!TextUtils.isEmpty(value)) {
				return value;
			}
		}

		return "";
	}

	/**
	 * Written by extractMessageText and read by mapStatus, so its value comes from the last
	 * mapPayload run that reached extraction.
	 */
	private boolean lastMessageFromSelf = false;

	@Override
	protected void addCallActions(NotificationState state, NotificationInfo remoteDevice, Context context) {
		remoteDevice.actions = new ArrayList<GncsNotificationAction>();

		// The dismiss action goes first, unless the notification is an incoming call, is
		// suppressed, or the config turns it off.
		if (remoteDevice.category != NotificationInfo.NotificationCategory.INCOMING_CALL && !remoteDevice.isSuppressed() &&
				SmartNotificationsConfig.getInstance().isAddDismissAction()) {
			remoteDevice.actions.add(new GncsNotificationAction(SmartNotificationsModule.ACTION_DISMISS_NOTIFICATION, context.getString(R.string.dismiss_notification),
					false,  GncsNotificationAction.ActionType.NEGATIVE, true));
		}

		boolean onlyAndroid = SmartNotificationsConfig.getInstance().isOnlyUseWearable();
		boolean preferAndroid = SmartNotificationsConfig.getInstance().isPreferWearable();

		List <GncsNotificationAction> androidActions;

		// onlyAndroid always uses completedEntries; preferAndroid uses completedEntries unless
		// that list is empty; otherwise pendingEntries are used unless that list is empty.
		if (onlyAndroid) {
			androidActions = state.completedEntries;
		} else if (preferAndroid) {
			if (state.completedEntries != null && state.completedEntries.size() > 0) {
				androidActions = state.completedEntries;
			} else {
				androidActions = state.pendingEntries;
			}
		} else {
			if (state.pendingEntries != null && state.pendingEntries.size() > 0) {
				androidActions = state.pendingEntries;
			} else {
				androidActions = state.completedEntries;
			}
		}

		if (androidActions != null && androidActions.size() > 0) {
			remoteDevice.actions.addAll(NotificationFilter.filter(androidActions));
		}

		// When an app action has the same title as the dismiss label, that action takes the
		// dismiss role and the added dismiss action at index 0 is removed, so only one remains.
		if (remoteDevice.actions.size() > 1 && remoteDevice.actions.get(0).getId() == SmartNotificationsModule.ACTION_DISMISS_NOTIFICATION) {
			String dismiissString = context.getString(R.string.dismiss_notification);
			for (int i=1; i < remoteDevice.actions.size(); i++) {
				if (remoteDevice.actions.get(i).getTitle().equals(dismiissString)) {
					remoteDevice.actions.get(i).setDismissAction(true);
					remoteDevice.actions.remove(0);
					break;
				}
			}
		}

		if (remoteDevice.category != NotificationInfo.NotificationCategory.MISSED_CALL &&
				remoteDevice.category != NotificationInfo.NotificationCategory.INCOMING_CALL &&
			SmartNotificationsConfig.getInstance().isAddBlockAction()) {
			remoteDevice.actions.add(new GncsNotificationAction(SmartNotificationsModule.ACTION_BLOCK_APP, context.getString(R.string.block_app),
					false, GncsNotificationAction.ActionType.NEUTRAL));
		}

		// Any action in the list sets the HAS_ANDROID_ACTIONS bit in progressMax.
		if(remoteDevice.actions.size() >0 )
			remoteDevice.progressMax |= AncsMessage.NotificationFeature.HAS_ANDROID_ACTIONS.flag;
	}

	@Override
	protected void setDismissAction(Context context, NotificationInfo notification) {

		boolean useActions = !SmartNotificationsConfig.getInstance().isUseSimpleActions();
		// In action mode with visible actions, the method returns early, so the category labels
		// below are used only in simple-action mode or when no actions are visible.
		if (useActions) {
			List<GncsNotificationAction> actions = notification.getVisibleActions();
			int idx = indexOfFirstUserAction(actions);
			boolean haveActions = actions.size() > 0;
			if (haveActions) {
				int size = actions.size();
				if (!notification.isSuppressed()) {
					notification.bigText = context.getString(R.string.dismiss_notification);
				}
				if (idx >= 0 && idx < size) {
					String title = actions.get(idx).getTitle();
					// If the first user action's title equals the dismiss label, its index goes to
					// progress; otherwise its title goes to ticker and its index goes to
					// visibility.
					if (notification.bigText.equals(title)) {
						notification.progress = idx;
					} else {
						notification.ticker = title;
						notification.visibility = idx;
					}
				}
				return;
			}
		}

		if (!notification.isDismissible())
			return;

		// Categories not listed here keep their labels unchanged; incoming calls get both the
		// reject and accept labels.
		switch (notification.category) {
			case BUSINESS_AND_FINANCE:
			case EMAIL:
			case ENTERTAINMENT:
			case HEALTH_AND_FITNESS:
			case LOCATION:
			case NEWS:
			case OTHER:
			case SCHEDULE:
			case SMS:
			case SOCIAL:
				if (!notification.isSuppressed()) {
					notification.bigText = context.getString(R.string.dismiss_notification);
				}
				break;

			case INCOMING_CALL:
				notification.bigText = context.getString(R.string.reject_call);
				notification.ticker = context.getString(R.string.accept_call);
				break;

			case MISSED_CALL:
				notification.bigText = context.getString(R.string.clear_missed_call);
		}
	}

	@Override
	protected void mapStatus(
			NotificationInfo incoming, NotificationInfo existing) {

		// When the notification is not sent to the device, it is UPDATED if it matches a posted
		// existing one, and DNS otherwise.
		if (!GncsSettings.getInstance().shouldSendToDevice(incoming)) {

			if (existing != null && existing.isPosted() && existing.isEquivalentTo(incoming)) {
				incoming.status = NotificationStatus.UPDATED;
				Log.info(TAG+"mapStatus -> shouldSendToDevice 'no': existing 'shouldSend' TRUE, incoming set to UPDATED, content matches");
			} else {
				incoming.status = NotificationStatus.DNS;
				Log.info(TAG+"mapStatus -> shouldSendToDevice 'no': incoming set to 'DNS'");
			}

			incoming.statusTimestamp = System.currentTimeMillis();
			return;
		}

		if (existing == null) {
			incoming.status = NotificationStatus.NEW;
			incoming.statusTimestamp = System.currentTimeMillis();
			Log.info(TAG+"mapStatus -> shouldSendToDevice 'yes': no existing, incoming set to NEW");
			return;
		}

		String info = TAG+"mapStatus -> shouldSendToDevice 'yes': existing " + existing.status.name() + ", ";
		if (NotificationStatus.NEW == existing.status) {
			long tm0 = incoming.postTime;
			long tm1 = existing.postTime;
			// The gap is incoming minus existing postTime, which the log calls milliseconds; for
			// existing 1000 and incoming 1400 the gap of 400 keeps NEW, and any negative gap also
			// passes this test.
			if (tm0 - tm1 < 600) {
				incoming.status = NotificationStatus.NEW;
				Log.info(info+"incoming set to NEW, arrived within 600ms of each other");
			}
			else if (existing.isEquivalentTo(incoming)) {
				// remote content matches previously seen, send silently
				incoming.status = NotificationStatus.UPDATED;
				Log.info(info+"incoming set to UPDATED, appears as repost of same content (send silently)");
			}
			else if (lastMessageFromSelf) {
				incoming.status = NotificationStatus.UPDATED;
				Log.info(info+"incoming set to UPDATED, last message was sent by current user");
			}
			else if (
					(existing.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0 &&
					(incoming.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0 &&
					!existing.isEquivalentTo(incoming)
			) {
				// content differs, but both alert only once: send silently
				incoming.status = NotificationStatus.UPDATED;
				Log.info(info+"incoming set to UPDATED, arrived more than 600ms of each other, content mismatch, alert only once TRUE (send silently)");
			} else {
				incoming.status = NotificationStatus.NEW;
				Log.info(info+"incoming set to NEW, arrived more than 600ms of each other, content mismatch");
			}
			incoming.statusTimestamp = System.currentTimeMillis();
			return;
		}

		// A match keeps DISMISSED when the existing record was dismissed and gives UPDATED
		// otherwise; a message sent by the user is treated the same way, and any other change
		// becomes NEW.
		if (NotificationStatus.UPDATED == existing.status
				|| NotificationStatus.NEW_SILENT == existing.status
				|| NotificationStatus.DISMISSED == existing.status) {

			if (existing.isEquivalentTo(incoming)) {
                /*
                 * content matches existing. if notification was dismissed, keep the status
                 */
				incoming.status =
						NotificationStatus.DISMISSED == existing.status ? NotificationStatus.DISMISSED : NotificationStatus.UPDATED;
				Log.info(info+"incoming set to "+incoming.status.name()+", content matches");

			} else if (lastMessageFromSelf) {
				incoming.status =
						NotificationStatus.DISMISSED == existing.status ? NotificationStatus.DISMISSED : NotificationStatus.UPDATED;
				Log.info(info+"incoming set to UPDATED, last message was sent by current user");

			} else {
				incoming.status = NotificationStatus.NEW;
				Log.info(info+"incoming set to NEW, content mismatch");
			}

			incoming.statusTimestamp = System.currentTimeMillis();
			return;
		}

		if (NotificationStatus.REMOVED == existing.status) {
			// A reposted match after removal comes back silent, except for incoming calls, which
			// are always NEW.
			if (existing.isEquivalentTo(incoming) && incoming.category != NotificationInfo.NotificationCategory.INCOMING_CALL) {
				incoming.status = NotificationStatus.NEW_SILENT;
				Log.info(info + "incoming set to NEW_SILENT, content matches, type not 'INCOMING_CALL' (" + incoming.category.name() + ")");
			} else {
				incoming.status = NotificationStatus.NEW;
				Log.info(info+"incoming set to NEW, incoming type " + incoming.category.name());
			}
			incoming.statusTimestamp = System.currentTimeMillis();
			return;
		}

		// Any existing status not handled above and other than DNS leaves incoming.status and its
		// timestamp unchanged.
		if (NotificationStatus.DNS == existing.status) {
			incoming.statusTimestamp = System.currentTimeMillis();
			incoming.status = NotificationStatus.NEW;
			Log.info(info+"incoming set to NEW, incoming type " + incoming.category.name());
		}
	}

	/**
	 * Returns the index of the first action that is neither dismiss nor block; for example,
	 * [DISMISS, BLOCK, Reply] gives 2, and an empty list, or one holding only those two kinds,
	 * gives -1.
	 */
	protected int indexOfFirstUserAction(List<GncsNotificationAction> actions) {
		int idx = 0;
		for (GncsNotificationAction action : actions) {
			if (action.getId() != SmartNotificationsModule.ACTION_DISMISS_NOTIFICATION && action.getId() != SmartNotificationsModule.ACTION_BLOCK_APP) {
				return idx;
			}
			++idx;
		}
		return -1;
	}
}
