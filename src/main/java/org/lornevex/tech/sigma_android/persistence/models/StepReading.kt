/*
 * Pairs an integer step count with a total; both are required and compared by value.
 */
package org.lornevex.tech.sigma_android.persistence.models

import androidx.annotation.Keep

@Keep
data class StepReading(
    val count: Int,
    val total: Int
)
