/*
 * Shows the sensor-pairing screen for one participant, driven by the view model's UI state.
 * PairSensor collects that state and picks a panel: instructions with a scan button when idle, a
 * spinner while pairing, or a card per scanned device while scanning. The scan button calls
 * scanForSensors, and each card's button calls pairSensor with its device and the participant id.
 * When only isPaired is set, just the title shows.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.garmin.health.ScannedDevice
import org.lornevex.tech.sigma_android.viewModels.PairSensorUiState
import org.lornevex.tech.sigma_android.viewModels.PairSensorVM

/**
 * Display form to pair the sensor
 */
class PairSensorView {

    @Composable
    fun PairSensor(
        navController: NavHostController,
        pairSensorVM: PairSensorVM,
        participantId: String
    ) {
        // Collecting the flow as state recomposes this screen whenever the view model publishes a
        // new PairSensorUiState.
        val state: PairSensorUiState by pairSensorVM.uiState.collectAsState()
        // Runs on every recomposition, so the view model always holds the controller passed in
        // most recently.
        pairSensorVM.navController = navController

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Pair Sensor for $participantId")
            // The idle panel needs all three flags false, and pairing is checked before scanning.
            // For example, isScanning = true and isPairing = true together show the pairing panel,
            // not the device list.
            if (!state.isScanning && !state.isPairing &&!state.isPaired) {
                Text("Your Garmin device needs to be in pairing mode.")
                Text("On most Garmin devices:")
                Text("1) Forget the device under Bluetooth settings")
                Text("2) Put the Garmin in Pairing Mode")
                Text("3) Tap on Begin Scanning Button below")

                // A blank or whitespace-only description hides the error, so clearing it to an
                // empty string removes the red text.
                if (state.errorWithDescription.isNotBlank()) {
                    Text(state.errorWithDescription, color = Color.Red)
                }

                Button(onClick = {
                    pairSensorVM.scanForSensors()
                }) {
                    Text("Begin Scanning")
                }
            } else if(state.isPairing) {
                if (state.errorWithDescription.isNotBlank()) {
                    Text(state.errorWithDescription, color = Color.Red)
                }
                Text("Pairing and setup in progress, please wait.")
                CircularProgressIndicator()
            } else if (state.isScanning) {
                if (state.errorWithDescription.isNotBlank()) {
                    Text(state.errorWithDescription, color = Color.Red)
                }
                // Draws one card per device in the current state, in list order. An empty list
                // shows nothing under the title.
                state.scannedDevices.forEach{ sensor ->
                    ScannedSensorCard(sensor, pairSensorVM, participantId)
                }
            }
        }
    }

    @Composable
    fun ScannedSensorCard(scannedDevice: ScannedDevice, pairSensorVM: PairSensorVM, participantId: String) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("Model: ${scannedDevice.friendlyName}")
                Text("Id: ${scannedDevice.deviceId}")
            }
            // Empty spacer row between the device details and the pair button
            Row(modifier = Modifier.padding(
                horizontal = 10.dp,
                vertical = 0.dp
            ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Passes the participant id received from PairSensor, tying the chosen device to
                // the participant named in the title.
                Button(onClick = {
                    pairSensorVM.pairSensor(scannedDevice, participantId)
                }) {
                    Text("Pair Sensor")
                }
            }
        }
    }


}
