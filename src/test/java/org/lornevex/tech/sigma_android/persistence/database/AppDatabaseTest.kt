package org.lornevex.tech.sigma_android.persistence.database

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Survey
import org.lornevex.tech.sigma_android.persistence.models.SurveyInfo
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    // The database instance outlives the test in its companion, so it is left empty
    @get:Rule
    val db = AppDatabaseRule()

    @Test
    fun startReadsStudyAndSensorsAndUploadsCountFromLastId() {
        assertEquals(0, db.onIo { studyDao().getStudyCount() })

        db.onIo {
            studyDao().insertStudy(Study("1234", "study-1", false, 0L, null, null, false, 0, 5, 3L, null, null, null))
            participantDao().insertParticipant(Participant("p-1", "study-1", null))
            sensorDao().insertSensor(Sensor("s-1", "study-1", "p-1", "Garmin", "m", "u", "1", 0, "AA:BB", false, null, 0, "Paired"))
        }
        assertEquals(1, db.onIo { studyDao().getStudyCount() })
        assertEquals(3L, db.onIo { studyDao().getStudy()!!.syncIntervalBackground })

        // updateWatchStatus: every stored sensor, its status written back by key
        val sensor = db.onIo { sensorDao().getAllSensors() }.single()
        sensor.status = "Connected"
        db.onIo { sensorDao().updateSensor(sensor) }
        assertEquals("Connected", db.onIo { sensorDao().getSensorForSensor("s-1")!!.status })
        assertNull(db.onIo { sensorDao().getSensorForSensor("s-2") })

        // uploads count what follows the last uploaded reading id
        val ids = db.onIo {
            readingDao().insertReadings(listOf(
                Reading("s-1", "p-1", 1000L, "{}", "STEP"),
                Reading("s-1", "p-1", 2000L, "{}", "STEP")
            ))
        }
        assertEquals(1, db.onIo { readingDao().getReadingsCountForSensorAfterId("s-1", ids[0]) })
        assertEquals(ids[1], db.onIo { readingDao().getReadingsForSensorWithLimitAfterId("s-1", 10, ids[0]) }.single().readingId)
    }

    @Test
    fun oldestReadingTimeAfterATimeIsNoneWhenNoLaterReadingExists() {
        db.onIo { readingDao().insertReading(Reading("s-1", "p-1", 1000L, "{}", "STEP")) }
        assertEquals(1000L, db.onIo { readingDao().getOldestReadingTimeForSensorBeforeTime("s-1", 0L) })
        assertNull(db.onIo { readingDao().getOldestReadingTimeForSensorBeforeTime("s-1", 1000L) })
    }

    @Test
    fun insertingARowWhoseKeyIsStoredKeepsTheStoredRowAndReturnsMinusOne() {
        db.onIo { surveyDao().insertSurvey(Survey("surveys.example/daily?id=", "Daily", "08:00")) }
        assertEquals(-1L, db.onIo { surveyDao().insertSurvey(Survey("surveys.example/daily?id=", "Daily", null)) })
        assertEquals("08:00", db.onIo { surveyDao().getAllSurveys() }.single().whenAvailable)
        // the same for the other tables the app inserts into, e.g. at a second login or pairing
        val study = Study("1234", "study-1", false, 0L, null, null, false, 0, 5, 3L, null, null, null)
        val uploader = Uploader("rtiaws", "http://127.0.0.1/", "upload", null, "k", 2, false, null, "id")
        for (insert in listOf<AppDatabase.() -> Long>({ studyDao().insertStudy(study) },
                { uploaderDao().insertUploader(uploader) },
                { participantDao().insertParticipant(Participant("p-1", "study-1", null)) },
                { surveyInfoDao().insertSurveyInfo(SurveyInfo("p-1", "surveys.example/daily?id=", null, false)) },
                { uploadInfoDao().insertUploadInfo(UploadInfo("p-1", "rtiaws", "s-1", 0, 0, null)) })) {
            db.onIo(insert)
            assertEquals(-1L, db.onIo(insert))
        }
    }

    @Test
    fun deletingAParticipantWhoseIdHoldsAnUnderscoreLeavesTheOthers() {
        db.onIo {
            for (id in listOf("p_1", "pa1")) {
                participantDao().insertParticipant(Participant(id, "study-1", null))
                surveyInfoDao().insertSurveyInfo(SurveyInfo(id, "surveys.example/daily?id=", null, false))
                uploadInfoDao().insertUploadInfo(UploadInfo(id, "rtiaws", "s-$id", 0, 0, null))
            }
            // as DeleteUserVM deletes a participant
            surveyInfoDao().deleteSurveyInfoForParticipant("p_1")
            uploadInfoDao().deleteUploadInfoForParticipant("p_1")
            participantDao().deleteParticipantByParticipantId("p_1")
        }
        assertEquals(listOf("pa1"), db.onIo { participantDao().getAllParticipants() }.map { it.participantId })
        assertEquals(listOf("pa1"), db.onIo { surveyInfoDao().getAllSurveyInfos() }.map { it.participantId })
        assertEquals(listOf("pa1"), db.onIo { uploadInfoDao().getAllUploadInfo() }.map { it.participantId })
    }
}
