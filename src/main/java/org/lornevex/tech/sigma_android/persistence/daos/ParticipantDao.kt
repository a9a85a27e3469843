/*
 * Room data access for the participant table. It offers blocking reads by id, by study or of all
 * rows, and a Flow of all rows that re-emits whenever the table changes. Writes are an insert that
 * skips conflicts, an update, and deletes by entity, id or study.
 */
package org.lornevex.tech.sigma_android.persistence.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.lornevex.tech.sigma_android.persistence.models.Participant

@Dao
interface ParticipantDao {

    @Query("SELECT * FROM participant WHERE id = :participantId")
    fun getParticipantByParticipantId(participantId: String): Participant?

    @Query("SELECT * FROM participant ORDER BY participantCustomId, currentStudyId ASC")
    fun getAllParticipants(): List<Participant>

    @Query("SELECT * FROM participant ORDER BY participantCustomId, currentStudyId ASC")
    fun getAllParticipantsFlow(): Flow<List<Participant>>

    @Query("SELECT * FROM participant WHERE currentStudyId = :studyId " +
            "ORDER BY participantCustomId ASC")
    fun getParticipantsByStudyId(studyId: String): List<Participant>

    /**
     * On conflict the insert is skipped and Room returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertParticipant(participant: Participant): Long

    @Update
    fun updateParticipant(participant: Participant)

    @Query("DELETE FROM participant WHERE id = :participantId")
    fun deleteParticipantByParticipantId(participantId: String)

    @Query("DELETE FROM participant WHERE currentStudyId = :studyId")
    fun deleteParticipantsByStudyId(studyId: String)

    @Delete
    fun deleteParticipant(participant: Participant)
}
