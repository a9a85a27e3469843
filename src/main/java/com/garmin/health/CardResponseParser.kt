package com.garmin.health

import java.util.Locale
import org.json.JSONObject

/**
 * Success codes need a non-null body; a null body throws and invalid JSON throws from JSONObject.
 */
fun HttpResponse2.parse(): ServerStatusResponse {
    return when (responseCode) {
        in 200..299 -> {
            // Success - parse JSON response body
            val responseBody = String(body!!, Charsets.UTF_8)
            val json = JSONObject(responseBody)
            // A missing "Status" key yields an empty string, which maps to 0.
            val statusValue = json.optString("Status")

            // Map status string to status code, 0 for any other value
            val status = when (statusValue.lowercase(Locale.US)) {
                "green" -> 1
                "yellow" -> 2
                "red" -> 3
                else -> 0
            }

            val data = ServerStatusData(
                maintenanceCardMessage = json.optString("CardMessage"),
                maintenanceBannerMessage = json.optString("BannerMessage"),
                cardDismissible = json.optBoolean("CardDismissible"),
                bannerDismissible = json.optBoolean("BannerDismissible"),
            )

            ServerStatusResponse(status, data)
        }
        // Status 4 marks 404, 408 and any 5xx; every other non-2xx code maps to 0.
        404, 408, in 500..599 -> {
            // Not found, timeout and server errors
            ServerStatusResponse(4)
        }
        else -> {
            // Other error codes
            ServerStatusResponse(0)
        }
    }
}
