/*
 * Stores newSize as bytesTransferred, only for a TransferItem that has a dataSource.
 */
package com.garmin.health

internal fun FileTransfer3.updateElapsedTime(newSize: Long) {
    if (dataSource != null && this is TransferItem) {
        bytesTransferred = newSize
    }
}
