/*
 * Room data access for stored readings, with inserts that skip conflicting rows and live counts as
 * Flows. Per-sensor counts and limited batches are selected either after a reading id or after a
 * time. Each per-sensor count has a fetch query with the same filter, so the count tells how many
 * rows later batches will return. Deletes work by participant, or by sensor and age.
 */
package org.lornevex.tech.sigma_android.persistence.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.lornevex.tech.sigma_android.persistence.models.Reading

@Dao
interface ReadingDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertReading(reading: Reading): Long

    /**
     * Returns one row id per input in order, with -1 for each reading skipped on conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertReadings(reading: List<Reading>): List<Long>

    @Update
    fun updateReading(reading: Reading)

    @Update
    fun updateReadings(readings: List<Reading>): Int

    @Delete
    fun deleteReading(reading: Reading)

    @Query("SELECT COUNT(*) FROM reading")
    fun getReadingsCountFlow(): Flow<Int>

    /**
     * Counts over all sensors and includes the reading with the given id itself, while the
     * per-sensor after-id queries exclude it.
     */
    @Query("SELECT COUNT(*) FROM reading WHERE readingId <= :readingId")
    fun getReadingsCountFlowBeforeId(readingId: Long): Flow<Int>

    @Query("SELECT COUNT(*) FROM reading WHERE time <= :time")
    fun getReadingsCountFlowBeforeTime(time: Long): Flow<Int>

    @Query("SELECT COUNT(*) FROM reading WHERE sensorId = :sensorId AND readingId > :readingId")
    fun getReadingsCountForSensorAfterId(sensorId: String, readingId: Long): Int

    @Query("SELECT COUNT(*) FROM reading WHERE sensorId = :sensorId AND time > :time")
    fun getReadingsCountForSensorAfterTime(sensorId: String, time: Long): Int

    /**
     * Filters and orders on id, so a batch resumes where the last uploaded id left off even where
     * ids and times disagree.
     */
    @Query("SELECT * FROM reading WHERE sensorId = :sensorId AND readingId > :readingId " +
            "ORDER BY readingId ASC LIMIT :limitSize")
    /**
     * For example, with limitSize 500 and readingId 1000, rows for that sensor from id 1001 onward
     * come back, at most 500 of them. Passing the last returned id fetches the next batch, and an
     * empty list means none remain.
     */
    fun getReadingsForSensorWithLimitAfterId(sensorId: String, limitSize: Int,
                                             readingId: Long): List<Reading>

    @Query("SELECT * FROM reading WHERE sensorId = :sensorId AND time > :time " +
            "ORDER BY time ASC LIMIT :limitSize")
    fun getReadingsForSensorWithLimitAfterTime(sensorId: String, limitSize: Int,
                                               time: Long): List<Reading>

    /**
     * MIN over no rows yields NULL, so this returns null when no later reading exists.
     */
    @Query("SELECT MIN(time) FROM reading WHERE sensorId = :sensorId AND time > :time")
    fun getOldestReadingTimeForSensorBeforeTime(sensorId: String, time: Long): Long?

    @Query("DELETE FROM reading WHERE participantId = :participantId")
    fun deleteAllReadingsForParticipant(participantId: String)

    /**
     * Strict less-than keeps a reading stamped exactly at time, and the filter is on sensorId
     * only.
     */
    @Query("DELETE FROM reading WHERE sensorId = :sensorId AND time < :time")
    fun deleteReadingsForParticipantBeforeTime(sensorId: String, time: Long)
}
