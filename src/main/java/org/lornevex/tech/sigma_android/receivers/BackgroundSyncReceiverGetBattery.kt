/*
 * For one sensor, reads the watch's battery level through the Garmin DeviceManager, stores it as a
 * JSON battery Reading with the given time, and then passes the same sensor and time on to
 * getLocation. A missing or disconnected device, or any exception, sends control to
 * downloadForNextSensor instead.
 */
package org.lornevex.tech.sigma_android.receivers

import com.garmin.health.ConnectionState
import com.garmin.health.DeviceManager
import com.garmin.health.settings.SupportStatus
import com.google.gson.Gson
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.BatteryReading
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import timber.log.Timber

internal fun BackgroundSyncReceiver.getBatteryReading(
    currSensor: Sensor,
    time: Long
) {
    try {
        val deviceManager = DeviceManager.getDeviceManager()
        val device = deviceManager.getDevice(currSensor.deviceId!!)
        // A null or not-yet-connected device skips both the battery and the location steps.
        if (device != null && device.connectionState() == ConnectionState.CONNECTED) {
            if (device.batteryPercentageSupportStatus() == SupportStatus.ENABLED) {
                // get() blocks on the SDK future until the percentage arrives; a null result makes
                // the later !! throw, which ends up in the catch below.
                val battery = device.batteryPercentage().get()
                Timber.d("Got battery of $battery for ${device.unitId()}")
                AppDatabase.getInstance(context)
                    .readingDao().insertReading(
                        Reading(
                            currSensor.sensorId,
                            currSensor.participantId,
                            time,
                            Gson().toJson(BatteryReading(battery!!)),
                            ReadingType.BATTERY.value
                        )
                    )
            }
            // Runs whether or not battery reporting is enabled, so location is still collected for
            // devices without battery support.
            getLocation(currSensor, time)
        } else {
            Timber.d("Device not connected, skipping battery and location")
            downloadForNextSensor()
        }
    } catch (e: Exception) {
        // Any failure, including a null deviceId, is logged and the sync moves on to the next
        // sensor instead of stopping.
        Timber.e(
            "Error getting battery for ${currSensor.sensorId}: ${e.message}"
        )
        Timber.e(e.stackTraceToString())
        downloadForNextSensor()
    }
}
