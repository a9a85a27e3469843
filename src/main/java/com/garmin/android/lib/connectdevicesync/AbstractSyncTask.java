/*
 * Base for one device sync step. It tracks lifecycle state and outcome status in atomic
 * references. It also keeps byte and file counters for progress, a map of file items with an
 * ordered queue of their keys, and the device profile. Subclasses drive the counters and queue
 * while executing. Failures funnel through setFailure, which stores code, type, detail and trace,
 * logs the names of still-queued items to the step log and prunes the queue. The set...Failure
 * methods then call handleFailure, while cancellation and disconnect call their own hooks instead.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.SyncConstants.FileTransferError;
import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncFailureReason;
import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.DeviceTask;
import com.garmin.health.FileItem;
import com.garmin.health.LogManager;
import com.garmin.health.LogTags;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Observable;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;

/**
 * Extends Observable so subclasses can hand results to registered observers; the public lifecycle
 * methods overridden here, prepare and setProfile, come from DeviceTask.
 */
public abstract class AbstractSyncTask extends Observable implements DeviceTask {

    protected static final boolean ENABLED = true;

    protected static final boolean DISABLED = false;

    /**
     * Marks a counter or unit id as not yet known; clearAllState writes it into every counter,
     * whereas clearProgress writes 0.
     */
    protected static final int UNSET = -1;

    /**
     * Upper bound on the length returned by getFailureTrace, including the three-character
     * ellipsis.
     */
    protected static final int MAX_TRACE_LENGTH = 3000;

    /**
     * Walks the cause chain to its last element. A second pointer advancing at half speed detects loops.
     */
    private static Throwable getRootCause(Throwable cause) {
        // slowPointer moves one link on every second pass while cause moves on every pass. In a
        // cyclic chain they eventually meet and an IllegalArgumentException escapes to the caller
        // instead of looping forever. For A caused by B caused by C, the result is C.
        Throwable slowPointer = cause;
        boolean advanceSlowPointer = false;
        Throwable recursive_cause;
        while ((recursive_cause = cause.getCause()) != null) {
            if (recursive_cause == slowPointer) { throw new IllegalArgumentException("Loop in causal chain detected.", recursive_cause); }
            if (advanceSlowPointer) {
                slowPointer = slowPointer.getCause();
            }
            advanceSlowPointer = !advanceSlowPointer;
            cause = recursive_cause;
        }
        return cause;
    }

    /**
     * Captures the full printed stack trace; truncation to MAX_TRACE_LENGTH happens only when it
     * is read back through getFailureTrace.
     */
    private static String getStackTraceString(Throwable e) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Null before a run starts, after clearAllState, and after a cancellation that arrives while
     * nothing is in progress.
     */
    private final AtomicReference<SyncState> state = new AtomicReference<SyncState>();
    /**
     * Items keyed by string; only entries whose FileItem is pinned can survive pruneQueue.
     */
    protected final ConcurrentHashMap<String, FileItem> fileItems = new ConcurrentHashMap<String, FileItem>();

    /**
     * Ordered keys of items still to process; the first element is the current item
     * (getCurrentItem), and setFailure treats the rest as left undone.
     */
    protected final Vector<String> queuedKeys = new Vector<String>();
    /**
     * Byte and file counters start at UNSET and are read and written only through synchronized
     * methods.
     */
    private long totalFileSize = (long)UNSET;
    private long cumulativeFileSize = (long)UNSET;
    private long currentFileSize = (long)UNSET;
    private int totalFileCount = (int)UNSET;
    private int cumulativeFileCount = (int)UNSET;
    /**
     * Null until an outcome is recorded; the is...() queries compare against it without locking.
     */
    private final AtomicReference<SyncStatus> status = new AtomicReference<SyncStatus>();
    private String failureType = null;
    private String failureDetail = null;
    private String failureTrace = null;
    private SyncFailureReason failureCode = null;

    private DeviceProfile deviceProfile = null;
    protected final SyncStepLog reporter = new SyncStepLog();

    private final String tag;


    private Context context;

    protected final Logger logger;

    private DeviceSyncHandler2 proxy;

    protected AbstractSyncTask(final Context aContext, final String aTag, final DeviceSyncHandler2 gdiProxy) {
        tag = aTag;

        context = aContext;

        // The logger is built once here, while deviceProfile is still null, so its tag carries the
        // UNSET unit id; a later setProfile does not rebuild it.
        logger = LogManager.getLogger(getLogTag());

        proxy = gdiProxy;
    }

    protected synchronized int getTotalFileCount() { return totalFileCount; }

    protected synchronized long getTotalFileSize() { return totalFileSize; }

    /**
     * Called by prepare; unlike clearAllState it also empties the queue and the item map, and it
     * wipes the device profile too.
     */
    protected final synchronized void reset2() {
        clearAllState();
        queuedKeys.clear();
        fileItems.clear();
    }

    /**
     *  Default behavior is to only increment the count.
     */
    protected synchronized void incrementCumulativeFileCount() {
        cumulativeFileCount++;
    }

    /**
     * Zeroes rather than UNSETs the counters, so the progress methods report 100% until a total is
     * set; the state and device profile are kept.
     */
    protected final synchronized void clearProgress() {
        totalFileSize = cumulativeFileSize = currentFileSize = 0;
        totalFileCount = cumulativeFileCount = 0;
        setStatus(null);
        failureCode = null;
        failureType = null;
        failureDetail = null;
        failureTrace = null;
    }

    protected boolean isCancelled() { return status.get() == SyncStatus.FAILED_SYNC_CANCELLED; }

    /**
     * True for every FAILED_ status, cancellation included.
     */
    protected boolean isFailed() {
        final SyncStatus check = status.get();
        return check == SyncStatus.FAILED_INTERNAL_EXCEPTION
        || check == SyncStatus.FAILED_REMOTE_DEVICE_EXCEPTION
        || check == SyncStatus.FAILED_SERVER_EXCEPTION
        || check == SyncStatus.FAILED_SYNC_CANCELLED;
    }

    protected boolean isExecuted() { return state.get() == SyncState.EXECUTED; }

    /**
     * Any state before EXECUTED; processCancellation and processRemoteDisconnect use it to decide
     * whether a failure must be recorded.
     */
    protected boolean isInProgress() {
        final SyncState check = state.get();
        return (check == SyncState.PREPARING)
                || (check == SyncState.PREPARED)
                || (check == SyncState.EXECUTING);
    }

    protected boolean isNothingToDo() { return status.get() == SyncStatus.SUCCESSFUL_NOTHING_TO_DO; }

    protected boolean hasState() { return state != null; }

    protected boolean isRunning() {
        final SyncState check = state.get();
        return (check == SyncState.EXECUTING)
                || (check == SyncState.EXECUTED);
    }

    protected boolean isSuccessful() { return status.get() == SyncStatus.SUCCESSFUL; }

    protected boolean isFileQueueEmpty() { return fileItems.isEmpty(); }

    /**
     * While in progress, records a cancellation failure (which also prunes the queue) and calls
     * onCancelled, leaving the state unchanged. Otherwise it only clears the state.
     */
    protected final void processCancellation() 
    {
        if (this.isInProgress() == true) 
        {
            logger.debug("processCancellation: isSyncInProgress=true");

            final String type = SyncMessage.UNABLE_TO_COMPLETE_OPERATION.getMessage();
            final String detail = SyncMessage.SYNC_CANCELLED.getMessage();

            setFailure(
                SyncStatus.FAILED_SYNC_CANCELLED, 
                SyncFailureReason.SYNC_CANCELLED, 
                type, 
                detail, 
                null);

            onCancelled();
        }
        else 
        {
            setState(null);
            logger.debug("processCancellation: isSyncInProgress=false, setCurrentState(null)");
        }
    }

    /**
     * Records a remote-device failure and runs onRemoteDisconnected, then marks the step EXECUTED;
     * when no run is in progress, nothing changes.
     */
    protected final void processRemoteDisconnect() 
    {
        if (this.isInProgress() == true) 
        {
            final String type = SyncMessage.UNABLE_TO_COMPLETE_OPERATION.getMessage();
            final String detail = SyncMessage.REMOTE_DEVICE_DISCONNECTED.getMessage();

            setFailure(
                SyncStatus.FAILED_REMOTE_DEVICE_EXCEPTION, 
                SyncFailureReason.REMOTE_DEVICE_EXCEPTION, 
                type, 
                detail, 
                null);

            onRemoteDisconnected();

            setState(SyncState.EXECUTED);
        }
    }

    /**
     * Counters go back to UNSET and the profile is dropped, so callers must set the profile again
     * afterwards.
     */
    protected final synchronized void clearAllState() {
        setState(null);
        totalFileSize = cumulativeFileSize = currentFileSize = (long)UNSET;
        totalFileCount = cumulativeFileCount = (int)UNSET;

        setStatus(null);
        failureCode = null;
        failureType = null;
        failureDetail = null;
        failureTrace = null;
        deviceProfile = null;

        // Runs last, so a subclass's reset sees the base state already cleared.
        this.onReset();
    }

    protected void setStatus(SyncStatus aSyncStatus) {
        status.set(aSyncStatus);
    }

    /**
     * Record remote device failure from a throwable.
     *
     * @param caught the throwable
     * @param source describute which method that the failure occurred.
     */
    protected final void recordRemoteDeviceFailure(Throwable caught, String source) {
        final Throwable cause = getRootCause(caught);
        final String type = cause.getClass().getSimpleName();
        final String trace = getStackTraceString(cause);

        // Type and trace come from the root cause, but detail uses the outer throwable's message.
        // A RuntimeException "write failed" wrapping an IOException, with source "execute", yields
        // type "IOException" and detail "execute:write failed".
        final String detail = source + ":" + caught.getMessage();

        setRemoteDeviceFailure(type, detail, trace);
    }

    /**
     * Parses structured string representation of a failure from remote device
     * <p><code>
     * [failureCode]:[detail]
     * </code></p>
     * <p>If there is no delimiter (':'), the whole string is treated as a valid FileTransferError.</p>
     * <p>If failureCode is not a valid FileTransferError, the default valid will be returned. </p>
     * <p>The detail could be null if one is not available.</p>
     */
    protected Object[] parseFailureText(final String aFailureText) {
        // For "REMOTE_DEVICE_ABORT_FILE_TRANSFER: aborted" the result is that constant plus
        // "aborted". An empty or null text gives DEFAULT_FAILURE with a null detail.
        FileTransferError failad = FileTransferError.DEFAULT_FAILURE;
        String detail = null;
        if (TextUtils.isEmpty(aFailureText) == false) {
            final int ind = aFailureText.indexOf(":");

            if (ind > -1) {
                String temp = aFailureText.substring(0, ind).trim();
                try {
                    // valueOf throws for names that are not constants; the exception is swallowed,
                    // so the default code stays.
                    final FileTransferError failureCode = TextUtils.isEmpty(temp) ? null : FileTransferError.valueOf(temp);
                    if (failureCode != null) {
                        failad = failureCode;
                    }
                } catch (Exception e) { }

                temp = aFailureText.substring(ind+1, aFailureText.length()).trim();
                // A colon followed only by whitespace leaves detail null.
                detail = (TextUtils.isEmpty(temp)) ? detail : temp;
            } else {
                try {
                    // Without a colon the text is matched untrimmed, so surrounding spaces make it
                    // fall back to DEFAULT_FAILURE.
                    final FileTransferError failureCode = TextUtils.isEmpty(aFailureText) ? null : FileTransferError.valueOf(aFailureText);
                    if (failureCode != null) {
                        failad = failureCode;
                    }
                } catch (Exception e) { }
            }


        }
        // Element 0 is always a FileTransferError and element 1 a String or null; callers must
        // cast.
        return new Object[] {failad, detail};
    }

    protected synchronized void setCumulativeFileSize(long afterCumulativeFileSzie) {
        this.cumulativeFileSize = afterCumulativeFileSzie;
    }

    /**
     * Prune queue so it only contains specifically pinned items (see FileItem#pinned)
     */
    protected final void pruneQueue() {
        // Every queued key is dropped first, pinned or not, so the only survivors are pinned items
        // that were never queued.
        for (final String key : queuedKeys) {
            fileItems.remove(key);
        }
        queuedKeys.clear();

        // Iterates a copy of the keys so entries can be removed while looping.
        HashSet<String> set = new HashSet<String>();
        if (fileItems.size() > 0) {
            set.addAll(fileItems.keySet());
        }

        for (final String key : set) {
            final FileItem item = fileItems.get(key);
            if (item != null && !item.pinned) {
                fileItems.remove(key);
            }
        }
    }

    protected final Context getContext() { return context; }

    final String getFailureSummary() { return formatFailure(failureType, failureDetail); }

    protected synchronized long getCurrentFileSize() { return currentFileSize; }

    protected synchronized int getCumulativeFileCount() { return cumulativeFileCount; }

    protected synchronized long getCumulativeFileSize() { return cumulativeFileSize; }

    protected SyncState getState() { return state.get(); }

    protected final DeviceSyncHandler2 getGdiProxy()
    {
        return proxy;
    }

    /**
     * Null when the queue is empty or when the first key has no entry in the map.
     */
    protected FileItem getCurrentItem() {
        FileItem ret = null;
        if (!queuedKeys.isEmpty()) {
            final String key = queuedKeys.firstElement();
            if (key != null) {
                ret = fileItems.get(key);
            }
        }
        return ret;
    }

    /**
     * Overall progress based on the number of files successfully processed. It is ultimately driven by two item counters - {@link #totalFileCount} and
     * {@link #cumulativeFileCount} - representing the total number of files to upload and the number of files processed successfully so far. This progress
     * differs from {@link #getProgressByFileSize2()} because it does not consider the number of bytes contained in each file.
     *
     *
     * @return a percentage value (0 to 100) representing the progress based on files processed successfully
     */
    protected synchronized float getProgressByFileCount2()
    {
        float result = 0;

        final SyncState cs = state.get();
        if ((cs == SyncState.EXECUTING) || (cs == SyncState.EXECUTED))
        {
            // Only counts while EXECUTING or EXECUTED, otherwise 0. With 3 of 12 files done the
            // result is 25.0, and with a total of 0 it is 100.
            result = ((totalFileCount == 0) ? 100.0F : (cumulativeFileCount * 1.0F / totalFileCount) * 100.0F);
        }

        logger.debug(".getProgressByFileCount("+cs+") -- result(%)=" + result +
                 ", mCumulativeFileCount=" + cumulativeFileCount +
                 ", mTotalFileCount=" + totalFileCount);

        return result;
    }

    protected synchronized float getProgressByFileSize2()
    {
        float result = 0;


        final SyncState cs = state.get();
        if ((cs == SyncState.EXECUTING) || (cs == SyncState.EXECUTED))
        {
            // Same rule in bytes: 512 of 2048 bytes gives 25.0, and a zero total gives 100.
            result = ((totalFileSize == 0) ? 100.0F : (cumulativeFileSize * 1.0F / totalFileSize) * 100.0F);
        }

        logger.debug(".getProgressByFileSize("+cs+") -- result(%)=" + result +
                ", mCumulativeFileSize=" + cumulativeFileSize +
                ", mTotalFileSize=" + totalFileSize);

        return result;
    }

    protected final String getDeviceFullName() {
        // Without a profile this becomes the unit id text, "-1".
        return (getDeviceProfile() != null) ? getDeviceProfile().getDeviceName() : String.valueOf(getDeviceUnitId());
    }

    protected final long getDeviceUnitId() {
        return (getDeviceProfile() != null) ? getDeviceProfile().getUnitId() : UNSET;
    }

    protected final String getDeviceInfo() {
        DeviceProfile profile = getDeviceProfile();
        String result = null;
        if (profile != null) {
            // Locale.ENGLISH keeps the numbers in ASCII digits whatever the device locale is;
            // without a profile the result is null.
            result = String.format(
                    Locale.ENGLISH,
                    "[device information] unit id: %1$d, product number: %2$d, software version: %3$d, device name: %4$s"
                    , profile.getUnitId()
                    , profile.getProductNumber()
                    , profile.getSoftwareVersion2()
                    , profile.getDeviceName()
            );
        }
        return result;
    }

    protected final String getDeviceMacAddress() {
        return (getDeviceProfile() != null) ? getDeviceProfile().getMacAddress() : null;
    }

    protected final synchronized DeviceProfile getDeviceProfile() {
        return deviceProfile;
    }

    protected final SyncFailureReason getFailureCode() {
        return failureCode;
    }

    /**
     * Never returns null; a missing detail becomes the NO_FAILURE_INFO_AVAILABLE text, as
     * getFailureType does for the type.
     */
    protected String getFailureDetail() { return (failureDetail == null) ? SyncMessage.NO_FAILURE_INFO_AVAILABLE.getMessage() : failureDetail; }

    /**
     * Null stays null. A 5000-character trace becomes its first 2997 characters plus "...",
     * exactly 3000.
     */
    protected String getFailureTrace() { return (failureTrace == null) ? (String)null : (failureTrace.length() > MAX_TRACE_LENGTH) ? failureTrace.substring(0, MAX_TRACE_LENGTH-3) + "..." : failureTrace; }

    protected final String getFailureType() { return (failureType == null) ? SyncMessage.NO_FAILURE_INFO_AVAILABLE.getMessage() : failureType; }

    protected SyncStatus getStatus() { return status.get(); }


    /**
     * Combines the "SYNC#" prefix, the step tag and the unit id, which is UNSET while no profile
     * is set.
     */
    protected final String getLogTag() { return LogTags.buildTagWithId("SYNC#", tag, getDeviceUnitId()); }


    /**
     * Record internal failure from a trowable.
     * 
     * @param caught
     *            the throwable
     * @param source
     *            describute which method that the failure occurred.
     */
    protected void recordInternalFailure(Throwable caught, String source) {
        final Throwable cause = getRootCause(caught);
        final String type = cause.getClass().getSimpleName();
        final String trace = getStackTraceString(cause);

        final String detail = source + ":" + caught.getMessage();

        setInternalFailure(type, detail, trace);
    }

    protected final void setRemoteDeviceFailure(String type, String detail, String trace)
    {

        // The failure is stored before handleFailure runs, so the subclass can already read
        // status, code and summary.
        setFailure(
            SyncStatus.FAILED_REMOTE_DEVICE_EXCEPTION,
            SyncFailureReason.REMOTE_DEVICE_EXCEPTION,
            type, detail, trace);

        handleFailure(type);
    }


    /**
     *
     * @param type string representation of the exception class simple name
     * @param detail message string of the exception
     * @param trace stacktrace
     *
     * @see {@link #getFailureDetail()}, {@link #getFailureType()}, {@link #getFailureTrace()}
     */
    protected void setInternalFailure(String type, String detail, String trace)
    {

        setFailure(
            SyncStatus.FAILED_INTERNAL_EXCEPTION,
            SyncFailureReason.INTERNAL_EXCEPTION,
            type, detail, trace);

        handleFailure(type);
    }

    /**
     * Set the remote device file transfer error.
     */
    protected final void setDownloadFailure(
            final String aType,
            final String aDetail,
            final String aTrace,
            final FileTransferError aError)
    {
        // An abort reported by the remote device maps to DOWNLOAD_CANCELLED; every other transfer
        // error maps to DOWNLOAD_FAILED.
        SyncFailureReason code = SyncFailureReason.SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED;

        if (aError == FileTransferError.REMOTE_DEVICE_ABORT_FILE_TRANSFER) {
            code = SyncFailureReason.SOFTWARE_UPDATE_FILE_DOWNLOAD_CANCELLED;
        }

        setFailure(
                SyncStatus.FAILED_REMOTE_DEVICE_EXCEPTION,
                code,
                aType,
                aDetail,
                aTrace);

        handleFailure(aType);
    }

    protected synchronized void addToTotalFileSize(long pending)
    {
        // Adds to the current value, so the total should first be set or cleared to 0; starting
        // from UNSET it would come out one less.
        totalFileSize += pending;
    }

    protected final String formatFailure(String type, String detail)
    {
        String ret;

        // "IOException" with detail "x" gives "IOException: x"; either part alone is returned as
        // is, and with neither the NO_FAILURE_INFO_AVAILABLE text is used.
        if (type != null) {
            if (detail != null) {
                ret = type + ": " + detail;
            } else {
                ret = type;
            }
        } else {
            if (detail != null) {
                ret = detail;
            } else {
                ret = SyncMessage.NO_FAILURE_INFO_AVAILABLE.getMessage();
            }
        }

        return ret;
    }

    /**
     * @param code the failure code
     * @param message the failure message
     * @param error the underlining error that caused the failure
     *
     * @see {@link #setServerFailure(SyncFailureReason, String, String, String)}
     */
    protected void setThrowableFailure(final SyncFailureReason code, final String message, final Throwable error)
    {
        // Same root-cause split as recordInternalFailure, but recorded as a server failure with
        // the caller's code.
        final Throwable cause = getRootCause(error);
        final String type = cause.getClass().getSimpleName();
        final String trace = getStackTraceString(cause);

        final String detail = message + ":" + error.getMessage();

        setServerFailure(code, type, detail, trace);
    }

    protected final synchronized void setDeviceProfile(final DeviceProfile aProfile)
    {
        deviceProfile = aProfile;
    }

    @Override
    public void prepare() {
        getLogTag();
        logger.debug("terminate: begin");
        // Clears counters, status, failure fields, queue, items and the device profile, so
        // setProfile has to follow prepare.
        reset2();
        logger.debug("terminate: end");
    }

    /**
     * @see {@link #setThrowableFailure(SyncFailureReason, String, Throwable)} to failure code from a Throwable.
     */
    protected void setServerFailure(SyncFailureReason code, String type, String detail, String trace)
    {
        // Unlike the other failure setters, this also logs the code, type, detail and full trace
        // at error level.
        setFailure(SyncStatus.FAILED_SERVER_EXCEPTION, code, type, detail, trace);

        logger.error("processServerException: " + code + " " + type + " " + detail + "\n" + trace);

        handleFailure(type);
    }

    protected final void recordException(Exception caught) {
        // Only appends to the step log; status, failure fields and queue are left untouched, as in
        // recordFailure.
        final Throwable cause = getRootCause(caught);
        final String type = cause.getClass().getSimpleName();
        final String detail = caught.getMessage();


        final String message = formatFailure(type, detail);
        reporter.appendFailure(message, null);
    }

    protected boolean hasFailureReason(String aFailureReason)
    {
        return !TextUtils.isEmpty(aFailureReason);
    }

    protected synchronized void setTotalFileSize(long aFileSize)
    {
        totalFileSize = aFileSize;
    }

    protected final void recordFailure(String type, String detail)
    {
        reporter.appendFailure(formatFailure(type, detail), null);
    }

    /**
     * Writes the overall status into the bundle. A failure status already present in the bundle is kept.
     */
    protected final void putOverallStatus(Bundle aBundle, boolean overallSyncStatus, SyncFailureReason overallFailureCode)
    {
        // 1 means failure and is written when overallSyncStatus is false. Once a step has stored
        // 1, later calls change nothing: success then failure ends at 1, and failure then success
        // also stays 1 with its code.
        if (aBundle.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS", 0) != 1) {
            aBundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS", !overallSyncStatus ? 1 : 0);
            // The failure code is written as the enum name and is omitted when null.
            if (overallFailureCode != null) {
                aBundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_FAILURE_CODE",
                        overallFailureCode.name());
            }
        }
    }

    protected enum SyncState {
        PREPARING, PREPARED, EXECUTING, EXECUTED
    }

    protected enum SyncStatus {
        SUCCESSFUL,
        SUCCESSFUL_NOTHING_TO_DO,
        FAILED_SERVER_EXCEPTION,
        FAILED_REMOTE_DEVICE_EXCEPTION,
        FAILED_INTERNAL_EXCEPTION,
        FAILED_SYNC_CANCELLED
    }

    protected enum SyncMessage {
        AUTO_UPLOAD_FALSE ("The Auto Upload option is set to FALSE for this remote device"),
        NO_SERVER_ENDPOINTS ("Unable to get the server endpoints for this remote device"),
        NO_SUPPORTED_ITEM_UPLOADABLE ("No supported items by this remote device is uploadable"),
        INVALID_DOWNLOAD_BIT_MASK ("Invalid download bit mask"),
        NO_DOWNLOADABLE_ITEM_FOUND ("No downloadable items found for the supplied bit mask"),
        NO_FAILURE_INFO_AVAILABLE ("No failure information available"),
        NO_ITEM_TO_PROCESS ("No item to process"),
        REMOTE_DEVICE_NOT_AVAILABLE ("Software update interrupted to have normal sync"),
        REMOTE_DEVICE_DISCONNECTED ("Remote device disconnected"),
        UNABLE_TO_COMPLETE_OPERATION ("Unable to complete operation"),
        UNABLE_TO_COMPLETE_OPERATION_2 ("Unable to complete operation for device %d"),
        INVALID_USER_CREDENTIAL ("Invalid user credential"),
        TIMED_OUT_WAITING_FOR_RESPONSE ("Timed out waiting for response"),
        SYNC_CANCELLED ("Sync cancelled"),
        ERROR_PRIOR_TO_EXECUTE ("ERROR PRIOR TO EXECUTE");


        /**
         * Returns null for an unknown name and for null, because valueOf's exception is swallowed.
         */
        public static String messageForName(final String aName) {
            String ret = null;
            try {
                ret = SyncMessage.valueOf(aName).getMessage();
            } catch (Exception e) {}

            return ret;
        }

        private final String value;

        public String getMessage() { return value; }

        SyncMessage(final String aKey) {
            value = aKey;
        }
    }


    /**
     * Sets the {@link #failureCode}, {@link #failureDetail}, {@link #failureTrace}, and {@link #failureType}, records the failure
     * with the reporter and calls {@link #pruneQueue()}.
     */
    private synchronized void setFailure(
            final SyncStatus aSyncStatus,
            final SyncFailureReason aFailureCode,
            final String aFailureType,
            final String aFailureDetail,
            final String aFailureTrace)
    {
        // Status is published first, then the failure fields, all under the object lock.
        setStatus(aSyncStatus);

        failureCode = aFailureCode;
        failureType = aFailureType;
        failureDetail = aFailureDetail;
        failureTrace = aFailureTrace;
        ArrayList<String> failedNames = new ArrayList<String>();
        // Report the names of all but the top-most item becuase it is the one that failed
        if (queuedKeys.size() > 1) {
            for (int i = 1; i < queuedKeys.size(); i++) {
                final String key = queuedKeys.elementAt(i);
                final FileItem fileItem = fileItems.get(key);
                if (fileItem != null) {
                    // Falls back to itemId when the item has no file name.
                    String fileName = !TextUtils.isEmpty(fileItem.fileName) ? fileItem.fileName : fileItem.itemId;
                    failedNames.add(fileName);
                }
            }
        }
        // Names are collected before pruneQueue runs, because pruning removes every queued entry.
        reporter.appendFailure(getFailureSummary(), failedNames);

        pruneQueue();
    }

    protected synchronized void setCurrentFileSize(long size)
    {
        currentFileSize = size;
    }

    protected void setState(SyncState aSyncState) {
        state.set(aSyncState);
    }

    protected synchronized void addCumulativeFileSize(long afterBytes)
    {
        cumulativeFileSize += afterBytes;
    }

    /**
     * Set the total file count.
     */
    protected synchronized void setTotalFileCount(final int afterCount)
    {
        totalFileCount = afterCount;
    }

    /**
     * @todo need to terminate before clearing?
     */
    @Override
    public void setProfile(final DeviceProfile aProfile)
    {
        // clearAllState nulls deviceProfile, so the new profile must be set after it, not before.
        clearAllState();
        setDeviceProfile(aProfile);
    }

    protected void onRemoteDisconnected() { }

    protected void onCancelled() { }

    /**
     * Override this method if you want to be able to reset state of the concrete class.
     */
    protected void onReset() { }

    /**
     * Receives the failure type, or for subclasses that call it directly, a raw reason string.
     */
    protected abstract void handleFailure(String pFailure);
}
