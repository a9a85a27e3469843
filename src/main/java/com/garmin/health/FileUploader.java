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
    void onProgress(String accountToken, long bytesCompleted);

    /**
     * Called when the upload finishes; error carries the failure, if any.
     */
    void onComplete(String accountToken, FileTransferException2 error);

    void onError(String profile);
  }

  /**
   * Returns the bit mask of the file types to download from the device.
   */
  long getDownloadBitMask();
}
