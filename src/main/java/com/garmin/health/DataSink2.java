package com.garmin.health;

/**
 * A DataSink2 reports data to some storage place.
 */
public interface DataSink2 {

	/**
	 * Write data to the storage
	 *
	 * @param buffer Data write to the storage
	 */
	void write(byte[] buffer);

	/**
	 * Return size of the storage 
	 */
	long getSize();

	/**
	 * Close the sink and do needed cleaning
	 */
	void close();

}
