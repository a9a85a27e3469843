/*
 * Builds ConnectionBuffers from a MAC address plus this GarminAuth's ltk, ediv and rand.
 */
package com.garmin.health

fun GarminAuth.create(macAddress: String): ConnectionBuffers {
    return ConnectionBuffers(macAddress, null, ltk, ediv, rand)
}
