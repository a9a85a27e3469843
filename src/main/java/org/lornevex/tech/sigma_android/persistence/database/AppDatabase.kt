/*
 * Room database holding eight entity tables at schema version 2, with one DAO accessor per table
 * and shared type converters. getInstance supplies a single process-wide instance, built once
 * under a lock. The 1-to-2 migration is registered so an existing version 1 file is upgraded
 * instead of failing to open. Any later version bump needs its own Migration added to the same
 * builder call.
 */
package org.lornevex.tech.sigma_android.persistence.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.lornevex.tech.sigma_android.persistence.daos.ParticipantDao
import org.lornevex.tech.sigma_android.persistence.daos.ReadingDao
import org.lornevex.tech.sigma_android.persistence.daos.SensorDao
import org.lornevex.tech.sigma_android.persistence.daos.StudyDao
import org.lornevex.tech.sigma_android.persistence.daos.SurveyDao
import org.lornevex.tech.sigma_android.persistence.daos.SurveyInfoDao
import org.lornevex.tech.sigma_android.persistence.daos.UploadInfoDao
import org.lornevex.tech.sigma_android.persistence.daos.UploaderDao
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.SigmaTypeConverters
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Survey
import org.lornevex.tech.sigma_android.persistence.models.SurveyInfo
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import timber.log.Timber

@Database(
    entities = [Participant::class, Sensor::class, Reading::class, Study::class, SurveyInfo::class,
                Survey::class, UploadInfo::class, Uploader::class],
    version = 2
)
@TypeConverters(SigmaTypeConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun participantDao(): ParticipantDao

    abstract fun sensorDao(): SensorDao

    abstract fun readingDao(): ReadingDao

    abstract fun studyDao(): StudyDao

    abstract fun surveyInfoDao(): SurveyInfoDao

    abstract fun surveyDao(): SurveyDao

    abstract fun uploadInfoDao(): UploadInfoDao

    abstract fun uploaderDao(): UploaderDao

    companion object {
        /**
         * File name of the SQLite database inside the app's databases directory.
         */
        private const val Database_NAME = "app-database"

        /**
         * Volatile, so a thread reading the field sees the instance written inside the lock by
         * another thread.
         */
        @Volatile private var INSTANCE: AppDatabase? = null

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("Run DB migration 1_2")
                // Both columns are nullable TEXT, so rows already in the study table get NULL.
                // Afterwards Room checks that the table matches the Study entity.
                database.execSQL("ALTER TABLE study  ADD COLUMN syncStatus TEXT")
                database.execSQL("ALTER TABLE study  ADD COLUMN uploadStatus TEXT")
            }
        }

        fun getInstance(context: Context): AppDatabase =
            synchronized(this) {
                // The lock makes concurrent first calls build only one database, and
                // applicationContext keeps the instance from holding an Activity.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java, Database_NAME)
                                .addMigrations(
                                    MIGRATION_1_2
                                )
                                .build().also { INSTANCE = it }
            }
    }
}
