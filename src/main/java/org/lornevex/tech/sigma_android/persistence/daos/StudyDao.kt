/*
 * Room data access for the study table. Every read uses LIMIT 1, so the table is treated as
 * holding one study, and null comes back when it is empty.
 */
package org.lornevex.tech.sigma_android.persistence.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.lornevex.tech.sigma_android.persistence.models.Study

@Dao
interface StudyDao {

    /**
     * With several rows SQLite returns an unspecified one, since no ORDER BY is given.
     */
    @Query("SELECT * FROM study LIMIT 1")
    fun getStudy(): Study?

    @Query("SELECT id FROM study LIMIT 1")
    fun getStudyId(): String?

    @Query("SELECT COUNT(*) FROM study")
    fun getStudyCount(): Int

    @Query("SELECT * FROM study LIMIT 1")
    fun getStudyFlow(): Flow<Study?>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertStudy(study: Study): Long

    @Update
    fun updateStudy(study: Study)

    @Delete
    fun deleteStudy(study: Study)
}
