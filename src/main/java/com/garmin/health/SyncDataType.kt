package com.garmin.health

/**
 * An enumeration of known sync data-types.
 *
 * @param wireName the string name for this data type on the wire
 */
enum class SyncDataType(
  val number: Int,
  val wireName: String,
  val isSyncable: Boolean
) {
  /**
   * Number and wireName must each stay unique: the lookup maps keep only the last entry for a
   * repeated key.
   */
  SCHEDULES(0,  "schedules", true),
  SETTINGS(1,  "settings", true),
  GOALS(2,  "goals", true),
  WORKOUTS(3,  "workouts", true),
  COURSES(4,  "courses", false),
  ACTIVITIES(5,  "activities", true),
  PERSONAL_RECORDS(6,  "personal-records", true),
  UNKNOWN_TYPE(7,  "unknown_type", false),
  SOFTWARE_UPDATE(8,  "software-update", false),
  DEVICE_SETTINGS(9,  "device-settings", true),
  LANGUAGE_SETTINGS(10,  "language-settings", true),
  USER_PROFILE(11,  "user-profile", true),
  SPORTS(12,  "sports", true),
  SEGMENT_LEADERS(13,  "segment-leaders", true),
  GOLF_CLUB(14,  "golf_club", false),
  WELLNESS_DEVICE_INFO(15,  "wellness_device_info", true),
  WELLNESS_DEVICE_CCF(16,  "wellness_device_ccf", true),
  INSTALL_APP(17,  "install_app", false),
  CHECK_BACK(18,  "check_back", true),
  TRUE_UP(19,  "true_up", true),
  SETTINGS_CHANGE(20,  "settings-change", true),
  ACTIVITY_SUMMARY(21,  "activity-summary", true),
  METRICS_FILE(22,  "metrics-file", false),
  PACE_BAND(23,  "pace-band", true),
  SPORT_BACKUP(24,  "sports-backup", true),
  ULF_CONFIG(25,  "ulfconfig", false),
  SLEEP(26,  "sleep", true),
  EXERCISE_BENCHMARK(27,  "exercise-benchmark", true),
  POWER_GUIDANCE(28,  "power-guidance", true),
  SPORTING_EVENT(29,  "sporting-event", true),
  ACTUAL_STEP_RECORDING_CONFIGURATION(30,  "actual-step-recording-configuration", false),
  LHA_BACKUP(31,  "lha-backup", false),
  BBI_RECORDING_CONFIGURATION(32,  "bbi-recording-configuration", false),
  /**
   * Numbers 33 to 35 have no entry, so fromNumber maps them to UNKNOWN_TYPE.
   */
  HRV_STATUS(36,  "hrv-status", false);

  companion object SyncDataTypeCompanion {
    private var nameMap: MutableMap<String, SyncDataType> = mutableMapOf()
    private var numberMap: MutableMap<Int, SyncDataType> = mutableMapOf()

    /**
     * Filled once when the companion loads; later lookups only read the maps.
     */
    init {
      values().forEach {
        nameMap[it.wireName] = it
        numberMap[it.number] = it
      }
    }

    /**
     * Search sync data types by string name
     *
     * @param value string name for the data type
     * @return a SyncDataType matching the given string, defaulting to [UNKNOWN_TYPE]
     */
    fun fromWireName(value: String): SyncDataType {
      // The input is lowercased before lookup, so wire names must be stored lowercase; "SLEEP"
      // matches SLEEP, and unknown names give UNKNOWN_TYPE.
      return nameMap[value.lowercase()] ?: UNKNOWN_TYPE
    }

    /**
     * Search sync data types by integer number
     *
     * @param num integer number for the data type
     * @return a SyncDataType matching the given number, defaulting to [UNKNOWN_TYPE]
     */
    fun fromNumber(num: Int): SyncDataType {
      return numberMap[num] ?: UNKNOWN_TYPE
    }
  }
}
