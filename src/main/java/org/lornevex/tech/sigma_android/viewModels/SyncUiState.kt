/*
 * Holds the sync and upload progress flag, status texts and error descriptions, all starting
 * empty.
 */
package org.lornevex.tech.sigma_android.viewModels

data class SyncUiState(
    val isSyncing: Boolean = false,
    val syncStatus:String="",
    val syncErrorWithDescription:String = "",
    val uploadStatus:String = "",
    val uploadErrorWithDescription:String = ""
)
