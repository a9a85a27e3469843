/*
 * Reads logged beat-to-beat intervals from a device data stream in buffer-sized passes. It stores
 * each interval as a BBI reading and derives HR15 and HR60 averages from the same pass. Run as a
 * Callable, it reports its type, the newest timestamp seen and an insert count. latestReading
 * advances as entries are read and is rolled back to its start-of-pass value if a pass fails; that
 * failure also closes the stream and ends the loop.
 */
package org.lornevex.tech.sigma_android.sensors.managers

import android.content.Context
import com.garmin.health.customlog.LoggedBBIData
import com.garmin.health.customlog.LoggedDataStream
import com.google.gson.Gson
import java.time.ZoneOffset
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.BBIReading
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.sensors.SensorUtils
import timber.log.Timber

class GarminBBIStreamTask (
    override val sensor: Sensor,
    override var latestReading: Long,
    private val type: String,
    private val context: Context,
    private val stream: LoggedDataStream<LoggedBBIData>?
        ): GarminBaseStreamTask(){
    override fun call(): GarminStreamTaskResult {
        // A missing stream yields latestReading -1 and zero inserts, the same shape the base class
        // returns.
        if (stream == null) {
            return GarminStreamTaskResult(type, -1, 0)
        }
        Timber.d("StreamedDataQuery $type - total of ${stream.count} objects!")
        // Integer division rounds 16000 down to a multiple of the stream's scale factor, e.g. a
        // factor of 3 gives 5333 * 3 = 15999 entries.
        val buffer =
            stream.createBuffer((1000 * 16) / stream.bufferScaleFactor() * stream.bufferScaleFactor())
        var totalLogsDownloaded: Long
        var readingsInserted: Int = 0


        try {
            stream.use { dataStream ->
                while (dataStream.isOpen && stream.remaining > 0) {
                    Timber.d("StreamedDataQuery $type - Starting next pass")
                    // get returns how many buffer slots this pass filled, so only that prefix is
                    // read below and older entries past it are ignored.
                    totalLogsDownloaded = stream.get(buffer).toLong()
                    Timber.d("StreamedDataQuery $type - Filled the buffer!")
                    // Saved so a failed pass can undo the timestamp advances made while reading
                    // it.
                    val passStartReading = latestReading
                    try {
                        val readings: MutableList<Reading> = mutableListOf()
                        val hrBbis: MutableList<LoggedBBIData> = mutableListOf()
                        buffer.subList(0, totalLogsDownloaded.toInt()).onEach {
                            // Only entries with a valid timestamp are kept.
                            if (it.timestamp.year > 0) {
                                val bbiReading = BBIReading(it.bbi)
                                hrBbis.add(it)
                                readings.add(
                                    Reading(
                                        sensor.sensorId, sensor.participantId, it.timestamp.toInstant(
                                            ZoneOffset.UTC
                                        ).toEpochMilli(), Gson().toJson(
                                            bbiReading
                                        ), ReadingType.BBI.value
                                    )
                                )
                                if (it.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli() > latestReading) {
                                    latestReading = it.timestamp.toInstant(ZoneOffset.UTC)
                                        .toEpochMilli()
                                }
                            }
                        }
                        // From here the count is the number of kept entries, then grows by the HR
                        // readings. It is only used for logging.
                        totalLogsDownloaded = readings.size.toLong()
                        Timber.d("StreamedDataQuery $type - Downloaded ${readings.size}")
                        // HR averages are computed per pass, so a window never spans two buffer
                        // fills. SensorUtils writes those readings to the database itself, before
                        // the BBI readings are inserted.
                        if (totalLogsDownloaded > 5) {
                            Timber.d("StreamedDataQuery $type - Calculating HR15 and HR60")
                            totalLogsDownloaded += SensorUtils().calculateHR15(hrBbis, sensor, context)
                            totalLogsDownloaded += SensorUtils().calculateHR60(hrBbis, sensor, context)
                        }
                            // Replaced on every pass, so the returned count covers the last
                            // successful pass and excludes the HR readings.
                            readingsInserted = AppDatabase.getInstance(context).readingDao().insertReadings(readings).size
                        Timber.d("StreamedDataQuery $type - Inserted $readingsInserted/$totalLogsDownloaded readings for ${sensor.model}: ${sensor.sensorId}")
                        Timber.d("StreamedDataQuery $type - Finished inserting data into database... ${dataStream.remaining} objects remaining")


                    } catch (e: Exception) {

                        Timber.e(e.stackTraceToString())
                        // Restoring the start-of-pass timestamp keeps a failed pass from being
                        // reported as read. Closing the stream makes the while condition fail.
                        latestReading = passStartReading
                        dataStream.close()
                    }
                }
                // A normal exit, with remaining at zero, leaves the stream open, so it is closed
                // here; use also closes it when the block ends.
                if (dataStream.isOpen) {
                    dataStream.close()
                }
            }

        } catch (e: Throwable) {
            // Errors outside a pass, such as from get or close, are logged, and the task still
            // returns whatever latestReading and count it reached.
            Timber.e(e.stackTraceToString())
        }
        Timber.d("StreamedDataQuery $type - Stream closed, returning type: $type latestReading $latestReading inserted $readingsInserted")
        return GarminStreamTaskResult(type, latestReading, readingsInserted)
    }
}
