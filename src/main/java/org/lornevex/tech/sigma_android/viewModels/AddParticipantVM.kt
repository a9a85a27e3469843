/*
 * Checks a participant ID that is typed twice, stores the participant with one survey record per
 * known survey, then goes back to the previous screen. addParticipant runs on an IO coroutine and
 * reads the study returned by getStudy. It checks the ID against that study's pattern and
 * publishes any error through uiState. On success it inserts the participant and hands off to
 * populateDBForUser, which resets uiState and pops the back stack. navController must be assigned
 * before a successful add reaches that pop.
 */
package org.lornevex.tech.sigma_android.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.SurveyInfo
import timber.log.Timber
import java.util.Locale

class AddParticipantVM(application: Application) : AndroidViewModel(application) {
    /**
     * Reading this before the owning screen assigns it throws
     * UninitializedPropertyAccessException, which happens at the end of populateDBForUser.
     */
    lateinit var navController: NavHostController

    private val _uiState: MutableStateFlow<AddParticipantUiState> =
        MutableStateFlow(AddParticipantUiState())
    val uiState: StateFlow<AddParticipantUiState> = _uiState.asStateFlow()

    // MARK: - MUTATIONS

    // MARK: - Add Participant
    fun addParticipant(field1: String, field2: String) {
        // The work runs in a new scope that is not tied to viewModelScope, so clearing the view
        // model does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            // errorWithId is only cleared by a successful add.
            val study = AppDatabase.getInstance(getApplication<Application>().applicationContext).studyDao().getStudy()
                ?: return@launch
            // The regex must match the whole ID as typed, before uppercasing, so a pattern of
            // [A-Z]\d{3} accepts A123 but rejects a123 and A1234.
            val pattern = Regex(study.participantIdPattern!!)

            // The ID must be present, entered identically twice and match the study's pattern
            if (field1.length == 0 || field1.isBlank()) {
                Timber.d("AddParticipant - IDs missing")
                _uiState.value = AddParticipantUiState(errorWithId = "Please enter an ID")
            } else if (field1 != field2) {
                Timber.d("AddParticipant - IDs don't match")
                _uiState.value = AddParticipantUiState(errorWithId = "Error, IDs must match")
            } else if (!pattern.matches(field1)) {
                Timber.d("AddParticipant - bad format")
                _uiState.value = AddParticipantUiState(errorWithId = "Error, bad ID format")
            } else {
                Timber.d("AddParticipant - with ID: " + field1)
                val newParticipant =
                    Participant(field1.uppercase(Locale.ROOT), study.studyId, "")
                val database = AppDatabase.getInstance(getApplication<Application>().applicationContext)
                database.participantDao().insertParticipant(newParticipant)
                Timber.d("AddParticipant - with ID: " + field1 + " success")
                // The survey records are keyed by newParticipant's uppercased ID, not by the raw
                // field1.
                populateDBForUser(newParticipant)
            }
        }
    }

    // MARK: - Add participant surveyURLs
    fun populateDBForUser(participant: Participant) {
        // Each survey yields one SurveyInfo holding the participant ID, the survey URL, null and
        // false. With no surveys, nothing is inserted but the screen still navigates back.
        CoroutineScope(Dispatchers.IO).launch {
            val surveys =
                AppDatabase.getInstance(getApplication<Application>().applicationContext).surveyDao().getAllSurveys()
            for (survey in surveys) {
                val newSurveyInfo = SurveyInfo(
                    participant.participantId,
                    survey.surveyURL,
                    null,
                    false
                )
                Timber.d("Add surveyInfo for " + participant.participantId + ": "+newSurveyInfo)
                AppDatabase.getInstance(getApplication<Application>().applicationContext).surveyInfoDao()
                    .insertSurveyInfo(newSurveyInfo)
            }
            // Resetting to the default state clears any error left over from an earlier attempt.
            _uiState.value = AddParticipantUiState()
            // Navigation is moved onto viewModelScope, which dispatches on the main thread where
            // NavController must be called.
            viewModelScope.launch {
                navController.popBackStack()
            }

        }
    }
}
