/*
 * A Compose screen that takes two participant identifiers typed by the user and hands them to
 * AddParticipantVM when the button is pressed. The VM's uiState flow is read as Compose state, so
 * a non-blank errorWithId appears in red above the fields. Each text field keeps its own
 * remembered local value, which is read only inside the click handler.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Text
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.lornevex.tech.sigma_android.viewModels.AddParticipantVM

class AddParticipantView {
    @Composable
    fun AddParticipant(
        navController: NavHostController,
        addParticipantVM: AddParticipantVM
    ) {
        // collectAsState makes this composable recompose whenever uiState emits, so the error line
        // follows the latest state.
        val uiState by addParticipantVM.uiState.collectAsState()
        // Runs on every recomposition and overwrites the VM's navController with the one passed
        // in.
        addParticipantVM.navController = navController
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = " Enter Participant ID")
            // A blank errorWithId, whether empty or whitespace only, hides the red line.
            if(uiState.errorWithId.isNotBlank()) {
                Text(text = uiState.errorWithId, color = Color.Red)
            }
            // remember keeps the typed value across recompositions while this screen stays
            // composed; the field starts empty.
            var field1 by remember{ mutableStateOf(TextFieldValue("")) }
            TextField(
                value = field1,
                onValueChange = { field1 = it},
                keyboardOptions = KeyboardOptions(
                    capitalization=KeyboardCapitalization.Characters),
                singleLine = true,
                placeholder = { Text(text = "RTag-111122212345") })
            var field2 by remember{ mutableStateOf(TextFieldValue("")) }
            TextField(
                value = field2,
                onValueChange = { field2 = it},
                keyboardOptions = KeyboardOptions(
                    capitalization=KeyboardCapitalization.Characters),
                singleLine = true,
                placeholder = { Text(text = "RTag-1111222123") })

            Button(
                onClick ={
                   addParticipantVM.addParticipant(field1.text, field2.text)
                },
                content = {Text(text = "Scan")}
            )
        }
    }
}
