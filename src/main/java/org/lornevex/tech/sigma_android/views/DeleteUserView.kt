/*
 * Shows every participant from DeleteUserVM's state with a delete button, asks for confirmation in
 * one dialog, then reports the result in a second. A locally remembered participant id drives the
 * confirmation dialog. The view model's uiState drives the list and the result dialog, so the
 * screen reacts only to state changes and never reads a delete result directly. The navigation
 * controller is handed to the view model on every composition.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import org.lornevex.tech.sigma_android.viewModels.DeleteUserVM

/**
 * Lists the participants; each can be deleted after a confirmation. The labels are the fields of
 * ComposableSingletonsDeleteUserView.
 */
class DeleteUserView {
    @Composable
    fun DeleteUser(navController: NavHostController, deleteUserVM: DeleteUserVM) {
        // collectAsState recomposes the screen whenever the view model publishes a new state.
        val uiState by deleteUserVM.uiState.collectAsState()
        deleteUserVM.navController = navController

        // The participant waiting for confirmation, empty when no confirmation is open
        var toDelete by remember { mutableStateOf("") }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The rows are rebuilt from uiState on each recomposition, so a deleted participant
            // disappears once the view model's list drops it.
            for (participant in uiState.participants) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(participant.participantId)
                    // Pressing a row's button only records its id; the confirmation opens on the
                    // next recomposition because toDelete is no longer empty.
                    Button(
                        onClick = { toDelete = participant.participantId },
                        content = ComposableSingletonsDeleteUserView.deleteButtonContent
                    )
                }
            }
            // Cancel calls finish without any delete.
            Button(
                onClick = { deleteUserVM.finish() },
                content = ComposableSingletonsDeleteUserView.cancelButtonContent
            )
        }

        // An empty string means closed, so a participant whose id is empty could not be confirmed.
        if (toDelete.isNotEmpty()) {
            // Confirming starts the delete and clears toDelete in the same click, so this dialog
            // closes while the result dialog waits for uiState.deleted; dismissing or tapping
            // outside only clears it.
            AlertDialog(
                onDismissRequest = { toDelete = "" },
                confirmButton = {
                    TextButton(
                        onClick = {
                            deleteUserVM.deleteParticipant(toDelete)
                            toDelete = ""
                        },
                        content = ComposableSingletonsDeleteUserView.confirmButtonContent
                    )
                },
                dismissButton = {
                    TextButton(
                        onClick = { toDelete = "" },
                        content = ComposableSingletonsDeleteUserView.dismissButtonContent
                    )
                },
                title = ComposableSingletonsDeleteUserView.confirmDeleteTitle,
                text = { Text(toDelete) }
            )
        }

        // Once the view model marks the delete as done, one of two dialogs appears, chosen by
        // whether error is empty; both offer finish and clear, and dismissing either calls clear.
        if (uiState.deleted) {
            // The message from the delete, if any, is shown with the forgotten watches' uuids.
            if (uiState.error.isEmpty()) {
                // On success the text is uiState.macAddress alone.
                AlertDialog(
                    onDismissRequest = { deleteUserVM.clear() },
                    confirmButton = {
                        TextButton(
                            onClick = { deleteUserVM.finish() },
                            content = ComposableSingletonsDeleteUserView.doneButtonContent
                        )
                    },
                    dismissButton = {
                        TextButton(
                            onClick = { deleteUserVM.clear() },
                            content = ComposableSingletonsDeleteUserView.deleteAnotherButtonContent
                        )
                    },
                    title = ComposableSingletonsDeleteUserView.deleteSuccessfulTitle,
                    text = { Text(uiState.macAddress) }
                )
            } else {
                // On failure error and macAddress are joined with one space, e.g. error "x" and
                // macAddress "y" show "x y".
                AlertDialog(
                    onDismissRequest = { deleteUserVM.clear() },
                    confirmButton = {
                        TextButton(
                            onClick = { deleteUserVM.finish() },
                            content = ComposableSingletonsDeleteUserView.errorDoneButtonContent
                        )
                    },
                    dismissButton = {
                        TextButton(
                            onClick = { deleteUserVM.clear() },
                            content = ComposableSingletonsDeleteUserView.errorDeleteAnotherButtonContent
                        )
                    },
                    title = ComposableSingletonsDeleteUserView.errorDeleteSuccessfulTitle,
                    text = { Text("${uiState.error} ${uiState.macAddress}") }
                )
            }
        }
    }
}
