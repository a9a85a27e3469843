package com.garmin.health;

public interface ResponseListener10
{
    /**
     * Receives the finished transfer.
     */
    void onResponse(FileTransfer2 file);

    /**
     * Called with progress while the transfer runs.
     */
    void onEvent(ProgressUpdate update);
}
