/*
 * Wraps one integer SpO2 reading as an immutable value with data-class equality.
 */
package org.lornevex.tech.sigma_android.persistence.models

import androidx.annotation.Keep

@Keep
data class Spo2Reading (
    val reading: Int,
)
