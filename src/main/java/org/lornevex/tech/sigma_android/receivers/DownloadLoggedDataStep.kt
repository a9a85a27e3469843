/*
 * Processes one downloaded window of logged Garmin data streams for the receiver's current sensor
 * and picks the next step of a background sync. insertLoggedData wraps its Long arguments in
 * mutable holders and runs a DownloadLoggedDataStep. The step builds one task per stream type,
 * runs them together on the receiver's LISTENING_EXECUTOR, and folds their results into the latest
 * reading time and the insert count. It then saves the sensor's sync state through the sensor DAO.
 * Finally it asks the receiver for the next window of the same sensor, for a battery reading, or
 * for the next sensor.
 */
package org.lornevex.tech.sigma_android.receivers

import com.garmin.health.Device
import com.garmin.health.customlog.LoggedDataStreams

import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.Future

import kotlin.jvm.internal.Ref

import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.sensors.managers.GarminBBIStreamTask
import org.lornevex.tech.sigma_android.sensors.managers.GarminRespirationStreamTask
import org.lornevex.tech.sigma_android.sensors.managers.GarminSpo2StreamTask
import org.lornevex.tech.sigma_android.sensors.managers.GarminStepStreamTask
import org.lornevex.tech.sigma_android.sensors.managers.GarminStreamTaskResult
import org.lornevex.tech.sigma_android.sensors.managers.GarminStressStreamTask

import timber.log.Timber

// Saves one window of logged Garmin data, then either continues with the same sensor or moves on.
private class DownloadLoggedDataStep(
    private val result: LoggedDataStreams?,
    private val receiver: BackgroundSyncReceiver,
    private val latestReading: Ref.LongRef,
    private val from: Ref.LongRef,
    private val to: Ref.LongRef,
    private val device: Device,
    private val inserted: Ref.LongRef
) {
    fun run() {
        if (result != null) {
            Timber.d("StreamedDataQuery - Successfully retrieved results!")
            // All five tasks get the same latestReading value, taken before any result is merged,
            // plus the receiver's sensor and context and their own stream from the result.
            val taskList: MutableList<Callable<GarminStreamTaskResult>> = ArrayList<Callable<GarminStreamTaskResult>>()
            taskList.add(
                GarminBBIStreamTask(
                    receiver.sensor,
                    latestReading.element,
                    "bbi",
                    receiver.context,
                    result.loggedBBIStream
                )
            )
            taskList.add(
                GarminSpo2StreamTask(
                    receiver.sensor,
                    latestReading.element,
                    "spo2",
                    receiver.context,
                    result.loggedSpo2Stream
                )
            )
            taskList.add(
                GarminStepStreamTask(
                    receiver.sensor,
                    latestReading.element,
                    "step",
                    receiver.context,
                    result.loggedStepStream
                )
            )
            taskList.add(
                GarminRespirationStreamTask(
                    receiver.sensor,
                    latestReading.element,
                    "respiration",
                    receiver.context,
                    result.loggedRespirationStream
                )
            )
            taskList.add(
                GarminStressStreamTask(
                    receiver.sensor,
                    latestReading.element,
                    "stress",
                    receiver.context,
                    result.loggedStressStream
                )
            )
            Timber.d("StreamedDataQuery - invokeAll(tasklist)")
            var results: List<Future<GarminStreamTaskResult>>? = null
            try {
                // invokeAll blocks until every task has finished and returns the futures in the
                // same order as taskList.
                results = receiver.LISTENING_EXECUTOR.invokeAll(taskList)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            Timber.d("StreamedDataQuery - process each result")
            for (res in results!!) {
                // The futures are already complete, so get() does not wait; it throws
                // ExecutionException if that task threw.
                val garminStreamResult: GarminStreamTaskResult? = res.get()
                if (garminStreamResult != null) {
                    Timber.d("StreamedDataQuery - result: " + garminStreamResult.type + " latestReading: " + garminStreamResult.latestReading + " numReadingsSaved: " + garminStreamResult.numReadingsSaved)
                    // A result counts only when it is not -1 and moves latestReading forward, and
                    // its numReadingsSaved is added only then. For example, start at 1000: BBI
                    // returns 1500 with 20 saved, so latest becomes 1500 and inserted grows by 20.
                    // Then spo2 returns 1200 with 5 saved; 1200 is not above 1500, so those 5 are
                    // not added.
                    if (garminStreamResult.latestReading != -1L && garminStreamResult.latestReading > latestReading.element) {
                        latestReading.element = garminStreamResult.latestReading
                        inserted.element += garminStreamResult.numReadingsSaved.toLong()
                    }
                }
            }
            // The next window starts where this one ended.
            from.element = to.element
            Timber.d("StreamedDataQuery - done processing stream latestReading: " + latestReading.element + ", what next? from: " + from.element + " < now: " + receiver.now)
            // While the window start is still before receiver.now, progress is saved to
            // timeLastSynced first. Then the same sensor is asked for the window starting at from,
            // with latestReading as its cutoff.
            if (from.element < receiver.now) {
                receiver.sensor.timeLastSynced = latestReading.element
                Timber.d("Continue for this sensor but update DB for sensor ID " + receiver.sensor.sensorId + " at " + receiver.sensor.timeLastSynced)
                AppDatabase.getInstance(receiver.context).sensorDao().updateSensor(receiver.sensor)
                receiver.downloadLoggedDataForSensor(device, from.element, latestReading.element)
            } else {
                // The window has reached now, so this sensor's sync is finished and syncCount
                // records one more completed sync.
                receiver.sensor.syncCount++
                receiver.sensor.timeLastSynced = latestReading.element
                Timber.d("Update DB for sensor ID " + receiver.sensor.sensorId + " with count " + receiver.sensor.syncCount + " at " + receiver.sensor.timeLastSynced)
                AppDatabase.getInstance(receiver.context).sensorDao().updateSensor(receiver.sensor)
                // A battery reading is requested, at one less than the final window start, only
                // when at least one reading was counted as inserted. Otherwise the sync moves
                // straight to the next sensor.
                if (inserted.element > 0) {
                    receiver.getBattery(receiver.sensor, from.element - 1)
                } else {
                    receiver.downloadForNextSensor()
                }
            }
        } else {
            // With no streams, from is not advanced in this branch. The same from and
            // latestReading go back to the receiver after saving timeLastSynced.
            if (from.element < receiver.now) {
                Timber.d("Logging result was null. Update DB for sensor ID " + receiver.sensor.sensorId + " from " + from.element + " now " + receiver.now + " latestReading " + latestReading.element)
                receiver.sensor.timeLastSynced = latestReading.element
                AppDatabase.getInstance(receiver.context).sensorDao().updateSensor(receiver.sensor)
                receiver.downloadLoggedDataForSensor(device, from.element, latestReading.element)
            } else {
                // This completion path updates syncCount but leaves timeLastSynced unchanged, and
                // it never requests a battery reading.
                receiver.sensor.syncCount++
                Timber.d("Logging result was null. Update DB for sensor ID " + receiver.sensor.sensorId + " with count " + receiver.sensor.syncCount)
                AppDatabase.getInstance(receiver.context).sensorDao().updateSensor(receiver.sensor)
                receiver.downloadForNextSensor()
            }
        }
    }
}

// Saves one downloaded window of logged data streams for the receiver's current sensor; the
// window's bounds and counters start from the receiver's values.
internal fun insertLoggedData(
    result: LoggedDataStreams?,
    receiver: BackgroundSyncReceiver,
    latestReading: Long,
    from: Long,
    to: Long,
    device: Device,
    inserted: Long
) {
    // Each Long is copied into a new LongRef that only this step updates, so the caller's values
    // stay unchanged.
    DownloadLoggedDataStep(
        result,
        receiver,
        Ref.LongRef().apply { element = latestReading },
        Ref.LongRef().apply { element = from },
        Ref.LongRef().apply { element = to },
        device,
        Ref.LongRef().apply { element = inserted }
    ).run()
}
