package com.garmin.health;

import android.content.Context;

import com.garmin.android.lib.connectdevicesync.DeviceSyncManager;
import com.garmin.health.UploadManager.UploadMessage;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Upload strategy that keeps trying to deliver a file. A failed upload is retried every 5 seconds,
 * up to MAX_ATTEMPTS attempts in total.
 * <p>
 * The strategy also runs a Timer that, one minute after it is started and then every 60 minutes,
 * uploads the ".tmp" files found in its staging directory.
 */
public class GuaranteedUploadStrategy extends SyncItem {

    /**
     * maximum number of attempts for a single upload
     */
    protected static final int MAX_ATTEMPTS = 3;
    /**
     * delay between attempts to upload data - 5 seconds
     */
    protected static final int RETRY_DELAY_MS = 5000;
    /**
     * default interval to retry - 1 hour
     */
    private static final int DEFAULT_INTERVAL_MINUTES = 60;

    /**
     * STATUS_SUCCESS and STATUS_RETRY share the value 1, so a check against one of them also
     * matches the other.
     */
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_NONE = 0;
    private static final int STATUS_RETRY = 1;
    private static final int STATUS_FAILED = 2;
    private static final int STATUS_PENDING = 3;

    private static final long NO_TIMESTAMP = -1;

    private Timer uploadTimer = null;

    /**
     * filename filter of temporary upload files
     */
    private final FilenameFilter tmpFileFilter = new FilenameFilter() {
        public boolean accept(final File dir, final String filename) {
            if (null != filename) {
                return filename.toLowerCase(Locale.US).endsWith(".tmp");
            }
            return false;
        }
    };

    /**
     * Constructor
     * <p>
     * Starts the timer to use for retrying failed uploads.
     *
     * @param context application context
     */
    protected GuaranteedUploadStrategy(Context context) {
        super("GuaranteedUploadStrategy");
        this.context = context;
        startUploadTimer();
    }

    /**
     * Splits the name of a stored file into its user unit id, sequence, file type and file subtype
     *
     * @param file - stored file whose name is parsed
     * @return the four parts of the name, or four nulls if the name cannot be split
     */
    private String[] parseFileName(final File file) {
        String[] valuesFromFilename = new String[4];
        if (file == null) {
            return valuesFromFilename;
        }

        String filename = file.getName();
        String stringValue;
        // filled separately so that a name which cannot be split yields no partial values
        String[] parsedValues = new String[4];
        try {
            // A name must look like "<userUnitId>_<sequence>_<TTSS>..." where TT and SS are two
            // hex digits each; for "42_7_0A01.tmp" this gives "42", "7", "0A" and "01".
            int stop = filename.indexOf("_");
            int start = stop + 1;
            // With no underscore, indexOf returns -1 and substring throws, which the catch below
            // turns into the all-null result.
            stringValue = filename.substring(0, stop);
            parsedValues[0] = stringValue;

            stop = filename.indexOf("_", start);
            stringValue = filename.substring(start, stop);
            parsedValues[1] = stringValue;

            start = stop + 1;
            stop = start + 2;
            stringValue = filename.substring(start, stop);
            parsedValues[2] = stringValue;

            start = stop;
            stop = start + 2;
            stringValue = filename.substring(start, stop);
            parsedValues[3] = stringValue;
            // The parts are published only after all four were cut, so a short name such as
            // "42_7_0" leaves every entry null.
            valuesFromFilename = parsedValues;
        } catch (IndexOutOfBoundsException ioobe) {

        }
        return valuesFromFilename;
    }

    /**
     * Creates the staging directory and starts the timer that uploads the files stored there.
     */
    private void startUploadTimer() {
        // The path must match getStagingDirName, or the timer scans a directory the uploads are
        // never staged in.
        final File uploadDir = new File(context.getFilesDir(), "/uploads/guaranteed");
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }
        // Cancelling any earlier timer first keeps a second start from leaving two timers
        // uploading the same files.
        stopUploadTimer();

        uploadTimer = new Timer("SYNC_GuaranteedServerUploadStrategy_UploadTimer");
        uploadTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                try {
                    // Without valid credentials the whole pass is skipped and the files wait for
                    // the next run an hour later.
                    boolean loginSuccess = ServerClient.getDataCallback().isActive();
                    if (loginSuccess) {
                        // list files in the upload directory
                        File[] files = uploadDir.listFiles(tmpFileFilter);
                        if (files != null && files.length > 0) {
                            for (File file : files) {
                                String[] fileAttrs = parseFileName(file);

                                long userUnitId = -1L;
                                byte fileType = -1;
                                byte fileSubtype = FileItem.DEFAULT_SUB_TYPE;
                                try {
                                    // A null part from parseFileName makes parseLong throw
                                    // NumberFormatException, so an unparsable name is logged and
                                    // left in place.
                                    userUnitId = Long.parseLong(fileAttrs[0]);
                                    int sequence = Integer.parseInt(fileAttrs[1]);
                                    // The type and subtype are parsed as hex and narrowed to a
                                    // byte, so "FF" becomes -1.
                                    fileType = (byte) Integer.parseInt(fileAttrs[2], 16);
                                    fileSubtype = (byte) Integer.parseInt(fileAttrs[3], 16);

                                    StringBuffer output = new StringBuffer();
                                    output.append(file.getName());
                                    output.append(" has been resolved to [");
                                    output.append(userUnitId);
                                    output.append("/").append(sequence);
                                    output.append("/").append(fileType);
                                    output.append("/").append(fileSubtype);
                                    output.append("]");

                                    log.debug(output.toString());

                                    DeviceSyncManager devSyncMgr = DeviceSyncManager.getInstance();
                                    DeviceSyncHandler2 gdiProxy = devSyncMgr.getGdiProxy();
                                    if (gdiProxy == null) {
                                        log.warn("Cannot retry upload when ISyncGdiProxy is unavailable");
                                        // This return ends the whole pass, not just this file, so
                                        // the remaining files wait for the next run.
                                        return;
                                    }
                                    String uploadEndpoint = UploadEndpointConfig2.getInstance(context).getUploadEndpoint(gdiProxy, userUnitId, fileType, fileSubtype);
                                    // The timer thread runs this call, so each file can block it
                                    // for up to three attempts and two 5 s sleeps.
                                    doUpload(userUnitId, file, uploadEndpoint, fileType, fileSubtype, false);
                                } catch (NumberFormatException nfe) {
                                    log.error(String.format(UploadMessage.INVALID_FILE_DESCRIPTOR.getMessage(),
                                            file.getAbsolutePath(), userUnitId, fileType, fileSubtype), nfe);
                                } catch (Exception e) {
                                    log.error(e.getMessage(), e);
                                }
                            }
                        }
                    } else {
                        log.debug(UploadMessage.INVALID_USER_CREDENTIAL.getMessage());
                    }
                } catch (Throwable t) {
                    log.error(t.getMessage());
                }
            }
        }, 60000, (DEFAULT_INTERVAL_MINUTES * 60 * 1000));
        log.debug("startGuaranteedUploadTimer: UploadTimer created");
    }

    /**
     * Method used to stop the timer used for attempting to upload files that are stashed
     * in the staging directory
     */
    private void stopUploadTimer() {
        if (uploadTimer != null) {
            uploadTimer.cancel();
            // After cancel, the timer cannot be reused, so a new one is always created by
            // startUploadTimer.
            uploadTimer.purge();
            uploadTimer = null;
            log.debug("stopGuaranteedUploadTimer: UploadTimer cancelled");
        }
    }

    /**
     * Get the staging directory for this strategy
     *
     * @return directory name
     */
    @Override
    protected String getStagingDirName() {
        return "/uploads/guaranteed";
    }

    /**
     * Cancels the retry timer, then clears the staging directory.
     */
    @Override
    public void clearStagingDir() {
        // The timer is stopped first so that a run cannot pick up files while the directory is
        // being cleared.
        stopUploadTimer();
        super.clearStagingDir();
    }

    /**
     * Uploads a file, making up to MAX_ATTEMPTS attempts 5 seconds apart. The retry timer is
     * restarted if it is not running.
     *
     * @param userUnitId     - userUnitId of the device uploading files
     * @param fileToUpload   - file to be uploaded
     * @param uploadEndpoint - endpoint where file is to be uploaded
     * @param fileType       - file type of the file to be uploaded
     * @param fileSubtype    - file subtype of the file to be uploaded
     * @param lastFile       - indicates that this is the last file to upload
     * @return - FileUploadResult of the last attempt
     * @throws ConnectDeviceSyncException
     */
    @Override
    public FileUploadResult doUpload(final long userUnitId, final File fileToUpload,
                                     final String uploadEndpoint, final byte fileType,
                                     final byte fileSubtype, boolean lastFile)
            throws ConnectDeviceSyncException {
        validateInput(fileToUpload, uploadEndpoint);
        // A cleared staging directory stops the timer; the next upload starts it again.
        if (uploadTimer == null) {
            startUploadTimer();
        }

        byte[] contentToUpload = null;
        FileUploadResult result;

        contentToUpload = readFileBytes(fileToUpload);

        boolean retry = true;
        int attempt = 1;
        result = new FileUploadResult(uploadEndpoint, fileType, fileSubtype);
        while (retry && attempt <= MAX_ATTEMPTS) {
            // Credentials are checked before every attempt, not just the first one.
            checkCredentials();
            log.debug("uploadFile: (attempt #" + attempt + ")");
            result = uploadFile(fileToUpload, uploadEndpoint, fileType, fileSubtype,
                    lastFile, userUnitId, contentToUpload);
            result.waitForResponse();
            if (!result.wasSuccessful()) {
                log.error(String.format(UploadMessage.GC_EXCEPTION.getMessage(), fileToUpload.getName(),
                        result.getResponseCode(), result.getException()));
                if (result.hasException()) {
                    // IO failures and results marked retryable are tried again; other exceptions
                    // end the loop and keep the file for the timer.
                    if (result.getException() instanceof IOException || result.getRetryFlag()) {
                        retry = true;
                    } else {
                        retry = false;
                    }
                } else if (result.isClientError()) {
                    // A rejected file is deleted, so neither this loop nor the timer sends it
                    // again.
                    deleteFile(fileToUpload);
                    retry = false;
                } else {
                    retry = true;
                }
            } else {
                try {
                    result = checkUploadResult(result, uploadStartTime, fileToUpload.getName(), userUnitId);
                    retry = false;
                    deleteFile(fileToUpload);
                } catch (ServerTimeoutException e) {
                    retry = false;
                    // A server timeout after a successful send still counts as delivered, and the
                    // file is removed.
                    deleteFile(fileToUpload);
                } catch (Exception e) {
                    // Any other failure while checking the result causes the whole upload to be
                    // sent again.
                    retry = true;
                }
            }

            // if we are going to retry
            if (retry) {
                log.debug("Trying to upload " + fileToUpload.getName() + " again in " + RETRY_DELAY_MS + "ms");
                try {
                    // The attempt is counted before sleeping, so an interrupted sleep still uses
                    // up the attempt.
                    attempt++;
                    Thread.sleep(RETRY_DELAY_MS);
                } catch (InterruptedException e) {
                    // do nothing
                }
            }
        }
        return result;
    }
}
