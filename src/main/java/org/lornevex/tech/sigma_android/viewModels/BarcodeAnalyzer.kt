/*
 * Runs ML Kit barcode detection on CameraX frames and reports one QR or Aztec code that carries a
 * URL through callback. analyze passes each frame to scanForCode, which builds a scanner and
 * processes the frame asynchronously. Its listeners report success, a wrong code count, a non-URL
 * code or a detection failure. The scanned flag is shared across frames, so once one URL has been
 * reported, later frames stay silent except for closing work.
 */
package org.lornevex.tech.sigma_android.viewModels

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import timber.log.Timber

/**
 * callback receives (scanSuccess, code, errorMessage); code is empty unless a URL was read.
 */
class BarcodeAnalyzer(
    val callback: (scanSuccess: Boolean, code: String, errorMessage: String) -> Unit
) : ImageAnalysis.Analyzer {
    /**
     * Set when the first URL is reported and never reset in this class, so no later callback fires
     * from this instance.
     */
    var scanned = false

    /**
     * Suppresses the lint check for imageProxy.image, an opt-in experimental CameraX API.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        scanForCode(imageProxy)
    }

    fun scanForCode(imageProxy: ImageProxy) {
        Timber.d("Scan for Code")
        // A fresh options object and scanner client are built for every frame. The client is
        // closed in the complete listener, or at once when the frame has no image.
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_AZTEC
            )
            .build()
        val scanner = BarcodeScanning.getClient(options)
        val mediaImage = imageProxy.image
        // These are captured by the listeners below, which fill them in after this method has
        // returned.
        var scanSuccess = false
        var code = ""
        var errorMessage = ""
        if (mediaImage != null) {
            val image =
                InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            scanner.process(image)
                .addOnSuccessListener { barcodes ->
                    if (barcodes.size != 1) {
                        scanSuccess = false
                        code = ""
                        errorMessage = "More than 1 code found. Please zoom in on a single code."
                        if (!scanned) {
                            imageProxy.close()
                            callback(
                                scanSuccess,
                                code,
                                errorMessage
                            )
                        }
                    } else {
                        val barcode = barcodes[0]
                        Timber.d("code type: " + barcode.valueType)
                        // Only URL-typed codes count as a success; text and other payload types go
                        // to the error branch.
                        if (barcode.valueType == Barcode.TYPE_URL) {
                            scanSuccess = true
                            if (!scanned) {
                                // Setting the flag before the callback makes the listeners of
                                // later frames skip their callbacks.
                                scanned = true
                                val url = barcode.url
                                // For a TYPE_URL code the url field is expected to be non-null,
                                // and its url string becomes the reported code.
                                code = url!!.url.toString()
                                errorMessage = ""
                                imageProxy.close()
                                callback(
                                    scanSuccess,
                                    code,
                                    errorMessage
                                )
                            }
                        } else {
                            // scanSuccess is still false and code is still empty here, as
                            // initialised above.
                            if (!scanned) {
                                imageProxy.close()
                                errorMessage = "Error scanning the code. Please try again."
                                callback(
                                    scanSuccess,
                                    code,
                                    errorMessage
                                )
                            }
                        }
                    }
                }
                .addOnFailureListener { e ->
                    // Task failed with an exception
                    imageProxy.close()
                    scanSuccess = false
                    code = ""
                    // When e.message is null, toString yields the text "null".
                    errorMessage = e.message.toString()
                    // After a successful scan, failures are not reported, though the frame is
                    // still closed above.
                    if (!scanned) {
                        callback(
                            scanSuccess,
                            code,
                            errorMessage
                        )
                    }
                }
                .addOnCompleteListener { scanner.close() }
        } else {
            // With no media image, the scanner is closed and no callback fires for this frame.
            scanner.close()
        }
    }
}
