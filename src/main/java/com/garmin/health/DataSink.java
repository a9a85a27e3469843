package com.garmin.health;

public interface DataSink {
	/**
	 * Reports how many bytes are written.
	 */
	public void writeCount(int nBytesOut);

	/**
	 * Places the bytes at destinationIndex.
	 */
	public void writeBytes(int destinationIndex, byte[] bytes);
}
