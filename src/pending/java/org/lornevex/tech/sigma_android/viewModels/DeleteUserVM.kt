package org.lornevex.tech.sigma_android.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.garmin.health.DeviceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Participant
import timber.log.Timber

/**
 * Lists participants, unpairs a participant's Garmin watches, and deletes that participant's
 * stored data. The result is reported through uiState.
 */
class DeleteUserVM(application: Application) :
    AndroidViewModel(application) {

    /**
     * Set only when an IO load finishes. Calling finish() or clear() before that throws because it
     * is uninitialized.
     */
    private lateinit var participants: List<Participant>

    lateinit var navController: NavHostController

    // Holds the current UI state
    private val _uiState: MutableStateFlow<DeleteUserUiState> = MutableStateFlow(
        DeleteUserUiState()
    )
    val uiState = _uiState.asStateFlow()
    private val app = getApplication<Application>()


    init {
        // Database reads block, so they run on the IO dispatcher. This scope is not tied to the
        // ViewModel, so work can outlive it.
        CoroutineScope(Dispatchers.IO).launch {
            participants = AppDatabase.getInstance(app.applicationContext).participantDao().getAllParticipants()
            _uiState.value = DeleteUserUiState(participants)
        }
    }

    fun deleteParticipant(participantId : String) {
        CoroutineScope(Dispatchers.IO).launch {
            Timber.d("Starting delete for $participantId")
            var msg = ""
            var uuids = ""
            val sensors = AppDatabase.getInstance(app.applicationContext).sensorDao().getSensorsForParticipant(participantId)
            if (sensors.isNotEmpty()) {
                for (sensor in sensors) {
                    Timber.d( "Found ${sensor.sensorId}")
                    if (sensor.make.equals("Garmin", true)) {
                        Timber.d("Found ${sensor.sensorId} for ${sensor.participantId}")
                        // forget(...).get() blocks this IO thread until the SDK answers. deviceId
                        // must be non-null for Garmin sensors.
                        val forgotten =
                            DeviceManager.getDeviceManager().forget(sensor.deviceId!!).get()
                        if (forgotten) {
                            Timber.d( "Garmin forgot ${sensor.sensorId}")
                            // Collects the space-separated uuids of forgotten watches for the UI.
                            uuids += sensor.uuid + " "
                        } else {
                            Timber.e("Garmin device not found, this shouldn't happen")
                            msg += " Watch not found."
                        }
                    }
                }
            } else {
                Timber.e("Participant not found, maybe they hadn't paired yet.")
                // Having no sensors is not treated as a failure, and the data is still deleted.
                msg += "User deleted, no watch found, this may be expected."
            }

            // Child rows are removed before the participant row, which goes last.
            AppDatabase.getInstance(app.applicationContext).readingDao().deleteAllReadingsForParticipant(participantId)
            AppDatabase.getInstance(app.applicationContext).sensorDao().deleteSensorsForParticipant(participantId)
            AppDatabase.getInstance(app.applicationContext).surveyInfoDao().deleteSurveyInfoForParticipant(participantId)
            AppDatabase.getInstance(app.applicationContext).uploadInfoDao().deleteUploadInfoForParticipant(participantId)
            AppDatabase.getInstance(app.applicationContext).participantDao().deleteParticipantByParticipantId(participantId)
            // Reloaded so the list no longer shows the deleted participant.
            participants = AppDatabase.getInstance(app.applicationContext).participantDao().getAllParticipants()
            Timber.d("Successfully deleted $participantId with $msg and $uuids")

            _uiState.value = DeleteUserUiState(participants, msg, true, uuids)
        }

    }

    fun finish() {
        _uiState.value = DeleteUserUiState(participants)
        // Navigation must run on the main thread, which viewModelScope provides.
        viewModelScope.launch {
            navController.popBackStack()
        }
    }

    fun clear() {
        _uiState.value = DeleteUserUiState(participants)
    }

}
