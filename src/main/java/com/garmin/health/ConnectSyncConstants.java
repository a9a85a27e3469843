package com.garmin.health;

/**
 * Static constants for syncing with the companion app.
 */
public interface ConnectSyncConstants {

    /**
     * Sync task code
     */
    public static final int SYNC_TASK_CODE = 7;

    /**
     * Intent action sent when a sync task finishes.
     */
    public static final String ACTION_SYNC_TASK_FINISH = "com.garmin.android.lib.connectdevicesync.ACTION_SYNC_TASK_FINISH";

    /**
     * Intent action sent when the golf swing upload strategy succeeds.
     */
    public final static String ACTION_GOLF_SWING_UPLOAD_STRATEGY_SUCCESS = "com.garmin.android.lib.connectdevicesync.ACTION_GOLF_SWING_UPLOAD_STRATEGY_SUCCESS";

    /**
     * Response code from syncing
     */
    public static final String RESPONSE_CODE = "responseCode";

}
