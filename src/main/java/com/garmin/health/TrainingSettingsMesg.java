/*
 * Gives typed read and write access to one training-settings record, message number 13, on top of
 * the generic field store inherited from Message2. Public constants carry each field's number. A
 * static block registers the matching definitions (name, scale, offset, units, base type) on the
 * shared TRAINING_SETTINGS template, including two alternative readings of field 10 that depend on
 * what field 9 holds. Each getter reads the raw value at array index 0, or a whole array for the
 * two polyline fields; for enumerated settings it turns the Short into an enum constant and passes
 * a null read straight back as null. Each setter reverses this, writing the enum's value or code,
 * or the boxed number, under the same field number.
 */
package com.garmin.health;

/**
 * All state lives in the inherited Message2, since this class declares no instance fields. An
 * instance is a typed view whose accessors differ only in the field number, array index, subfield
 * selector and conversion they pass to the inherited getField and setFieldValue calls.
 */
public class TrainingSettingsMesg extends Message2 {

    /**
     * Each constant is a field number that the getters, setters and static block all pass, so a
     * definition and its accessors meet only through this number, and declaration order here
     * carries no meaning. The setting fields run without gaps from 1 through 126, while 251, 252
     * and 254 stand apart. Two constants with the same value would make their accessors address
     * the same field.
     */
    public static final int AUTO_START_DELAY = 19;
    public static final int SWIM_PACING_ALERT_UNITS = 71;
    public static final int TARGET_REPS = 123;
    public static final int VIRTUALPARTNER_ALERT = 20;
    public static final int AUTO_REST_ENABLED = 72;
    public static final int POOL_SIZE_PROMPT_ENABLED = 124;
    public static final int VIRTUALRACER_ALERT = 21;
    public static final int AUTOLAP_POLYLINE_LAT = 73;
    public static final int JUMP_ROPE_MODE = 125;
    public static final int POOL_LENGTH = 22;
    public static final int AUTOLAP_POLYLINE_LONG = 74;
    public static final int TIMER_CHANGE_TONE = 126;
    public static final int MANUAL_LAP_ENABLED = 23;
    public static final int AUTO_START_TIMER_TRIGGER = 75;
    /**
     * Field 252 is registered with BaseType.CHECKSUM. The class only reads and writes it as a
     * Short through getChecksum and setChecksum and computes nothing from the other fields.
     */
    public static final int CHECKSUM = 252;
    public static final int EXTENDED_TIMEOUT_ENABLED = 24;
    public static final int INCIDENT_DETECTION_ENABLED = 76;
    /**
     * Field 251 is the only one registered with BaseType.BYTE, and it is the only field surfaced
     * as a Byte, through getPad and setPad.
     */
    public static final int PAD = 251;
    public static final int AUTO_SHUTDOWN = 25;
    public static final int USE_LEGACY_WORKOUT_PAGE = 77;
    public static final int AUTO_SHUTDOWN_TIME_PERIOD = 26;
    public static final int CLIMB_PRO_DETECTION_MODE = 78;
    public static final int GPS_MODE = 27;
    public static final int BREATHWORK_VIB_ENABLED = 79;
    public static final int STROKE_DETECTION_ENABLED = 28;
    public static final int NUTRITION_HYDRATION_PROMPT_MINIMUM_DURATION = 80;
    public static final int POOL_LENGTH_UNIT = 29;
    public static final int CLIMB_ROUTE_STATS = 81;
    public static final int TARGET_MODE = 30;
    public static final int CLIMB_GRADING_SCALE = 82;
    public static final int TARGET_DISTANCE = 31;
    public static final int VO2_MAX_ENABLE = 83;
    public static final int TARGET_SPEED = 32;
    public static final int CLIMB_PRO_PAGE_AUTO_PUSH = 84;
    public static final int TARGET_TIME = 33;
    public static final int LAP_KEY_REST = 85;
    public static final int TARGET_UNITS = 34;
    public static final int RUNNING_TRACK_LANE = 86;
    public static final int THREE_D_SPEED = 35;
    public static final int HR_BROADCAST_ENABLED = 87;
    public static final int THREE_D_DISTANCE = 36;
    public static final int VIDEO_GAMING_BROADCAST_ENABLED = 88;
    public static final int AUTO_CLIMB_ENABLED = 37;
    public static final int AUTO_CLIMB_RUN_SCREEN = 38;
    public static final int AUTO_CLIMB_CLIMB_SCREEN = 39;
    public static final int AUTO_CLIMB_INVERT_COLORS = 40;
    public static final int AUTO_CLIMB_TARGET_RATE = 41;
    public static final int AUTO_CLIMB_SWITCH_TIME = 42;
    public static final int DISPLAY_NAUTICAL_DISTANCE = 43;
    public static final int DISPLAY_NAUTICAL_SPEED = 44;
    public static final int ALTIMETER_SOURCE = 45;
    public static final int LAP_KEY_ENABLED = 46;
    public static final int FLIGHT_TIMER = 47;
    public static final int AUTO_FLY = 48;
    public static final int TIME_DATE_PAGE_ENABLED = 49;
    public static final int WORKOUT_ALERTS_ENABLED = 50;
    public static final int AUTO_START_TIMER = 51;
    public static final int AUTO_START_TIMER_SPEED = 52;
    public static final int SEGMENT_ALERTS_ENABLED = 53;
    public static final int AUTOLAP_TIME = 54;
    public static final int PROXIMITY_ALERTS_ENABLED = 55;
    public static final int SEGMENT_PAGE = 56;
    public static final int COUNTDOWN_START_ENABLED = 57;
    public static final int SEGMENT_PAGE_AUTO_PUSH = 58;
    public static final int NEARBY_SEGMENTS_ENABLED = 59;
    public static final int REPCOUNT_ENABLED = 60;
    public static final int TOUCH_SENSITIVITY = 61;
    public static final int SEGMENT_AUTO_EFFORT_ENABLED = 62;
    public static final int CLIMB_PRO_ENABLED = 63;
    public static final int CLIMB_PRO_DISPLAY_FIELD = 64;
    public static final int EDIT_WEIGHT_ENABLED = 65;
    public static final int AUTO_CLIMB_MODE = 66;
    public static final int TRACK_NUTRITION_CONSUMPTION = 67;
    public static final int SAIL_PRE_RACE_TIMER_TIME = 68;
    public static final int HYDRATION_BOTTLE_SIZE = 69;
    public static final int HYDRATION_PREFERRED_UNITS = 70;
    /**
     * VIRTUALPARTNER_ON holds the lowest number, 1; no constant in this class is 0.
     */
    public static final int VIRTUALPARTNER_ON = 1;
    public static final int AUTOPAUSE_BEHAVIOR = 105;
    public static final int VIRTUALPARTNER_SPEED = 2;
    public static final int AUTOLAP_TRIGGER = 3;
    public static final int TEMPERATURE_RECORDING_ENABLED = 106;
    public static final int AUTOLAP_DISTANCE = 4;
    public static final int AUTOLAP_POSITION_LAT = 5;
    public static final int DISTANCE_UNIT = 107;
    public static final int AUTOLAP_POSITION_LONG = 6;
    public static final int SPEED_UNIT = 108;
    public static final int AUTOPAUSE_MODE = 7;
    public static final int AUTOPAUSE_SPEED = 8;
    public static final int DATA_RECORDING_INTERVAL = 9;
    public static final int DATA_RECORDING_VALUE = 10;
    public static final int NUM_TRAINING_PAGES = 11;
    public static final int NON_ZERO_AVG_POWER = 12;
    public static final int NON_ZERO_AVG_CADENCE = 13;
    public static final int DISPLAY_PACE = 14;
    public static final int AUTOSCROLL = 15;
    public static final int DEFAULT_TRAINING_PAGES = 16;
    public static final int AUTO_START_PROMPT = 17;
    public static final int AUTO_START_MODE = 18;
    public static final int BIG_NUMBERS_MODE = 122;
    /**
     * Field 254 is the first one the static block registers, with BaseType.MESSAGE_INDEX, and it
     * is read and written as a plain Integer with no enum mapping.
     */
    public static final int MESSAGE_INDEX = 254;
    public static final int RUN_POWER_DATA_SOURCE = 109;
    public static final int RUN_POWER_USE_WIND = 110;
    public static final int CLIMB_PRO_MODE = 111;
    public static final int AUTO_REST_START_ENABLED = 112;
    public static final int AUTO_REST_END_ENABLED = 113;
    public static final int AUTO_REST_END_SPEED = 114;
    public static final int AUTO_REST_MIN_REST_TIME = 115;
    public static final int BACKCOUNTRY_SKI_MODE = 116;
    public static final int CLIMB_PRO_CYCLING_DIFFICULTY_MIN = 117;
    public static final int CLIMB_PRO_CYCLING_DIFFICULTY_MAX = 118;
    public static final int CLIMB_PRO_CYCLING_TERRAIN_TYPE = 119;
    public static final int OBSTACLE_DETECT_MODE = 120;
    public static final int SWIM_STRAIGHTNESS_CALCULATION = 121;
    public static final int REPCOUNT_DISPLAY_ENABLED = 104;
    public static final int TOUCH_MODE = 103;
    public static final int FLASHLIGHT_SPEED = 97;
    public static final int FLASHLIGHT_COLOR = 98;
    public static final int STAMINA_DURATION_DISPLAY_TYPE = 99;
    public static final int SPEED_PRO_SPEED_THRESHOLD = 100;
    public static final int SPEED_PRO_DISTANCE_THRESHOLD = 101;
    public static final int SPEED_PRO_ENABLED = 102;
    public static final int FLASHLIGHT_ACTIVATION = 95;
    public static final int FLASHLIGHT_MODE = 96;
    public static final int CLIMB_PRO_SHOW_DESCENTS = 94;
    public static final int SELF_EVALUATION_MODE = 93;
    public static final int CLIMB_PRO_CLIMB_ALERT_ENABLED = 89;
    public static final int CLIMB_PRO_CLIMB_ALERT_DISTANCE = 90;
    public static final int HR_GAUGE_PAGE_ENABLED = 91;
    public static final int MUSIC_PAGE_ENABLED = 92;
    /**
     * Class-wide template named training_settings with number 13, filled once by the static block
     * rather than built per object. Java runs static initializers in textual order, so this object
     * exists before the block below calls addField on it; a block placed above this declaration
     * would be an illegal forward reference. The no-argument constructor asks MessageRegistry for
     * message 13, the same number.
     */
    protected static final Message2 TRAINING_SETTINGS = new Message2("training_settings",13);
    /** 
    Units: s
    */
    public Integer getAutoStartDelay (){return getFieldIntegerValue(AUTO_START_DELAY,0,FieldDefinition.MAIN_FIELD);}

    /**
     * GnssMode is decoded with fromCode and setGpsMode writes value.code, so reads and writes go
     * through the same numeric member. The field is registered with BaseType.GPS_MODE. A null read
     * returns null without ever calling fromCode.
     */
    public GnssMode getGpsMode (){
        Short rawValue =  getFieldShortValue(GPS_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return GnssMode.fromCode(rawValue);}

    /**
     * three_d_speed is stored with BaseType.BOOL but surfaced as ToggleState, not Boolean. The raw
     * flag is read as a Short and handed to ToggleState.fromValue, and setThreeDSpeed writes
     * value.value back.
     */
    public ToggleState getThreeDSpeed (){
        Short rawValue =  getFieldShortValue(THREE_D_SPEED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * auto_start_mode uses BaseType.AUTO_START in its definition and RepeatMode here;
     * setAutoStartMode writes value.value, the same member that fromValue reads.
     */
    public RepeatMode getAutoStartMode (){
        Short rawValue =  getFieldShortValue(AUTO_START_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return RepeatMode.fromValue(rawValue);}

    /**
     * hr_broadcast_enabled (87) and video_gaming_broadcast_enabled (88) are separate fields with
     * separate getters and setters, and nothing here ties one to the other.
     */
    public ToggleState getHrBroadcastEnabled (){
        Short rawValue =  getFieldShortValue(HR_BROADCAST_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * Reads time_date_page_enabled, field 49. The null check runs first, so fromValue never
     * receives a null Short.
     */
    public ToggleState getTimeDatePageEnabled (){
        Short rawValue =  getFieldShortValue(TIME_DATE_PAGE_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * auto_start_prompt (17) is independent of auto_start_mode (18) and auto_start_delay (19) in
     * this class: each is read and written on its own, with no check that they agree.
     */
    public ToggleState getAutoStartPrompt (){
        Short rawValue =  getFieldShortValue(AUTO_START_PROMPT,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * hr_gauge_page_enabled (91) and music_page_enabled (92) follow the same BOOL pattern. Each
     * page flag has its own setter taking a ToggleState, and that argument must be non-null
     * because the setter reads value.value.
     */
    public ToggleState getHrGaugePageEnabled (){
        Short rawValue =  getFieldShortValue(HR_GAUGE_PAGE_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * timer_change_tone is registered with BaseType.TONE and decoded through
     * AlertSignal.fromValue; setTimerChangeTone writes value.value.
     */
    public AlertSignal getTimerChangeTone (){
        Short rawValue =  getFieldShortValue(TIMER_CHANGE_TONE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return AlertSignal.fromValue(rawValue);}

    /**
     * auto_start_timer (51) holds only the on/off state. The speed threshold and the trigger live
     * in fields 52 and 75 and are read by getAutoStartTimerSpeed and getAutoStartTimerTrigger.
     */
    public ToggleState getAutoStartTimer (){
        Short rawValue =  getFieldShortValue(AUTO_START_TIMER,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * hydration_bottle_size is UINT16 with scale 1 and units mL in its definition. The Integer
     * returned is therefore the size itself, 500 for a 500 mL bottle, within 0 to 65535.
     */
    public Integer getHydrationBottleSize (){return getFieldIntegerValue(HYDRATION_BOTTLE_SIZE,0,FieldDefinition.MAIN_FIELD);}

    /**
     * touch_mode (103) and touch_sensitivity (61) are separate fields decoded by different enums:
     * DisplayMode here, for BaseType.ACTIVITY_TOUCH_MODE, and PriorityLevel there.
     */
    public DisplayMode getTouchMode (){
        Short rawValue =  getFieldShortValue(TOUCH_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return DisplayMode.fromValue(rawValue);}

    /**
     * auto_start_timer_speed is UINT16 at scale 1000 in m/s, which is why this returns Float. A
     * stored 1500 stands for 1.5 m/s, and the UINT16 range tops out at 65535 / 1000 = 65.535 m/s.
     */
    public Float getAutoStartTimerSpeed (){return getFieldFloatValue(AUTO_START_TIMER_SPEED,0,FieldDefinition.MAIN_FIELD);}

    /**
     * hydration_preferred_units uses BaseType.HYDRATION_UNITS. FluidUnit is decoded by fromCode
     * and written back by setHydrationPreferredUnits as value.code.
     */
    public FluidUnit getHydrationPreferredUnits (){
        Short rawValue =  getFieldShortValue(HYDRATION_PREFERRED_UNITS,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return FluidUnit.fromCode(rawValue);}

    /**
     * touch_sensitivity is registered with BaseType.TOUCH_SENSITIVITY_TYPE and mapped through
     * PriorityLevel.fromCode; the matching setter writes value.code.
     */
    public PriorityLevel getTouchSensitivity (){
        Short rawValue =  getFieldShortValue(TOUCH_SENSITIVITY,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return PriorityLevel.fromCode(rawValue);}

    /**
     * auto_start_timer_trigger (75) uses BaseType.AUTO_START_TIMER_TRIGGER and is decoded by
     * AutolapMode, while autolap_trigger (3) uses AutolapTrigger. The two enum types are distinct,
     * so a constant of one cannot be passed to the other's setter.
     */
    public AutolapMode getAutoStartTimerTrigger (){
        Short rawValue =  getFieldShortValue(AUTO_START_TIMER_TRIGGER,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return AutolapMode.fromValue(rawValue);}

    /**
     * incident_detection_enabled is a BOOL flag read as a Short. A null read yields null rather
     * than any ToggleState, so callers must treat null separately from an off state.
     */
    public ToggleState getIncidentDetectionEnabled (){
        Short rawValue =  getFieldShortValue(INCIDENT_DETECTION_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * track_nutrition_consumption (67) is independent of hydration_bottle_size (69) and
     * hydration_preferred_units (70); no accessor here derives one from another.
     */
    public ToggleState getTrackNutritionConsumption (){
        Short rawValue =  getFieldShortValue(TRACK_NUTRITION_CONSUMPTION,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /** 
    Units: m
    */
    public Float getAutolapDistance (){return getFieldFloatValue(AUTOLAP_DISTANCE,0,FieldDefinition.MAIN_FIELD);}

    /**
     * jump_rope_mode uses BaseType.JUMP_ROPE_MODE and RepetitionType.fromCode; setJumpRopeMode
     * writes value.code, the same member.
     */
    public RepetitionType getJumpRopeMode (){
        Short rawValue =  getFieldShortValue(JUMP_ROPE_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return RepetitionType.fromCode(rawValue);}

    /**
     * use_legacy_workout_page, field 77, is a BOOL flag surfaced as ToggleState like the other
     * page flags.
     */
    public ToggleState getUseLegacyWorkoutPage (){
        Short rawValue =  getFieldShortValue(USE_LEGACY_WORKOUT_PAGE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * Returns every stored element of field 73 at once through getFieldIntegerValues, each element
     * a SINT32 held in an Integer. The latitude and longitude arrays are separate fields with
     * separate counts, and nothing here keeps their lengths equal, so callers pairing points
     * should check both counts.
     */
    public Integer[] getAutolapPolylineLat (){return getFieldIntegerValues(AUTOLAP_POLYLINE_LAT,FieldDefinition.MAIN_FIELD);}

    /**
     * lap_key_enabled (46) and lap_key_rest (85) are distinct BOOL fields with their own getters;
     * neither read depends on the other.
     */
    public ToggleState getLapKeyEnabled (){
        Short rawValue =  getFieldShortValue(LAP_KEY_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getVideoGamingBroadcastEnabled (){
        Short rawValue =  getFieldShortValue(VIDEO_GAMING_BROADCAST_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * Longitude counterpart of getAutolapPolylineLat, reading field 74. Use
     * getAutolapPolylineLongCount to learn how many elements exist before indexing with
     * getAutolapPolylineLong(int).
     */
    public Integer[] getAutolapPolylineLong (){return getFieldIntegerValues(AUTOLAP_POLYLINE_LONG,FieldDefinition.MAIN_FIELD);}

    public ToggleState getLapKeyRest (){
        Short rawValue =  getFieldShortValue(LAP_KEY_REST,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getVirtualpartnerAlert (){
        Short rawValue =  getFieldShortValue(VIRTUALPARTNER_ALERT,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * autolap_position_lat is SINT32 in semicircles at scale 1, so the Integer is the raw
     * semicircle count. Since 2^31 semicircles span 180 degrees, degrees = value * 180 / 2^31; for
     * example, 1073741824 is 90 degrees.
     */
    public Integer getAutolapPositionLat (){return getFieldIntegerValue(AUTOLAP_POSITION_LAT,0,FieldDefinition.MAIN_FIELD);}

    public ToggleState getManualLapEnabled (){
        Short rawValue =  getFieldShortValue(MANUAL_LAP_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * virtualpartner_on is field 1, the lowest setting number. Its speed lives separately in field
     * 2 and is read by getVirtualpartnerSpeed.
     */
    public ToggleState getVirtualpartnerOn (){
        Short rawValue =  getFieldShortValue(VIRTUALPARTNER_ON,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * Longitude as a SINT32 semicircle count. Negative values lie west of the prime meridian; for
     * example, -1073741824 is 90 degrees west.
     */
    public Integer getAutolapPositionLong (){return getFieldIntegerValue(AUTOLAP_POSITION_LONG,0,FieldDefinition.MAIN_FIELD);}

    /**
     * message_index is read as an Integer at scale 1; no bits are masked or split here despite its
     * dedicated base type.
     */
    public Integer getMessageIndex (){return getFieldIntegerValue(MESSAGE_INDEX,0,FieldDefinition.MAIN_FIELD);}

    /** 
    Units: m/s
    */
    public Float getVirtualpartnerSpeed (){return getFieldFloatValue(VIRTUALPARTNER_SPEED,0,FieldDefinition.MAIN_FIELD);}

    /** 
    Units: s
    */
    public Float getAutolapTime (){return getFieldFloatValue(AUTOLAP_TIME,0,FieldDefinition.MAIN_FIELD);}

    public ToggleState getMusicPageEnabled (){
        Short rawValue =  getFieldShortValue(MUSIC_PAGE_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * virtualracer_alert (21) is a separate flag from virtualpartner_alert (20), although both map
     * through ToggleState.
     */
    public ToggleState getVirtualracerAlert (){
        Short rawValue =  getFieldShortValue(VIRTUALRACER_ALERT,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * nearby_segments_enabled is one of several segment fields (53, 56, 58, 59, 62), each read
     * independently.
     */
    public ToggleState getNearbySegmentsEnabled (){
        Short rawValue =  getFieldShortValue(NEARBY_SEGMENTS_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getVo2MaxEnable (){
        Short rawValue =  getFieldShortValue(VO2_MAX_ENABLE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * autolap_trigger uses BaseType.AUTOLAP_TRIGGER. The autolap distance, time and position are
     * read from their own fields whatever this returns.
     */
    public AutolapTrigger getAutolapTrigger (){
        Short rawValue =  getFieldShortValue(AUTOLAP_TRIGGER,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return AutolapTrigger.fromValue(rawValue);}

    public ToggleState getNonZeroAvgCadence (){
        Short rawValue =  getFieldShortValue(NON_ZERO_AVG_CADENCE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getWorkoutAlertsEnabled (){
        Short rawValue =  getFieldShortValue(WORKOUT_ALERTS_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * autopause_behavior (105) uses BaseType.AUTO_PAUSE_BEHAVIOR and RestState; autopause_mode (7)
     * and autopause_speed (8) are separate fields.
     */
    public RestState getAutopauseBehavior (){
        Short rawValue =  getFieldShortValue(AUTOPAUSE_BEHAVIOR,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return RestState.fromValue(rawValue);}

    /**
     * non_zero_avg_power (12) and non_zero_avg_cadence (13) are independent BOOL flags with
     * matching setters.
     */
    public ToggleState getNonZeroAvgPower (){
        Short rawValue =  getFieldShortValue(NON_ZERO_AVG_POWER,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * autopause_mode uses BaseType.AUTO_PAUSE and TimerMode.fromValue; setAutopauseMode writes
     * value.value.
     */
    public TimerMode getAutopauseMode (){
        Short rawValue =  getFieldShortValue(AUTOPAUSE_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return TimerMode.fromValue(rawValue);}

    /**
     * Returns a primitive int rather than a boxed value, so there is no null case here. Indexes
     * below this count address stored elements of field 73 for getAutolapPolylineLat(int).
     */
    public int getAutolapPolylineLatCount (){return getNumFieldValues(AUTOLAP_POLYLINE_LAT,FieldDefinition.MAIN_FIELD);}

    /**
     * autopause_speed is UINT16 at scale 1000 in m/s, so 0.8 m/s corresponds to a stored 800.
     */
    public Float getAutopauseSpeed (){return getFieldFloatValue(AUTOPAUSE_SPEED,0,FieldDefinition.MAIN_FIELD);}

    /**
     * Element count of field 74, counted independently of field 73.
     */
    public int getAutolapPolylineLongCount (){return getNumFieldValues(AUTOLAP_POLYLINE_LONG,FieldDefinition.MAIN_FIELD);}

    /**
     * num_training_pages is UINT8. Java's byte is signed, so the unsigned range 0 to 255 is
     * returned as a Short, and setNumTrainingPages takes a Short for the same reason.
     */
    public Short getNumTrainingPages (){return getFieldShortValue(NUM_TRAINING_PAGES,0,FieldDefinition.MAIN_FIELD);}

    /**
     * autoscroll uses BaseType.AUTOSCROLL and SpeedLevel2.fromValue; the matching setter writes
     * value.value.
     */
    public SpeedLevel2 getAutoscroll (){
        Short rawValue =  getFieldShortValue(AUTOSCROLL,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return SpeedLevel2.fromValue(rawValue);}

    /** 
    Units: s
    */
    public Integer getNutritionHydrationPromptMinimumDuration (){return getFieldIntegerValue(NUTRITION_HYDRATION_PROMPT_MINIMUM_DURATION,0,FieldDefinition.MAIN_FIELD);}

    /**
     * obstacle_detect_mode uses AutoManualMode.fromCode; setObstacleDetectMode writes value.code.
     */
    public AutoManualMode getObstacleDetectMode (){
        Short rawValue =  getFieldShortValue(OBSTACLE_DETECT_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return AutoManualMode.fromCode(rawValue);}

    public ToggleState getBreathworkVibEnabled (){
        Short rawValue =  getFieldShortValue(BREATHWORK_VIB_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * pad is read as a Byte, the only Byte accessor in the class. Its definition is the only one
     * passing 13 as the third argument.
     */
    public Byte getPad (){return getFieldByteValue(PAD,0,FieldDefinition.MAIN_FIELD);}

    /**
     * checksum is read as a Short from field 252. Its definition passes 2 with BaseType.CHECKSUM,
     * the same third argument the UINT8 fields use.
     */
    public Short getChecksum (){return getFieldShortValue(CHECKSUM,0,FieldDefinition.MAIN_FIELD);}

    /** 
    Units: m
    */
    public Float getPoolLength (){return getFieldFloatValue(POOL_LENGTH,0,FieldDefinition.MAIN_FIELD);}

    /**
     * climb_grading_scale uses BaseType.CLIMB_GRADING_SCALE and ClimbingGradeSystem.fromCode; the
     * setter writes value.code.
     */
    public ClimbingGradeSystem getClimbGradingScale (){
        Short rawValue =  getFieldShortValue(CLIMB_GRADING_SCALE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ClimbingGradeSystem.fromCode(rawValue);}

    /**
     * pool_length_unit, target_units and swim_pacing_alert_units share BaseType.DISPLAY_MEASURE
     * and all decode through DistanceUnit.fromCode. No subfield condition in the static block ties
     * pool_length to this unit, so getPoolLength keeps its fixed scale of 100 in metres whatever
     * this holds.
     */
    public DistanceUnit getPoolLengthUnit (){
        Short rawValue =  getFieldShortValue(POOL_LENGTH_UNIT,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return DistanceUnit.fromCode(rawValue);}

    /** 
    Units: m
    */
    public Float getClimbProClimbAlertDistance (){return getFieldFloatValue(CLIMB_PRO_CLIMB_ALERT_DISTANCE,0,FieldDefinition.MAIN_FIELD);}

    public ToggleState getPoolSizePromptEnabled (){
        Short rawValue =  getFieldShortValue(POOL_SIZE_PROMPT_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getClimbProClimbAlertEnabled (){
        Short rawValue =  getFieldShortValue(CLIMB_PRO_CLIMB_ALERT_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getProximityAlertsEnabled (){
        Short rawValue =  getFieldShortValue(PROXIMITY_ALERTS_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * difficulty_max (118) and difficulty_min (117) share BaseType.CLIMB_PRO_CYCLING_DIFFICULTY
     * and ClimbCategory; nothing here checks that min does not exceed max.
     */
    public ClimbCategory getClimbProCyclingDifficultyMax (){
        Short rawValue =  getFieldShortValue(CLIMB_PRO_CYCLING_DIFFICULTY_MAX,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ClimbCategory.fromCode(rawValue);}

    /**
     * repcount_display_enabled (104) and repcount_enabled (60) share BaseType.REP_COUNT_ENABLED
     * and the RepCount enum, but they are distinct fields.
     */
    public RepCount getRepcountDisplayEnabled (){
        Short rawValue =  getFieldShortValue(REPCOUNT_DISPLAY_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return RepCount.fromValue(rawValue);}

    public ClimbCategory getClimbProCyclingDifficultyMin (){
        Short rawValue =  getFieldShortValue(CLIMB_PRO_CYCLING_DIFFICULTY_MIN,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ClimbCategory.fromCode(rawValue);}

    public RepCount getRepcountEnabled (){
        Short rawValue =  getFieldShortValue(REPCOUNT_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return RepCount.fromValue(rawValue);}

    /**
     * climb_pro_cycling_terrain_type uses SurfaceType.fromCode; its setter writes value.code.
     */
    public SurfaceType getClimbProCyclingTerrainType (){
        Short rawValue =  getFieldShortValue(CLIMB_PRO_CYCLING_TERRAIN_TYPE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return SurfaceType.fromCode(rawValue);}

    /**
     * run_power_data_source uses BaseType.RUN_POWER_DATA_SOURCE and ConnectionMode2.fromValue.
     * run_power_use_wind (110) is a separate BOOL flag.
     */
    public ConnectionMode2 getRunPowerDataSource (){
        Short rawValue =  getFieldShortValue(RUN_POWER_DATA_SOURCE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ConnectionMode2.fromValue(rawValue);}

    public ToggleState getRunPowerUseWind (){
        Short rawValue =  getFieldShortValue(RUN_POWER_USE_WIND,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * climb_pro_detection_mode uses BaseType.CLIMB_PRO_DETECTION and ImageSizeFilter.fromValue;
     * setClimbProDetectionMode writes value.value.
     */
    public ImageSizeFilter getClimbProDetectionMode (){
        Short rawValue =  getFieldShortValue(CLIMB_PRO_DETECTION_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ImageSizeFilter.fromValue(rawValue);}

    /**
     * climb_pro_display_field has base type DISPLAY_FIELD_EXTENDED, yet it is returned as a raw
     * Integer with no enum mapping, so the caller interprets the number.
     */
    public Integer getClimbProDisplayField (){return getFieldIntegerValue(CLIMB_PRO_DISPLAY_FIELD,0,FieldDefinition.MAIN_FIELD);}

    /**
     * running_track_lane is UINT8 returned as a Short, so lane numbers 0 to 255 fit without sign
     * problems.
     */
    public Short getRunningTrackLane (){return getFieldShortValue(RUNNING_TRACK_LANE,0,FieldDefinition.MAIN_FIELD);}

    /**
     * climb_pro_enabled (63) is separate from climb_pro_mode (111) and the other climb_pro fields;
     * reading one does not consult the others.
     */
    public ToggleState getClimbProEnabled (){
        Short rawValue =  getFieldShortValue(CLIMB_PRO_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * sail_pre_race_timer_time is SINT32 at scale 1 with units ms, so the Integer is milliseconds
     * unchanged; a five-minute timer is 300000. Signed storage also allows negative values.
     */
    public Integer getSailPreRaceTimerTime (){return getFieldIntegerValue(SAIL_PRE_RACE_TIMER_TIME,0,FieldDefinition.MAIN_FIELD);}

    /**
     * climb_pro_mode is the only getter here decoded with fromShort, through
     * ActivationMode4.fromShort; setClimbProMode writes value.value.
     */
    public ActivationMode4 getClimbProMode (){
        Short rawValue =  getFieldShortValue(CLIMB_PRO_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ActivationMode4.fromShort(rawValue);}

    public ToggleState getSegmentAlertsEnabled (){
        Short rawValue =  getFieldShortValue(SEGMENT_ALERTS_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getClimbProPageAutoPush (){
        Short rawValue =  getFieldShortValue(CLIMB_PRO_PAGE_AUTO_PUSH,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getSegmentAutoEffortEnabled (){
        Short rawValue =  getFieldShortValue(SEGMENT_AUTO_EFFORT_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getClimbProShowDescents (){
        Short rawValue =  getFieldShortValue(CLIMB_PRO_SHOW_DESCENTS,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * segment_page uses BaseType.SEGMENT_PAGE_TYPE and UploadFileType.fromValue; setSegmentPage
     * writes value.value.
     */
    public UploadFileType getSegmentPage (){
        Short rawValue =  getFieldShortValue(SEGMENT_PAGE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return UploadFileType.fromValue(rawValue);}

    public ToggleState getClimbRouteStats (){
        Short rawValue =  getFieldShortValue(CLIMB_ROUTE_STATS,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getSegmentPageAutoPush (){
        Short rawValue =  getFieldShortValue(SEGMENT_PAGE_AUTO_PUSH,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getCountdownStartEnabled (){
        Short rawValue =  getFieldShortValue(COUNTDOWN_START_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * self_evaluation_mode uses BaseType.SELF_EVALUATION_MODE and ActivityTrackingMode.fromValue.
     */
    public ActivityTrackingMode getSelfEvaluationMode (){
        Short rawValue =  getFieldShortValue(SELF_EVALUATION_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ActivityTrackingMode.fromValue(rawValue);}

    /**
     * altimeter_source uses SensorType7.fromCode; setAltimeterSource writes value.code.
     */
    public SensorType7 getAltimeterSource (){
        Short rawValue =  getFieldShortValue(ALTIMETER_SOURCE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return SensorType7.fromCode(rawValue);}

    /**
     * Reads field 10 with 1 as the last argument, where getDataRecordingValue passes MAIN_FIELD and
     * getDataRecordingValueRaw passes 0. All three read the same field.
     */
    public Integer getDataRecordingValueCapped (){return getFieldIntegerValue(DATA_RECORDING_VALUE,0,1);}

    /** 
    Units: m
    */
    public Float getSpeedProDistanceThreshold (){return getFieldFloatValue(SPEED_PRO_DISTANCE_THRESHOLD,0,FieldDefinition.MAIN_FIELD);}

    /**
     * auto_climb_climb_screen (39) and auto_climb_run_screen (38) are UINT8 numbers returned as
     * Short, with no enum mapping.
     */
    public Short getAutoClimbClimbScreen (){return getFieldShortValue(AUTO_CLIMB_CLIMB_SCREEN,0,FieldDefinition.MAIN_FIELD);}

    /**
     * data_recording_interval, field 9, is the field the static block's subfield conditions test.
     * The number stored here, which setDataRecordingInterval writes as value.code, is compared
     * with 1L and 2L. Keep it consistent with whatever data_recording_value holds.
     */
    public MessageCategory getDataRecordingInterval (){
        Short rawValue =  getFieldShortValue(DATA_RECORDING_INTERVAL,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return MessageCategory.fromCode(rawValue);}

    /**
     * speed_pro_enabled (102) is separate from the two thresholds in fields 100 and 101, which are
     * read in m/s and m.
     */
    public ToggleState getSpeedProEnabled (){
        Short rawValue =  getFieldShortValue(SPEED_PRO_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * The last argument 0 equals the position at which the static block adds data_recording_time
     * to field 10's subfields. The field number and array index are the same as in the other two
     * readers.
     */
    public Integer getDataRecordingValueRaw (){return getFieldIntegerValue(DATA_RECORDING_VALUE,0,0);}

    /** 
    Units: m/s
    */
    public Float getSpeedProSpeedThreshold (){return getFieldFloatValue(SPEED_PRO_SPEED_THRESHOLD,0,FieldDefinition.MAIN_FIELD);}

    /**
     * auto_climb_enabled (37) and auto_climb_mode (66) are separate fields; the screens, colours,
     * target rate and switch time in 38 to 42 are each read on their own.
     */
    public ToggleState getAutoClimbEnabled (){
        Short rawValue =  getFieldShortValue(AUTO_CLIMB_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getAutoClimbInvertColors (){
        Short rawValue =  getFieldShortValue(AUTO_CLIMB_INVERT_COLORS,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * Reads field 10 with MAIN_FIELD as the last argument. How to read the value depends on field 9,
     * data_recording_interval: 1 gives seconds, 2 gives metres, as set up in the static block.
     */
    public Integer getDataRecordingValue (){return getFieldIntegerValue(DATA_RECORDING_VALUE,0,FieldDefinition.MAIN_FIELD);}

    /**
     * speed_unit (108) uses SpeedUnit.fromValue. No subfield condition in the static block refers
     * to fields 107 or 108, so they do not change how the speed and distance getters scale their
     * values.
     */
    public SpeedUnit getSpeedUnit (){
        Short rawValue =  getFieldShortValue(SPEED_UNIT,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return SpeedUnit.fromValue(rawValue);}

    /**
     * auto_climb_mode uses BaseType.AUTO_CLIMB_MODE and BacklightMode2.fromCode; setAutoClimbMode
     * writes value.code.
     */
    public BacklightMode2 getAutoClimbMode (){
        Short rawValue =  getFieldShortValue(AUTO_CLIMB_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return BacklightMode2.fromCode(rawValue);}

    /**
     * default_training_pages (16) is a BOOL flag separate from the page count in
     * num_training_pages (11).
     */
    public ToggleState getDefaultTrainingPages (){
        Short rawValue =  getFieldShortValue(DEFAULT_TRAINING_PAGES,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * stamina_duration_display_type uses RemainingDisplayMode.fromCode; the setter writes
     * value.code.
     */
    public RemainingDisplayMode getStaminaDurationDisplayType (){
        Short rawValue =  getFieldShortValue(STAMINA_DURATION_DISPLAY_TYPE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return RemainingDisplayMode.fromCode(rawValue);}

    public Short getAutoClimbRunScreen (){return getFieldShortValue(AUTO_CLIMB_RUN_SCREEN,0,FieldDefinition.MAIN_FIELD);}

    public ToggleState getDisplayNauticalDistance (){
        Short rawValue =  getFieldShortValue(DISPLAY_NAUTICAL_DISTANCE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getStrokeDetectionEnabled (){
        Short rawValue =  getFieldShortValue(STROKE_DETECTION_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * auto_climb_switch_time is UINT8 in seconds at scale 1, so the Short returned is whole
     * seconds from 0 to 255.
     */
    public Short getAutoClimbSwitchTime (){return getFieldShortValue(AUTO_CLIMB_SWITCH_TIME,0,FieldDefinition.MAIN_FIELD);}

    public ToggleState getDisplayNauticalSpeed (){
        Short rawValue =  getFieldShortValue(DISPLAY_NAUTICAL_SPEED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * swim_pacing_alert_units shares DistanceUnit and DISPLAY_MEASURE with pool_length_unit and
     * target_units.
     */
    public DistanceUnit getSwimPacingAlertUnits (){
        Short rawValue =  getFieldShortValue(SWIM_PACING_ALERT_UNITS,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return DistanceUnit.fromCode(rawValue);}

    /** 
    Units: m/s
    */
    public Float getAutoClimbTargetRate (){return getFieldFloatValue(AUTO_CLIMB_TARGET_RATE,0,FieldDefinition.MAIN_FIELD);}

    public ToggleState getDisplayPace (){
        Short rawValue =  getFieldShortValue(DISPLAY_PACE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * swim_straightness_calculation uses ToggleMode rather than ToggleState, so its setter takes a
     * different type from the BOOL flags.
     */
    public ToggleMode getSwimStraightnessCalculation (){
        Short rawValue =  getFieldShortValue(SWIM_STRAIGHTNESS_CALCULATION,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleMode.fromValue(rawValue);}

    /**
     * auto_fly uses BaseType.AUTO_FLY and is decoded through SensorRate.fromCode.
     */
    public SensorRate getAutoFly (){
        Short rawValue =  getFieldShortValue(AUTO_FLY,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return SensorRate.fromCode(rawValue);}

    /**
     * distance_unit uses BaseType.DISTANCE_UNIT and DistanceUnit2.fromValue. This is a different
     * enum type from the DistanceUnit of the DISPLAY_MEASURE fields, and the setters do not accept
     * one in place of the other.
     */
    public DistanceUnit2 getDistanceUnit (){
        Short rawValue =  getFieldShortValue(DISTANCE_UNIT,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return DistanceUnit2.fromValue(rawValue);}

    /** 
    Units: m
    */
    public Float getTargetDistance (){return getFieldFloatValue(TARGET_DISTANCE,0,FieldDefinition.MAIN_FIELD);}

    /**
     * auto_rest_enabled (72) is separate from auto_rest_start_enabled (112) and
     * auto_rest_end_enabled (113); each has its own getter and setter.
     */
    public ToggleState getAutoRestEnabled (){
        Short rawValue =  getFieldShortValue(AUTO_REST_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    public ToggleState getEditWeightEnabled (){
        Short rawValue =  getFieldShortValue(EDIT_WEIGHT_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * target_mode uses BaseType.TARGET_MODE and TargetType2.fromCode. The target distance, speed,
     * time and units are separate fields, read regardless of which mode is stored.
     */
    public TargetType2 getTargetMode (){
        Short rawValue =  getFieldShortValue(TARGET_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return TargetType2.fromCode(rawValue);}

    public ToggleState getAutoRestEndEnabled (){
        Short rawValue =  getFieldShortValue(AUTO_REST_END_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /** 
    Units: m/s
    */
    public Float getAutoRestEndSpeed (){return getFieldFloatValue(AUTO_REST_END_SPEED,0,FieldDefinition.MAIN_FIELD);}

    public ToggleState getExtendedTimeoutEnabled (){
        Short rawValue =  getFieldShortValue(EXTENDED_TIMEOUT_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * target_reps is UINT32 at scale 1. It is returned as a Long because values from 2147483648 up
     * to 4294967295 do not fit in a Java int.
     */
    public Long getTargetReps (){return getFieldLongValue(TARGET_REPS,0,FieldDefinition.MAIN_FIELD);}

    /**
     * flashlight_activation uses BaseType.FLASHLIGHT_ACTIVATION and BacklightMode7.fromCode; the
     * setter writes value.code.
     */
    public BacklightMode7 getFlashlightActivation (){
        Short rawValue =  getFieldShortValue(FLASHLIGHT_ACTIVATION,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return BacklightMode7.fromCode(rawValue);}

    /** 
    Units: m/s
    */
    public Float getTargetSpeed (){return getFieldFloatValue(TARGET_SPEED,0,FieldDefinition.MAIN_FIELD);}

    /** 
    Units: s
    */
    public Float getAutoRestMinRestTime (){return getFieldFloatValue(AUTO_REST_MIN_REST_TIME,0,FieldDefinition.MAIN_FIELD);}

    /**
     * flashlight_color uses BaseType.FLASHLIGHT_STROBE_COLOR and LedColor.fromValue. Mode, speed
     * and colour are three fields (96, 97, 98), with activation in 95.
     */
    public LedColor getFlashlightColor (){
        Short rawValue =  getFieldShortValue(FLASHLIGHT_COLOR,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return LedColor.fromValue(rawValue);}

    /** 
    Units: s
    */
    public Long getTargetTime (){return getFieldLongValue(TARGET_TIME,0,FieldDefinition.MAIN_FIELD);}

    public ToggleState getAutoRestStartEnabled (){
        Short rawValue =  getFieldShortValue(AUTO_REST_START_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * flashlight_mode uses BaseType.FLASHLIGHT_STROBE_MODE and LedPattern.fromCode.
     */
    public LedPattern getFlashlightMode (){
        Short rawValue =  getFieldShortValue(FLASHLIGHT_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return LedPattern.fromCode(rawValue);}

    /**
     * target_units shares DistanceUnit and DISPLAY_MEASURE with pool_length_unit. It does not
     * affect getTargetDistance, whose definition fixes metres at scale 100.
     */
    public DistanceUnit getTargetUnits (){
        Short rawValue =  getFieldShortValue(TARGET_UNITS,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return DistanceUnit.fromCode(rawValue);}

    /**
     * The setter for this field is setAutoShutdownFlag, and both use AUTO_SHUTDOWN, field 25.
     * auto_shutdown_time_period (26) is read separately, in seconds.
     */
    public ToggleState getAutoShutdown (){
        Short rawValue =  getFieldShortValue(AUTO_SHUTDOWN,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * flashlight_speed uses BaseType.FLASHLIGHT_STROBE_SPEED and Speed.fromValue;
     * setFlashlightSpeed writes value.value.
     */
    public Speed getFlashlightSpeed (){
        Short rawValue =  getFieldShortValue(FLASHLIGHT_SPEED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return Speed.fromValue(rawValue);}

    public ToggleState getTemperatureRecordingEnabled (){
        Short rawValue =  getFieldShortValue(TEMPERATURE_RECORDING_ENABLED,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /** 
    Units: s
    */
    public Integer getAutoShutdownTimePeriod (){return getFieldIntegerValue(AUTO_SHUTDOWN_TIME_PERIOD,0,FieldDefinition.MAIN_FIELD);}

    /**
     * flight_timer uses BaseType.FLIGHT_TIMER and ControlMode.fromCode.
     */
    public ControlMode getFlightTimer (){
        Short rawValue =  getFieldShortValue(FLIGHT_TIMER,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ControlMode.fromCode(rawValue);}

    public ToggleState getThreeDDistance (){
        Short rawValue =  getFieldShortValue(THREE_D_DISTANCE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    /**
     * backcountry_ski_mode uses TransitionMode.fromCode; its setter writes value.code.
     */
    public TransitionMode getBackcountrySkiMode (){
        Short rawValue =  getFieldShortValue(BACKCOUNTRY_SKI_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return TransitionMode.fromCode(rawValue);}

    /**
     * big_numbers_mode (122) is registered near the end of the static block, after
     * swim_straightness_calculation (121); registration order there does not strictly follow field
     * numbers.
     */
    public ToggleState getBigNumbersMode (){
        Short rawValue =  getFieldShortValue(BIG_NUMBERS_MODE,0,FieldDefinition.MAIN_FIELD);
        if(rawValue == null)
            return null;
        else
            return ToggleState.fromValue(rawValue);}

    static {
        // The arguments are name, field number, a numeric third argument, scale, offset, units, a
        // flag that is false in every entry here, and base type. message_index goes first, and the
        // order of the first eleven calls matters because fields.get(10) below must land on
        // data_recording_value.
        TRAINING_SETTINGS.addField(new FieldDefinition("message_index", MESSAGE_INDEX, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        TRAINING_SETTINGS.addField(new FieldDefinition("virtualpartner_on", VIRTUALPARTNER_ON, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // At scale 1000 with units m/s, the stored UINT16 is the speed times 1000. So 3.2 m/s is
        // 3200, the largest storable speed is 65.535 m/s, and offset 0 adds no shift.
        TRAINING_SETTINGS.addField(new FieldDefinition("virtualpartner_speed", VIRTUALPARTNER_SPEED, 132, 1000.0, 0.0, "m/s", false, BaseType.UINT16));
        TRAINING_SETTINGS.addField(new FieldDefinition("autolap_trigger", AUTOLAP_TRIGGER, 0, 1.0, 0.0, "", false, BaseType.AUTOLAP_TRIGGER));
        // autolap_distance is UINT32 at scale 100 in metres, so a 1 km autolap is stored as 100000
        // and the resolution is one centimetre.
        TRAINING_SETTINGS.addField(new FieldDefinition("autolap_distance", AUTOLAP_DISTANCE, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        // Latitude and longitude use scale 1 with semicircle units, so no conversion to degrees
        // happens here; the getters and setters pass the raw SINT32.
        TRAINING_SETTINGS.addField(new FieldDefinition("autolap_position_lat", AUTOLAP_POSITION_LAT, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("autolap_position_long", AUTOLAP_POSITION_LONG, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("autopause_mode", AUTOPAUSE_MODE, 0, 1.0, 0.0, "", false, BaseType.AUTO_PAUSE));
        TRAINING_SETTINGS.addField(new FieldDefinition("autopause_speed", AUTOPAUSE_SPEED, 132, 1000.0, 0.0, "m/s", false, BaseType.UINT16));
        // data_recording_interval is field 9 and the tenth call in this sequence. Its stored
        // number is what the two subfield conditions below compare.
        TRAINING_SETTINGS.addField(new FieldDefinition("data_recording_interval", DATA_RECORDING_INTERVAL, 0, 1.0, 0.0, "", false, BaseType.RECORD_TIME));

        // The third argument follows the base type in this block. Every UINT16 entry passes 132,
        // every UINT32 entry 134, every SINT32 entry 133 and every UINT8 entry 2, while BOOL and
        // most enumerated entries pass 0. Keep that pairing when adding a field.
        TRAINING_SETTINGS.addField(new FieldDefinition("data_recording_value", DATA_RECORDING_VALUE, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // fields.get(10) reaches data_recording_value because it is both field number 10 and the
        // eleventh addField call, so adding or moving calls above this line must keep both true.
        // data_recording_time is added first, so it sits at subfield position 0, in seconds at
        // scale 1.
        TRAINING_SETTINGS.fields.get(10).subFields.add(new ItemBase("data_recording_time", 132, 1.0, 0.0, "s"));
        // Subfield 0 applies when field 9 holds 1. The 9 is a literal rather than
        // DATA_RECORDING_INTERVAL, so renumbering that constant would leave this condition
        // pointing at the old number.
        TRAINING_SETTINGS.fields.get(10).subFields.get(0).addCondition(9,1L);
        // data_recording_distance becomes subfield position 1, in metres at scale 1. The get(1) on
        // the next line depends on this add coming after the time subfield.
        TRAINING_SETTINGS.fields.get(10).subFields.add(new ItemBase("data_recording_distance", 132, 1.0, 0.0, "m"));
        // With field 9 holding 2 and field 10 holding 400, this condition matches and the value
        // reads as data_recording_distance, 400 m. With 1, the same 400 reads as
        // data_recording_time, 400 s. With any other number, neither registered condition matches.
        TRAINING_SETTINGS.fields.get(10).subFields.get(1).addCondition(9,2L);
        TRAINING_SETTINGS.addField(new FieldDefinition("num_training_pages", NUM_TRAINING_PAGES, 2, 1.0, 0.0, "", false, BaseType.UINT8));

        TRAINING_SETTINGS.addField(new FieldDefinition("non_zero_avg_power", NON_ZERO_AVG_POWER, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("non_zero_avg_cadence", NON_ZERO_AVG_CADENCE, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("display_pace", DISPLAY_PACE, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("autoscroll", AUTOSCROLL, 0, 1.0, 0.0, "", false, BaseType.AUTOSCROLL));
        TRAINING_SETTINGS.addField(new FieldDefinition("default_training_pages", DEFAULT_TRAINING_PAGES, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_start_prompt", AUTO_START_PROMPT, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_start_mode", AUTO_START_MODE, 0, 1.0, 0.0, "", false, BaseType.AUTO_START));
        // auto_start_delay is UINT16 in whole seconds at scale 1, which is why its getter and
        // setter use Integer rather than Float.
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_start_delay", AUTO_START_DELAY, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        TRAINING_SETTINGS.addField(new FieldDefinition("virtualpartner_alert", VIRTUALPARTNER_ALERT, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("virtualracer_alert", VIRTUALRACER_ALERT, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // pool_length is UINT16 at scale 100 in metres. A 25 m pool stores 2500, a 50 m pool 5000,
        // and the largest storable length is 655.35 m.
        TRAINING_SETTINGS.addField(new FieldDefinition("pool_length", POOL_LENGTH, 132, 100.0, 0.0, "m", false, BaseType.UINT16));
        TRAINING_SETTINGS.addField(new FieldDefinition("manual_lap_enabled", MANUAL_LAP_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("extended_timeout_enabled", EXTENDED_TIMEOUT_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_shutdown", AUTO_SHUTDOWN, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_shutdown_time_period", AUTO_SHUTDOWN_TIME_PERIOD, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        TRAINING_SETTINGS.addField(new FieldDefinition("gps_mode", GPS_MODE, 0, 1.0, 0.0, "", false, BaseType.GPS_MODE));
        TRAINING_SETTINGS.addField(new FieldDefinition("stroke_detection_enabled", STROKE_DETECTION_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("pool_length_unit", POOL_LENGTH_UNIT, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MEASURE));
        TRAINING_SETTINGS.addField(new FieldDefinition("target_mode", TARGET_MODE, 0, 1.0, 0.0, "", false, BaseType.TARGET_MODE));
        // target_distance uses the same scale of 100 in metres as autolap_distance and is also
        // UINT32, so a 10 km target is 1000000.
        TRAINING_SETTINGS.addField(new FieldDefinition("target_distance", TARGET_DISTANCE, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("target_speed", TARGET_SPEED, 132, 1000.0, 0.0, "m/s", false, BaseType.UINT16));
        // target_time is UINT32 seconds at scale 1, so its accessors use Long; one hour is 3600.
        TRAINING_SETTINGS.addField(new FieldDefinition("target_time", TARGET_TIME, 134, 1.0, 0.0, "s", false, BaseType.UINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("target_units", TARGET_UNITS, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MEASURE));
        TRAINING_SETTINGS.addField(new FieldDefinition("three_d_speed", THREE_D_SPEED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("three_d_distance", THREE_D_DISTANCE, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_climb_enabled", AUTO_CLIMB_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_climb_run_screen", AUTO_CLIMB_RUN_SCREEN, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_climb_climb_screen", AUTO_CLIMB_CLIMB_SCREEN, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_climb_invert_colors", AUTO_CLIMB_INVERT_COLORS, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // auto_climb_target_rate is SINT32 at scale 100000 in m/s, the finest scale in this block.
        // So 0.25 m/s stores as 25000, and signed storage allows negative rates.
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_climb_target_rate", AUTO_CLIMB_TARGET_RATE, 133, 100000.0, 0.0, "m/s", false, BaseType.SINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_climb_switch_time", AUTO_CLIMB_SWITCH_TIME, 2, 1.0, 0.0, "s", false, BaseType.UINT8));
        TRAINING_SETTINGS.addField(new FieldDefinition("display_nautical_distance", DISPLAY_NAUTICAL_DISTANCE, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("display_nautical_speed", DISPLAY_NAUTICAL_SPEED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("altimeter_source", ALTIMETER_SOURCE, 0, 1.0, 0.0, "", false, BaseType.ALTIMETER_SOURCE));
        TRAINING_SETTINGS.addField(new FieldDefinition("lap_key_enabled", LAP_KEY_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("flight_timer", FLIGHT_TIMER, 0, 1.0, 0.0, "", false, BaseType.FLIGHT_TIMER));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_fly", AUTO_FLY, 0, 1.0, 0.0, "", false, BaseType.AUTO_FLY));
        TRAINING_SETTINGS.addField(new FieldDefinition("time_date_page_enabled", TIME_DATE_PAGE_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("workout_alerts_enabled", WORKOUT_ALERTS_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_start_timer", AUTO_START_TIMER, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_start_timer_speed", AUTO_START_TIMER_SPEED, 132, 1000.0, 0.0, "m/s", false, BaseType.UINT16));
        TRAINING_SETTINGS.addField(new FieldDefinition("segment_alerts_enabled", SEGMENT_ALERTS_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // autolap_time is UINT32 at scale 1000 in seconds, so a lap every five minutes stores
        // 300000 and the getter returns 300.0.
        TRAINING_SETTINGS.addField(new FieldDefinition("autolap_time", AUTOLAP_TIME, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("proximity_alerts_enabled", PROXIMITY_ALERTS_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("segment_page", SEGMENT_PAGE, 0, 1.0, 0.0, "", false, BaseType.SEGMENT_PAGE_TYPE));
        TRAINING_SETTINGS.addField(new FieldDefinition("countdown_start_enabled", COUNTDOWN_START_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("segment_page_auto_push", SEGMENT_PAGE_AUTO_PUSH, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("nearby_segments_enabled", NEARBY_SEGMENTS_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("repcount_enabled", REPCOUNT_ENABLED, 0, 1.0, 0.0, "", false, BaseType.REP_COUNT_ENABLED));
        TRAINING_SETTINGS.addField(new FieldDefinition("touch_sensitivity", TOUCH_SENSITIVITY, 0, 1.0, 0.0, "", false, BaseType.TOUCH_SENSITIVITY_TYPE));
        TRAINING_SETTINGS.addField(new FieldDefinition("segment_auto_effort_enabled", SEGMENT_AUTO_EFFORT_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_enabled", CLIMB_PRO_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_display_field", CLIMB_PRO_DISPLAY_FIELD, 132, 1.0, 0.0, "", false, BaseType.DISPLAY_FIELD_EXTENDED));
        TRAINING_SETTINGS.addField(new FieldDefinition("edit_weight_enabled", EDIT_WEIGHT_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_climb_mode", AUTO_CLIMB_MODE, 0, 1.0, 0.0, "", false, BaseType.AUTO_CLIMB_MODE));
        TRAINING_SETTINGS.addField(new FieldDefinition("track_nutrition_consumption", TRACK_NUTRITION_CONSUMPTION, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // sail_pre_race_timer_time is the only entry whose units are ms; at scale 1 its Integer
        // accessors carry milliseconds unchanged.
        TRAINING_SETTINGS.addField(new FieldDefinition("sail_pre_race_timer_time", SAIL_PRE_RACE_TIMER_TIME, 133, 1.0, 0.0, "ms", false, BaseType.SINT32));
        // hydration_bottle_size is the only entry in mL, at scale 1 in UINT16, so bottles up to
        // 65535 mL fit.
        TRAINING_SETTINGS.addField(new FieldDefinition("hydration_bottle_size", HYDRATION_BOTTLE_SIZE, 132, 1.0, 0.0, "mL", false, BaseType.UINT16));
        TRAINING_SETTINGS.addField(new FieldDefinition("hydration_preferred_units", HYDRATION_PREFERRED_UNITS, 0, 1.0, 0.0, "", false, BaseType.HYDRATION_UNITS));
        TRAINING_SETTINGS.addField(new FieldDefinition("swim_pacing_alert_units", SWIM_PACING_ALERT_UNITS, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MEASURE));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_rest_enabled", AUTO_REST_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // The polyline fields are registered exactly like single SINT32 values apart from their
        // empty units. Their multi-element access comes from getFieldIntegerValues,
        // getNumFieldValues and the indexed accessors.
        TRAINING_SETTINGS.addField(new FieldDefinition("autolap_polyline_lat", AUTOLAP_POLYLINE_LAT, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("autolap_polyline_long", AUTOLAP_POLYLINE_LONG, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_start_timer_trigger", AUTO_START_TIMER_TRIGGER, 0, 1.0, 0.0, "", false, BaseType.AUTO_START_TIMER_TRIGGER));
        TRAINING_SETTINGS.addField(new FieldDefinition("incident_detection_enabled", INCIDENT_DETECTION_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("use_legacy_workout_page", USE_LEGACY_WORKOUT_PAGE, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_detection_mode", CLIMB_PRO_DETECTION_MODE, 0, 1.0, 0.0, "", false, BaseType.CLIMB_PRO_DETECTION));
        TRAINING_SETTINGS.addField(new FieldDefinition("breathwork_vib_enabled", BREATHWORK_VIB_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("nutrition_hydration_prompt_minimum_duration", NUTRITION_HYDRATION_PROMPT_MINIMUM_DURATION, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_route_stats", CLIMB_ROUTE_STATS, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_grading_scale", CLIMB_GRADING_SCALE, 0, 1.0, 0.0, "", false, BaseType.CLIMB_GRADING_SCALE));
        TRAINING_SETTINGS.addField(new FieldDefinition("vo2_max_enable", VO2_MAX_ENABLE, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_page_auto_push", CLIMB_PRO_PAGE_AUTO_PUSH, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("lap_key_rest", LAP_KEY_REST, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("running_track_lane", RUNNING_TRACK_LANE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        TRAINING_SETTINGS.addField(new FieldDefinition("hr_broadcast_enabled", HR_BROADCAST_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("video_gaming_broadcast_enabled", VIDEO_GAMING_BROADCAST_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_climb_alert_enabled", CLIMB_PRO_CLIMB_ALERT_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // climb_pro_climb_alert_distance is UINT32 at scale 100 in metres, so a 500 m alert stores
        // 50000.
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_climb_alert_distance", CLIMB_PRO_CLIMB_ALERT_DISTANCE, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("hr_gauge_page_enabled", HR_GAUGE_PAGE_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("music_page_enabled", MUSIC_PAGE_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("self_evaluation_mode", SELF_EVALUATION_MODE, 0, 1.0, 0.0, "", false, BaseType.SELF_EVALUATION_MODE));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_show_descents", CLIMB_PRO_SHOW_DESCENTS, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("flashlight_activation", FLASHLIGHT_ACTIVATION, 0, 1.0, 0.0, "", false, BaseType.FLASHLIGHT_ACTIVATION));
        TRAINING_SETTINGS.addField(new FieldDefinition("flashlight_mode", FLASHLIGHT_MODE, 0, 1.0, 0.0, "", false, BaseType.FLASHLIGHT_STROBE_MODE));
        TRAINING_SETTINGS.addField(new FieldDefinition("flashlight_speed", FLASHLIGHT_SPEED, 0, 1.0, 0.0, "", false, BaseType.FLASHLIGHT_STROBE_SPEED));
        TRAINING_SETTINGS.addField(new FieldDefinition("flashlight_color", FLASHLIGHT_COLOR, 0, 1.0, 0.0, "", false, BaseType.FLASHLIGHT_STROBE_COLOR));
        TRAINING_SETTINGS.addField(new FieldDefinition("stamina_duration_display_type", STAMINA_DURATION_DISPLAY_TYPE, 0, 1.0, 0.0, "", false, BaseType.STAMINA_DURATION_DISPLAY_TYPE));
        // speed_pro_speed_threshold is UINT32 at scale 1000 in m/s, wider than the UINT16 speeds
        // at the same scale, so 12.5 m/s stores as 12500.
        TRAINING_SETTINGS.addField(new FieldDefinition("speed_pro_speed_threshold", SPEED_PRO_SPEED_THRESHOLD, 134, 1000.0, 0.0, "m/s", false, BaseType.UINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("speed_pro_distance_threshold", SPEED_PRO_DISTANCE_THRESHOLD, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("speed_pro_enabled", SPEED_PRO_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("touch_mode", TOUCH_MODE, 0, 1.0, 0.0, "", false, BaseType.ACTIVITY_TOUCH_MODE));
        TRAINING_SETTINGS.addField(new FieldDefinition("repcount_display_enabled", REPCOUNT_DISPLAY_ENABLED, 0, 1.0, 0.0, "", false, BaseType.REP_COUNT_ENABLED));
        TRAINING_SETTINGS.addField(new FieldDefinition("autopause_behavior", AUTOPAUSE_BEHAVIOR, 0, 1.0, 0.0, "", false, BaseType.AUTO_PAUSE_BEHAVIOR));
        TRAINING_SETTINGS.addField(new FieldDefinition("temperature_recording_enabled", TEMPERATURE_RECORDING_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("distance_unit", DISTANCE_UNIT, 0, 1.0, 0.0, "", false, BaseType.DISTANCE_UNIT));
        TRAINING_SETTINGS.addField(new FieldDefinition("speed_unit", SPEED_UNIT, 0, 1.0, 0.0, "", false, BaseType.SPEED_UNIT));
        TRAINING_SETTINGS.addField(new FieldDefinition("run_power_data_source", RUN_POWER_DATA_SOURCE, 0, 1.0, 0.0, "", false, BaseType.RUN_POWER_DATA_SOURCE));
        TRAINING_SETTINGS.addField(new FieldDefinition("run_power_use_wind", RUN_POWER_USE_WIND, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_mode", CLIMB_PRO_MODE, 0, 1.0, 0.0, "", false, BaseType.CLIMB_PRO_MODE));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_rest_start_enabled", AUTO_REST_START_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_rest_end_enabled", AUTO_REST_END_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_rest_end_speed", AUTO_REST_END_SPEED, 132, 1000.0, 0.0, "m/s", false, BaseType.UINT16));
        // auto_rest_min_rest_time is UINT32 at scale 1000 in seconds, so a 30 s minimum stores
        // 30000. Its getter and setter carry no units comment, so the unit comes only from here.
        TRAINING_SETTINGS.addField(new FieldDefinition("auto_rest_min_rest_time", AUTO_REST_MIN_REST_TIME, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("backcountry_ski_mode", BACKCOUNTRY_SKI_MODE, 0, 1.0, 0.0, "", false, BaseType.BACKCOUNTRY_SKI_MODE));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_cycling_difficulty_min", CLIMB_PRO_CYCLING_DIFFICULTY_MIN, 0, 1.0, 0.0, "", false, BaseType.CLIMB_PRO_CYCLING_DIFFICULTY));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_cycling_difficulty_max", CLIMB_PRO_CYCLING_DIFFICULTY_MAX, 0, 1.0, 0.0, "", false, BaseType.CLIMB_PRO_CYCLING_DIFFICULTY));
        TRAINING_SETTINGS.addField(new FieldDefinition("climb_pro_cycling_terrain_type", CLIMB_PRO_CYCLING_TERRAIN_TYPE, 0, 1.0, 0.0, "", false, BaseType.CLIMB_PRO_CYCLING_TERRAIN_TYPE));
        TRAINING_SETTINGS.addField(new FieldDefinition("obstacle_detect_mode", OBSTACLE_DETECT_MODE, 0, 1.0, 0.0, "", false, BaseType.OBSTACLE_DETECT_MODE));
        TRAINING_SETTINGS.addField(new FieldDefinition("swim_straightness_calculation", SWIM_STRAIGHTNESS_CALCULATION, 0, 1.0, 0.0, "", false, BaseType.SWIM_STRAIGHTNESS_CALCULATION));
        TRAINING_SETTINGS.addField(new FieldDefinition("big_numbers_mode", BIG_NUMBERS_MODE, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // target_reps is UINT32 at scale 1 with no units, which is why its accessors use Long.
        TRAINING_SETTINGS.addField(new FieldDefinition("target_reps", TARGET_REPS, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        TRAINING_SETTINGS.addField(new FieldDefinition("pool_size_prompt_enabled", POOL_SIZE_PROMPT_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TRAINING_SETTINGS.addField(new FieldDefinition("jump_rope_mode", JUMP_ROPE_MODE, 0, 1.0, 0.0, "", false, BaseType.JUMP_ROPE_MODE));
        TRAINING_SETTINGS.addField(new FieldDefinition("timer_change_tone", TIMER_CHANGE_TONE, 0, 1.0, 0.0, "", false, BaseType.TONE));
        // checksum and pad are registered last, after every setting field.
        TRAINING_SETTINGS.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        TRAINING_SETTINGS.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Builds an instance over a fresh message that MessageRegistry creates for number 13, the same
     * number as TRAINING_SETTINGS; values are then filled in through the setters.
     */
    public TrainingSettingsMesg() {
        super(MessageRegistry.createMessage(13));
    }

    /**
     * Wraps a Message2 that already exists so the typed getters can be used on it. The argument
     * goes to super unchanged, and its message number is not checked here.
     */
    public TrainingSettingsMesg(Message2 message2) {
        super(message2);
    }

    /**
     * Reads one element of field 74 at the given index from the main definition. Indexes below
     * getAutolapPolylineLongCount address stored elements.
     */
    public Integer getAutolapPolylineLong(int index) {
        return getFieldIntegerValue(AUTOLAP_POLYLINE_LONG, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Latitude counterpart: one SINT32 element of field 73 at the given index, as a raw semicircle
     * count.
     */
    public Integer getAutolapPolylineLat(int index) {
        return getFieldIntegerValue(AUTOLAP_POLYLINE_LAT, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Each ToggleState setter writes value.value under its field number at index 0. The argument
     * must be non-null, because reading value.value on null throws NullPointerException before
     * setFieldValue runs.
     */
    public void setLapKeyRest(ToggleState value){
        setFieldValue(LAP_KEY_REST, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setManualLapEnabled(ToggleState value){
        setFieldValue(MANUAL_LAP_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setNonZeroAvgPower(ToggleState value){
        setFieldValue(NON_ZERO_AVG_POWER, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setNonZeroAvgCadence(ToggleState value){
        setFieldValue(NON_ZERO_AVG_CADENCE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setProximityAlertsEnabled(ToggleState value){
        setFieldValue(PROXIMITY_ALERTS_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setSpeedProEnabled(ToggleState value){
        setFieldValue(SPEED_PRO_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setTrackNutritionConsumption(ToggleState value){
        setFieldValue(TRACK_NUTRITION_CONSUMPTION, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setUseLegacyWorkoutPage(ToggleState value){
        setFieldValue(USE_LEGACY_WORKOUT_PAGE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setVirtualpartnerAlert(ToggleState value){
        setFieldValue(VIRTUALPARTNER_ALERT, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setVirtualpartnerOn(ToggleState value){
        setFieldValue(VIRTUALPARTNER_ON, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setVirtualracerAlert(ToggleState value){
        setFieldValue(VIRTUALRACER_ALERT, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setVo2MaxEnable(ToggleState value){
        setFieldValue(VO2_MAX_ENABLE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setWorkoutAlertsEnabled(ToggleState value){
        setFieldValue(WORKOUT_ALERTS_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
     * autolap_trigger is written as AutolapTrigger.value, the member that AutolapTrigger.fromValue
     * reads in getAutolapTrigger.
     */
    public void setAutolapTrigger(AutolapTrigger value){
        setFieldValue(AUTOLAP_TRIGGER, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: s
    */
    public void setAutoStartDelay(Integer value){
        // The boxed number passes through unchanged; auto_start_delay is in whole seconds, so 10
        // means a 10 s delay.
        setFieldValue(AUTO_START_DELAY, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: semicircles
    */
    public void setAutolapPositionLat(Integer value){
        // Pass the raw semicircle count: 45 degrees north is 536870912, which is 45 * 2^31 / 180.
        setFieldValue(AUTOLAP_POSITION_LAT, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: semicircles
    */
    public void setAutolapPositionLong(Integer value){
        setFieldValue(AUTOLAP_POSITION_LONG, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: m
    */
    public void setAutolapDistance(Float value){
        // A Float in metres, related to the stored integer by the definition's scale of 100, so
        // 400.5 m corresponds to 40050.
        setFieldValue(AUTOLAP_DISTANCE, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * The 1 equals the position at which the static block adds data_recording_distance to field
     * 10's subfields, the reading its condition ties to field 9 holding 2.
     */
    public void setDataRecordingValueCapped(Integer value){
        setFieldValue(DATA_RECORDING_VALUE, 0, value, 1);}

    /**
    Units: m/s
    */
    public void setAutopauseSpeed(Float value){
        // Speed in m/s at scale 1000, so 1.2 m/s corresponds to a stored 1200.
        setFieldValue(AUTOPAUSE_SPEED, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * Passes MAIN_FIELD. All three data_recording_value setters target field 10 at index 0 and
     * differ only in this last argument.
     */
    public void setDataRecordingValue(Integer value){
        setFieldValue(DATA_RECORDING_VALUE, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: m
    */
    public void setPoolLength(Float value){
        // In metres as a Float. No condition in the static block ties the stored length to
        // pool_length_unit, so the length stays in metres whichever unit is set.
        setFieldValue(POOL_LENGTH, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * message_index is written as a plain Integer with no masking or splitting.
     */
    public void setMessageIndex(Integer value){
        setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: m
    */
    public void setTargetDistance(Float value){
        // Metres at scale 100: a 5 km target is 5000.0f here and 500000 at the definition's scale.
        setFieldValue(TARGET_DISTANCE, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: m/s
    */
    public void setTargetSpeed(Float value){
        setFieldValue(TARGET_SPEED, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: m/s
    */
    public void setVirtualpartnerSpeed(Float value){
        setFieldValue(VIRTUALPARTNER_SPEED, 0, value, FieldDefinition.MAIN_FIELD);}

    public void setDefaultTrainingPages(ToggleState value){
        setFieldValue(DEFAULT_TRAINING_PAGES, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setDisplayNauticalSpeed(ToggleState value){
        setFieldValue(DISPLAY_NAUTICAL_SPEED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setDisplayPace(ToggleState value){
        setFieldValue(DISPLAY_PACE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setEditWeightEnabled(ToggleState value){
        setFieldValue(EDIT_WEIGHT_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setExtendedTimeoutEnabled(ToggleState value){
        setFieldValue(EXTENDED_TIMEOUT_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setHrBroadcastEnabled(ToggleState value){
        setFieldValue(HR_BROADCAST_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setHrGaugePageEnabled(ToggleState value){
        setFieldValue(HR_GAUGE_PAGE_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setIncidentDetectionEnabled(ToggleState value){
        setFieldValue(INCIDENT_DETECTION_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setLapKeyEnabled(ToggleState value){
        setFieldValue(LAP_KEY_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setMusicPageEnabled(ToggleState value){
        setFieldValue(MUSIC_PAGE_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setNearbySegmentsEnabled(ToggleState value){
        setFieldValue(NEARBY_SEGMENTS_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setPoolSizePromptEnabled(ToggleState value){
        setFieldValue(POOL_SIZE_PROMPT_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setRunPowerUseWind(ToggleState value){
        setFieldValue(RUN_POWER_USE_WIND, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setSegmentAlertsEnabled(ToggleState value){
        setFieldValue(SEGMENT_ALERTS_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setSegmentAutoEffortEnabled(ToggleState value){
        setFieldValue(SEGMENT_AUTO_EFFORT_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setSegmentPageAutoPush(ToggleState value){
        setFieldValue(SEGMENT_PAGE_AUTO_PUSH, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setStrokeDetectionEnabled(ToggleState value){
        setFieldValue(STROKE_DETECTION_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setTemperatureRecordingEnabled(ToggleState value){
        setFieldValue(TEMPERATURE_RECORDING_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setThreeDDistance(ToggleState value){
        setFieldValue(THREE_D_DISTANCE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setThreeDSpeed(ToggleState value){
        setFieldValue(THREE_D_SPEED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setTimeDatePageEnabled(ToggleState value){
        setFieldValue(TIME_DATE_PAGE_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setVideoGamingBroadcastEnabled(ToggleState value){
        setFieldValue(VIDEO_GAMING_BROADCAST_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
     * pad is written as a Byte, matching its BaseType.BYTE definition.
     */
    public void setPad(Byte value){
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * Screen number as a Short within the UINT8 range 0 to 255; no enum constrains it here.
     */
    public void setAutoClimbClimbScreen(Short value){
        setFieldValue(AUTO_CLIMB_CLIMB_SCREEN, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: s
    */
    public void setTargetTime(Long value){
        // A Long because target_time is UINT32; 7200L is two hours.
        setFieldValue(TARGET_TIME, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: s
    */
    public void setAutoClimbSwitchTime(Short value){
        // Whole seconds from 0 to 255, as a Short.
        setFieldValue(AUTO_CLIMB_SWITCH_TIME, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * A raw Integer. No DISPLAY_FIELD_EXTENDED value is checked before writing.
     */
    public void setClimbProDisplayField(Integer value){
        setFieldValue(CLIMB_PRO_DISPLAY_FIELD, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * A Short because the UINT8 range 0 to 255 exceeds a Java byte.
     */
    public void setNumTrainingPages(Short value){
        setFieldValue(NUM_TRAINING_PAGES, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * The 0 equals the position of data_recording_time in field 10's subfields, the reading tied
     * to field 9 holding 1.
     */
    public void setDataRecordingValueRaw(Integer value){
        setFieldValue(DATA_RECORDING_VALUE, 0, value, 0);}

    public void setAutoStartTimer(ToggleState value){
        setFieldValue(AUTO_START_TIMER, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setHydrationBottleSize(Integer value){
        setFieldValue(HYDRATION_BOTTLE_SIZE, 0, value, FieldDefinition.MAIN_FIELD);}

    public void setBreathworkVibEnabled(ToggleState value){
        setFieldValue(BREATHWORK_VIB_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setCountdownStartEnabled(ToggleState value){
        setFieldValue(COUNTDOWN_START_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setDisplayNauticalDistance(ToggleState value){
        setFieldValue(DISPLAY_NAUTICAL_DISTANCE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setAutoRestEnabled(ToggleState value){
        setFieldValue(AUTO_REST_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setAutoClimbEnabled(ToggleState value){
        setFieldValue(AUTO_CLIMB_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setAutoStartPrompt(ToggleState value){
        setFieldValue(AUTO_START_PROMPT, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
     * Lane number as a Short, within the UINT8 range 0 to 255.
     */
    public void setRunningTrackLane(Short value){
        setFieldValue(RUNNING_TRACK_LANE, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: m/s
    */
    public void setAutoStartTimerSpeed(Float value){
        // Speed in m/s at scale 1000, so 2.0 m/s corresponds to 2000.
        setFieldValue(AUTO_START_TIMER_SPEED, 0, value, FieldDefinition.MAIN_FIELD);}

    public void setAutoRestEndEnabled(ToggleState value){
        setFieldValue(AUTO_REST_END_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setAutoRestStartEnabled(ToggleState value){
        setFieldValue(AUTO_REST_START_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
     * Writes whatever Short is given; nothing here derives it from the other fields.
     */
    public void setChecksum(Short value){
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: m
    */
    public void setClimbProClimbAlertDistance(Float value){
        setFieldValue(CLIMB_PRO_CLIMB_ALERT_DISTANCE, 0, value, FieldDefinition.MAIN_FIELD);}

    public void setClimbProClimbAlertEnabled(ToggleState value){
        setFieldValue(CLIMB_PRO_CLIMB_ALERT_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setBigNumbersMode(ToggleState value){
        setFieldValue(BIG_NUMBERS_MODE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setAutoStartMode(RepeatMode value){
        setFieldValue(AUTO_START_MODE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: m
    */
    public void setSpeedProDistanceThreshold(Float value){
        setFieldValue(SPEED_PRO_DISTANCE_THRESHOLD, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * Seconds at scale 1000 per the definition, so 45.0 corresponds to a stored 45000.
     */
    public void setAutoRestMinRestTime(Float value){
        setFieldValue(AUTO_REST_MIN_REST_TIME, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: s
    */
    public void setAutolapTime(Float value){
        setFieldValue(AUTOLAP_TIME, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * Speed in m/s at scale 1000 stored as UINT32, so 8.33 m/s corresponds to 8330.
     */
    public void setSpeedProSpeedThreshold(Float value){
        setFieldValue(SPEED_PRO_SPEED_THRESHOLD, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: s
    */
    public void setNutritionHydrationPromptMinimumDuration(Integer value){
        setFieldValue(NUTRITION_HYDRATION_PROMPT_MINIMUM_DURATION, 0, value, FieldDefinition.MAIN_FIELD);}

    public void setClimbProEnabled(ToggleState value){
        setFieldValue(CLIMB_PRO_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: ms
    */
    public void setSailPreRaceTimerTime(Integer value){
        // Signed milliseconds: 60000 is one minute.
        setFieldValue(SAIL_PRE_RACE_TIMER_TIME, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * A Long covers the full UINT32 range up to 4294967295.
     */
    public void setTargetReps(Long value){
        setFieldValue(TARGET_REPS, 0, value, FieldDefinition.MAIN_FIELD);}

    public void setAutoClimbInvertColors(ToggleState value){
        setFieldValue(AUTO_CLIMB_INVERT_COLORS, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setRepcountEnabled(RepCount value){
        setFieldValue(REPCOUNT_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
     * ClimbCategory is written as value.code, the member that fromCode reads in
     * getClimbProCyclingDifficultyMin; nothing compares it with the max.
     */
    public void setClimbProCyclingDifficultyMin(ClimbCategory value){
        setFieldValue(CLIMB_PRO_CYCLING_DIFFICULTY_MIN, 0, value.code, FieldDefinition.MAIN_FIELD);}

    /**
    Units: m/s
    */
    public void setAutoRestEndSpeed(Float value){
        setFieldValue(AUTO_REST_END_SPEED, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * DistanceUnit is written as value.code, as for pool_length_unit and target_units.
     */
    public void setSwimPacingAlertUnits(DistanceUnit value){
        setFieldValue(SWIM_PACING_ALERT_UNITS, 0, value.code, FieldDefinition.MAIN_FIELD);}

    /**
     * Writes one element of field 74 at arrayIndex. The latitude at the same index is a separate
     * call, so one point needs both this and setAutolapPolylineLat with the same index.
     */
    public void setAutolapPolylineLong(int arrayIndex, Integer value){
        setFieldValue(AUTOLAP_POLYLINE_LONG, arrayIndex, value,FieldDefinition.MAIN_FIELD);}

    /**
     * Latitude element at arrayIndex, in the same raw SINT32 semicircle form that
     * getAutolapPolylineLat(int) returns.
     */
    public void setAutolapPolylineLat(int arrayIndex, Integer value){
        setFieldValue(AUTOLAP_POLYLINE_LAT, arrayIndex, value,FieldDefinition.MAIN_FIELD);}

    /**
    Units: m/s
    */
    public void setAutoClimbTargetRate(Float value){
        // Rate in m/s at scale 100000, so 0.3 m/s corresponds to 30000; negative values fit the
        // SINT32 storage.
        setFieldValue(AUTO_CLIMB_TARGET_RATE, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
    Units: s
    */
    public void setAutoShutdownTimePeriod(Integer value){
        setFieldValue(AUTO_SHUTDOWN_TIME_PERIOD, 0, value, FieldDefinition.MAIN_FIELD);}

    /**
     * LedPattern is written as value.code, the member that getFlashlightMode decodes with
     * fromCode.
     */
    public void setFlashlightMode(LedPattern value){
        setFieldValue(FLASHLIGHT_MODE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setJumpRopeMode(RepetitionType value){
        setFieldValue(JUMP_ROPE_MODE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setFlashlightSpeed(Speed value){
        setFieldValue(FLASHLIGHT_SPEED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
     * ControlMode is written as value.code, the member that getFlightTimer decodes with fromCode.
     */
    public void setFlightTimer(ControlMode value){
        setFieldValue(FLIGHT_TIMER, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setAutoClimbMode(BacklightMode2 value){
        setFieldValue(AUTO_CLIMB_MODE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setAutoFly(SensorRate value){
        setFieldValue(AUTO_FLY, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
     * Writes the number that the static block's subfield conditions compare with 1L and 2L. A
     * MessageCategory whose code is 1 makes data_recording_value read as seconds, and code 2 makes
     * it read as metres.
     */
    public void setDataRecordingInterval(MessageCategory value){
        setFieldValue(DATA_RECORDING_INTERVAL, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setPoolLengthUnit(DistanceUnit value){
        setFieldValue(POOL_LENGTH_UNIT, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setAutopauseMode(TimerMode value){
        setFieldValue(AUTOPAUSE_MODE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setTouchMode(DisplayMode value){
        setFieldValue(TOUCH_MODE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setAutopauseBehavior(RestState value){
        setFieldValue(AUTOPAUSE_BEHAVIOR, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setClimbGradingScale(ClimbingGradeSystem value){
        setFieldValue(CLIMB_GRADING_SCALE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setRepcountDisplayEnabled(RepCount value){
        setFieldValue(REPCOUNT_DISPLAY_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setClimbProCyclingDifficultyMax(ClimbCategory value){
        setFieldValue(CLIMB_PRO_CYCLING_DIFFICULTY_MAX, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setAutoStartTimerTrigger(AutolapMode value){
        setFieldValue(AUTO_START_TIMER_TRIGGER, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setClimbProCyclingTerrainType(SurfaceType value){
        setFieldValue(CLIMB_PRO_CYCLING_TERRAIN_TYPE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setSegmentPage(UploadFileType value){
        setFieldValue(SEGMENT_PAGE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setClimbProDetectionMode(ImageSizeFilter value){
        setFieldValue(CLIMB_PRO_DETECTION_MODE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setSwimStraightnessCalculation(ToggleMode value){
        setFieldValue(SWIM_STRAIGHTNESS_CALCULATION, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setTargetMode(TargetType2 value){
        setFieldValue(TARGET_MODE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setDistanceUnit(DistanceUnit2 value){
        setFieldValue(DISTANCE_UNIT, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setSelfEvaluationMode(ActivityTrackingMode value){
        setFieldValue(SELF_EVALUATION_MODE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
     * ActivationMode4 is written as value.value and read back through fromShort.
     */
    public void setClimbProMode(ActivationMode4 value){
        setFieldValue(CLIMB_PRO_MODE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setStaminaDurationDisplayType(RemainingDisplayMode value){
        setFieldValue(STAMINA_DURATION_DISPLAY_TYPE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setObstacleDetectMode(AutoManualMode value){
        setFieldValue(OBSTACLE_DETECT_MODE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setAutoscroll(SpeedLevel2 value){
        setFieldValue(AUTOSCROLL, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setTimerChangeTone(AlertSignal value){
        setFieldValue(TIMER_CHANGE_TONE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setRunPowerDataSource(ConnectionMode2 value){
        setFieldValue(RUN_POWER_DATA_SOURCE, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
     * GnssMode is written as value.code, matching getGpsMode's fromCode.
     */
    public void setGpsMode(GnssMode value){
        setFieldValue(GPS_MODE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setHydrationPreferredUnits(FluidUnit value){
        setFieldValue(HYDRATION_PREFERRED_UNITS, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setSpeedUnit(SpeedUnit value){
        setFieldValue(SPEED_UNIT, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setFlashlightActivation(BacklightMode7 value){
        setFieldValue(FLASHLIGHT_ACTIVATION, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setTouchSensitivity(PriorityLevel value){
        setFieldValue(TOUCH_SENSITIVITY, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setFlashlightColor(LedColor value){
        setFieldValue(FLASHLIGHT_COLOR, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setAltimeterSource(SensorType7 value){
        setFieldValue(ALTIMETER_SOURCE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setBackcountrySkiMode(TransitionMode value){
        setFieldValue(BACKCOUNTRY_SKI_MODE, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setTargetUnits(DistanceUnit value){
        setFieldValue(TARGET_UNITS, 0, value.code, FieldDefinition.MAIN_FIELD);}

    public void setAutoClimbRunScreen(Short value){
        setFieldValue(AUTO_CLIMB_RUN_SCREEN, 0, value, FieldDefinition.MAIN_FIELD);}

    public void setClimbProShowDescents(ToggleState value){
        setFieldValue(CLIMB_PRO_SHOW_DESCENTS, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setClimbProPageAutoPush(ToggleState value){
        setFieldValue(CLIMB_PRO_PAGE_AUTO_PUSH, 0, value.value, FieldDefinition.MAIN_FIELD);}

    public void setClimbRouteStats(ToggleState value){
        setFieldValue(CLIMB_ROUTE_STATS, 0, value.value, FieldDefinition.MAIN_FIELD);}

    /**
     * Writes field 25, the same field getAutoShutdown reads, despite the different method name.
     */
    public void setAutoShutdownFlag(ToggleState value){
        setFieldValue(AUTO_SHUTDOWN, 0, value.value, FieldDefinition.MAIN_FIELD);}
}
