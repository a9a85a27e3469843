/*
 * Scalar reading of a sample duration and an int value, whose toJson tags the map with its @type.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Serializable

@Serializable
open class InnerReading(val sampleDuration:Int,val value:Int) {

    // Default for Ints
    open fun toJson(): Map<String,Any> {
        return mapOf(
            "@type" to "sigma.proto.sensor.ScalarReading",
            "sampleDuration" to sampleDuration,
            "value" to value
        )
    }
}
