/*
 * Talks to a remote log-capture service for one device unit. fetchLoggingStatus asks over GET
 * whether logging is on, and uploadLogMessage posts a gzip-compressed JSON report. The server base
 * URL comes from an Environment2 value chosen once in the constructor from the sync library's data
 * callback environment. Each report carries the caller's message followed by logHeader and the
 * text buffered in DeviceLog and SyncLog. flushLogs clears those buffers and resetLogHeader
 * restores the header, and the upload itself calls neither. Network failures are logged and
 * swallowed, so callers see false or nothing rather than exceptions.
 */
package com.garmin.health;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.CharBuffer;
import java.nio.charset.MalformedInputException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;

public class SyncReportUploader {

    private static final String TAG = "SyncReportUploader";

    private Context context;
    Environment2 environment;
    private final Logger logger;

    public SyncReportUploader(Context context) {
        this.context = context;
        logger = LogManager.getLogger(TAG);
        // Any environment other than PROD, CHINA and CHINA_TEST falls through to TEST, so an added
        // server environment uploads to the test service until it gets its own case.
        switch (ServerClient.getDataCallback().getEnvironment()) {
            case PROD:
                environment = Environment2.PROD;
                break;
            case CHINA:
                environment = Environment2.CHINA;
                break;
            case CHINA_TEST:
                environment = Environment2.CHINA_TEST;
                break;
            default:
                environment = Environment2.TEST;
                break;

        }
    }

    public boolean fetchLoggingStatus(long unitId) {
        // Without a network the request is skipped and logging is reported as off.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            logger.error("No Network connection");
            return false;
        }

        boolean loggingEnabled = false;
        try {
            URL url = new URL(environment.getUrl() + "DeviceLogCapture/BluetoothLog/LoggingStatus/" + unitId);
            // requestBoolean catches its own failures, so this catch only sees a
            // MalformedURLException from building the URL; either way the method answers false.
            loggingEnabled = requestBoolean(url, buildHeaders());
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
        return loggingEnabled;
    }

    /**
     * Resets the log header to its initial value
     */
    public void resetLogHeader() {
        // Restores the separator text that postLog inserts between the caller's message and the
        // buffered logs.
        logHeader = "********************* GFDI & GDI log ************************ \n";
    }

    /**
     * Clears the buffered GFDI and GDI log messages
     */
    public void flushLogs() {
        DeviceLog.getInstance().clear();
        SyncLog.getInstance().clear();
    }

    public enum Environment2 {
        /**
         * Each base URL ends with a slash because request paths are appended to it directly.
         */
        PROD("https://prod.logcapture.example/"), CHINA("https://cn.logcapture.example/"), CHINA_TEST("https://cn.logcapture.example/"), TEST("https://staging.logcapture.example/");

        private final String url;

        Environment2(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * This separator is read on every upload; it stays at this value until something changes it,
     * and resetLogHeader sets it back.
     */
    private String logHeader = "********************* GFDI & GDI log ************************ \n";

    public void uploadLogMessage(long unitId, String message) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            logger.error("No Network connection");
            return;
        }
        try {
            URL url = new URL(environment.getUrl() + "DeviceLogCapture/BluetoothLog/LogMessage/" + unitId);
            // The unit ID goes into the URL path and also, converted to a string, into the JSON
            // payload.
            postLog(url, unitId + "", buildHeaders(), message);
        } catch (MalformedURLException e) {
            logger.error(e.getMessage(), e);
        }
    }

    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<String, String>(5);
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("Garmin-Client-Name", "ConnectMobile");

        // Falls back to UNKNOWN when the package cannot be found.
        String versionName = "UNKNOWN";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            //Do nothing
        }
        // Drops any suffix starting at the first hyphen, so 4.2.1-beta becomes 4.2.1; a hyphen at
        // index 0 leaves the name unchanged.
        if (versionName.indexOf("-") > 0) {
            versionName = versionName.substring(0, versionName.indexOf("-"));
        }
        headers.put("Garmin-Client-Version", versionName);
        headers.put("Garmin-Client-Platform", "Android");
        return headers;
    }

    private boolean requestBoolean(URL url, Map<String, String> headerParams) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        // The result starts as false, so an empty body, an error response or any exception yields
        // false.
        Boolean loggingEnabled = false;
        try {
            connection = (HttpURLConnection) url.openConnection();
            Tls12Helper.configure(connection);
            connection.setRequestMethod("GET");
            if (headerParams != null) {
                for (Map.Entry<String, String> headerParam : headerParams.entrySet()) {
                    connection.addRequestProperty(headerParam.getKey(), headerParam.getValue());
                }
            }

            inputStream = connection.getInputStream();
            // reading response as string
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // Only the last non-blank line decides the answer. Boolean.parseBoolean returns true
            // only for "true" in any letter case, so a final line of " TRUE " gives true and
            // anything else gives false.
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (trimmed.length() > 0) {
                    loggingEnabled = Boolean.parseBoolean(trimmed);
                }
            }

        } catch (MalformedInputException ex) {
            logger.error("MalformedInputException", ex);
        } catch (IOException ex) {
            logger.error(ex.getMessage(), ex);
        } catch (Throwable ex) {
            logger.error(ex.getMessage(), ex);
        } finally {
            closeQuietly(inputStream);
        }
        return loggingEnabled;
    }

    private void postLog(URL url, String unitId, Map<String, String> headerParams, String message) {
        // The buffered logs are read but not cleared, so repeated uploads resend them until
        // flushLogs is called.
        message += "\n" + logHeader + DeviceLog.getInstance().getLog() + SyncLog.getInstance().getLog();
        // Each call gets a fresh random sync GUID from ReportPayload.
        ReportPayload payload = new ReportPayload(unitId, message);
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        GZIPOutputStream zipStream = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            Tls12Helper.configure(connection);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            if (headerParams != null) {
                for (Map.Entry<String, String> headerParam : headerParams.entrySet()) {
                    connection.addRequestProperty(headerParam.getKey(), headerParam.getValue());
                }
            }

            // Request properties must be set before getOutputStream connects, which is why the
            // encoding header is added here.
            connection.addRequestProperty("content-Encoding", "gzip");
            outputStream = connection.getOutputStream();
            try {
                // Closing the GZIP stream writes its trailer and closes the connection's output
                // stream. This must happen before getResponseCode, or the compressed body would be
                // incomplete.
                zipStream = new GZIPOutputStream(new BufferedOutputStream(outputStream));
                zipStream.write(payload.toJson().getBytes());
                zipStream.flush();
            } finally {
                if (zipStream != null) {
                    zipStream.close();
                }
            }
            int responseCode = connection.getResponseCode();
            try {
                // A 200 response is read from the input stream and anything else from the error
                // stream, which can be null. The body is only logged at debug level.
                inputStream = responseCode == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
                if (inputStream != null) {
                    logger.debug("BluetoothLog : " + readStream(inputStream));
                }

            } finally {
                closeQuietly(inputStream);
            }
        } catch (MalformedInputException ex) {
            logger.error(ex.getMessage(), ex);
        } catch (IOException ex) {
            logger.error(ex.getMessage(), ex);
        }
    }

    /**
     * Moves characters from a Readable to an Appendable through a 1024-character buffer and
     * returns how many were read; readStream ignores that count.
     */
    private static long copy(Readable from, Appendable to) throws IOException {
        CharBuffer buf = CharBuffer.allocate(1024);
        long total = 0;
        int read;
        while ((read = from.read(buf)) != -1) {
            // flip moves the buffer's position back to 0, so append reads from the start of the
            // chunk just filled.
            buf.flip();
            to.append(buf, 0, read);
            total += read;
        }
        return total;
    }

    private static String readStream(InputStream inputStream) throws IOException {
        StringBuilder total = new StringBuilder();
        // The response is decoded as UTF-8 whatever charset the server declares.
        InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
        copy(reader, total);
        return total.toString();
    }

    /**
     * Null is ignored and any failure on close is only logged as a warning, so cleanup never
     * replaces the method's result or an earlier exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable throwable) {
                Log.w(TAG, "Cannot close stream", throwable);
            }
        }
    }

    /**
     * Each instance holds a unit ID, a random UUID generated at construction and the report body.
     */
    private class ReportPayload {
        String unitId;
        String syncGuid;
        String body;

        public ReportPayload(String unitId, String body) {
            this.unitId = unitId;
            this.syncGuid = UUID.randomUUID().toString();
            this.body = body;
        }

        /**
         * On a JSONException the stack trace is printed and an empty string is returned, which
         * postLog still compresses and sends.
         */
        public String toJson() {
            try {
                JSONObject o = new JSONObject();
                o.put("UnitID", unitId);
                o.put("SyncGUID", syncGuid);
                o.put("Body", body);
                return o.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

    }
}
