/*
 * Carries a single network password as a data value.
 */
package com.garmin.health

internal data class NetworkConnectionInfo(val password: String)
