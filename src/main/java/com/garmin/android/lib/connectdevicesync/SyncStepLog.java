/*
 * Builds a line-based text log of sync steps for audit use. Steps ending in ING start a timer, and
 * the matching completed steps add their elapsed time to a pending timing buffer. LISTED and
 * BROWSED end a plain line. ARCHIVED and ACKED end a line that starts with the current item's id,
 * type, subtype label and size, set through setItem and setSize. reset clears all state and can
 * start the log with a title. Most writers are synchronized on the instance.
 */
package com.garmin.android.lib.connectdevicesync;

import android.text.TextUtils;

import com.garmin.health.FileUploadResult;
import com.garmin.health.SyncDataType;
import com.garmin.health.ServerClient;

import java.util.List;
import java.util.Locale;

public class SyncStepLog {

    public enum Step {
        LISTING, LISTED,
        EXTRACTING, EXTRACTED,
        POSTING, POSTED, POSTED_AWAITING_PROCESSING,
        ARCHIVING, ARCHIVED,
        BROWSING, BROWSED,
        DOWNLOADING, DOWNLOADED,
        SAVING, SAVED,
        ACKNOWLEDGING, ACKED
    }

    private final StringBuilder logBuffer;
    private Step currentStep;
    private String itemId;
    private byte fileDataType;
    private String fileDataSubTypeLabel;
    private long stepStartMillis;
    private final StringBuilder stepTimings;
    private long sizeBytes;

    public SyncStepLog() {
        logBuffer            = new StringBuilder();
        currentStep          = null;
        itemId               = null;
        // -1 and null mean not set; appendItemHeader leaves out a size of -1.
        fileDataType         = -1;
        fileDataSubTypeLabel = null;
        stepStartMillis      = -1;
        stepTimings          = new StringBuilder();
        sizeBytes            = -1;
    }

    /**
     * For example, EXTRACTING at 1000 ms and EXTRACTED at 1250 ms add " extracted=250ms" to the
     * timings. Nothing reaches logBuffer until a closing step arrives. ARCHIVED then writes a line
     * such as "- id (0A/label/2048B): ARCHIVED { extracted=250ms posted=... archived=...ms }".
     */
    public synchronized void setStep(Step aNewStep, String someStepNotes) {
        currentStep = aNewStep;

        // make a note of start times - i.e. time to perform the step
        if (   currentStep == Step.LISTING
            || currentStep == Step.EXTRACTING
            || currentStep == Step.POSTING
            || currentStep == Step.ARCHIVING
            || currentStep == Step.BROWSING
            || currentStep == Step.DOWNLOADING
            || currentStep == Step.SAVING
            || currentStep == Step.ACKNOWLEDGING)
        {
            stepStartMillis = System.currentTimeMillis();
        }

        // record timings for a non-failed step
        if (   currentStep == Step.LISTED
            || currentStep == Step.EXTRACTED
            || currentStep == Step.POSTED
            || currentStep == Step.POSTED_AWAITING_PROCESSING
            || currentStep == Step.ARCHIVED
            || currentStep == Step.BROWSED
            || currentStep == Step.DOWNLOADED
            || currentStep == Step.SAVED
            || currentStep == Step.ACKED)
        {
            appendStepTiming(currentStep);
        }

        // items not associated with an upload
        if (   currentStep == Step.LISTED
            || currentStep == Step.BROWSED)
        {
            // Listing and browsing are not tied to one item, so their lines get no item header.
            appendStepName(someStepNotes);
            closeStepEntry();
        }

        // items associated with an upload
        if (   currentStep == Step.ARCHIVED
            || currentStep == Step.ACKED)
        {
            // Only these two steps write the item header, so extracting and posting show up only
            // as timings on the item's archive or acknowledgement line.
            appendItemHeader();
            appendStepName(someStepNotes);
            closeStepEntry();
        }
    }

    public synchronized void reset(String aLogTitle) {
        logBuffer.setLength(0);
        // A title produces a first line of the form "title:"; an empty title leaves the buffer
        // empty.
        if (!TextUtils.isEmpty(aLogTitle)) {
            logBuffer.append(aLogTitle).append(":\n");
        }

        itemId               = null;
        currentStep          = null;
        fileDataType         = -1;
        fileDataSubTypeLabel = null;
        stepStartMillis      = -1;
        stepTimings.setLength(0);
        sizeBytes            = -1;
    }

    @Override
    public synchronized String toString() {
        return logBuffer.toString();
    }

    public synchronized void setStepWithoutNotes(Step newStep) {
        setStep(newStep, null);
    }

    /**
     * Wraps the pending timings in braces, clears them so the next line starts fresh, and ends the
     * line.
     */
    private void closeStepEntry() {
        logBuffer.append(" {").append(stepTimings).append(" }");
        stepTimings.setLength(0);
        logBuffer.append("\n");
    }

    public synchronized void setItem(String itemId, byte fileDataType, byte fileDataSubType) {
        // An empty id keeps the previous item's id, but the type and label are still replaced.
        if (!TextUtils.isEmpty(itemId)) {
            this.itemId = itemId;
        }

        this.fileDataType = fileDataType;

        String fileTypeName = UploadSync.getFileTypeName(fileDataSubType);
        // Falls back to the decimal subtype, so a subtype of 12 with no known name is labelled
        // "12".
        this.fileDataSubTypeLabel = (fileTypeName == null) ? Byte.toString(fileDataSubType) : fileTypeName;
    }

    public synchronized void setItemWithMessageType(String itemId, byte fileDataType, byte fileDataSubType, SyncDataType messageType) {
        if (!TextUtils.isEmpty(itemId)) {
            this.itemId = itemId;
        }

        this.fileDataType = fileDataType;
        if (messageType != null) {
            // Gives labels such as "NAME (12)", and "NA" when no message type is given.
            this.fileDataSubTypeLabel = messageType.name() + " (" + fileDataSubType + ")";
        } else {
            this.fileDataSubTypeLabel = "NA";
        }
    }

    public synchronized void setSize(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    /**
     * Handles three cases. A failure on an item writes its header, a FAILED entry and one line for
     * each non-null unprocessed item. A step failure with no item writes a FAILED line. A failure
     * with no current step writes "FAILURE OCCURRED" without ending the line.
     */
    public synchronized void appendFailure(String failureReason, List<String> itemsNotProcessed) {
        if (currentStep != null) {
            appendStepTiming(currentStep);

            // perhaps it was an item (i.e. a file or activity) that failed
            if (itemId != null) {
                // let's log the details!
                appendItemHeader();
                logBuffer.append(currentStep.name()).append(" FAILED");
                if (!TextUtils.isEmpty(failureReason)) {
                    logBuffer.append(" [").append(failureReason).append("]");
                }
                closeStepEntry();

                // log side-effects
                if (itemsNotProcessed != null && itemsNotProcessed.size() > 0) {
                    for (String item : itemsNotProcessed) {
                        if (item != null) {
                            logBuffer.append("- ").append(item).append(": not processed\n");
                        }
                    }
                }
            }
            // general failure not related to an item
            else {
                logBuffer.append(currentStep.name()).append(" FAILED");
                if (!TextUtils.isEmpty(failureReason)) {
                    logBuffer.append(" [").append(failureReason).append("]");
                }
                closeStepEntry();
            }
        }
        else {
            logBuffer.append("FAILURE OCCURRED");
            if (!TextUtils.isEmpty(failureReason)) {
                logBuffer.append(" [").append(failureReason).append("]");
            }
        }
    }

    private void appendStepTiming(Step aStep) {
        // Measured from the latest ING step. The step name is lowercased with the English locale
        // so the result does not depend on the device's language.
        long timeElapsed = System.currentTimeMillis() - stepStartMillis;
        stepTimings
                .append(" ").append(aStep.name().toLowerCase(Locale.ENGLISH))
                .append("=").append(timeElapsed).append("ms");
    }

    private void appendStepName(String someStepNotes) {
        if (currentStep != null) {
            logBuffer.append(currentStep.name());
        }
        if (!TextUtils.isEmpty(someStepNotes)) {
            logBuffer.append(" (").append(someStepNotes).append(")");
        }
    }

    private void appendItemHeader() {
        logBuffer.append("- ").append(itemId).append(" (");
        // A byte is formatted as two hex digits using its unsigned value, so the initial -1 shows
        // as FF.
        logBuffer.append(String.format("%02X", fileDataType));
        logBuffer.append("/").append(fileDataSubTypeLabel);
        if (sizeBytes != -1) {
            logBuffer.append("/").append(sizeBytes).append("B");
        }
        logBuffer.append("): ");
    }

    /**
     * Not synchronized, unlike the other writers, and depends on ServerClient having a data
     * callback set.
     */
    public void appendUploadStrategyResult(FileUploadResult uploadStrategyResult) {
        // The text is added only when upload result logging is enabled, with a blank line before
        // it and a newline after it.
        if (ServerClient.getDataCallback().isUploadResultLoggingEnabled()) {
            logBuffer.append("\n").append(uploadStrategyResult.getLog()).append("\n");
        }
    }
}
