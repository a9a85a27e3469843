/*
 * Holds one serializable location sample: a Long time plus nullable position, altitude, accuracy,
 * heading and speed values.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Serializable

@Serializable
data class LocationReading(
    val time: Long,
    val latitude: Double?,
    val longitude: Double?,
    val altitude: Double?,
    val accuracy: Double?,
    val heading: Double?,
    val speed: Double?,
    val speedAccuracy: Double?
)
