package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Asynchronous remote query operations.
 */


public interface RemoteQueryService {

	/**
	 * Fetch matching names for the given id
	 *
	 * @return A future of the results
	 */
	ListenableFuture<List<String>> fetchNames(long remoteId);

	/**
	 * Submit the given device address key
	 *
	 * @param deviceAddressKey the submitted key
	 */
	ListenableFuture<Void> submit(DeviceAddressKey deviceAddressKey);

	/**
	 * Fetch the id for the given address
	 *
	 * @param deviceAddress the address to look up
	 *
	 * @return A future of the id
	 */
	ListenableFuture<Long> fetchId(String deviceAddress);
}
