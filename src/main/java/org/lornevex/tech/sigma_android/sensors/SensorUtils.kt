/*
 * Turns logged beat-to-beat intervals into windowed average heart-rate readings. The HR15 and HR60
 * entry points write the results to the reading table and return how many there were. Both call
 * one averaging routine that walks the intervals in order and differs only by the window length in
 * milliseconds.
 */
package org.lornevex.tech.sigma_android.sensors

import android.content.Context
import com.garmin.health.customlog.LoggedBBIData
import com.google.gson.Gson
import java.time.ZoneOffset
import kotlin.math.roundToInt
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.AvgHRReading
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import timber.log.Timber

class SensorUtils {
    val seconds15: Int = 15000
    val seconds60: Int = 60000
    fun calculateHR15(bbiData: List<LoggedBBIData>, sensor: Sensor, context: Context): Long {
        val hr15 = calculateHRAvg(bbiData, sensor, seconds15)

        // An empty result skips the database call. The returned count is the number of readings
        // computed, not a value reported back by the insert.
        if (hr15.isNotEmpty()) {
            Timber.d("Saving ${hr15.size} HR15 readings")
            AppDatabase.getInstance(context).readingDao().insertReadings(hr15)
        }
        return hr15.size.toLong()
    }
    fun calculateHR60(bbiData: List<LoggedBBIData>, sensor: Sensor, context: Context): Long {
        val hr60 = calculateHRAvg(bbiData, sensor, seconds60)

        if (hr60.isNotEmpty()) {
            Timber.d("Saving ${hr60.size} HR60 readings")
            AppDatabase.getInstance(context).readingDao().insertReadings(hr60)
        }
        return hr60.size.toLong()
    }

    /**
     * Needs a non-empty list in time order, because the first element seeds the window start. The
     * reading type is HR15 only when the window equals seconds15, and HR60 for any other value.
     */
    fun calculateHRAvg(bbiData: List<LoggedBBIData>, sensor: Sensor, window: Int): List<Reading> {
        var lastTimestamp: Long = bbiData[0].timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
        var accumulator: Int = 0
        var numReadings: Int = 0
        val hr: MutableList<Reading> = mutableListOf()
        // Sums beat-to-beat intervals until the window has elapsed, then emits an average
        // heart rate reading if more than 5 intervals were collected.
        for (bbi in bbiData) {
            val timestamp = bbi.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
            // Example with 800 ms beats from t=0 and a 15000 ms window: the 19 beats at 0 to 14400
            // are summed. The beat at 15200 closes the window and yields 60000/800 = 75 bpm,
            // stamped at 15200. The closing beat's own interval is not added to the sum.
            if (timestamp - lastTimestamp > window) {
                if (numReadings > 5) {
                    // Beats per minute from the mean interval in milliseconds
                    val avgHr: Int = (60000 / (accumulator.toDouble() / numReadings)).roundToInt()
                    val bbiReading = AvgHRReading(avgHr)
                    hr.add(Reading(sensor.sensorId, sensor.participantId, bbi.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli(),
                        Gson().toJson(bbiReading), if(window == seconds15) ReadingType.HR15.value else ReadingType.HR60.value))
                    accumulator = 0
                    numReadings = 0
                }
                // The next window starts just after the closing beat, so intervals after the last
                // closing beat never produce a reading.
                lastTimestamp = timestamp + 1
            } else {
                accumulator += bbi.bbi
                numReadings++
            }

        }
        Timber.d("Calculated ${hr.size} hr$window readings")
        return hr
    }



}
