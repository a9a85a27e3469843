/*
 * Holds the add-participant screen's ID error text; an empty string means no error.
 */
package org.lornevex.tech.sigma_android.viewModels

data class AddParticipantUiState(
    val errorWithId: String = ""
)
