/*
 * Draws a centered login form that reads the view model's state for an error line and hands the
 * typed PIN to the view model's login call. The PIN lives only in this composable's remembered
 * state. The view model receives it on a button click and gets the navigation controller on each
 * composition.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.TextField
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.lornevex.tech.sigma_android.viewModels.LoginVM

class LoginView {
    @Composable
    fun Login(navController: NavHostController, loginVM: LoginVM) {
        val state = loginVM.uiState.collectAsState()
        // Reassigned on every composition, so the view model holds the controller passed to the
        // latest call.
        loginVM.navController = navController

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Enter Study PIN")
            Text(text = state.value.error, color = Color.Red)
            Spacer(Modifier.height(15.dp))

            // Survives recomposition but, being plain remember, is reset when the composable
            // leaves the composition.
            var studyPIN by remember { mutableStateOf(TextFieldValue()) }
            TextField(
                value = studyPIN,
                onValueChange = {
                    studyPIN = it
                },
                placeholder = { Text("PIN") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            // The number keyboard is only an input hint, so the text sent may still contain
            // non-digits.
            Button(onClick = {
                loginVM.login(studyPIN.text)
            }) {
                Text("Login")
            }
        }
    }
}
