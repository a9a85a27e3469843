/*
 * Defines a callback for reporting per-file import results and listing pending names. It also
 * provides a parser that extracts an internal id from a JSON import result.
 */
package com.garmin.health

import android.text.TextUtils
import org.json.JSONObject
import java.util.Collection
import java.util.UUID

interface ImportResultHandler {
    fun reportResult(
        device: DeviceInfo,
        fileId: UUID,
        dataType: String,
        responseBody: String,
        statusCode: Int,
        success: Boolean
    )

    fun getPendingNames(): Collection<String>

    /**
     * Parser for import result outcomes
     */
    companion object ImportResultParser {
        /**
         * Parses the internal id from the import result outcomes provided as JSON string
         */
        fun parseInternalId(jsonString: String): Long {
            if (TextUtils.isEmpty(jsonString)) {
                return -1
            } else {
                // parse and verify
                try {
                    // A missing key, a wrong type or malformed JSON throws here and is mapped to
                    // -1 below.
                    val successes = JSONObject(jsonString).getJSONObject("detailedImportResult")
                        .getJSONArray("successes")
                    if (successes.length() == 0) return -1
                    val activities = successes.getJSONObject(0)
                    // Only the first success entry is read:
                    // {"detailedImportResult":{"successes":[{"internalId":42}]}} yields 42, and a
                    // missing internalId yields -1.
                    return activities.optLong("internalId", -1)
                } catch (e: Exception) {
                    return -1
                }
            }
        }
    }
}
