package com.garmin.health;

/**
 * Listens for callbacks with result of a {@link BikeRadarSettings BikeRadarSettings}
 * query.
 * 
 *
 */
public interface ResultListener25 {

	/**
	 * Callback with the BikeRadarSettings object
	 * 
	 * @param value  BikeRadarSettings result of query
	 */
	public void onResult(BikeRadarSettings value);
}
