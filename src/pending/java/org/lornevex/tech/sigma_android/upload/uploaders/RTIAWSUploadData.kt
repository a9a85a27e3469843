package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Serializable

/**
 * Each list is serialized under its property name, so renaming a property changes the JSON key the
 * receiver sees.
 */
@Serializable
data class RTIAWSUploadData(
    val metadata: RTIAWSMetadata,
    val battery: List<IntReading>,
    val bbi: List<IntReading>,
    val step: List<IntReading>,
    val spo2: List<IntReading>,
    val resp: List<IntReading>,
    val hr15: List<IntReading>,
    val hr60: List<IntReading>,
    val stress: List<IntReading>,
    val gps: List<LocationReading>
)
