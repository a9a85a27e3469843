/*
 * Groups one metadata object with nine serializable reading lists: eight of IntReading and one gps
 * list of LocationReading.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Serializable

@Serializable
data class RTIAWSUploadData(
    val metadata: RTIAWSMetadata,
    val battery: MutableList<IntReading>,
    val bbi: MutableList<IntReading>,
    val step: MutableList<IntReading>,
    val spo2: MutableList<IntReading>,
    val resp: MutableList<IntReading>,
    val hr15: MutableList<IntReading>,
    val hr60: MutableList<IntReading>,
    val stress: MutableList<IntReading>,
    val gps: MutableList<LocationReading>
)
