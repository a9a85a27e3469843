/*
 * Holds what a stream task returns: its type, latest timestamp and saved count.
 */
package org.lornevex.tech.sigma_android.sensors.managers

class GarminStreamTaskResult(
    var type: String,

    var latestReading: Long,

    var numReadingsSaved: Int
) {
    override fun toString(): String {
        return "Result [name=$type, value=$latestReading]"
    }
}
