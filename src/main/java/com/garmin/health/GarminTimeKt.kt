@file:JvmName("GarminTimeKt")

package com.garmin.health

// 631065600000 is 1989-12-31T00:00:00Z in Unix milliseconds
fun GarminTime2.toEpochMillis(): Long =
    (seconds * 1000) + 631065600000L

/**
 * Integer division truncates any sub-second part.
 */
fun GarminTime2.toEpochSeconds(): Long =
    toEpochMillis() / 1000
