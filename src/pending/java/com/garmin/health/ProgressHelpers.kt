package com.garmin.health

internal fun FileTransferTask.updateElapsedTime(newSize: Long) {
    // Only a TransferItem that has download data gets the new size; otherwise the call does
    // nothing.
    if (downloadData != null && this is TransferItem) {
        size = newSize
    }
}
