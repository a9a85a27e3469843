/*
 * Successful result carrying a value; its error type is Nothing.
 */
package com.garmin.health

data class Success<T>(val value: T) : GarminHealthResult<T, Nothing>()
