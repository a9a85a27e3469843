/*
 * Holds the outcome of a single file upload: the target endpoint, a file data type and subtype,
 * and a retry flag that callers set and read. getDelay works out how long to wait before retrying.
 * It uses the server response when one is held and falls back to a fixed 1000 milliseconds when
 * the response is null.
 */
package com.garmin.health;

/**
 * Result of uploading a file to the server.
 */
public class FileUploadResult extends ServerResponse {

    private static final int TIMEOUT_SECONDS = 30;

    private final String endpoint;
    final byte fileDataType;
    final byte fileDataSubType;
    private boolean retryFlag;

    public FileUploadResult() {
        this("", (byte) 0, (byte) 0);
    }

    protected long getDelay() {
        if (response != null) {
            return SyncResponseUtil.parseRetryDelay(response);
        } else {
            logger.warn("No success response. Using default delay [1000] milliseconds.");
            return 1000L;
        }
    }

    protected String getEndpoint() {
        return endpoint;
    }

    public boolean getRetryFlag() {
        return retryFlag;
    }

    public void setRetryFlag(boolean retryFlag) {
        this.retryFlag = retryFlag;
    }

    /**
     * Copies only the endpoint and the two type bytes, so the new result starts with its retry
     * flag false.
     */
    public FileUploadResult(FileUploadResult former) {
        this(former.endpoint, former.fileDataType, former.fileDataSubType);
    }

    public FileUploadResult(String endpoint, byte fileDataType, byte fileDataSubType) {
        super("UploadResult", TIMEOUT_SECONDS);
        this.endpoint = endpoint;
        this.fileDataType = fileDataType;
        this.fileDataSubType = fileDataSubType;
    }
}
