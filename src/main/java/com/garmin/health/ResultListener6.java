package com.garmin.health;

/** Listener called with a SyncResult. */
public interface ResultListener6 {
    /** Called with SyncResult. */
    public void onResult(SyncResult result);
}
