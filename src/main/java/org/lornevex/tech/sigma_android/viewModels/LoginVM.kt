package org.lornevex.tech.sigma_android.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Drives the login screen. Fetching the study configuration for a PIN is not part of the app's
 * start and is left to the study login.
 */
class LoginVM(application: Application) : AndroidViewModel(application) {

    /**
     * Set by the login screen on every recomposition.
     */
    var navController: NavHostController? = null

    // Holds the current UI state
    private val _uiState: MutableStateFlow<LoginUiState> = MutableStateFlow(LoginUiState())
    val uiState = _uiState.asStateFlow()

    fun login(studyPIN: String) {
        Timber.d("Login with study PIN $studyPIN")
    }
}
