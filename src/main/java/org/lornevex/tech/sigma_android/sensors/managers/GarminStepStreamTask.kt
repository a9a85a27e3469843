/*
 * Drains a Garmin step log stream in buffered passes, turns each sample with a valid end time into
 * a Reading holding step counts as JSON, and inserts each pass into the database. latestReading is
 * raised as each Reading is built, before the insert, so a pass that throws restores the value
 * saved at its start. A failure closes the stream, which ends the loop, and call still returns
 * type, latestReading and an insert count.
 */
package org.lornevex.tech.sigma_android.sensors.managers

import android.content.Context

import com.garmin.health.customlog.LoggedDataStream
import com.garmin.health.customlog.LoggedStepData
import com.google.gson.Gson

import java.time.ZoneOffset

import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.StepReading

import timber.log.Timber

class GarminStepStreamTask(
    override val sensor: Sensor,
    override var latestReading: Long,
    private val type: String,
    private val context: Context,
    private val stream: LoggedDataStream<LoggedStepData>?

): GarminBaseStreamTask() {
    override fun call(): GarminStreamTaskResult {
        if (stream == null) {
            // A missing stream yields latestReading -1 and zero inserted, without touching the
            // database.
            return GarminStreamTaskResult(type, -1, 0)
        }
        Timber.d("StreamedDataQuery $type - total of ${stream.count} objects!")
        // Integer division rounds 16000 down to a multiple of the scale factor; a factor of 3
        // gives 5333 * 3 = 15999.
        val buffer = stream.createBuffer(16000 / stream.bufferScaleFactor() * stream.bufferScaleFactor())
        var inserted: Int = 0

        try {
            stream.use {
                while (stream.isOpen && stream.remaining > 0) {
                    Timber.d("StreamedDataQuery $type - Starting next pass")
                    val read = stream.get(buffer)
                    Timber.d("StreamedDataQuery $type - Filled the buffer!")
                    // Snapshot taken before the sequence runs, since onEach below moves
                    // latestReading while toList evaluates it.
                    val previousLatest = latestReading

                    try {
                        // Processed one item at a time so latestReading tracks every reading built so far
                        val stepData = buffer.subList(0, read).asSequence().filter {
                            // Only the year of endTimestamp is checked; stepCount and totalSteps
                            // are passed into StepReading as they are.
                            it.endTimestamp.year > 0
                        }.map {
                            Reading(
                                sensor.sensorId,
                                sensor.participantId,
                                it.endTimestamp.toInstant(ZoneOffset.UTC).toEpochMilli(),
                                Gson().toJson(StepReading(it.stepCount, it.totalSteps)),
                                ReadingType.STEP.value
                            )
                        }.onEach {
                            // latestReading only moves forward, and a failed batch puts it back, so it
                            // ends as the maximum timestamp across the batches that were saved.
                            if (it.time > latestReading) {
                                latestReading = it.time
                            }
                        }.toList()

                        val count = stepData.size.toLong()
                        Timber.d("StreamedDataQuery $type - Downloaded ${stepData.size}")

                        // inserted is replaced each pass, so the result carries the list size
                        // returned for the last pass whose insert completed.
                        inserted = AppDatabase.getInstance(context).readingDao().insertReadings(
                            stepData
                        ).size

                        Timber.d("StreamedDataQuery $type - Inserted $inserted/$count readings for ${sensor.model}: ${sensor.sensorId}")

                        Timber.d("StreamedDataQuery $type - Finished inserting data into database... ${stream.remaining} objects remaining")
                    } catch (e: Exception) {
                        Timber.e(e.stackTraceToString())
                        // Undoes any advance made while building this pass, for example a start of
                        // 1000 raised to 5000 goes back to 1000.
                        latestReading = previousLatest
                        stream.close()
                    }
                }

                // Still open only when remaining reached zero.
                if (stream.isOpen) {
                    stream.close()
                }
            }

        } catch (e: Throwable) {
            Timber.e(e.stackTraceToString())
        }

        Timber.d("StreamedDataQuery $type - Stream closed, returning type: $type latestReading $latestReading inserted $inserted")
        return GarminStreamTaskResult(type, latestReading, inserted)
    }
}
