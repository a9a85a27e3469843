package com.garmin.health;

/**
 * A message sender that reports progress.
 */
public interface ProgressListener4 extends MessageChannel {
    /**
     * Updates the progress indicator for this sender.
     * @param progress The new progress
     */
    void setProgress(int progress);

    /**
     * Finishes the send process.
     */
    void finish();
}
