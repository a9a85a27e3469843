/*
 * Defines the device_settings message (number 2) as a table of numbered fields and wraps one
 * message instance with typed accessors. A static initializer fills the shared
 * DEVICE_SETTINGS_MESSAGE definition once, when the class loads, giving each field a name, number,
 * type code, units and BaseType, and attaching two conditional subfields to data_recording_value.
 * Each getter reads a raw value through the inherited getField*Value methods, keyed by field
 * number, element index and subfield selector. It returns null when the value is absent and
 * otherwise converts it to an enum, time object or array. Each setter does the reverse and stores
 * through setFieldValue. The *_FIELD_NUM constants are the keys shared by the definition table and
 * every accessor, so they must stay equal to the numbers passed to FieldDefinition.
 */
package com.garmin.health;

/**
 * All storage and lookup of values goes through methods inherited from Message2. This class adds
 * only the field table and the conversions between raw numbers and the enum, time, string and
 * array types that callers work with.
 */
public class DeviceSettings2 extends Message2 {
    /**
     * Every getField*Value and setFieldValue call below takes one of these constants as its first
     * argument. Each equals the second argument of the matching FieldDefinition in the static
     * block, so changing one without the other makes the accessor read a different field, or none.
     */
    public static final int ACTIVE_TIME_ZONE_FIELD_NUM = 0;
    public static final int UTC_OFFSET_FIELD_NUM = 1;
    public static final int TIME_OFFSET_FIELD_NUM = 2;
    public static final int TIME_DAYLIGHT_SAVINGS_FIELD_NUM = 3;
    public static final int TIME_MODE_FIELD_NUM = 4;
    public static final int TIME_ZONE_OFFSET_FIELD_NUM = 5;
    /**
     * Numbers 6 and 7 have no constant and no definition, so alarm_time (8) directly follows
     * time_zone_offset (5).
     */
    public static final int ALARM_TIME_FIELD_NUM = 8;
    public static final int ALARM_MODE_FIELD_NUM = 9;
    public static final int KEY_TONES_ENABLED_FIELD_NUM = 10;
    public static final int MESSAGE_TONES_ENABLED_FIELD_NUM = 11;
    public static final int BACKLIGHT_MODE_FIELD_NUM = 12;
    public static final int BACKLIGHT_TIMEOUT_FIELD_NUM = 13;
    public static final int BACKLIGHT_BRIGHTNESS_FIELD_NUM = 14;
    public static final int DISPLAY_CONTRAST_FIELD_NUM = 15;
    public static final int COMPUTER_BEACON_FIELD_NUM = 16;
    public static final int COMPUTER_PAIRING_FIELD_NUM = 17;
    public static final int FITNESS_EQUIPMENT_PAIRING_FIELD_NUM = 18;
    public static final int BEZEL_SENSITIVITY_FIELD_NUM = 19;
    /**
     * Number 20 has no constant or definition, so bezel_sensitivity (19) is followed directly by
     * gps_enabled (21).
     */
    public static final int GPS_ENABLED_FIELD_NUM = 21;
    public static final int WEIGHT_SCALE_ENABLED_FIELD_NUM = 22;
    public static final int MAP_ORIENTATION_FIELD_NUM = 23;
    public static final int MAP_SHOW_FIELD_NUM = 24;
    public static final int MAP_SHOW_LOCATIONS_FIELD_NUM = 25;
    public static final int TIME_ZONE_FIELD_NUM = 26;
    public static final int AUTO_SHUTDOWN_FIELD_NUM = 27;
    public static final int ALARM_TONE_FIELD_NUM = 28;
    public static final int DATA_STORAGE_FIELD_NUM = 29;
    public static final int MAP_AUTO_ZOOM_FIELD_NUM = 30;
    public static final int MAP_GUIDANCE_FIELD_NUM = 31;
    public static final int CURRENT_MAP_PROFILE_FIELD_NUM = 32;
    public static final int CURRENT_ROUTING_PROFILE_FIELD_NUM = 33;
    public static final int DISPLAY_MODE_FIELD_NUM = 34;
    public static final int FIRST_DAY_OF_WEEK_FIELD_NUM = 35;
    public static final int ACTIVITY_TRACKER_ENABLED_FIELD_NUM = 36;
    public static final int SLEEP_ENABLED_FIELD_NUM = 37;
    public static final int WIFI_AUTO_UPLOAD_ENABLED_FIELD_NUM = 38;
    public static final int CLOCK_TIME_FIELD_NUM = 39;
    public static final int PAGES_ENABLED_FIELD_NUM = 40;
    public static final int RECOVERY_ADVISOR_ENABLED_FIELD_NUM = 41;
    public static final int AUTO_MAX_HR_ENABLED_FIELD_NUM = 42;
    public static final int CLOCK_PROFILE_COLOR_ENABLED_FIELD_NUM = 43;
    public static final int CLOCK_BACKGROUND_INVERTED_FIELD_NUM = 44;
    public static final int AUTO_GOAL_ENABLED_FIELD_NUM = 45;
    public static final int MOVE_ALERT_ENABLED_FIELD_NUM = 46;
    public static final int DATE_MODE_FIELD_NUM = 47;
    public static final int DATA_RECORDING_INTERVAL_FIELD_NUM = 48;
    public static final int DATA_RECORDING_VALUE_FIELD_NUM = 49;
    public static final int VIVOHUB_SETTINGS_FIELD_NUM = 50;
    public static final int DISPLAY_STEPS_GOAL_ENABLED_FIELD_NUM = 51;
    public static final int COURSE_NAVIGATION_ENABLED_FIELD_NUM = 52;
    public static final int COURSE_OFF_COURSE_WARNINGS_ENABLED_FIELD_NUM = 53;
    public static final int SEGMENT_NAVIGATION_ENABLED_FIELD_NUM = 54;
    public static final int DISPLAY_ORIENTATION_FIELD_NUM = 55;
    public static final int MOUNTING_SIDE_FIELD_NUM = 56;
    public static final int DEFAULT_PAGE_FIELD_NUM = 57;
    public static final int AUTOSYNC_MIN_STEPS_FIELD_NUM = 58;
    public static final int AUTOSYNC_MIN_TIME_FIELD_NUM = 59;
    public static final int SMART_SLEEP_WINDOW_FIELD_NUM = 60;
    public static final int GESTURE_DETECTION_MODE_FIELD_NUM = 61;
    public static final int GLONASS_ENABLED_FIELD_NUM = 62;
    public static final int DISPLAY_PACE_FIELD_NUM = 63;
    public static final int DISPLAY_ACTIVITY_TRACKER_ENABLED_FIELD_NUM = 64;
    public static final int PHONE_NOTIFICATION_ENABLED_FIELD_NUM = 65;
    public static final int PHONE_NOTIFICATION_TONE_FIELD_NUM = 66;
    public static final int PHONE_NOTIFICATION_DEFAULT_FILTER_FIELD_NUM = 67;
    public static final int PHONE_NOTIFICATION_ACTIVITY_FILTER_FIELD_NUM = 68;
    public static final int PHONE_NOTIFICATION_ACTIVITY_TONE_FIELD_NUM = 69;
    public static final int USER_NOTICES_ENABLED_FIELD_NUM = 70;
    public static final int LAP_KEY_ENABLED_FIELD_NUM = 71;
    public static final int FEATURES_FIELD_NUM = 72;
    public static final int FEATURES_MASK_FIELD_NUM = 73;
    public static final int COURSE_POINTS_ENABLED_FIELD_NUM = 74;
    public static final int COURSE_SEGMENTS_ENABLED_FIELD_NUM = 75;
    public static final int MAP_SHOW_TRACK_FIELD_NUM = 76;
    public static final int MAP_TRACK_COLOR_FIELD_NUM = 77;
    public static final int NEXT_DST_CHANGE_FIELD_NUM = 78;
    public static final int DST_CHANGE_VALUE_FIELD_NUM = 79;
    public static final int LACTATE_THRESHOLD_AUTODETECT_ENABLED_FIELD_NUM = 80;
    public static final int BACKLIGHT_KEYS_FIELD_NUM = 81;
    public static final int BACKLIGHT_ALERTS_FIELD_NUM = 82;
    public static final int BACKLIGHT_GESTURE_FIELD_NUM = 83;
    public static final int BLUETOOTH_CONNECTION_ALERTS_ENABLED_FIELD_NUM = 84;
    public static final int FTP_AUTO_CALC_ENABLED_FIELD_NUM = 85;
    public static final int BLE_AUTO_UPLOAD_ENABLED_FIELD_NUM = 86;
    public static final int SLEEP_DO_NOT_DISTURB_ENABLED_FIELD_NUM = 87;
    public static final int BACKLIGHT_SMART_NOTIFICATIONS_FIELD_NUM = 88;
    public static final int AUTO_SYNC_FREQUENCY_FIELD_NUM = 89;
    public static final int AUTO_ACTIVITY_DETECT_FIELD_NUM = 90;
    public static final int PHONE_NOTIFICATION_FILTERS_FIELD_NUM = 91;
    public static final int ALARM_DAYS_FIELD_NUM = 92;
    public static final int AUTO_UPDATE_APP_ENABLED_FIELD_NUM = 93;
    public static final int NUMBER_OF_SCREENS_FIELD_NUM = 94;
    public static final int SMART_NOTIFICATION_DISPLAY_ORIENTATION_FIELD_NUM = 95;
    public static final int AUTO_LOCK_ENABLED_FIELD_NUM = 96;
    public static final int GROUPTRACK_ACTIVITY_TYPE_FIELD_NUM = 97;
    public static final int WIFI_ENABLED_FIELD_NUM = 98;
    public static final int SMART_NOTIFICATION_ENABLED_FIELD_NUM = 99;
    public static final int BEEPER_ENABLED_FIELD_NUM = 100;
    public static final int GOAL_NOTIFICATION_FIELD_NUM = 101;
    public static final int PRODUCT_CATEGORY_FIELD_NUM = 102;
    public static final int TOUCH_SENSITIVITY_FIELD_NUM = 103;
    public static final int POWER_CONTROLS_ITEMS_FIELD_NUM = 104;
    public static final int SELECTED_WATCHFACE_INDEX_FIELD_NUM = 105;
    public static final int LIVETRACK_MESSAGE_NOTIFICATION_ENABLED_FIELD_NUM = 106;
    public static final int ALERT_TONES_APP_ONLY_FIELD_NUM = 107;
    public static final int AUTO_DETECT_MAX_HR_FIELD_NUM = 108;
    public static final int PERF_COND_NTFCTN_ENABLED_FIELD_NUM = 109;
    public static final int NEW_VO2_NTFCTN_ENABLED_FIELD_NUM = 110;
    public static final int TRAINING_EFFECT_NTFCTN_ENABLED_FIELD_NUM = 111;
    public static final int RECOVERY_TIME_NTFCTN_ENABLED_FIELD_NUM = 112;
    public static final int AUTO_ACTIVITY_START_ENABLED_FIELD_NUM = 113;
    public static final int MOVE_BAR_ENABLED_FIELD_NUM = 114;
    public static final int VIBRATION_INTENSITY_FIELD_NUM = 115;
    public static final int LOCK_ON_ROAD_FIELD_NUM = 116;
    public static final int MAP_DETAIL_FIELD_NUM = 117;
    /**
     * Number 118 is skipped between map_detail (117) and screen_timeout (119); neither a constant
     * nor a FieldDefinition uses it.
     */
    public static final int SCREEN_TIMEOUT_FIELD_NUM = 119;
    public static final int DISPLAY_THEME_FIELD_NUM = 120;
    public static final int POPULARITY_ROUTING_ENABLED_FIELD_NUM = 121;
    public static final int GLANCE_MODE_LAYOUT_FIELD_NUM = 122;
    public static final int USER_TEXT_FIELD_NUM = 123;
    public static final int BACKLIGHT_BRIGHTNESS_CURRENT_ACTIVITY_FIELD_NUM = 124;
    public static final int BACKLIGHT_TIMEOUT_CURRENT_ACTIVITY_FIELD_NUM = 125;
    public static final int BACKLIGHT_KEYS_CURRENT_ACTIVITY_FIELD_NUM = 126;
    public static final int BACKLIGHT_ALERTS_CURRENT_ACTIVITY_FIELD_NUM = 127;
    public static final int BACKLIGHT_GESTURE_CURRENT_ACTIVITY_FIELD_NUM = 128;
    public static final int MARINE_CHART_MODE_FIELD_NUM = 129;
    public static final int SPOT_SOUNDINGS_FIELD_NUM = 130;
    public static final int LIGHT_SECTORS_FIELD_NUM = 131;
    public static final int MARINE_SYMBOL_SET_FIELD_NUM = 132;
    public static final int AUTO_UPDATE_SOFTWARE_ENABLED_FIELD_NUM = 133;
    public static final int TAP_INTERFACE_FIELD_NUM = 134;
    public static final int AUTO_LOCK_MODE_FIELD_NUM = 135;
    public static final int SIMPLIFIED_BACKLIGHT_TIMEOUT_FIELD_NUM = 136;
    public static final int DRAW_SEGMENTS_FIELD_NUM = 137;
    public static final int HOURLY_ALERT_FIELD_NUM = 138;
    public static final int TURN_GUIDANCE_POPUP_FIELD_NUM = 139;
    public static final int STRESS_ALERT_ENABLED_FIELD_NUM = 140;
    public static final int SPO2_MODE_FIELD_NUM = 141;
    public static final int LOW_SPO2_THRESHOLD_FIELD_NUM = 142;
    public static final int SEDENTARY_HR_ALERT_THRESHOLD_FIELD_NUM = 143;
    public static final int ACTIVITY_PHYSIO_TRUE_UP_ENABLED_FIELD_NUM = 144;
    public static final int SMART_NOTIFICATION_TIMEOUT_FIELD_NUM = 145;
    public static final int SIDESWIPE_ENABLED_FIELD_NUM = 146;
    public static final int SIDESWIPE_DIRECTION_INVERTED_FIELD_NUM = 147;
    public static final int DRAW_CONTOUR_LINES_FIELD_NUM = 148;
    public static final int SEDENTARY_HR_ALERT_STATE_FIELD_NUM = 149;
    public static final int AUTOSYNC_MAX_STEPS_FIELD_NUM = 150;
    public static final int LOW_SPO2_ALERT_ENABLED_FIELD_NUM = 151;
    public static final int CDA_AUTO_CALC_ENABLED_FIELD_NUM = 152;
    public static final int HYDRATION_SYSTEM_UNITS_FIELD_NUM = 153;
    public static final int HYDRATION_CONTAINERS_FIELD_NUM = 154;
    public static final int HYDRATION_ALERT_ENABLED_FIELD_NUM = 155;
    public static final int HYDRATION_ALERT_FREQUENCY_FIELD_NUM = 156;
    public static final int HYDRATION_CONTAINERS_UNITS_FIELD_NUM = 157;
    public static final int HYDRATION_AUTO_GOAL_ENABLED_FIELD_NUM = 158;
    public static final int USER_PHONE_VERIFIED_FIELD_NUM = 159;
    public static final int PRIMARY_TRACKER_ENABLED_FIELD_NUM = 160;
    public static final int PHONE_NOTIFICATION_DEFAULT_PRIVACY_FIELD_NUM = 161;
    public static final int PHONE_NOTIFICATION_ACTIVITY_PRIVACY_FIELD_NUM = 162;
    public static final int ABNORMAL_LOW_HR_ALERT_STATE_FIELD_NUM = 163;
    public static final int ABNORMAL_LOW_HR_ALERT_THRESHOLD_FIELD_NUM = 164;
    public static final int ALIPAY_ENABLED_FIELD_NUM = 165;
    public static final int WEIGHT_ONLY_MODE_ENABLED_FIELD_NUM = 166;
    public static final int MAP_THEME_FILENAME_FIELD_NUM = 167;
    public static final int STEALTH_MODE_ENABLED_FIELD_NUM = 168;
    public static final int BLOOD_EFFICIENCY_MODE_FIELD_NUM = 169;
    public static final int SEGMENT_LEADER_DEFAULT_PRIORITY_FIELD_NUM = 170;
    public static final int SWIM_TOTALS_UNITS_FIELD_NUM = 171;
    public static final int SIMPLIFIED_BACKLIGHT_TIMEOUT_CURRENT_ACTIVITY_FIELD_NUM = 172;
    public static final int WORKOUT_RECOMMENDATIONS_ENABLED_FIELD_NUM = 173;
    public static final int TAP_SENSITIVITY_FIELD_NUM = 174;
    public static final int LTE_ENABLED_FIELD_NUM = 175;
    public static final int AIRPLANE_MODE_ENABLED_FIELD_NUM = 176;
    public static final int BACKLIGHT_BRIGHTNESS_DURING_SLEEP_FIELD_NUM = 177;
    public static final int BACKLIGHT_TIMEOUT_DURING_SLEEP_FIELD_NUM = 178;
    public static final int BACKLIGHT_KEYS_DURING_SLEEP_FIELD_NUM = 179;
    public static final int BACKLIGHT_ALERTS_DURING_SLEEP_FIELD_NUM = 180;
    public static final int BACKLIGHT_GESTURE_DURING_SLEEP_FIELD_NUM = 181;
    public static final int WHILE_OFF_WRIST_DO_NOT_DISTURB_ENABLED_FIELD_NUM = 182;
    public static final int BACKLIGHT_TOUCH_FIELD_NUM = 183;
    public static final int BACKLIGHT_TOUCH_CURRENT_ACTIVITY_FIELD_NUM = 184;
    public static final int BACKLIGHT_TOUCH_DURING_SLEEP_FIELD_NUM = 185;
    public static final int ALWAYS_ON_DISPLAY_FIELD_NUM = 186;
    public static final int ALWAYS_ON_DISPLAY_CURRENT_ACTIVITY_FIELD_NUM = 187;
    public static final int ALWAYS_ON_DISPLAY_DURING_SLEEP_FIELD_NUM = 188;
    public static final int SCREEN_BRIGHTNESS_FIELD_NUM = 189;
    public static final int SCREEN_BRIGHTNESS_CURRENT_ACTIVITY_FIELD_NUM = 190;
    public static final int SCREEN_BRIGHTNESS_DURING_SLEEP_FIELD_NUM = 191;
    public static final int TOUCH_ENABLED_FIELD_NUM = 192;
    public static final int TOUCH_ENABLED_CURRENT_ACTIVITY_FIELD_NUM = 193;
    public static final int TOUCH_ENABLED_DURING_SLEEP_FIELD_NUM = 194;
    public static final int WECHAT_PAY_ENABLED_FIELD_NUM = 195;
    public static final int SHOW_BATTERY_ESTIMATES_FIELD_NUM = 196;
    public static final int AUTO_TOUCH_LOCK_MODE_FIELD_NUM = 197;
    public static final int HAPTICS_ENABLED_FIELD_NUM = 198;
    public static final int SMART_NOTIFICATION_TIMEOUT_CURRENT_ACTIVITY_FIELD_NUM = 199;
    public static final int SLEEP_WATCH_FACE_FIELD_NUM = 200;
    public static final int DO_NOT_DISTURB_BACKLIGHT_FIELD_NUM = 201;
    public static final int DO_NOT_DISTURB_ALWAYS_ON_DISPLAY_FIELD_NUM = 202;
    public static final int DO_NOT_DISTURB_SMART_NOTIFICATIONS_FIELD_NUM = 203;
    public static final int DO_NOT_DISTURB_ALERTS_FIELD_NUM = 204;
    public static final int DO_NOT_DISTURB_WRIST_GESTURE_FIELD_NUM = 205;
    public static final int PHONE_NOTIFICATION_TONE_CALL_FIELD_NUM = 206;
    public static final int PHONE_NOTIFICATION_TONE_TEXT_FIELD_NUM = 207;
    public static final int PHONE_NOTIFICATION_TONE_APP_FIELD_NUM = 208;
    public static final int PHONE_NOTIFICATION_CURRENT_ACTIVITY_TONE_CALL_FIELD_NUM = 209;
    public static final int PHONE_NOTIFICATION_CURRENT_ACTIVITY_TONE_TEXT_FIELD_NUM = 210;
    public static final int PHONE_NOTIFICATION_CURRENT_ACTIVITY_TONE_APP_FIELD_NUM = 211;
    public static final int SLEEP_MODE_APPROACHING_ALERT_ENABLED_FIELD_NUM = 212;
    public static final int WIFI_DURING_SLEEP_ENABLED_FIELD_NUM = 213;
    public static final int OLED_BRIGHTNESS_CURVE_DURING_SLEEP_FIELD_NUM = 214;
    public static final int DRAW_COURSE_POINTS_FIELD_NUM = 215;
    public static final int MAP_COLOR_MODE_FIELD_NUM = 216;
    public static final int DEFAULT_GPS_MODE_FIELD_NUM = 217;
    public static final int PRIMARY_TRAINING_DEVICE_FIELD_NUM = 218;
    public static final int PRIMARY_LHA_BACKUP_DEVICE_FIELD_NUM = 219;
    public static final int WHEELCHAIR_WEIGHT_SHIFT_ALERT_INTERVAL_FIELD_NUM = 220;
    public static final int LARGE_FONT_MODE_ENABLED_FIELD_NUM = 221;
    public static final int GESTURE_SENSITIVITY_FIELD_NUM = 222;
    public static final int GESTURE_SENSITIVITY_IN_ACTIVITY_FIELD_NUM = 223;
    public static final int DISPLAY_AUTO_BRIGHTNESS_FIELD_NUM = 224;
    public static final int HANDS_AUTO_CALIBRATION_FIELD_NUM = 225;
    public static final int HANDS_AUTO_CALIBRATION_IN_ACTIVITY_FIELD_NUM = 226;
    public static final int AUTO_BACKLIGHT_ENABLED_FIELD_NUM = 227;
    public static final int AUTO_SAVE_FIELD_NUM = 228;
    public static final int ROUTE_NAVIGATION_TRANSITION_MODE_FIELD_NUM = 229;
    public static final int ROUTE_NAVIGATION_TRANSITION_DISTANCE_FIELD_NUM = 230;
    public static final int TOUCH_TYPE_GENERAL_FIELD_NUM = 231;
    public static final int TOUCH_TYPE_ACTIVITY_FIELD_NUM = 232;
    public static final int AUTO_BACKLIGHT_ENABLED_CURRENT_ACTIVITY_FIELD_NUM = 233;
    public static final int AUTO_BACKLIGHT_ENABLED_SLEEP_FIELD_NUM = 234;
    public static final int MAP_SHADED_RELIEF_FIELD_NUM = 235;
    public static final int DRAW_CLIMB_PRO_FIELD_NUM = 236;
    public static final int STRESS_ALERTS_FIELD_NUM = 237;
    public static final int NAP_NOTIFICATION_ENABLED_FIELD_NUM = 238;
    public static final int REST_NOTIFICATION_ENABLED_FIELD_NUM = 239;
    public static final int DISASTER_CRISIS_ALERT_ENABLED_FIELD_NUM = 240;
    public static final int TRIP_RECORDING_FIELD_NUM = 241;
    public static final int TRIP_RESET_FIELD_NUM = 242;
    public static final int SENSOR_AUTO_DISCOVER_FIELD_NUM = 243;
    public static final int BODY_BATTERY_DAY_SUMMARY_NOTIFICATION_FIELD_NUM = 244;
    /**
     * checksum (252) is declared before pad (251), out of numeric order, and nothing is defined
     * for 245 through 250. The same two fields are also the last two added in the static block.
     */
    public static final int CHECKSUM_FIELD_NUM = 252;
    public static final int PAD_FIELD_NUM = 251;
    /**
     * This one definition is shared by every instance of the class, and its contents are filled by
     * the static block below. The name and the message number 2 given here match the number passed
     * to MessageRegistry.createMessage in the no-argument constructor.
     */
    protected static final Message2 DEVICE_SETTINGS_MESSAGE = new Message2("device_settings", 2);
    static {
        // The addField calls run once, in this order, when the class is loaded. The order matters:
        // the subfield lines further down reach data_recording_value by its position in the fields
        // list, not by its field number.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("active_time_zone", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // utc_offset and time_offset share a type code and the UINT32 BaseType. Their accessors
        // move values as Long, which holds the whole unsigned 32-bit range up to 4294967295; an
        // int tops out at 2147483647 and could not.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("utc_offset", 1, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("time_offset", 2, 134, 1.0, 0.0, "s", false, BaseType.UINT32));
        // This field is declared as SWITCH. Its accessors convert through OnOffAutoMode, as do the
        // accessors of all six SWITCH fields in this table.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("time_daylight_savings", 3, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("time_mode", 4, 0, 1.0, 0.0, "", false, BaseType.TIME_MODE));
        // Only two definitions pass 4.0 as the fourth argument with a signed 8-bit BaseType: this
        // one and dst_change_value. Both are exposed as Float rather than as an integer type.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("time_zone_offset", 5, 1, 4.0, 0.0, "hr", false, BaseType.SINT8));
        // alarm_time is a UINT16 field that its accessors hold as Integer. That covers every value
        // from 0 to 65535, where a Short would stop at 32767.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("alarm_time", 8, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("alarm_mode", 9, 0, 1.0, 0.0, "", false, BaseType.ALARM_MODE));
        // key_tones_enabled is typed TONE, not BOOL. Its getter and setter convert through
        // AlertSignal, as do those of every other TONE field here, including the phone
        // notification tones.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("key_tones_enabled", 10, 0, 1.0, 0.0, "", false, BaseType.TONE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("message_tones_enabled", 11, 0, 1.0, 0.0, "", false, BaseType.TONE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_mode", 12, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_MODE));
        // This field carries the BACKLIGHT_TIMEOUT BaseType and units "s". Its accessors still
        // pass a raw Short with no enum conversion, unlike most enum-typed fields.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_timeout", 13, 2, 1.0, 0.0, "s", false, BaseType.BACKLIGHT_TIMEOUT));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_brightness", 14, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("display_contrast", 15, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        // From here on most on/off settings are BOOL. The accessors of every BOOL field convert
        // through ToggleState, not through a Java boolean.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("computer_beacon", 16, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("computer_pairing", 17, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("fitness_equipment_pairing", 18, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("bezel_sensitivity", 19, 0, 1.0, 0.0, "", false, BaseType.BEZEL_SENSITIVITY));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("gps_enabled", 21, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("weight_scale_enabled", 22, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_orientation", 23, 0, 1.0, 0.0, "", false, BaseType.MAP_ORIENTATION));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_show", 24, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_show_locations", 25, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // time_zone is one of the fields read as an array. getTimeZone() maps every element
        // through TimeZoneType, and getTimeZone(int) maps a single element.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("time_zone", 26, 0, 1.0, 0.0, "", false, BaseType.TIME_ZONE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_shutdown", 27, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("alarm_tone", 28, 0, 1.0, 0.0, "", false, BaseType.TONE));
        // data_storage maps to StorageLocation in both directions: getByValue when reading and the
        // enum's value when writing.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("data_storage", 29, 0, 1.0, 0.0, "", false, BaseType.STORAGE_LOCATION));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_auto_zoom", 30, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_guidance", 31, 0, 1.0, 0.0, "", false, BaseType.MAP_GUIDANCE));
        // The current map profile and routing profile are UINT8 fields with raw Short accessors.
        // The range 0 to 255 fits a Short, whereas a Java byte stops at 127.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("current_map_profile", 32, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("current_routing_profile", 33, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("display_mode", 34, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("first_day_of_week", 35, 0, 1.0, 0.0, "", false, BaseType.DAY_OF_WEEK));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("activity_tracker_enabled", 36, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("sleep_enabled", 37, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("wifi_auto_upload_enabled", 38, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // clock_time has the same type code as the UINT32 fields. Its accessors convert between
        // the stored seconds value and GarminTime2, using getSeconds when writing and
        // timestampToDateTime when reading.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("clock_time", 39, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        // pages_enabled is a UINT16 array. It is read as Integer[] or by index, and written one
        // index at a time through setPagesEnabled.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("pages_enabled", 40, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("recovery_advisor_enabled", 41, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_max_hr_enabled", 42, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("clock_profile_color_enabled", 43, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("clock_background_inverted", 44, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_goal_enabled", 45, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("move_alert_enabled", 46, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // date_mode maps to DateFormat2 through fromCode and is written back through its code
        // field, not a value field, so the getter and setter must keep using the same pair.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("date_mode", 47, 0, 1.0, 0.0, "", false, BaseType.DATE_MODE));
        // The raw value of data_recording_interval is the field (48) that the subfield conditions
        // below test, so it decides which subfield reading of data_recording_value applies.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("data_recording_interval", 48, 0, 1.0, 0.0, "", false, BaseType.RECORD_TIME));
        // The main data_recording_value field shares its type code with both subfields defined
        // next. All three views are read as Integer, from the same field number 49.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("data_recording_value", 49, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // data_recording_value reads as time when data_recording_interval is 1, as distance when it is 2
        DEVICE_SETTINGS_MESSAGE.fields.get(46).subFields.add(new ItemBase("data_recording_time", 132, 1.0, 0.0, "s"));
        // The subfield added first gets selector 0 and is bound to field 48 holding 1.
        // getDataRecordingTime and setDataRecordingTime hardcode that 0, so the order of the two
        // add calls must not change.
        DEVICE_SETTINGS_MESSAGE.fields.get(46).subFields.get(0).addCondition(48, 1L);
        // The distance subfield must be added second so that it gets index 1, which
        // getDataRecordingDistance and setDataRecordingDistance pass as their selector.
        DEVICE_SETTINGS_MESSAGE.fields.get(46).subFields.add(new ItemBase("data_recording_distance", 132, 1.0, 0.0, "m"));
        // The condition again names field 48, so the two subfields are alternatives chosen by the
        // same interval value, 1 or 2.
        DEVICE_SETTINGS_MESSAGE.fields.get(46).subFields.get(1).addCondition(48, 2L);
        // vivohub_settings has its own BaseType, but getVivohubSettings and setVivohubSettings
        // move a raw Short with no enum conversion.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("vivohub_settings", 50, 10, 1.0, 0.0, "", false, BaseType.VIVOHUB_SETTINGS));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("display_steps_goal_enabled", 51, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("course_navigation_enabled", 52, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("course_off_course_warnings_enabled", 53, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("segment_navigation_enabled", 54, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("display_orientation", 55, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_ORIENTATION));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("mounting_side", 56, 0, 1.0, 0.0, "", false, BaseType.SIDE));
        // default_page is a UINT16 array read as Integer[] or per index, like pages_enabled.
        // getNumDefaultPage reports how many elements it has.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("default_page", 57, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // The two autosync minimums carry the units "steps" and "minutes". Both are UINT16 values
        // held as Integer by their accessors.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("autosync_min_steps", 58, 132, 1.0, 0.0, "steps", false, BaseType.UINT16));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("autosync_min_time", 59, 132, 1.0, 0.0, "minutes", false, BaseType.UINT16));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("smart_sleep_window", 60, 0, 1.0, 0.0, "", false, BaseType.SMART_SLEEP_WINDOW));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("gesture_detection_mode", 61, 0, 1.0, 0.0, "", false, BaseType.GESTURE_DETECTION_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("glonass_enabled", 62, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("display_pace", 63, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("display_activity_tracker_enabled", 64, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_enabled", 65, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_tone", 66, 0, 1.0, 0.0, "", false, BaseType.TONE));
        // The default filter and the activity filter share the PHONE_NOTIFICATION_FILTER_MODE
        // BaseType, and both getters map through NotificationDisplayMode.getByValue.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_default_filter", 67, 0, 1.0, 0.0, "", false, BaseType.PHONE_NOTIFICATION_FILTER_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_activity_filter", 68, 0, 1.0, 0.0, "", false, BaseType.PHONE_NOTIFICATION_FILTER_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_activity_tone", 69, 0, 1.0, 0.0, "", false, BaseType.TONE));
        // user_notices_enabled is typed USER_NOTICE_TYPE_0, but its accessors handle raw Short
        // elements, one per index, with no enum mapping.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("user_notices_enabled", 70, 2, 1.0, 0.0, "", false, BaseType.USER_NOTICE_TYPE_0));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("lap_key_enabled", 71, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // features and features_mask are both UINT8Z arrays with the same type code. Their
        // accessors read and write raw Short elements by index, and each has a count method.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("features", 72, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("features_mask", 73, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("course_points_enabled", 74, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("course_segments_enabled", 75, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_show_track", 76, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_track_color", 77, 0, 1.0, 0.0, "", false, BaseType.TRACK_COLOR));
        // next_dst_change is a DATE_TIME field like clock_time. getNextDstChange and
        // setNextDstChange convert through GarminTime2 seconds in the same way.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("next_dst_change", 78, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        // Unlike time_zone_offset, which is labelled "hr", this field carries the units string
        // "hours". Both are signed 8-bit fields exposed as Float.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("dst_change_value", 79, 1, 4.0, 0.0, "hours", false, BaseType.SINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("lactate_threshold_autodetect_enabled", 80, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // All the backlight_* trigger fields use the BACKLIGHT_SETTING BaseType, and their getters
        // share BacklightSetting.getByValue, covering the plain, current-activity and during-sleep
        // variants alike.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_keys", 81, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_alerts", 82, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_gesture", 83, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("bluetooth_connection_alerts_enabled", 84, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("ftp_auto_calc_enabled", 85, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("ble_auto_upload_enabled", 86, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("sleep_do_not_disturb_enabled", 87, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_smart_notifications", 88, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_sync_frequency", 89, 0, 1.0, 0.0, "", false, BaseType.AUTO_SYNC_FREQUENCY));
        // auto_activity_detect is typed AUTO_ACTIVITY_DETECT with the type code of the 32-bit
        // fields, and its accessors move a raw Long.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_activity_detect", 90, 134, 1.0, 0.0, "", false, BaseType.AUTO_ACTIVITY_DETECT));
        // phone_notification_filters is an array typed PHONE_NOTIFICATION_FILTER_0. It is read as
        // Short[] or per index and written per index, with no enum mapping.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_filters", 91, 10, 1.0, 0.0, "", false, BaseType.PHONE_NOTIFICATION_FILTER_0));
        // alarm_days has a type code used by no other field in this table. It is read and written
        // as Long per index, and getAlarmDays() returns all of its elements.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("alarm_days", 92, 140, 1.0, 0.0, "", false, BaseType.ALARM_DAYS_SET));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_update_app_enabled", 93, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("number_of_screens", 94, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("smart_notification_display_orientation", 95, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_ORIENTATION));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_lock_enabled", 96, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("grouptrack_activity_type", 97, 10, 1.0, 0.0, "", false, BaseType.GROUPTRACK_ACTIVITY_VIEWING_TYPE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("wifi_enabled", 98, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("smart_notification_enabled", 99, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("beeper_enabled", 100, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("goal_notification", 101, 0, 1.0, 0.0, "", false, BaseType.GOAL_NOTIFICATION));
        // product_category maps through ProductCategory.getByValue when read, and writes the
        // enum's value when set.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("product_category", 102, 0, 1.0, 0.0, "", false, BaseType.PRODUCT_CATEGORY));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("touch_sensitivity", 103, 0, 1.0, 0.0, "", false, BaseType.TOUCH_SENSITIVITY_TYPE));
        // power_controls_items is an array that maps to DeviceControl through fromId and is
        // written back through the enum's id field.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("power_controls_items", 104, 0, 1.0, 0.0, "", false, BaseType.POWER_CONTROLS_ITEM));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("selected_watchface_index", 105, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("livetrack_message_notification_enabled", 106, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("alert_tones_app_only", 107, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_detect_max_hr", 108, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("perf_cond_ntfctn_enabled", 109, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("new_vo2_ntfctn_enabled", 110, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("training_effect_ntfctn_enabled", 111, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("recovery_time_ntfctn_enabled", 112, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_activity_start_enabled", 113, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("move_bar_enabled", 114, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("vibration_intensity", 115, 0, 1.0, 0.0, "", false, BaseType.VIBRATION_INTENSITY));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("lock_on_road", 116, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_detail", 117, 0, 1.0, 0.0, "", false, BaseType.MAP_DETAIL));
        // screen_timeout is an enum field handled through ScreenTimeout, unlike backlight_timeout,
        // which stays a raw Short.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("screen_timeout", 119, 0, 1.0, 0.0, "", false, BaseType.SCREEN_TIMEOUT));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("display_theme", 120, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_THEME));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("popularity_routing_enabled", 121, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("glance_mode_layout", 122, 0, 1.0, 0.0, "", false, BaseType.GLANCE_MODE_LAYOUT));
        // user_text is a STRING array, the same as map_theme_filename further down. Its accessors
        // return String values per index or String[] for all of them.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("user_text", 123, 7, 1.0, 0.0, "", false, BaseType.STRING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_brightness_current_activity", 124, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_timeout_current_activity", 125, 2, 1.0, 0.0, "s", false, BaseType.BACKLIGHT_TIMEOUT));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_keys_current_activity", 126, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_alerts_current_activity", 127, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_gesture_current_activity", 128, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("marine_chart_mode", 129, 0, 1.0, 0.0, "", false, BaseType.MARINE_CHART_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("spot_soundings", 130, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("light_sectors", 131, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("marine_symbol_set", 132, 0, 1.0, 0.0, "", false, BaseType.MARINE_SYMBOL_SET));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_update_software_enabled", 133, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("tap_interface", 134, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_lock_mode", 135, 0, 1.0, 0.0, "", false, BaseType.AUTO_LOCK_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("simplified_backlight_timeout", 136, 0, 1.0, 0.0, "", false, BaseType.SIMPLIFIED_BACKLIGHT_TIMEOUT));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("draw_segments", 137, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("hourly_alert", 138, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("turn_guidance_popup", 139, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("stress_alert_enabled", 140, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // spo2_mode carries the SPO2_MODE BaseType, but getSpo2Mode and setSpo2Mode handle a raw
        // Short.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("spo2_mode", 141, 2, 1.0, 0.0, "", false, BaseType.SPO2_MODE));
        // The low SpO2 threshold is labelled "percent", and the two heart-rate thresholds below
        // are labelled "bpm". All three are UINT8 values returned as Short.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("low_spo2_threshold", 142, 2, 1.0, 0.0, "percent", false, BaseType.UINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("sedentary_hr_alert_threshold", 143, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("activity_physio_true_up_enabled", 144, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("smart_notification_timeout", 145, 0, 1.0, 0.0, "", false, BaseType.SMART_NOTIFICATION_TIMEOUT));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("sideswipe_enabled", 146, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("sideswipe_direction_inverted", 147, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("draw_contour_lines", 148, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("sedentary_hr_alert_state", 149, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("autosync_max_steps", 150, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("low_spo2_alert_enabled", 151, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("cda_auto_calc_enabled", 152, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // hydration_system_units and hydration_containers_units both use HYDRATION_UNITS. The
        // first is read at index 0 only, the second as an array.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("hydration_system_units", 153, 0, 1.0, 0.0, "", false, BaseType.HYDRATION_UNITS));
        // hydration_containers is a UINT16 array held as Integer. Its indexes line up with those
        // of hydration_containers_units only if callers set both in step.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("hydration_containers", 154, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("hydration_alert_enabled", 155, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("hydration_alert_frequency", 156, 0, 1.0, 0.0, "", false, BaseType.HYDRATION_ALERT_FREQUENCY));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("hydration_containers_units", 157, 0, 1.0, 0.0, "", false, BaseType.HYDRATION_UNITS));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("hydration_auto_goal_enabled", 158, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("user_phone_verified", 159, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("primary_tracker_enabled", 160, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_default_privacy", 161, 0, 1.0, 0.0, "", false, BaseType.PHONE_NOTIFICATION_PRIVACY_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_activity_privacy", 162, 0, 1.0, 0.0, "", false, BaseType.PHONE_NOTIFICATION_PRIVACY_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("abnormal_low_hr_alert_state", 163, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("abnormal_low_hr_alert_threshold", 164, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("alipay_enabled", 165, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("weight_only_mode_enabled", 166, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // map_theme_filename is the second STRING array after user_text, with get, set and count
        // accessors of the same shape.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_theme_filename", 167, 7, 1.0, 0.0, "", false, BaseType.STRING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("stealth_mode_enabled", 168, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // blood_efficiency_mode has its own BaseType, but its accessors pass a raw Short.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("blood_efficiency_mode", 169, 2, 1.0, 0.0, "", false, BaseType.BLOOD_EFFICIENCY_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("segment_leader_default_priority", 170, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // swim_totals_units uses the DISPLAY_MEASURE BaseType and maps through DisplayMeasure in
        // both directions.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("swim_totals_units", 171, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MEASURE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("simplified_backlight_timeout_current_activity", 172, 0, 1.0, 0.0, "", false, BaseType.SIMPLIFIED_BACKLIGHT_TIMEOUT));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("workout_recommendations_enabled", 173, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("tap_sensitivity", 174, 0, 1.0, 0.0, "", false, BaseType.TAP_SENSITIVITY));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("lte_enabled", 175, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("airplane_mode_enabled", 176, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_brightness_during_sleep", 177, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_timeout_during_sleep", 178, 2, 1.0, 0.0, "s", false, BaseType.BACKLIGHT_TIMEOUT));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_keys_during_sleep", 179, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_alerts_during_sleep", 180, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_gesture_during_sleep", 181, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("while_off_wrist_do_not_disturb_enabled", 182, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_touch", 183, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_touch_current_activity", 184, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("backlight_touch_during_sleep", 185, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("always_on_display", 186, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("always_on_display_current_activity", 187, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("always_on_display_during_sleep", 188, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("screen_brightness", 189, 0, 1.0, 0.0, "", false, BaseType.SCREEN_BRIGHTNESS));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("screen_brightness_current_activity", 190, 0, 1.0, 0.0, "", false, BaseType.SCREEN_BRIGHTNESS));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("screen_brightness_during_sleep", 191, 0, 1.0, 0.0, "", false, BaseType.SCREEN_BRIGHTNESS));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("touch_enabled", 192, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("touch_enabled_current_activity", 193, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("touch_enabled_during_sleep", 194, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("wechat_pay_enabled", 195, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // show_battery_estimates is typed BATTERY_ESTIMATE_BITS with the type code of features and
        // features_mask. Its accessors handle a single raw Short at index 0.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("show_battery_estimates", 196, 10, 1.0, 0.0, "", false, BaseType.BATTERY_ESTIMATE_BITS));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_touch_lock_mode", 197, 0, 1.0, 0.0, "", false, BaseType.AUTO_LOCK_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("haptics_enabled", 198, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("smart_notification_timeout_current_activity", 199, 0, 1.0, 0.0, "", false, BaseType.SMART_NOTIFICATION_TIMEOUT));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("sleep_watch_face", 200, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("do_not_disturb_backlight", 201, 0, 1.0, 0.0, "", false, BaseType.DO_NOT_DISTURB_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("do_not_disturb_always_on_display", 202, 0, 1.0, 0.0, "", false, BaseType.DO_NOT_DISTURB_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("do_not_disturb_smart_notifications", 203, 0, 1.0, 0.0, "", false, BaseType.DO_NOT_DISTURB_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("do_not_disturb_alerts", 204, 0, 1.0, 0.0, "", false, BaseType.DO_NOT_DISTURB_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("do_not_disturb_wrist_gesture", 205, 0, 1.0, 0.0, "", false, BaseType.DO_NOT_DISTURB_SETTING));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_tone_call", 206, 0, 1.0, 0.0, "", false, BaseType.TONE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_tone_text", 207, 0, 1.0, 0.0, "", false, BaseType.TONE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_tone_app", 208, 0, 1.0, 0.0, "", false, BaseType.TONE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_current_activity_tone_call", 209, 0, 1.0, 0.0, "", false, BaseType.TONE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_current_activity_tone_text", 210, 0, 1.0, 0.0, "", false, BaseType.TONE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("phone_notification_current_activity_tone_app", 211, 0, 1.0, 0.0, "", false, BaseType.TONE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("sleep_mode_approaching_alert_enabled", 212, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("wifi_during_sleep_enabled", 213, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        // The OLED brightness curve applies during sleep only and maps through
        // OledBrightnessCurve.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("oled_brightness_curve_during_sleep", 214, 0, 1.0, 0.0, "", false, BaseType.OLED_BRIGHTNESS_CURVE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("draw_course_points", 215, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_color_mode", 216, 0, 1.0, 0.0, "", false, BaseType.MAP_COLOR_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("default_gps_mode", 217, 0, 1.0, 0.0, "", false, BaseType.GPS_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("primary_training_device", 218, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("primary_lha_backup_device", 219, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // The wheelchair alert interval is a UINT32 value in "seconds", held as Long so that
        // values above 2147483647 stay positive.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("wheelchair_weight_shift_alert_interval", 220, 134, 1.0, 0.0, "seconds", false, BaseType.UINT32));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("large_font_mode_enabled", 221, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("gesture_sensitivity", 222, 0, 1.0, 0.0, "", false, BaseType.GESTURE_SENSITIVITY));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("gesture_sensitivity_in_activity", 223, 0, 1.0, 0.0, "", false, BaseType.GESTURE_SENSITIVITY));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("display_auto_brightness", 224, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("hands_auto_calibration", 225, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("hands_auto_calibration_in_activity", 226, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_backlight_enabled", 227, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_save", 228, 0, 1.0, 0.0, "", false, BaseType.AUTO_SAVE_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("route_navigation_transition_mode", 229, 0, 1.0, 0.0, "", false, BaseType.ROUTE_NAVIGATION_TRANSITION_MODE));
        // route_navigation_transition_distance is a UINT32 value with no units string, read and
        // written as Long.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("route_navigation_transition_distance", 230, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("touch_type_general", 231, 0, 1.0, 0.0, "", false, BaseType.TOUCH_TYPE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("touch_type_activity", 232, 0, 1.0, 0.0, "", false, BaseType.TOUCH_TYPE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_backlight_enabled_current_activity", 233, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("auto_backlight_enabled_sleep", 234, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("map_shaded_relief", 235, 0, 1.0, 0.0, "", false, BaseType.SHADED_RELIEF));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("draw_climb_pro", 236, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("stress_alerts", 237, 0, 1.0, 0.0, "", false, BaseType.STRESS_ALERTS));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("nap_notification_enabled", 238, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("rest_notification_enabled", 239, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("disaster_crisis_alert_enabled", 240, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("trip_recording", 241, 0, 1.0, 0.0, "", false, BaseType.TRIP_RECORDING_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("trip_reset", 242, 0, 1.0, 0.0, "", false, BaseType.TRIP_RESET_MODE));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("sensor_auto_discover", 243, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("body_battery_day_summary_notification", 244, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // The checksum field is stored and read as a raw Short. Nothing in this class computes it:
        // setChecksum stores whatever value it is given.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        // pad is the only BYTE field, and getPad and setPad are the only accessors that use Byte.
        DEVICE_SETTINGS_MESSAGE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
    /**
     * Builds a fresh instance around the message that MessageRegistry creates for number 2, the
     * same number that DEVICE_SETTINGS_MESSAGE is defined under.
     */
    public DeviceSettings2() {
        super(MessageRegistry.createMessage(2));
    }

    /**
     * Reads one element of the alarm_mode array, where index 0 is the first alarm and the count
     * comes from getNumAlarmMode. A missing value is returned as null before AlarmMode.getByValue
     * is reached.
     */
    public AlarmMode getAlarmMode(int index) {
        Short value = getFieldShortValue(ALARM_MODE_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlarmMode.getByValue(value);
    }

    /**
     * course_navigation_enabled is single-valued, so only element 0 is read. A null value means
     * the field is absent; otherwise ToggleState.fromValue maps the raw number.
     */
    public ToggleState getCourseNavigationEnabled() {
        Short value = getFieldShortValue(COURSE_NAVIGATION_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This follows the single-value BOOL pattern and pairs with setHydrationAutoGoalEnabled, which
     * writes ToggleState.value back to element 0.
     */
    public ToggleState getHydrationAutoGoalEnabled() {
        Short value = getFieldShortValue(HYDRATION_AUTO_GOAL_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This count is the upper bound for the index passed to getTimeZone(int) and setTimeZone.
     */
    public int getNumTimeZone() {
        return getNumFieldValues(TIME_ZONE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The getter checks for null before mapping, so a message without sleep_watch_face yields null
     * rather than a ToggleState.
     */
    public ToggleState getSleepWatchFace() {
        Short value = getFieldShortValue(SLEEP_WATCH_FACE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The UINT16 element is read as Integer, so its whole range from 0 to 65535 is representable.
     * The index runs from 0 to getNumAlarmTime() - 1 and pairs with setAlarmTime.
     */
    public Integer getAlarmTime(int index) {
        return getFieldIntegerValue(ALARM_TIME_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores ToggleState.value, boxed as a Short, at element 0. A null setting throws
     * NullPointerException as soon as .value is read, so this setter cannot store an absent value.
     */
    public void setSleepEnabled(ToggleState setting) {
        setFieldValue(SLEEP_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns every hydration_containers element at once as Integer[], in stored order. For a
     * single element, use getHydrationContainers(int).
     */
    public Integer[] getHydrationContainers() {
        return getFieldIntegerValues(HYDRATION_CONTAINERS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * This count bounds the index for getTimeZoneOffset(int) and setTimeZoneOffset. Each element
     * is one Float offset.
     */
    public int getNumTimeZoneOffset() {
        return getNumFieldValues(TIME_ZONE_OFFSET_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Uses the same DisplayOrientation mapping as getDisplayOrientation, because both fields are
     * declared with the DISPLAY_ORIENTATION BaseType.
     */
    public DisplayOrientation getSmartNotificationDisplayOrientation() {
        Short value = getFieldShortValue(SMART_NOTIFICATION_DISPLAY_ORIENTATION_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DisplayOrientation.getByValue(value);
    }

    /**
     * alarm_tone is indexed the same way as alarm_mode and alarm_time, so element i of each of
     * them can be read together with the same index.
     */
    public AlertSignal getAlarmTone(int index) {
        Short value = getFieldShortValue(ALARM_TONE_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * course_points_enabled is read at element 0 only and converted through ToggleState after the
     * null check.
     */
    public ToggleState getCoursePointsEnabled() {
        Short value = getFieldShortValue(COURSE_POINTS_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The result has exactly as many entries as getFieldShortValues returned, and entry i is
     * converted from raw element i by HydrationUnits.getByValue.
     */
    public HydrationUnits[] getHydrationContainersUnits() {
        Short[] values = getFieldShortValues(HYDRATION_CONTAINERS_UNITS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
        HydrationUnits[] units = new HydrationUnits[values.length];
        for (int i = 0; i < values.length; i++) {
            units[i] = HydrationUnits.getByValue(values[i]);
        }
        return units;
    }

    /**
     * This count bounds the index for getUserNoticesEnabled(int) and setUserNoticesEnabled.
     */
    public int getNumUserNoticesEnabled() {
        return getNumFieldValues(USER_NOTICES_ENABLED_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * smart_notification_enabled is a BOOL field and is paired with setSmartNotificationEnabled,
     * which writes element 0.
     */
    public ToggleState getSmartNotificationEnabled() {
        Short value = getFieldShortValue(SMART_NOTIFICATION_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes the enum's numeric value as a Short at element 0, replacing any earlier value there.
     */
    public void setCourseOffCourseWarningsEnabled(ToggleState setting) {
        setFieldValue(COURSE_OFF_COURSE_WARNINGS_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * This follows the same null-then-ToggleState path as the other single BOOL fields, reading
     * course_segments_enabled.
     */
    public ToggleState getCourseSegmentsEnabled() {
        Short value = getFieldShortValue(COURSE_SEGMENTS_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Uses the same HydrationUnits mapping as hydration_containers_units, since both are
     * HYDRATION_UNITS fields, but reads element 0 only.
     */
    public HydrationUnits getHydrationSystemUnits() {
        Short value = getFieldShortValue(HYDRATION_SYSTEM_UNITS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return HydrationUnits.getByValue(value);
    }

    /**
     * This count is the number of user_text strings available to getUserText(int).
     */
    public int getNumUserText() {
        return getNumFieldValues(USER_TEXT_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * smart_notification_timeout and its current-activity variant both map through
     * TimeSpanCategory.fromValue.
     */
    public TimeSpanCategory getSmartNotificationTimeout() {
        Short value = getFieldShortValue(SMART_NOTIFICATION_TIMEOUT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TimeSpanCategory.fromValue(value);
    }

    /**
     * display_pace is a BOOL field that is still read per index. Index 0 is the first element, and
     * getNumDisplayPace gives the count.
     */
    public ToggleState getDisplayPace(int index) {
        Short value = getFieldShortValue(DISPLAY_PACE_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns the UINT8 profile number as a raw Short with no enum mapping. Null means the field
     * is absent.
     */
    public Short getCurrentMapProfile() {
        return getFieldShortValue(CURRENT_MAP_PROFILE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * key_tones_enabled returns an AlertSignal, not a ToggleState, because the field is declared
     * as TONE.
     */
    public AlertSignal getKeyTonesEnabled() {
        Short value = getFieldShortValue(KEY_TONES_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * number_of_screens is a UINT8 count returned as a raw Short at element 0.
     */
    public Short getNumberOfScreens() {
        return getFieldShortValue(NUMBER_OF_SCREENS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * This is the current-activity counterpart of getSmartNotificationTimeout and uses the same
     * TimeSpanCategory mapping.
     */
    public TimeSpanCategory getSmartNotificationTimeoutCurrentActivity() {
        Short value = getFieldShortValue(SMART_NOTIFICATION_TIMEOUT_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TimeSpanCategory.fromValue(value);
    }

    /**
     * auto_goal_enabled is read at element 0 and mapped through ToggleState; setAutoGoalEnabled
     * writes the same element.
     */
    public ToggleState getAutoGoalEnabled() {
        Short value = getFieldShortValue(AUTO_GOAL_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns the routing profile number as a raw Short. It pairs with setCurrentRoutingProfile,
     * which stores a Short unchanged.
     */
    public Short getCurrentRoutingProfile() {
        return getFieldShortValue(CURRENT_ROUTING_PROFILE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * lactate_threshold_autodetect_enabled follows the single BOOL path through
     * ToggleState.fromValue.
     */
    public ToggleState getLactateThresholdAutodetectEnabled() {
        Short value = getFieldShortValue(LACTATE_THRESHOLD_AUTODETECT_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The raw value maps through OledBrightnessCurve.getByValue. Null is passed through when the
     * field is absent.
     */
    public OledBrightnessCurve getOledBrightnessCurveDuringSleep() {
        Short value = getFieldShortValue(OLED_BRIGHTNESS_CURVE_DURING_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return OledBrightnessCurve.getByValue(value);
    }

    /**
     * smart_sleep_window maps through SmartSleepWindow.getByValue; setSmartSleepWindow writes the
     * enum's value.
     */
    public SmartSleepWindow getSmartSleepWindow() {
        Short value = getFieldShortValue(SMART_SLEEP_WINDOW_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return SmartSleepWindow.getByValue(value);
    }

    /**
     * Reads one raw UINT8Z element of features_mask. The index should stay below
     * getNumFeaturesMask().
     */
    public Short getFeaturesMask(int index) {
        return getFieldShortValue(FEATURES_MASK_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    // subfield 1 of data_recording_value
    public Integer getDataRecordingDistance() {
        // The last argument picks the subfield: MAIN_FIELD means the main field, and 0 or 1 picks the
        // subfield added in that order.
        return getFieldIntegerValue(DATA_RECORDING_VALUE_FIELD_NUM, 0, 1);
    }

    /**
     * lap_key_enabled is single-valued and follows the null-check-then-ToggleState pattern.
     */
    public ToggleState getLapKeyEnabled() {
        Short value = getFieldShortValue(LAP_KEY_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This is the only Byte accessor in the class, matching the BYTE BaseType of pad.
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the raw spo2_mode number as a Short, without converting it through an enum.
     */
    public Short getSpo2Mode() {
        return getFieldShortValue(SPO2_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes element 0 of display_activity_tracker_enabled from the ToggleState's numeric value.
     */
    public void setDisplayActivityTrackerEnabled(ToggleState setting) {
        setFieldValue(DISPLAY_ACTIVITY_TRACKER_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The raw interval value chosen here is what the subfield conditions test. Reading it first
     * tells a caller whether getDataRecordingTime or getDataRecordingDistance is the meaningful
     * view of data_recording_value.
     */
    public RecordTime getDataRecordingInterval() {
        Short value = getFieldShortValue(DATA_RECORDING_INTERVAL_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return RecordTime.getByValue(value);
    }

    /**
     * large_font_mode_enabled is read at element 0 and converted through ToggleState.
     */
    public ToggleState getLargeFontModeEnabled() {
        Short value = getFieldShortValue(LARGE_FONT_MODE_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns all pages_enabled elements as Integer[]. getNumPagesEnabled gives the same count as
     * the array length.
     */
    public Integer[] getPagesEnabled() {
        return getFieldIntegerValues(PAGES_ENABLED_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * spot_soundings is a BOOL field, so it goes through ToggleState even though it sits among the
     * marine chart settings.
     */
    public ToggleState getSpotSoundings() {
        Short value = getFieldShortValue(SPOT_SOUNDINGS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * auto_max_hr_enabled pairs with setAutoMaxHrEnabled, and the two read and write element 0.
     */
    public ToggleState getAutoMaxHrEnabled() {
        Short value = getFieldShortValue(AUTO_MAX_HR_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    // subfield 0 of data_recording_value
    public Integer getDataRecordingTime() {
        // Selector 0 is the first subfield added in the static block, the seconds view bound to
        // interval 1. The call reads field 49 like getDataRecordingValue and differs from it only
        // in the subfield selector.
        return getFieldIntegerValue(DATA_RECORDING_VALUE_FIELD_NUM, 0, 0);
    }

    /**
     * light_sectors is a SWITCH field, so it maps through OnOffAutoMode.fromValue.
     */
    public OnOffAutoMode getLightSectors() {
        Short value = getFieldShortValue(LIGHT_SECTORS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return OnOffAutoMode.fromValue(value);
    }

    /**
     * perf_cond_ntfctn_enabled is read at element 0 and converted through ToggleState.
     */
    public ToggleState getPerfCondNtfctnEnabled() {
        Short value = getFieldShortValue(PERF_COND_NTFCTN_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * stealth_mode_enabled follows the BOOL pattern and pairs with setStealthModeEnabled.
     */
    public ToggleState getStealthModeEnabled() {
        Short value = getFieldShortValue(STEALTH_MODE_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Stores the ToggleState's numeric value at element 0 of display_steps_goal_enabled.
     */
    public void setDisplayStepsGoalEnabled(ToggleState setting) {
        setFieldValue(DISPLAY_STEPS_GOAL_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Passes FieldDefinition.MAIN_FIELD as the selector, so the value comes back as the plain
     * UINT16 main field, without the time or distance subfield reading.
     */
    public Integer getDataRecordingValue() {
        return getFieldIntegerValue(DATA_RECORDING_VALUE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * livetrack_message_notification_enabled is single-valued and goes through ToggleState after
     * the null check.
     */
    public ToggleState getLivetrackMessageNotificationEnabled() {
        Short value = getFieldShortValue(LIVETRACK_MESSAGE_NOTIFICATION_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The activity filter maps through NotificationDisplayMode like the default filter; the two
     * differ only in field number.
     */
    public NotificationDisplayMode getPhoneNotificationActivityFilter() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_ACTIVITY_FILTER_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return NotificationDisplayMode.getByValue(value);
    }

    /**
     * stress_alert_enabled is the BOOL switch, and stress_alerts (237) is a separate enum field
     * read by getStressAlerts.
     */
    public ToggleState getStressAlertEnabled() {
        Short value = getFieldShortValue(STRESS_ALERT_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * auto_shutdown follows the single BOOL pattern, and setAutoShutdown writes the same element
     * 0.
     */
    public ToggleState getAutoShutdown() {
        Short value = getFieldShortValue(AUTO_SHUTDOWN_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Maps the raw data_storage value through StorageLocation.getByValue after checking for null.
     */
    public StorageLocation getDataStorage() {
        Short value = getFieldShortValue(DATA_STORAGE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return StorageLocation.getByValue(value);
    }

    /**
     * lock_on_road is a BOOL field read at element 0 through ToggleState.
     */
    public ToggleState getLockOnRoad() {
        Short value = getFieldShortValue(LOCK_ON_ROAD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The activity privacy mode shares NotificationPrivacyMode with the default privacy field and
     * differs only in field number.
     */
    public NotificationPrivacyMode getPhoneNotificationActivityPrivacy() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_ACTIVITY_PRIVACY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return NotificationPrivacyMode.getByValue(value);
    }

    /**
     * stress_alerts maps through StressAlerts.getByValue, separately from the BOOL
     * stress_alert_enabled.
     */
    public StressAlerts getStressAlerts() {
        Short value = getFieldShortValue(STRESS_ALERTS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return StressAlerts.getByValue(value);
    }

    /**
     * auto_sync_frequency maps through AutoSyncFrequency.getByValue, and setAutoSyncFrequency
     * writes the enum's value.
     */
    public AutoSyncFrequency getAutoSyncFrequency() {
        Short value = getFieldShortValue(AUTO_SYNC_FREQUENCY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AutoSyncFrequency.getByValue(value);
    }

    /**
     * Uses DateFormat2.fromCode, matching setDateMode, which writes setting.code. Changing one
     * side without the other would break the round trip.
     */
    public DateFormat2 getDateMode() {
        Short value = getFieldShortValue(DATE_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DateFormat2.fromCode(value);
    }

    /**
     * low_spo2_alert_enabled is the BOOL switch, and low_spo2_threshold is the separate UINT8
     * threshold.
     */
    public ToggleState getLowSpo2AlertEnabled() {
        Short value = getFieldShortValue(LOW_SPO2_ALERT_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The activity tone maps through AlertSignal, like every other TONE field.
     */
    public AlertSignal getPhoneNotificationActivityTone() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_ACTIVITY_TONE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * swim_totals_units maps through DisplayMeasure.getByValue at element 0.
     */
    public DisplayMeasure getSwimTotalsUnits() {
        Short value = getFieldShortValue(SWIM_TOTALS_UNITS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DisplayMeasure.getByValue(value);
    }

    /**
     * Reads one power_controls_items element and maps it with DeviceControl.fromId, the
     * counterpart of the id field that setPowerControlsItems writes.
     */
    public DeviceControl getPowerControlsItems(int index) {
        Short value = getFieldShortValue(POWER_CONTROLS_ITEMS_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DeviceControl.fromId(value);
    }

    /**
     * Writes turn_guidance_popup element 0 from the ToggleState's numeric value.
     */
    public void setTurnGuidancePopup(ToggleState setting) {
        setFieldValue(TURN_GUIDANCE_POPUP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the low SpO2 threshold, labelled "percent", as a raw Short.
     */
    public Short getLowSpo2Threshold() {
        return getFieldShortValue(LOW_SPO2_THRESHOLD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * This is the app tone used during an activity. It has the same AlertSignal mapping as the
     * call and text variants.
     */
    public AlertSignal getPhoneNotificationCurrentActivityToneApp() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_CURRENT_ACTIVITY_TONE_APP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * tap_interface is a SWITCH field, so it maps through OnOffAutoMode rather than ToggleState.
     */
    public OnOffAutoMode getTapInterface() {
        Short value = getFieldShortValue(TAP_INTERFACE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return OnOffAutoMode.fromValue(value);
    }

    /**
     * Stores draw_segments element 0; getDrawSegments reads it back through ToggleState.
     */
    public void setDrawSegments(ToggleState setting) {
        setFieldValue(DRAW_SEGMENTS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns every default_page element as Integer[]. For a single element, use
     * getDefaultPage(int).
     */
    public Integer[] getDefaultPage() {
        return getFieldIntegerValues(DEFAULT_PAGE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * lte_enabled follows the single BOOL pattern and pairs with setLteEnabled.
     */
    public ToggleState getLteEnabled() {
        Short value = getFieldShortValue(LTE_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The call tone used during an activity maps through AlertSignal at element 0.
     */
    public AlertSignal getPhoneNotificationCurrentActivityToneCall() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_CURRENT_ACTIVITY_TONE_CALL_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * tap_sensitivity maps through TapSensitivity.getByValue, and setTapSensitivity writes the
     * enum's value.
     */
    public TapSensitivity getTapSensitivity() {
        Short value = getFieldShortValue(TAP_SENSITIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TapSensitivity.getByValue(value);
    }

    /**
     * time_daylight_savings is indexed alongside the other per-zone time fields. Element i is
     * mapped through OnOffAutoMode, and null is returned when it is missing.
     */
    public OnOffAutoMode getTimeDaylightSavings(int index) {
        Short value = getFieldShortValue(TIME_DAYLIGHT_SAVINGS_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return OnOffAutoMode.fromValue(value);
    }

    /**
     * Writes wechat_pay_enabled element 0 from the ToggleState's numeric value.
     */
    public void setWechatPayEnabled(ToggleState setting) {
        setFieldValue(WECHAT_PAY_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * map_auto_zoom is a BOOL field converted through ToggleState at element 0.
     */
    public ToggleState getMapAutoZoom() {
        Short value = getFieldShortValue(MAP_AUTO_ZOOM_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The text tone used during an activity maps through AlertSignal.fromValue.
     */
    public AlertSignal getPhoneNotificationCurrentActivityToneText() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_CURRENT_ACTIVITY_TONE_TEXT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * Returns all daylight-savings entries, mapped one for one in stored order. The array length
     * equals getNumTimeDaylightSavings().
     */
    public OnOffAutoMode[] getTimeDaylightSavings() {
        Short[] values = getFieldShortValues(TIME_DAYLIGHT_SAVINGS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
        OnOffAutoMode[] modes = new OnOffAutoMode[values.length];
        for (int i = 0; i < values.length; i++) {
            modes[i] = OnOffAutoMode.fromValue(values[i]);
        }
        return modes;
    }

    /**
     * Reads one time_mode element and maps it with TimeMode.getByValue. The index matches the
     * per-zone indexing of the other time fields.
     */
    public TimeMode getTimeMode(int index) {
        Short value = getFieldShortValue(TIME_MODE_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TimeMode.getByValue(value);
    }

    /**
     * display_activity_tracker_enabled is read through ToggleState;
     * setDisplayActivityTrackerEnabled writes element 0.
     */
    public ToggleState getDisplayActivityTrackerEnabled() {
        Short value = getFieldShortValue(DISPLAY_ACTIVITY_TRACKER_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * map_color_mode maps through MapColorMode.getByValue after the null check.
     */
    public MapColorMode getMapColorMode() {
        Short value = getFieldShortValue(MAP_COLOR_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return MapColorMode.getByValue(value);
    }

    /**
     * The default filter maps through NotificationDisplayMode; setPhoneNotificationDefaultFilter
     * writes the enum's value back.
     */
    public NotificationDisplayMode getPhoneNotificationDefaultFilter() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_DEFAULT_FILTER_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return NotificationDisplayMode.getByValue(value);
    }

    /**
     * Maps every time_mode element through TimeMode.getByValue into an array of the same length
     * and order.
     */
    public TimeMode[] getTimeMode() {
        Short[] values = getFieldShortValues(TIME_MODE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
        TimeMode[] modes = new TimeMode[values.length];
        for (int i = 0; i < values.length; i++) {
            modes[i] = TimeMode.getByValue(values[i]);
        }
        return modes;
    }

    /**
     * Reads one time_offset element, labelled "s", as Long so that the full UINT32 range stays
     * positive.
     */
    public Long getTimeOffset(int index) {
        return getFieldLongValue(TIME_OFFSET_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores weight_scale_enabled element 0 from the ToggleState's numeric value.
     */
    public void setWeightScaleEnabled(ToggleState setting) {
        setFieldValue(WEIGHT_SCALE_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * map_detail maps through MapDetail.getByValue at element 0.
     */
    public MapDetail getMapDetail() {
        Short value = getFieldShortValue(MAP_DETAIL_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return MapDetail.getByValue(value);
    }

    /**
     * The default privacy mode maps through NotificationPrivacyMode.getByValue, and the activity
     * variant uses the same mapping.
     */
    public NotificationPrivacyMode getPhoneNotificationDefaultPrivacy() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_DEFAULT_PRIVACY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return NotificationPrivacyMode.getByValue(value);
    }

    /**
     * Returns all time_offset elements as Long[], one per index used by getTimeOffset(int).
     */
    public Long[] getTimeOffset() {
        return getFieldLongValues(TIME_OFFSET_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes gps_enabled element 0; getGpsEnabled reads it back through ToggleState.
     */
    public void setGpsEnabled(ToggleState setting) {
        setFieldValue(GPS_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the display contrast, labelled "%", as a raw Short with no scaling applied here.
     */
    public Short getDisplayContrast() {
        return getFieldShortValue(DISPLAY_CONTRAST_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * map_guidance maps through MapGuidance.getByValue, and setMapGuidance writes the enum's
     * value.
     */
    public MapGuidance getMapGuidance() {
        Short value = getFieldShortValue(MAP_GUIDANCE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return MapGuidance.getByValue(value);
    }

    /**
     * phone_notification_enabled is the BOOL master switch, separate from the tone, filter and
     * privacy fields.
     */
    public ToggleState getPhoneNotificationEnabled() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Maps every time_zone element through TimeZoneType.getByValue into an array of the same
     * length.
     */
    public TimeZoneType[] getTimeZone() {
        Short[] values = getFieldShortValues(TIME_ZONE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
        TimeZoneType[] zones = new TimeZoneType[values.length];
        for (int i = 0; i < values.length; i++) {
            zones[i] = TimeZoneType.getByValue(values[i]);
        }
        return zones;
    }

    /**
     * Reads one time_zone_offset element as Float. This is one of the two fields defined with 4.0
     * as the fourth argument.
     */
    public Float getTimeZoneOffset(int index) {
        return getFieldFloatValue(TIME_ZONE_OFFSET_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * display_mode maps through DisplayMode2.fromValue, and setDisplayMode writes setting.value.
     */
    public DisplayMode2 getDisplayMode() {
        Short value = getFieldShortValue(DISPLAY_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DisplayMode2.fromValue(value);
    }

    /**
     * map_orientation maps through MapOrientation.getByValue after the null check.
     */
    public MapOrientation getMapOrientation() {
        Short value = getFieldShortValue(MAP_ORIENTATION_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return MapOrientation.getByValue(value);
    }

    /**
     * Returns all phone_notification_filters elements as raw Short values, with no enum
     * conversion.
     */
    public Short[] getPhoneNotificationFilters() {
        return getFieldShortValues(PHONE_NOTIFICATION_FILTERS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns all time_zone_offset elements as Float[], in the same index order as the other
     * per-zone time fields.
     */
    public Float[] getTimeZoneOffset() {
        return getFieldFloatValues(TIME_ZONE_OFFSET_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads one raw user_notices_enabled element. The index runs below getNumUserNoticesEnabled().
     */
    public Short getUserNoticesEnabled(int index) {
        return getFieldShortValue(USER_NOTICES_ENABLED_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * display_orientation maps through DisplayOrientation, as
     * smart_notification_display_orientation does.
     */
    public DisplayOrientation getDisplayOrientation() {
        Short value = getFieldShortValue(DISPLAY_ORIENTATION_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DisplayOrientation.getByValue(value);
    }

    /**
     * map_shaded_relief maps through ShadedRelief.getByValue at element 0.
     */
    public ShadedRelief getMapShadedRelief() {
        Short value = getFieldShortValue(MAP_SHADED_RELIEF_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ShadedRelief.getByValue(value);
    }

    /**
     * This is the general notification tone. The call, text and app tones are separate fields with
     * the same AlertSignal mapping.
     */
    public AlertSignal getPhoneNotificationTone() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_TONE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * touch_enabled is the general setting; the current-activity and during-sleep variants are
     * separate fields.
     */
    public ToggleState getTouchEnabled() {
        Short value = getFieldShortValue(TOUCH_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Reads one user_text string by index. getNumUserText() bounds the index.
     */
    public String getUserText(int index) {
        return getFieldStringValue(USER_TEXT_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Maps every display_pace element through ToggleState into an array of the same length.
     */
    public ToggleState[] getDisplayPace() {
        Short[] values = getFieldShortValues(DISPLAY_PACE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
        ToggleState[] states = new ToggleState[values.length];
        for (int i = 0; i < values.length; i++) {
            states[i] = ToggleState.fromValue(values[i]);
        }
        return states;
    }

    /**
     * map_show is a BOOL field read at element 0 through ToggleState.
     */
    public ToggleState getMapShow() {
        Short value = getFieldShortValue(MAP_SHOW_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The app notification tone maps through AlertSignal.fromValue.
     */
    public AlertSignal getPhoneNotificationToneApp() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_TONE_APP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * The current-activity touch setting maps through ToggleState, like the general one.
     */
    public ToggleState getTouchEnabledCurrentActivity() {
        Short value = getFieldShortValue(TOUCH_ENABLED_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes hourly_alert element 0; getHourlyAlert reads it back.
     */
    public void setHourlyAlert(ToggleState setting) {
        setFieldValue(HOURLY_ALERT_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * display_steps_goal_enabled pairs with setDisplayStepsGoalEnabled on element 0.
     */
    public ToggleState getDisplayStepsGoalEnabled() {
        Short value = getFieldShortValue(DISPLAY_STEPS_GOAL_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * map_show_locations follows the single BOOL pattern.
     */
    public ToggleState getMapShowLocations() {
        Short value = getFieldShortValue(MAP_SHOW_LOCATIONS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The call notification tone maps through AlertSignal at element 0.
     */
    public AlertSignal getPhoneNotificationToneCall() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_TONE_CALL_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * The during-sleep touch setting maps through ToggleState after the null check.
     */
    public ToggleState getTouchEnabledDuringSleep() {
        Short value = getFieldShortValue(TOUCH_ENABLED_DURING_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns backlight_brightness, labelled "%", as a raw UINT8 Short.
     */
    public Short getBacklightBrightness() {
        return getFieldShortValue(BACKLIGHT_BRIGHTNESS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Uses DisplayTheme.fromCode, matching setDisplayTheme, which writes setting.code.
     */
    public DisplayTheme getDisplayTheme() {
        Short value = getFieldShortValue(DISPLAY_THEME_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DisplayTheme.fromCode(value);
    }

    /**
     * map_show_track is a BOOL field converted through ToggleState.
     */
    public ToggleState getMapShowTrack() {
        Short value = getFieldShortValue(MAP_SHOW_TRACK_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The text notification tone maps through AlertSignal.fromValue.
     */
    public AlertSignal getPhoneNotificationToneText() {
        Short value = getFieldShortValue(PHONE_NOTIFICATION_TONE_TEXT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * touch_sensitivity maps through TouchSensitivity.getByValue, and setTouchSensitivity writes
     * the enum's value.
     */
    public TouchSensitivity getTouchSensitivity() {
        Short value = getFieldShortValue(TOUCH_SENSITIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TouchSensitivity.getByValue(value);
    }

    /**
     * Returns the current-activity backlight brightness, labelled "%", as a raw Short.
     */
    public Short getBacklightBrightnessCurrentActivity() {
        return getFieldShortValue(BACKLIGHT_BRIGHTNESS_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * do_not_disturb_alerts is one of five DO_NOT_DISTURB_SETTING fields, all mapped through
     * DoNotDisturbSetting.getByValue.
     */
    public DoNotDisturbSetting getDoNotDisturbAlerts() {
        Short value = getFieldShortValue(DO_NOT_DISTURB_ALERTS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DoNotDisturbSetting.getByValue(value);
    }

    /**
     * Returns all map_theme_filename strings as String[]. getNumMapThemeFilename gives the count.
     */
    public String[] getMapThemeFilename() {
        return getFieldStringValues(MAP_THEME_FILENAME_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * popularity_routing_enabled follows the single BOOL pattern.
     */
    public ToggleState getPopularityRoutingEnabled() {
        Short value = getFieldShortValue(POPULARITY_ROUTING_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The activity touch type maps through TouchType, as the general touch type does.
     */
    public TouchType getTouchTypeActivity() {
        Short value = getFieldShortValue(TOUCH_TYPE_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TouchType.getByValue(value);
    }

    /**
     * Writes lactate_threshold_autodetect_enabled element 0 from the ToggleState's numeric value.
     */
    public void setLactateThresholdAutodetectEnabled(ToggleState setting) {
        setFieldValue(LACTATE_THRESHOLD_AUTODETECT_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The always-on-display do-not-disturb option maps through DoNotDisturbSetting.
     */
    public DoNotDisturbSetting getDoNotDisturbAlwaysOnDisplay() {
        Short value = getFieldShortValue(DO_NOT_DISTURB_ALWAYS_ON_DISPLAY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DoNotDisturbSetting.getByValue(value);
    }

    /**
     * map_track_color maps through TrackColor.getByValue, and setMapTrackColor writes the enum's
     * value.
     */
    public TrackColor getMapTrackColor() {
        Short value = getFieldShortValue(MAP_TRACK_COLOR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TrackColor.getByValue(value);
    }

    /**
     * Maps every power_controls_items element through DeviceControl.fromId into an array of the
     * same length.
     */
    public DeviceControl[] getPowerControlsItems() {
        Short[] values = getFieldShortValues(POWER_CONTROLS_ITEMS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
        DeviceControl[] controls = new DeviceControl[values.length];
        for (int i = 0; i < values.length; i++) {
            controls[i] = DeviceControl.fromId(values[i]);
        }
        return controls;
    }

    /**
     * The general touch type maps through TouchType.getByValue at element 0.
     */
    public TouchType getTouchTypeGeneral() {
        Short value = getFieldShortValue(TOUCH_TYPE_GENERAL_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TouchType.getByValue(value);
    }

    /**
     * Stores lap_key_enabled element 0; getLapKeyEnabled reads it back.
     */
    public void setLapKeyEnabled(ToggleState setting) {
        setFieldValue(LAP_KEY_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The backlight do-not-disturb option maps through DoNotDisturbSetting.getByValue.
     */
    public DoNotDisturbSetting getDoNotDisturbBacklight() {
        Short value = getFieldShortValue(DO_NOT_DISTURB_BACKLIGHT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DoNotDisturbSetting.getByValue(value);
    }

    /**
     * marine_chart_mode maps through MarineChartMode.getByValue after the null check.
     */
    public MarineChartMode getMarineChartMode() {
        Short value = getFieldShortValue(MARINE_CHART_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return MarineChartMode.getByValue(value);
    }

    /**
     * primary_lha_backup_device is a BOOL field converted through ToggleState.
     */
    public ToggleState getPrimaryLhaBackupDevice() {
        Short value = getFieldShortValue(PRIMARY_LHA_BACKUP_DEVICE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * training_effect_ntfctn_enabled follows the single BOOL pattern.
     */
    public ToggleState getTrainingEffectNtfctnEnabled() {
        Short value = getFieldShortValue(TRAINING_EFFECT_NTFCTN_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes one daylight-savings element at the given index from setting.value, so indexes can be
     * filled one at a time.
     */
    public void setTimeDaylightSavings(int index, OnOffAutoMode setting) {
        setFieldValue(TIME_DAYLIGHT_SAVINGS_FIELD_NUM, index, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The current-activity gesture backlight maps through BacklightSetting.
     */
    public BacklightSetting getBacklightGestureCurrentActivity() {
        Short value = getFieldShortValue(BACKLIGHT_GESTURE_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * The smart-notification do-not-disturb option maps through DoNotDisturbSetting.
     */
    public DoNotDisturbSetting getDoNotDisturbSmartNotifications() {
        Short value = getFieldShortValue(DO_NOT_DISTURB_SMART_NOTIFICATIONS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DoNotDisturbSetting.getByValue(value);
    }

    /**
     * marine_symbol_set maps through MarineSymbolSet.getByValue at element 0.
     */
    public MarineSymbolSet getMarineSymbolSet() {
        Short value = getFieldShortValue(MARINE_SYMBOL_SET_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return MarineSymbolSet.getByValue(value);
    }

    /**
     * primary_tracker_enabled follows the null-check-then-ToggleState path.
     */
    public ToggleState getPrimaryTrackerEnabled() {
        Short value = getFieldShortValue(PRIMARY_TRACKER_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * trip_recording maps through TripRecordingMode, and trip_reset uses TripResetMode.
     */
    public TripRecordingMode getTripRecording() {
        Short value = getFieldShortValue(TRIP_RECORDING_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TripRecordingMode.getByValue(value);
    }

    /**
     * Unlike the enum setters, this passes the boxed Long on unchanged, so there is no .value
     * dereference here. What a null does is left to setFieldValue.
     */
    public void setTimeOffset(int index, Long value) {
        setFieldValue(TIME_OFFSET_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes livetrack_message_notification_enabled element 0 from the ToggleState's numeric
     * value.
     */
    public void setLivetrackMessageNotificationEnabled(ToggleState setting) {
        setFieldValue(LIVETRACK_MESSAGE_NOTIFICATION_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The wrist-gesture do-not-disturb option maps through DoNotDisturbSetting.
     */
    public DoNotDisturbSetting getDoNotDisturbWristGesture() {
        Short value = getFieldShortValue(DO_NOT_DISTURB_WRIST_GESTURE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DoNotDisturbSetting.getByValue(value);
    }

    /**
     * message_tones_enabled is a TONE field, so it maps through AlertSignal rather than
     * ToggleState.
     */
    public AlertSignal getMessageTonesEnabled() {
        Short value = getFieldShortValue(MESSAGE_TONES_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AlertSignal.fromValue(value);
    }

    /**
     * primary_training_device is a BOOL field converted through ToggleState at element 0.
     */
    public ToggleState getPrimaryTrainingDevice() {
        Short value = getFieldShortValue(PRIMARY_TRAINING_DEVICE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * trip_reset maps through TripResetMode.getByValue after the null check.
     */
    public TripResetMode getTripReset() {
        Short value = getFieldShortValue(TRIP_RESET_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TripResetMode.getByValue(value);
    }

    /**
     * Stores the active_time_zone number as given, with no range check in this method; the field
     * is UINT8.
     */
    public void setActiveTimeZone(Short value) {
        setFieldValue(ACTIVE_TIME_ZONE_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The key-press backlight maps through BacklightSetting.getByValue.
     */
    public BacklightSetting getBacklightKeys() {
        Short value = getFieldShortValue(BACKLIGHT_KEYS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * draw_climb_pro follows the single BOOL pattern.
     */
    public ToggleState getDrawClimbPro() {
        Short value = getFieldShortValue(DRAW_CLIMB_PRO_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Uses Side.fromCode, matching setMountingSide, which writes setting.code.
     */
    public Side getMountingSide() {
        Short value = getFieldShortValue(MOUNTING_SIDE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return Side.fromCode(value);
    }

    /**
     * product_category maps through ProductCategory.getByValue at element 0.
     */
    public ProductCategory getProductCategory() {
        Short value = getFieldShortValue(PRODUCT_CATEGORY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ProductCategory.getByValue(value);
    }

    /**
     * turn_guidance_popup pairs with setTurnGuidancePopup on element 0.
     */
    public ToggleState getTurnGuidancePopup() {
        Short value = getFieldShortValue(TURN_GUIDANCE_POPUP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Stores the UINT32 utc_offset as Long, as given, at element 0.
     */
    public void setUtcOffset(Long value) {
        setFieldValue(UTC_OFFSET_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The current-activity key backlight maps through BacklightSetting.
     */
    public BacklightSetting getBacklightKeysCurrentActivity() {
        Short value = getFieldShortValue(BACKLIGHT_KEYS_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * draw_contour_lines follows the single BOOL pattern.
     */
    public ToggleState getDrawContourLines() {
        Short value = getFieldShortValue(DRAW_CONTOUR_LINES_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * move_alert_enabled pairs with setMoveAlertEnabled on element 0.
     */
    public ToggleState getMoveAlertEnabled() {
        Short value = getFieldShortValue(MOVE_ALERT_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * recovery_advisor_enabled is read at element 0 through ToggleState.
     */
    public ToggleState getRecoveryAdvisorEnabled() {
        Short value = getFieldShortValue(RECOVERY_ADVISOR_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns all user_notices_enabled elements as raw Short[].
     */
    public Short[] getUserNoticesEnabled() {
        return getFieldShortValues(USER_NOTICES_ENABLED_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Selector 0 writes through the seconds subfield. It targets the same field 49 as
     * setDataRecordingValue and setDataRecordingDistance, so the last of the three calls decides
     * the stored value.
     */
    public void setDataRecordingTime(Integer value) {
        setFieldValue(DATA_RECORDING_VALUE_FIELD_NUM, 0, value, 0);
    }

    /**
     * Writes lte_enabled element 0 from the ToggleState's numeric value.
     */
    public void setLteEnabled(ToggleState setting) {
        setFieldValue(LTE_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * draw_course_points follows the single BOOL pattern.
     */
    public ToggleState getDrawCoursePoints() {
        Short value = getFieldShortValue(DRAW_COURSE_POINTS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * move_bar_enabled pairs with setMoveBarEnabled on element 0.
     */
    public ToggleState getMoveBarEnabled() {
        Short value = getFieldShortValue(MOVE_BAR_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * recovery_time_ntfctn_enabled is read at element 0 through ToggleState.
     */
    public ToggleState getRecoveryTimeNtfctnEnabled() {
        Short value = getFieldShortValue(RECOVERY_TIME_NTFCTN_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * user_phone_verified follows the single BOOL pattern.
     */
    public ToggleState getUserPhoneVerified() {
        Short value = getFieldShortValue(USER_PHONE_VERIFIED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes data_recording_value through the main field selector, bypassing both subfields.
     */
    public void setDataRecordingValue(Integer value) {
        setFieldValue(DATA_RECORDING_VALUE_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Uses BacklightMode.fromValue, while the per-trigger backlight fields use BacklightSetting.
     */
    public BacklightMode getBacklightMode() {
        Short value = getFieldShortValue(BACKLIGHT_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightMode.fromValue(value);
    }

    /**
     * draw_segments is read back through ToggleState after the null check.
     */
    public ToggleState getDrawSegments() {
        Short value = getFieldShortValue(DRAW_SEGMENTS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * nap_notification_enabled follows the single BOOL pattern.
     */
    public ToggleState getNapNotificationEnabled() {
        Short value = getFieldShortValue(NAP_NOTIFICATION_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * rest_notification_enabled follows the single BOOL pattern.
     */
    public ToggleState getRestNotificationEnabled() {
        Short value = getFieldShortValue(REST_NOTIFICATION_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns every user_text string in index order as String[].
     */
    public String[] getUserText() {
        return getFieldStringValues(USER_TEXT_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores backlight_timeout as a raw Short, with no BACKLIGHT_TIMEOUT enum conversion.
     */
    public void setBacklightTimeout(Short value) {
        setFieldValue(BACKLIGHT_TIMEOUT_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes map_show element 0 from the ToggleState's numeric value.
     */
    public void setMapShow(ToggleState setting) {
        setFieldValue(MAP_SHOW_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns dst_change_value, labelled "hours", as Float, the second of the two fields defined
     * with 4.0 as the fourth argument.
     */
    public Float getDstChangeValue() {
        return getFieldFloatValue(DST_CHANGE_VALUE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * new_vo2_ntfctn_enabled follows the single BOOL pattern.
     */
    public ToggleState getNewVo2NtfctnEnabled() {
        Short value = getFieldShortValue(NEW_VO2_NTFCTN_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns the UINT32 transition distance as Long. The field has no units string.
     */
    public Long getRouteNavigationTransitionDistance() {
        return getFieldLongValue(ROUTE_NAVIGATION_TRANSITION_DISTANCE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads the UINT32 utc_offset as Long, so values above 2147483647 stay positive.
     */
    public Long getUtcOffset() {
        return getFieldLongValue(UTC_OFFSET_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the current-activity backlight timeout as a raw Short.
     */
    public void setBacklightTimeoutCurrentActivity(Short value) {
        setFieldValue(BACKLIGHT_TIMEOUT_CURRENT_ACTIVITY_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns backlight_timeout, labelled "s", as a raw Short.
     */
    public Short getBacklightTimeout() {
        return getFieldShortValue(BACKLIGHT_TIMEOUT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns all raw features elements as Short[]. getNumFeatures gives the count.
     */
    public Short[] getFeatures() {
        return getFieldShortValues(FEATURES_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Passes the stored Long, which may be null when the field is absent, straight to
     * timestampToDateTime, which turns the seconds value into GarminTime2.
     */
    public GarminTime2 getNextDstChange() {
        return timestampToDateTime(getFieldLongValue(NEXT_DST_CHANGE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * The route transition mode maps through RouteNavigationTransitionMode.getByValue.
     */
    public RouteNavigationTransitionMode getRouteNavigationTransitionMode() {
        Short value = getFieldShortValue(ROUTE_NAVIGATION_TRANSITION_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return RouteNavigationTransitionMode.getByValue(value);
    }

    /**
     * vibration_intensity maps through VibrationIntensity.getByValue after the null check.
     */
    public VibrationIntensity getVibrationIntensity() {
        Short value = getFieldShortValue(VIBRATION_INTENSITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return VibrationIntensity.getByValue(value);
    }

    /**
     * Writes auto_activity_start_enabled element 0 from the ToggleState's numeric value.
     */
    public void setAutoActivityStartEnabled(ToggleState setting) {
        setFieldValue(AUTO_ACTIVITY_START_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes map_show_track element 0 from the ToggleState's numeric value.
     */
    public void setMapShowTrack(ToggleState setting) {
        setFieldValue(MAP_SHOW_TRACK_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns all raw features_mask elements as Short[].
     */
    public Short[] getFeaturesMask() {
        return getFieldShortValues(FEATURES_MASK_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * This count bounds the index for getAlarmDays(int) and setAlarmDays.
     */
    public int getNumAlarmDays() {
        return getNumFieldValues(ALARM_DAYS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * screen_brightness maps through BrightnessMode, as its current-activity and during-sleep
     * variants do.
     */
    public BrightnessMode getScreenBrightness() {
        Short value = getFieldShortValue(SCREEN_BRIGHTNESS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BrightnessMode.getByValue(value);
    }

    /**
     * Returns vivohub_settings as a raw Short at element 0.
     */
    public Short getVivohubSettings() {
        return getFieldShortValue(VIVOHUB_SETTINGS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the smart-notification backlight trigger from BacklightSetting.value.
     */
    public void setBacklightSmartNotifications(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_SMART_NOTIFICATIONS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores move_alert_enabled element 0; getMoveAlertEnabled reads it back.
     */
    public void setMoveAlertEnabled(ToggleState setting) {
        setFieldValue(MOVE_ALERT_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * first_day_of_week maps through DayOfWeek.getByValue, and setFirstDayOfWeek writes the enum's
     * value.
     */
    public DayOfWeek getFirstDayOfWeek() {
        Short value = getFieldShortValue(FIRST_DAY_OF_WEEK_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DayOfWeek.getByValue(value);
    }

    /**
     * This count bounds the index for getAlarmMode(int) and setAlarmMode.
     */
    public int getNumAlarmMode() {
        return getNumFieldValues(ALARM_MODE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The current-activity screen brightness maps through BrightnessMode.getByValue.
     */
    public BrightnessMode getScreenBrightnessCurrentActivity() {
        Short value = getFieldShortValue(SCREEN_BRIGHTNESS_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BrightnessMode.getByValue(value);
    }

    /**
     * wechat_pay_enabled pairs with setWechatPayEnabled on element 0.
     */
    public ToggleState getWechatPayEnabled() {
        Short value = getFieldShortValue(WECHAT_PAY_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Stores one user_text string at the given index, so several strings can be held side by side.
     */
    public void setUserText(int index, String value) {
        setFieldValue(USER_TEXT_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes move_bar_enabled element 0 from the ToggleState's numeric value.
     */
    public void setMoveBarEnabled(ToggleState setting) {
        setFieldValue(MOVE_BAR_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * fitness_equipment_pairing follows the single BOOL pattern.
     */
    public ToggleState getFitnessEquipmentPairing() {
        Short value = getFieldShortValue(FITNESS_EQUIPMENT_PAIRING_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This count bounds the index for getAlarmTime(int) and setAlarmTime.
     */
    public int getNumAlarmTime() {
        return getNumFieldValues(ALARM_TIME_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The during-sleep screen brightness maps through BrightnessMode.getByValue.
     */
    public BrightnessMode getScreenBrightnessDuringSleep() {
        Short value = getFieldShortValue(SCREEN_BRIGHTNESS_DURING_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BrightnessMode.getByValue(value);
    }

    /**
     * weight_only_mode_enabled follows the single BOOL pattern.
     */
    public ToggleState getWeightOnlyModeEnabled() {
        Short value = getFieldShortValue(WEIGHT_ONLY_MODE_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Stores the map profile number as a raw Short at element 0.
     */
    public void setCurrentMapProfile(Short value) {
        setFieldValue(CURRENT_MAP_PROFILE_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The current-activity touch backlight maps through BacklightSetting.
     */
    public BacklightSetting getBacklightTouchCurrentActivity() {
        Short value = getFieldShortValue(BACKLIGHT_TOUCH_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * ftp_auto_calc_enabled follows the single BOOL pattern.
     */
    public ToggleState getFtpAutoCalcEnabled() {
        Short value = getFieldShortValue(FTP_AUTO_CALC_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This count bounds the index for getAlarmTone(int) and setAlarmTone.
     */
    public int getNumAlarmTone() {
        return getNumFieldValues(ALARM_TONE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * screen_timeout maps through ScreenTimeout.getByValue, and setScreenTimeout writes the enum's
     * value.
     */
    public ScreenTimeout getScreenTimeout() {
        Short value = getFieldShortValue(SCREEN_TIMEOUT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ScreenTimeout.getByValue(value);
    }

    /**
     * weight_scale_enabled pairs with setWeightScaleEnabled on element 0.
     */
    public ToggleState getWeightScaleEnabled() {
        Short value = getFieldShortValue(WEIGHT_SCALE_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns active_time_zone as a raw Short, which can be used as an index into the per-zone
     * time arrays when it is in range.
     */
    public Short getActiveTimeZone() {
        return getFieldShortValue(ACTIVE_TIME_ZONE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes new_vo2_ntfctn_enabled element 0 from the ToggleState's numeric value.
     */
    public void setNewVo2NtfctnEnabled(ToggleState setting) {
        setFieldValue(NEW_VO2_NTFCTN_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * gesture_detection_mode maps through GestureDetectionMode.getByValue after the null check.
     */
    public GestureDetectionMode getGestureDetectionMode() {
        Short value = getFieldShortValue(GESTURE_DETECTION_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return GestureDetectionMode.getByValue(value);
    }

    /**
     * This count bounds the index for getDefaultPage(int) and setDefaultPage.
     */
    public int getNumDefaultPage() {
        return getNumFieldValues(DEFAULT_PAGE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * sedentary_hr_alert_state is a SWITCH field, so it maps through OnOffAutoMode.
     */
    public OnOffAutoMode getSedentaryHrAlertState() {
        Short value = getFieldShortValue(SEDENTARY_HR_ALERT_STATE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return OnOffAutoMode.fromValue(value);
    }

    /**
     * Returns the weight-shift interval, labelled "seconds", as Long.
     */
    public Long getWheelchairWeightShiftAlertInterval() {
        return getFieldLongValue(WHEELCHAIR_WEIGHT_SHIFT_ALERT_INTERVAL_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores display_contrast as a raw Short, with no range check in this method.
     */
    public void setDisplayContrast(Short value) {
        setFieldValue(DISPLAY_CONTRAST_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * beeper_enabled follows the single BOOL pattern.
     */
    public ToggleState getBeeperEnabled() {
        Short value = getFieldShortValue(BEEPER_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * gesture_sensitivity maps through GestureSensitivity, as its in-activity variant does.
     */
    public GestureSensitivity getGestureSensitivity() {
        Short value = getFieldShortValue(GESTURE_SENSITIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return GestureSensitivity.getByValue(value);
    }

    /**
     * This count bounds the index for getDisplayPace(int) and setDisplayPace.
     */
    public int getNumDisplayPace() {
        return getNumFieldValues(DISPLAY_PACE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the sedentary heart-rate threshold, labelled "bpm", as a raw Short.
     */
    public Short getSedentaryHrAlertThreshold() {
        return getFieldShortValue(SEDENTARY_HR_ALERT_THRESHOLD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * while_off_wrist_do_not_disturb_enabled follows the single BOOL pattern.
     */
    public ToggleState getWhileOffWristDoNotDisturbEnabled() {
        Short value = getFieldShortValue(WHILE_OFF_WRIST_DO_NOT_DISTURB_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * activity_tracker_enabled pairs with setActivityTrackerEnabled on element 0.
     */
    public ToggleState getActivityTrackerEnabled() {
        Short value = getFieldShortValue(ACTIVITY_TRACKER_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * bezel_sensitivity maps through BezelSensitivity.getByValue, and setBezelSensitivity writes
     * the enum's value.
     */
    public BezelSensitivity getBezelSensitivity() {
        Short value = getFieldShortValue(BEZEL_SENSITIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BezelSensitivity.getByValue(value);
    }

    /**
     * The in-activity gesture sensitivity uses the same GestureSensitivity mapping as the general
     * one.
     */
    public GestureSensitivity getGestureSensitivityInActivity() {
        Short value = getFieldShortValue(GESTURE_SENSITIVITY_IN_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return GestureSensitivity.getByValue(value);
    }

    /**
     * This count bounds the index for getFeatures(int) and setFeatures.
     */
    public int getNumFeatures() {
        return getNumFieldValues(FEATURES_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns all segment_leader_default_priority elements as raw Short[]; the field is indexed
     * even though it is UINT8.
     */
    public Short[] getSegmentLeaderDefaultPriority() {
        return getFieldShortValues(SEGMENT_LEADER_DEFAULT_PRIORITY_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * wifi_auto_upload_enabled follows the single BOOL pattern.
     */
    public ToggleState getWifiAutoUploadEnabled() {
        Short value = getFieldShortValue(WIFI_AUTO_UPLOAD_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes auto_max_hr_enabled element 0 from the ToggleState's numeric value.
     */
    public void setAutoMaxHrEnabled(ToggleState setting) {
        setFieldValue(AUTO_MAX_HR_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * ble_auto_upload_enabled pairs with setBleAutoUploadEnabled on element 0.
     */
    public ToggleState getBleAutoUploadEnabled() {
        Short value = getFieldShortValue(BLE_AUTO_UPLOAD_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * glance_mode_layout maps through GlanceModeLayout.getByValue after the null check.
     */
    public GlanceModeLayout getGlanceModeLayout() {
        Short value = getFieldShortValue(GLANCE_MODE_LAYOUT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return GlanceModeLayout.getByValue(value);
    }

    /**
     * This count bounds the index for getFeaturesMask(int) and setFeaturesMask.
     */
    public int getNumFeaturesMask() {
        return getNumFieldValues(FEATURES_MASK_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * segment_navigation_enabled follows the single BOOL pattern.
     */
    public ToggleState getSegmentNavigationEnabled() {
        Short value = getFieldShortValue(SEGMENT_NAVIGATION_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * wifi_during_sleep_enabled is a SWITCH field, so it maps through OnOffAutoMode rather than
     * ToggleState.
     */
    public OnOffAutoMode getWifiDuringSleepEnabled() {
        Short value = getFieldShortValue(WIFI_DURING_SLEEP_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return OnOffAutoMode.fromValue(value);
    }

    /**
     * Stores auto_shutdown element 0; getAutoShutdown reads it back.
     */
    public void setAutoShutdown(ToggleState setting) {
        setFieldValue(AUTO_SHUTDOWN_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns blood_efficiency_mode as a raw Short.
     */
    public Short getBloodEfficiencyMode() {
        return getFieldShortValue(BLOOD_EFFICIENCY_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * glonass_enabled pairs with setGlonassEnabled on element 0.
     */
    public ToggleState getGlonassEnabled() {
        Short value = getFieldShortValue(GLONASS_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This count bounds the index for getHydrationContainers(int) and setHydrationContainers.
     */
    public int getNumHydrationContainers() {
        return getNumFieldValues(HYDRATION_CONTAINERS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the selected watch face index as a raw UINT8 Short.
     */
    public Short getSelectedWatchfaceIndex() {
        return getFieldShortValue(SELECTED_WATCHFACE_INDEX_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * wifi_enabled pairs with setWifiEnabled on element 0.
     */
    public ToggleState getWifiEnabled() {
        Short value = getFieldShortValue(WIFI_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Maps every alarm_mode element through AlarmMode.getByValue into an array whose length
     * matches getNumAlarmMode().
     */
    public AlarmMode[] getAlarmMode() {
        Short[] values = getFieldShortValues(ALARM_MODE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
        AlarmMode[] modes = new AlarmMode[values.length];
        for (int i = 0; i < values.length; i++) {
            modes[i] = AlarmMode.getByValue(values[i]);
        }
        return modes;
    }

    /**
     * bluetooth_connection_alerts_enabled follows the single BOOL pattern.
     */
    public ToggleState getBluetoothConnectionAlertsEnabled() {
        Short value = getFieldShortValue(BLUETOOTH_CONNECTION_ALERTS_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * goal_notification maps through GoalNotification.getByValue, and setGoalNotification writes
     * the enum's value.
     */
    public GoalNotification getGoalNotification() {
        Short value = getFieldShortValue(GOAL_NOTIFICATION_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return GoalNotification.getByValue(value);
    }

    /**
     * This count bounds the index for getHydrationContainersUnits(int) and
     * setHydrationContainersUnits.
     */
    public int getNumHydrationContainersUnits() {
        return getNumFieldValues(HYDRATION_CONTAINERS_UNITS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * sensor_auto_discover pairs with setSensorAutoDiscover on element 0.
     */
    public ToggleState getSensorAutoDiscover() {
        Short value = getFieldShortValue(SENSOR_AUTO_DISCOVER_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * workout_recommendations_enabled follows the single BOOL pattern.
     */
    public ToggleState getWorkoutRecommendationsEnabled() {
        Short value = getFieldShortValue(WORKOUT_RECOMMENDATIONS_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns all alarm_time elements as Integer[], one per alarm index.
     */
    public Integer[] getAlarmTime() {
        return getFieldIntegerValues(ALARM_TIME_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes primary_training_device element 0 from the ToggleState's numeric value.
     */
    public void setPrimaryTrainingDevice(ToggleState setting) {
        setFieldValue(PRIMARY_TRAINING_DEVICE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * gps_enabled is read back through ToggleState after the null check.
     */
    public ToggleState getGpsEnabled() {
        Short value = getFieldShortValue(GPS_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This count bounds the index for getMapThemeFilename(int) and setMapThemeFilename.
     */
    public int getNumMapThemeFilename() {
        return getNumFieldValues(MAP_THEME_FILENAME_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns show_battery_estimates as a single raw Short; no individual flags are decoded here.
     */
    public Short getShowBatteryEstimates() {
        return getFieldShortValue(SHOW_BATTERY_ESTIMATES_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Maps every alarm_tone element through AlertSignal.fromValue into an array of the same
     * length.
     */
    public AlertSignal[] getAlarmTone() {
        Short[] values = getFieldShortValues(ALARM_TONE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
        AlertSignal[] tones = new AlertSignal[values.length];
        for (int i = 0; i < values.length; i++) {
            tones[i] = AlertSignal.fromValue(values[i]);
        }
        return tones;
    }

    /**
     * Writes recovery_advisor_enabled element 0 from the ToggleState's numeric value.
     */
    public void setRecoveryAdvisorEnabled(ToggleState setting) {
        setFieldValue(RECOVERY_ADVISOR_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns grouptrack_activity_type as a raw Short, with no GROUPTRACK_ACTIVITY_VIEWING_TYPE
     * enum mapping.
     */
    public Short getGrouptrackActivityType() {
        return getFieldShortValue(GROUPTRACK_ACTIVITY_TYPE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * This count bounds the index for getPagesEnabled(int) and setPagesEnabled.
     */
    public int getNumPagesEnabled() {
        return getNumFieldValues(PAGES_ENABLED_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * sideswipe_direction_inverted follows the single BOOL pattern.
     */
    public ToggleState getSideswipeDirectionInverted() {
        Short value = getFieldShortValue(SIDESWIPE_DIRECTION_INVERTED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes ble_auto_upload_enabled element 0 from the ToggleState's numeric value.
     */
    public void setBleAutoUploadEnabled(ToggleState setting) {
        setFieldValue(BLE_AUTO_UPLOAD_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes recovery_time_ntfctn_enabled element 0 from the ToggleState's numeric value.
     */
    public void setRecoveryTimeNtfctnEnabled(ToggleState setting) {
        setFieldValue(RECOVERY_TIME_NTFCTN_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * hands_auto_calibration is the general setting; the in-activity variant is field 226.
     */
    public ToggleState getHandsAutoCalibration() {
        Short value = getFieldShortValue(HANDS_AUTO_CALIBRATION_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This count bounds the index for getPhoneNotificationFilters(int) and
     * setPhoneNotificationFilters.
     */
    public int getNumPhoneNotificationFilters() {
        return getNumFieldValues(PHONE_NOTIFICATION_FILTERS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * sideswipe_enabled pairs with setSideswipeEnabled on element 0.
     */
    public ToggleState getSideswipeEnabled() {
        Short value = getFieldShortValue(SIDESWIPE_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Stores vivohub_settings as a raw Short.
     */
    public void setVivohubSettings(Short value) {
        setFieldValue(VIVOHUB_SETTINGS_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * clock_background_inverted follows the single BOOL pattern.
     */
    public ToggleState getClockBackgroundInverted() {
        Short value = getFieldShortValue(CLOCK_BACKGROUND_INVERTED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The in-activity hands calibration is read through ToggleState like the general one.
     */
    public ToggleState getHandsAutoCalibrationInActivity() {
        Short value = getFieldShortValue(HANDS_AUTO_CALIBRATION_IN_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This count bounds the index for getPowerControlsItems(int) and setPowerControlsItems.
     */
    public int getNumPowerControlsItems() {
        return getNumFieldValues(POWER_CONTROLS_ITEMS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * simplified_backlight_timeout maps through SimplifiedBacklightTimeout, as its
     * current-activity variant does.
     */
    public SimplifiedBacklightTimeout getSimplifiedBacklightTimeout() {
        Short value = getFieldShortValue(SIMPLIFIED_BACKLIGHT_TIMEOUT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return SimplifiedBacklightTimeout.getByValue(value);
    }

    /**
     * always_on_display is the general setting; the current-activity and during-sleep variants are
     * separate fields.
     */
    public ToggleState getAlwaysOnDisplay() {
        Short value = getFieldShortValue(ALWAYS_ON_DISPLAY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * clock_profile_color_enabled follows the single BOOL pattern.
     */
    public ToggleState getClockProfileColorEnabled() {
        Short value = getFieldShortValue(CLOCK_PROFILE_COLOR_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * haptics_enabled pairs with setHapticsEnabled on element 0.
     */
    public ToggleState getHapticsEnabled() {
        Short value = getFieldShortValue(HAPTICS_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This count bounds the index for getSegmentLeaderDefaultPriority(int) and
     * setSegmentLeaderDefaultPriority.
     */
    public int getNumSegmentLeaderDefaultPriority() {
        return getNumFieldValues(SEGMENT_LEADER_DEFAULT_PRIORITY_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The current-activity simplified backlight timeout maps through
     * SimplifiedBacklightTimeout.getByValue.
     */
    public SimplifiedBacklightTimeout getSimplifiedBacklightTimeoutCurrentActivity() {
        Short value = getFieldShortValue(SIMPLIFIED_BACKLIGHT_TIMEOUT_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return SimplifiedBacklightTimeout.getByValue(value);
    }

    /**
     * Writes cda_auto_calc_enabled element 0 from the ToggleState's numeric value.
     */
    public void setCdaAutoCalcEnabled(ToggleState setting) {
        setFieldValue(CDA_AUTO_CALC_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads the stored seconds as Long and converts them through timestampToDateTime, the inverse
     * of setClockTime.
     */
    public GarminTime2 getClockTime() {
        return timestampToDateTime(getFieldLongValue(CLOCK_TIME_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * hourly_alert is read back through ToggleState after the null check.
     */
    public ToggleState getHourlyAlert() {
        Short value = getFieldShortValue(HOURLY_ALERT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This count bounds the index for getTimeDaylightSavings(int) and setTimeDaylightSavings.
     */
    public int getNumTimeDaylightSavings() {
        return getNumFieldValues(TIME_DAYLIGHT_SAVINGS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * sleep_do_not_disturb_enabled follows the single BOOL pattern.
     */
    public ToggleState getSleepDoNotDisturbEnabled() {
        Short value = getFieldShortValue(SLEEP_DO_NOT_DISTURB_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes clock_background_inverted element 0 from the ToggleState's numeric value.
     */
    public void setClockBackgroundInverted(ToggleState setting) {
        setFieldValue(CLOCK_BACKGROUND_INVERTED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * computer_beacon pairs with setComputerBeacon on element 0.
     */
    public ToggleState getComputerBeacon() {
        Short value = getFieldShortValue(COMPUTER_BEACON_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * hydration_alert_enabled pairs with setHydrationAlertEnabled on element 0.
     */
    public ToggleState getHydrationAlertEnabled() {
        Short value = getFieldShortValue(HYDRATION_ALERT_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * This count bounds the index for getTimeMode(int) and setTimeMode.
     */
    public int getNumTimeMode() {
        return getNumFieldValues(TIME_MODE_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * sleep_enabled is read back through ToggleState; setSleepEnabled writes element 0.
     */
    public ToggleState getSleepEnabled() {
        Short value = getFieldShortValue(SLEEP_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes clock_profile_color_enabled element 0 from the ToggleState's numeric value.
     */
    public void setClockProfileColorEnabled(ToggleState setting) {
        setFieldValue(CLOCK_PROFILE_COLOR_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * computer_pairing pairs with setComputerPairing on element 0.
     */
    public ToggleState getComputerPairing() {
        Short value = getFieldShortValue(COMPUTER_PAIRING_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * hydration_alert_frequency maps through HydrationAlertFrequency.getByValue after the null
     * check.
     */
    public HydrationAlertFrequency getHydrationAlertFrequency() {
        Short value = getFieldShortValue(HYDRATION_ALERT_FREQUENCY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return HydrationAlertFrequency.getByValue(value);
    }

    /**
     * This count bounds the index for getTimeOffset(int) and setTimeOffset.
     */
    public int getNumTimeOffset() {
        return getNumFieldValues(TIME_OFFSET_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * sleep_mode_approaching_alert_enabled follows the single BOOL pattern.
     */
    public ToggleState getSleepModeApproachingAlertEnabled() {
        Short value = getFieldShortValue(SLEEP_MODE_APPROACHING_ALERT_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Wraps a Message2 that already exists by passing it straight to the parent constructor. No
     * check here confirms that it is message number 2, so the accessors would read whatever fields
     * share these numbers.
     */
    public DeviceSettings2(Message2 message) {
        super(message);
    }

    /**
     * Writes computer_pairing element 0 from the ToggleState's numeric value.
     */
    public void setComputerPairing(ToggleState setting) {
        setFieldValue(COMPUTER_PAIRING_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * course_off_course_warnings_enabled is read back through ToggleState after the null check.
     */
    public ToggleState getCourseOffCourseWarningsEnabled() {
        Short value = getFieldShortValue(COURSE_OFF_COURSE_WARNINGS_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Reads one default_page element as Integer; the index must stay below getNumDefaultPage().
     */
    public Integer getDefaultPage(int index) {
        return getFieldIntegerValue(DEFAULT_PAGE_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes smart_notification_enabled element 0 from the ToggleState's numeric value.
     */
    public void setSmartNotificationEnabled(ToggleState setting) {
        setFieldValue(SMART_NOTIFICATION_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes spot_soundings element 0 from the ToggleState's numeric value.
     */
    public void setSpotSoundings(ToggleState setting) {
        setFieldValue(SPOT_SOUNDINGS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * auto_lock_enabled is the BOOL switch, and auto_lock_mode is the separate enum read by
     * getAutoLockMode.
     */
    public ToggleState getAutoLockEnabled() {
        Short value = getFieldShortValue(AUTO_LOCK_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes stealth_mode_enabled element 0 from the ToggleState's numeric value.
     */
    public void setStealthModeEnabled(ToggleState setting) {
        setFieldValue(STEALTH_MODE_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * auto_lock_mode maps through AutoLockMode, as auto_touch_lock_mode does.
     */
    public AutoLockMode getAutoLockMode() {
        Short value = getFieldShortValue(AUTO_LOCK_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AutoLockMode.getByValue(value);
    }

    /**
     * Writes touch_enabled element 0 from the ToggleState's numeric value.
     */
    public void setTouchEnabled(ToggleState setting) {
        setFieldValue(TOUCH_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads one map_theme_filename string by index.
     */
    public String getMapThemeFilename(int index) {
        return getFieldStringValue(MAP_THEME_FILENAME_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the current-activity touch setting from the ToggleState's numeric value.
     */
    public void setTouchEnabledCurrentActivity(ToggleState setting) {
        setFieldValue(TOUCH_ENABLED_CURRENT_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * default_gps_mode maps through GpsMode.getByValue, and setDefaultGpsMode writes the enum's
     * value.
     */
    public GpsMode getDefaultGpsMode() {
        Short value = getFieldShortValue(DEFAULT_GPS_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return GpsMode.getByValue(value);
    }

    /**
     * Reads one raw segment_leader_default_priority element by index.
     */
    public Short getSegmentLeaderDefaultPriority(int index) {
        return getFieldShortValue(SEGMENT_LEADER_DEFAULT_PRIORITY_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes user_phone_verified element 0 from the ToggleState's numeric value.
     */
    public void setUserPhoneVerified(ToggleState setting) {
        setFieldValue(USER_PHONE_VERIFIED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * disaster_crisis_alert_enabled follows the single BOOL pattern.
     */
    public ToggleState getDisasterCrisisAlertEnabled() {
        Short value = getFieldShortValue(DISASTER_CRISIS_ALERT_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes glonass_enabled element 0 from the ToggleState's numeric value.
     */
    public void setGlonassEnabled(ToggleState setting) {
        setFieldValue(GLONASS_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * display_auto_brightness pairs with setDisplayAutoBrightness on element 0.
     */
    public ToggleState getDisplayAutoBrightness() {
        Short value = getFieldShortValue(DISPLAY_AUTO_BRIGHTNESS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Reads one time_zone element and maps it through TimeZoneType. The index matches that of the
     * other per-zone time fields.
     */
    public TimeZoneType getTimeZone(int index) {
        Short value = getFieldShortValue(TIME_ZONE_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TimeZoneType.getByValue(value);
    }

    /**
     * Writes while_off_wrist_do_not_disturb_enabled element 0 from the ToggleState's numeric
     * value.
     */
    public void setWhileOffWristDoNotDisturbEnabled(ToggleState setting) {
        setFieldValue(WHILE_OFF_WRIST_DO_NOT_DISTURB_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns autosync_min_time, labelled "minutes", as an Integer that holds the full UINT16
     * range.
     */
    public Integer getAutosyncMinTime() {
        return getFieldIntegerValue(AUTOSYNC_MIN_TIME_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The alert backlight maps through BacklightSetting.getByValue.
     */
    public BacklightSetting getBacklightAlerts() {
        Short value = getFieldShortValue(BACKLIGHT_ALERTS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * The current-activity alert backlight maps through BacklightSetting.
     */
    public BacklightSetting getBacklightAlertsCurrentActivity() {
        Short value = getFieldShortValue(BACKLIGHT_ALERTS_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * The during-sleep alert backlight maps through BacklightSetting.
     */
    public BacklightSetting getBacklightAlertsDuringSleep() {
        Short value = getFieldShortValue(BACKLIGHT_ALERTS_DURING_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * Writes hydration_alert_enabled element 0 from the ToggleState's numeric value.
     */
    public void setHydrationAlertEnabled(ToggleState setting) {
        setFieldValue(HYDRATION_ALERT_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes hydration_auto_goal_enabled element 0 from the ToggleState's numeric value.
     */
    public void setHydrationAutoGoalEnabled(ToggleState setting) {
        setFieldValue(HYDRATION_AUTO_GOAL_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the during-sleep backlight brightness, labelled "%", as a raw Short.
     */
    public Short getBacklightBrightnessDuringSleep() {
        return getFieldShortValue(BACKLIGHT_BRIGHTNESS_DURING_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The gesture backlight maps through BacklightSetting.getByValue.
     */
    public BacklightSetting getBacklightGesture() {
        Short value = getFieldShortValue(BACKLIGHT_GESTURE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * Takes a TimeFormat and stores setting.value at the given index; getTimeMode(int) reads that
     * element back through TimeMode.getByValue.
     */
    public void setTimeMode(int index, TimeFormat setting) {
        setFieldValue(TIME_MODE_FIELD_NUM, index, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the AlertSignal's numeric value in message_tones_enabled.
     */
    public void setMessageTonesEnabled(AlertSignal setting) {
        setFieldValue(MESSAGE_TONES_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The during-sleep gesture backlight maps through BacklightSetting.
     */
    public BacklightSetting getBacklightGestureDuringSleep() {
        Short value = getFieldShortValue(BACKLIGHT_GESTURE_DURING_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * Stores autosync_min_time as Integer, as given.
     */
    public void setAutosyncMinTime(Integer value) {
        setFieldValue(AUTOSYNC_MIN_TIME_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores backlight_brightness as a raw Short; no range check is done in this method.
     */
    public void setBacklightBrightness(Short value) {
        setFieldValue(BACKLIGHT_BRIGHTNESS_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one raw user_notices_enabled element at the given index.
     */
    public void setUserNoticesEnabled(int index, Short value) {
        setFieldValue(USER_NOTICES_ENABLED_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The during-sleep key backlight maps through BacklightSetting.
     */
    public BacklightSetting getBacklightKeysDuringSleep() {
        Short value = getFieldShortValue(BACKLIGHT_KEYS_DURING_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * Stores the during-sleep backlight brightness as a raw Short.
     */
    public void setBacklightBrightnessDuringSleep(Short value) {
        setFieldValue(BACKLIGHT_BRIGHTNESS_DURING_SLEEP_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the general notification tone from AlertSignal.value.
     */
    public void setPhoneNotificationTone(AlertSignal setting) {
        setFieldValue(PHONE_NOTIFICATION_TONE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The smart-notification backlight maps through BacklightSetting, matching
     * setBacklightSmartNotifications.
     */
    public BacklightSetting getBacklightSmartNotifications() {
        Short value = getFieldShortValue(BACKLIGHT_SMART_NOTIFICATIONS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * Writes the current-activity key backlight from BacklightSetting.value.
     */
    public void setBacklightKeysCurrentActivity(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_KEYS_CURRENT_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes map_show_locations element 0 from the ToggleState's numeric value.
     */
    public void setMapShowLocations(ToggleState setting) {
        setFieldValue(MAP_SHOW_LOCATIONS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the during-sleep backlight timeout as a raw Short.
     */
    public void setBacklightTimeoutDuringSleep(Short value) {
        setFieldValue(BACKLIGHT_TIMEOUT_DURING_SLEEP_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the current-activity backlight timeout as a raw Short.
     */
    public Short getBacklightTimeoutCurrentActivity() {
        return getFieldShortValue(BACKLIGHT_TIMEOUT_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one map_theme_filename string at the given index.
     */
    public void setMapThemeFilename(int index, String value) {
        setFieldValue(MAP_THEME_FILENAME_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the during-sleep backlight timeout as a raw Short.
     */
    public Short getBacklightTimeoutDuringSleep() {
        return getFieldShortValue(BACKLIGHT_TIMEOUT_DURING_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * abnormal_low_hr_alert_state is a SWITCH field, so it maps through OnOffAutoMode.
     */
    public OnOffAutoMode getAbnormalLowHrAlertState() {
        Short value = getFieldShortValue(ABNORMAL_LOW_HR_ALERT_STATE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return OnOffAutoMode.fromValue(value);
    }

    /**
     * The touch backlight maps through BacklightSetting.getByValue.
     */
    public BacklightSetting getBacklightTouch() {
        Short value = getFieldShortValue(BACKLIGHT_TOUCH_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * Returns the abnormal low heart-rate threshold, labelled "bpm", as a raw Short.
     */
    public Short getAbnormalLowHrAlertThreshold() {
        return getFieldShortValue(ABNORMAL_LOW_HR_ALERT_THRESHOLD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the routing profile number as a raw Short at element 0.
     */
    public void setCurrentRoutingProfile(Short value) {
        setFieldValue(CURRENT_ROUTING_PROFILE_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The during-sleep touch backlight maps through BacklightSetting.
     */
    public BacklightSetting getBacklightTouchDuringSleep() {
        Short value = getFieldShortValue(BACKLIGHT_TOUCH_DURING_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BacklightSetting.getByValue(value);
    }

    /**
     * Writes auto_goal_enabled element 0 from the ToggleState's numeric value.
     */
    public void setAutoGoalEnabled(ToggleState setting) {
        setFieldValue(AUTO_GOAL_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores low_spo2_threshold as a raw Short.
     */
    public void setLowSpo2Threshold(Short value) {
        setFieldValue(LOW_SPO2_THRESHOLD_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns all alarm_days elements as Long[], one per alarm index.
     */
    public Long[] getAlarmDays() {
        return getFieldLongValues(ALARM_DAYS_FIELD_NUM, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes primary_lha_backup_device element 0 from the ToggleState's numeric value.
     */
    public void setPrimaryLhaBackupDevice(ToggleState setting) {
        setFieldValue(PRIMARY_LHA_BACKUP_DEVICE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the selected watch face index as a raw Short.
     */
    public void setSelectedWatchfaceIndex(Short value) {
        setFieldValue(SELECTED_WATCHFACE_INDEX_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * body_battery_day_summary_notification follows the single BOOL pattern.
     */
    public ToggleState getBodyBatteryDaySummaryNotification() {
        Short value = getFieldShortValue(BODY_BATTERY_DAY_SUMMARY_NOTIFICATION_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * cda_auto_calc_enabled pairs with setCdaAutoCalcEnabled on element 0.
     */
    public ToggleState getCdaAutoCalcEnabled() {
        Short value = getFieldShortValue(CDA_AUTO_CALC_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * alert_tones_app_only is a BOOL field read through ToggleState, not a TONE field.
     */
    public ToggleState getAlertTonesAppOnly() {
        Short value = getFieldShortValue(ALERT_TONES_APP_ONLY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns whatever raw checksum value is stored. It is not recomputed or checked here.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes bluetooth_connection_alerts_enabled element 0 from the ToggleState's numeric value.
     */
    public void setBluetoothConnectionAlertsEnabled(ToggleState setting) {
        setFieldValue(BLUETOOTH_CONNECTION_ALERTS_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The current-activity always-on display maps through ToggleState.
     */
    public ToggleState getAlwaysOnDisplayCurrentActivity() {
        Short value = getFieldShortValue(ALWAYS_ON_DISPLAY_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes sensor_auto_discover element 0 from the ToggleState's numeric value.
     */
    public void setSensorAutoDiscover(ToggleState setting) {
        setFieldValue(SENSOR_AUTO_DISCOVER_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The during-sleep always-on display maps through ToggleState.
     */
    public ToggleState getAlwaysOnDisplayDuringSleep() {
        Short value = getFieldShortValue(ALWAYS_ON_DISPLAY_DURING_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns auto_activity_detect as a raw Long, with no enum mapping.
     */
    public Long getAutoActivityDetect() {
        return getFieldLongValue(AUTO_ACTIVITY_DETECT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * auto_backlight_enabled is the general setting; the current-activity and sleep variants are
     * fields 233 and 234.
     */
    public ToggleState getAutoBacklightEnabled() {
        Short value = getFieldShortValue(AUTO_BACKLIGHT_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The sleep auto-backlight setting maps through ToggleState.
     */
    public ToggleState getAutoBacklightEnabledSleep() {
        Short value = getFieldShortValue(AUTO_BACKLIGHT_ENABLED_SLEEP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * auto_save maps through AutoSaveMode.getByValue, and setAutoSave writes the enum's value.
     */
    public AutoSaveMode getAutoSave() {
        Short value = getFieldShortValue(AUTO_SAVE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AutoSaveMode.getByValue(value);
    }

    /**
     * auto_touch_lock_mode reuses the AutoLockMode mapping of auto_lock_mode.
     */
    public AutoLockMode getAutoTouchLockMode() {
        Short value = getFieldShortValue(AUTO_TOUCH_LOCK_MODE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return AutoLockMode.getByValue(value);
    }

    /**
     * Returns autosync_max_steps as an Integer that holds the full UINT16 range.
     */
    public Integer getAutosyncMaxSteps() {
        return getFieldIntegerValue(AUTOSYNC_MAX_STEPS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes hands_auto_calibration element 0 from the ToggleState's numeric value.
     */
    public void setHandsAutoCalibration(ToggleState setting) {
        setFieldValue(HANDS_AUTO_CALIBRATION_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one time_zone_offset element as Float at the given index.
     */
    public void setTimeZoneOffset(int index, Float value) {
        setFieldValue(TIME_ZONE_OFFSET_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes activity_tracker_enabled element 0 from the ToggleState's numeric value.
     */
    public void setActivityTrackerEnabled(ToggleState setting) {
        setFieldValue(ACTIVITY_TRACKER_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the activity notification tone from AlertSignal.value.
     */
    public void setPhoneNotificationActivityTone(AlertSignal setting) {
        setFieldValue(PHONE_NOTIFICATION_ACTIVITY_TONE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one pages_enabled element at the given index as Integer.
     */
    public void setPagesEnabled(int index, Integer value) {
        setFieldValue(PAGES_ENABLED_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the current-activity backlight brightness as a raw Short.
     */
    public void setBacklightBrightnessCurrentActivity(Short value) {
        setFieldValue(BACKLIGHT_BRIGHTNESS_CURRENT_ACTIVITY_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the during-sleep gesture backlight from BacklightSetting.value.
     */
    public void setBacklightGestureDuringSleep(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_GESTURE_DURING_SLEEP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the key-press backlight from BacklightSetting.value.
     */
    public void setBacklightKeys(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_KEYS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the during-sleep always-on display from the ToggleState's numeric value.
     */
    public void setAlwaysOnDisplayDuringSleep(ToggleState setting) {
        setFieldValue(ALWAYS_ON_DISPLAY_DURING_SLEEP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the during-sleep key backlight from BacklightSetting.value.
     */
    public void setBacklightKeysDuringSleep(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_KEYS_DURING_SLEEP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores blood_efficiency_mode as a raw Short.
     */
    public void setBloodEfficiencyMode(Short value) {
        setFieldValue(BLOOD_EFFICIENCY_MODE_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the current-activity touch backlight from BacklightSetting.value.
     */
    public void setBacklightTouchCurrentActivity(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_TOUCH_CURRENT_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes auto_detect_max_hr element 0, a field separate from auto_max_hr_enabled (42).
     */
    public void setAutoDetectMaxHr(ToggleState setting) {
        setFieldValue(AUTO_DETECT_MAX_HR_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * activity_physio_true_up_enabled follows the single BOOL pattern.
     */
    public ToggleState getActivityPhysioTrueUpEnabled() {
        Short value = getFieldShortValue(ACTIVITY_PHYSIO_TRUE_UP_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * airplane_mode_enabled pairs with setAirplaneModeEnabled on element 0.
     */
    public ToggleState getAirplaneModeEnabled() {
        Short value = getFieldShortValue(AIRPLANE_MODE_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Stores number_of_screens as a raw Short.
     */
    public void setNumberOfScreens(Short value) {
        setFieldValue(NUMBER_OF_SCREENS_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes auto_update_software_enabled element 0 from the ToggleState's numeric value.
     */
    public void setAutoUpdateSoftwareEnabled(ToggleState setting) {
        setFieldValue(AUTO_UPDATE_SOFTWARE_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * alipay_enabled pairs with setAlipayEnabled on element 0.
     */
    public ToggleState getAlipayEnabled() {
        Short value = getFieldShortValue(ALIPAY_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Reads one alarm_days element as Long; the index should stay below getNumAlarmDays().
     */
    public Long getAlarmDays(int index) {
        return getFieldLongValue(ALARM_DAYS_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one alarm_time element at the given index as Integer.
     */
    public void setAlarmTime(int index, Integer value) {
        setFieldValue(ALARM_TIME_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores clockTime.getSeconds(), the form getClockTime turns back into GarminTime2. A null
     * argument throws NullPointerException before anything is stored.
     */
    public void setClockTime(GarminTime2 clockTime) {
        setFieldValue(CLOCK_TIME_FIELD_NUM, 0, clockTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores nextDstChange.getSeconds(). A null argument throws NullPointerException, so this
     * setter cannot clear the field.
     */
    public void setNextDstChange(GarminTime2 nextDstChange) {
        setFieldValue(NEXT_DST_CHANGE_FIELD_NUM, 0, nextDstChange.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Selector 1 writes through the distance subfield of field 49, which setDataRecordingTime and
     * setDataRecordingValue also write.
     */
    public void setDataRecordingDistance(Integer value) {
        setFieldValue(DATA_RECORDING_VALUE_FIELD_NUM, 0, value, 1);
    }

    /**
     * Writes the current-activity gesture backlight from BacklightSetting.value.
     */
    public void setBacklightGestureCurrentActivity(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_GESTURE_CURRENT_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes always_on_display element 0 from the ToggleState's numeric value.
     */
    public void setAlwaysOnDisplay(ToggleState setting) {
        setFieldValue(ALWAYS_ON_DISPLAY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the current-activity always-on display from the ToggleState's numeric value.
     */
    public void setAlwaysOnDisplayCurrentActivity(ToggleState setting) {
        setFieldValue(ALWAYS_ON_DISPLAY_CURRENT_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the app notification tone from AlertSignal.value.
     */
    public void setPhoneNotificationToneApp(AlertSignal setting) {
        setFieldValue(PHONE_NOTIFICATION_TONE_APP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the call notification tone from AlertSignal.value.
     */
    public void setPhoneNotificationToneCall(AlertSignal setting) {
        setFieldValue(PHONE_NOTIFICATION_TONE_CALL_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the text notification tone from AlertSignal.value.
     */
    public void setPhoneNotificationToneText(AlertSignal setting) {
        setFieldValue(PHONE_NOTIFICATION_TONE_TEXT_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the sleep auto-backlight from the ToggleState's numeric value.
     */
    public void setAutoBacklightEnabledSleep(ToggleState setting) {
        setFieldValue(AUTO_BACKLIGHT_ENABLED_SLEEP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the during-sleep touch backlight from BacklightSetting.value.
     */
    public void setBacklightTouchDuringSleep(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_TOUCH_DURING_SLEEP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes workout_recommendations_enabled element 0 from the ToggleState's numeric value.
     */
    public void setWorkoutRecommendationsEnabled(ToggleState setting) {
        setFieldValue(WORKOUT_RECOMMENDATIONS_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one alarm_mode element at the given index from setting.value, matching
     * getAlarmMode(int).
     */
    public void setAlarmMode(int index, AlarmMode setting) {
        setFieldValue(ALARM_MODE_FIELD_NUM, index, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one default_page element at the given index as Integer.
     */
    public void setDefaultPage(int index, Integer value) {
        setFieldValue(DEFAULT_PAGE_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one raw phone_notification_filters element at the given index.
     */
    public void setPhoneNotificationFilters(int index, Short value) {
        setFieldValue(PHONE_NOTIFICATION_FILTERS_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the gesture backlight from BacklightSetting.value.
     */
    public void setBacklightGesture(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_GESTURE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes alipay_enabled element 0 from the ToggleState's numeric value.
     */
    public void setAlipayEnabled(ToggleState setting) {
        setFieldValue(ALIPAY_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the current-activity text tone from AlertSignal.value.
     */
    public void setPhoneNotificationCurrentActivityToneText(AlertSignal setting) {
        setFieldValue(PHONE_NOTIFICATION_CURRENT_ACTIVITY_TONE_TEXT_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes auto_backlight_enabled element 0 from the ToggleState's numeric value.
     */
    public void setAutoBacklightEnabled(ToggleState setting) {
        setFieldValue(AUTO_BACKLIGHT_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes auto_update_app_enabled element 0 from the ToggleState's numeric value.
     */
    public void setAutoUpdateAppEnabled(ToggleState setting) {
        setFieldValue(AUTO_UPDATE_APP_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes beeper_enabled element 0 from the ToggleState's numeric value.
     */
    public void setBeeperEnabled(ToggleState setting) {
        setFieldValue(BEEPER_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes computer_beacon element 0 from the ToggleState's numeric value.
     */
    public void setComputerBeacon(ToggleState setting) {
        setFieldValue(COMPUTER_BEACON_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes sleep_do_not_disturb_enabled element 0 from the ToggleState's numeric value.
     */
    public void setSleepDoNotDisturbEnabled(ToggleState setting) {
        setFieldValue(SLEEP_DO_NOT_DISTURB_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes course_navigation_enabled element 0 from the ToggleState's numeric value.
     */
    public void setCourseNavigationEnabled(ToggleState setting) {
        setFieldValue(COURSE_NAVIGATION_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes sleep_mode_approaching_alert_enabled element 0 from the ToggleState's numeric value.
     */
    public void setSleepModeApproachingAlertEnabled(ToggleState setting) {
        setFieldValue(SLEEP_MODE_APPROACHING_ALERT_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes sleep_watch_face element 0 from the ToggleState's numeric value.
     */
    public void setSleepWatchFace(ToggleState setting) {
        setFieldValue(SLEEP_WATCH_FACE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes course_points_enabled element 0 from the ToggleState's numeric value.
     */
    public void setCoursePointsEnabled(ToggleState setting) {
        setFieldValue(COURSE_POINTS_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads one raw features element by index; getNumFeatures() bounds the index.
     */
    public Short getFeatures(int index) {
        return getFieldShortValue(FEATURES_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes stress_alert_enabled element 0 from the ToggleState's numeric value.
     */
    public void setStressAlertEnabled(ToggleState setting) {
        setFieldValue(STRESS_ALERT_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads one hydration_containers_units element and maps it through HydrationUnits, returning
     * null when it is missing.
     */
    public HydrationUnits getHydrationContainersUnits(int index) {
        Short value = getFieldShortValue(HYDRATION_CONTAINERS_UNITS_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return HydrationUnits.getByValue(value);
    }

    /**
     * Reads one pages_enabled element as Integer.
     */
    public Integer getPagesEnabled(int index) {
        return getFieldIntegerValue(PAGES_ENABLED_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the during-sleep touch setting from the ToggleState's numeric value.
     */
    public void setTouchEnabledDuringSleep(ToggleState setting) {
        setFieldValue(TOUCH_ENABLED_DURING_SLEEP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads one raw phone_notification_filters element by index.
     */
    public Short getPhoneNotificationFilters(int index) {
        return getFieldShortValue(PHONE_NOTIFICATION_FILTERS_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes training_effect_ntfctn_enabled element 0 from the ToggleState's numeric value.
     */
    public void setTrainingEffectNtfctnEnabled(ToggleState setting) {
        setFieldValue(TRAINING_EFFECT_NTFCTN_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes draw_course_points element 0 from the ToggleState's numeric value.
     */
    public void setDrawCoursePoints(ToggleState setting) {
        setFieldValue(DRAW_COURSE_POINTS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes fitness_equipment_pairing element 0 from the ToggleState's numeric value.
     */
    public void setFitnessEquipmentPairing(ToggleState setting) {
        setFieldValue(FITNESS_EQUIPMENT_PAIRING_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes ftp_auto_calc_enabled element 0 from the ToggleState's numeric value.
     */
    public void setFtpAutoCalcEnabled(ToggleState setting) {
        setFieldValue(FTP_AUTO_CALC_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes weight_only_mode_enabled element 0 from the ToggleState's numeric value.
     */
    public void setWeightOnlyModeEnabled(ToggleState setting) {
        setFieldValue(WEIGHT_ONLY_MODE_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes wifi_auto_upload_enabled element 0 from the ToggleState's numeric value.
     */
    public void setWifiAutoUploadEnabled(ToggleState setting) {
        setFieldValue(WIFI_AUTO_UPLOAD_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes wifi_enabled element 0 from the ToggleState's numeric value.
     */
    public void setWifiEnabled(ToggleState setting) {
        setFieldValue(WIFI_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores key_tones_enabled from AlertSignal.value, matching the TONE type of the field.
     */
    public void setKeyTonesEnabled(AlertSignal setting) {
        setFieldValue(KEY_TONES_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes large_font_mode_enabled element 0 from the ToggleState's numeric value.
     */
    public void setLargeFontModeEnabled(ToggleState setting) {
        setFieldValue(LARGE_FONT_MODE_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores autosync_min_steps as Integer, as given.
     */
    public void setAutosyncMinSteps(Integer value) {
        setFieldValue(AUTOSYNC_MIN_STEPS_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the OnOffAutoMode value of the SWITCH field sedentary_hr_alert_state.
     */
    public void setSedentaryHrAlertState(OnOffAutoMode setting) {
        setFieldValue(SEDENTARY_HR_ALERT_STATE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes lock_on_road element 0 from the ToggleState's numeric value.
     */
    public void setLockOnRoad(ToggleState setting) {
        setFieldValue(LOCK_ON_ROAD_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes alert_tones_app_only element 0 from the ToggleState's numeric value.
     */
    public void setAlertTonesAppOnly(ToggleState setting) {
        setFieldValue(ALERT_TONES_APP_ONLY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes low_spo2_alert_enabled element 0 from the ToggleState's numeric value.
     */
    public void setLowSpo2AlertEnabled(ToggleState setting) {
        setFieldValue(LOW_SPO2_ALERT_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the wrist-gesture do-not-disturb option from DoNotDisturbSetting.value.
     */
    public void setDoNotDisturbWristGesture(DoNotDisturbSetting setting) {
        setFieldValue(DO_NOT_DISTURB_WRIST_GESTURE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes map_auto_zoom element 0 from the ToggleState's numeric value.
     */
    public void setMapAutoZoom(ToggleState setting) {
        setFieldValue(MAP_AUTO_ZOOM_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes nap_notification_enabled element 0 from the ToggleState's numeric value.
     */
    public void setNapNotificationEnabled(ToggleState setting) {
        setFieldValue(NAP_NOTIFICATION_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes perf_cond_ntfctn_enabled element 0 from the ToggleState's numeric value.
     */
    public void setPerfCondNtfctnEnabled(ToggleState setting) {
        setFieldValue(PERF_COND_NTFCTN_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes auto_lock_enabled element 0 from the ToggleState's numeric value.
     */
    public void setAutoLockEnabled(ToggleState setting) {
        setFieldValue(AUTO_LOCK_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes phone_notification_enabled element 0 from the ToggleState's numeric value.
     */
    public void setPhoneNotificationEnabled(ToggleState setting) {
        setFieldValue(PHONE_NOTIFICATION_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes popularity_routing_enabled element 0 from the ToggleState's numeric value.
     */
    public void setPopularityRoutingEnabled(ToggleState setting) {
        setFieldValue(POPULARITY_ROUTING_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the sedentary heart-rate threshold as a raw Short.
     */
    public void setSedentaryHrAlertThreshold(Short value) {
        setFieldValue(SEDENTARY_HR_ALERT_THRESHOLD_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes primary_tracker_enabled element 0 from the ToggleState's numeric value.
     */
    public void setPrimaryTrackerEnabled(ToggleState setting) {
        setFieldValue(PRIMARY_TRACKER_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores show_battery_estimates as a single raw Short.
     */
    public void setShowBatteryEstimates(Short value) {
        setFieldValue(SHOW_BATTERY_ESTIMATES_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes rest_notification_enabled element 0 from the ToggleState's numeric value.
     */
    public void setRestNotificationEnabled(ToggleState setting) {
        setFieldValue(REST_NOTIFICATION_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes body_battery_day_summary_notification element 0 from the ToggleState's numeric value.
     */
    public void setBodyBatteryDaySummaryNotification(ToggleState setting) {
        setFieldValue(BODY_BATTERY_DAY_SUMMARY_NOTIFICATION_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes segment_navigation_enabled element 0 from the ToggleState's numeric value.
     */
    public void setSegmentNavigationEnabled(ToggleState setting) {
        setFieldValue(SEGMENT_NAVIGATION_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes sideswipe_direction_inverted element 0 from the ToggleState's numeric value.
     */
    public void setSideswipeDirectionInverted(ToggleState setting) {
        setFieldValue(SIDESWIPE_DIRECTION_INVERTED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes sideswipe_enabled element 0 from the ToggleState's numeric value.
     */
    public void setSideswipeEnabled(ToggleState setting) {
        setFieldValue(SIDESWIPE_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * auto_activity_start_enabled is read back through ToggleState after the null check.
     */
    public ToggleState getAutoActivityStartEnabled() {
        Short value = getFieldShortValue(AUTO_ACTIVITY_START_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * The current-activity auto-backlight maps through ToggleState.
     */
    public ToggleState getAutoBacklightEnabledCurrentActivity() {
        Short value = getFieldShortValue(AUTO_BACKLIGHT_ENABLED_CURRENT_ACTIVITY_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * auto_detect_max_hr is read through ToggleState and is separate from auto_max_hr_enabled.
     */
    public ToggleState getAutoDetectMaxHr() {
        Short value = getFieldShortValue(AUTO_DETECT_MAX_HR_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Writes course_segments_enabled element 0 from the ToggleState's numeric value.
     */
    public void setCourseSegmentsEnabled(ToggleState setting) {
        setFieldValue(COURSE_SEGMENTS_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes disaster_crisis_alert_enabled element 0 from the ToggleState's numeric value.
     */
    public void setDisasterCrisisAlertEnabled(ToggleState setting) {
        setFieldValue(DISASTER_CRISIS_ALERT_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads one hydration_containers element as Integer; getNumHydrationContainers() bounds the
     * index.
     */
    public Integer getHydrationContainers(int index) {
        return getFieldIntegerValue(HYDRATION_CONTAINERS_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes draw_climb_pro element 0 from the ToggleState's numeric value.
     */
    public void setDrawClimbPro(ToggleState setting) {
        setFieldValue(DRAW_CLIMB_PRO_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes draw_contour_lines element 0 from the ToggleState's numeric value.
     */
    public void setDrawContourLines(ToggleState setting) {
        setFieldValue(DRAW_CONTOUR_LINES_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * auto_update_app_enabled follows the single BOOL pattern.
     */
    public ToggleState getAutoUpdateAppEnabled() {
        Short value = getFieldShortValue(AUTO_UPDATE_APP_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * auto_update_software_enabled follows the single BOOL pattern.
     */
    public ToggleState getAutoUpdateSoftwareEnabled() {
        Short value = getFieldShortValue(AUTO_UPDATE_SOFTWARE_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Returns autosync_min_steps, labelled "steps", as Integer.
     */
    public Integer getAutosyncMinSteps() {
        return getFieldIntegerValue(AUTOSYNC_MIN_STEPS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the in-activity hands calibration from the ToggleState's numeric value.
     */
    public void setHandsAutoCalibrationInActivity(ToggleState setting) {
        setFieldValue(HANDS_AUTO_CALIBRATION_IN_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes haptics_enabled element 0 from the ToggleState's numeric value.
     */
    public void setHapticsEnabled(ToggleState setting) {
        setFieldValue(HAPTICS_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores backlight_mode from BacklightMode.value, the counterpart of BacklightMode.fromValue
     * in the getter.
     */
    public void setBacklightMode(BacklightMode setting) {
        setFieldValue(BACKLIGHT_MODE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the default notification filter from NotificationDisplayMode.value.
     */
    public void setPhoneNotificationDefaultFilter(NotificationDisplayMode setting) {
        setFieldValue(PHONE_NOTIFICATION_DEFAULT_FILTER_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one hydration_containers element at the given index as Integer.
     */
    public void setHydrationContainers(int index, Integer value) {
        setFieldValue(HYDRATION_CONTAINERS_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the OnOffAutoMode value of the SWITCH field tap_interface.
     */
    public void setTapInterface(OnOffAutoMode setting) {
        setFieldValue(TAP_INTERFACE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the current-activity call tone from AlertSignal.value.
     */
    public void setPhoneNotificationCurrentActivityToneCall(AlertSignal setting) {
        setFieldValue(PHONE_NOTIFICATION_CURRENT_ACTIVITY_TONE_CALL_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the touch backlight from BacklightSetting.value.
     */
    public void setBacklightTouch(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_TOUCH_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores grouptrack_activity_type as a raw Short.
     */
    public void setGrouptrackActivityType(Short value) {
        setFieldValue(GROUPTRACK_ACTIVITY_TYPE_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores spo2_mode as a raw Short.
     */
    public void setSpo2Mode(Short value) {
        setFieldValue(SPO2_MODE_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores bezel_sensitivity from BezelSensitivity.value.
     */
    public void setBezelSensitivity(BezelSensitivity setting) {
        setFieldValue(BEZEL_SENSITIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one raw features_mask element at the given index.
     */
    public void setFeaturesMask(int index, Short value) {
        setFieldValue(FEATURES_MASK_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes airplane_mode_enabled element 0 from the ToggleState's numeric value.
     */
    public void setAirplaneModeEnabled(ToggleState setting) {
        setFieldValue(AIRPLANE_MODE_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one raw segment_leader_default_priority element at the given index.
     */
    public void setSegmentLeaderDefaultPriority(int index, Short value) {
        setFieldValue(SEGMENT_LEADER_DEFAULT_PRIORITY_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the OnOffAutoMode value of the SWITCH field wifi_during_sleep_enabled.
     */
    public void setWifiDuringSleepEnabled(OnOffAutoMode setting) {
        setFieldValue(WIFI_DURING_SLEEP_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the current-activity auto-backlight from the ToggleState's numeric value.
     */
    public void setAutoBacklightEnabledCurrentActivity(ToggleState setting) {
        setFieldValue(AUTO_BACKLIGHT_ENABLED_CURRENT_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores map_orientation from MapOrientation.value.
     */
    public void setMapOrientation(MapOrientation setting) {
        setFieldValue(MAP_ORIENTATION_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores auto_activity_detect as a raw Long.
     */
    public void setAutoActivityDetect(Long value) {
        setFieldValue(AUTO_ACTIVITY_DETECT_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the during-sleep alert backlight from BacklightSetting.value.
     */
    public void setBacklightAlertsDuringSleep(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_ALERTS_DURING_SLEEP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the smart-notification do-not-disturb option from DoNotDisturbSetting.value.
     */
    public void setDoNotDisturbSmartNotifications(DoNotDisturbSetting setting) {
        setFieldValue(DO_NOT_DISTURB_SMART_NOTIFICATIONS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the weight-shift interval as Long, in the field's "seconds" units.
     */
    public void setWheelchairWeightShiftAlertInterval(Long value) {
        setFieldValue(WHEELCHAIR_WEIGHT_SHIFT_ALERT_INTERVAL_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the given checksum unchanged; no value is derived from the other fields here.
     */
    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one time_zone element at the given index from TimeZoneType.value.
     */
    public void setTimeZone(int index, TimeZoneType setting) {
        setFieldValue(TIME_ZONE_FIELD_NUM, index, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores smart_notification_display_orientation from DisplayOrientation.value.
     */
    public void setSmartNotificationDisplayOrientation(DisplayOrientation setting) {
        setFieldValue(SMART_NOTIFICATION_DISPLAY_ORIENTATION_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the during-sleep screen brightness from BrightnessMode.value.
     */
    public void setScreenBrightnessDuringSleep(BrightnessMode setting) {
        setFieldValue(SCREEN_BRIGHTNESS_DURING_SLEEP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the current-activity app tone from AlertSignal.value.
     */
    public void setPhoneNotificationCurrentActivityToneApp(AlertSignal setting) {
        setFieldValue(PHONE_NOTIFICATION_CURRENT_ACTIVITY_TONE_APP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes display_auto_brightness element 0 from the ToggleState's numeric value.
     */
    public void setDisplayAutoBrightness(ToggleState setting) {
        setFieldValue(DISPLAY_AUTO_BRIGHTNESS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one alarm_tone element at the given index from AlertSignal.value.
     */
    public void setAlarmTone(int index, AlertSignal setting) {
        setFieldValue(ALARM_TONE_FIELD_NUM, index, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the current-activity alert backlight from BacklightSetting.value.
     */
    public void setBacklightAlertsCurrentActivity(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_ALERTS_CURRENT_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the backlight do-not-disturb option from DoNotDisturbSetting.value.
     */
    public void setDoNotDisturbBacklight(DoNotDisturbSetting setting) {
        setFieldValue(DO_NOT_DISTURB_BACKLIGHT_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores data_storage from StorageLocation.value.
     */
    public void setDataStorage(StorageLocation setting) {
        setFieldValue(DATA_STORAGE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the OnOffAutoMode value of the SWITCH field light_sectors.
     */
    public void setLightSectors(OnOffAutoMode setting) {
        setFieldValue(LIGHT_SECTORS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the transition distance as Long.
     */
    public void setRouteNavigationTransitionDistance(Long value) {
        setFieldValue(ROUTE_NAVIGATION_TRANSITION_DISTANCE_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores map_guidance from MapGuidance.value.
     */
    public void setMapGuidance(MapGuidance setting) {
        setFieldValue(MAP_GUIDANCE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the default privacy mode from NotificationPrivacyMode.value.
     */
    public void setPhoneNotificationDefaultPrivacy(NotificationPrivacyMode setting) {
        setFieldValue(PHONE_NOTIFICATION_DEFAULT_PRIVACY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores display_mode from DisplayMode2.value.
     */
    public void setDisplayMode(DisplayMode2 setting) {
        setFieldValue(DISPLAY_MODE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the abnormal low heart-rate threshold as a raw Short.
     */
    public void setAbnormalLowHrAlertThreshold(Short value) {
        setFieldValue(ABNORMAL_LOW_HR_ALERT_THRESHOLD_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores first_day_of_week from DayOfWeek.value.
     */
    public void setFirstDayOfWeek(DayOfWeek setting) {
        setFieldValue(FIRST_DAY_OF_WEEK_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the current-activity simplified backlight timeout from
     * SimplifiedBacklightTimeout.value.
     */
    public void setSimplifiedBacklightTimeoutCurrentActivity(SimplifiedBacklightTimeout setting) {
        setFieldValue(SIMPLIFIED_BACKLIGHT_TIMEOUT_CURRENT_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes setting.code rather than a value field, matching DateFormat2.fromCode in getDateMode.
     */
    public void setDateMode(DateFormat2 setting) {
        setFieldValue(DATE_MODE_FIELD_NUM, 0, Short.valueOf(setting.code), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the current-activity screen brightness from BrightnessMode.value.
     */
    public void setScreenBrightnessCurrentActivity(BrightnessMode setting) {
        setFieldValue(SCREEN_BRIGHTNESS_CURRENT_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the interval whose raw value the subfield conditions test, so it should be set
     * consistently with the subfield setter used for data_recording_value.
     */
    public void setDataRecordingInterval(RecordTime setting) {
        setFieldValue(DATA_RECORDING_INTERVAL_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores auto_touch_lock_mode from AutoLockMode.value.
     */
    public void setAutoTouchLockMode(AutoLockMode setting) {
        setFieldValue(AUTO_TOUCH_LOCK_MODE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores display_orientation from DisplayOrientation.value.
     */
    public void setDisplayOrientation(DisplayOrientation setting) {
        setFieldValue(DISPLAY_ORIENTATION_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the current-activity notification timeout from TimeSpanCategory.value.
     */
    public void setSmartNotificationTimeoutCurrentActivity(TimeSpanCategory setting) {
        setFieldValue(SMART_NOTIFICATION_TIMEOUT_CURRENT_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes setting.code, matching Side.fromCode in getMountingSide.
     */
    public void setMountingSide(Side setting) {
        setFieldValue(MOUNTING_SIDE_FIELD_NUM, 0, Short.valueOf(setting.code), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the always-on-display do-not-disturb option from DoNotDisturbSetting.value.
     */
    public void setDoNotDisturbAlwaysOnDisplay(DoNotDisturbSetting setting) {
        setFieldValue(DO_NOT_DISTURB_ALWAYS_ON_DISPLAY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores smart_sleep_window from SmartSleepWindow.value.
     */
    public void setSmartSleepWindow(SmartSleepWindow setting) {
        setFieldValue(SMART_SLEEP_WINDOW_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the in-activity gesture sensitivity from GestureSensitivity.value.
     */
    public void setGestureSensitivityInActivity(GestureSensitivity setting) {
        setFieldValue(GESTURE_SENSITIVITY_IN_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores gesture_detection_mode from GestureDetectionMode.value.
     */
    public void setGestureDetectionMode(GestureDetectionMode setting) {
        setFieldValue(GESTURE_DETECTION_MODE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the general touch type from TouchType.value.
     */
    public void setTouchTypeGeneral(TouchType setting) {
        setFieldValue(TOUCH_TYPE_GENERAL_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one display_pace element at the given index from the ToggleState's numeric value.
     */
    public void setDisplayPace(int index, ToggleState setting) {
        setFieldValue(DISPLAY_PACE_FIELD_NUM, index, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the activity notification filter from NotificationDisplayMode.value.
     */
    public void setPhoneNotificationActivityFilter(NotificationDisplayMode setting) {
        setFieldValue(PHONE_NOTIFICATION_ACTIVITY_FILTER_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one raw features element at the given index.
     */
    public void setFeatures(int index, Short value) {
        setFieldValue(FEATURES_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores map_track_color from TrackColor.value.
     */
    public void setMapTrackColor(TrackColor setting) {
        setFieldValue(MAP_TRACK_COLOR_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores dst_change_value as Float, the same type getDstChangeValue returns.
     */
    public void setDstChangeValue(Float value) {
        setFieldValue(DST_CHANGE_VALUE_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the alert backlight from BacklightSetting.value.
     */
    public void setBacklightAlerts(BacklightSetting setting) {
        setFieldValue(BACKLIGHT_ALERTS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores auto_sync_frequency from AutoSyncFrequency.value.
     */
    public void setAutoSyncFrequency(AutoSyncFrequency setting) {
        setFieldValue(AUTO_SYNC_FREQUENCY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one alarm_days element at the given index as Long.
     */
    public void setAlarmDays(int index, Long value) {
        setFieldValue(ALARM_DAYS_FIELD_NUM, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores goal_notification from GoalNotification.value.
     */
    public void setGoalNotification(GoalNotification setting) {
        setFieldValue(GOAL_NOTIFICATION_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores product_category from ProductCategory.value.
     */
    public void setProductCategory(ProductCategory setting) {
        setFieldValue(PRODUCT_CATEGORY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores touch_sensitivity from TouchSensitivity.value.
     */
    public void setTouchSensitivity(TouchSensitivity setting) {
        setFieldValue(TOUCH_SENSITIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes setting.id, matching DeviceControl.fromId in the getters, at the given index.
     */
    public void setPowerControlsItems(int index, DeviceControl setting) {
        setFieldValue(POWER_CONTROLS_ITEMS_FIELD_NUM, index, Short.valueOf(setting.id), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores vibration_intensity from VibrationIntensity.value.
     */
    public void setVibrationIntensity(VibrationIntensity setting) {
        setFieldValue(VIBRATION_INTENSITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores map_detail from MapDetail.value.
     */
    public void setMapDetail(MapDetail setting) {
        setFieldValue(MAP_DETAIL_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores screen_timeout from ScreenTimeout.value.
     */
    public void setScreenTimeout(ScreenTimeout setting) {
        setFieldValue(SCREEN_TIMEOUT_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes setting.code, matching DisplayTheme.fromCode in getDisplayTheme.
     */
    public void setDisplayTheme(DisplayTheme setting) {
        setFieldValue(DISPLAY_THEME_FIELD_NUM, 0, Short.valueOf(setting.code), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores glance_mode_layout from GlanceModeLayout.value.
     */
    public void setGlanceModeLayout(GlanceModeLayout setting) {
        setFieldValue(GLANCE_MODE_LAYOUT_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores marine_chart_mode from MarineChartMode.value.
     */
    public void setMarineChartMode(MarineChartMode setting) {
        setFieldValue(MARINE_CHART_MODE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores marine_symbol_set from MarineSymbolSet.value.
     */
    public void setMarineSymbolSet(MarineSymbolSet setting) {
        setFieldValue(MARINE_SYMBOL_SET_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores auto_lock_mode from AutoLockMode.value.
     */
    public void setAutoLockMode(AutoLockMode setting) {
        setFieldValue(AUTO_LOCK_MODE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores simplified_backlight_timeout from SimplifiedBacklightTimeout.value.
     */
    public void setSimplifiedBacklightTimeout(SimplifiedBacklightTimeout setting) {
        setFieldValue(SIMPLIFIED_BACKLIGHT_TIMEOUT_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes activity_physio_true_up_enabled element 0 from the ToggleState's numeric value.
     */
    public void setActivityPhysioTrueUpEnabled(ToggleState setting) {
        setFieldValue(ACTIVITY_PHYSIO_TRUE_UP_ENABLED_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores smart_notification_timeout from TimeSpanCategory.value.
     */
    public void setSmartNotificationTimeout(TimeSpanCategory setting) {
        setFieldValue(SMART_NOTIFICATION_TIMEOUT_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores autosync_max_steps as Integer.
     */
    public void setAutosyncMaxSteps(Integer value) {
        setFieldValue(AUTOSYNC_MAX_STEPS_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores hydration_system_units from HydrationUnits.value.
     */
    public void setHydrationSystemUnits(HydrationUnits setting) {
        setFieldValue(HYDRATION_SYSTEM_UNITS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores hydration_alert_frequency from HydrationAlertFrequency.value.
     */
    public void setHydrationAlertFrequency(HydrationAlertFrequency setting) {
        setFieldValue(HYDRATION_ALERT_FREQUENCY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores one hydration_containers_units element at the given index from HydrationUnits.value.
     */
    public void setHydrationContainersUnits(int index, HydrationUnits setting) {
        setFieldValue(HYDRATION_CONTAINERS_UNITS_FIELD_NUM, index, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the activity privacy mode from NotificationPrivacyMode.value.
     */
    public void setPhoneNotificationActivityPrivacy(NotificationPrivacyMode setting) {
        setFieldValue(PHONE_NOTIFICATION_ACTIVITY_PRIVACY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the OnOffAutoMode value of the SWITCH field abnormal_low_hr_alert_state.
     */
    public void setAbnormalLowHrAlertState(OnOffAutoMode setting) {
        setFieldValue(ABNORMAL_LOW_HR_ALERT_STATE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores swim_totals_units from DisplayMeasure.value.
     */
    public void setSwimTotalsUnits(DisplayMeasure setting) {
        setFieldValue(SWIM_TOTALS_UNITS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores tap_sensitivity from TapSensitivity.value.
     */
    public void setTapSensitivity(TapSensitivity setting) {
        setFieldValue(TAP_SENSITIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the general screen brightness from BrightnessMode.value.
     */
    public void setScreenBrightness(BrightnessMode setting) {
        setFieldValue(SCREEN_BRIGHTNESS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the alerts do-not-disturb option from DoNotDisturbSetting.value.
     */
    public void setDoNotDisturbAlerts(DoNotDisturbSetting setting) {
        setFieldValue(DO_NOT_DISTURB_ALERTS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the during-sleep OLED curve from OledBrightnessCurve.value.
     */
    public void setOledBrightnessCurveDuringSleep(OledBrightnessCurve setting) {
        setFieldValue(OLED_BRIGHTNESS_CURVE_DURING_SLEEP_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores map_color_mode from MapColorMode.value.
     */
    public void setMapColorMode(MapColorMode setting) {
        setFieldValue(MAP_COLOR_MODE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores default_gps_mode from GpsMode.value.
     */
    public void setDefaultGpsMode(GpsMode setting) {
        setFieldValue(DEFAULT_GPS_MODE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the general gesture sensitivity from GestureSensitivity.value.
     */
    public void setGestureSensitivity(GestureSensitivity setting) {
        setFieldValue(GESTURE_SENSITIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores auto_save from AutoSaveMode.value.
     */
    public void setAutoSave(AutoSaveMode setting) {
        setFieldValue(AUTO_SAVE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the route transition mode from RouteNavigationTransitionMode.value.
     */
    public void setRouteNavigationTransitionMode(RouteNavigationTransitionMode setting) {
        setFieldValue(ROUTE_NAVIGATION_TRANSITION_MODE_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the activity touch type from TouchType.value.
     */
    public void setTouchTypeActivity(TouchType setting) {
        setFieldValue(TOUCH_TYPE_ACTIVITY_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores map_shaded_relief from ShadedRelief.value.
     */
    public void setMapShadedRelief(ShadedRelief setting) {
        setFieldValue(MAP_SHADED_RELIEF_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores stress_alerts from StressAlerts.value.
     */
    public void setStressAlerts(StressAlerts setting) {
        setFieldValue(STRESS_ALERTS_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores trip_recording from TripRecordingMode.value.
     */
    public void setTripRecording(TripRecordingMode setting) {
        setFieldValue(TRIP_RECORDING_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores trip_reset from TripResetMode.value.
     */
    public void setTripReset(TripResetMode setting) {
        setFieldValue(TRIP_RESET_FIELD_NUM, 0, Short.valueOf(setting.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores pad as a Byte, the one setter that takes Byte, matching getPad.
     */
    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

}
