/*
 * Looks up a study by PIN on the study server and stores what it returns in the app database,
 * reporting the outcome through uiState. login runs the blocking HTTP call and the inserts in one
 * IO coroutine. Any failure writes an error into LoginUiState. On success it clears the state and
 * pops the navigation back stack on the main thread. navController has to be set by the screen
 * before a login succeeds, or nothing navigates.
 */
package org.lornevex.tech.sigma_android.viewModels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.SigmaTypeConverters
import org.lornevex.tech.sigma_android.persistence.models.Study
import timber.log.Timber

/**
 * Drives the login screen. The study PIN gets the study's configuration from the study server
 * (its address is the study_server_url setting), whose study, uploaders and surveys are stored.
 */
class LoginVM(application: Application) : AndroidViewModel(application) {

    /**
     * Set by the login screen on every recomposition.
     */
    var navController: NavHostController? = null

    // Holds the current UI state
    private val _uiState: MutableStateFlow<LoginUiState> = MutableStateFlow(LoginUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * One client per view model, reused by every login attempt.
     */
    private val client = OkHttpClient()

    fun login(studyPIN: String) {
        // execute() below blocks, so the whole attempt runs on the IO dispatcher rather than on
        // the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            Timber.d("Login with study PIN $studyPIN")
            val context = getApplication<Application>().applicationContext
            val sharedPref = context.getSharedPreferences(context.getString(R.string.shared_pref_name), Context.MODE_PRIVATE)
            val serverURL = sharedPref.getString(STUDY_SERVER_URL, DEFAULT_STUDY_SERVER_URL)!!

            try {
                // The path is appended to the stored address as it stands, so the address needs
                // its trailing slash: PIN 1234 gives the default address followed by study/1234.
                val request = Request.Builder()
                    .url("${serverURL}study/$studyPIN")
                    .get()
                    .build()
                val response = client.newCall(request).execute()
                val body = response.body?.string()
                // The body is read into a string before the response is closed, and code and
                // message stay readable afterwards.
                response.close()

                // Any status but 200, e.g. 404, ends the attempt with the no-study message and
                // stores nothing.
                if (response.code != 200 || body == null) {
                    Timber.d("No study for PIN $studyPIN: ${response.code} ${response.message}")
                    _uiState.value = LoginUiState(error = "No study found for this PIN")
                    return@launch
                }

                // {"study": {...}, "uploaders": [...], "surveys": [...]}
                val configuration = JSONObject(body)
                val converters = SigmaTypeConverters()
                // A missing study, uploaders or surveys key throws JSONException, which the catch
                // below reports as a failed login.
                val study = Gson().fromJson(configuration.getJSONObject("study").toString(), Study::class.java)
                val uploaders = converters.fromStringToUploaderList(configuration.getJSONArray("uploaders").toString())
                val surveys = converters.fromStringToSurveyList(configuration.getJSONArray("surveys").toString())

                val database = AppDatabase.getInstance(context)
                // The study is inserted first, then each uploader and each survey one call at a
                // time; a null entry in either list throws at its !! and lands in the catch.
                database.studyDao().insertStudy(study)
                for (uploader in uploaders) {
                    database.uploaderDao().insertUploader(uploader!!)
                }
                for (survey in surveys) {
                    database.surveyDao().insertSurvey(survey!!)
                }
                Timber.d("Study ${study.studyId} stored with ${uploaders.size} uploaders and ${surveys.size} surveys")

                // A fresh state clears any error left by an earlier attempt.
                _uiState.value = LoginUiState()
                // Back to the users screen, which now shows the study.
                viewModelScope.launch {
                    // viewModelScope runs on the main dispatcher, where navigation has to happen.
                    navController?.popBackStack()
                }
            } catch (e: Exception) {
                // Message and full stack trace are logged separately, and the message is also
                // shown on the screen.
                Timber.e("Login failed: ${e.message}")
                Timber.e(e.stackTraceToString())
                _uiState.value = LoginUiState(error = "Login failed: ${e.message}")
            }
        }
    }

    companion object {
        /**
         * Key of the study server's address in the app's shared preferences.
         */
        const val STUDY_SERVER_URL = "study_server_url"
        /**
         * Used when the preference has never been written.
         */
        const val DEFAULT_STUDY_SERVER_URL = "http://localhost:8080/"
    }
}
