/*
 * Buffers each incoming Message2 instead of dispatching it at once, reporting every arrival to
 * listeners, and passes the batch to FitDispatcher only on flush.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.List;

public class MessageDispatcher extends FitDispatcher {

	private final List<Message2> messages = new ArrayList<Message2>();
	private final List<SettingsListener> listeners = new ArrayList<SettingsListener>();

	public MessageDispatcher() {
	}

	public void addListener(SettingsListener l) {
		listeners.add(l);
	}

	// Hands the collected messages to the listeners, then dispatches each one.
	public void flush() {
		for (SettingsListener l : listeners) {
			// Listeners receive the live list, and messages is not cleared afterwards, so a later
			// flush reports and dispatches the same items again.
			l.onSettingsListChanged(messages);
		}
		for (Message2 item : messages) {
			super.onMessage(item);
		}
	}

	@Override
	public void onMessage(Message2 item) {
		messages.add(item);
		for (SettingsListener l : listeners) {
			l.onSettingsChanged(item);
		}
	}

	public MessageDispatcher(Decoder buffer) {
		super(buffer);
	}

}
