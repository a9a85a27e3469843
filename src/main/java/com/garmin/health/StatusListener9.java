package com.garmin.health;

/**
 * Callback for {@link NeuralNetworkData} updates.
 */
public interface StatusListener9 {
	/**
	 * Callback that is invoked when status data is received.
	 *
	 * @param status The data received.
	 */
	void onUpdate(NeuralNetworkData status);
}
