/*
 * Declares adding and removing real-time data subscriptions for a set of RealTimeDataType values,
 * keyed either by a RealTimeDataListener or by a string id.
 */
package com.garmin.health;

import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.listeners.RealTimeDataListener;

import java.util.Set;

public interface RealTimeSubscriptions {
	void register(RealTimeDataListener listener, Set<? extends RealTimeDataType> types);

	void register(String id, Set<? extends RealTimeDataType> types);

	void unregister(RealTimeDataListener listener, Set<? extends RealTimeDataType> types);

	void unregister(String id, Set<? extends RealTimeDataType> types);
}
