/*
 * Sets the remote device's clock as one sync step. If the profile lists capability 71, execute
 * finishes at once; otherwise it asks the getGdiProxy handler to synchronize time for the device's
 * MAC address and finishes from the listener callback. Each ending path, exceptions included,
 * reaches notifyExecuted. That method builds an Intent with device id, MAC, name and any failure
 * reason, marks the step EXECUTED and passes the intent to observers. setArguments later turns the
 * recorded status into time-sync extras plus the shared overall status.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncFailureReason;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.LogTags;
import com.garmin.health.RemoteGdiServiceDeadException;
import com.garmin.health.StateListener;
import com.garmin.health.SyncException2;

/**
 * Sync step that synchronizes the time of the remote device through the GDI proxy and notifies its observers
 * with an {@link Intent} once it has completed.
 */
public class DeviceTimeSync extends ResultReportingStrategy {

    /**
     * Shared prefix of the action and extra names below.
     */
    private static final String EXTRA_PREFIX = "com.garmin.android.lib.sync.DeviceSyncTime.";

    public static final class DeviceTimeSyncIntents {
        /**
         * Action of the intent sent to the observers when the time sync has completed.
         */
        public static final String ACTION_EXECUTED = EXTRA_PREFIX + "action.ACTION_EXECUTED";
        /**
         * The form of the Intent extra name
         * <code>("com.garmin.android.lib.sync.DeviceSyncTime.extra.EXTRA_NAME_FAILURE_REASON")</code>
         */
        public static final String EXTRA_FAILURE_REASON = EXTRA_PREFIX + "extra.EXTRA_NAME_FAILURE_REASON";
    }

    DeviceTimeSync(final Context aContext, DeviceSyncHandler2 gdiProxy) {
        // "DeviceSyncTime" becomes part of this step's log tag.
        super(aContext, "DeviceSyncTime", gdiProxy);
    }

    private void completeSuccessfully() {
        // Status is set before notifying, so observers reading it see SUCCESSFUL.
        setStatus(SyncStatus.SUCCESSFUL);
        notifyExecuted(null);
    }

    /**
     * Notify all listeners that the Time sync has completed.
     *
     */
    private void notifyExecuted(final String aFailureReason) {
        createExecutionResult();

        // The action is getId, i.e. ACTION_EXECUTED.
        final Intent intent = new Intent(getId());

        // Without a profile the id is -1, the MAC null and the name "-1".
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getDeviceUnitId());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getDeviceMacAddress());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceFullName());

        if (TextUtils.isEmpty(aFailureReason) == false) {
            intent.putExtra(DeviceTimeSyncIntents.EXTRA_FAILURE_REASON, aFailureReason);
        }

        // Marked EXECUTED before observers run, so they see the step as finished.
        setState(SyncState.EXECUTED);

        LogTags.logMessage(logger, "notifyTimeExecuted" + (TextUtils.isEmpty(aFailureReason) ? "" : ":aFailureReason=" + aFailureReason), hasFailureReason(aFailureReason));
        // Observable.notifyObservers does nothing unless setChanged was called first.
        this.setChanged();
        this.notifyObservers(intent);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public String getId() { return DeviceTimeSyncIntents.ACTION_EXECUTED; }

    /**
     * Executes the Time sync sequence. Nothing is done when the device reports the current time request
     * capability; otherwise the sync is started through the GDI proxy.
     *
     */
    @Override
    public void execute()
    {
        // 71: current time request support capability
        if ((getDeviceProfile() != null) && (getDeviceProfile().getSupportedProfiles().contains(71))) {
            logger.trace("execute: Not executing as device has CURRENT_TIME_REQUEST_SUPPORT capability");
            // In setArguments, nothing-to-do is reported the same way as success, with code 0.
            setStatus(SyncStatus.SUCCESSFUL_NOTHING_TO_DO);
            notifyExecuted(null);
            return;
        }
        logger.trace("execute: begin");

        // Set before the handler call, so during the wait isInProgress is true and a cancel or
        // disconnect records a failure.
        setState(SyncState.EXECUTING);

        try
        {
            // Both listener callbacks end in completeSuccessfully, so either one finishes the step
            // with SUCCESSFUL status.
            getGdiProxy().synchronizeTime(getDeviceMacAddress(), new StateListener.SyncListener2()
            {
                @Override
                public void onEnd() {
                    completeSuccessfully();
                }

                @Override
                public void onBegin() {
                    logger.warn("******************** SYNC NON-FATAL FAILURE: Time: " + SyncMessage.TIMED_OUT_WAITING_FOR_RESPONSE.getMessage());
                    completeSuccessfully();
                }
            });
        }
        catch (SyncException2 e)
        {
            // The status is not switched to a failure here; only the exception message travels in
            // the intent.
            handleFailure(e.getMessage());
        }
        catch (RemoteGdiServiceDeadException e)
        {
            handleFailure(e.getMessage());
        }

        logger.trace("execute: end");
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void setArguments(final Bundle aArguments)
    {
        //Setting the overall status
        final boolean overallStatus;
        final SyncFailureReason overallFailureCode;

        // Writes time-sync status 2 in the first branch, 0 for success or nothing-to-do, and 1
        // otherwise, together with type, detail and a trace capped at MAX_TRACE_LENGTH.
        if ((!hasState()) && (!isCancelled()))
        {
            aArguments.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_STATUS", 2);
            overallStatus = true;
            overallFailureCode = null;
        }
        else if (isSuccessful() || isNothingToDo())
        {
            aArguments.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_STATUS", 0);
            overallStatus = true;
            overallFailureCode = null;
        }
        else
        {
            aArguments.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_STATUS", 1);
            aArguments.putString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_TYPE", getFailureType());
            aArguments.putString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_DETAIL", getFailureDetail());
            aArguments.putString("com.garmin.android.lib.connectdevicesync.EXTRA_TIME_SYNC_FAILURE_TRACE", getFailureTrace());
            overallStatus = false;
            overallFailureCode = getFailureCode();
        }

        // Merged into the shared overall status, where an earlier failure from another step is
        // kept.
        putOverallStatus(aArguments, overallStatus, overallFailureCode);
    }

    @Override
    protected String getExtraResultInfo()
    {
        return null;
    }

    @Override
    protected void handleFailure(String pFailure)
    {
        // Every failure setter inherited from the base thus also ends the step and notifies
        // observers.
        notifyExecuted(pFailure);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public synchronized void cancel() {}

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public String getName() {
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void reset() {
    }
}
