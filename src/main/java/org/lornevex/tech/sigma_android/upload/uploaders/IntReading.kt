/*
 * Serializable pair of a timestamp and a value held as text.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Serializable

@Serializable
data class IntReading(val time: Long,val value: String)
