/*
 * Statuses that fromScanResult returns never carry a scan result; only the five USER_ constants
 * do, and hasScanResult reports that.
 */
package com.garmin.health

/**
 * Where the discovery prerequisites stand after a prompt's result: resolved, still being resolved
 * (another prompt is up), or refused by the user, which ends in [toScanResult].
 */
enum class PreReqStatus(val toScanResult: ScanResultCode? = null) {
    /**
     * RESOLVED and the two IN_PROGRESS constants take the default null result.
     */
    RESOLVED,
    BLUETOOTH_RESOLVE_IN_PROGRESS,
    LOCATION_RESOLVE_IN_PROGRESS,
    USER_REJECTED_BLUETOOTH_ENABLE(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_BT),
    USER_REJECTED_BLUETOOTH_PERMISSION(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_BT),
    USER_REJECTED_LOCATION_ENABLE(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_LOCATION),
    USER_REJECTED_LOCATION_PERMISSION(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_LOCATION),
    USER_DID_NOT_ENABLE_LOCATION_PERMISSION(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_LOCATION);

    /**
     * True for exactly the five USER_ constants, whose results are DISCOVERY_PRE_REQS_NOT_MET_BT
     * or DISCOVERY_PRE_REQS_NOT_MET_LOCATION.
     */
    val hasScanResult: Boolean
        get() = toScanResult != null

    companion object {
        /**
         * The status after [PreReqChecker.resolve]: null means all is met; otherwise resolve has
         * raised the prompt for what is missing.
         */
        fun fromScanResult(failure: ScanResultCode?): PreReqStatus = when (failure) {
            null -> RESOLVED
            // Every code other than the location one, the Bluetooth code included, falls to the
            // else branch and maps to BLUETOOTH_RESOLVE_IN_PROGRESS.
            ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_LOCATION -> LOCATION_RESOLVE_IN_PROGRESS
            else -> BLUETOOTH_RESOLVE_IN_PROGRESS
        }
    }
}
