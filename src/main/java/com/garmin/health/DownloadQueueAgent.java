package com.garmin.health;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.SyncConstants.FileSyncStatus;
import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncFailureReason;
import com.garmin.device.datatypes.DeviceProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;

/**
 * Download utility class that handles downloading and file system management of the downloaded file. Download queue can be
 * browsed, filtered, and downloaded.
 */
public class DownloadQueueAgent {

  // When set, software updates are validated before they are downloaded.
  public static boolean validateSoftwareUpdates = true;

  // Directory on disk where files will be downloaded.
  private static String syncDirectoryName = "/gcsync";

  // Suffix appended to the names of downloaded files.
  private static String tempFileSuffix = ".tmp";

  /**
   * Tag string for log messages
   */
  private static final String logTag = "SYNC#GcDownloadQueueAgent";
  
  private final Logger logger;

  /**
   * application context
   */
  private final Context context;


  /**
   * Messages of the last browsed queue, keyed by message id.
   */
  private final ConcurrentHashMap<Long, DeviceMessage> pendingMessages = new ConcurrentHashMap<Long, DeviceMessage>();
  private final SoftwareUpdateDownloader softwareUpdateDownloader;
  private final FitFileDownloader fileDownloader;
  

  public DownloadQueueAgent(final Context context)
  {
    this.softwareUpdateDownloader = new SoftwareUpdateDownloader();
    this.fileDownloader = new FitFileDownloader();
    this.context = context;
    this.logger = LogManager.getLogger(logTag);
  }
  

  /**
   * Logs list of all supported download types taken from bitmask.
   * 
   * @param aDownloadBitMask
   *          - Bit mask of the message types to download.
   */
  private void logSupportedDownloadTypes(final long aDownloadBitMask) {
    StringBuilder builder = new StringBuilder("Device supported download types: ");

    // A zero or negative mask logs NONE; a negative mask would otherwise set bit 63 and list
    // nothing useful.
    if (aDownloadBitMask > 0) {
      for (final SyncDataType messageType : SyncDataType.values()) {
        // Each type number is narrowed to a byte, so isTypeInBitMask only tests bits 0 to 63 and
        // rejects negatives.
        if (isTypeInBitMask(aDownloadBitMask, (byte) messageType.getNumber())) {
          builder.append(messageType.getWireName());
          builder.append("(");
          builder.append(messageType.getNumber());
          builder.append("), ");
        }
      }
    } else {
      builder.append("NONE");
    }
    logger.info(builder.toString());
  }
  
  /**
   * Gets the list of downloadable items queued for the device and delivers it to the listener.
   * 
   * @param deviceProfile
   *          - Device whose queue is browsed.
   * @param downloadBitMask
   *          - Bit mask of the message types to download.
   * @param continueSyncAfterSoftwareUpdate
   *          - Indicates if sync should continue after software update is detected.
   * @param aListener
   *          - Listener used to deliver the result of the operation.
   */
  public void browseQueue(final DeviceProfile deviceProfile, final long downloadBitMask, final boolean continueSyncAfterSoftwareUpdate, final String softwareUpdateMode,
      final InquiryListener aListener) {
    logger.debug("Browsing queue for device " + deviceProfile.getUnitId());

    final long remoteDeviceId = deviceProfile.getUnitId();

    ServerResponse serverResp = new DownloadResult();
    ServerClient.getSyncServerDelegate().cancelUpload(remoteDeviceId, serverResp);
    // Blocks the calling thread until the server answers, so browseQueue must not run on a thread
    // that has to stay responsive.
    serverResp.waitForResponse();

    if (!serverResp.wasSuccessful()) {
      aListener.onError(SyncFailureReason.DOWNLOAD_QUEUE_BROWSE_FAILED, "Unexpected server response: " + serverResp.getResponseCode(), serverResp.getException());
      return;
    } else {
      final String jsonPayload = serverResp.getBodyText();

      logger.debug(jsonPayload);

      final MessageList queue = new MessageList();
      try {
        final JSONObject json = new JSONObject(jsonPayload);
        queue.parseJson(json);
        logger.debug("DONE PARSING " + queue.getNumOfMessages());
        
        final List<DeviceMessage> rawWholeQueue = queue.getMessages();
        // Empty arrays, not nulls, are reported to the listener when the queue is absent or
        // nothing passes the filter.
        long[] messageIdValues = new long[0];
        long[] metaFileSizes = new long[0];
        SyncDataType[] messageTypes = new SyncDataType[0];
        String[] metaModels = new String[0];
        String[] moreInfos = new String[0];

        logMessageList(rawWholeQueue, "GC RAW LIST OF DEVICE MESSAGES IN THE QUEUE");

        if (rawWholeQueue != null) {
          // Construct a list of items filtered for download.
          final List<DeviceMessage> messageList = filterDownloadList(rawWholeQueue, downloadBitMask, continueSyncAfterSoftwareUpdate, softwareUpdateMode, deviceProfile);
          if (messageList != null && !messageList.isEmpty()) {
            // Sorting uses DeviceMessage's natural order, so the listener receives ids in that
            // order rather than server order.
            Collections.sort(messageList);

            logMessageList(messageList, "GC FILTERED LIST OF DEVICE MESSAGES IN THE QUEUE (DownloadBitMask=" + downloadBitMask + ")");

            // Remember the filtered messages for later download and acknowledgement.
            pendingMessages.clear();

            messageIdValues = new long[messageList.size()];
            metaFileSizes = new long[messageList.size()];
            messageTypes =  new SyncDataType[messageList.size()];
            metaModels =  new String[messageList.size()];
            moreInfos =  new String[messageList.size()];

            for (int i = 0; i < messageList.size(); i++) {
              messageIdValues[i] = messageList.get(i).getMessageId();
              // The meta file size slot is filled from getMetaFileSize, the same value logged as the
              // byte count elsewhere in this class.
              metaFileSizes[i] = messageList.get(i).getMetaFileSize();
              messageTypes[i] = messageList.get(i).getMessageType();
              metaModels[i] = messageList.get(i).getMetaModel();
              moreInfos[i] = messageList.get(i).getMetaDeviceDescription();

              // Keyed by message id value, which downloadMessage and acknowledgeMessage later look
              // up.
              pendingMessages.put(messageIdValues[i], messageList.get(i));
            }

            // Clean up any previously downloaded, now unfiltered files on disk.
            new Thread(new Runnable() {

              @Override
              public void run() {
                deleteExpiredFiles(String.valueOf(deviceProfile.getUnitId()), messageList, downloadBitMask);
              }
            }, "DownloadQueueAgent-deleteExpiredFiles").start();
          }
        }

        // Send result.
        aListener.onComplete(messageIdValues, metaFileSizes, messageTypes, metaModels, moreInfos);
      } catch (JSONException e) {
        // Error while parsing
        logger.error(e.getMessage());
        aListener.onError(SyncFailureReason.DOWNLOAD_QUEUE_BROWSE_FAILED, "Invalid JSON response", e);
      }
    }
  }

  /**
   * Look for all downloaded files for "deviceId" and check if any of them are no longer queued.
   * 
   * @param deviceId
   *          - Scan and attempt to delete files associated with this id.
   * @param messageList
   *          - A list of files that are filtered and currently queued form a device.
   * @param downloadBitMask
   *          - Bit mask of the message types to download.
   */
  private void deleteExpiredFiles(String deviceId, List<DeviceMessage> messageList, long downloadBitMask) {
    logger.trace("deleteExpiredMessageFilesFromLocalStorage " + deviceId + " " + downloadBitMask);
    // An empty id would match every file starting with an underscore, so nothing is scanned.
    if (TextUtils.isEmpty(deviceId)) {
      return;
    }
    // Checking to see if the filename begins with this deviceId, then what of it ends with this messageId and Type?
    String rootPath = getSyncDirectory(context);
    File scanDir = new File(rootPath);
    // listFiles returns null if the directory cannot be read, which makes the loop below throw
    // outside the per-file catch.
    File[] files = scanDir.listFiles();
    HashSet<String> queuedItems = new HashSet<String>();
    if (messageList != null) {
      for (DeviceMessage message : messageList) {
        queuedItems.add(String.valueOf(message.getMessageId()));
      }
    }

    // Find all files that don't have any of this ids now in queue.
    for (File file : files) {
      try {
        logger.trace("deleteExpiredMessageFilesFromLocalStorage: found file: " + file.getName() + " " + file.length());
        if (file.getName().startsWith(deviceId + "_")) {
          // The file name perfectly looks as if it belongs to this device.
          // What's its message id and type?
          String filenameNoTmp = file.getName().replace(tempFileSuffix, "");
          String[] parts = filenameNoTmp.split("_");
          // Names follow buildFileName, deviceId_messageId_type; files with fewer parts are left
          // alone.
          if (parts.length >= 3) {
            // Second part is the messageId, third is the messageType
            String metaId = parts[1];
            String metaType = parts[2];
            if (!queuedItems.contains(metaId)) {
              // What's the type of this file?
              if (isTypeInBitMask(downloadBitMask, Byte.parseByte(metaType, 16))) {
                // This file is somehow on our device, but is the one no one asks for anymore.
                logger.info("Delete no longer queued file " + file.getName());
                file.delete();
              }
            }
          }
        }
      } catch (Exception e) {
        // Ignored. Download will proceed anyway and this method attempts to save some phone space.
        logger.error("Failed to check/delete file " + file.getName(), e);
      }
    }
  }
  
  /**
   * Downloads one file from the device. This method should be called ONLY after browseQueue(...) was successfully called.
   * 
   * @param deviceMessageId
   *          - Identifies the file and its meta data (like device id, type, etc.).
   * @param listener
   *          - Delegate defined by client to receive status events during download.
   */
  public void downloadMessage(long deviceMessageId, UploadCallback listener) {
    // Only ids from the last successful browse are found; anything else fails with
    // INTERNAL_EXCEPTION.
    DeviceMessage message = pendingMessages.get(deviceMessageId);
    if (message != null) {
      String rootPath = getSyncDirectory(context);
      
      if(message.getMessageType() == SyncDataType.SOFTWARE_UPDATE)
      {
        String filename = buildFileName(message.getDeviceId(), deviceMessageId, message.getMessageType());
        File file = new File(rootPath, filename);
        String info = "\n* device_id = " + message.getDeviceId();
        info = info + "\n* message_id = " + message.getMessageId();
        info = info + "\n* part_number = " + message.getMetaProduct();
        info = info + "\n* version = " + message.getMetaApplicationKey();
        info = info + "\n* path = " + message.getMetaDeviceName();
        info = info + "\n* file_size (bytes) = " + message.getMetaFileSize();
        // Length is 0 if the file does not exist yet, otherwise it shows how much is already on
        // disk.
        info = info + "\n* destination_file_size (bytes) = " + file.length();
        info = info + "\n* server_path = " + message.getFirmwareOrDeviceVersion();
        info = info + "\n* file_name_on_device = " + message.getMetaFirmwareTag();
        info = info + "\n* product_name = " + message.getMetaDeviceDescription();
        info = info + "\n* data_type = " + message.getMetaPayload();
        info = info + "\n* file_name = " + message.getMetaSerialNumber();
        info = info + "\n* instructions = " + message.getMetaFirmware();
        logger.info("\nFOUND SOFTWARE UPDATE!!!" + info );
        
        softwareUpdateDownloader.download(message, file, listener, context);
      }
      else
      {
        String filename = buildFileName(message.getDeviceId(), deviceMessageId, message.getMessageType());
        File file = new File(rootPath, filename);
        fileDownloader.download(message, file, listener, context);
      }
    } else {
      String errorMessage = "download: Error downloading " + deviceMessageId + ". Device message not found in the internal dictionary";
      logger.debug(errorMessage);
      listener.onDownloadFailed(deviceMessageId, SyncFailureReason.INTERNAL_EXCEPTION, errorMessage, null);
    }
  }

  /**
   * Sends the status for a message from the last browse and blocks until the server replies.
   * Unknown ids and server failures are only logged; the caller is not told.
   */
  public void acknowledgeMessage(final long messageId, final FileSyncStatus status) {
    // Send response Ack.
    final DeviceMessage deviceMessage = pendingMessages.get(messageId);
    if (deviceMessage == null) {
      String errorMessage = "download: Error acknowledging " + messageId + ". Device message not found in the internal dictionary";
      logger.debug(errorMessage);
      return;
    }
    final long deviceId = deviceMessage.getDeviceId();
    ServerResponse resp = new DownloadResult();

    ServerClient.getSyncServerDelegate().startUpload(deviceId, messageId, status.getValue(), resp);
    resp.waitForResponse();
    if (!resp.wasSuccessful()) {
      logger.error("Error sending [received] ACK message for message ID [ " + messageId + "]." );
    } else {
      logger.info("acknowledge: Successfully ACKed message ID [" + messageId + "] with action [" + status.name() + "].");
    }
  }
  
  public void acknowledgeReceived(final long messageId) {
    acknowledgeMessage(messageId, FileSyncStatus.RECEIVED);
  }

  /**
   * Filter out messages whose types are not in aDownloadBitMask or that should not be downloaded. If a software update is
   * found and sync should not continue after it, the items after it are dropped.
   * 
   * @param anOriginalList
   *          - This list will not be modified.
   * @param aDownloadBitMask
   *          - Bit mask of the message types to download.
   * @param continueSyncAfterSoftwareUpdate
   *          - Should continue syncing after sending software update to the client
   * @param remoteDeviceProfile
   *          - Device whose list is being processed. (Used for connection type which may cause some files to be filtered out)
   * @return New list of the messages to download.
   */
  private List<DeviceMessage> filterDownloadList(List<DeviceMessage> anOriginalList, long aDownloadBitMask, boolean continueSyncAfterSoftwareUpdate,
      String softwareUpdateMode, DeviceProfile remoteDeviceProfile) {
    final List<DeviceMessage> messageList = new ArrayList<DeviceMessage>();

    logSupportedDownloadTypes(aDownloadBitMask);
    if (anOriginalList != null && !anOriginalList.isEmpty()) {
      // We have something in the list.
      if (aDownloadBitMask >= 0) {
        for (DeviceMessage deviceMessage : anOriginalList) {
          if (null != deviceMessage && deviceMessage.hasMetaPayload() && deviceMessage.hasMessageId()) {
            DeviceMessage.MessageStatus stat = deviceMessage.getMessageStatus();
            // Messages already in another status are skipped so they are not downloaded twice.
            if ((stat == DeviceMessage.MessageStatus.NEW || stat == DeviceMessage.MessageStatus.UNKNOWN_STATUS)
                && shouldBeDownloaded(deviceMessage, aDownloadBitMask, softwareUpdateMode, remoteDeviceProfile)) {
              messageList.add(deviceMessage);

              // Stop after a software update unless sync should continue past it.
              if (deviceMessage.getMessageType() == SyncDataType.SOFTWARE_UPDATE) {
                logger.debug("filterDownloadList: Found SOFTWARE_UPDATE");

                // Stopping here drops every later message in server order, before sorting, so
                // later items wait for a later sync.
                if (!continueSyncAfterSoftwareUpdate) {
                  logger.debug("filterDownloadList: shouldContinueSyncAfterSoftwareUpdate()=false. vivofit!");
                  break;
                } else {
                  logger.debug("filterDownloadList: shouldContinueSyncAfterSoftwareUpdate()=true. vivosmart!");
                  // Continue.
                }
              }
            }
          }
        }
      }
    }
  
    return messageList;
  }
  

  /**
   * Logs all DeviceMessages of the list passed.
   * 
   * @param aMessageList
   *          - Messages to be logged.
   * @param aTitle
   *          - Preamble text or title for the list
   */
  private void logMessageList(List<DeviceMessage> aMessageList, String aTitle) {
    StringBuilder builder = new StringBuilder(aTitle);
    builder.append(": ");

    if (aMessageList == null || aMessageList.isEmpty()) {
      builder.append("No item\n");
    } else {
      builder.append("\n");
      for (DeviceMessage message : aMessageList) {
        // Message id and message type
        builder.append("  ");
        builder.append(message.getMessageId());
        builder.append(" ");
        builder.append(message.getMessageType());
        if (message.hasMetaApplicationVersion()) {
          builder.append(" ");
          builder.append(message.getMetaDeviceDescription());
        }
        if (message.hasMetaDeviceName()) {
          builder.append(" ");
          builder.append(message.getMetaSerialNumber());
        }
        if (message.hasMetaFlag()) {
          builder.append(" (");
          builder.append(message.getMetaFileSize());
          builder.append(" bytes)");
        }
        if (message.hasMessageStatus()) {
          builder.append(" [");
          builder.append(message.getMessageStatus());
          builder.append("]");
        }
        builder.append("\n");
      }
    }

    logger.info(builder.toString());
  }

  
  private boolean shouldBeDownloaded(DeviceMessage aMessage, long aDownloadBitMask, String softwareUpdateMode, DeviceProfile remoteDeviceProfile) {
    // aDownloadBitMask represents the types the user wants downloaded

    boolean result = false;

    if (aMessage != null && aDownloadBitMask >= 0) {
      // Force mode overrides the bit mask here.
      if (softwareUpdateMode.equals("Force")) {
        logger.warn("shouldBeDownloaded(): SoftwareUpdateMode is FORCE, " + "aDownloadBitMask is overridden to mimic software only sync.");
        // Int shift; correct only while the software update type number stays below 31.
        aDownloadBitMask = 1 << SyncDataType.SOFTWARE_UPDATE.getNumber();
      }

      final SyncDataType messageType = aMessage.getMessageType();
      if (messageType != null) {
        result = isTypeInBitMask(aDownloadBitMask, (byte) messageType.getNumber());
        // Type is checked first so the track list is only consulted for wanted types.
        result = result && isFileAllowedForConnection(aMessage, remoteDeviceProfile.getConnectionType());

        if (result) {
          if (messageType == SyncDataType.SOFTWARE_UPDATE) {

            // Only attempt to download software update if we are permitted to do so.
            if (softwareUpdateMode.equals("Block")) {
              logger.warn("shouldBeDownloaded(): SoftwareUpdateMode is BLOCK, this update will NOT be downloaded.");
              return false;
            }

            // Validate the meta data before trying to download.
            if (validateSoftwareUpdates && !softwareUpdateDownloader.isDownloadable(aMessage)) {
              // This software update is invalid.
              logger.warn("shouldBeDownloaded(): invalid message [" + aMessage.getMessageId() + "]. This update will NOT be downloaded!");
              return false;
            }
          }
        }
      }
    }

    return result;
  }

  private boolean isFileAllowedForConnection(DeviceMessage messageDto, int connectionType) {

    // No track list means no connection restrictions.
    if (!messageDto.hasMetaTrackList() || messageDto.getMetaTrackList().isEmpty()) {
      return true;
    }

    final List<String> metaTrackList = messageDto.getMetaTrackList();

    // Only connection types 1 and 2 are restricted by the track list.
    switch (connectionType) {
      case 1:
        if (metaTrackList.contains("BLE")) {
          logger.debug("isFileAllowedForConnection: File is restricted over BLE");
          return false;
        }

        break;
      case 2:
        break;
      default:
        return true;
    }

    if (metaTrackList.contains("BTC")) {
      logger.debug("isFileAllowedForConnection: File is restricted over BTC");
      return false;
    }

    return true;
  }
  
  private String buildFileName(long aDeviceId, long aDeviceMessageId, SyncDataType aMessageType) {
    // Example: device 123, message 45, type 10 gives "123_45_0a.tmp"; deleteExpiredFiles parses
    // this layout back.
    return aDeviceId + "_" + aDeviceMessageId + "_" + String.format("%02x", aMessageType.getNumber()) + tempFileSuffix;
  }

  
  private String getSyncDirectory(Context context) {
    String syncPath = context.getFilesDir().getAbsolutePath() + syncDirectoryName;
    File syncFileDirectory = new File(syncPath);
    // A failed mkdirs is ignored; later file access then fails instead.
    if (!syncFileDirectory.exists()) {
      // Lazy directory creation.
      syncFileDirectory.mkdirs();
    }
    return syncPath;
  }
  
  /**
   * Checks whether the bit of the given message type number is set in the bit mask.
   * 
   * @param aDownloadBitMask
   *         - Bit mask of the message types to download
   * @param aMessageTypeNumber
   *          - The number corresponding to the SyncDataType the users wants to check
   * @return True if the SyncDataType is selected; false otherwise
   */
  public static boolean isTypeInBitMask(long aDownloadBitMask, byte aMessageTypeNumber) {
    final long mask;
    // A negative number returns false instead of shifting by a wrapped amount. Numbers 0 to 63 map
    // to bits; the byte caps the value at 127, and shifts of 64 or more wrap modulo 64.
    return (aMessageTypeNumber < 0)
      ? false
      : ((aDownloadBitMask & (mask = 1L << aMessageTypeNumber)) == mask);
  }
}
