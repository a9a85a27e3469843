/*
 * Read-only view of an HTTP response; ResponseCheck accepts any status from 200 to 299, so 204
 * passes and 304 fails.
 */
package com.garmin.health;

public interface HttpResponse {
    String getHeader(String key);
    int getStatusCode();
    Object getData();
    boolean isFromCache();
    boolean isCancelled();
    Exception getException();

    final class ResponseCheck {
        public static boolean isSuccessful(HttpResponse response) {
            int statusCode = response.getStatusCode();
            return (200 <= statusCode && statusCode < 300);
        }
    }
}
