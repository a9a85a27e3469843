/*
 * Drains a Garmin stress log stream in buffered passes, turns each sample with a positive year and
 * a score into a Reading holding the score and status name as JSON, and inserts each pass into the
 * database. latestReading rises as Readings are built, before the insert, and a pass that throws
 * puts back the value from its start. Closing the stream on failure ends the loop; call returns
 * type, latestReading and the last insert count either way.
 */
package org.lornevex.tech.sigma_android.sensors.managers

import android.content.Context

import com.garmin.health.customlog.LoggedDataStream
import com.garmin.health.customlog.LoggedStressData
import com.google.gson.Gson

import java.time.ZoneOffset

import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.StressReading

import timber.log.Timber

class GarminStressStreamTask(
    override val sensor: Sensor,
    override var latestReading: Long,
    private val type: String,
    private val context: Context,
    private val stream: LoggedDataStream<LoggedStressData>?

): GarminBaseStreamTask() {
    override fun call(): GarminStreamTaskResult {
        if (stream == null) {
            // A missing stream yields latestReading -1 and zero inserted, without touching the
            // database.
            return GarminStreamTaskResult(type, -1, 0)
        }
        Timber.d("StreamedDataQuery $type - total of ${stream.count} objects!")
        // A factor of 3 gives 16000 / 3 = 5333, times 3 = 15999, the largest multiple of 3 not
        // above 16000.
        val buffer = stream.createBuffer(16000 / stream.bufferScaleFactor() * stream.bufferScaleFactor())
        var inserted: Int = 0

        try {
            stream.use {
                while (stream.isOpen && stream.remaining > 0) {
                    Timber.d("StreamedDataQuery $type - Starting next pass")
                    // read counts the slots this pass filled; the buffer is reused across passes,
                    // so only its first read entries are mapped.
                    val read = stream.get(buffer)
                    Timber.d("StreamedDataQuery $type - Filled the buffer!")
                    val previousLatest = latestReading

                    try {
                        // Processed one item at a time so latestReading tracks every reading built so far
                        val stressData = buffer.subList(0, read).asSequence().filter {
                            // Samples with a non-positive year or a null stressScore are dropped,
                            // so the !! in map only sees set scores.
                            it.timestamp.year > 0 && it.stressScore != null
                        }.map {
                            Reading(
                                sensor.sensorId,
                                sensor.participantId,
                                it.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli(),
                                Gson().toJson(StressReading(it.stressScore!!, it.stressStatus.name)),
                                ReadingType.STRESS.value
                            )
                        }.onEach {
                            // latestReading only moves forward, and a failed batch puts it back, so it
                            // ends as the maximum timestamp across the batches that were saved.
                            if (it.time > latestReading) {
                                latestReading = it.time
                            }
                        }.toList()

                        val count = stressData.size.toLong()
                        Timber.d("StreamedDataQuery $type - Downloaded ${stressData.size}")

                        inserted = AppDatabase.getInstance(context).readingDao().insertReadings(
                            stressData
                        ).size

                        Timber.d("StreamedDataQuery $type - Inserted $inserted/$count readings for ${sensor.model}: ${sensor.sensorId}")

                        Timber.d("StreamedDataQuery $type - Finished inserting data into database... ${stream.remaining} objects remaining")
                    } catch (e: Exception) {
                        Timber.e(e.stackTraceToString())
                        // Restores the start-of-pass value, since onEach may already have raised
                        // it for Readings built before the failure.
                        latestReading = previousLatest
                        stream.close()
                    }
                }

                if (stream.isOpen) {
                    stream.close()
                }
            }

        } catch (e: Throwable) {
            // Errors outside a pass, such as from stream.get, are logged and the values reached so
            // far are still returned.
            Timber.e(e.stackTraceToString())
        }

        Timber.d("StreamedDataQuery $type - Stream closed, returning type: $type latestReading $latestReading inserted $inserted")
        return GarminStreamTaskResult(type, latestReading, inserted)
    }
}
