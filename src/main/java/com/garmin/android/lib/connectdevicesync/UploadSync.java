/*
 * Moves pending files from a connected device to the server as one stage of a device sync, and
 * reports each phase to observers as Intents. setProfile binds the device and resets per-run
 * fields, so it must run before reset. reset builds the queue from left-over work-list items and,
 * when auto upload is on, from a device directory listing filtered by the server's allowed types;
 * it ends with a PREPARED notice. execute walks the queue one file at a time through a callback
 * chain: extract from the device, upload with immediate or guaranteed delivery, archive on the
 * device, then take the next key or report EXECUTED. Failures at any step go through
 * handleFailure, and setArguments turns the final state into status extras in a Bundle, with
 * queuedKeys and fileItems shared from the base class throughout.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncFailureReason;
import com.garmin.android.lib.connectdevicesync.AbstractSyncTask.SyncMessage;
import com.garmin.android.lib.connectdevicesync.AbstractSyncTask.SyncState;
import com.garmin.android.lib.connectdevicesync.AbstractSyncTask.SyncStatus;
import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.LegacyDataProvider;
import com.garmin.health.LogTags;
import com.garmin.health.FileUtils2;
import com.garmin.health.RemoteGdiServiceDeadException;
import com.garmin.health.ConnectDeviceSyncException;
import com.garmin.health.DeviceTypeCode;
import com.garmin.health.ServerTimeoutException;
import com.garmin.health.UploadManager;
import com.garmin.health.DeviceFileProvider;
import com.garmin.health.FileItem;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.ServerClient;
import com.garmin.health.SyncException2;
import com.garmin.health.FileUploadResult;
import com.garmin.health.DeviceManager2;
import com.garmin.health.RemoteFileTransfer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Device sync upload strategy.
 */
public class UploadSync extends ResultReportingStrategy {
   /**
    * Passed with internal and server failures so they are attributed to the upload stage;
    * setArguments also prefixes failure details with it and a colon, so "timeout" becomes
    * "upload:timeout".
    */
   private static final String UPLOAD_TAG = "upload";

   /**
    * HTTP status codes that isErrorResultCode treats as special; when an upload result carries one
    * of them it is stored in specialCaseErrorCode and sent with the EXECUTED Intent.
    */
   public static final int RESULT_CODE_400 = 400;
   public static final int RESULT_CODE_406 = 406;
   public static final int RESULT_CODE_409 = 409;
   public static final int RESULT_CODE_413 = 413;
   public static final int RESULT_CODE_415 = 415;
   public static final int RESULT_CODE_419 = 419;
   public static final int RESULT_CODE_412 = 412;

   /**
    * Last special result code seen by this instance, or -1 when none; a later upload with an
    * ordinary code does not overwrite it.
    */
   private int specialCaseErrorCode = -1;
   /**
    * Shared instance used for the allowed-type list, for the uploads themselves and for reading
    * codes and ids out of each FileUploadResult.
    */
   private final UploadManager uploader;
   /**
    * Device-side operations: listing, extracting, archiving and type-name resolution.
    */
   private final SyncCallbacks fileSource;
   /**
    * Set in setProfile; when false, reset skips the device listing and only re-queues left-over
    * work-list items.
    */
   private boolean autoUploadEnabled;
   /**
    * Server-allowed file type names for this device; null until the listing step fills it, and
    * shown in getExtraResultInfo and the listing notes.
    */
   private Set<String> uploadableFileIds = null;
   /**
    * Sub-types read from the device's RemoteFileTransfer, passed to listFiles and used in
    * diagnostic text; only assigned in setProfile when that component is found.
    */
   private byte[] supportedFileDataTypes;
   /**
    * Reported by setArguments as a failure name on a successful run; cleared by setProfile.
    */
   private ConnectDeviceSyncException executionWarning = null;
   /**
    * Optional hook from ServerClient.getListener that may supply a different File for the
    * downloaded one before it is uploaded.
    */
   private DeviceFileProvider fileResolver;

   /**
    * Creates both upload directories at construction, so extraction has a target before any
    * prepare or execute call.
    */
   UploadSync(Context aContext, SyncCallbacks aSource, DeviceSyncHandler2 gdiProxy) {
      super(aContext, "DeviceSyncUpload", gdiProxy);
      // gdiProxy is assignable to SyncCallbacks, so a null source still leaves a device file
      // source in place.
      fileSource = aSource != null ? aSource : gdiProxy;
      // Get a handle to the UploadManager
      uploader = UploadManager.getInstance(aContext);
      // Create the required upload directories
      createUploadDirectories(aContext);
   }

   /**
    * Starts the transfer of the queue's current item, and the rest runs from callbacks: onComplete
    * leads to processFileDownloadComplete, which uploads and archives, and onFileArchived calls
    * back here for the next key.
    */
   private void transferNextFile() {
      LegacyDataProvider downloadCallback = ServerClient.getDataCallback();
      if (downloadCallback.isActive()) {
         // A null current item ends the run with an internal failure instead of moving on to
         // another key.
         FileItem currentItem = getCurrentItem();
         if (currentItem != null) {
            // Listeners hear of the start before any device I/O, and the log item is set first so
            // later step entries belong to this file.
            notifyFileProcessingStarted(currentItem);
            syncLog.setItem(currentItem.itemId, currentItem.fileDataType, currentItem.fileDataSubType);
            logger.debug("executeNextFile: Start transferring item ID=" + currentItem.itemId);
            syncLog.setStepWithoutNotes(SyncStepLog.Step.EXTRACTING);
            // The directory depends on whether the profile advertises regular uploads; extractFile
            // receives the parent of this path, the uploads directory under the app's files dir.
            String uploadDirectory = (isRegularUploadSupported() ? "/uploads/regular" : "/uploads/guaranteed");
            File filesDirName = new File(getContext().getFilesDir(), uploadDirectory);
            try {
               fileSource.extractFile(getDeviceMacAddress(), currentItem.itemId, filesDirName.getParent(), new RemoteFileTransfer.FileCallback() {
                  @Override
                  public void onProgress(String itemId, long offset) {
                     onTransferProgress(itemId, offset);
                  }

                  @Override
                  public void onComplete(String itemId, File file) {
                     String fileDir = file.getParent();
                     String fileName = file.getName();
                     long fileSize = file.length();
                     processFileDownloadComplete(itemId, fileDir, fileName, fileSize);
                  }

                  @Override
                  public void onFailure(String fileIndex, String errorMessage) {
                     setRemoteDeviceFailure(errorMessage, "Failed to read file from device", null);
                  }
               });
            } catch (SyncException2 | RemoteGdiServiceDeadException e) {
               recordInternalFailure(e, UPLOAD_TAG);
            }
         } else {
            logger.error("executeNextFile: Empty Transferable Item!");
            recordInternalFailure(new IllegalStateException("executeNextFile: Empty Transferable Item!"), UPLOAD_TAG);
         }
      } else {
         // An inactive data provider is taken as signed-out credentials, so the run fails as a
         // server credential failure before the device is touched.
         final String msg = SyncMessage.UNABLE_TO_COMPLETE_OPERATION.getMessage();
         final String info = SyncMessage.INVALID_USER_CREDENTIAL.getMessage();
         logger.error("USER SIGNED OUT?!?");
         setServerFailure(SyncFailureReason.INVALID_USER_CREDENTIAL, msg, info, null);
      }
   }

   /**
    * Existing directories are left as they are and mkdirs results are ignored, so the method can
    * be called repeatedly.
    */
   private static void createUploadDirectories(Context aContext) {
      File uploadDir = new File(aContext.getFilesDir(), "/uploads/guaranteed");
      // noinspection ResultOfMethodCallIgnored
      if (!uploadDir.exists()) uploadDir.mkdirs();
      uploadDir = new File(aContext.getFilesDir(), "/uploads/regular");
      // noinspection ResultOfMethodCallIgnored
      if (!uploadDir.exists()) uploadDir.mkdirs();
   }

   private byte[] getSupportedFileDataTypes() {
      return supportedFileDataTypes;
   }

   /**
    * Clear out the upload directories in the filesystem
    *
    * @param aContext the android context
    */
   static void clearUploadDirectories(Context aContext) {
      // Deleting the whole uploads tree clears files of both delivery modes; both subdirectories
      // are then created again so later extracts still have a target.
      File uploadDir = new File(aContext.getFilesDir(), "/uploads");
      if (uploadDir.exists()) FileUtils2.deleteRecursively(uploadDir);
      // re-creates it!
      createUploadDirectories(aContext);
   }

   /**
    * Returns false when no device profile is set, which sends every upload to guaranteed delivery
    * and the guaranteed directory.
    */
   private boolean isRegularUploadSupported() {
      boolean result = false;
      DeviceProfile remoteDeviceProfile = getDeviceProfile();
      if (remoteDeviceProfile != null) {
         // exchange 29 marks support for regular uploads
         result = remoteDeviceProfile.getSupportedProfiles().contains(29);
      }
      return result;
   }

   /**
    * Central method for notifying the listener when this the onExecuted method is called.
    *
    * @param aFailureReason non-null, non-empty failure reason string if execution had Failure encountered
    */
   private void notifyUploadExecuted(String aFailureReason) {
      // The execution result is created first, ahead of the state change and the notification.
      createExecutionResult();
      // Action is getId(), the EXECUTED action; the special-case code is always included, with -1
      // meaning none, while the failure reason is added only when non-empty.
      Intent executionIntent = new Intent(getId());
      executionIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
      executionIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getDeviceMacAddress());
      executionIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceFullName());
      executionIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE", specialCaseErrorCode);
      if (!TextUtils.isEmpty(aFailureReason)) {
         executionIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FAILURE_REASON", aFailureReason);
      }

      // State moves to EXECUTED before observers run, so a listener that queries the strategy sees
      // it finished.
      setState(SyncState.EXECUTED);

      LogTags.logMessage(logger, "notifyUploadExecuted: failureReason=" + (!TextUtils.isEmpty(aFailureReason) ? aFailureReason : "none")
         + ", executionWarning=" + (executionWarning != null ? executionWarning : "none"), hasFailureReason(aFailureReason));

      // Marks the change before notifying observers with the Intent; every notifier in this class
      // uses the same pair in this order.
      setChanged();
      notifyObservers(executionIntent);
   }

   /**
    * Finish execution when there is no item to process
    */
   private void finishWithNothingToDo() {
      // Used when execute finds an empty queue and no failure was recorded by prepare.
      setStatus(SyncStatus.SUCCESSFUL_NOTHING_TO_DO);
      notifyUploadExecuted(null);
   }

   /**
    * Central method for notifying the listener when this the prepare method is called.
    *
    * @param aFailureReason non-null, non-empty failure reason string if preparation had failed
    */
   private void notifyUploadPrepared(String aFailureReason) {
      // Action is getName(), the PREPARED action; totals are attached only when non-negative, so a
      // missing extra means the value is unknown.
      Intent prepareIntent = new Intent(getName());
      prepareIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
      prepareIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getDeviceMacAddress());
      prepareIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceFullName());

      long totalFileSize = getTotalFileSize();
      if (totalFileSize >= 0) {
         prepareIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_SIZE", totalFileSize);
      }
      int totalFileCount = getTotalFileCount();
      if (totalFileCount >= 0) {
         prepareIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_COUNT", totalFileCount);
      }
      if (!TextUtils.isEmpty(aFailureReason)) {
         prepareIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FAILURE_REASON", aFailureReason);
      }

      // PREPARED is set whether or not preparation failed; a failure shows only in the Intent
      // extra and in the base-class failure state.
      setState(SyncState.PREPARED);

      LogTags.logMessage(logger, "notifyUploadPrepared: "
         + "totalFileSize=" + totalFileSize + ", totalFileCount=" + totalFileCount
         + ", aFailureReason=" + (!TextUtils.isEmpty(aFailureReason) ? aFailureReason : "none"), hasFailureReason(aFailureReason));

      setChanged();
      notifyObservers(prepareIntent);
   }

   private void notifyUploadCancelled() {
      // The result is logged before setState(null), which leaves the strategy without a state once
      // cancelled.
      logExecutionResult();
      // Has its own action, distinct from the PREPARED and EXECUTED actions, so listeners can tell
      // a cancellation apart.
      Intent cancelIntent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_CANCELLED");
      cancelIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
      cancelIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getDeviceMacAddress());
      cancelIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceFullName());
      setState(null);

      logger.debug("notifyUploadCancelled");
      setChanged();
      notifyObservers(cancelIntent);
   }

   /**
    * Joins the device unit id and item id, so unit 3987 and item "12" give "UL_3987_12", and
    * entries of different devices can share fileItems and queuedKeys.
    */
   private String buildItemKey(String anItemId) {
      return "UL_" + getDeviceUnitId() + "_" + anItemId;
   }

   private void finishSuccessfully() {
      setStatus(SyncStatus.SUCCESSFUL);
      notifyUploadExecuted(null);
   }

   /**
    * Base-class cancellation hook; it only broadcasts the cancelled Intent and leaves queued keys
    * and work-list items as they are.
    */
   @Override
   protected void onCancelled() {
      logger.debug("handlePostCancellation");
      notifyUploadCancelled();
   }

   /**
    * True whenever the queue is empty, including before prepare has queued anything and after the
    * last item is archived.
    */
   @Override
   public boolean isExecuted() {
      return isFileQueueEmpty();
   }

   /**
    * Builds text such as a newline, "#Auto Upload=true", a newline and "#Types=[4, 9] | [a, b]";
    * the Types line appears only when sub-types or allowed types are known, and the missing side
    * is left blank.
    */
   @Override
   protected String getExtraResultInfo() {
      StringBuilder extra = new StringBuilder("\n#Auto Upload=");
      extra.append(isAutoUploadEnabled());
      boolean hasSupported = ((getSupportedFileDataTypes() != null) && (getSupportedFileDataTypes().length > 0));
      boolean hasUploadable = (uploadableFileIds != null);
      if (hasSupported || hasUploadable) {
         extra.append("\n#Types=");
         if (hasSupported) extra.append(Arrays.toString(getSupportedFileDataTypes()));
         extra.append(" | ");
         if (hasUploadable) extra.append(uploadableFileIds);
      }
      return extra.toString();
   }

   /**
    * Get the exception encountered during the execution of this upload sync strategy
    *
    * @return the ConnectDeviceSyncException encountered by this strategy
    */
   public ConnectDeviceSyncException getExecutionWarning() {
      return executionWarning;
   }

   /**
    * Get any special case error code (in HTTP response code numbers) returned by the server.
    * Returns -1 if there is no special case error code.
    *
    * @return specialCaseErrorCode the special case error code, or -1
    */
   public int getSpecialCaseErrorCode() {
      return specialCaseErrorCode;
   }

   protected boolean isAutoUploadEnabled() {
      return autoUploadEnabled;
   }

   @Override
   public void cancel() {
      processCancellation();
   }

   /**
    * Prepares the upload: collects the left-over items of the Work List and lists the
    * uploadable files on the remote device.
    */
   @Override
   public synchronized void reset() {
      // Sets PREPARING first, because the listing callback drops results that arrive after this
      // state ends and handleFailure uses it to choose a PREPARED rather than an EXECUTED failure
      // notice.
      logger.trace("prepare: begin");
      setState(SyncState.PREPARING);
      clearProgress();

      // first, start by re-initializing the fileIds
      queuedKeys.clear();
      pruneQueue();

      LegacyDataProvider downloadCallback = ServerClient.getDataCallback();
      // With no data provider or a disabled one nothing is queued and zero files are reported, so
      // execute ends with nothing to do unless a failure was recorded.
      if ((downloadCallback != null) && downloadCallback.isEnabled()) {
         if (!fileItems.isEmpty()) {
            logger.debug("prepare: Work List is not empty. Processing files from Work List.");
            // Null keys and keys with no item are skipped, so they add neither to the queue nor to
            // the total size.
            for (String key : fileItems.keySet()) {
               if (key != null) {
                  FileItem item = fileItems.get(key);
                  if (item != null) {
                     logger.debug("prepare: Adding " + key + " to the Work List");
                     queuedKeys.add(key);
                     addToTotalFileSize(item.fileSize);
                  }
               }
            }
         } else {
            logger.debug("prepare: No left-over item in the Work List from previous sync execution");
         }
         logger.debug("prepare: Auto Upload Option Enabled=" + isAutoUploadEnabled());
         // For this branch PREPARED is sent only once the callback arrives, from
         // processRemoteFilesListed or through the failure path.
         if (isAutoUploadEnabled()) {
            logger.debug("prepare: Perform directory listing");
            syncLog.setStepWithoutNotes(SyncStepLog.Step.LISTING);
            try {
               fileSource.listFiles(getDeviceMacAddress(), getSupportedFileDataTypes(), new SyncCallbacks.SyncDataCallback() {
                  @Override
                  public void onPendingUploadFilesListed(String[] fileIds, long[] fileSizes, byte[] fileDataTypes, byte[] fileDataSubTypes) {
                     // Results that arrive after the state has moved on, for example after a
                     // failure or a cancellation, are ignored so they cannot re-queue files or
                     // send a second PREPARED.
                     SyncState state = getState();
                     if (state == SyncState.PREPARING) {
                        processRemoteFilesListed(fileIds, fileSizes, fileDataTypes, fileDataSubTypes);
                     } else {
                        logger.warn("prepare: ignoring onPendingUploadFilesListed(); called after PREPARE state ended; current state = " + state);
                     }
                  }

                  @Override
                  public void onError(String errorMessage) {
                     setRemoteDeviceFailure(errorMessage, "Failed to get directory from device", null);
                  }
               });
            } catch (SyncException2 | RemoteGdiServiceDeadException e) {
               recordInternalFailure(e, UPLOAD_TAG);
            }
         } else {
            logger.warn("prepare: Auto Upload option is set to FALSE for this device. No need to look for more uploadable items.");
            // Without auto upload only left-over items count, and PREPARED is sent at once.
            setTotalFileCount(queuedKeys.size());
            notifyUploadPrepared(null);
         }
         logger.trace("prepare: end");
      } else {
         logger.debug("prepare: shouldUploadFiles = FALSE. Skipping Sync Upload.");
         setTotalFileCount(0);
         notifyUploadPrepared(null);
      }
   }

   /**
    * Executes the upload: transfers the queued files from the remote device.
    */
   @Override
   public synchronized void execute() {
      logger.trace("execute: begin");

      // Set before the empty check so that a failure raised from here on is reported through
      // notifyUploadExecuted, not as a preparation failure.
      setState(SyncState.EXECUTING);

      if (queuedKeys.isEmpty()) {
         // An empty queue with a recorded failure means prepare failed, and that detail is
         // reported again as the execution failure rather than as nothing to do.
         if (isFailed()) {
            logger.warn("execute: there has been exception encountered by prepare() method: " + getFailureType());
            notifyUploadExecuted(getFailureDetail());
         } else {
            logger.debug("execute: nothing to do");
            finishWithNothingToDo();
         }
      } else {
         logger.debug("execute: Transferring the following files FROM remote device=" + queuedKeys.toString());
         // Only the first file starts here; each later one starts from onFileArchived, so this
         // method returns while the chain is still running.
         transferNextFile();
      }

      logger.trace("execute: end");
   }

   @Override
   public String getId() {
      return "com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_EXECUTED";
   }

   /**
    * Handler for file download progress.
    *
    * @param anItemId device file item ID for this strategy
    * @param offset        The number of bytes already downloaded
    */
   private void onTransferProgress(String anItemId, long offset) {
      logger.debug("processFileDownloadProgress: fileIndex=" + anItemId + "; bytesTransferred=" + offset);
      // Ids with no work-list entry are ignored, so stray progress events change no counters.
      if (!TextUtils.isEmpty(anItemId)) {
         // update file item download information
         String key = buildItemKey(anItemId);
         FileItem transfer = fileItems.get(key);
         if (transfer != null) {
            // currentFileSize holds the bytes of files already extracted in this run, so with 5000
            // bytes done and an offset of 1200 the cumulative size becomes 6200.
            long value = getCurrentFileSize() + offset;
            setCumulativeFileSize(value);
            String fileName = transfer.fileName;
            notifyDeviceTransferProgress(fileName, offset);
         }
      }
   }

   /**
    * Writes status 2 when the stage never got a state and was not cancelled, 0 for success or
    * nothing to do, and 1 for failures; only the failure branches clear isSuccessful, and only the
    * isFailed branch passes a failure code to putOverallStatus.
    */
   @Override
   public void setArguments(Bundle args) {
      boolean isSuccessful = true;
      SyncFailureReason failureCode = null;
      if (!hasState() && !isCancelled()) {
         args.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", 2);
      } else {
         if (isSuccessful()) {
            args.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", 0);
            ConnectDeviceSyncException warning = getExecutionWarning();
            if (warning != null) {
               SyncFailureReason failure = warning.failure;
               if (failure != null) {
                  args.putString("com.garmin.android.lib.connectdevicesync.EXTRA_EXECUTION_WARNING", failure.name());
               }
            }
         } else if (isNothingToDo()) {
            args.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", 0);
            args.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_SUCCESS_REASON", SyncMessage.NO_ITEM_TO_PROCESS.name());
         } else if (isFailed()) {
            args.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", 1);
            args.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE", getFailureType());
            args.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL", getFailureDetail());
            args.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TRACE", getFailureTrace());
            // Source is 2 only for FAILED_SERVER_EXCEPTION, and 1 for every other failed status.
            args.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_SOURCE", getStatus() != SyncStatus.FAILED_SERVER_EXCEPTION ? 1 : 2);
            failureCode = getFailureCode();
            isSuccessful = false;
         } else {
            args.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", 1);
            SyncMessage errorMsg = SyncMessage.ERROR_PRIOR_TO_EXECUTE;
            args.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE", errorMsg.name());
            String detail = getFailureDetail();
            // A detail equal to the generic no-information text becomes the ERROR_PRIOR_TO_EXECUTE
            // message, and the tag is added once, so "x" becomes "upload:x" while "upload:x" stays
            // as it is.
            if (SyncMessage.NO_FAILURE_INFO_AVAILABLE.getMessage().equals(detail)) {
               detail = errorMsg.getMessage();
            }
            if (!detail.startsWith(UPLOAD_TAG)) {
               detail = UPLOAD_TAG + ':' + detail;
            }
            args.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL", detail);
            args.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TRACE", getFailureTrace());
            isSuccessful = false;
         }
      }
      putOverallStatus(args, isSuccessful, failureCode);
   }

   /**
    * Reads the item before removing it so the finished notice still carries its types; dropping
    * the key from both the queue and fileItems keeps the file out of later prepares.
    */
   private void onFileArchived(String anItemId, FileUploadResult uploadStrategyResult, String result) {
      logger.info("file successfully archived on device: fileIndex=" + anItemId);
      if (!TextUtils.isEmpty(anItemId)) {
         String key = buildItemKey(anItemId);
         FileItem currentItemToUpload = fileItems.get(key);
         queuedKeys.remove(key);
         fileItems.remove(key);
         syncLog.setStepWithoutNotes(SyncStepLog.Step.ARCHIVED);
         notifyFileProcessingFinished(currentItemToUpload, uploadStrategyResult, result);

         // Archiving the last queued key ends the run as SUCCESSFUL, and any other count moves the
         // chain on to the next file.
         if (queuedKeys.isEmpty()) {
            finishSuccessfully();
         } else {
            // otherwise move on to the next
            transferNextFile();
         }
      }
   }

   /**
    * Returns the string name of the file data type for sync upload
    *
    * @param aFileDataType     file data type
    * @return  the string name of given file data type
    */
   @SuppressWarnings("WeakerAccess")
   public static String getFileTypeName(int aFileDataType) {
      // Narrowing to short keeps negative byte codes intact, so -128 stays -128 before the
      // DeviceTypeCode lookup.
      short type = (short) aFileDataType;
      return DeviceTypeCode.fromCode(type).name();
   }

   /**
    * Handler for received intents
    *
    * @param intent the received intent
    */
   protected void handleReceivedIntent(Intent intent) {
      // FILE_READY only records the item in fileItems, replacing any entry with the same key; it
      // is queued by the next reset, not by an execute already running.
      String action = intent.getAction();
      if (TextUtils.isEmpty(action)) {
         logger.error("handle: intent action is null");
      } else {
         switch (action) {
            case "com.garmin.android.lib.connectdevicesync.ACTION_FILE_READY":
               String fileIndex = intent.getStringExtra("com.garmin.android.lib.connectdevicesync.EXTRA_ITEM_ID");
               long fileSize = intent.getLongExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_SIZE", -1L);
               byte fileDataType = intent.getByteExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_TYPE", (byte) -1);
               byte fileDataSubType = intent.getByteExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_SUB_TYPE", (byte) -1);
               // Events without an id or with a non-positive size are dropped, and missing type
               // extras default to -1.
               if (!TextUtils.isEmpty(fileIndex) && (fileSize > 0)) {
                  logger.debug("handle: Received FILE_READY event for itemId=" + fileIndex + "; fileSize=" + fileSize + "; fileType=" + fileDataType + "; fileSubType=" + fileDataSubType);
                  logger.debug("handle: Adding to Work List, itemId=" + fileIndex + "; fileSize=" + fileSize + "; fileType=" + fileDataType + "; fileSubType=" + fileDataSubType);
                  String key = buildItemKey(fileIndex);
                  // The fifth flag is true here and false for listed items; the last is false
                  // because only the dailyActivityIndex entry in processRemoteFilesListed sets it.
                  FileItem entry = new FileItem(fileIndex, fileSize, fileDataType, fileDataSubType, true, false);
                  fileItems.put(key, entry);
               }
               break;

            default:
               break;
         }
      }
   }

   /**
    * Must run before reset, since it clears uploadableFileIds and the warning, resets the log,
    * fetches the file hook, reads the sub-types for this MAC and sets autoUploadEnabled;
    * deviceProfile must be non-null because its MAC is read directly.
    */
   @Override
   public synchronized void setProfile(DeviceProfile deviceProfile) {
      super.setProfile(deviceProfile);
      // always initialize with null data for fresh execution
      uploadableFileIds = null;
      setExecutionWarning(null);
      // initialize the log
      syncLog.reset("UPLOAD");
      fileResolver = ServerClient.getListener();
      DeviceManager2 baseClient = DeviceManager2.getInstance(getContext());
      RemoteFileTransfer transfer = baseClient.get(deviceProfile.getMacAddress(), RemoteFileTransfer.class);
      if (transfer != null) {
         // Assigned only when a RemoteFileTransfer is registered for this MAC.
         supportedFileDataTypes = transfer.getSupportedFitSubTypes();
      }
      LegacyDataProvider downloadCallback = ServerClient.getDataCallback();
      // Auto upload needs a provider that exists, is enabled and agrees for this particular
      // device.
      autoUploadEnabled = (downloadCallback != null && downloadCallback.isEnabled() && downloadCallback.shouldAutoUpload(deviceProfile));
   }

   /**
    * Callback that receives list of files on the device that were pending upload
    *
    * @param fileIndices     file identifiers to upload
    * @param fileSizes array of file sizes that match the file identifier array
    * @param fileTypes array of file data types that match the file identifier array
    * @param fileSubTypes array of file data sub types that match the file identifier array
    */
   private void processRemoteFilesListed(String[] fileIndices, long[] fileSizes, byte[] fileTypes, byte[] fileSubTypes) {
      // Ids and sizes must be present, non-empty and of equal length; types and sub-types are
      // indexed in step without a length check, so a shorter or null array throws inside the try
      // and is recorded as an internal failure.
      if ((fileIndices != null) && (fileSizes != null) && (fileIndices.length > 0) && (fileIndices.length == fileSizes.length)) {
         logger.debug("processRemoteDeviceFilesReady: fileIndices=" + Arrays.toString(fileIndices) + "; fileSizes=" + Arrays.toString(fileSizes) + "; fileTypes=" + Arrays.toString(fileTypes)
            + "; fileSubTypes=" + Arrays.toString(fileSubTypes));
         List<String> unsupportedFileTypes = new ArrayList<>();
         int dailyActivityIndex = -1;
         StringBuilder notes = new StringBuilder();
         try {
            // find the last item that is the activity file
            for (int i = 0; i < fileTypes.length; i++) {
               // Keeps the last match: types [-128, 4, -128] whose first and third sub-types pass
               // isSupportedFileSubType give index 2, so only that entry gets the final
               // constructor flag.
               if ((fileTypes[i] == -128) && isSupportedFileSubType(fileSubTypes[i])) {
                  dailyActivityIndex = i;
               }
            }
            // build the list of uploadable file identifiers
            uploadableFileIds = uploader.getAllowedEndpoints(getDeviceUnitId());
            for (int index = 0; index < fileIndices.length; index++) {
               // Entries with an empty id or a non-positive size are dropped silently and do not
               // appear in the skipped list.
               if (!TextUtils.isEmpty(fileIndices[index]) && (fileSizes[index] > 0)) {
                  // The sub-type is mapped to a type name that must be in the server's allowed
                  // set; a null name counts as unsupported.
                  String fileType = fileSource.resolveGarminDeviceFileType(getDeviceMacAddress(), fileSubTypes[index]);
                  if ((fileType != null) && uploadableFileIds.contains(fileType)) {
                     String key = buildItemKey(fileIndices[index]);
                     // Keys already queued from the work list are skipped, so their existing entry
                     // is kept and their size is not counted twice.
                     if (!queuedKeys.contains(key)) {
                        FileItem entry = new FileItem(fileIndices[index], fileSizes[index], fileTypes[index], fileSubTypes[index], false, index == dailyActivityIndex);
                        fileItems.put(key, entry);
                        queuedKeys.add(key);
                        addToTotalFileSize(fileSizes[index]);
                     }
                  } else {
                     // Each skipped entry is recorded as subType:typeName:enumName, with UNKNOWN
                     // when no type name was resolved.
                     unsupportedFileTypes.add(fileSubTypes[index] + ":" + (fileType != null ? fileType : "UNKNOWN") + ":" + getFileTypeName(fileSubTypes[index]));
                  }
               }
            }
            // Finding nothing is still a normal preparation: it is reported with zero files, and
            // the notes go to the LISTED log step.
            if (queuedKeys.isEmpty()) {
               notes.append(SyncMessage.NO_ITEM_TO_PROCESS.getMessage())
                  .append("; ").append(SyncMessage.NO_SUPPORTED_ITEM_UPLOADABLE.getMessage());
               if (!unsupportedFileTypes.isEmpty()) {
                  notes.append("Skipped=").append(unsupportedFileTypes);
                  logger.warn("******************** SYNC NON-FATAL FAILURE: Upload: Unrecognized file types ignored");
               }
               notes.append("; Supported=").append(Arrays.toString(getSupportedFileDataTypes())).append("; Uploadable=").append(uploadableFileIds);
               logger.warn("processRemoteDeviceFilesReady: " + notes.toString());
            } else {
               if (!unsupportedFileTypes.isEmpty()) {
                  notes.append("Skipped=").append(unsupportedFileTypes).append("; Supported=").append(Arrays.toString(getSupportedFileDataTypes())).append("; Uploadable=").append(uploadableFileIds);
                  logger.warn(notes.toString());
                  logger.warn("******************** SYNC NON-FATAL FAILURE: Upload: Unrecognized file types ignored");
               } else {
                  notes.append("Supported=").append(Arrays.toString(getSupportedFileDataTypes())).append("; Uploadable=").append(uploadableFileIds);
                  logger.info(notes.toString());
               }
               logger.debug("processRemoteDeviceFilesReady: ready for upload=" + queuedKeys + "; count=" + queuedKeys.size() + "; size=" + getTotalFileSize());
            }
            // Unless an exception was thrown above, listing ends with PREPARED carrying the queue
            // size, whether or not anything new was found.
            syncLog.setStep(SyncStepLog.Step.LISTED, notes.toString());
            setTotalFileCount(queuedKeys.size());
            notifyUploadPrepared(null);
         } catch (ConnectDeviceSyncException e) {
            logger.warn("processRemoteDeviceFilesReady: " + e.getMessage());
            // A server rejection of the allowed-type request is reported with the exception's own
            // failure reason.
            setServerFailure(e.failure, UPLOAD_TAG, e.getMessage(), null);
         } catch (Exception e) {
            logger.error("processRemoteDeviceFilesReady: " + e.getMessage(), e);
            recordInternalFailure(e, UPLOAD_TAG);
         }
      } else {
         // An empty or mismatched listing leaves the work-list items as the whole queue, and
         // PREPARED is still sent with their count.
         StringBuilder notes = new StringBuilder();
         if (queuedKeys.isEmpty()) {
            notes.append(SyncMessage.NO_ITEM_TO_PROCESS.getMessage());
            String message = isAutoUploadEnabled() ? null : SyncMessage.AUTO_UPLOAD_FALSE.getMessage();
            if (!TextUtils.isEmpty(message)) {
               notes.append("; ").append(message);
            }
            logger.warn("processRemoteDeviceFilesReady: " + notes.toString());
         } else {
            logger.debug("processRemoteDeviceFilesReady: ready for upload=" + queuedKeys + " (Count=" + queuedKeys.size() + "; " + getTotalFileSize() + " bytes)");
         }
         syncLog.setStep(SyncStepLog.Step.LISTED, notes.toString());
         setTotalFileCount(queuedKeys.size());
         notifyUploadPrepared(null);
      }
   }

   /**
    * Handler for a completed file download: validates the downloaded file and uploads it
    *
    * @param anItemId device file item ID for this strategy
    * @param aFileDir the directory of the downloaded file
    * @param aFileName the name of the downloaded file
    * @param aFileSize     byte size of the downloaded file
    */
   private void processFileDownloadComplete(String anItemId, String aFileDir, String aFileName, long aFileSize) {
      logger.debug("processFileDownloadComplete: fileIndex=" + anItemId + "; aFileDir=" + aFileDir + "; aFileName=" + aFileName + "; aFileSize=" + aFileSize);
      // All four values must be present and the size positive; otherwise the run fails as internal
      // before any counter changes.
      if (TextUtils.isEmpty(anItemId) || (aFileSize <= 0) || TextUtils.isEmpty(aFileDir) || TextUtils.isEmpty(aFileName)) {
         logger.error("processFileDownloadComplete: Item ID, file size, file dir, or file name is invalid");
         recordInternalFailure(new IllegalStateException("Unable to download file: Item ID, file size, file dir, or file name is invalid"), UPLOAD_TAG);
      } else {
         syncLog.setSize(aFileSize);
         syncLog.setStepWithoutNotes(SyncStepLog.Step.EXTRACTED);
         // currentFileSize counts completed bytes, so 5000 already done plus a 3000-byte file
         // gives 8000; cumulative size is set to the same total, replacing the offset-based value
         // from onTransferProgress.
         long value = getCurrentFileSize() + aFileSize;
         setCurrentFileSize(value);
         setCumulativeFileSize(value);
         incrementCumulativeFileCount();
         notifyDeviceTransferProgress(aFileName, aFileSize);
         String key = buildItemKey(anItemId);
         FileItem fileItem = fileItems.get(key);
         // A file whose id has no work-list entry only logs a warning; nothing is uploaded or
         // archived and no next transfer starts.
         if (fileItem != null) {
            fileItem.setFile(aFileDir, aFileName, aFileSize);
            logger.info(fileItem.toString());
            syncLog.setStepWithoutNotes(SyncStepLog.Step.POSTING);
            File file = new File(aFileDir, aFileName);
            DeviceFileProvider fileResolver = this.fileResolver;
            if (fileResolver != null) {
               // The hook receives the directory, name, profile and item; a null return keeps the
               // extracted file.
               File newFile = fileResolver.getFile(aFileDir, aFileName, getDeviceProfile(), fileItem);
               if (newFile != null) {
                  file = newFile;
               }
            }
            FileUploadResult uploadStrategyResult = new FileUploadResult();
            UploadManager.DeliveryType requestedDeliveryType = ServerClient.getDataCallback().getUploadPriority(fileItem);
            // determine how to handle regular exchange files
            UploadManager.DeliveryType deliveryType;
            // With regular-upload support DEFAULT and IMMEDIATE map to IMMEDIATE and any other
            // priority to GUARANTEED; without it every file goes GUARANTEED.
            if (isRegularUploadSupported()) {
               if (requestedDeliveryType == UploadManager.DeliveryType.DEFAULT || requestedDeliveryType == UploadManager.DeliveryType.IMMEDIATE) {
                  deliveryType = UploadManager.DeliveryType.IMMEDIATE;
               } else {
                  deliveryType = UploadManager.DeliveryType.GUARANTEED;
               }
            } else {
               deliveryType = UploadManager.DeliveryType.GUARANTEED;
            }
            // Both deliveries archive the item only after a successful post or a server timeout;
            // any other exception leaves the item queued and the failure ends the run.
            if (deliveryType == UploadManager.DeliveryType.IMMEDIATE) {
               try {
                  // Archiving follows only a returned result, and archiveItem drives the next step
                  // through its own callback.
                  uploadStrategyResult = uploader.upload(getDeviceUnitId(), file, fileItem, UploadManager.DeliveryType.IMMEDIATE, getGdiProxy());
                  syncLog.setStepWithoutNotes(SyncStepLog.Step.POSTED);
                  syncLog.appendUploadStrategyResult(uploadStrategyResult);
                  archiveItem(anItemId, uploadStrategyResult, uploader.getResultId(uploadStrategyResult));
               } catch (ServerTimeoutException e) {
                  // posted, but processing is not confirmed yet
                  recordException(e);
                  // On a timeout uploadStrategyResult is still the empty result created above, so
                  // the log and the archive get no server id or code from this attempt.
                  syncLog.setStepWithoutNotes(SyncStepLog.Step.POSTED_AWAITING_PROCESSING);
                  syncLog.appendUploadStrategyResult(uploadStrategyResult);
                  archiveItem(anItemId, uploadStrategyResult, uploader.getResultId(uploadStrategyResult));
               } catch (ConnectDeviceSyncException e) {
                  setServerFailure(e.failure, UPLOAD_TAG, e.getMessage(), null);
               } catch (Exception e) {
                  recordInternalFailure(e, UPLOAD_TAG);
               }
            } else {
               try {
                  // Same sequence as the immediate branch; only the delivery type handed to the
                  // uploader differs.
                  uploadStrategyResult = uploader.upload(getDeviceUnitId(), file, fileItem, UploadManager.DeliveryType.GUARANTEED, getGdiProxy());
                  syncLog.setStepWithoutNotes(SyncStepLog.Step.POSTED);
                  syncLog.appendUploadStrategyResult(uploadStrategyResult);
                  archiveItem(anItemId, uploadStrategyResult, uploader.getResultId(uploadStrategyResult));
               } catch (ServerTimeoutException e) {
                  // posted, but processing is not confirmed yet
                  recordException(e);
                  syncLog.setStepWithoutNotes(SyncStepLog.Step.POSTED_AWAITING_PROCESSING);
                  syncLog.appendUploadStrategyResult(uploadStrategyResult);
                  archiveItem(anItemId, uploadStrategyResult, uploader.getResultId(uploadStrategyResult));
               } catch (ConnectDeviceSyncException e) {
                  setServerFailure(e.failure, UPLOAD_TAG, e.getMessage(), null);
               } catch (Exception e) {
                  recordInternalFailure(e, UPLOAD_TAG);
               }
            }
            // Read after both branches, including failed ones where the result is still the empty
            // one; only one of the seven special codes replaces the stored value.
            int specialCaseCode = uploader.getResultCode(uploadStrategyResult);
            if (isErrorResultCode(specialCaseCode)) {
               specialCaseErrorCode = specialCaseCode;
            }
         } else {
            logger.warn("processFileDownloadComplete: Unrecognized transfer activity for item ID=" + anItemId);
         }
      }
   }

   /**
    * Simple method to check if the result returned by the server is a special
    * case error code.
    *
    * @param resultCode integer that represents the response from the server
    * @return boolean value indicating if the response code is a special case error code
    */
   private boolean isErrorResultCode(int resultCode) {
      // For example 409 returns true, while 200 or 500 return false.
      switch (resultCode) {
         case RESULT_CODE_400:
         case RESULT_CODE_406:
         case RESULT_CODE_409:
         case RESULT_CODE_413:
         case RESULT_CODE_415:
         case RESULT_CODE_419:
         case RESULT_CODE_412:
            return true;
         default:
            return false;
      }
   }

   /**
    * @param anItemId the file index of the file asset
    */
   private void archiveItem(String anItemId, final FileUploadResult uploadResult, final String resultText) {
      // The run advances only from the success callback, which hands over to onFileArchived.
      syncLog.setStepWithoutNotes(SyncStepLog.Step.ARCHIVING);
      logger.debug("archive: Archiving item ID=" + anItemId);
      try {
         fileSource.archiveFile(getDeviceMacAddress(), anItemId, new RemoteFileTransfer.TextCallback() {
            @Override
            public void onSuccess(String anItemId) {
               // The callback's own id is not used; the queue's current item decides which key is
               // removed, so it must still be the file just uploaded.
               FileItem currentItemToUpload = getCurrentItem();
               if (currentItemToUpload != null) {
                  onFileArchived(currentItemToUpload.itemId, uploadResult, resultText);
               } else {
                  logger.error("archive: Empty Transferable Item!");
                  recordInternalFailure(new IllegalStateException("archive: Empty Transferable Item!"), UPLOAD_TAG);
               }
            }

            @Override
            public void onFailure(String anItemId, String errorMessage) {
               final String detailedInfo;
               // if the queue is not empty and item exists, this is a file-specific failure, otherwise
               // we were receiving a disconnected event and the cached items are already cleared
               String key = buildItemKey(anItemId);
               FileItem fileItem = fileItems.get(key);
               if ((fileItem != null) && fileItem.isFileSpecific()) {
                  detailedInfo = SyncMessage.REMOTE_DEVICE_NOT_AVAILABLE.getMessage();
               } else {
                  detailedInfo = SyncMessage.REMOTE_DEVICE_DISCONNECTED.getMessage();
               }
               // The device's errorMessage is not passed on; only the fixed text and the chosen
               // detail reach the failure record.
               setRemoteDeviceFailure("Unable to archive file in remote device", detailedInfo, null);
            }
         });
      } catch (SyncException2 | RemoteGdiServiceDeadException se) {
         recordInternalFailure(se, UPLOAD_TAG);
      }
   }

   @Override
   protected void handleFailure(String aFailureReason) {
      // An empty reason is replaced by the generic no-information text; a failure while PREPARING
      // yields PREPARED with the reason, and any other state yields EXECUTED with it.
      String failureReason = !TextUtils.isEmpty(aFailureReason) ? aFailureReason : SyncMessage.NO_FAILURE_INFO_AVAILABLE.getMessage();
      LogTags.logMessage(logger, "handlePostException: Failure reason=" + failureReason, hasFailureReason(aFailureReason));
      if (getState() == SyncState.PREPARING) {
         notifyUploadPrepared(failureReason);
      } else {
         notifyUploadExecuted(failureReason);
      }
   }

   @Override
   public String getName() {
      return "com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_PREPARED";
   }

   /**
    * Broadcasts the device transfer progress
    *
    * - Sending device unit id (String)
    * - Sending device MAC address (String)
    * - Sending device full name (String)
    * - Cumulative file size (long)
    * - Cumulative file count (int)
    *
    * @param aFileName the name of the file that was transferred to
    * @param bytesTransferred number total of bytes transferred
    */
   private void notifyDeviceTransferProgress(String aFileName, long bytesTransferred) {
      // bytesTransferred is only logged; listeners follow progress through the cumulative size and
      // count extras, each added only when non-negative.
      Intent transferIntent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_DEVICE_TRANSFER_PROGRESS");
      transferIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
      transferIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getDeviceMacAddress());
      transferIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceFullName());
      if (!TextUtils.isEmpty(aFileName)) {
         transferIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FILE_NAME", aFileName);
      }
      long cumulativeFileSize = getCumulativeFileSize();
      if (cumulativeFileSize >= 0) {
         transferIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_SIZE", cumulativeFileSize);
      }
      int cumulativeFileCount = getCumulativeFileCount();
      if (cumulativeFileCount >= 0) {
         transferIntent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_COUNT", cumulativeFileCount);
      }

      logger.debug("notifyDeviceTransferProgress: FileName=" + aFileName + "; BytesTransferred=" + bytesTransferred + "; CumulativeFileSize=" + cumulativeFileSize
         + "; CumulativeFileCount=" + cumulativeFileCount);
      setChanged();
      notifyObservers(transferIntent);
   }

   /**
    * Broadcasts that processing of the specified device file item has started
    *
    * @param currentItem currently processed file item
    */
   private void notifyFileProcessingStarted(FileItem currentItem) {
      logger.debug("notifyFileProcessingStarted: currentItem = " + currentItem);
      // Nothing is sent for a null item, because broadcastItemEvent checks for it.
      Intent transferIntent = new Intent("com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_STARTED");
      broadcastItemEvent(transferIntent, currentItem);
   }

   /**
    * Broadcasts that processing of the specified device file item has finished
    *
    * @param currentItem currently processed file item
    */
   private void notifyFileProcessingFinished(FileItem currentItem, FileUploadResult uploadStrategyResult, String result) {
      logger.debug("notifyFileProcessingFinished: currentItem = " + currentItem);
      Intent transferIntent = new Intent("com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_FINISHED");
      // The server result text and response code are attached only when non-empty and positive, so
      // a timed-out upload may finish with neither.
      if (!TextUtils.isEmpty(result)) transferIntent.putExtra("EXTRA_GC_SERVER_RESULT", result);
      if (uploadStrategyResult != null && uploadStrategyResult.getResponseCode() > 0) {
         transferIntent.putExtra("EXTRA_GC_SERVER_RESPONSE_CODE", uploadStrategyResult.getResponseCode());
      }
      broadcastItemEvent(transferIntent, currentItem);
   }

   private void broadcastItemEvent(Intent intent, FileItem currentItem) {
      // A null item produces no notification at all.
      if (currentItem != null) {
         intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
         intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getDeviceMacAddress());
         intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceFullName());
         intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_TYPE", currentItem.fileDataType);
         intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_SUB_TYPE", currentItem.fileDataSubType);
         setChanged();
         notifyObservers(intent);
      }
   }

   /**
    * The exception that occurred during the execution of this sync strategy
    *
    * @param exceptionWarning the exception that occurred during the execution of this sync strategy
    */
   private void setExecutionWarning(ConnectDeviceSyncException exceptionWarning) {
      executionWarning = exceptionWarning;
   }

   private static boolean isSupportedFileSubType(byte fileSubType) {
      // Only these two sub-types let a -128 file become the entry chosen as dailyActivityIndex in
      // processRemoteFilesListed.
      return (fileSubType == DeviceTypeCode.MONITORING_B.getCode() || fileSubType == DeviceTypeCode.SLEEP_DATA.getCode());

   }

   /**
    * Deprecated copies of the action and extra strings written inline above; each value matches
    * the literal used there, so a changed literal needs its constant changed as well.
    */
   @Deprecated
   @SuppressWarnings({"WeakerAccess", "unused"})
   public final class LegacyConstants {
      @Deprecated
      public static final String ACTION_UPLOAD_PREPARED = "com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_PREPARED";

      @Deprecated
      public static final String ACTION_UPLOAD_EXECUTED = "com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_EXECUTED";

      @Deprecated
      public static final String ACTION_UPLOAD_TRANSFER_PROGRESS = "com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_DEVICE_TRANSFER_PROGRESS";

      @Deprecated
      public static final String ACTION_UPLOAD_CANCELLED = "com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_CANCELLED";

      @Deprecated
      public static final String EXTRA_NAME_FILE_NAME = "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FILE_NAME";

      @Deprecated
      public static final String EXTRA_NAME_TOTAL_FILE_SIZE = "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_SIZE";

      @Deprecated
      public static final String EXTRA_NAME_CUMULATIVE_FILE_SIZE = "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_SIZE";

      @Deprecated
      public static final String EXTRA_NAME_TOTAL_FILE_COUNT = "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_COUNT";

      @Deprecated
      public static final String EXTRA_NAME_CUMULATIVE_FILE_COUNT = "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_COUNT";

      @Deprecated
      public static final String EXTRA_NAME_FAILURE_REASON = "com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FAILURE_REASON";

      @Deprecated
      public static final String EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE = "com.garmin.android.lib.connectdevicesync.extra.EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE";
   }
}
