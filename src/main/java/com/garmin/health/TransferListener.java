package com.garmin.health;

import java.util.UUID;

/**
 * Receives the start, failure and received files of a transfer.
 */
public abstract interface TransferListener
{
    public abstract void onFileReceived(final DeviceInfo p0, final UUID p1, final String p2, final String p3, final int p4, final boolean p5);
    
    public abstract void onStarted(final ImportResultHandler p0);
    
    public abstract void onFailed(final ImportResultHandler p0);
}
