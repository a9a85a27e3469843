/*
 * Runs a barcode scanning screen: it publishes UI state as a StateFlow, receives each scan result,
 * and on success trades the scanned code for an API key through the uploader named by
 * uploaderName. The lateinit fields uploaderName, participantId, sensorId and navController must
 * be set before a successful scan reaches authenticate or cleanUp, or reading them throws. A
 * failed scan or a failed authentication posts a retry message with the error text. A successful
 * authentication resets the prompt and pops the navigation back stack.
 */
package org.lornevex.tech.sigma_android.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.upload.uploaders.AuthState
import org.lornevex.tech.sigma_android.upload.uploaders.DTECTUploader
import org.lornevex.tech.sigma_android.upload.uploaders.UploadType
import timber.log.Timber

class BarcodeScannerVM(application: Application): AndroidViewModel(application) {

    lateinit var uploaderName: String
    lateinit var participantId: String
    lateinit var sensorId: String
    lateinit var navController: NavHostController

    private val _uiState: MutableStateFlow<BarcodeScannerUiState> = MutableStateFlow(BarcodeScannerUiState())
    val uiState: StateFlow<BarcodeScannerUiState> = _uiState.asStateFlow()

    init {
        // Replaces the default state with the scanning prompt; cleanUp writes the same state, so
        // the screen looks the same on return.
        _uiState.value = BarcodeScannerUiState(false, "Position the camera over the code to automatically scan it.", "")
    }

    fun scannedCode(success: Boolean, scannedCode: String, errorMessage: String) {
        Timber.d("Scanned Code $success $scannedCode")
        if (!success) {
            // Error
            _uiState.value = BarcodeScannerUiState(false, "Please try again", errorMessage)
        } else {
            // Success
            CoroutineScope(Dispatchers.IO).launch {
                // authenticate emits exactly one AuthState, so this block runs once per successful
                // scan, on a new IO scope rather than viewModelScope.
                authenticate(scannedCode).flowOn(Dispatchers.IO).collect { authState ->
                    if (authState.success) {
                        cleanUp()
                    } else {
                        _uiState.value = BarcodeScannerUiState(false, "Error authenticating", authState.message)
                    }
                }
            }
        }

    }

    fun authenticate(scannedCode: String): Flow<AuthState> {
        return flow {
            // Only the DTECT type is handled; any other name yields a failed AuthState without
            // contacting anything.
            val uploader = if (uploaderName == UploadType.DTECT.value) {
                DTECTUploader(getApplication<Application>().applicationContext).getApiKey(scannedCode, participantId, sensorId)
            } else {
                AuthState(success = false, message = "No matching uploader")
            }
            emit(uploader)
        }
    }

    fun cleanUp() {
        _uiState.value = BarcodeScannerUiState(false, "Position the camera over the code to automatically scan it.", "")
        // cleanUp is reached from the IO coroutine, so navigation is sent through viewModelScope,
        // which runs on the main thread.
        viewModelScope.launch {
            navController.popBackStack()
        }
    }

}
