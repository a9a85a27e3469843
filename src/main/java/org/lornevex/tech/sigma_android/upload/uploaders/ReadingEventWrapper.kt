/*
 * Packs a list of readings into an event map with a sequence number, a random id, a typed data
 * body and a topic.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ReadingEventWrapper(
    val readings: List<@Contextual Any>
) : Event() {
    override fun toJson(): Map<String, Any> {
        // Each call takes the next Sequencer value, a new UUID and the current epoch milliseconds,
        // so two calls on one wrapper give different maps.
        return mapOf(
            "sequence" to Sequencer.getInstance().next(),
            "id" to java.util.UUID.randomUUID().toString(),
            "data" to mapOf(
                "@type" to "sigma.proto.event.SensorReadingEvent",
                "time" to java.time.Instant.now().toEpochMilli(),
                "readings" to readings
            ),
            "topic" to "sigma.proto.event.SensorReadingEvent"
        )
    }
}
