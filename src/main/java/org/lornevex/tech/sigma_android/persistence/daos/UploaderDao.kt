/*
 * Room data access for uploaders, found by uploaderName or listed. Inserts skip conflicts and
 * return -1, while update and delete match on the primary key.
 */
package org.lornevex.tech.sigma_android.persistence.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.lornevex.tech.sigma_android.persistence.models.Uploader

@Dao
interface UploaderDao {

    /**
     * Returns null when no uploader has that name.
     */
    @Query("SELECT * FROM Uploader WHERE uploaderName = :uploaderName")
    fun getUploaderByName(uploaderName: String): Uploader?

    @Query("SELECT * FROM Uploader")
    fun getAllUploaders(): List<Uploader>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUploader(uploader: Uploader): Long

    @Update
    fun updateUploader(uploader: Uploader)

    @Delete
    fun deleteUploader(uploader: Uploader)
}
