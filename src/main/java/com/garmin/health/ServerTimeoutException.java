package com.garmin.health;

import com.garmin.android.lib.connectdevicesync.SyncConstants;

/** Indicates the server did not respond in an acceptable timeframe. */
public class ServerTimeoutException extends ConnectDeviceSyncException {

    /**
     * Constructor
     *
     * @param detailMessage message
     */
    public ServerTimeoutException(String detailMessage) {
        super(SyncConstants.SyncFailureReason.SERVER_PROCESS_TIMEOUT, detailMessage);
    }
}
