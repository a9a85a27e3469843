package com.garmin.health;

/**
 * Callback interface for receiving data messages.
 */
public interface DataCallback {

    /**
     * Called when a message has been received for the callback type
     *
     * @param dataMessage the {@link CsvInfoMessage CsvInfoMessage} object containing the data content.
     */
    void onResult(CsvInfoMessage dataMessage);
}
