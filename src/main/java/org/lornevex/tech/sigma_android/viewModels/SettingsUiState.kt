package org.lornevex.tech.sigma_android.viewModels

/**
 * UiState for the Settings screen
 */
data class SettingsUiState(
    val status: String = "",
    val contactPopup: Boolean = false
)
