/*
 * Holds the screen state for deleting users; every field has a default, so it can be built with no
 * arguments.
 */
package org.lornevex.tech.sigma_android.viewModels

import org.lornevex.tech.sigma_android.persistence.models.Participant

data class DeleteUserUiState(
    val participants: List<Participant> = listOf<Participant>(),
    val error: String = "",
    val deleted: Boolean = false,
    val macAddress: String = ""
)
