/*
 * Holds a Float bpm value and an optional status string.
 */
package org.lornevex.tech.sigma_android.persistence.models

data class RespReading(val bpm: Float, val status: String?)
