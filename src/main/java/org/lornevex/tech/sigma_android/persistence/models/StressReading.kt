/*
 * Holds an integer stress score plus a status text that may be null.
 */
package org.lornevex.tech.sigma_android.persistence.models

import androidx.annotation.Keep

@Keep
data class StressReading(
    val score: Int,
    val status: String?
)
