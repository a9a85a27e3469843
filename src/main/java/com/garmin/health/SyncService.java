package com.garmin.health;

import android.content.Context;

import androidx.annotation.IntDef;

import com.garmin.android.lib.connectdevicesync.SyncConstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Public interface to perform Service sync
 */
public interface SyncService {

	/**
	 * Defines sync sources for the reported from where request was originated
	 */
	@IntDef({
			// Source-only IntDef, so lint checks the values but nothing stops any int at runtime.
			SyncSource.MODE_1,
			SyncSource.MODE_2,
			SyncSource.MODE_3,
			SyncSource.MODE_4,
	})
	@Retention(RetentionPolicy.SOURCE)

	@interface SyncSource {
		// Bare mode numbers, and callers pass one of these to startSync.
		int MODE_1 = 1;
		int MODE_2 = 2;
		int MODE_3 = 3;
		int MODE_4 = 4;
	}

	/**
	 * ConnectDevice sync SDK process
	 * @param context			  		Android Application context
	 * @param deviceUnitId				Unit ID of the device.
	 * @param syncSource				Defines the mode from which sync was initiated.
	 * @param fileTransferError			Callback for the sync results.
	 */
	void startSync(Context context, long deviceUnitId,
						  @SyncSource int syncSource, SyncConstants.FileTransferError fileTransferError);

	/**
	 * Whether the sync server can be reached for the given environment: it needs one.
	 */
	static boolean isAvailable(ServerEnvironment environment) {
		return environment != null;
	}

	/**
	 * Whether device syncs can run: the sync library has its server and data callbacks.
	 */
	static boolean isSupported() {
		return ServerClient.isInitialized();
	}

}
