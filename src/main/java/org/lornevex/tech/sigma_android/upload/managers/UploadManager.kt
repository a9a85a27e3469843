/*
 * Base for upload managers: subclasses override the code-scan and upload hooks and must assign
 * uploadProgress, since reading it before assignment throws.
 */
package org.lornevex.tech.sigma_android.upload.managers

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.lornevex.tech.sigma_android.viewModels.SyncUiState

abstract class UploadManager () {
    lateinit var uploadProgress: Flow<Int>
    open fun handleCodeScan(navController: NavHostController, participantId: String) {
    }

    open fun upload(participantId: String): Flow<SyncUiState> = flow {
        // just the shell, doesn't do anything
    }
}
