/*
 * Only onResult must be implemented; by default the callback is never cancelled and ignores
 * failures.
 */
package com.garmin.health

interface TransferCallback {
    fun isCancelled() = false
    fun onFailure(failure: ScanResultCode) = Unit
    fun onResult(result: BluetoothDeviceInfo)
}
