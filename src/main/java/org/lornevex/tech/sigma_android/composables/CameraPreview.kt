/*
 * Shows a 250 dp camera preview in Compose and sends every analyzed frame to a barcode analyzer,
 * whose results go to the scanner view model. The public composable hands off to a private one
 * that builds a PreviewView inside AndroidView. When the process camera provider future completes
 * on the main thread, bindCamera builds preview, capture and analysis use cases and binds them to
 * the hosting activity's lifecycle, so the camera starts and stops with that activity. Frame
 * analysis runs on a single-thread executor created with the view.
 */
package org.lornevex.tech.sigma_android.composables

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.lornevex.tech.sigma_android.viewModels.BarcodeAnalyzer
import org.lornevex.tech.sigma_android.viewModels.BarcodeScannerVM
import timber.log.Timber

@Composable
fun CameraPreview(barcodeScannerVM: BarcodeScannerVM) {
    AndroidPreviewView(barcodeScannerVM)
}

@Composable
private fun AndroidPreviewView(vm: BarcodeScannerVM) {
    AndroidView(
        modifier = Modifier
            .size(250.dp),
        factory = { context ->
            val cameraExecutor = Executors.newSingleThreadExecutor()

            PreviewView(context).apply {
                // FILL_CENTER scales the feed to cover the whole square and crops whatever
                // overflows.
                this.scaleType = PreviewView.ScaleType.FILL_CENTER
            }.also { previewView ->
                val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                // The listener runs on the main executor because CameraX binding must happen on
                // the main thread.
                cameraProviderFuture.addListener({
                    bindCamera(cameraProviderFuture, context, previewView, cameraExecutor, vm)
                }, ContextCompat.getMainExecutor(context))
            }
        }
    )
}

private fun bindCamera(
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    context: Context,
    previewView: PreviewView,
    cameraExecutor: ExecutorService,
    barcodeScannerVM: BarcodeScannerVM
) {
    // The future has already completed when the listener calls this, so get returns at once. A
    // failed future throws here, outside the try below.
    val cameraProvider = cameraProviderFuture.get()

    val cameraPreview = Preview.Builder()
        .build()
        .also {
            it.setSurfaceProvider(previewView.surfaceProvider)
        }

    val imageCapture = ImageCapture.Builder()
        .build()

    val imageAnalyzer = ImageAnalysis.Builder()
        .build()
        .also {
            // Each frame's outcome (success flag, barcode, exception) goes straight to scannedCode
            // on the camera executor thread, not the main thread.
            it.setAnalyzer(cameraExecutor, BarcodeAnalyzer { success, barcode, exception ->
                barcodeScannerVM.scannedCode(success, barcode, exception)
            })
        }

    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    // Earlier use cases are unbound first so that a recreated view does not bind twice. The
    // context must be a ComponentActivity to serve as lifecycle owner. Any other context makes the
    // cast throw, and that is caught and logged like a binding failure.
    try {
        //Unbind pre-existing camera use cases
        cameraProvider.unbindAll()

        //Bind use cases to camera
        cameraProvider.bindToLifecycle(
            context as ComponentActivity,
            cameraSelector,
            cameraPreview,
            imageCapture,
            imageAnalyzer
        )
    } catch (exception: Exception) {
        Timber.e("CameraPreview error: ${exception.message}")
        Timber.e(exception.stackTraceToString())
    }
}
