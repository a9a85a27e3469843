/*
 * Walks the dtect login through the barcode scanner. A study using the dtect uploader, a
 * participant with a paired sensor and an upload row without an API key make the users screen
 * offer 'Log in to dtect'. StandInCamera feeds the scanner whatever bitmap picture() draws, so the
 * test shows in turn a blank page, a QR code holding plain text, and the DtectServer's key URL,
 * and checks the message for each. After the key URL, the key is stored on the upload row, the
 * server holds the participant, and the login offer disappears.
 */
package org.lornevex.tech.sigma_android.views

import android.graphics.Bitmap
import android.graphics.Color
import android.provider.Settings
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.camera.StandInCamera
import stubs.servers.DtectServer

/**
 * Runs in StartTest's JVM: it starts the SDK's components, whose singletons last as long as the
 * process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class, StandInCamera.Session::class, StandInCamera.Frame::class, StandInCamera.Display::class])
class BarcodeScannerViewTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()
    /**
     * Built for each test instance and closed in tearDown.
     */
    private val dtect = DtectServer(0)

    @After
    fun tearDown() {
        dtect.close()
    }

    /** What the camera sees: the code, black on white, or a white page without one. */
    private fun picture(code: String?): Bitmap {
        // QRCodeWriter returns a matrix of WIDTH by HEIGHT cells; a null code gives no matrix, so
        // every pixel comes out white.
        val bits = code?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, WIDTH, HEIGHT) }
        // Pixel i sits at column i % WIDTH and row i / WIDTH, in the row-major order createBitmap
        // expects; for example, i = 641 is column 1 of row 1.
        val pixels = IntArray(WIDTH * HEIGHT) { if (bits?.get(it % WIDTH, it / WIDTH) == true) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun theScannerReadsTheKeyCodeGetsTheKeyAndTheLoginIsNoLongerAsked() {
        // Set before the app starts, so any read of ANDROID_ID during the login sees this value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        db.onIo {
            studyDao().insertStudy(Study("4321", "study-9", true, 0L, null, null, false, 0, 5, 30L, "dtect", null, null))
            // The uploader's base URL is the local server, so the key fetched after the scan comes
            // from it.
            uploaderDao().insertUploader(Uploader("dtect", dtect.baseUrl(), "sigma/stream/v1", null, null, 1000, true, null, "time"))
            participantDao().insertParticipant(Participant("P-001", "study-9", "s-1"))
            sensorDao().insertSensor(Sensor("s-1", "study-9", "P-001", "Garmin", "venu 2", null, null, 80, "AA:BB:CC:DD:EE:FF", true, null, 3, "Connected"))
            // pairing writes the sensor's upload row, without a key
            uploadInfoDao().insertUploadInfo(UploadInfo("P-001", "dtect", "s-1", 0, 0, null))
        }
        // Installed before launch so that the scanner opens this camera, and the first frame it
        // sees is blank.
        StandInCamera.install(app)
        StandInCamera.show(picture(null))
        val activity = Start.launch(behindCheck = true)
        // The upload row without a key is what makes the users screen ask for this login.
        Screen.waitFor("no login asked") { "Log in to dtect" in Screen.texts(activity) }

        Screen.click(activity, "Log in to dtect")
        // The blank frame is answered with this message.
        Screen.waitFor("no code not told") { "More than 1 code found. Please zoom in on a single code." in Screen.texts(activity) }
        StandInCamera.show(picture("participant P-001"))
        // A readable QR code whose text is not the server's key URL is refused with this message.
        Screen.waitFor("text code not told") { "Error scanning the code. Please try again." in Screen.texts(activity) }
        // Once the key URL is read, the scanner gives way to the users screen again.
        StandInCamera.show(picture(dtect.keyUrl()))
        Screen.waitFor("users not shown again") { "Status: Connected" in Screen.texts(activity) }
        Screen.waitFor("login still asked") { "Log in to dtect" !in Screen.texts(activity) }

        // The key ends up on the sensor's upload row for dtect, which started with none.
        val key = db.onIo { uploadInfoDao().getUploadInfoBySensorAndName("s-1", "dtect")!!.apiKey }
        assertFalse(key.isNullOrEmpty())
        // The server's users map holds only the participant.
        assertEquals(listOf("P-001"), dtect.users().values.toList())
    }

    companion object {
        /**
         * Frames are 640 by 480, and the same sizes serve both the QR matrix and the bitmap.
         */
        const val WIDTH = 640
        const val HEIGHT = 480
    }
}
