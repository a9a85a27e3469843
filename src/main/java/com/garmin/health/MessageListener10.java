package com.garmin.health;

/**
 * Callback for parsed messages.
 */
public interface MessageListener10 {
	/**
	 * Receives each parsed message through its reader.
	 */
	public void onMessage(MessageReader aReader);
}
