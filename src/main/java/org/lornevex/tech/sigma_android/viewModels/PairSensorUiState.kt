package org.lornevex.tech.sigma_android.viewModels

import com.garmin.health.ScannedDevice

/**
 * Nothing scanned, pairing or paired, and no error to show, until the screen starts a scan.
 */
data class PairSensorUiState(
    val isScanning: Boolean = false,
    val isPairing: Boolean = false,
    val isPaired: Boolean = false,
    val errorWithDescription: String = "",
    val scannedDevices: List<ScannedDevice> = listOf()
)
