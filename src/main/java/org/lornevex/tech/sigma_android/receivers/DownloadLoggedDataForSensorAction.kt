/*
 * Turns one window of logged Garmin device data into stored readings and then picks the next step
 * of a per-sensor sync loop. run() walks each logged list that is present (BBI, respiration,
 * steps, SpO2, stress) and builds Reading rows whose payload is Gson JSON, while it tracks the
 * newest timestamp and running counts. It inserts all rows in one batch and saves the sensor's
 * sync state through the receiver's shared sensor object. It then calls back into the receiver,
 * which may fetch another window for the same sensor, request the battery level, or move to the
 * next sensor.
 */
package org.lornevex.tech.sigma_android.receivers

import com.garmin.health.Device
import com.garmin.health.customlog.LoggingResult
import com.google.gson.Gson

import java.time.ZoneOffset

import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.BBIReading
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType
import org.lornevex.tech.sigma_android.persistence.models.RespReading
import org.lornevex.tech.sigma_android.persistence.models.Spo2Reading
import org.lornevex.tech.sigma_android.persistence.models.StepReading
import org.lornevex.tech.sigma_android.persistence.models.StressReading
import org.lornevex.tech.sigma_android.sensors.SensorUtils

import timber.log.Timber

/**
 * from and to bound the window just fetched, latestReading is the newest reading time in epoch
 * milliseconds, and total and inserted are running counts that start from the values passed in.
 */
internal class DownloadLoggedDataForSensorAction(
    private val loggingResult: LoggingResult?,
    private var from: Long,
    private val receiver: BackgroundSyncReceiver,
    private var latestReading: Long,
    private val device: Device,
    private var total: Long,
    private var inserted: Long,
    private var to: Long
) {

    /**
     * Saves the logged readings and updates the sensor's sync state, then either continues
     * downloading for this sensor, requests its battery level, or moves on to the next sensor.
     */
    fun run() {
        if (loggingResult != null) {
            // estimateSize is only logged and does not limit what is processed below.
            Timber.d("Got ${loggingResult.estimateSize()} for ${device.unitId()}")
            val readings = mutableListOf<Reading>()

            // A null list is skipped entirely and leaves total unchanged; the same holds for every
            // list below.
            val loggedBbiList = loggingResult.loggedBBIList
            loggedBbiList?.let { bbiList ->
                bbiList.forEach { data ->
                    // Only add items which have non-zero times.
                    if (data.timestamp.year > 0) {
                        val reading = BBIReading(data.bbi)
                        // The device timestamp is read as UTC, so a timestamp of
                        // 1970-01-01T00:00:01 is stored as 1000 ms.
                        readings.add(Reading(
                            receiver.sensor.sensorId,
                            receiver.sensor.participantId,
                            data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli(),
                            Gson().toJson(reading),
                            ReadingType.BBI.value
                        ))

                        // latestReading only moves forward, so if no item passes the year check it
                        // keeps the value given to the constructor.
                        if (data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli() > latestReading) {
                            latestReading = data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
                        }
                    }
                }

                // total counts every item in the list, including those skipped for a zero year, so
                // total can exceed inserted.
                total += bbiList.size
                Timber.d("Downloaded ${bbiList.size} bbi")
                // The test uses the cumulative total, which includes the starting value and any
                // counts added so far, not just this BBI list.
                if (total > 5) {
                    Timber.d("Calculating HR15 and HR60")
                    // Whatever count calculateHR15 and calculateHR60 return is added to total, so
                    // total is not only a count of downloaded items.
                    total += SensorUtils().calculateHR15(bbiList, receiver.sensor, receiver.context)
                    total += SensorUtils().calculateHR60(bbiList, receiver.sensor, receiver.context)
                }
            }

            val loggedRespirationList = loggingResult.loggedRespirationList
            loggedRespirationList?.let { rr ->
                rr.forEach { data ->
                    if (data.timestamp.year > 0 && data.breathsPerMinute != null) {
                        // The condition above rules out a null breathsPerMinute before the !! is
                        // used.
                        val reading = RespReading(data.breathsPerMinute!!, data.respirationStatus.name)
                        readings.add(Reading(
                            receiver.sensor.sensorId,
                            receiver.sensor.participantId,
                            data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli(),
                            Gson().toJson(reading),
                            ReadingType.RESP.value
                        ))

                        if (data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli() > latestReading) {
                            latestReading = data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
                        }
                    }
                }

                total += rr.size
                Timber.d("Downloaded ${rr.size} resp")
            }


            val stepList = loggingResult.loggedStepList
            stepList?.let {
                it.forEach { data ->
                    if (data.endTimestamp.year > 0) {
                        // Step readings are stamped with the end of their interval, and the year
                        // check also uses endTimestamp.
                        val reading = StepReading(count = data.stepCount, total = data.totalSteps)
                        readings.add(Reading(
                            receiver.sensor.sensorId,
                            receiver.sensor.participantId,
                            data.endTimestamp.toInstant(ZoneOffset.UTC).toEpochMilli(),
                            Gson().toJson(reading),
                            ReadingType.STEP.value
                        ))

                        if (data.endTimestamp.toInstant(ZoneOffset.UTC).toEpochMilli() > latestReading) {
                            latestReading = data.endTimestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
                        }
                    }
                }

                total += it.size
                Timber.d("Downloaded ${it.size} step")
            }


            val loggedSpo2List = loggingResult.loggedSpo2List
            loggedSpo2List?.let { spo2List ->
                spo2List.forEach { data ->
                    if (data.timestamp.year > 0 && data.spO2Reading != null) {
                        val reading = Spo2Reading(data.spO2Reading!!)
                        readings.add(Reading(
                            receiver.sensor.sensorId,
                            receiver.sensor.participantId,
                            data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli(),
                            Gson().toJson(reading),
                            ReadingType.SPO2.value
                        ))

                        if (data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli() > latestReading) {
                            latestReading = data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
                        }
                    }
                }

                total += spo2List.size
                Timber.d("Downloaded ${spo2List.size} spo2")
            }


            val loggedStressList = loggingResult.loggedStressList
            loggedStressList?.let { stressList ->
                stressList.forEach { data ->
                    if (data.timestamp.year > 0 && data.stressScore != null) {
                        val reading = StressReading(data.stressScore!!, data.stressStatus.name)
                        readings.add(Reading(
                            receiver.sensor.sensorId,
                            receiver.sensor.participantId,
                            data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli(),
                            Gson().toJson(reading),
                            ReadingType.STRESS.value
                        ))

                        if (data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli() > latestReading) {
                            latestReading = data.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
                        }
                    }
                }

                total += stressList.size
                Timber.d("Downloaded ${stressList.size} stress")
            }

            // inserted grows by the size of the list insertReadings returns, which is added to any
            // starting value passed in.
            inserted += AppDatabase.getInstance(receiver.context).readingDao().insertReadings(readings).size
            Timber.d("Inserted $inserted/$total readings for ${device.friendlyName()}: ${device.unitId()}")
            // Adds the running inserted value to the receiver-wide count.
            receiver.numReadingsSaved = receiver.numReadingsSaved + inserted
            // The next window starts where this one ended. For example, with to = 5000, the next
            // call starts at 5000.
            from = to

            if (from < receiver.now) {
                // timeLastSynced is saved before each further window, so the sensor's progress is
                // kept in the database between windows.
                receiver.sensor.timeLastSynced = latestReading
                Timber.d("Continue for this sensor but update DB for sensor ID ${receiver.sensor.sensorId} at ${receiver.sensor.timeLastSynced}")
                AppDatabase.getInstance(receiver.context).sensorDao().updateSensor(receiver.sensor)
                // Only from and latestReading are passed on, so the next action's total and
                // inserted depend on what the receiver supplies.
                receiver.downloadLoggedDataForSensor(device, from, latestReading)
            } else {
                // syncCount goes up only once the window end reaches receiver.now, so it counts
                // whole syncs of the sensor, not windows.
                receiver.sensor.syncCount++
                receiver.sensor.timeLastSynced = latestReading
                Timber.d("Update DB for sensor ID ${receiver.sensor.sensorId} with count ${receiver.sensor.syncCount} at ${receiver.sensor.timeLastSynced}")
                AppDatabase.getInstance(receiver.context).sensorDao().updateSensor(receiver.sensor)

                if (inserted > 0) {
                    // The battery is requested only when this action inserted something, at one
                    // millisecond before the window end. For example, from = 5000 gives 4999.
                    receiver.getBattery(receiver.sensor,from - 1)
                } else {
                    // When no rows were inserted, the battery step is skipped and the loop moves
                    // straight on.
                    receiver.downloadForNextSensor()
                }
            }
        } else {
            // A null result is a window with no data, so the next window starts where this one
            // ended, as after a result.
            from = to
            if (from < receiver.now) {
                Timber.d("Logging result was null. Update DB for sensor ID ${receiver.sensor.sensorId} from $from now ${receiver.now} latestReading $latestReading")
                receiver.sensor.timeLastSynced = latestReading
                AppDatabase.getInstance(receiver.context).sensorDao().updateSensor(receiver.sensor)
                // timeLastSynced is written with the unchanged latestReading, because no readings
                // were seen in this window.
                receiver.downloadLoggedDataForSensor(device, from, latestReading)
            } else {
                // In this final null-result branch timeLastSynced is not updated and no battery
                // request is made.
                receiver.sensor.syncCount++
                Timber.d("Logging result was null. Update DB for sensor ID ${receiver.sensor.sensorId} with count ${receiver.sensor.syncCount}")
                AppDatabase.getInstance(receiver.context).sensorDao().updateSensor(receiver.sensor)
                receiver.downloadForNextSensor()
            }
        }
    }

}
