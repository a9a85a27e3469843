package com.garmin.health;

/**
 * Listens for callbacks with progress information.
 * 
 *
 */
public interface ProgressListener11 {

	/**
	 * Callback with progress information.
	 * 
	 * @param value  ProgressEvent value with progress information.
	 */
	public void onProgress(ProgressEvent value);
}
