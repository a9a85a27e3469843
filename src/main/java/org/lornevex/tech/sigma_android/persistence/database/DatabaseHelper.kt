/*
 * Exposes all sensors and all participants as Flows, hiding which database or DAO supplies them.
 */
package org.lornevex.tech.sigma_android.persistence.database

import kotlinx.coroutines.flow.Flow
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Sensor

interface DatabaseHelper {

    fun getAllSensors(): Flow<List<Sensor>>

    fun getAllParticipants(): Flow<List<Participant>>
}
