/*
 * Contract for a BLE driver that its nested Factory builds from a context, a client configuration
 * and a GATT connection, with release() to end its use.
 */
package com.garmin.health;

import android.content.Context;

import java.util.UUID;

public interface BleDriver {

	interface Factory {
		BleDriver create(final Context context, final ClientConfiguration clientConfiguration, final GattConnection gattConnection);
	}

	default boolean isSupported() {
		return false;
	}


	boolean matches(final UUID uuid, final UUID[] uuids);

	void release();
}
