/*
 * Wraps a single Int reading in a data class with value equality.
 */
package org.lornevex.tech.sigma_android.persistence.models

data class AvgHRReading(val reading: Int)
