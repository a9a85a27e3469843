/*
 * Base event type whose toJson yields an empty map unless overridden.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Serializable

@Serializable
open class Event() {
    open fun toJson(): Map<String,Any> {
        return emptyMap()
    }
}
