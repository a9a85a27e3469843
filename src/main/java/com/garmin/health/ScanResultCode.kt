package com.garmin.health

/**
 * code holds the Android scan failure code; entries without one are SDK-side conditions.
 */
enum class ScanResultCode(val code: Int? = null, private val retryable: Boolean = false) {
    SCAN_FAILED_ALREADY_STARTED(1),
    SCAN_FAILED_APPLICATION_REGISTRATION_FAILED(2),
    SCAN_FAILED_INTERNAL_ERROR(3),
    SCAN_FAILED_FEATURE_UNSUPPORTED(4),
    /**
     * Fallback for codes that match no other entry; it has no code of its own.
     */
    SCAN_FAILED_UNKNOWN_OS_CODE,
    DISCOVERY_PRE_REQS_NOT_MET_BT(retryable = true),
    DISCOVERY_PRE_REQS_NOT_MET_LOCATION(retryable = true),
    DISCOVERY_TIMEOUT;

    /**
     * Entries without a code other than SCAN_FAILED_UNKNOWN_OS_CODE count as unknown.
     */
    fun isKnown() = code != null || this === SCAN_FAILED_UNKNOWN_OS_CODE
    fun isRetryable() = retryable

    companion object {

        /**
         * Translates Android's generic error codes into known errors
         *
         * @param code Error code from `ScanCallback#onScanFailed`
         * @return The mapped error code to one of SCAN_FAILED_*.
         */
        fun fromCode(code: Int): ScanResultCode {
            for (errorCode in values()) {
                // Skips entries without a code so they never match.
                if (errorCode.code != null && errorCode.code == code) {
                    return errorCode
                }
            }

            // Unrecognised Android codes map here rather than throwing.
            return SCAN_FAILED_UNKNOWN_OS_CODE
        }
    }
}
