/*
 * Each constant carries the sync library's action strings for one kind of event. They are passed
 * in order to the varargs constructor, kept as that constant's array, and handed out unchanged by
 * getBroadcastActions, so one constant can stand for several actions at once.
 */
package com.garmin.health;

import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncBroadcastKeys;

/**
 * Groups of the sync library's broadcasts that a sync receiver can listen for.
 */
public enum SyncBroadcast {

    /**
     * A sync starts, finishes or is refused.
     */
    SYNC_ACTIVE(SyncBroadcastKeys.ACTION_DEVICE_SYNC_STARTED,
            SyncBroadcastKeys.ACTION_DEVICE_SYNC_FINISHED,
            SyncBroadcastKeys.ACTION_SYNC_REQUEST_DENIED),

    /**
     * The cumulative transfer progress of a sync.
     */
    OVERALL_PROGRESS(SyncBroadcastKeys.ACTION_DEVICE_SYNC_TRANSFER_PROGRESS),

    /**
     * Holds the started action first and the finished action second, as does MESSAGE_PROCESSING
     * below.
     */
    FILE_PROCESSING(SyncBroadcastKeys.ACTION_FILE_PROCESSING_STARTED,
            SyncBroadcastKeys.ACTION_FILE_PROCESSING_FINISHED),

    MESSAGE_PROCESSING(SyncBroadcastKeys.ACTION_MESSAGE_PROCESSING_STARTED,
            SyncBroadcastKeys.ACTION_MESSAGE_PROCESSING_FINISHED),

    APP_INSTALLATION_FAILED(SyncBroadcastKeys.ACTION_APP_INSTALLATION_FAILED);

    private final String[] broadcastActions;

    SyncBroadcast(String... broadcastActions) {
        this.broadcastActions = broadcastActions;
    }

    /**
     * Returns the enum's own array, shared by every caller, so callers must treat it as read-only.
     */
    public String[] getBroadcastActions() {
        return broadcastActions;
    }
}
