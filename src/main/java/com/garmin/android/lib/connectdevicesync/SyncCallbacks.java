package com.garmin.android.lib.connectdevicesync;

import com.garmin.health.RemoteFileTransfer;
import com.garmin.health.RemoteGdiServiceDeadException;
import com.garmin.health.SyncException2;

/**
 * Callbacks through which sync code exchanges requests and data with the device service. The three
 * request methods may throw when the remote service has died.
 */
public interface SyncCallbacks {

    interface SyncDataCallback {

        /**
         * The filenames and sizes arrays are passed side by side, one entry per received file.
         */
        void onFilesReceived(String[] filenames, long[] sizes, byte[] data, byte[] extra);

        void onResult(String status);
    }

    String getString(String value, byte type);

    void request(String target, String payload, RemoteFileTransfer.TextCallback textCallback)
            throws SyncException2, RemoteGdiServiceDeadException;

    void requestWithData(String target, String payload, String data, RemoteFileTransfer.FileCallback fileCallback)
            throws SyncException2, RemoteGdiServiceDeadException;

    void sendData(String target, byte[] data, SyncDataCallback syncDataCallback)
            throws SyncException2, RemoteGdiServiceDeadException;
}
