package com.garmin.health;

/**
 * Saves one file of the given type and sub type to the device, and reports the result to the upload
 * callback.
 */
public interface DeviceRequestHandler {

    void saveFile(String address, String itemId, String fileDir, String fileName,
                     byte fileDataType, byte fileDataSubType, String absoluteFilePathInRemoteDevice,
                     FileUploader.UploadCallback callback)
            throws SyncException2, RemoteGdiServiceDeadException;
}
