package org.lornevex.tech.sigma_android.sensors.managers

import android.content.Context

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The base class that houses all the logic various sensor types
 */
abstract class SensorManager {


    /**
     * Initialize the sensor for taking recordings
     */
    @Throws(Exception::class)
    open fun initialize(context: Context) : ListenableFuture<Boolean>{
        // By default nothing needs setting up, so the future is already complete with true.
        return Futures.immediateFuture(true)
    }

    /**
     * Export any necessary logs
     */
    open fun exportLogs(context: Context): Boolean {
        // By default there are no logs to export, and success is reported.
        return true
    }
}
