/*
 * Shows a barcode scanning screen whose text comes from the view model's UI state and which hosts
 * a camera preview bound to that same view model. On each composition the navigation controller
 * and the participant, uploader and sensor values are written into the view model, then the status
 * and error lines and the preview are laid out in a centered column.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.lornevex.tech.sigma_android.composables.CameraPreview
import org.lornevex.tech.sigma_android.viewModels.BarcodeScannerVM

class BarcodeScannerView {
    @Composable
    fun BarcodeScanner(
        navController: NavHostController,
        barcodeScannerVM: BarcodeScannerVM,
        participantId: String,
        uploaderName: String,
        sensorId: String
    ) {
        // Subscribes to the view model's UI state, so each new emission recomposes this function
        // and refreshes both text lines.
        val state by barcodeScannerVM.uiState.collectAsState()
        // These assignments run again on every recomposition, so the view model always holds the
        // latest arguments before the preview below is composed.
        barcodeScannerVM.navController = navController
        barcodeScannerVM.participantId = participantId
        barcodeScannerVM.uploaderName = uploaderName
        barcodeScannerVM.sensorId = sensorId
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = state.status, modifier = Modifier)
            Text(text = state.error, modifier=Modifier, color=Color.Red)
            Spacer(modifier = Modifier.height(75.dp))
            // Receives the same view model whose fields were just set above.
            CameraPreview(barcodeScannerVM)
        }
    }
}
