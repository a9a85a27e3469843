package com.garmin.health

/**
 * Wraps a result by a method call into the GHSDK
 */
sealed class GarminHealthResult<out Success, out Failure> {
    // Intentionally blank
}
