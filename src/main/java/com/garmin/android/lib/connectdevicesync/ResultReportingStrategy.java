/*
 * Base for sync tasks that keep an audit text alongside their work. onReset clears the text, and a
 * remote disconnect rebuilds it from syncLog plus whatever getExtraResultInfo returns. Both
 * builders do nothing unless the server data callback has auditing enabled. The stored text is
 * read and written through synchronized accessors, so other threads see whole values.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.ServerClient;

public abstract class ResultReportingStrategy extends AbstractSyncTask {

    private String executionResult = null;
    /**
     * Subclasses write their steps into this log, and createExecutionResult turns it into the
     * audit text.
     */
    protected final SyncStepLog syncLog = new SyncStepLog();

    protected ResultReportingStrategy(Context context, String sessionId, DeviceSyncHandler2 gdiProxy) {
        super(context, sessionId, gdiProxy);
    }

    @Override
    protected void onRemoteDisconnected() {
        createExecutionResult();
    }

    @Override
    protected void onReset() {
        executionResult = null;
    }

    /**
     * Unlike createExecutionResult, this builds the text from the log tag and extra info rather
     * than from syncLog. Because of that, the result is set whenever the tag is not empty.
     */
    protected void logExecutionResult() {
        if (!ServerClient.getDataCallback().isAuditEnabled()) {
            return;
        }
        StringBuilder sb = new StringBuilder(getLogTag());

        String extraInfo = getExtraResultInfo();
        if (!TextUtils.isEmpty(extraInfo)) {
            sb.append(extraInfo);
        }

        String executionEcho = sb.toString();
        if (!TextUtils.isEmpty(executionEcho)) {
            logger.info(executionEcho);
            setExecutionResult(executionEcho);
        }
    }

    protected void createExecutionResult() {
        // Returns early when no data callback is registered or auditing is off, leaving any
        // earlier result in place.
        if (ServerClient.getDataCallback() == null || !ServerClient.getDataCallback().isAuditEnabled()) {
            return;
        }
        try {
            // Use the sync strategy log to create the execution result.
            StringBuilder sb = new StringBuilder(syncLog.toString());

            String extraInfo = getExtraResultInfo();
            if (!TextUtils.isEmpty(extraInfo)) {
                sb.append(extraInfo);
            }

            if (!TextUtils.isEmpty(sb.toString())) {
                logger.info(sb.toString());
                setExecutionResult(sb.toString());
            }
        } catch (NullPointerException aException) {
            logger.error("createExecutionResult: NPE caught");
        }
    }

    protected synchronized String getExecutionResult() {
        return executionResult;
    }

    protected synchronized void setExecutionResult(String anExecutionResult) {
        this.executionResult = anExecutionResult;
    }

    /**
     * @return any additional info/data to be included in the execution audit message
     */
    protected String getExtraResultInfo() {
        return null;
    }
}
