/*
 * Runs BackgroundUploadReceiver end to end under Robolectric. The setup has one study with three
 * uploaders, each backed by a local test server, plus a participant with one sensor and one
 * UploadInfo row per uploader. Each test stores readings, fires the upload alarm the way the
 * system would, and waits for the receiver to set its next alarm. It then checks what each server
 * received and how far each UploadInfo row moved. The database rule clears the tables and tearDown
 * closes the servers after every test.
 */
package org.lornevex.tech.sigma_android.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.lornevex.tech.sigma_android.upload.uploaders.DTECTUploader
import org.lornevex.tech.sigma_android.upload.uploaders.UploadStep
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.servers.DtectServer
import stubs.servers.RtiAwsServer
import stubs.servers.TwoSixServer

@RunWith(RobolectricTestRunner::class)
class BackgroundUploadReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()
    /**
     * The key given here is the one the rtiaws Uploader row carries in setUp, and the refusing
     * test swaps that row's key for another.
     */
    private val rtiaws = RtiAwsServer(0, "rti-key", "/upload")
    private val twoSix = TwoSixServer(0, "YOUR_API_TOKEN")
    private val dtect = DtectServer(0)
    private val alarmManager = app.getSystemService(AlarmManager::class.java)!!

    @Before
    fun setUp() {
        // the phone's own id and an online wifi network, as the system gives them
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)

        db.onIo {
            // 30L is the background interval that the next alarm is checked against (30 minutes),
            // and the string names the three uploaders stored below.
            studyDao().insertStudy(Study("1234", "study-1", false, 0L, null, null, false, 0, 5, 30L, "rtiaws,twosix,dtect", null, null))
            participantDao().insertParticipant(Participant("p-1", "study-1", SENSOR))
            sensorDao().insertSensor(Sensor(SENSOR, "study-1", "p-1", "garmin", "venu 2", "AA:BB:CC:DD:EE:FF", "12.3", 80, SENSOR, true, null, 0, "Paired"))
            // rtiaws takes 2 readings per upload, so three readings go as uploads of 2 and then 1,
            // while twosix and dtect take 1000 at a time.
            uploaderDao().insertUploader(Uploader("rtiaws", rtiaws.baseUrl(), "upload", null, "rti-key", 2, false, null, "id"))
            uploaderDao().insertUploader(Uploader("twosix", twoSix.baseUrl(), "sigma/stream/v1", null, null, 1000, false, null, "time"))
            uploaderDao().insertUploader(Uploader("dtect", dtect.baseUrl(), "sigma/stream/v1", null, null, 1000, true, null, "time"))
            // pairing writes one upload row per uploader for the sensor
            for (name in listOf("rtiaws", "twosix", "dtect")) {
                uploadInfoDao().insertUploadInfo(UploadInfo("p-1", name, SENSOR, 0, 0, null))
            }
        }
        // the dtect key comes from the participant's QR code
        assertTrue(db.onIo { DTECTUploader(app).getApiKey(dtect.keyUrl(), "p-1", SENSOR).success })
    }

    @After
    fun tearDown() {
        rtiaws.close()
        twoSix.close()
        dtect.close()
    }

    /**
     * Times divisible by 2000 become battery readings with level time/1000, and the rest become
     * step readings with count time/1000. For example, 1000, 2000 and 3000 give step 1, battery 2
     * and step 3. The ids come back in the order of the times.
     */
    private fun addReadings(vararg times: Long): List<Long> = db.onIo {
        readingDao().insertReadings(times.map { t ->
            if (t % 2000 == 0L) Reading(SENSOR, "p-1", t, "{\"reading\":${t / 1000}}", "battery")
            else Reading(SENSOR, "p-1", t, "{\"count\":${t / 1000},\"total\":0}", "step")
        })
    }

    /**
     * The !! holds because setUp made one row per uploader for SENSOR.
     */
    private fun uploadInfo(name: String) = db.onIo { uploadInfoDao().getUploadInfoByParticipantSensorAndName("p-1", SENSOR, name)!! }

    /**
     * Sets the upload alarm as the app does, fires it as Android does and waits until the receiver
     * has set the next one.
     */
    private fun runUploadAlarm() {
        val pending = PendingIntent.getBroadcast(app, 0, Intent(app, BackgroundUploadReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        // The first alarm is three minutes ahead, a trigger time the loop below can tell apart
        // from the receiver's next alarm.
        val first = System.currentTimeMillis() + 180000
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, first, pending)
        // Android makes a new receiver for each broadcast and hands it the alarm's intent
        BackgroundUploadReceiver().onReceive(app, shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm()!!.operation).savedIntent)
        // The loop fails the test through the assertion once 30 seconds pass without a new alarm.
        val deadline = System.nanoTime() + 30_000_000_000L
        // the receiver cancels the alarm before it sets the next one: none in between is not yet
        while (shadowOf(alarmManager).peekNextScheduledAlarm()?.triggerAtTime.let { it == null || it == first }) {
            assertTrue("no new upload alarm", System.nanoTime() < deadline)
            // Idling the main looper runs what the receiver posted there, and the sleep gives its
            // other work time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun alarmSendsEachUploadersReadingsAndSetsTheAlarmAgain() {
        val ids = addReadings(1000L, 2000L, 3000L)

        runUploadAlarm()

        // rtiaws: 2 readings per upload, the step and battery lists of the study's participant
        assertEquals(listOf(2, 1), rtiaws.uploads().map { it.getAsJsonArray("step").size() + it.getAsJsonArray("battery").size() })
        assertEquals("p-1", rtiaws.uploads()[0].getAsJsonObject("metadata").get("participantId").asString)
        // The row keeps the id of the last reading sent, the third one.
        assertEquals(ids[2], uploadInfo("rtiaws").readingIdLastUploaded)
        // twosix and dtect: steps as readings and the battery level as a status of one sensor
        for (server in listOf(twoSix, dtect)) {
            // Of 1000, 2000 and 3000, only the step readings arrive as readings, and the battery
            // reading at 2000 arrives as one status with value 2.
            assertEquals(listOf(1000L, 3000L), server.readings().map { it.get("startTime").asLong })
            assertEquals(2.0, server.statuses().single().getAsJsonObject("reading").get("value").asDouble, 0.0)
            assertEquals(1, server.sensors().size)
        }
        // dtect maps the one device it saw to the participant.
        assertEquals(mapOf(dtect.devices().single() to "p-1"), dtect.users())
        assertEquals(3000L, uploadInfo("twosix").timeLastUploaded)
        assertEquals(3000L, uploadInfo("dtect").timeLastUploaded)
        // the next upload comes after the study's background interval
        val next = shadowOf(alarmManager).peekNextScheduledAlarm()!!
        // The next trigger must be 30 minutes from now, give or take a minute.
        assertEquals(30 * 60 * 1000.0, (next.triggerAtTime - System.currentTimeMillis()).toDouble(), 60_000.0)
    }

    @Test
    fun nextAlarmSendsOnlyTheReadingsStoredSinceTheLastUpload() {
        val first = addReadings(1000L, 2000L, 3000L)
        runUploadAlarm()
        val later = addReadings(5000L, 6000L, 7000L)
        runUploadAlarm()

        // rtiaws goes by reading id, in chunks of the row's readingsPerUpload
        val uploads = rtiaws.uploads().map { it.getAsJsonObject("metadata") }
        // Each alarm sends in chunks of 2: ids 1-2 and then 3 the first time, ids 4-5 and then 6
        // the next. The second alarm therefore starts right after the first alarm's last id.
        assertEquals(listOf(first[0], first[2], later[0], later[2]), uploads.map { it.get("readingFirstId").asLong })
        assertEquals(listOf(first[1], first[2], later[1], later[2]), uploads.map { it.get("readingLastId").asLong })
        assertEquals(later[2], uploadInfo("rtiaws").readingIdLastUploaded)
        // twosix goes by reading id too, and moves its time on
        assertEquals(listOf(1000L, 3000L, 5000L, 7000L), twoSix.readings().map { it.get("startTime").asLong })
        // The battery readings at 2000 and 6000 arrive as statuses, one per alarm.
        assertEquals(listOf(2000L, 6000L), twoSix.statuses().map { it.get("startTime").asLong })
        assertEquals(7000L, uploadInfo("twosix").timeLastUploaded)
    }

    @Test
    fun rtiawsSendsEveryReadingOnceWhenIdsAndTimesDisagree() {
        // the sync stores a sensor's readings type by type, so a later id may hold an earlier time
        addReadings(5000L, 7000L, 2000L, 1000L, 3000L)

        runUploadAlarm()

        // The readings were stored as 5000, 7000, 2000, 1000, 3000, so ids rise while times go
        // back. Sorting what was sent must still give each time exactly once.
        val sent = rtiaws.uploads().flatMap { u -> listOf("step", "battery").flatMap { u.getAsJsonArray(it).map { r -> r.asJsonObject.get("time").asLong } } }
        assertEquals(listOf(1000L, 2000L, 3000L, 5000L, 7000L), sent.sorted())
    }

    @Test
    fun twoSixAndDtectSendEveryReadingOnceWhenAChunkEndsAmongReadingsOfOneTime() {
        // a minute's readings share its time: positions 998 to 1001 in time order, then one more
        val times = LongArray(1003) { i -> if (i == 1002) 1999L else 1L + 2 * minOf(i, 998) }
        addReadings(*times)
        // rtiaws takes 1000 a chunk here too, not 2, so its 1003 readings are not 502 uploads
        db.onIo { uploaderDao().updateUploader(Uploader("rtiaws", rtiaws.baseUrl(), "upload", null, "rti-key", 1000, false, null, "id")) }

        runUploadAlarm()

        for (server in listOf(twoSix, dtect)) {
            // Each time arrives once, so no 1997 reading is lost or sent twice at the chunk
            // boundary.
            assertEquals(times.toList(), server.readings().map { it.get("startTime").asLong }.sorted())
        }
    }

    @Test
    fun sensorWithNothingNewDoesNotHoldBackTheParticipantsNextSensor() {
        // A second sensor of p-1 gets its own dtect row, a key and one step reading, while SENSOR
        // has nothing new.
        db.onIo {
            sensorDao().insertSensor(Sensor("1122334455", "study-1", "p-1", "garmin", "venu 2", "11:22:33:44:55:66", "12.3", 80, "1122334455", true, null, 0, "Paired"))
            uploadInfoDao().insertUploadInfo(UploadInfo("p-1", "dtect", "1122334455", 0, 0, null))
        }
        assertTrue(db.onIo { DTECTUploader(app).getApiKey(dtect.keyUrl(), "p-1", "1122334455").success })
        val ids = db.onIo { readingDao().insertReadings(listOf(Reading("1122334455", "p-1", 1000L, "{\"count\":1,\"total\":0}", "step"))) }

        runUploadAlarm()

        // One rtiaws upload is sent, and it starts at the only reading stored.
        assertEquals(listOf(ids[0]), rtiaws.uploads().map { it.getAsJsonObject("metadata").get("readingFirstId").asLong })
    }

    @Test
    fun storedMitawsUploaderDoesNotEndTheAlarmChain() {
        // An uploader row named mitaws, which the study's list does not name. The test passes as
        // long as runUploadAlarm sees a next alarm.
        db.onIo { uploaderDao().insertUploader(Uploader("mitaws", rtiaws.baseUrl(), "upload", null, null, 1000, false, null, "id")) }
        addReadings(1000L)

        runUploadAlarm()
    }

    @Test
    fun refusingServerKeepsItsReadingsForLaterAndTheNextUploaderStillRuns() {
        // The row's key now differs from the one the server was built with.
        db.onIo { uploaderDao().updateUploader(Uploader("rtiaws", rtiaws.baseUrl(), "upload", null, "old-key", 2, false, null, "id")) }
        addReadings(1000L, 2000L, 3000L)

        runUploadAlarm()

        // Nothing was recorded and rtiaws stays at 0, so its readings are still due, while twosix
        // after it sends and moves on.
        assertTrue(rtiaws.uploads().isEmpty())
        assertEquals(0L, uploadInfo("rtiaws").readingIdLastUploaded)
        assertEquals(listOf(1000L, 3000L), twoSix.readings().map { it.get("startTime").asLong })
        assertEquals(3000L, uploadInfo("twosix").timeLastUploaded)
    }

    @Test
    fun participantWithoutDtectKeyEndsItsDtectUploadOnce() {
        // Rewrites the dtect row with the values setUp inserted, which this test treats as the
        // participant having no dtect key.
        db.onIo { uploadInfoDao().updateUploadInfo(UploadInfo("p-1", "dtect", SENSOR, 0, 0, null)) }
        addReadings(1000L)

        // the receiver counts each COMPLETE as one finished upload and sets the next alarm at the last
        val states = db.onIo { runBlocking { DTECTUploader(app).upload("p-1").toList() } }

        // The flow gives exactly one START and then one COMPLETE, and no readings reach the
        // server.
        assertEquals(listOf(UploadStep.START, UploadStep.COMPLETE), states.map { it.step })
        assertTrue(dtect.readings().isEmpty())
    }

    companion object {
        // the wearable's unit id, a number
        const val SENSOR = "3344556677"
    }
}
