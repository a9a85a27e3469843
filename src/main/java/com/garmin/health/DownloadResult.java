package com.garmin.health;

/**
 * A ServerResponse to an attempt to download files from the server.
 */
final class DownloadResult extends ServerResponse {

    /**
     * No timeout argument, so ServerResponse picks the timeout.
     */
    protected DownloadResult() {
        super("DownloadResult");
    }

}
