package com.garmin.health;

import java.util.List;

import kotlin.Pair;

/**
 * Interface to a class responsible for file transfers to a device.
 */
public interface FileTransferListener {
  /**
   * Start an upload.
   * @param expectedSize The expected size of the file
   * @param transportCallback A callback on completed transport
   */
  public void startUpload(long deviceId, long expectedSize, String scheme, ItemListener2 transportCallback);

  /**
   * Cancel an upload process
   * @param transportCallback A callback on completed transport
   */
  public void cancelUpload(long deviceId, ItemListener2 transportCallback);

  /**
   * Initiate a query for status
   * @param transportCallback A callback on completed transport
   */
  public void queryStatus(long deviceId, String scheme, ItemListener2 transportCallback);

  /**
   * Start a file upload process
   * @param path A file path on the watch to transfer
   * @param transportCallback A callback on completed transport
   */
  public void startFileUpload(long deviceId, String path,  byte[] data, byte primaryRegion, byte destinationSlot, String scheme, List<Pair<String, String>> kvpairs, boolean noCompressEnforced, ItemListener2 transportCallback);

  /**
   * Invoke to delete a file.
   * @param path a watch file to delete.
   * @param transportCallback A callback on completed transport
   */
  public void deleteFile(long deviceId, String path, ItemListener2 transportCallback);

  /**
   * Invoke to send a file.
   * @param path a watch file to send.
   * @param transportCallback A callback on completed transport
   */
  public void sendFile(long deviceId, String path, ItemListener2 transportCallback);

}
