/*
 * Exposes a sport profile message as typed values: getters fetch a raw Short, Integer, Byte or
 * String from Message2 and, for enumerated fields, map it through that enum's fromValue, while
 * setters write a plain value or the enum's value field. Single-valued fields always use index 0;
 * colors, recent app option items and visibility conditions also offer indexed access, counts and
 * whole-array getters. A SportProfile either starts from a fresh registry message or wraps a
 * Message2 passed in, and the static SPORT_FIELDS holds the field definitions.
 */
package com.garmin.health;

/**
 * Typed view over message 12; each getter and setter reads or writes one field by its number, and
 * MAIN_FIELD is passed as the last argument to every field access.
 */
public class SportProfile extends Message2 {

   /**
    * Field numbers keying the message; they are not contiguous, since 2 is absent and CHECKSUM_NUM
    * and PAD_NUM sit at 252 and 251.
    */
   public static final int VISIBILITY_CONDITIONS_KEY_NUM = 20;
   public static final int WORKOUT_VIDEOS_ENABLED_NUM = 21;
   public static final int HIGH_TRAFFIC_WARNINGS_ENABLED_NUM = 22;
   public static final int ROAD_HAZARD_WARNINGS_NUM = 23;
   public static final int CHECKSUM_NUM = 252;
   public static final int PAD_NUM = 251;
   public static final int SPORT_NUM = 0;
   public static final int SUB_SPORT_NUM = 1;
   public static final int NAME_NUM = 3;
   public static final int CALORIE_SOURCES_NUM = 4;
   public static final int ENABLED_NUM = 5;
   public static final int SPORT_EVENT_NUM = 6;
   public static final int BACKGROUND_INDEX_NUM = 7;
   public static final int CURRENT_MAP_PROFILE_NUM = 8;
   public static final int CURRENT_ROUTING_PROFILE_NUM = 9;
   public static final int COLOR_NUM = 10;
   public static final int HIGH_CONTRAST_NUM = 11;
   public static final int ACTIVITY_PROFILE_INDEX_NUM = 12;
   public static final int AUTO_LOCK_ENABLED_NUM = 13;
   public static final int AUTO_ACTIVITY_START_THRESHOLD_NUM = 14;
   public static final int POPULARITY_ROUTING_ENABLED_NUM = 15;
   public static final int FORCE_DISPLAY_ON_IN_ACTIVITY_NUM = 16;
   public static final int NAVIGATION_PROMPT_MODE_NUM = 17;
   public static final int SHARP_BEND_WARNINGS_ENABLED_NUM = 18;
   public static final int RECENT_APP_OPTIONS_ITEMS_NUM = 19;

   /**
    * One Message2 for the class, named sport with number 12; the static block fills its field list
    * when the class is initialized, so it is complete before any SportProfile is constructed.
    */
   protected static final Message2 SPORT_FIELDS = new Message2("sport", 12);

   static {
      // Every definition passes 1.0, 0.0 and false in the same positions and differs only in name,
      // number, a third numeric argument, unit and BaseType; only auto_activity_start_threshold
      // has a non-empty unit, minutes.
      SPORT_FIELDS.addField(new FieldDefinition("sport", SPORT_NUM, 0, 1.0, 0.0, "", false, BaseType.SPORT));
      SPORT_FIELDS.addField(new FieldDefinition("sub_sport", SUB_SPORT_NUM, 0, 1.0, 0.0, "", false, BaseType.SUB_SPORT));
      SPORT_FIELDS.addField(new FieldDefinition("name", NAME_NUM, 7, 1.0, 0.0, "", false, BaseType.STRING));
      SPORT_FIELDS.addField(new FieldDefinition("calorie_sources", CALORIE_SOURCES_NUM, 132, 1.0, 0.0, "", false, BaseType.CALORIE_SOURCES));
      SPORT_FIELDS.addField(new FieldDefinition("enabled", ENABLED_NUM, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      SPORT_FIELDS.addField(new FieldDefinition("sport_event", SPORT_EVENT_NUM, 0, 1.0, 0.0, "", false, BaseType.SPORT_EVENT));
      SPORT_FIELDS.addField(new FieldDefinition("background_index", BACKGROUND_INDEX_NUM, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      SPORT_FIELDS.addField(new FieldDefinition("current_map_profile", CURRENT_MAP_PROFILE_NUM, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      SPORT_FIELDS.addField(new FieldDefinition("current_routing_profile", CURRENT_ROUTING_PROFILE_NUM, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      SPORT_FIELDS.addField(new FieldDefinition("color", COLOR_NUM, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      SPORT_FIELDS.addField(new FieldDefinition("high_contrast", HIGH_CONTRAST_NUM, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      SPORT_FIELDS.addField(new FieldDefinition("activity_profile_index", ACTIVITY_PROFILE_INDEX_NUM, 2, 1.0, 0.0, "", false, BaseType.ACTIVITY_PROFILE_INDEX));
      SPORT_FIELDS.addField(new FieldDefinition("auto_lock_enabled", AUTO_LOCK_ENABLED_NUM, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      SPORT_FIELDS.addField(new FieldDefinition("auto_activity_start_threshold", AUTO_ACTIVITY_START_THRESHOLD_NUM, 2, 1.0, 0.0, "minutes", false, BaseType.UINT8));
      SPORT_FIELDS.addField(new FieldDefinition("popularity_routing_enabled", POPULARITY_ROUTING_ENABLED_NUM, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      SPORT_FIELDS.addField(new FieldDefinition("force_display_on_in_activity", FORCE_DISPLAY_ON_IN_ACTIVITY_NUM, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      SPORT_FIELDS.addField(new FieldDefinition("navigation_prompt_mode", NAVIGATION_PROMPT_MODE_NUM, 0, 1.0, 0.0, "", false, BaseType.NAVIGATION_PROMPT_MODE));
      SPORT_FIELDS.addField(new FieldDefinition("sharp_bend_warnings_enabled", SHARP_BEND_WARNINGS_ENABLED_NUM, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      SPORT_FIELDS.addField(new FieldDefinition("recent_app_options_items", RECENT_APP_OPTIONS_ITEMS_NUM, 0, 1.0, 0.0, "", false, BaseType.APP_OPTIONS_ITEM));
      SPORT_FIELDS.addField(new FieldDefinition("visibility_conditions_key", VISIBILITY_CONDITIONS_KEY_NUM, 0, 1.0, 0.0, "", false, BaseType.TRAINING_PAGE_VISIBILITY_CONDITION_TYPE));
      SPORT_FIELDS.addField(new FieldDefinition("workout_videos_enabled", WORKOUT_VIDEOS_ENABLED_NUM, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      SPORT_FIELDS.addField(new FieldDefinition("high_traffic_warnings_enabled", HIGH_TRAFFIC_WARNINGS_ENABLED_NUM, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      SPORT_FIELDS.addField(new FieldDefinition("road_hazard_warnings", ROAD_HAZARD_WARNINGS_NUM, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      // checksum and pad are registered last, after field 23, even though their numbers are the
      // highest.
      SPORT_FIELDS.addField(new FieldDefinition("checksum", CHECKSUM_NUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
      SPORT_FIELDS.addField(new FieldDefinition("pad", PAD_NUM, 13, 1.0, 0.0, "", false, BaseType.BYTE));
   }

   /**
    * Starts from a new message the registry creates for number 12, the same number SPORT_FIELDS
    * carries.
    */
   public SportProfile() {
      super(MessageRegistry.createMessage(12));
   }

   /**
    * Returns null when nothing is stored at index, so callers can tell a missing entry from a
    * decoded one; otherwise the raw Short is mapped through QuickAccessFeature.fromValue.
    */
   public QuickAccessFeature getRecentAppOptionsItem(int index) {
      Short raw = getFieldShortValue(RECENT_APP_OPTIONS_ITEMS_NUM, index, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : QuickAccessFeature.fromValue(raw);
   }

   /**
    * Same null rule as getRecentAppOptionsItem, but decoded with TrendDirection2.fromValue.
    */
   public TrendDirection2 getVisibilityCondition(int index) {
      Short raw = getFieldShortValue(VISIBILITY_CONDITIONS_KEY_NUM, index, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : TrendDirection2.fromValue(raw);
   }

   /**
    * Reads the single value at index 0; null means the field is unset, otherwise
    * ToggleState.fromValue decodes it.
    */
   public ToggleState getPopularityRoutingEnabled() {
      Short raw = getFieldShortValue(POPULARITY_ROUTING_ENABLED_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : ToggleState.fromValue(raw);
   }

   /**
    * Returns an array as long as the stored values, decoded in order, so three stored codes give
    * three entries and none gives an empty array; each raw element goes straight to fromValue.
    */
   public QuickAccessFeature[] getRecentAppOptionsItems() {
      Short[] raw = getFieldShortValues(RECENT_APP_OPTIONS_ITEMS_NUM, FieldDefinition.MAIN_FIELD);
      QuickAccessFeature[] result = new QuickAccessFeature[raw.length];
      for (int i=0; i<raw.length; i++) {
         result[i] = QuickAccessFeature.fromValue(raw[i]);
      }
      return result;
   }

   /**
    * Decoded like the other ToggleState getters: null when unset, else ToggleState.fromValue.
    */
   public ToggleState getRoadHazardWarnings() {
      Short raw = getFieldShortValue(ROAD_HAZARD_WARNINGS_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : ToggleState.fromValue(raw);
   }

   public ToggleState getSharpBendWarningsEnabled() {
      Short raw = getFieldShortValue(SHARP_BEND_WARNINGS_ENABLED_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : ToggleState.fromValue(raw);
   }

   /**
    * Null when the sport field is unset; otherwise the code is mapped with Sport.fromValue.
    */
   public Sport getSport() {
      Short raw = getFieldShortValue(SPORT_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : Sport.fromValue(raw);
   }

   public SportEvent getSportEvent() {
      Short raw = getFieldShortValue(SPORT_EVENT_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : SportEvent.fromValue(raw);
   }

   public SubSport2 getSubSport() {
      Short raw = getFieldShortValue(SUB_SPORT_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : SubSport2.fromValue(raw);
   }

   /**
    * Decodes every visibility condition in stored order; getVisibilityConditionCount gives a count
    * without decoding.
    */
   public TrendDirection2[] getVisibilityConditions() {
      Short[] raw = getFieldShortValues(VISIBILITY_CONDITIONS_KEY_NUM, FieldDefinition.MAIN_FIELD);
      TrendDirection2[] result = new TrendDirection2[raw.length];
      for (int i=0; i<raw.length; i++) {
         result[i] = TrendDirection2.fromValue(raw[i]);
      }
      return result;
   }

   public ToggleState getWorkoutVideosEnabled() {
      Short raw = getFieldShortValue(WORKOUT_VIDEOS_ENABLED_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : ToggleState.fromValue(raw);
   }

   /**
    * sport must not be null, because sport.value is read before setFieldValue runs; the same holds
    * for every setter here that takes an enum.
    */
   public void setSport(Sport sport) {
      setFieldValue(SPORT_NUM, 0, sport.value, FieldDefinition.MAIN_FIELD);
   }

   public void setEnabled(ToggleState enabled) {
      setFieldValue(ENABLED_NUM, 0, enabled.value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * The value counts minutes, matching the unit given for this field in SPORT_FIELDS; the Short
    * is passed on as is, including null.
    */
   public void setAutoActivityStartThreshold(Short autoActivityStartThreshold) {
      setFieldValue(AUTO_ACTIVITY_START_THRESHOLD_NUM, 0, autoActivityStartThreshold, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Takes a raw Short with no enum mapping; getBackgroundIndex reads it back the same way.
    */
   public void setBackgroundIndex(Short backgroundIndex) {
      setFieldValue(BACKGROUND_INDEX_NUM, 0, backgroundIndex, FieldDefinition.MAIN_FIELD);
   }

   public void setHighTrafficWarningsEnabled(ToggleState highTrafficWarningsEnabled) {
      setFieldValue(HIGH_TRAFFIC_WARNINGS_ENABLED_NUM, 0, highTrafficWarningsEnabled.value, FieldDefinition.MAIN_FIELD);
   }

   public void setCurrentMapProfile(Short currentMapProfile) {
      setFieldValue(CURRENT_MAP_PROFILE_NUM, 0, currentMapProfile, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Overrides Message2.getName so the returned name is the profile's own name field, read as a
    * String at index 0.
    */
   @Override
   public String getName() {
      return getFieldStringValue(NAME_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setSharpBendWarningsEnabled(ToggleState sharpBendWarningsEnabled) {
      setFieldValue(SHARP_BEND_WARNINGS_ENABLED_NUM, 0, sharpBendWarningsEnabled.value, FieldDefinition.MAIN_FIELD);
   }

   public void setWorkoutVideosEnabled(ToggleState workoutVideosEnabled) {
      setFieldValue(WORKOUT_VIDEOS_ENABLED_NUM, 0, workoutVideosEnabled.value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Returned as the raw Short; no enum decoding is applied even though the field has its own
    * BaseType.
    */
   public Short getActivityProfileIndex() {
      return getFieldShortValue(ACTIVITY_PROFILE_INDEX_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Stores the string at index 0 of the name field, which getName reads back.
    */
   public void setName(String name) {
      setFieldValue(NAME_NUM, 0, name, FieldDefinition.MAIN_FIELD);
   }

   public ToggleState getAutoLockEnabled() {
      Short raw = getFieldShortValue(AUTO_LOCK_ENABLED_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : ToggleState.fromValue(raw);
   }

   public Short getBackgroundIndex() {
      return getFieldShortValue(BACKGROUND_INDEX_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * The only field here read with the Integer getter; setCalorieSources writes it back as an
    * Integer.
    */
   public Integer getCalorieSources() {
      return getFieldIntegerValue(CALORIE_SOURCES_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Read as a Short like the other numeric fields; setChecksum stores a caller-supplied value and
    * nothing here computes it.
    */
   public Short getChecksum() {
      return getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Returns all stored color values as raw Shorts in stored order; getColor(index) reads one of
    * them.
    */
   public Short[] getColors() {
      return getFieldShortValues(COLOR_NUM, FieldDefinition.MAIN_FIELD);
   }

   public Short getCurrentMapProfile() {
      return getFieldShortValue(CURRENT_MAP_PROFILE_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getCurrentRoutingProfile() {
      return getFieldShortValue(CURRENT_ROUTING_PROFILE_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public ToggleState getEnabled() {
      Short raw = getFieldShortValue(ENABLED_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : ToggleState.fromValue(raw);
   }

   public ToggleState getForceDisplayOnInActivity() {
      Short raw = getFieldShortValue(FORCE_DISPLAY_ON_IN_ACTIVITY_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : ToggleState.fromValue(raw);
   }

   public ToggleState getHighContrast() {
      Short raw = getFieldShortValue(HIGH_CONTRAST_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : ToggleState.fromValue(raw);
   }

   public ToggleState getHighTrafficWarningsEnabled() {
      Short raw = getFieldShortValue(HIGH_TRAFFIC_WARNINGS_ENABLED_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : ToggleState.fromValue(raw);
   }

   /**
    * Null when unset; otherwise the code is decoded with DisplayMode3.fromValue, and
    * setNavigationPromptMode writes DisplayMode3.value back.
    */
   public DisplayMode3 getNavigationPromptMode() {
      Short raw = getFieldShortValue(NAVIGATION_PROMPT_MODE_NUM, 0, FieldDefinition.MAIN_FIELD);
      return raw == null ? null : DisplayMode3.fromValue(raw);
   }

   /**
    * Number of stored color values; valid indexes for getColor then run from 0 to count minus 1,
    * e.g. 0, 1 and 2 for a count of 3.
    */
   public int getColorCount() {
      return getNumFieldValues(COLOR_NUM, FieldDefinition.MAIN_FIELD);
   }

   public Short getColor(int index) {
      return getFieldShortValue(COLOR_NUM, index, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Wraps an existing message instead of creating a new one, so a message built elsewhere can be
    * read and changed through these accessors.
    */
   public SportProfile(Message2 msg) {
      super(msg);
   }

   public void setSubSport(SubSport2 subSport) {
      setFieldValue(SUB_SPORT_NUM, 0, subSport.value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Stored as the raw Short, mirroring getActivityProfileIndex.
    */
   public void setActivityProfileIndex(Short activityProfileIndex) {
      setFieldValue(ACTIVITY_PROFILE_INDEX_NUM, 0, activityProfileIndex, FieldDefinition.MAIN_FIELD);
   }

   public void setForceDisplayOnInActivity(ToggleState forceDisplayOnInActivity) {
      setFieldValue(FORCE_DISPLAY_ON_IN_ACTIVITY_NUM, 0, forceDisplayOnInActivity.value, FieldDefinition.MAIN_FIELD);
   }

   public void setHighContrast(ToggleState highContrast) {
      setFieldValue(HIGH_CONTRAST_NUM, 0, highContrast.value, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short checksum) {
      setFieldValue(CHECKSUM_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
   }

   public void setPopularityRoutingEnabled(ToggleState popularityRoutingEnabled) {
      setFieldValue(POPULARITY_ROUTING_ENABLED_NUM, 0, popularityRoutingEnabled.value, FieldDefinition.MAIN_FIELD);
   }

   public void setCurrentRoutingProfile(Short currentRoutingProfile) {
      setFieldValue(CURRENT_ROUTING_PROFILE_NUM, 0, currentRoutingProfile, FieldDefinition.MAIN_FIELD);
   }

   public void setRoadHazardWarnings(ToggleState roadHazardWarnings) {
      setFieldValue(ROAD_HAZARD_WARNINGS_NUM, 0, roadHazardWarnings.value, FieldDefinition.MAIN_FIELD);
   }

   public Short getAutoActivityStartThreshold() {
      return getFieldShortValue(AUTO_ACTIVITY_START_THRESHOLD_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Number of stored recent app option items, counted without decoding.
    */
   public int getRecentAppOptionsItemCount() {
      return getNumFieldValues(RECENT_APP_OPTIONS_ITEMS_NUM, FieldDefinition.MAIN_FIELD);
   }

   public void setCalorieSources(Integer calorieSources) {
      setFieldValue(CALORIE_SOURCES_NUM, 0, calorieSources, FieldDefinition.MAIN_FIELD);
   }

   public void setSportEvent(SportEvent sportEvent) {
      setFieldValue(SPORT_EVENT_NUM, 0, sportEvent.value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes one color at the given index rather than at 0 like the single-valued setters.
    */
   public void setColor(int index, Short color) {
      setFieldValue(COLOR_NUM, index, color, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Counts the stored values of field 20 without decoding them.
    */
   public int getVisibilityConditionCount() {
      return getNumFieldValues(VISIBILITY_CONDITIONS_KEY_NUM, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Read as a Byte, the only field here using the Byte getter.
    */
   public Byte getPad() {
      return getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setAutoLockEnabled(ToggleState autoLockEnabled) {
      setFieldValue(AUTO_LOCK_ENABLED_NUM, 0, autoLockEnabled.value, FieldDefinition.MAIN_FIELD);
   }

   public void setNavigationPromptMode(DisplayMode3 navigationPromptMode) {
      setFieldValue(NAVIGATION_PROMPT_MODE_NUM, 0, navigationPromptMode.value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Index-based like setColor; recentAppOptionsItem must be non-null because its value field is
    * read.
    */
   public void setRecentAppOptionsItem(int index, QuickAccessFeature recentAppOptionsItem) {
      setFieldValue(RECENT_APP_OPTIONS_ITEMS_NUM, index, recentAppOptionsItem.value, FieldDefinition.MAIN_FIELD);
   }

   public void setVisibilityCondition(int index, TrendDirection2 visibilityCondition) {
      setFieldValue(VISIBILITY_CONDITIONS_KEY_NUM, index, visibilityCondition.value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * The Byte goes in unchanged at index 0; getPad reads it back as a Byte.
    */
   public void setPad(Byte pad) {
      setFieldValue(PAD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
   }
}
