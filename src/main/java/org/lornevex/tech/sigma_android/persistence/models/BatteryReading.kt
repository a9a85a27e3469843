/*
 * Holds a single Int battery reading with data-class value equality.
 */
package org.lornevex.tech.sigma_android.persistence.models

data class BatteryReading(val reading: Int)
