package com.garmin.health;

/**
 * A transfer progress callback that also reports per-item updates for a device address.
 */
public interface ListenerCallback extends DownloadRequest.Callback {
    /**
     * Called when there is an update.
     * @param address the device address.
     * @param downloadInfo the transfer item.
     */
    public void onUpdate(String address, TransferItem downloadInfo);
}
