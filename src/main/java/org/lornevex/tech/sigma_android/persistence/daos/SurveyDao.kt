/*
 * Room data access for surveys. Surveys are looked up by URL, by title or by both, listed by
 * title, observed as a Flow, and inserted, updated or deleted by entity.
 */
package org.lornevex.tech.sigma_android.persistence.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.lornevex.tech.sigma_android.persistence.models.Survey

@Dao
interface SurveyDao {

    /**
     * Room's single-row result takes the first row the cursor yields if several share both URL and
     * title.
     */
    @Query("SELECT * FROM survey WHERE surveyURL = :surveyURL and surveyTitle = :surveyTitle")
    fun getSurveyByURLAndName(surveyURL: String, surveyTitle: String): Survey?

    @Query("SELECT * FROM survey WHERE surveyURL = :surveyURL")
    fun getSurveyByURL(surveyURL: String): List<Survey>?

    @Query("SELECT * FROM survey WHERE surveyTitle = :surveyTitle")
    fun getSurveyByName(surveyTitle: String): List<Survey>?

    @Query("SELECT * FROM survey ORDER BY surveyTitle ASC")
    fun getAllSurveys(): List<Survey>

    @Query("SELECT * FROM survey ORDER BY surveyTitle ASC")
    fun getAllSurveysFlow(): Flow<List<Survey>>

    /**
     * A conflicting insert is skipped and returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSurvey(survey: Survey): Long

    @Update
    fun updateSurvey(survey: Survey)

    @Delete
    fun deleteSurvey(survey: Survey)
}
