package com.garmin.health;

import java.util.UUID;

/**
 * Receives the files of a transfer, and takes the handlers of their import results.
 */
public abstract interface TransferListener
{
    public abstract void onFileReceived(final DeviceInfo device, final UUID fileId, final String dataType, final String responseBody, final int statusCode, final boolean success);
    
    public abstract void addImportResultHandler(final ImportResultHandler handler);
    
    public abstract void removeImportResultHandler(final ImportResultHandler handler);
}
