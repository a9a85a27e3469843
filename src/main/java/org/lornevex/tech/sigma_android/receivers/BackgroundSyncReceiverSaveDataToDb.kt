/*
 * Picks the start timestamp for a sensor's logged-data download and hands it, with the sensor's
 * device, to downloadLoggedDataForSensor. Any error is logged and the sync advances to the next
 * sensor.
 */
package org.lornevex.tech.sigma_android.receivers

import com.garmin.health.DeviceManager
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import timber.log.Timber

internal fun BackgroundSyncReceiver.saveDataToDb(sensor: Sensor) {
    try {
        // Resumes one unit after the last synced timestamp so that record is not fetched again,
        // for example 1000 becomes 1001. A null or non-positive value falls back to now minus the
        // study's sync start offset in days.
        val currLastSyncedTs = if (
            sensor.timeLastSynced != null && sensor.timeLastSynced!! > 0
        ) {
            sensor.timeLastSynced!! + 1
        } else {
            val study = AppDatabase.getInstance(context).studyDao().getStudy()!!
            now - study.syncStartOffsetInDays * DAY
        }

        val deviceManager = DeviceManager.getDeviceManager()
        val device = deviceManager.getDevice(sensor.deviceId!!)
        if (device != null) {
            downloadLoggedDataForSensor(device, currLastSyncedTs, currLastSyncedTs)
        }
    } catch (e: Exception) {
        Timber.e(
            "Error saving for ${sensor.sensorId}: ${e.message}"
        )
        Timber.e(e.stackTraceToString())
        downloadForNextSensor()
    }
}
