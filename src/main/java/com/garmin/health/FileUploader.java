package com.garmin.health;

import java.io.File;

/**
 * Uploads a file and reports the transfer state through UploadCallback.
 */
public interface FileUploader extends SegmentRecorder {

  /**
   * Starts an upload of the given file.
   */
  void upload(String itemId, File file, byte type, byte subtype, String targetFolder, long maxSize,
              boolean compressed, UploadCallback callback);

  interface UploadCallback {
    void onProgress(String id, long bytesCompleted);

    /**
     * Called when the upload fails; error carries the failure.
     */
    void onFailure(String id, FileTransferException2 error);

    void onSuccess(String id);
  }

  /**
   * Returns the bit mask of the file types to download from the device.
   */
  long getDownloadBitMask();
}
