package com.garmin.health

/**
 * Represents a failure by a method call into the GHSDK
 */
data class Failure<out Failure> (val reason: Failure?) : GarminHealthResult<Nothing, Failure>()
