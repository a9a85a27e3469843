/*
 * Fetches a remote configuration for one app id with an HTTP GET and hands the outcome to a
 * callback. The constructor builds the request URL from a host and the app id and keeps four
 * values taken from OAuthCredentials. fetch() sends the ETag of any cached response as
 * If-None-Match. It then reads the whole body from the input or error stream, depending on the
 * status code, and packs the status, message, headers and body into an AppInfoBundle. Only a 200
 * response is written to ResponseCache. The bundle goes to onSuccess whatever its status code, and
 * exceptions go to onFailure.
 */
package com.garmin.health;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.List;

class RemoteConfigRequest {

    private static final String TAG = RemoteConfigRequest.class.getSimpleName();
    /**
     * The {0} placeholder is filled with the app id by MessageFormat.
     */
    private static final String URL_PATH_TEMPLATE = "/system-service/remoteConfig/{0}";

    private final String url;
    @SuppressWarnings("FieldCanBeLocal")
    private final String accessToken;
    @SuppressWarnings("FieldCanBeLocal")
    private final String refreshToken;
    @SuppressWarnings("FieldCanBeLocal")
    private final String clientId;
    @SuppressWarnings("FieldCanBeLocal")
    private final String clientSecret;

    RemoteConfigRequest(final String host, final String appId, final OAuthCredentials credentials) {
        // One trailing slash is stripped first so the path never doubles it. For example, a host
        // ending in "/" with app id "a1" gives the host followed by
        // "/system-service/remoteConfig/a1".
        url = host.replaceAll("/$", "") + MessageFormat.format(URL_PATH_TEMPLATE, appId);
        clientId = credentials.getUserToken();
        clientSecret = credentials.getUserSecret();
        accessToken = credentials.getConsumerKey();
        refreshToken = credentials.getConsumerSecret();
    }

    void fetch(final RemoteConfigCallback callback) {
        BufferedReader reader = null;
        HttpURLConnection connection = null;

        try {
            final URL requestUrl = new URL(url);
            final String method = "GET";

            Log.d(TAG, requestUrl.toString());
            connection = (HttpURLConnection) requestUrl.openConnection();

            connection.setDoInput(true);
            // The connect and read timeouts are each 30 seconds, given in milliseconds.
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setRequestMethod(method);

            final ResponseCache responseCache = ResponseCache.getInstance();
            // The cache is looked up by the URL string, which is also the name of each bundle this
            // method writes.
            AppInfoBundle cachedResponse = responseCache.read(url);
            if (cachedResponse != null) {
                final List<String> etag = cachedResponse.extras.get("ETag");
                // Only the first ETag value is sent. A cached bundle without one, or no cached
                // bundle at all, leads to an unconditional request.
                if (etag != null && etag.size() > 0) {
                    connection.setRequestProperty("If-None-Match", etag.get(0));
                }
            }

            // Request headers have to be set before connect(), which is why the cache lookup comes
            // first.
            connection.connect();

            final int responseCode = connection.getResponseCode();
            Log.i(TAG, responseCode + " for [" + method + "] " + url);

            // id holds the HTTP status code and type holds the status message. extras holds the
            // header map, from which a later fetch takes the ETag.
            final AppInfoBundle appInfoBundle = new AppInfoBundle();
            appInfoBundle.name = url;
            appInfoBundle.id = responseCode;
            appInfoBundle.type = connection.getResponseMessage();
            appInfoBundle.extras = connection.getHeaderFields();

            // NB: If we used getInputStream() for an unsuccessful response, an
            // exception would be thrown. Using response stream according to code
            InputStream responseStream = (responseCode >= HttpURLConnection.HTTP_OK
                    && responseCode < HttpURLConnection.HTTP_BAD_REQUEST)
                    ? connection.getInputStream()
                    : connection.getErrorStream();

            // The error stream can be null, and in that case the body stays empty.
            String line;
            StringBuilder builder = new StringBuilder();
            if (responseStream != null) {
                reader = new BufferedReader(new InputStreamReader(responseStream));
                // readLine drops line breaks, so the lines of a multi-line body are joined with
                // nothing between them.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();
            }
            appInfoBundle.value = builder.toString();

            // A 304 or error response is not written, so the cache keeps whatever it held before.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                responseCache.write(appInfoBundle);
            }
            // With a null callback the result is only logged and, on 200, cached.
            if (callback != null) {
                callback.onSuccess(appInfoBundle);
            }
        } catch (final Exception e) {
            Log.e(TAG, e.getMessage(), e);
            if (callback != null) {
                callback.onFailure(e);
            }
        } finally {
            // The reader may already be closed after a normal read. This close covers the
            // exception path, and any IOException it throws is ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException ignored) {
                }
            }
            // Disconnects on every path once a connection object exists.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Receives either the response bundle, whatever its status code, or the exception that stopped
     * the request.
     */
    interface RemoteConfigCallback {
        void onSuccess(AppInfoBundle response);

        void onFailure(Exception exception);
    }
}
