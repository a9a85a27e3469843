/*
 * Uploads one file per doUpload call and waits for the response, using SyncItem helpers for
 * validation, credentials, transfer, result checking and deletion. It stages files under
 * /uploads/regular.
 */
package com.garmin.health;

import android.content.Context;

import java.io.File;

public class ImmediateUploadStrategy extends SyncItem {
    protected ImmediateUploadStrategy(Context context) {
        super("ImmediateUploadStrategy");
        // context is a SyncItem field, assigned here once the superclass constructor has run.
        this.context = context;
    }

    @Override // com.garmin.health.SyncItem
    protected String getStagingDirName() {
        return "/uploads/regular";
    }

    @Override // com.garmin.health.SyncItem
    public FileUploadResult doUpload(long remoteDeviceId, File file, String endpoint, byte fileDataType, byte fileDataSubType, boolean lastFile) throws ConnectDeviceSyncException {
        validateInput(file, endpoint);
        checkCredentials();
        FileUploadResult uploadResult = uploadFile(file, endpoint, fileDataType, fileDataSubType, lastFile, remoteDeviceId, null);
        // The result must be complete before wasSuccessful or checkUploadResult reads it.
        uploadResult.waitForResponse();
        if (!uploadResult.wasSuccessful()) {
            // On failure the file goes to handleUploadFailure without being deleted here, and the
            // failed result is returned, not thrown.
            handleUploadFailure(file, uploadResult);
            return uploadResult;
        }
        try {
            // uploadStartTime is state inherited from SyncItem.
            FileUploadResult checkedResult = checkUploadResult(uploadResult, this.uploadStartTime, file.getName(), remoteDeviceId);
            deleteFile(file);
            return checkedResult;
        } catch (ServerTimeoutException e) {
            // A server timeout still removes the local file before rethrowing. Any other exception
            // from checkUploadResult propagates and leaves the file in place.
            deleteFile(file);
            throw e;
        }
    }
}
