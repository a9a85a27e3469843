package com.garmin.health;

public interface DataSink {
	/**
	 * Reports the end of data for serviceId.
	 */
	public void writeCount(int serviceId);

	/**
	 * Delivers bytes received for serviceId.
	 */
	public void writeBytes(int serviceId, byte[] bytes);
}
