/*
 * Reads logged respiration samples from a device data stream in buffer-sized passes. Each usable
 * sample is stored as a RESP reading with breaths per minute and the respiration status name. Run
 * as a Callable, it returns its type, the newest stored timestamp and the insert count of the
 * final pass. It gathers each pass's newest timestamp in a local value and commits it to
 * latestReading only after the insert returns, so a failing pass leaves latestReading unchanged.
 */
package org.lornevex.tech.sigma_android.sensors.managers

import android.content.Context
import com.garmin.health.customlog.LoggedDataStream
import com.garmin.health.customlog.LoggedRespirationData
import com.google.gson.Gson
import java.time.ZoneOffset
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType
import org.lornevex.tech.sigma_android.persistence.models.RespReading
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import timber.log.Timber

class GarminRespirationStreamTask (
    override val sensor: Sensor,
    override var latestReading: Long,
    private val type: String,
    private val context: Context,
    private val stream: LoggedDataStream<LoggedRespirationData>?,
): GarminBaseStreamTask(){
    override fun call(): GarminStreamTaskResult {
        // Without a stream the task reports -1 as the latest timestamp and no inserts.
        if (stream == null) {
            return GarminStreamTaskResult(type, -1, 0)
        }
        Timber.d("StreamedDataQuery $type - total of ${stream.count} objects!")
        // Rounds 16000 down to a multiple of the stream's scale factor, e.g. a factor of 7 gives
        // 2285 * 7 = 15995 entries.
        val buffer =
            stream.createBuffer((1000 * 16) / stream.bufferScaleFactor() * stream.bufferScaleFactor())
        var totalLogsDownloaded: Int
        var readingsInserted: Int = 0


        try {
            stream.use { dataStream ->
                while (dataStream.isOpen && stream.remaining > 0) {
                    Timber.d("StreamedDataQuery $type - Starting next pass")
                    // Number of slots this pass filled; only that prefix of the buffer is
                    // processed.
                    totalLogsDownloaded = stream.get(buffer)
                    Timber.d("StreamedDataQuery $type - Filled the buffer!")
                    try {
                        val readings: MutableList<Reading> = mutableListOf()
                        // Starts from the committed timestamp, so a pass with no newer samples
                        // leaves latestReading as it was.
                        var batchLatest = latestReading
                        buffer.subList(0, totalLogsDownloaded).onEach {
                            // Only entries with a valid timestamp are kept.
                            if (it.timestamp.year > 0) {
                                // Samples without a breathing rate are dropped and do not advance
                                // the timestamp. The !! below restates the null check because the
                                // value is read again from the object.
                                if (it.breathsPerMinute != null) {
                                    val respReading = RespReading(
                                        it.breathsPerMinute!!,
                                        it.respirationStatus.name
                                    )
                                    readings.add(
                                        Reading(
                                            sensor.sensorId, sensor.participantId, it.timestamp.toInstant(
                                                ZoneOffset.UTC
                                            ).toEpochMilli(), Gson().toJson(
                                                respReading, ), ReadingType.RESP.value
                                        )
                                    )
                                    if (it.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli() > batchLatest) {
                                        batchLatest =
                                            it.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
                                    }
                                }
                            }
                        }
                        totalLogsDownloaded = readings.size
                        Timber.d("StreamedDataQuery $type - Downloaded ${readings.size}")
                        // Overwritten each pass, so the returned count is that of the last
                        // successful pass.
                        readingsInserted =
                            AppDatabase.getInstance(context).readingDao().insertReadings(readings).size
                        // Committed only after the insert call returns; an exception in the insert
                        // skips this line.
                        latestReading = batchLatest



                        Timber.d("StreamedDataQuery $type - Inserted $readingsInserted/$totalLogsDownloaded readings for ${sensor.model}: ${sensor.sensorId}")
                        Timber.d("StreamedDataQuery $type - Finished inserting data into database... ${dataStream.remaining} objects remaining")


                    } catch (e: Exception) {

                        Timber.e(e.stackTraceToString())
                        // Closing the stream ends the while loop after a failed pass, while
                        // readings from earlier passes stay stored.
                        dataStream.close()
                    }
                }
                // Reached when remaining drops to zero with the stream still open.
                if (dataStream.isOpen) {
                    dataStream.close()
                }
            }

        } catch (e: Throwable) {
            // Failures from get or close land here. The task still returns the latestReading from
            // the last committed pass.
            Timber.e(e.stackTraceToString())
        }
        Timber.d("StreamedDataQuery $type - Stream closed, returning type: $type latestReading $latestReading inserted $readingsInserted")
        return GarminStreamTaskResult(type, latestReading, readingsInserted)
    }
}
