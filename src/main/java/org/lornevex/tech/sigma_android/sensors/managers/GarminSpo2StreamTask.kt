/*
 * Drains a Garmin SpO2 log stream in buffered passes, turns each usable sample into a Reading with
 * a JSON body, and inserts each pass into the database. latestReading begins at the constructor
 * value and takes a pass's newest timestamp only after that pass is inserted. A failure in
 * building or inserting a pass closes the stream, which ends the loop, and call still returns
 * type, latestReading and an insert count.
 */
package org.lornevex.tech.sigma_android.sensors.managers

import android.content.Context

import com.garmin.health.customlog.LoggedDataStream
import com.garmin.health.customlog.LoggedSpo2Data
import com.google.gson.Gson

import java.time.ZoneOffset

import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.Spo2Reading

import timber.log.Timber

class GarminSpo2StreamTask(
    override val sensor: Sensor,
    override var latestReading: Long,
    private val type: String,
    private val context: Context,
    private val stream: LoggedDataStream<LoggedSpo2Data>?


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
                    // read is how many buffer slots this pass filled, and only the first read
                    // entries are used below.
                    val read = stream.get(buffer)
                    Timber.d("StreamedDataQuery $type - Filled the buffer!")

                    try {
                        var batchLatest = latestReading
                        // Processed one item at a time so batchLatest tracks every reading built so far
                        val rateData = buffer.subList(0, read).asSequence().filter {
                            // Drops samples with a non-positive year or no SpO2 value, so the !!
                            // in map only sees non-null values.
                            it.timestamp.year > 0 && it.spO2Reading != null
                        }.map {
                            Reading(
                                sensor.sensorId,
                                sensor.participantId,
                                it.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli(),
                                Gson().toJson(Spo2Reading(it.spO2Reading!!)),
                                ReadingType.SPO2.value
                            )
                        }.onEach {
                            // latestReading takes batchLatest only once the batch is saved, so it ends
                            // as the maximum timestamp across the batches that were saved.
                            if (it.time > batchLatest) {
                                batchLatest = it.time
                            }
                        }.toList()

                        val count = rateData.size.toLong()
                        Timber.d("StreamedDataQuery $type - Downloaded ${rateData.size}")

                        // inserted is replaced each pass, not added to, so the result carries the
                        // list size returned for the last pass whose insert completed.
                        inserted = AppDatabase.getInstance(context).readingDao().insertReadings(
                            rateData
                        ).size
                        latestReading = batchLatest

                        Timber.d("StreamedDataQuery $type - Inserted $inserted/$count readings for ${sensor.model}: ${sensor.sensorId}")

                        Timber.d("StreamedDataQuery $type - Finished inserting data into database... ${stream.remaining} objects remaining")
                    } catch (e: Exception) {
                        Timber.e(e.stackTraceToString())
                        stream.close()
                    }
                }

                // Still open here only when remaining reached zero; use closes the stream again on
                // exit.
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
