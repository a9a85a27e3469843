/*
 * Builds the app's Compose navigation graph: one instance of each screen class and most view
 * models is created up front, then string routes are mapped to screen composables. Every screen
 * gets the same NavController. Path arguments are read from the back stack entry's bundle and
 * passed on as plain parameters. The settings and delete-user destinations instead build a new
 * view model each time they compose.
 */
package org.lornevex.tech.sigma_android.views

import android.app.Application
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import org.lornevex.tech.sigma_android.viewModels.AddParticipantVM
import org.lornevex.tech.sigma_android.viewModels.BarcodeScannerVM
import org.lornevex.tech.sigma_android.viewModels.DeleteUserVM
import org.lornevex.tech.sigma_android.viewModels.LoginVM
import org.lornevex.tech.sigma_android.viewModels.PairSensorVM
import org.lornevex.tech.sigma_android.viewModels.SettingsVM
import org.lornevex.tech.sigma_android.viewModels.SyncVM
import org.lornevex.tech.sigma_android.viewModels.UsersVM

/**
 * App navigation controller.
 */
class AppNavHost {
    @Composable
    fun NavView(application: Application) {
        // rememberNavController keeps one controller across recompositions, and every destination
        // below and UsersVM share it.
        val navController = rememberNavController()

        val addParticipantView = AddParticipantView()
        val loginView = LoginView()
        val pairSensorView = PairSensorView()
        val settingsView = SettingsView()
        val usersView = UsersView()
        val syncView = SyncView()
        val barcodeScannerView = BarcodeScannerView()
        val deleteUserView = DeleteUserView()


        val loginVM = LoginVM(application)
        val addParticipantVM = AddParticipantVM(application)
        val pairSensorVM = PairSensorVM(application)
        val syncVM = SyncVM(application)
        val barcodeScannerVM = BarcodeScannerVM(application)
        // UsersVM is the only view model that receives the navController.
        val usersVM = UsersVM(application, navController)

        // The graph opens on the "users" destination, because startDestination must name one of
        // the routes declared below.
        NavHost(
            navController = navController,
            startDestination = "users",
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp, vertical = 5.dp),
        ) {
            composable(route = "login") {
                loginView.Login(navController, loginVM)
            }
            composable(route = "addParticipant") {
                addParticipantView.AddParticipant(navController, addParticipantVM)
            }
            // The placeholder is filled from the path, so navigating to "pair/42" yields
            // participantId "42".
            composable(route = "pair/{participantId}",
                arguments = listOf(
                    navArgument("participantId") { type = NavType.StringType }
                )
            ) {
                // The !! throws if either the arguments bundle or the key is missing.
                val participantId: String = it.arguments?.getString("participantId")!!
                pairSensorView.PairSensor(navController, pairSensorVM, participantId)
            }
            // Both values travel as path segments, so the URL must be encoded to fit in one
            // segment. For example, "settings/host/10" gives fauxballURL "host" and syncInterval
            // 10.
            composable(route = "settings/{fauxballURL}/{syncInterval}",
                arguments = listOf(
                    navArgument("fauxballURL") {
                        type = NavType.StringType
                    },
                    navArgument("syncInterval") {
                        type = NavType.LongType
                    }
                )
            ) {
                // Unlike the view models created above, a new SettingsVM is built every time this
                // destination composes.
                val settingsVM = SettingsVM(application)
                val fauxballURL: String = it.arguments?.getString("fauxballURL", "")!!
                // The default of 5 is used only when the key is absent from the bundle. Any value
                // that is present must parse as a Long because of the LongType declaration.
                val syncInterval: Long = it.arguments?.getLong("syncInterval",5L)!!
                settingsView.Settings(navController, settingsVM, fauxballURL, syncInterval)
            }
            composable(route = "users") {
                usersView.Users(navController, usersVM)
            }
            composable(route = "sync") {
                syncView.Sync(navController, syncVM)
            }
            // All three segments are required strings, and they are forwarded to the scanner in
            // the same order as they appear in the route.
            composable(route = "uploadcodescan/{participantId}/{uploaderName}/{sensorId}",
                arguments = listOf(
                    navArgument("participantId") { type = NavType.StringType },
                    navArgument("uploaderName") { type = NavType.StringType },
                    navArgument("sensorId") { type = NavType.StringType }
                )
            ) {
                val participantId: String = it.arguments?.getString("participantId")!!
                val uploaderName: String = it.arguments?.getString("uploaderName")!!
                val sensorId: String = it.arguments?.getString("sensorId")!!
                barcodeScannerView.BarcodeScanner(
                    navController,
                    barcodeScannerVM,
                    participantId,
                    uploaderName,
                    sensorId
                )
            }
            composable(route = "deleteUser") {
                // As with settings, a new DeleteUserVM is created on each composition of this
                // destination rather than shared.
                val vm = DeleteUserVM(application)
                deleteUserView.DeleteUser(navController, vm)
            }
        }
    }
}
