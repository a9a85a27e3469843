/*
 * A listener for file transfers that is told of status changes and progress updates.
 */
package com.garmin.health;

public interface ResponseListener10
{
    void onFileTransferStatusChange(FileTransfer2 file);

    void onFileTransferProgress(ProgressUpdate update);
}
