/*
 * Abstract Callable base for the Garmin stream tasks, exposing the sensor and a mutable
 * latest-reading timestamp. The default call only logs an error and returns type unknown with -1
 * and 0.
 */
package org.lornevex.tech.sigma_android.sensors.managers

import java.util.concurrent.Callable
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import timber.log.Timber

abstract class GarminBaseStreamTask: Callable<GarminStreamTaskResult>{
    abstract val sensor: Sensor
    abstract var latestReading: Long
    override fun call(): GarminStreamTaskResult {
        Timber.e("Must be implemented at the child class level")
        return GarminStreamTaskResult("unknown", -1, 0)
    }
}
