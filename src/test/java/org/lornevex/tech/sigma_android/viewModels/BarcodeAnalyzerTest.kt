package org.lornevex.tech.sigma_android.viewModels

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import android.provider.Settings
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.navigation.NavHostController
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.DtectServer

@RunWith(RobolectricTestRunner::class)
class BarcodeAnalyzerTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()
    private val dtect = DtectServer(0)

    @After
    fun tearDown() {
        dtect.close()
    }

    /**
     * A camera frame showing the code: the luminance plane of a YUV image, as the camera hands it on.
     */
    private fun frame(code: String): ImageProxy {
        val bits = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, SIZE, SIZE)
        val luminance = ByteArray(SIZE * SIZE) { if (bits[it % SIZE, it / SIZE]) 0 else -1 }
        val plane = object : Image.Plane() {
            override fun getRowStride() = SIZE
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = SIZE
            override fun getHeight() = SIZE
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane)
            override fun close() {}
        }
        val info = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, SIZE, SIZE)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = image.format
            override fun getHeight() = SIZE
            override fun getWidth() = SIZE
            override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
            override fun getImageInfo() = info
            override fun getImage() = image
        }
    }

    @Test
    fun urlCodeGetsTheDtectKeyAndOtherCodesAreIgnored() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        db.onIo {
            uploaderDao().insertUploader(Uploader("dtect", dtect.baseUrl(), "sigma/stream/v1", null, null, 1000, true, null, "time"))
            // pairing writes the sensor's upload row, without a key
            uploadInfoDao().insertUploadInfo(UploadInfo("p-1", "dtect", "3344556677", 0, 0, null))
        }
        // as BarcodeScannerView and CameraPreview set them up for the participant's dtect row
        val vm = BarcodeScannerVM(app)
        vm.navController = NavHostController(app)
        vm.participantId = "p-1"
        vm.uploaderName = "dtect"
        vm.sensorId = "3344556677"
        val analyzer = BarcodeAnalyzer { success, barcode, exception -> vm.scannedCode(success, barcode, exception) }

        analyzer.analyze(frame("participant p-1"))
        assertEquals("Error scanning the code. Please try again.", vm.uiState.value.error)
        assertTrue(dtect.users().isEmpty())

        analyzer.analyze(frame(dtect.keyUrl()))
        val deadline = System.nanoTime() + 60_000_000_000L
        while (db.onIo { uploadInfoDao().getUploadInfoBySensorAndName("3344556677", "dtect")!!.apiKey } == null) {
            assertTrue("no key stored", System.nanoTime() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf("p-1"), dtect.users().values.toList())
    }

    companion object {
        const val SIZE = 240
    }
}
