/*
 * Builds a nested map for a battery status event from a sensor's id, battery level and start time.
 * The reading sits inside a one-element status list as a scalar reading.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import java.util.UUID

import kotlinx.serialization.Serializable

@Serializable
data class StatusEvent (
    val sensorId : String,
    val batteryLevel: Double,
    val startTime: Long
    ): Event() {
    override fun toJson(): Map<String, Any> {
        val data = mapOf(
            "@type" to "sigma.proto.event.SensorStatusEvent",
            "status" to listOf(
                mapOf(
                    "@type" to "sigma.proto.sensor.Status",
                    "sensorId" to sensorId,
                    "startTime" to startTime,
                    "statusType" to "BATTERY_PERCENTAGE",
                    "statusName" to "battery-level",
                    "reading" to mapOf(
                        "@type" to "sigma.proto.sensor.ScalarReading",
                        "sampleDuration" to 1,
                        "value" to batteryLevel
                    )
                )
            )
        )

        // Each call draws a fresh random id and the next number from the shared Sequencer. So
        // calling toJson twice on the same event gives different id and sequence values.
        return mapOf(
            "id" to UUID.randomUUID().toString(),
            "topic" to "sigma.proto.event.SensorStatusEvent",
            "sequence" to Sequencer.getInstance().next(),
            "data" to data
        )
    }
}
