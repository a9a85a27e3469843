/*
 * Uploads one file to a server endpoint and interprets the HTTP outcome; subclasses supply
 * doUpload and a staging directory name. uploadFile reads the bytes, records uploadStartTime and
 * hands the transfer to the sync server delegate. checkUploadResult takes such a start time, polls
 * while responses are 202, and turns the final code into a log line or an exception.
 * handleUploadFailure deletes the file and always throws. The context field is read by
 * clearStagingDir, uploadFile and handleUploadFailure but is not assigned in this class, so it
 * must be set before they run.
 */
package com.garmin.health;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncFailureReason;
import com.garmin.android.lib.connectdevicesync.UploadSync;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Pair;

import org.slf4j.Logger;

public abstract class SyncItem {
  /**
   * Limit in milliseconds (25 s) on how long checkUploadResult keeps polling 202 responses,
   * measured from the start time passed to it.
   */
  protected static final int UPLOAD_TIMEOUT_MS = 25000;
  protected final Logger log;
  /**
   * Set by uploadFile just before the transfer starts. checkUploadResult has a parameter of the
   * same name, which hides this field inside that method.
   */
  protected long uploadStartTime = 0;
  protected Context context;

  /**
   * The upload type is used only to name the logger, as SYNC# followed by the type.
   */
  public SyncItem(final String uploadType) {
    this.log = LogManager.getLogger("SYNC#" + uploadType);
  }

  public abstract FileUploadResult doUpload(
      final long deviceHash,
      final File tempFile,
      final String endPoint,
      final byte fileDataType,
      final byte fileDataSubType,
      final boolean lastFile
  ) throws ConnectDeviceSyncException;

  /**
   * Takes the type, subtype and last-file flag from the FileItem and forwards them, with the other
   * arguments unchanged, to doUpload.
   */
  public FileUploadResult uploadItem(
      final long deviceHash,
      final File tempFile,
      final String endPoint,
      final FileItem fileItem
  ) throws ConnectDeviceSyncException {
    return doUpload(
        deviceHash,
        tempFile,
        endPoint,
        fileItem.fileDataType,
        fileItem.fileDataSubType,
        fileItem.lastFile
    );
  }

  public void clearStagingDir() {
    final String stagingDirName = getStagingDirName();
    // With no staging directory name nothing is removed. Otherwise only the direct entries of the
    // directory are deleted, and the delete results are not checked.
    if (!TextUtils.isEmpty(stagingDirName)) {
      final File dir = new File(context.getFilesDir(), stagingDirName);
      if (dir.exists()) {
        for (final String name : dir.list()) {
          new File(dir, name).delete();
        }
      }
    }
  }

  /**
   * Throws INVALID_USER_CREDENTIAL when the data callback reports itself inactive; otherwise it
   * returns normally.
   */
  protected void checkCredentials() throws ConnectDeviceSyncException {
    final LegacyDataProvider cb = ServerClient.getDataCallback();
    if (!cb.isActive()) {
      final String message = UploadManager.UploadMessage.INVALID_USER_CREDENTIAL.getMessage();
      log.debug(message);
      throw new ConnectDeviceSyncException(SyncFailureReason.INVALID_USER_CREDENTIAL, message);
    }
  }

  protected void validateInput(
      final File tempFile,
      final String endPoint
  ) throws ConnectDeviceSyncException {
    // The file must exist and be a regular file. A null file shows as "null" in the message, and
    // the failure is reported as TEMP_FILE_READ_FAILED.
    if (tempFile == null || !tempFile.isFile()) {
      final String tempFileName = (tempFile != null ? tempFile.getName() : "null");
      final String message = String.format(
          UploadManager.UploadMessage.INVALID_INPUT_FILE.getMessage(),
          tempFileName);
      log.debug(message);
      throw new ConnectDeviceSyncException(SyncFailureReason.TEMP_FILE_READ_FAILED, message);
    }

    // A null or empty endpoint is rejected the same way, as INVALID_SERVER_ENDPOINT.
    if (TextUtils.isEmpty(endPoint)) {
      final String message = String.format(
          UploadManager.UploadMessage.INVALID_SERVER_ENDPOINT.getMessage(),
          endPoint);
      log.debug(message);
      throw new ConnectDeviceSyncException(SyncFailureReason.INVALID_SERVER_ENDPOINT, message);
    }
  }

  protected byte[] readFileBytes(File tempFile) {
    // The buffer is sized from the file length and filled by a single read call. If reading
    // throws, the error is logged and the buffer is still returned.
    final byte[] tempFileBytes = new byte[(int) tempFile.length()];
    FileInputStream fileInputStream = null;
    try {
      fileInputStream = new FileInputStream(tempFile);
      fileInputStream.read(tempFileBytes, 0, (int) tempFile.length());
    } catch (IOException e) {
      log.error("Error reading file " + tempFile.getAbsolutePath());
    } finally {
      if (fileInputStream != null) {
        try {
          fileInputStream.close();
        } catch (IOException ignored) {
        }
      }
    }
    return tempFileBytes;
  }

  protected FileUploadResult uploadFile(
      final File tempFile,
      final String endPoint,
      final byte fileDataType,
      final byte fileDataSubType,
      final boolean lastFile,
      final long deviceHash,
      byte[] contentBytes
  ) {
    // Bytes supplied by the caller take priority; the file is read only when contentBytes is null,
    // though its name and path are still used below.
    final byte[] tempFileBytes = (contentBytes == null)
        ? readFileBytes(tempFile)
        : contentBytes;

    final List<Pair<String, String>> headers = UserAgent.getHeaders();
    // The lastFile=true header is added only for the last file; for other files the header is
    // absent rather than false.
    if (lastFile) {
      headers.add(new Pair<>("lastFile", "true"));
    }

    // Computed from the type and subtype pair and passed to the delegate along with the upload.
    boolean unsupportedFit = UploadEndpointConfig2
        .getInstance(context)
        .isUnsupportedPair(fileDataType, fileDataSubType);

    // Recorded before the transfer is handed off, so when this value is passed to
    // checkUploadResult, its 25 s limit also counts the upload itself.
    uploadStartTime = System.currentTimeMillis();
    log.info("uploadFile: Uploading to " + endPoint
        + " from " + tempFile.getAbsolutePath());

    final FileUploadResult uploadResult = new FileUploadResult(
        endPoint,
        fileDataType,
        fileDataSubType);
    uploadResult.appendEndpoint(endPoint);
    final FileTransferListener syncServerDelegate = ServerClient.getSyncServerDelegate();
    // The delegate fills in uploadResult. This method returns it without waiting, unlike the
    // status query in checkUploadResult, which calls waitForResponse.
    syncServerDelegate.startFileUpload(deviceHash,
        tempFile.getName(),
        tempFileBytes,
        fileDataType,
        fileDataSubType,
        endPoint,
        headers,
        unsupportedFit,
        uploadResult);

    return uploadResult;
  }

  /**
   * Follows 202 Accepted responses until a different code arrives, then classifies that code. 200,
   * a 201 without a 408 failure, the listed 204 to 419 codes, and a 5xx for a polled activity file
   * are logged and returned. A polling timeout, a 201 carrying a 408 failure, or any other code
   * throws.
   */
  protected FileUploadResult checkUploadResult(
      final FileUploadResult uploadResult,
      final long uploadStartTime,
      final String tempFileName,
      final long deviceHash
  ) throws ConnectDeviceSyncException {
    boolean serverProcessingNeeded = false;
    FileUploadResult resultFollowup = uploadResult;
    final String labelFileType = buildFileLabel(tempFileName);
    do {
      if (resultFollowup.getResponseCode() == HttpsURLConnection.HTTP_ACCEPTED) {
        // For example, with a start time of 10,000 ms, a 202 seen at 35,000 ms or later throws
        // ServerTimeoutException instead of polling again.
        if (System.currentTimeMillis() >= (uploadStartTime + UPLOAD_TIMEOUT_MS)) {
          final String message = String.format(
              UploadManager.UploadMessage.SERVER_PROCESS_TOO_LONG.getMessage(),
              labelFileType);
          log.warn(message.toString());
          throw new ServerTimeoutException(message);
        }

        final long delay = resultFollowup.getDelay();
        String location = resultFollowup.getLocationHeader();
        // Without a location header, resultFollowup is not replaced, so the loop re-checks the
        // same 202 until the time limit above throws.
        if (location != null) {
          try {
            log.debug(String.format(
                UploadManager.UploadMessage.STATUS_CHECK_NEEDED.getMessage(),
                tempFileName,
                location,
                delay
            ));
            // An interrupt cuts the wait short and is swallowed, so the status query simply runs
            // early.
            Thread.sleep(delay);
            log.debug("Checking the upload status of " + tempFileName);
          } catch (InterruptedException ignored) {
          }

          // The follow-up copies the previous result and its retry flag and adds the location to
          // its endpoints. It then blocks on waitForResponse before it replaces resultFollowup.
          final FileUploadResult followupResult = new FileUploadResult(resultFollowup);
          followupResult.setRetryFlag(resultFollowup.getRetryFlag());
          followupResult.appendEndpoint(location);

          final FileTransferListener syncServerDelegate = ServerClient.getSyncServerDelegate();
          syncServerDelegate.queryStatus(deviceHash, location, followupResult);
          followupResult.waitForResponse();
          resultFollowup = followupResult;
        }
        // Records that the server went through the 202 path, which the 5xx activity branch below
        // requires.
        serverProcessingNeeded = true;
      } else {
        break;
      }
    } while (true);

    if (resultFollowup.getResponseCode() == HttpsURLConnection.HTTP_OK) {
      log.debug("File (" + tempFileName + ") was uploaded successfully!");
    } else if (resultFollowup.getResponseCode() == HttpsURLConnection.HTTP_CREATED) {
      final String responseBody = resultFollowup.getBodyText();
      log.trace("201 response body=" + responseBody);
      // A 201 can still carry a failure entry for 408 in its body; when SyncResponseUtil finds
      // one, the upload counts as a server timeout.
      final int HTTP_REQUEST_TIMEOUT = 408;
      final String failureContent = SyncResponseUtil
          .getFailureContent(responseBody, HTTP_REQUEST_TIMEOUT);
      if (failureContent != null) {
        final String message = String.format(
            UploadManager.UploadMessage.SERVER_PROCESS_TIMEOUT.getMessage(),
            tempFileName,
            HTTP_REQUEST_TIMEOUT,
            failureContent);
        log.warn(message);
        throw new ServerTimeoutException(message);
      } else {
        log.debug("File (" + tempFileName + ") was uploaded successfully!");
      }
    } else if (resultFollowup.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
      log.debug(String.format(
          UploadManager.UploadMessage.FILE_SKIPPED_EMPTY.getMessage(),
          labelFileType,
          resultFollowup.getResponseCode()));
    } else if (resultFollowup.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
      log.debug(String.format(
          UploadManager.UploadMessage.UNABLE_TO_PROCESS_FILE.getMessage(),
          labelFileType,
          resultFollowup.getResponseCode()));
    } else if (resultFollowup.getResponseCode() == HttpURLConnection.HTTP_CONFLICT) {
      log.debug(String.format(
          UploadManager.UploadMessage.FILE_SKIPPED_PREVIOUSLY_UPLOADED.getMessage(),
          tempFileName,
          resultFollowup.getResponseCode()));
    } else if (resultFollowup.getResponseCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
      log.debug(String.format(
          UploadManager.UploadMessage.FILE_UPLOADED_WITH_CAVEAT.getMessage(),
          labelFileType,
          resultFollowup.getResponseCode()));
    } else if (resultFollowup.getResponseCode() == 412) {
      log.debug(String.format(
          UploadManager.UploadMessage.UNABLE_TO_PROCESS_FILE.getMessage(),
          labelFileType,
          resultFollowup.getResponseCode()));
    } else if (resultFollowup.getResponseCode() == 413) {
      log.debug(String.format(
          UploadManager.UploadMessage.FILE_UPLOADED_WITH_CAVEAT.getMessage(),
          labelFileType,
          resultFollowup.getResponseCode()));
    } else if (resultFollowup.getResponseCode() == 415) {
      log.debug(String.format(
          UploadManager.UploadMessage.FILE_UPLOADED_WITH_CAVEAT.getMessage(),
          labelFileType,
          resultFollowup.getResponseCode()));
    } else if (resultFollowup.getResponseCode() == 419) {
      log.debug(String.format(
          UploadManager.UploadMessage.FILE_UPLOADED_WITH_CAVEAT.getMessage(),
          labelFileType,
          resultFollowup.getResponseCode()));
    } else if (serverProcessingNeeded &&
        resultFollowup.getResponseCode() >= 500 &&
        resultFollowup.fileDataType == DeviceTypeCode.ACTIVITY.getCode()) {
      // Only a 5xx that follows at least one 202, and only for an activity file, is downgraded to
      // a log line; any other 5xx falls through to the exception below.
      log.debug(String.format(
          UploadManager.UploadMessage.UNABLE_TO_PROCESS_FILE.getMessage(),
          labelFileType,
          resultFollowup.getResponseCode()));
    } else {
      String message = String.format(
          UploadManager.UploadMessage.GC_EXCEPTION.getMessage(),
          labelFileType,
          resultFollowup.getResponseCode(),
          resultFollowup.getBodyText());
      log.error(message);
      // The log line names the file label, while the exception message is rebuilt with the
      // endpoint in its place.
      message = String.format(
          UploadManager.UploadMessage.GC_EXCEPTION.getMessage(),
          resultFollowup.getEndpoint(),
          resultFollowup.getResponseCode(),
          resultFollowup.getBodyText());
      throw new ConnectDeviceSyncException(
          SyncFailureReason.SERVER_FAILURE_RESPONSE_RECEIVED,
          message
      );
    }

    // Every code of 300 or above that reaches this point, such as 409 for an already uploaded
    // file, only produces a warning, and the result is still returned.
    if (resultFollowup.getResponseCode() >= 300) {
      log.warn("******************** SYNC NON-FATAL FAILURE:"
          + " Upload:"
          + " GC HTTP Code "
          + resultFollowup.getResponseCode());
    }

    return resultFollowup;
  }

  protected void handleUploadFailure(
      final File tempFile,
      final FileUploadResult fileUploadResult
  ) throws ConnectDeviceSyncException {
    // This method always throws after deleting tempFile, so callers must not use the file
    // afterwards.
    SyncFailureReason failureReason = SyncFailureReason.SERVER_FAILURE_RESPONSE_RECEIVED;
    String message = String.format(
        UploadManager.UploadMessage.GC_EXCEPTION.getMessage(),
        buildFileLabel(tempFile.getName()),
        fileUploadResult.getResponseCode(),
        fileUploadResult.getBodyText()
    );

    // Network loss is assumed only when no error body exists; otherwise the server-failure reason
    // stays.
    if (fileUploadResult.getBodyText() == null && !NetworkUtils.isNetworkAvailable(context)) {
      failureReason = SyncFailureReason.NO_NETWORK_CONNECTIVITY;
      message = UploadManager.UploadMessage.NO_NETWORK_CONNECTIVITY.getMessage();
    }
    log.error(message);

    // As in checkUploadResult, the logged text uses the file label and the exception carries the
    // endpoint; a network failure keeps its fixed message.
    if (failureReason == SyncFailureReason.SERVER_FAILURE_RESPONSE_RECEIVED) {
      message = String.format(
          UploadManager.UploadMessage.GC_EXCEPTION.getMessage(),
          fileUploadResult.getEndpoint(),
          fileUploadResult.getResponseCode(),
          fileUploadResult.getBodyText()
      );
    }

    deleteFile(tempFile);
    throw new ConnectDeviceSyncException(failureReason, message);
  }

  /**
   * Turns a name of the form prefix_index_TTSS.ext into a readable label. For example,
   * x_1234_0A01.fit gives index 1234, type byte 0x0A and subtype 0x01, described through
   * FileDataType and UploadSync, with the original name appended.
   */
  protected String buildFileLabel(final String tempFileName) {
    if (TextUtils.isEmpty(tempFileName)) {
      return tempFileName;
    }
    String returnLabel = tempFileName;
    try {
      final String fileTypeToken = "_";
      final String dotToken = ".";
      final int startIndex = returnLabel.indexOf(fileTypeToken);
      // Each bounds check keeps the substring calls inside the name. A name with only one
      // underscore, or with no dot after the second underscore, is returned unchanged.
      if (startIndex >= 0 && (startIndex + 1) < returnLabel.length()) {
        final int endIndex = returnLabel.indexOf(fileTypeToken, startIndex + 1);
        if (endIndex > 0 && (endIndex + 1) < returnLabel.length()) {
          final String deviceTimeUnix = returnLabel.substring(startIndex + 1, endIndex);
          final int endIndex2 = returnLabel.indexOf(dotToken, endIndex + 1);
          if (endIndex2 > 0) {
            final String fileDataTypeHex = returnLabel.substring(endIndex + 1, endIndex2);
            // Exactly four hex digits are required: the first two give the type and the last two
            // the subtype. Any parse failure is caught, and the plain name is kept.
            if (fileDataTypeHex.length() == 4) {
              final String fileDataType = FileDataType.describe((byte) Integer.parseInt(
                  fileDataTypeHex.substring(0, 2), 16));
              final String fileDataSubType = UploadSync.getFileTypeName(Integer.parseInt(
                  fileDataTypeHex.substring(2, 4), 16));
              returnLabel = String.format("fileIdx:%s, type:%s-%s, %s",
                  deviceTimeUnix, fileDataType, fileDataSubType, returnLabel);
            }
          }
        }
      }
    } catch (Throwable ignored) {
    }

    return returnLabel;
  }

  /**
   * A null file is ignored. Otherwise every outcome, including a file that is already gone, is
   * only logged and never thrown.
   */
  protected void deleteFile(final File someFile) {
    if (someFile != null) {
      final StringBuilder logString = new StringBuilder();
      logString.append("Deleting ");
      logString.append(someFile.getAbsolutePath());
      logString.append(" from Android device: ");
      if (someFile.exists()) {
        logString.append(someFile.delete()
            ? "successful."
            : "failed -- uh oh!");
      } else {
        logString.append("successful - already gone.");
      }
      log.debug(logString.toString());
    }
  }

  /**
   * An empty or null name means the subclass has no staging directory, and clearStagingDir then
   * does nothing.
   */
  protected abstract String getStagingDirName();

}
