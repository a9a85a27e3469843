/*
 * Renders the participant list screen with Jetpack Compose from state exposed by UsersVM. Users
 * turns each of the view model's flows into Compose state, collecting only while the lifecycle is
 * at least STARTED. It then shows either the study screen or, while no study is known, a prompt
 * that leads to the PIN entry route. The study screen stacks TopBar, UsersContent and BottomBar.
 * UsersContent pairs each participant with its sensor and hands the full survey and upload lists
 * to User, which filters them for that participant each time it composes. Every button either
 * navigates to a route string on the NavHostController or calls a UsersVM method.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavHostController
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Survey
import org.lornevex.tech.sigma_android.persistence.models.SurveyInfo
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.lornevex.tech.sigma_android.viewModels.UsersVM
import timber.log.Timber

/**
 * Has no fields. Only Users reads the view model's flows; the other composables get plain values,
 * plus the view model or controller they need for click handlers.
 */
class UsersView {
    /**
     * Entry composable for the screen; it reads the lifecycle owner and URI handler from
     * composition locals so they can be handed down to the collectors and to the survey button.
     */
    @Composable
    fun Users(
        navController: NavHostController,
        usersVM: UsersVM
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val uriHandler = LocalUriHandler.current

        // Each flow is wrapped so its upstream collection stops when the lifecycle falls below
        // STARTED and resumes when it returns. The remember keys keep the same wrapped flow across
        // recompositions; a new wrapper each time would make collectAsState restart its collection
        // on every recomposition.
        val participantsFlow = remember(usersVM.participants, lifecycleOwner) {
            usersVM.participants.flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
        }
        val sensorsFlow = remember(usersVM.sensors, lifecycleOwner) {
            usersVM.sensors.flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
        }
        // readingsCout is the view model's name for the saved-readings count; it feeds
        // readingsCountState below.
        val readingsCoutFlow = remember(usersVM.readingsCout, lifecycleOwner) {
            usersVM.readingsCout.flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
        }
        val surveysFlow = remember(usersVM.surveys, lifecycleOwner) {
            usersVM.surveys.flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
        }
        val surveyInfosFlow = remember(usersVM.surveyInfos, lifecycleOwner) {
            usersVM.surveyInfos.flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
        }
        val uploadInfosFlow = remember(usersVM.uploadInfos, lifecycleOwner) {
            usersVM.uploadInfos.flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
        }
        val uploadersNeedingLoginFlow = remember(usersVM.uploadersNeedingLogin, lifecycleOwner) {
            usersVM.uploadersNeedingLogin.flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
        }
        val studyFlow = remember(usersVM.study, lifecycleOwner) {
            usersVM.study.flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
        }

        // The initial values are shown until each flow first emits. Because the study starts as
        // null, the PIN prompt below is composed until the study flow emits a non-null study, even
        // if one is already stored.
        val participantsState = participantsFlow.collectAsState(initial = emptyList())
        val sensorsState = sensorsFlow.collectAsState(initial = emptyList())
        val readingsCountState = readingsCoutFlow.collectAsState(initial = 0)
        val surveysState = surveysFlow.collectAsState(initial = emptyList())
        val surveyInfosState = surveyInfosFlow.collectAsState(initial = emptyList())
        val uploadInfosState = uploadInfosFlow.collectAsState(initial = emptyList())
        val uploadersNeedingLoginState = uploadersNeedingLoginFlow.collectAsState(initial = emptyList())
        val studyState = studyFlow.collectAsState(initial = null)
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A non-null study selects the full screen; null falls through to the run block, which
            // only offers navigation to the "login" route.
            studyState.value?.let { study ->
                Text(text = "Users List", fontSize = 24.sp)
                Spacer(Modifier.height(12.dp))
                TopBar(
                    readingsCount = readingsCountState.value,
                    study = study
                )

                Spacer(Modifier.height(12.dp))
                // Receives the complete lists from the view model; matching to each participant
                // happens further down, in UsersContent and User.
                UsersContent(
                    participants = participantsState.value,
                    sensors = sensorsState.value,
                    surveys = surveysState.value,
                    surveyInfos = surveyInfosState.value,
                    uploadInfos = uploadInfosState.value,
                    uploadersNeedingLogin = uploadersNeedingLoginState.value,
                    usersVM = usersVM,
                    navController = navController,
                    uriHandler = uriHandler
                )
                Spacer(Modifier.height(8.dp))
                // Gets the same participant list as UsersContent, so the add-participant rule
                // there sees exactly the participants drawn above it.
                BottomBar(
                    participants = participantsState.value,
                    study = study,
                    navController = navController,
                    usersVM = usersVM
                )
            } ?: run {
                // if no study, create a view to enter the PIN
                Text(text = "Enter a study PIN to continue")
                Button(
                    onClick = {
                        navController.navigate("login")
                    }
                ) { Text("Enter Study PIN") }
            }
        }
    }

    /**
     * Draws the readings count, then, for a non-null study, its sync and upload status side by
     * side. With a null study only the count line is drawn.
     */
    @Composable
    fun TopBar(
        readingsCount: Int,
        study: Study?
    ) {
        Text(text = "Readings saved: $readingsCount")
        Spacer(Modifier.height(8.dp))
        if (study != null) {
            // A null status on the study is shown as the text "Add sensor" instead of a time.
            val syncStatus = study.syncStatus ?: "Add sensor"
            val uploadStatus = study.uploadStatus ?: "Add sensor"
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column (
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The trailing spaces here and the leading spaces in the upload text are the
                    // only gap between the two columns, since the Row sets no spacing.
                    Text(text = "Sync at: $syncStatus        ")
                }
                Column (
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(text = "        Upload at: $uploadStatus")
                }
            }
        }
    }

    /**
     * Draws one User block per participant, in list order. An empty participant list draws nothing
     * here, leaving only the bars above and below.
     */
    @Composable
    fun UsersContent(
        participants: List<Participant>,
        sensors: List<Sensor>,
        surveys: List<Survey>,
        surveyInfos: List<SurveyInfo>,
        uploadInfos: List<UploadInfo>,
        uploadersNeedingLogin: List<UploadInfo>,
        usersVM: UsersVM,
        navController: NavHostController,
        uriHandler: UriHandler
    ) {
        if (participants.isNotEmpty()) {
            Timber.d("Filling ${participants.size} users' info")
            for (participant in participants) {
                Timber.d("Fill info for ${participant.participantId}")
                // Every sensor is scanned for each participant, so later matches overwrite earlier
                // ones. Example: sensors S1 for P1, S2 for P2 and S3 for P1 give P1 the sensor S3
                // and P2 the sensor S2; a participant with no match gets null.
                var sensor: Sensor? = null
                for (s in sensors) {
                    // Find the sensor, if any, that corresponds to this user's participant ID; the last match wins
                    if ((s?.participantId == participant.participantId)) {
                        sensor = s
                        Timber.d("With sensor ${s.sensorId}")
                    }
                }

                // The survey, survey info and upload lists are passed whole; User picks out the
                // entries for this participant.
                User(
                    navController = navController,
                    participant = participant,
                    sensor = sensor,
                    surveys = surveys,
                    surveyInfos = surveyInfos,
                    uIs = uploadInfos,
                    uIsNL = uploadersNeedingLogin,
                    usersVM = usersVM,
                    uriHandler = uriHandler
                )
            }
        }
    }

    /**
     * Shows Add Participant only when the study allows several sensors or no participant exists
     * yet. A study that is not multi-sensor with one participant hides it; a multi-sensor study
     * always shows it.
     */
    @Composable
    fun BottomBar(
        participants: List<Participant>,
        study: Study,
        navController: NavHostController,
        usersVM: UsersVM
    ) {
        if (study.isMultiSensor || participants.isEmpty()) {
            Timber.d("Room for more participants")
            Button(
                onClick = {
                    navController.navigate("addParticipant")
                }
            ) { Text("Add Participant") }
        }
        // Always shown; navigation to settings is left to UsersVM.goToSettings with the controller
        // passed in.
        Button(
            onClick = {
                usersVM.goToSettings(
                    navController = navController
                )
            }
        ) { Text("Settings") }
    }

    /**
     * Draws one participant: a pairing prompt when sensor is null, otherwise the sensor status,
     * upload times, today's survey button and uploader login buttons. uIs holds all upload infos
     * and uIsNL those needing login; both are filtered here by participant id.
     */
    @Composable
    fun User(
        navController: NavHostController,
        participant: Participant,
        sensor: Sensor?,
        surveys: List<Survey>,
        surveyInfos: List<SurveyInfo>,
        uIs: List<UploadInfo>,
        uIsNL: List<UploadInfo>,
        usersVM: UsersVM,
        uriHandler: UriHandler
    ) {
        // Filled by the survey scan below and read only in the sensor branch; both must be
        // non-null for the survey button to appear.
        var surveyAvailable: Survey? = null
        var surveyAvailableInfo: SurveyInfo? = null
        val uploadersNeedingLogin: MutableList<UploadInfo> = mutableListOf()
        val uploadInfos: MutableList<UploadInfo> = mutableListOf()

        // Pick the survey available on today's weekday, together with its info; the last match wins
        val now = OffsetDateTime.now()
        Timber.d("Update survey info for ${surveys.size} surveys")
        for (survey in surveys) {
            // whenAvailable must be non-null for every survey in the list; the !! throws a
            // NullPointerException otherwise, which aborts composition of the screen.
            val whenAvailable = survey.whenAvailable!!
            // dayOfWeek.toString() gives the enum name, such as "TUESDAY", and the comparison
            // ignores case, so a whenAvailable of "Tuesday, Thursday" matches on Tuesday. It is a
            // substring test, so any text containing the day name matches.
            val todayMatches = whenAvailable.contains(
                other = now.dayOfWeek.toString(),
                ignoreCase = true
            )
            // A survey only counts if this participant's survey info has the same URL. If several
            // surveys match today, the last one in list order is shown.
            if (todayMatches) {
                for (surveyInfo in surveyInfos) {
                    // Both the survey URL and the participant id must agree, so a survey scheduled
                    // today still stays hidden for participants without their own SurveyInfo for
                    // it.
                    if (surveyInfo.surveyUrl == survey.surveyURL && surveyInfo.participantId == participant.participantId) {
                        surveyAvailable = survey
                        surveyAvailableInfo = surveyInfo
                        Timber.d("Survey ${surveyAvailable?.surveyTitle} available")
                    }
                }
            }
        }

        // With no paired sensor the survey match computed above is not used; the row shows only
        // the participant id and a pair button.
        if (sensor == null) {
            Timber.d("No sensor")
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp)
            ) {
                Row (
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column (
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            text = participant.participantId,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp)
                        )
                    }
                    Column (
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Navigates to "pair/{participantId}", carrying the participant id in the
                        // route.
                        Button(
                            onClick = {
                                navController.navigate(
                                    "pair/${participant.participantId}"
                                )
                            }
                        ) {
                            Text("Pair MicroMoment Sensor")
                        }
                    }
                }
            }
        } else {
            // Copies this participant's entries into the two local lists, keeping the order of the
            // input lists.
            Timber.d("Checking against ${uIsNL.size} upload infos")
            for (uIs in uIsNL) {
                if (uIs.participantId == participant.participantId) {
                    uploadersNeedingLogin.add(uIs)
                    Timber.d("${uIs.uploaderName} needs login")
                }
            }
            // The loop variable shadows the parameter of the same name; the iterated list is the
            // parameter, and inside the loop uIs is one UploadInfo.
            for (uIs in uIs) {
                if (uIs.participantId == participant.participantId) {
                    uploadInfos.add(uIs)
                    Timber.d("${uIs.uploaderName} info found for ${participant.participantId}")
                }
            }

            // timeLastSynced is taken as epoch milliseconds and formatted in the device's default
            // time zone as month/day and 24-hour hour:minute, with no year. A null value is shown
            // as "Never".
            val lastSync = sensor.timeLastSynced?.run {
                DateTimeFormatter.ofPattern("MM/dd HH:mm").format(
                    LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(
                            this
                        ),
                        ZoneId.systemDefault()
                    )
                )
            } ?: "Never"

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(0.9f),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Row (
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // model must be non-null for a paired sensor, or the !! throws during
                        // composition.
                        Text(text = sensor.participantId)
                        Text(text = sensor.model!!)
                        Text(text = "Status: ${sensor.status}")
                    }
                    Row (
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)
                    ) {
                    }
                    Row (
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Runs on every recomposition of this block, so it can log the same line
                        // many times.
                        Timber.d("Synced ${sensor.syncCount}x, last sync: $lastSync")
                        Text(text = "Synced ${sensor.syncCount}x, last sync: $lastSync")
                    }
                    if (uploadInfos.isNotEmpty()) {
                        Timber.d("Fill ${uploadInfos.size} uploader infos for ${participant.participantId}")
                        for (uIs in uploadInfos) {
                            // timeLastUploaded must be non-null for every listed uploader. A value
                            // of 0 or below is treated as never uploaded; a positive value is
                            // formatted like the sync time.
                            val timeLastUploaded = uIs.timeLastUploaded!!
                            if (timeLastUploaded > 0) {
                                val lastUpload = DateTimeFormatter.ofPattern(
                                    "MM/dd HH:mm"
                                ).format(
                                    LocalDateTime.ofInstant(
                                        Instant.ofEpochMilli(
                                            timeLastUploaded
                                        ),
                                        ZoneId.systemDefault()
                                    )
                                )
                                Timber.d("Last upload to ${uIs.uploaderName} for ${participant.participantId}: $lastUpload")
                                Text(text = "Last upload to ${uIs.uploaderName}: $lastUpload")
                            } else {
                                Timber.d("Last upload to ${uIs.uploaderName} for ${participant.participantId}: Never")
                                Text(text = "Last upload to ${uIs.uploaderName}: Never")
                            }
                        }
                    }
                    // Appears only when today's survey scan found both a survey and this
                    // participant's SurveyInfo for it.
                    if (surveyAvailable != null && surveyAvailableInfo != null) {
                        Row (
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)
                        ) {
                        }
                        // takenToday must be non-null here. A survey already taken today leaves
                        // the button visible but disabled until the info changes.
                        val buttonEnabled = !surveyAvailableInfo!!.takenToday!!
                        // Hands the matched SurveyInfo and participant id to UsersVM, together
                        // with the UriHandler read in Users.
                        Button(
                            onClick = {
                                usersVM.launchSurvey(
                                    surveyAvailableInfo,
                                    participant.participantId,
                                    uriHandler = uriHandler
                                )
                            },
                            enabled = buttonEnabled
                        ) { Text(text = "${surveyAvailable?.surveyTitle}") }
                    }
                    if (uploadersNeedingLogin.isNotEmpty()) {
                        // One login button per uploader that needs login for this participant. The
                        // route carries participant id, uploader name and sensor id as three path
                        // segments, in that order.
                        for (uIs in uploadersNeedingLogin) {
                            Row (
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)
                            ) {
                            }
                            Button(
                                onClick = {
                                    navController.navigate(
                                        route = "uploadcodescan/${participant.participantId}/${uIs.uploaderName}/${uIs.sensorId}"
                                    )
                                }
                            ) { Text(text = "Log in to ${uIs.uploaderName}") }
                        }
                    }
                }
            }
        }
        // Drawn after every participant, whether or not it has a sensor, to separate the user
        // blocks.
        Spacer(Modifier.height(12.dp))
    }
}
