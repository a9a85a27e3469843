/*
 * Implements DatabaseHelper by passing each call to the matching DAO Flow query, so results
 * re-emit whenever the sensor or participant table changes.
 */
package org.lornevex.tech.sigma_android.persistence.database

import kotlinx.coroutines.flow.Flow
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Sensor

class AppDatabaseHelper(private val appDatabase: AppDatabase): DatabaseHelper {

    override fun getAllSensors(): Flow<List<Sensor>> = appDatabase.sensorDao().getAllSensorsFlow()

    override fun getAllParticipants(): Flow<List<Participant>> = appDatabase.participantDao().getAllParticipantsFlow()
}
