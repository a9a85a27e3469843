/*
 * Holds one location fix whose fields are all nullable, so any of them may be absent.
 */
package org.lornevex.tech.sigma_android.persistence.models

data class GPSReading(
    val latitude: Double?,
    val longitude: Double?,
    val altitude: Double?,
    val accuracy: Double?,
    val heading: Double?,
    val speed: Double?,
    val speedAccuracy: Double?
)
