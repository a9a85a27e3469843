/*
 * Shows sync and upload progress from the view model's state. The Sync button calls syncData,
 * while both the Done button and the system back gesture call cleanUp. The view model also
 * receives the navigation controller on each composition.
 */
package org.lornevex.tech.sigma_android.views

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import org.lornevex.tech.sigma_android.viewModels.SyncVM

class SyncView {
    @Composable
    fun Sync(navController: NavHostController, syncVM: SyncVM) {
        val state = syncVM.uiState.collectAsState()
        syncVM.navController = navController

        var backEnabled by remember { mutableStateOf(true) }
        // Replaces default back navigation while enabled, so leaving this screen by back goes
        // through cleanUp.
        BackHandler(enabled = backEnabled) {
            syncVM.cleanUp()
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Status and error texts come straight from the state flow, so they update whenever
            // the view model emits.
            Text(state.value.syncStatus)
            Text(text = state.value.syncErrorWithDescription, color = Color.Red)
            Text(state.value.uploadStatus)
            Text(text = state.value.uploadErrorWithDescription, color = Color.Red)

            // Disabled while syncing, as is Done, so neither button can start an action during a
            // running sync.
            Button(enabled = !state.value.isSyncing,
                onClick = { syncVM.syncData() }) {
                Text("Sync")
            }

            Button(enabled = !state.value.isSyncing,
                onClick = { syncVM.cleanUp() }) {
                Text("Done")
            }
        }
    }
}
