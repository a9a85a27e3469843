/*
 * Downloads a device message's file content from the sync server into a local file. download
 * derives a server path from the message's meta model, passes it with a DownloadResult holder to
 * the sync server delegate, and blocks until the holder has a response. The response code and data
 * type then either raise a ConnectDeviceSyncException or yield bytes, which the DownloadHelper
 * writes before the UploadCallback is told. Every Exception ends in one catch block that logs it
 * and reports onDownloadFailed, so none escapes the method.
 */
package com.garmin.health;

import android.content.Context;

import com.garmin.android.lib.connectdevicesync.SyncConstants;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;

/**
 * {@link FitFileDownloader} is in charge of downloading the file content of
 * device messages from the server.
 */
class FitFileDownloader {
    private static final String SYNC_TAG = "SYNC#FitDownloadStrategy";

    private final DownloadHelper syncHelper = new DownloadHelper("SYNC#");
    private final Logger logger = LogManager.getLogger(SYNC_TAG);

    /**
     * Runs on the calling thread and waits for the server. With a null listener, outcomes are only
     * logged.
     */
    void download(final DeviceMessage syncMessage,
                  File destinationLocalFile,
                  final UploadCallback downloadListener,
                  Context context) {
        long deviceId = syncMessage.getDeviceId();
        long deviceMessageId = syncMessage.getMessageId();

        try {
            DownloadResult result = new DownloadResult();
            // A path that starts with "http" after conversion and trimming is used as a full URL;
            // anything else is treated as a path on the server.
            String filePath = DownloadHelper.toHttps(syncMessage.getMetaModel()).trim();
            if (filePath.startsWith("http")) {
                ServerClient.getSyncServerDelegate().sendFile(deviceId, filePath, result);
            } else { // a relative server path needs a "/" prefix at the beginning
                StringBuilder path = new StringBuilder();
                // The slash is added only when the converted path lacks one; the text appended
                // after it is the trimmed meta model.
                if (!filePath.startsWith("/")) {
                    path.append("/");
                }
                path.append(syncMessage.getMetaModel().trim());
                ServerClient.getSyncServerDelegate().deleteFile(deviceId, path.toString(), result);
            }

            result.waitForResponse();
            if (!result.wasSuccessful()) {
                int httpErrorCode = result.getResponseCode();
                // For -1 the message comes from the wrapped exception. When there is none, trim
                // removes the trailing space after the fixed text.
                if (httpErrorCode == -1) {
                    String serverMessage = errorMessageOf(result);
                    throw new ConnectDeviceSyncException(
                            SyncConstants.SyncFailureReason.DEFAULT,
                            ("Unable to make server request. " + serverMessage).trim());
                } else if (httpErrorCode == HttpURLConnection.HTTP_NO_CONTENT
                        || httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new ConnectDeviceSyncException(
                            SyncConstants.SyncFailureReason.CONTENT_DOES_NOT_EXIST,
                            "No content found at " + filePath);
                } else {
                    // Any other failing code, e.g. 500, gives "Unexpected server response (500).".
                    throw new ConnectDeviceSyncException(
                            SyncConstants.SyncFailureReason.UNEXPECTED_SERVER_RESPONSE,
                            "Unexpected server response (" + result.getResponseCode() + ").");
                }
            } else if ((result.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT
                            || result.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)) {
                // A successful request can still report 204 or 404; both count as missing content,
                // the same as on failure.
                throw new ConnectDeviceSyncException(
                        SyncConstants.SyncFailureReason.CONTENT_DOES_NOT_EXIST,
                        "No content found at " + filePath);
            } else if (result.getData() == null) {
                throw new ConnectDeviceSyncException(
                        SyncConstants.SyncFailureReason.EMPTY_SERVER_RESPONSE,
                        "null response");
            }
            byte[] payload = null;
            if (result.getData() instanceof String) {
                String responseData = (String) result.getData();
                // Text is accepted only when the meta serial number is "JSON" in any letter case
                // or the XML data type is exactly "ULFConfig", and it is stored as UTF-8 bytes.
                if (syncMessage.getMetaSerialNumber().equalsIgnoreCase("JSON")
                        || "ULFConfig".equals(syncMessage.getDeviceXmlDataType())) {
                    payload = responseData.getBytes(StandardCharsets.UTF_8);
                } else {
                    // For other messages, a string response is an error, and its text becomes the
                    // failure message.
                    throw new ConnectDeviceSyncException(
                            SyncConstants.SyncFailureReason.UNEXPECTED_SERVER_RESPONSE,
                            responseData);
                }
            } else if (result.getData() instanceof byte[]) {
                payload = (byte[]) result.getData();
            } else {
                throw new ConnectDeviceSyncException(
                        SyncConstants.SyncFailureReason.UNEXPECTED_SERVER_RESPONSE,
                        "Unexpected response data type");
            }

            if (payload != null) {
                String absoluteFilePath = destinationLocalFile.getAbsolutePath();
                logger.debug(
                        "Downloading file content for deviceId=" + deviceId
                                + " from deviceMessageId=" + deviceMessageId
                                + " to " + absoluteFilePath
                );
                // The file is written before the callback because the reported length is read from
                // the file on disk.
                syncHelper.writeBytesToFile(payload, destinationLocalFile, context);
                if (downloadListener != null) {
                    downloadListener.onDownloadComplete(deviceMessageId,
                            destinationLocalFile.getParent(),
                            destinationLocalFile.getName(),
                            destinationLocalFile.length(),
                            null);
                }
            }
        } catch (Exception e) {
            String errorMessage = "Unable to download file content for"
                    + " messageName=" + syncMessage.getMetaDeviceDescription()
                    + " for messageId=" + syncMessage.getMessageId()
                    + " for deviceId=" + deviceId
                    + ". " + e.getMessage();
            logger.error(errorMessage, e);

            if (downloadListener != null) {
                // Reasons chosen above pass through unchanged; any other exception, such as a
                // write failure, becomes a generic download failure.
                SyncConstants.SyncFailureReason failure = e instanceof ConnectDeviceSyncException ?
                        ((ConnectDeviceSyncException) e).failure :
                        SyncConstants.SyncFailureReason.DEVICE_MESSAGE_DOWNLOAD_FAILED;
                downloadListener.onDownloadFailed(deviceMessageId, failure, errorMessage, e);
            }
        }
    }

    /**
     * Returns the message of the response wrapper's exception, or "" when the wrapper, exception
     * or message is missing or the response is of another type.
     */
    private String errorMessageOf(DownloadResult result) {
        String errorMessage = "";
        try {
            Object exceptionObject = result.response;
            HttpResponseWrapper response = (HttpResponseWrapper)exceptionObject;
            if (response != null && response.getException() != null && response.getException().getMessage() != null) {
                return response.getException().getMessage();
            }
        } catch (ClassCastException ignore) {
        }
        return errorMessage;
    }
}
