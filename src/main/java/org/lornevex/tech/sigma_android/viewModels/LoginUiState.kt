/*
 * Login screen state carrying one error message, empty by default.
 */
package org.lornevex.tech.sigma_android.viewModels

data class LoginUiState(
    val error: String = ""
)
