/*
 * Room data access for upload records keyed by sensor address, participant and uploader name. It
 * supports lookups on any combination of these, newest-first Flows sorted on timestamp, and
 * insert, update and delete. Single-row queries without ORDER BY return whichever matching row the
 * cursor yields first. Their answer is stable only when one row matches.
 */
package org.lornevex.tech.sigma_android.persistence.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo

@Dao
interface UploadInfoDao {

    /**
     * The sensorId argument is compared with the sensorAddress column.
     */
    @Query("SELECT * FROM UploadInfo WHERE sensorAddress = :sensorId AND " +
            "uploaderName =:uploaderName")
    fun getUploadInfoBySensorAndName(sensorId: String, uploaderName: String): UploadInfo?

    @Query("SELECT * FROM UploadInfo WHERE participantId = :participantId AND " +
            "uploaderName =:uploaderName")
    fun getUploadInfoByParticipantAndName(participantId: String, uploaderName: String): UploadInfo?

    @Query("SELECT * FROM UploadInfo WHERE participantId = :participantId AND " +
            "sensorAddress = :sensorId AND uploaderName =:uploaderName")
    fun getUploadInfoByParticipantSensorAndName(
        participantId: String,
        sensorId: String,
        uploaderName: String
    ): UploadInfo?

    @Query("SELECT * FROM UploadInfo WHERE sensorAddress = :sensorId")
    fun getUploadInfoBySensor(sensorId: String): List<UploadInfo>

    @Query("SELECT * FROM UploadInfo WHERE participantId = :participantId")
    fun getUploadInfoByParticipant(participantId: String): List<UploadInfo>

    /**
     * Emits null while the participant has no records, and otherwise their newest record by
     * timestamp, again after each change to the table.
     */
    @Query("SELECT * FROM UploadInfo WHERE participantId = :participantId " +
            "ORDER BY timestamp DESC LIMIT 1")
    fun getLastUploadByParticipant(participantId: String): Flow<UploadInfo?>

    @Query("SELECT * FROM UploadInfo WHERE uploaderName = :uploaderName")
    fun getUploadInfoByName(uploaderName: String): UploadInfo?

    @Query("SELECT * FROM UploadInfo")
    fun getAllUploadInfo(): List<UploadInfo>

    @Query("SELECT * FROM UploadInfo")
    fun getAllUploadInfoFlow(): Flow<List<UploadInfo>>

    @Query("SELECT * FROM UploadInfo WHERE uploaderName = :uploaderName " +
            "ORDER BY timestamp DESC")
    /**
     * Uses the same uploader filter as getUploadInfoByName but returns every match, newest first,
     * re-emitted on each table change.
     */
    fun getDTECTUploadInfoFlow(uploaderName: String): Flow<List<UploadInfo>>

    /**
     * Emits the highest timestamp over all rows, or null when the table is empty.
     */
    @Query("SELECT timestamp from UploadInfo ORDER BY timestamp DESC LIMIT 1")
    fun getLastUploadTimeFlow(): Flow<Long?>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUploadInfo(uploadInfo: UploadInfo): Long

    @Update
    fun updateUploadInfo(uploadInfo: UploadInfo)

    @Delete
    fun deleteUploadInfo(uploadInfo: UploadInfo)

    @Query("DELETE FROM UploadInfo WHERE participantId = :participantId")
    fun deleteUploadInfoForParticipant(participantId: String)

}
