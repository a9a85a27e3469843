/*
 * Location reading that passes duration as sampleDuration and 0 as value to InnerReading; its
 * toJson leaves out value and adds time and a latitude, longitude and altitude point.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Serializable

@Serializable
data class InnerReadingForLocation(val duration: Int, val time: Long,val latitude: Double, val longitude: Double, val altitude: Double): InnerReading(duration,0) {
    override fun toJson(): Map<String, Any> {
        return mapOf(
            "time" to time,
            "point" to mapOf("altitude" to altitude, "longitude" to longitude, "latitude" to latitude),
            "@type" to "sigma.proto.location.LocationReading",
            "sampleDuration" to sampleDuration
        )
    }
}
