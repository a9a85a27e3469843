package com.garmin.health;

/**
 * Reports upload progress as a percentage capped at MAX_PERCENT. The last steps up to 100 are left
 * for the caller.
 */
public class UploadProgressTracker {

    private static final GarminLogger LOG = GarminLogger.forClass(UploadProgressTracker.class);
    private static final int MAX_PERCENT = 90;

    private double processedBytes, processedFiles;
    private boolean sizeKnown;

    private double bytesAdded, filesDone;
    private int lastPercent;

    private int batchStartPercent;
    private int batchEndPercent;
    private double batchBytes;
    private double batchBytesDone;

    private boolean started = false;

    /**
     * Set total file size and number of files to track.
     * @param totalSize Total  size in bytes, so that we can show progress percentage accordingly.
     * @param totalFiles Total number of files included in the upload. Not yet in use.
     */
    public synchronized void setTotals(int totalSize, int totalFiles) {
        // After this line processedBytes equals totalSize minus bytesAdded. That is the total
        // bytes still expected, which is then used as the divisor in getProgressPercent.
        processedBytes += totalSize - (bytesAdded + processedBytes);
        // This overwrites the count rather than adding to it. No other code reads processedFiles.
        processedFiles = totalFiles - (processedFiles + filesDone);
        sizeKnown = true;
    }

    /**
     * updates the count of the processed files
     */
    public synchronized void addFile() {
        filesDone++;
    }

    /** returns upload progress percent value. If calculated progress percent is less than the last known value,
     returns last good value otherwise calculated value is returned.calculated value will never by more than MAX_PERCENT
     returns MAX_PERCENT if nothings started or tracker is stopped
     */
    public synchronized Integer getProgressPercent() {
        // Before start, or after finish, MAX_PERCENT is returned rather than 0.
        if (!started) {
            return MAX_PERCENT;
        }

        int percent;
        if (sizeKnown) {
            // A zero processedBytes divides to Infinity or NaN. The int cast then yields either a
            // huge value or 0, and the range check below clamps the huge case to MAX_PERCENT.
            double pct = ((double)bytesAdded / (double)processedBytes) * 100;
            pct = Math.floor(pct);
            percent = (int) Math.round(pct);
        } else {

            // A zero batchBytes gives NaN, which rounds to 0, so the batch contributes nothing.
            // With no batch begun, the start and end are both 0 and the result is 0.
            percent = batchStartPercent + (int) Math.round((double)(batchEndPercent - batchStartPercent) * ((double) batchBytesDone / (double)batchBytes));
        }

        // The percentage never goes backwards. lastPercent stores the value before clamping, so it
        // may exceed MAX_PERCENT.
        percent = Math.max(percent, lastPercent);
        lastPercent = percent;

        if (percent < 0 || percent > MAX_PERCENT) {
            percent = MAX_PERCENT;
        }

        return percent;
    }

    /**
     * Started uploading at least one file.
     * */
    public synchronized void start() {
        started = true;
    }

    /** Adds to the progress counter in bytes
     @param bytes byte size of the uploaded file
     */
    public synchronized void addBytes(int bytes) {
        bytesAdded += bytes;
        batchBytesDone += bytes;
    }

    /**
     * Starts progress counting for a new file batch.
     * @param batchSizeBytes Byte size of batch
     * @param isFullBatch the batch has more data ahead
     */
    public synchronized void beginBatch(int batchSizeBytes, boolean isFullBatch) {
        batchStartPercent = batchEndPercent;

        int percentRemaining = MAX_PERCENT - batchEndPercent;
        if (isFullBatch) {
            // Each full batch takes half of the remaining range. Starting from 0 the batch ends
            // are 45, then 67, then 78; integer division means they never reach 90 until a final
            // batch sets it.
            batchEndPercent += percentRemaining / 2; // More to come, set progress incrementally
        } else {
            batchEndPercent = MAX_PERCENT;
        }

        batchBytes = batchSizeBytes;
        batchBytesDone = 0;
    }

    /**
     * Stops tracker. Resets counter to zero
     * @return the progress percent at the time of tracker stop
     */
    public synchronized int finish() {
        // The current percentage is read before the counters are cleared, so finish returns the
        // value from just before the reset.
        int result = getProgressPercent();
        started = false;
        processedBytes = 0;
        processedFiles = 0;
        sizeKnown = false;
        bytesAdded = 0;
        filesDone = 0;
        lastPercent = 0;
        batchStartPercent = 0;
        batchEndPercent = 0;
        batchBytes = 0;
        batchBytesDone = 0;

        return result;
    }

}
