/*
 * Room data access for the sensor table: counts, lookups by sensor, study or participant, ordered
 * lists and a Flow of all sensors, plus inserts, updates and deletes. The non-null sensor Flow is
 * built inside the interface from the nullable query. While the row is missing, that Flow stays
 * silent rather than emitting null.
 */
package org.lornevex.tech.sigma_android.persistence.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.lornevex.tech.sigma_android.persistence.models.Sensor

/**
 * Room DAO for sensors, keyed in queries by sensorId.
 */
@Dao
interface SensorDao {

    @Query("SELECT COUNT(*) FROM sensor")
    fun getSensorCount(): Int

    @Query("SELECT * FROM sensor WHERE sensorId = :sensorId")
    fun getSensorForSensor(sensorId: String): Sensor?

    @Query("SELECT * FROM sensor WHERE sensorId = :sensorId")
    fun getNullableSensorFlowForSensor(sensorId: String): Flow<Sensor?>

    /**
     * Emits only while a sensor with that address exists.
     */
    fun getSensorFlowForSensor(sensorId: String): Flow<Sensor> =
        getNullableSensorFlowForSensor(sensorId).filterNotNull()

    /**
     * The argument is matched against the studyId column.
     */
    @Query("SELECT * FROM sensor WHERE studyId = :sensorId")
    fun getSensorsForStudy(sensorId: String): List<Sensor>

    @Query("SELECT * FROM sensor WHERE participantId = :participantId")
    fun getSensorsForParticipant(participantId: String): List<Sensor>

    /**
     * Returns the most recently synced sensor first, in a list the caller may modify.
     */
    @Query("SELECT * FROM sensor ORDER BY timeLastSynced DESC")
    fun getSensorsByLastSynced(): MutableList<Sensor>

    @Query("SELECT * FROM sensor ORDER BY participantId ASC")
    fun getAllSensors(): List<Sensor>

    @Query("SELECT * FROM sensor ORDER BY participantId ASC")
    fun getAllSensorsFlow(): Flow<List<Sensor>>

    /**
     * A conflicting insert is skipped and returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSensor(sensor: Sensor): Long

    @Update
    fun updateSensor(sensor: Sensor)

    /**
     * Removes every row with that sensorId in one statement; an unknown id deletes nothing.
     */
    @Query("DELETE FROM sensor WHERE sensorId = :sensorId")
    fun deleteSensorsForSensor(sensorId: String)

    @Query("DELETE FROM sensor WHERE participantId = :participantId")
    fun deleteSensorsForParticipant(participantId: String)

    @Query("DELETE FROM sensor WHERE studyId = :studyId")
    fun deleteSensorsForStudy(studyId: String)

    @Delete
    fun deleteSensor(sensor: Sensor)
}
