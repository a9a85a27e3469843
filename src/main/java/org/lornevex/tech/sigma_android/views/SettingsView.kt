/*
 * Renders a Compose settings screen where the user edits a sync interval and, in some cases, a
 * server URL, and can reach account deletion, app reset and log export. Edits stay in local
 * remembered state until Save passes both raw strings to settingsVM.updateSettings. The view
 * model's uiState supplies the red status line and whether the contact dialog is shown. Three
 * dialogs are gated: two by local booleans that buttons set, and one by uiState.contactPopup,
 * which clearDialog lowers. The navController is handed to the view model on every composition,
 * before any button can call into it.
 */
package org.lornevex.tech.sigma_android.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import org.lornevex.tech.sigma_android.viewModels.SettingsVM

class SettingsView {
    /**
     * startingFauxballURL arrives with slashes written as tildes, and syncIntervalMinutes seeds
     * the interval field.
     */
    @Composable
    fun Settings(navController: NavHostController, settingsVM: SettingsVM, startingFauxballURL: String, syncIntervalMinutes: Long) {
        // Collecting as state makes every new uiState value recompose the screen, refreshing the
        // status text and the contact dialog.
        val uiState by settingsVM.uiState.collectAsState()
        // Reassigned on each composition, so the view model holds the current controller before
        // exportLogs, resetApp or updateSettings run.
        settingsVM.navController = navController

        // remember has no keys, so the starting values are read only on first composition. The
        // field holds a String, for example 15 becomes "15", so any typed text is kept as is and
        // left to updateSettings.
        var syncInterval by remember { mutableStateOf(syncIntervalMinutes.toString()) }
        var fauxballURL by remember { mutableStateOf(startingFauxballURL.replace("~", "/")) }
        // Each flag shows its AlertDialog further down while it is true.
        var resetDialogControl by remember { mutableStateOf(false)}
        var cancelDialogControl by remember { mutableStateOf(false)}

        Column (
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Settings",
                fontSize = 24.sp,
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The row spans 90% of the width, which left-aligns the label and field inside the
            // centred column.
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Sync Interval (min): ",
                        fontSize = 18.sp
                    )
                    // The Number keyboard only changes the on-screen keys. Whatever text arrives
                    // is stored unchanged in syncInterval.
                    TextField(
                        value = syncInterval,
                        onValueChange = { newText ->
                            syncInterval = newText
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The test reads the starting value, not the edited one, so clearing the field while
            // typing does not hide it. When the row is hidden, fauxballURL still holds the
            // converted starting value and Save still sends it.
            if (startingFauxballURL.isNotBlank() && startingFauxballURL != "z") {
                Row(
                    modifier = Modifier.fillMaxWidth(0.9f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Server URL: ",
                            fontSize = 18.sp
                        )
                        TextField(
                            value = fauxballURL,
                            onValueChange = { newText ->
                                fauxballURL = newText
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                            singleLine = true,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Navigating pushes the deleteUser route over this screen, so going back returns here.
            Button(onClick = {
                navController.navigate(
                    route = "deleteUser"
                )
            }) {
                Text(text = "Delete User Account")
            }

            Spacer(modifier = Modifier.height(20.dp))
            // This only opens the confirmation dialog. resetApp runs from its Reset button.
            Button(onClick = {
                resetDialogControl = true
            }) {
                Text(
                    text = "Reset App"
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The contact dialog below appears only once the view model sets uiState.contactPopup.
            Button(onClick = {
                settingsVM.exportLogs()
            }) {
                Text(
                    text = "Contact Support and Export Logs"
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            // Shows whatever status the view model last published. An empty string draws nothing
            // visible.
            Text(
                text = uiState.status,
                color = Color.Red
            )

            Spacer(modifier = Modifier.height(15.dp))

            // Both values are passed as unparsed strings. The screen stays open, and any outcome
            // shows through uiState.status.
            Button(onClick = {
                settingsVM.updateSettings(interval = syncInterval, newURL = fauxballURL)
            }) {
                Text(text = "Save")
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Leaving needs a second confirmation, because unsaved edits live only in this
            // composition's state.
            Button(onClick = { cancelDialogControl = true }) {
                Text(text = "Cancel")
            }

            if (resetDialogControl) {
                // Tapping outside or pressing Cancel clears resetDialogControl and hides the
                // dialog.
                AlertDialog(
                    onDismissRequest = { resetDialogControl = false },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                cancelDialogControl = false
                                settingsVM.resetApp()
                            }
                        ) {
                            Text("Reset")
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = { resetDialogControl = false }
                        ) {
                            Text("Cancel")
                        }
                    },
                    title = {
                        Text(text = "Reset App?")
                    },
                    text = {
                        Text(text = "All local data will be deleted and the app will be set up again, pulling fresh data from the server.")
                    }
                )
            }

            if (cancelDialogControl) {
                // Yes lowers the flag and pops the back stack, which drops the remembered edits
                // without calling updateSettings.
                AlertDialog(
                    onDismissRequest = { cancelDialogControl = false },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                cancelDialogControl = false
                                navController.popBackStack()
                            }
                        ) {
                            Text(text = "Yes")
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = { cancelDialogControl = false }
                        ) {
                            Text(text = "No")
                        }
                    },
                    title = {
                        Text(text = "Cancel Edits?")
                    },
                    text = {
                        Text(text = "Data changes will not be saved.")
                    }
                )
            }

            // The composition's context must be an Activity. Otherwise the cast below throws.
            if (uiState.contactPopup) {
                // Kept from composition because LocalContext cannot be read inside the onClick
                // lambda.
                val activity = LocalContext.current as Activity
                AlertDialog(
                    onDismissRequest = { settingsVM.clearDialog() },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                settingsVM.clearDialog()
                                val intent = Intent(Intent.ACTION_SENDTO).apply {
                                    data = Uri.parse("mailto:support@app.example?subject=Issue Report&body=*Please add any relevant details and attach the SIGMA_Logs.zip file that has been created in your phone's downloads folder before sending.*")
                                }
                                ContextCompat.startActivity(activity, Intent.createChooser(intent, "Email"), null)
                                navController.popBackStack()
                            }
                        ) {
                            Text(text = "Yes")
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = { settingsVM.clearDialog() }
                        ) {
                            Text(text = "No")
                        }
                    },
                    title = {
                        Text(text = "Open Mail to Contact Support?")
                    },
                    text = {
                        Text(text = "Exported logs will be emailed to support@app.example")
                    }
                )
            }
        }
    }
}
