/*
 * Declares the device file operations a sync relies on, each addressed by a device address:
 * resolving a file type from a subtype byte, archiving, extracting to a destination path and
 * listing files filtered by subtypes. Listing results or errors arrive through SyncDataCallback.
 */
package com.garmin.android.lib.connectdevicesync;

import com.garmin.health.RemoteFileTransfer;
import com.garmin.health.RemoteGdiServiceDeadException;
import com.garmin.health.SyncException2;

public interface SyncCallbacks {

    interface SyncDataCallback {

        void onPendingUploadFilesListed(String[] filenames, long[] sizes, byte[] fileDataTypes, byte[] fileDataSubTypes);

        void onError(String errorMessage);
    }

    String resolveGarminDeviceFileType(String address, byte subType);

    /**
     * Each file operation reports problems by throwing either of two checked exceptions.
     */
    void archiveFile(String address, String filePath, RemoteFileTransfer.TextCallback callback)
            throws SyncException2, RemoteGdiServiceDeadException;

    void extractFile(String address, String filePath, String destinationPath, RemoteFileTransfer.FileCallback callback)
            throws SyncException2, RemoteGdiServiceDeadException;

    void listFiles(String address, byte[] fileSubTypesFilter, SyncDataCallback callback)
            throws SyncException2, RemoteGdiServiceDeadException;
}
