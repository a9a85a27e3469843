/*
 * Maps the protobuf file-access latency onto a local enum that callers can use without the
 * generated types.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIDataTransferProto

enum class LatencyClass {
    IMMEDIATE, DURING_ACTIVITY, SOON, STANDARD;

    companion object {
        const val DEFAULT_LIMIT: Int = 36

        /**
         * Only SOON, IMMEDIATE and DURING_ACTIVITY keep their own class; every other latency value
         * falls back to STANDARD.
         */
        fun fromLatency(expectedLatency: GDIDataTransferProto.FileAccessItemRequest.Latency): LatencyClass = when (expectedLatency) {
            GDIDataTransferProto.FileAccessItemRequest.Latency.SOON -> SOON
            GDIDataTransferProto.FileAccessItemRequest.Latency.IMMEDIATE -> IMMEDIATE
            GDIDataTransferProto.FileAccessItemRequest.Latency.DURING_ACTIVITY -> DURING_ACTIVITY
            else -> STANDARD
        }
    }
}
