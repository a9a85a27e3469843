/*
 * Collects one asynchronous HTTP result for a caller that blocks on it. onItem stores the
 * response, logs its code, body and any exception, and releases a one-shot latch. waitForResponse
 * waits up to the timeout and records an IOException if nothing arrived. The other methods read
 * status, body, headers and errors from the stored response, falling back to the locally set
 * exception when there is none.
 */
package com.garmin.health;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

public abstract class ServerResponse implements ItemListener2 {
    public static int NO_RESPONSE_CODE = -1;
    private static final long DEFAULT_TIMEOUT_SECONDS = 45L;

    public com.garmin.health.HttpResponse response;
    /**
     * Has a count of one: the first onItem releases waiters, and later calls change nothing for
     * them.
     */
    private final CountDownLatch latch = new CountDownLatch(1);
    private Exception exception = null;
    private final StringBuilder logBuffer = new StringBuilder();
    private final String tag;
    private final long timeoutSeconds;
    protected final Logger logger;


    protected ServerResponse(String tag){
        this(tag, DEFAULT_TIMEOUT_SECONDS);
    }

    protected ServerResponse(String tag, long timeoutSeconds) {
        this.tag = tag;
        this.timeoutSeconds = timeoutSeconds;

        // The logger is named after the tag with a SYNC# prefix, so tag "upload" gives
        // "SYNC#upload".
        logger = LogManager.getLogger(getSyncTag());
    }

    @Override
    public void onItem(com.garmin.health.HttpResponse response) {
        this.response = response;
        // getResponseCode and getBodyText read the field, so it must be assigned before these log
        // lines.
        logBuffer.append(tag).append(" response code: ").append(getResponseCode());
        logBuffer.append("\n");
        logBuffer.append(tag).append(" response body: ").append(getBodyText());
        logBuffer.append("\n");

        if(response != null && response.getException() != null) {
            logBuffer.append(tag).append(" exception: ").append(getException());
            logBuffer.append("\n");
        }
        latch.countDown();
    }

    public boolean wasSuccessful(){
        return response != null && response.isFromCache();
    }

    public Object getData(){
        return (response == null) ? null : response.getData();
    }

    /**
     * A stored response takes precedence even when its exception is null. The local exception,
     * from setException or a timeout, shows only while no response exists.
     */
    public Exception getException() {
        if(response != null) {
            return response.getException();
        } else {
            return exception;
        }
    }

    public String getLog(){
        return logBuffer.toString();
    }

    public void appendEndpoint(String endpoint) {
        logBuffer.append(tag).append(" endpoint: ").append(endpoint);
        logBuffer.append("\n");
    }

    public void appendHttpLog(String appendLogs) {
        logBuffer.append(appendLogs);
    }

    public String getBodyText(){
        String body = null;
        if(response != null) {
            Object data = response.getData();
            if(data != null && (data instanceof String)) {
                body = (String)data;
            }
        }
        return body;
    }

    public int getResponseCode(){
        if(response != null) {
            return response.getStatusCode();
        }
        return NO_RESPONSE_CODE;
    }

    protected String getSyncTag(){
        return "SYNC#"+tag;
    }

    public String getLocationHeader() {
        return (response == null) ? null : response.getHeader("Location");
    }

    public void waitForResponse(){
        try {
            latch.await(timeoutSeconds, TimeUnit.SECONDS);

            // A count still above zero after the wait means the timeout passed without onItem.
            if(latch.getCount() > 0){
                logger.error("No response for server call");
                exception = new IOException("No response for server call");
            }
        } catch (InterruptedException e) {
            logger.error("Sync interrupted.");
            exception = e;
        }
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public boolean hasException() {
        return getException() != null;
    }

    public boolean isRedirect(){
        // A status of 302 counts as a redirect; without a response the null check fails first.
        return response != null && getResponseCode() >= 300 && getResponseCode() < 400;
    }

    public boolean isClientError() {
        return getResponseCode() != ServerResponse.NO_RESPONSE_CODE
                && response != null && !response.isFromCache()
                && response.getException() == null
                && getResponseCode() >= 400 && getResponseCode() < 500;
    }
}
