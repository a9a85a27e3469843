/*
 * Resolves a software update URL from a device message and checks that it is reachable. It
 * downloads the file to a given destination, or reuses that file when its size already matches.
 * Both operations build the URL through the shared DownloadHelper. download reports its outcome
 * only through the optional UploadCallback, translating DownloadError values into
 * SyncFailureReason.
 */
package com.garmin.health;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncFailureReason;

import java.io.File;

import org.slf4j.Logger;

class SoftwareUpdateDownloader {
    private static final String LOG_TAG = "SYNC#SwDownloadStrategy";
    private final DownloadHelper pathResolver;
    private final Logger logger;

    SoftwareUpdateDownloader() {
        pathResolver = new DownloadHelper("SYNC#");
        logger = LogManager.getLogger(LOG_TAG);
    }

    /**
     * Checks if the software update content for this message is available for download from remote server
     * @param message the message with content request
     * @return <code>true</code> if server contains the software update file, <code>false</code> if error
     */
    boolean isDownloadable(DeviceMessage message) {
        // Null arguments are rejected before any lookup and, unlike later failures, propagate to
        // the caller.
        if (message == null) {
            throw new IllegalArgumentException("Message is null");
        }
        // The path comes from the firmware or device version and the file name from the serial
        // number. Each is trimmed, and each is null when the message lacks its guarding field.
        String path = message.hasFirmwareOrDeviceVersion() ? message.getFirmwareOrDeviceVersion().trim() : null;
        String filename = message.hasMetaDeviceName() ? message.getMetaSerialNumber().trim() : null;

        String url = pathResolver.joinUrl(path, filename);
        // TextUtils.isEmpty treats both null and empty as missing, so an unresolvable URL yields
        // false without a network check.
        if(TextUtils.isEmpty(url)) {
            return false;
        }
        return pathResolver.isUrlReachable(url);
    }

    /**
     * Attempts to download the software update file for the message.
     * @param message the message with content request
     * @param destinationFile non null File to use for target file
     *
     * @see DownloadError
     */
    void download(final DeviceMessage message, final File destinationFile, UploadCallback downloadListener, final Context context) {
        // These checks sit outside the try block, so they throw to the caller instead of reaching
        // the listener.
        if (message == null) {
            throw new IllegalArgumentException("Message is null");
        }
        if (destinationFile == null) {
            throw new IllegalArgumentException("Destination file is null");
        }
        if (context == null) {
            throw new IllegalArgumentException("Context is null");
        }

        // Read before the try so both catch blocks can log and report them.
        long deviceId = message.getDeviceId();
        long requestId = message.getMessageId();
        try {
            String deviceType = message.hasFirmwareOrDeviceVersion() ? message.getFirmwareOrDeviceVersion().trim() : null;
            String softwareFilename = message.hasMetaDeviceName() ? message.getMetaSerialNumber().trim() : null;

            String softwareUrl = pathResolver.joinUrl(deviceType, softwareFilename);
            // Only null is checked here, not empty. The exception is caught below and reported as
            // DEVICE_MESSAGE_DOWNLOAD_FAILED.
            if(softwareUrl == null) {
                throw new IllegalArgumentException("Invalid server path [" + deviceType + "] or filename in server [" + softwareFilename + "]");
            }

            String pluginName = message.hasMetaDeviceName() ? message.getMetaDeviceName().trim() : null;
            String filename = !TextUtils.isEmpty(message.getMetaFirmwareTag()) ? message.getMetaFirmwareTag().trim() : null;
            // The plugin path joins the trimmed device name and firmware tag, and is only passed
            // on to onDownloadComplete.
            String pluginFilename = pathResolver.joinUrl(pluginName, filename);

            final boolean fileExists = destinationFile.exists();
            final boolean hasContent = fileExists && destinationFile.length() > 0;
            // An existing file is reused only when it is non-empty and its length equals the
            // message's file size. With a size of 2048, a 2048-byte file skips the download, while
            // an empty or 1024-byte file is downloaded again.
            boolean cached = fileExists && hasContent && message.getMetaFileSize() == destinationFile.length();

            final StringBuilder sb = new StringBuilder();
            if (!cached) {
                sb.append("Downloading Software Update for deviceId=").append(deviceId).append(" from ").append(softwareUrl).append(" to ").append(destinationFile.getAbsolutePath());
                logger.debug(sb.toString());
                pathResolver.downloadFile(softwareUrl, destinationFile, context, ServerClient.getDataCallback().getDownloadSettings());
            } else {
                sb.append("Loading Software Update for deviceId=").append(deviceId).append(" from ").append(destinationFile.getAbsolutePath());
                logger.debug(sb.toString());
            }

            if (downloadListener != null) {
                // Reports the file's length after any download, so the listener sees the size
                // actually on disk.
                downloadListener.onDownloadComplete(requestId, destinationFile.getParent(), destinationFile.getName(), destinationFile.length(), pluginFilename);
            }

        } catch (RequestFailedException e) {
            StringBuilder sb = new StringBuilder("Unable to download Software Update for deviceId=");
            sb.append(deviceId).append(". ").append(e.getMessage());
            logger.error(sb.toString(), e);

            if (downloadListener != null) {
                downloadListener.onDownloadFailed(requestId, mapFailure(e.getFailure()), sb.toString(), e);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Unable to download Software Update for deviceId=");
            sb.append(deviceId).append(". ").append(e.getMessage());
            logger.error(sb.toString(), e);

            if (downloadListener != null) {
                downloadListener.onDownloadFailed(requestId, SyncFailureReason.DEVICE_MESSAGE_DOWNLOAD_FAILED, sb.toString(), e);
            }
        }
    }

    /**
     * Translates each listed DownloadError to the SyncFailureReason of the same name. Any other
     * value yields DEFAULT, and a null value throws NullPointerException at the switch.
     */
    private static SyncFailureReason mapFailure(DownloadError download) {
        switch (download) {
            case DEVICE_MESSAGE_DOWNLOAD_FAILED:
                return SyncFailureReason.DEVICE_MESSAGE_DOWNLOAD_FAILED;
            case INVALID_MESSAGE_DOWNLOAD_RESPONSE:
                return SyncFailureReason.INVALID_MESSAGE_DOWNLOAD_RESPONSE;
            case FIT_FILE_CONTENT_NOT_FOUND:
                return SyncFailureReason.FIT_FILE_CONTENT_NOT_FOUND;
            case INVALID_SOFTWARE_UPDATE_FILE_URL:
                return SyncFailureReason.INVALID_SOFTWARE_UPDATE_FILE_URL;
            case SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED:
                return SyncFailureReason.SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED;
            case CONTENT_DOES_NOT_EXIST:
                return SyncFailureReason.CONTENT_DOES_NOT_EXIST;
            case TEMP_FILE_WRITE_FAILED:
                return SyncFailureReason.TEMP_FILE_WRITE_FAILED;
            case NO_NETWORK_CONNECTIVITY:
                return SyncFailureReason.NO_NETWORK_CONNECTIVITY;
            case UNEXPECTED_SERVER_RESPONSE:
                return SyncFailureReason.UNEXPECTED_SERVER_RESPONSE;
            case EMPTY_SERVER_RESPONSE:
                return SyncFailureReason.EMPTY_SERVER_RESPONSE;
            default:
                return SyncFailureReason.DEFAULT;
        }
    }

}
