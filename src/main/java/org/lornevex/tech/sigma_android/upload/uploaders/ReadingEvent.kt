/*
 * Describes one sensor reading with its component, sensor and start time, either serializable or
 * convertible to a map.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Serializable

@Serializable
data class ReadingEvent(
    val componentId: String,
    val sensorId: String,
    val startTime: Long,
    val reading: InnerReading
) {
    /**
     * Nests the reading's own toJson result under the reading key.
     */
    fun toJson(): Map<String, Any> {
        return mapOf(
            "componentId" to componentId,
            "sensorId" to sensorId,
            "startTime" to startTime,
            "reading" to reading.toJson()
        )
    }
}
