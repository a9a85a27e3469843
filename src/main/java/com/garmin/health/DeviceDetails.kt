/*
 * Pairs a device MAC address with its connection failure code and exposes ConnectionManager's
 * judgments of that code.
 */
package com.garmin.health

data class DeviceDetails(val macAddress: String, val failureCode: ConnectionErrorType) {
    /**
     * Recomputed from the failure code on every read.
     */
    val isRecoverable: Boolean
        get() = ConnectionManager.isRecoverableFailure(failureCode)

    /**
     * see [ConnectionManager.isTimeoutFailure]
     */
    val isPermanent: Boolean
        get() = ConnectionManager.isTimeoutFailure(failureCode)

    override fun toString(): String =
        "ConnectionFailureEvent[macAddress:$macAddress, failureCode:$failureCode]"
}
