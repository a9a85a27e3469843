/*
 * Checks FileUploadResult's retry delay: after a response whose delay header holds a number of
 * milliseconds, getDelay returns that number, but never less than 1000, and 1000 when the header
 * cannot be parsed or no response arrived.
 */
package com.garmin.health;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UploadRetryDelayTest {

    /**
     * The response answers only the delay header, with the given text, and reports status 202 with
     * no data, cache hit, cancellation or exception.
     */
    private static HttpResponse response(final String delayHeader) {
        return new HttpResponse() {
            @Override public String getHeader(String key) {
                return SyncResponseUtil.LOCATION_IN_MILLISECONDS_HEADER.equals(key) ? delayHeader : null;
            }
            @Override public int getStatusCode() { return 202; }
            @Override public Object getData() { return null; }
            @Override public boolean isFromCache() { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public Exception getException() { return null; }
        };
    }

    /**
     * A null response skips onItem, so the result's delay is what it is before any response.
     */
    private static long delayAfter(HttpResponse response) {
        FileUploadResult result = new FileUploadResult("upload", (byte) 1, (byte) 4);
        if (response != null) {
            result.onItem(response);
        }
        return result.getDelay();
    }

    @Test
    public void uploadRetryWaitsTheServersDelayButNeverLessThanASecond() {
        // Worked cases: "5000" stays 5000, "250" is raised to 1000, "soon" cannot be parsed and
        // gives 1000, and no response gives 1000.
        assertEquals(5000L, delayAfter(response("5000")));
        assertEquals(1000L, delayAfter(response("250")));
        assertEquals(1000L, delayAfter(response("soon")));
        assertEquals(1000L, delayAfter(null));
    }
}
