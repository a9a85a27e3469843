package com.garmin.health;

/**
 * Sends one request with its id, priority and JSON body, and reports the result to the upload
 * callback.
 */
public interface DeviceRequestHandler {

    void sendRequest(String id, String method, String url, String authToken,
                     byte requestId, byte requestPriority, String requestJson,
                     FileUploader.UploadCallback uploadCallback)
            throws SyncException2, RemoteGdiServiceDeadException;
}
