/*
 * Room data access for survey info rows. It provides an unordered list, a Flow that re-emits on
 * each table change, an insert that skips conflicts, update, delete by entity and bulk delete by
 * participant.
 */
package org.lornevex.tech.sigma_android.persistence.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.lornevex.tech.sigma_android.persistence.models.SurveyInfo

@Dao
interface SurveyInfoDao {

    @Query("SELECT * FROM surveyinfo")
    fun getAllSurveyInfos(): List<SurveyInfo>

    @Query("SELECT * FROM surveyinfo")
    fun getAllSurveyInfosFlow(): Flow<List<SurveyInfo>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSurveyInfo(surveyInfo: SurveyInfo): Long

    @Update
    fun updateSurveyInfo(participant: SurveyInfo)

    @Delete
    fun deleteSurveyInfo(surveyInfo: SurveyInfo)

    /**
     * Removes every row for that participant in one statement; an unknown id deletes nothing.
     */
    @Query("DELETE FROM surveyinfo WHERE participantId = :participantId")
    fun deleteSurveyInfoForParticipant(participantId: String)
}
