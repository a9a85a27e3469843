/*
 * Holds a single Int bbi value, compared by value as a data class.
 */
package org.lornevex.tech.sigma_android.persistence.models

data class BBIReading(val bbi: Int)
