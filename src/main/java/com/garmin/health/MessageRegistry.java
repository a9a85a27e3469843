package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * The profiles of the FIT messages by message number: new messages and fields are made as copies
 * of them, so decoded values are read with the profile's names, scales and sub-fields.
 */
public final class MessageRegistry {
    private static final Map<Integer, Message2> PROFILES = new HashMap<Integer, Message2>();

    static {
        for (Message2 profile : new Message2[] {
            SourcesMessage.SOURCES_TYPE,
            DebugMessage.DEBUG_MESSAGE,
            LocationMesg.PROFILE,
            InertialStateMessage.INERTIAL_STATE,
            StrideMessage.STRIDE,
            HrmDataMessage.PROFILE,
            FileCreatorMessage.FILE_CREATOR_PROTOTYPE,
            BikeDataMessage.MESSAGE,
            ActivityDataMessage.PROFILE,
            SdmDataMessage.PROFILE,
            SessionConfig.SESSION_CONFIG,
            SessionStateMessage.SESSION_STATE_MESG,
            GlucoseSummaryMessage.GLUCOSE_SUMMARY_MESG,
            UiResponseMesg.UI_RESPONSE,
            RoutingProfileMessage.PROFILE,
            DebugAntfsHostMessage.DEBUG_ANTFS_HOST_MESSAGE,
            UiCommentMessage.DEFINITION,
            UiActiveComment.TYPE,
            HrvMessage.HRV_DEFINITION,
            FirstbeatProfileMessage.PROFILE_DEFINITION,
            ActivityMonitorProfile.PROFILE,
            AccelCalMessage.TYPE,
            SsCalDataMessage.DEFINITION,
            SwimDebugEventMessage.MESSAGE_DEFINITION,
            SpindleCalCmdMessage.SPINDLE_CAL_CMD,
            SpindleFinishSpinCalMessage.PROFILE,
            GraphDataPointMessage.MESSAGE,
            DeviceEvent.FIELD_DEFINITIONS,
            PadMessage.TYPE,
            BridgeInterCalibrationMessage.bridge_inter_cal_FIELDDEF,
            StatusEvent.BRIDGE_CAL,
            SpindleTemperatureMessage.SPINDLE_TEMPERATURE_TYPE,
            BridgeTempCalibration.template,
            AccelTempCalMessage.ACCEL_TEMP_CAL_TYPE,
            AccelTempCalMesg.ACCEL_TEMP_CAL_MESG,
            TempCalibrationMessage.TEMP_CAL_ERROR_MESSAGE,
            MessageDefinitionDebugTag.DEBUG_TAG_VALUE_DEFINITION,
            GlucoseTodAlertMessage.TOD_ALERT_PROFILE,
            CsvDataMesg.PROFILE,
            CsvInfoMessage.CSV_INFO,
            FileDescriptionMessage.TYPE,
            LevProfileMessage.LEV_PROFILE,
            GpsEphemerisStats.GPS_EPHEMERIS_STATS,
            VectorResearchMesg.MESG_INFO,
            MetronomeSettings.METRONOME_MESSAGE,
            VectorCadenceTruthMessage.DEFINITION,
            VectorRiderPositionTruthMessage.VECTOR_RIDER_POSITION_TRUTH_PROFILE,
            AntTimeoutLogMessage.TIMEOUT_LOG_MESG,
            MemoryTransferMessage.TEMPLATE,
            ConnectIqDataFields.PROFILE,
            MessageDefinitionSwingMetrics.SWING_METRICS_DEFINITION,
            ActivityEvent.SWING_PATH,
            GarminIopDataMesg.GARMIN_IOP_DATA_MESG,
            BikeLightAutoSettings.MESSAGE_DEFINITION,
            MenuItemMessage.MESG_PROFILE,
            MenuGroupMesg.MENU_GROUP_DEF,
            VideoMessage.VIDEO_TYPE,
            OhrSettingsMessage.DEFINITION,
            FileImportMessage.FILE_IMPORT_TYPE,
            GolfRoundInfoMessage.DEFINITION,
            RoundResultsMesg.ROUND_RESULTS_MESG,
            PlayerHoleStatsMesg.PLAYER_HOLE_STATS,
            ProfileMessage.MESG_TYPE,
            IncidentRecordMessage.PROFILE,
            TrueUpMesg.TRUE_UP,
            WhrmActivityLevelMessage.MESSAGE_TEMPLATE,
            BikeRadarSettings.BIKE_RADAR_SETTINGS,
            WhrmAntDeviceDataMessage.WHRM_ANT_DEVICE_DATA_PROTOTYPE,
            BikeRadarMesg.PROFILE,
            BikeLightMesg.BIKE_LIGHT_PROFILE_MESG,
            BikeRadarData.BIKE_RADAR_DATA,
            BatterySaveModeMesg.PROFILE,
            CameraStatusMessage.CAMERA_STATUS,
            IopMessage.INERTIAL_IOP,
            IopExtMessage.SCHEMA,
            DogCorrectionMesg.PROFILE,
            ManualStressLevelMesg.MANUAL_STRESS_LEVEL_PROFILE,
            VectorSettings.PROFILE_DEFINITION,
            BatProfileMessage.PROFILE,
            BatSwingMetrics.BAT_SWING_METRICS,
            BatSwingPathMessage.definition,
            MapProfileExtended.mapProfileExtended,
            AvtnSettingsMessage.AVTN_SETTINGS_TYPE,
            MetricsInfoMessage.TYPE,
            NewSongEventMessage.MESSAGE_TEMPLATE,
            MusicPlayerEventData.DEFINITION,
            StrainTempCalMessage.MESSAGE,
            StrainTempCalConvergence.TYPE,
            AccelTempCalStartMessage.DEFINITION,
            AccelTempCalConvergenceMessage.ACCEL_TEMP_CAL_CONVERGENCE_MESG,
            DogContainmentMessage.DOG_CONTAINMENT_MESG,
            PagesMessage.pagesMap,
            Vector3InterCalSampleMessage.DEFINITION,
            Vector3CalMessage.VECTOR3_CAL,
            NavEventMesg.NAV_EVENT_DEF,
            DeviceFieldMap.DEVICE_FIELD_MAP,
            AudioPromptSettingsMesg.DEFINITION,
            ScheduleResultMessage.SCHEDULE_RESULT_TYPE,
            CameraExposureMessage.CAMERA_EXPOSURE,
            NeuralNetworkData.DEFINITION,
            EndOfFileMesg.END_OF_FILE,
            SoftwareImageMessage.SOFTWARE_IMAGE,
            MonitoringEnvironmentMessage.FIELDS,
            PowerCurveMessage.PROFILE,
            HeatAltitudeAcclimatizationMesg.MESSAGE_TYPE,
            LivingAltitudeMessage.definition,
            DogBarkMesg.DOG_BARK_QUALITY_FACTOR,
            RoundInfoMessage.MESSAGE_DEFINITION,
            RespirationRateMessage.PROFILE,
            GunProfileMessage.GUN_PROFILE,
            PpgDataMessage.PROFILE,
            MtbSettings.MTB_MESSAGE,
            PaceBandMessage.PACE_BAND_PROFILE,
            GpsUserBehaviorMessage.GPS_USER_BEHAVIOR_TYPE,
            PowerModeProfileMesg.POWER_MODE_PROFILE_MESG,
            ClubTotalStatsMesg.PROFILE,
            GnssNotificationMesg.GNSS_NTFCTN_MESG,
            GnssConfigMessage.MESSAGE_DEFINITION,
            GnssInjectPositionMessage.DEFINITION,
            NextWorkoutInputMessage.NEXT_WORKOUT_INPUT_PROTOTYPE,
            PersonalRecordMessage2.PERSONAL_REP_TYPE,
            ExerciseMuscleGroupMessage.exerciseMuscleGroupMap,
            RunningTrackMesg.RUNNING_TRACK_MESG,
            EcgRawSample.DEFINITION,
            RacePredictionsRunMesg.RACE_PREDICTIONS_RUN_MESG,
            DailySuggestedWorkoutMesg.DAILY_SUGGESTED_WORKOUT_SETTINGS,
            ExerciseBenchmarkInfoMessage.EXERCISE_BENCHMARK_INFO_PROFILE,
            SoftwareAsMedicalDeviceInfo.SOFTWARE_AS_MEDICAL_DEVICE_INFO,
            EBikeRangeEstimateMesg.PROFILE,
            EbikeRangeModelMesg.MESG_INFO,
            PowerGuidanceMessage.DEFINITION,
            PowerGuidanceSplitMesg.PROFILE,
            AlgorithmProfileMessage.PROFILE,
            PerformanceCapacityMessage.PROFILE,
            StaminaTrueUpMessage.STAMINA_POTENTIAL_TRUE_UP,
            BbpConfig.DEFINITION,
            BbpTimersMessage.definition,
            TsbFileCorrelationMesg.MESG_INFO,
            SonarMessage.SCHEMA,
            TsbSonarMessageEvent.MESSAGE_DEFINITION,
            TsbSettings.TSB_SETTINGS,
            DiverConfigMessage.DEFINITION,
            EbikeAssistModeInfoMesg.PROFILE,
            TrainingReadiness.BASE_MESG,
            HrvValueMessage.PROFILE,
            MorningReportSettings.DEFINITION,
            VoiceUserBehaviorMessage.VOICE_USER_BEHAVIOR_PROFILE,
            HsaGyroscopeDataMessage.PROFILE,
            PartnerDataMessage.MESSAGE,
            IncidentAccelerometerDataMesg.incidentAccelerometerDataMesgType,
            TimeStatusMessage.internalInstance,
            DailySleepMessage.PROFILE,
            FbtLhaWeeklyDataMessage.TYPE,
            LhaMonthlyDataMessage.MESSAGE_TYPE,
            JetLagMessage.JET_LAG_PROFILE,
            SleepMedianMesg.SLEEP_MEDIAN_MESG,
            JetLagSettingsMessage.JET_LAG_SETTINGS,
            EphemerisStatsMessage.PROFILE,
            SkinTempMessage.PROFILE,
            BbiConfidenceMesg.bbiConfidenceMesg,
            CommonActivityMessage.COMMON_ACTIVITY_MESSAGE,
            BodyBatteryFeedbackEventMessage.EVENT_DEFINITION,
            SleepSummaryMessage.PROFILE,
            BodyBatteryDynamicFeedbackMessage.SCHEMA,
            UnderwaterWaypointMessage.MESG_PROFILE,
            GolfSwingMessage.TYPE,
            RasterLayersMessage.DEFINITION,
            SeaStateDataMessage.SEA_STATE_DATA_TYPE,
            TimeZoneMesg.TIME_ZONE_MESG,
            QzssSlasDataMessage.PROFILE,
        }) {
            if (!PROFILES.containsKey(profile.num)) {
                PROFILES.put(profile.num, profile);
            }
        }
    }

    private MessageRegistry() {
    }

    /**
     * A new message of the number, with the profile's fields and no values; an unknown number
     * gives a message named "unknown" with no fields.
     */
    public static Message2 createMessage(int num) {
        Message2 profile = PROFILES.get(num);
        if (profile == null) {
            return new Message2("unknown", num);
        }
        return new Message2(profile);
    }

    /**
     * A new field of the message and field number, from the profile when it has one.
     */
    public static FieldDefinition createField(int mesgNum, int fieldNum) {
        Message2 profile = PROFILES.get(mesgNum);
        FieldDefinition field = profile == null ? null : profile.getField(fieldNum);
        if (field == null) {
            return new FieldDefinition("unknown", fieldNum, 0, 1.0, 0.0, "", false, BaseType.ENUM);
        }
        return new FieldDefinition(field);
    }
}
