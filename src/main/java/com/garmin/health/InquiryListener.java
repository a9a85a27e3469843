package com.garmin.health;

import com.garmin.android.lib.connectdevicesync.SyncConstants;

/**
 * Listener for the outcome of an inquiry made to the watch.
 */
public interface InquiryListener {

    /**
     * Callback for when an inquiry transaction has completed.
     */
    void onComplete(long[] timestamp, long[] documentType, SyncDataType[] dataTypes, 
                    String[] dataIdentifier, String[] dataNames);


    /**
     * Callback for an event that causes the inquiry transaction to fail.
     * @param reason - the reason the inquiry failed
     * @param failureReasonString - the reason why the inquiry failed, as text
     * @param exception - an Exception associated with the failure
     */
    void onError(SyncConstants.SyncFailureReason reason, String failureReasonString, Exception exception);

}
