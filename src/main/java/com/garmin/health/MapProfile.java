/*
 * Wraps a map-profile message so callers can read and write its settings as typed values. A static
 * block registers each field definition on the shared MAP_PROFILE template once, when the class
 * loads. Instances are built either from MessageRegistry.createMessage(70) or by wrapping an
 * existing Message2. Setters store an enum's numeric value; getters read the stored short, return
 * null when nothing is stored, and map the short back to the enum.
 */
package com.garmin.health;

/**
 * Typed view over FIT message 70 ("map_profile"); every accessor reads or writes field index 0 of
 * a field number, except the disabled_maps array, and passes MAIN_FIELD as the last argument
 * throughout.
 */
public class MapProfile extends Message2 {
    /**
     * Field numbers that match the second argument of each FieldDefinition registered below;
     * number 19 has no constant and no definition.
     */
    public static final int MAP_TRACK_COLOR_ID = 18;
    public static final int TURN_GUIDANCE_ID = 20;
    public static final int DISABLED_MAPS_ID = 21;
    public static final int MARINE_CHART_MODE_ID = 22;
    public static final int SPOT_SOUNDINGS_ID = 23;
    public static final int LIGHT_SECTORS_ID = 24;
    public static final int MARINE_SYMBOL_SET_ID = 25;
    public static final int MAP_INFORMATION_ID = 26;
    public static final int DRAW_SEGMENTS_ID = 27;
    public static final int DRAW_CONTOUR_LINES_ID = 28;
    public static final int MAP_THEME_FILENAME_ID = 29;
    public static final int USE_DEVICE_MAP_THEME_ID = 30;
    public static final int DRAW_POPULARITY_ID = 31;
    public static final int DRAW_COURSE_POINTS_ID = 32;
    public static final int MAP_COLOR_MODE_ID = 33;
    public static final int DRAW_HIGH_TRAFFIC_ID = 34;
    public static final int DRAW_CLIMB_PRO_ID = 35;
    public static final int DRAW_ROAD_HAZARDS_ID = 36;
    public static final int CHECKSUM_ID = 252;
    public static final int PAD_ID = 251;
    public static final int MESSAGE_INDEX_ID = 254;
    /**
     * Template filled with field definitions by the static block; instances never reference it,
     * and the no-argument constructor uses the registry instead.
     */
    protected static final Message2 MAP_PROFILE = new Message2("map_profile", 70);

    /**
     * Field numbers 0 to 17, in field order; the sequence continues at 18 with MAP_TRACK_COLOR_ID
     * above.
     */
    public static final int MODE_ID = 0;
    public static final int DETAIL_ID = 1;
    public static final int SHADED_RELIEF_ID = 2;
    public static final int POINTS_ZOOM_ID = 3;
    public static final int LOCATIONS_ZOOM_ID = 4;
    public static final int STREET_ZOOM_ID = 5;
    public static final int LAND_COVER_ZOOM_ID = 6;
    public static final int POINTS_TEXT_ID = 7;
    public static final int LOCATIONS_TEXT_ID = 8;
    public static final int STREET_TEXT_ID = 9;
    public static final int LAND_COVER_TEXT_ID = 10;
    public static final int MAP_ORIENTATION_ID = 11;
    public static final int MAP_SHOW_ID = 12;
    public static final int MAP_SHOW_LOCATIONS_ID = 13;
    public static final int MAP_AUTO_ZOOM_ID = 14;
    public static final int MAP_GUIDANCE_ID = 15;
    public static final int MAP_SHOW_TRACK_ID = 16;
    public static final int USE_DEVICE_SETTINGS_ID = 17;

    static {
        // Definitions are added in the order these calls run, so message_index (254) goes in
        // before mode (0). Each BaseType local is reused for every later field of that type.
        BaseType messageIndexTemp;

        messageIndexTemp = BaseType.MESSAGE_INDEX;

        // The definition for the index field; disabled_maps is registered further down with the
        // same base type and third argument.
        MAP_PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1, 0, "", false, messageIndexTemp));

        BaseType mapProfileModeTemp;

        mapProfileModeTemp = BaseType.MAP_PROFILE_MODE;

        MAP_PROFILE.addField(new FieldDefinition("mode", 0, 0, 1, 0, "", false, mapProfileModeTemp));

        BaseType mapDetailTemp;

        mapDetailTemp = BaseType.MAP_DETAIL;

        MAP_PROFILE.addField(new FieldDefinition("detail", 1, 0, 1, 0, "", false, mapDetailTemp));

        BaseType shadedreliefTemp;

        shadedreliefTemp = BaseType.SHADED_RELIEF;

        MAP_PROFILE.addField(new FieldDefinition("shaded_relief", 2, 0, 1, 0, "", false, shadedreliefTemp));

        BaseType zoomlevelTemp;

        zoomlevelTemp = BaseType.ZOOM_LEVEL;

        // The four zoom fields 3 to 6 share ZOOM_LEVEL and differ only in name and number.
        MAP_PROFILE.addField(new FieldDefinition("points_zoom", 3, 0, 1, 0, "", false, zoomlevelTemp));

        MAP_PROFILE.addField(new FieldDefinition("locations_zoom", 4, 0, 1, 0, "", false, zoomlevelTemp));

        MAP_PROFILE.addField(new FieldDefinition("street_zoom", 5, 0, 1, 0, "", false, zoomlevelTemp));

        MAP_PROFILE.addField(new FieldDefinition("land_cover_zoom", 6, 0, 1, 0, "", false, zoomlevelTemp));

        BaseType textsizeTemp;

        textsizeTemp = BaseType.TEXT_SIZE;

        // The four text fields 7 to 10 share TEXT_SIZE, just as the zoom fields share ZOOM_LEVEL.
        MAP_PROFILE.addField(new FieldDefinition("points_text", 7, 0, 1, 0, "", false, textsizeTemp));

        MAP_PROFILE.addField(new FieldDefinition("locations_text", 8, 0, 1, 0, "", false, textsizeTemp));

        MAP_PROFILE.addField(new FieldDefinition("street_text", 9, 0, 1, 0, "", false, textsizeTemp));

        MAP_PROFILE.addField(new FieldDefinition("land_cover_text", 10, 0, 1, 0, "", false, textsizeTemp));

        BaseType mapOrientationTemp;

        mapOrientationTemp = BaseType.MAP_ORIENTATION;

        MAP_PROFILE.addField(new FieldDefinition("map_orientation", 11, 0, 1, 0, "", false, mapOrientationTemp));

        BaseType boolTemp;

        boolTemp = BaseType.BOOL;

        // BOOL is reused for every on/off field registered below except light_sectors, which is
        // registered with SWITCH.
        MAP_PROFILE.addField(new FieldDefinition("map_show", 12, 0, 1, 0, "", false, boolTemp));

        MAP_PROFILE.addField(new FieldDefinition("map_show_locations", 13, 0, 1, 0, "", false, boolTemp));

        MAP_PROFILE.addField(new FieldDefinition("map_auto_zoom", 14, 0, 1, 0, "", false, boolTemp));

        BaseType mapGuidanceTemp;

        mapGuidanceTemp = BaseType.MAP_GUIDANCE;

        MAP_PROFILE.addField(new FieldDefinition("map_guidance", 15, 0, 1, 0, "", false, mapGuidanceTemp));

        MAP_PROFILE.addField(new FieldDefinition("map_show_track", 16, 0, 1, 0, "", false, boolTemp));

        MAP_PROFILE.addField(new FieldDefinition("use_device_settings", 17, 0, 1, 0, "", false, boolTemp));

        BaseType trackColorTemp;

        trackColorTemp = BaseType.TRACK_COLOR;

        MAP_PROFILE.addField(new FieldDefinition("map_track_color", 18, 0, 1, 0, "", false, trackColorTemp));

        MAP_PROFILE.addField(new FieldDefinition("turn_guidance", 20, 0, 1, 0, "", false, boolTemp));

        // disabled_maps reuses the MESSAGE_INDEX base type. It is the one field whose accessors
        // take an element index.
        MAP_PROFILE.addField(new FieldDefinition("disabled_maps", 21, 132, 1, 0, "", false, messageIndexTemp));

        BaseType marineChartModeTemp;

        marineChartModeTemp = BaseType.MARINE_CHART_MODE;

        MAP_PROFILE.addField(new FieldDefinition("marine_chart_mode", 22, 0, 1, 0, "", false, marineChartModeTemp));

        MAP_PROFILE.addField(new FieldDefinition("spot_soundings", 23, 0, 1, 0, "", false, boolTemp));

        BaseType switchTemp;

        switchTemp = BaseType.SWITCH;

        MAP_PROFILE.addField(new FieldDefinition("light_sectors", 24, 0, 1, 0, "", false, switchTemp));

        BaseType marineSymbolSetTemp;

        marineSymbolSetTemp = BaseType.MARINE_SYMBOL_SET;

        MAP_PROFILE.addField(new FieldDefinition("marine_symbol_set", 25, 0, 1, 0, "", false, marineSymbolSetTemp));

        BaseType uint32Temp;

        uint32Temp = BaseType.UINT32;

        // map_information is registered as UINT32, and its accessors move it as a Long.
        MAP_PROFILE.addField(new FieldDefinition("map_information", 26, 134, 1, 0, "", false, uint32Temp));

        MAP_PROFILE.addField(new FieldDefinition("draw_segments", 27, 0, 1, 0, "", false, boolTemp));

        MAP_PROFILE.addField(new FieldDefinition("draw_contour_lines", 28, 0, 1, 0, "", false, boolTemp));

        BaseType stringTemp;

        stringTemp = BaseType.STRING;

        // map_theme_filename is the only STRING field; it is read and written as a Java String
        // with no conversion.
        MAP_PROFILE.addField(new FieldDefinition("map_theme_filename", 29, 7, 1, 0, "", false, stringTemp));

        MAP_PROFILE.addField(new FieldDefinition("use_device_map_theme", 30, 0, 1, 0, "", false, boolTemp));

        MAP_PROFILE.addField(new FieldDefinition("draw_popularity", 31, 0, 1, 0, "", false, boolTemp));

        MAP_PROFILE.addField(new FieldDefinition("draw_course_points", 32, 0, 1, 0, "", false, boolTemp));

        BaseType mapColorModeTemp;

        mapColorModeTemp = BaseType.MAP_COLOR_MODE;

        MAP_PROFILE.addField(new FieldDefinition("map_color_mode", 33, 0, 1, 0, "", false, mapColorModeTemp));

        MAP_PROFILE.addField(new FieldDefinition("draw_high_traffic", 34, 0, 1, 0, "", false, boolTemp));

        MAP_PROFILE.addField(new FieldDefinition("draw_climb_pro", 35, 0, 1, 0, "", false, boolTemp));

        MAP_PROFILE.addField(new FieldDefinition("draw_road_hazards", 36, 0, 1, 0, "", false, boolTemp));

        BaseType checksumTemp;

        checksumTemp = BaseType.CHECKSUM;

        // checksum (252) and pad (251) are registered last; pad goes in after checksum even though
        // its number is lower.
        MAP_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, checksumTemp));

        BaseType byteTemp;

        byteTemp = BaseType.BYTE;

        MAP_PROFILE.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, byteTemp));
    }

    /**
     * Builds a new message from the registry for number 70, the same number passed to the
     * MAP_PROFILE template.
     */
    public MapProfile() {
        super(MessageRegistry.createMessage(70));
    }

    /**
     * mesg goes straight to the superclass, and nothing here checks that it carries message 70.
     */
    public MapProfile(Message2 mesg) {
        super(mesg);
    }

    /**
     * Stores the Integer as given, with no enum unwrapping; getMessageIndex reads it back as an
     * Integer.
     */
    public void setMessageIndex(Integer messageIndex) {
        setFieldValue(MESSAGE_INDEX_ID, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Dereferences value.value, so a null argument throws NullPointerException before anything is
     * written; every enum and Bool setter below behaves the same way.
     */
    public void setMode(MapProfileMode value) {
        setFieldValue(MODE_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes field 4; getLocationsZoom reads it back through ZoomLevel.fromValue.
     */
    public void setLocationsZoom(ZoomLevel value) {
        setFieldValue(LOCATIONS_ZOOM_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setPointsZoom(ZoomLevel value) {
        setFieldValue(POINTS_ZOOM_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setStreetZoom(ZoomLevel value) {
        setFieldValue(STREET_ZOOM_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes field 31; getDrawPopularity maps the stored short back through Bool.fromValue.
     */
    public void setDrawPopularity(Bool value) {
        setFieldValue(DRAW_POPULARITY_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setDrawRoadHazards(Bool value) {
        setFieldValue(DRAW_ROAD_HAZARDS_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setDrawSegments(Bool value) {
        setFieldValue(DRAW_SEGMENTS_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes field 14; the other map_show setters follow the same pattern for fields 12, 13 and
     * 16.
     */
    public void setMapAutoZoom(Bool value) {
        setFieldValue(MAP_AUTO_ZOOM_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setMapShow(Bool value) {
        setFieldValue(MAP_SHOW_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setMapShowLocations(Bool value) {
        setFieldValue(MAP_SHOW_LOCATIONS_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setMapShowTrack(Bool value) {
        setFieldValue(MAP_SHOW_TRACK_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * A missing field 1 gives null; any other short is mapped by MapDetail.getByValue, so a value
     * stored by setDetail is read back as its enum.
     */
    public MapDetail getDetail() {
        Short raw;
        raw = getFieldShortValue(DETAIL_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return MapDetail.getByValue(raw);
    }

    public void setTurnGuidance(Bool value) {
        setFieldValue(TURN_GUIDANCE_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setUseDeviceMapTheme(Bool value) {
        setFieldValue(USE_DEVICE_MAP_THEME_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setUseDeviceSettings(Bool value) {
        setFieldValue(USE_DEVICE_SETTINGS_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Same read pattern as getDetail, but it converts field 32 through Bool.fromValue instead of
     * getByValue.
     */
    public Bool getDrawCoursePoints() {
        Short raw;
        raw = getFieldShortValue(DRAW_COURSE_POINTS_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    public Bool getDrawHighTraffic() {
        Short raw;
        raw = getFieldShortValue(DRAW_HIGH_TRAFFIC_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    public Bool getDrawPopularity() {
        Short raw;
        raw = getFieldShortValue(DRAW_POPULARITY_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    public Bool getDrawRoadHazards() {
        Short raw;
        raw = getFieldShortValue(DRAW_ROAD_HAZARDS_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    public Bool getDrawSegments() {
        Short raw;
        raw = getFieldShortValue(DRAW_SEGMENTS_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    /**
     * Reads field 10 through TextSize.fromValue; the points, locations and street text getters
     * follow the same path with fields 7, 8 and 9.
     */
    public TextSize getLandCoverText() {
        Short raw;
        raw = getFieldShortValue(LAND_COVER_TEXT_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return TextSize.fromValue(raw);
    }

    /**
     * Reads field 6 through ZoomLevel.fromValue; the other zoom getters do the same with fields 3,
     * 4 and 5.
     */
    public ZoomLevel getLandCoverZoom() {
        Short raw;
        raw = getFieldShortValue(LAND_COVER_ZOOM_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return ZoomLevel.fromValue(raw);
    }

    /**
     * Decodes field 24 with Switch.fromValue to match its SWITCH base type; it is the only flag
     * not decoded as Bool.
     */
    public Switch getLightSectors() {
        Short raw;
        raw = getFieldShortValue(LIGHT_SECTORS_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Switch.fromValue(raw);
    }

    public TextSize getLocationsText() {
        Short raw;
        raw = getFieldShortValue(LOCATIONS_TEXT_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return TextSize.fromValue(raw);
    }

    public ZoomLevel getLocationsZoom() {
        Short raw;
        raw = getFieldShortValue(LOCATIONS_ZOOM_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return ZoomLevel.fromValue(raw);
    }

    public Bool getMapAutoZoom() {
        Short raw;
        raw = getFieldShortValue(MAP_AUTO_ZOOM_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    /**
     * Field 33 goes through MapColorMode.getByValue; the null check happens first, so getByValue
     * never receives a null short.
     */
    public MapColorMode getMapColorMode() {
        Short raw;
        raw = getFieldShortValue(MAP_COLOR_MODE_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return MapColorMode.getByValue(raw);
    }

    public MapGuidance getMapGuidance() {
        Short raw;
        raw = getFieldShortValue(MAP_GUIDANCE_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return MapGuidance.getByValue(raw);
    }

    /**
     * Returns the long from field 26 unchanged: no enum mapping and no null check here, so
     * whatever the base returns reaches the caller.
     */
    public Long getMapInformation() {
        return getFieldLongValue(MAP_INFORMATION_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public MapOrientation getMapOrientation() {
        Short raw;
        raw = getFieldShortValue(MAP_ORIENTATION_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return MapOrientation.getByValue(raw);
    }

    public Bool getMapShow() {
        Short raw;
        raw = getFieldShortValue(MAP_SHOW_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    public Bool getMapShowLocations() {
        Short raw;
        raw = getFieldShortValue(MAP_SHOW_LOCATIONS_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    public Bool getMapShowTrack() {
        Short raw;
        raw = getFieldShortValue(MAP_SHOW_TRACK_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    /**
     * Returns field 29 as the base stores it, with no conversion.
     */
    public String getMapThemeFilename() {
        return getFieldStringValue(MAP_THEME_FILENAME_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public TrackColor getMapTrackColor() {
        Short raw;
        raw = getFieldShortValue(MAP_TRACK_COLOR_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return TrackColor.getByValue(raw);
    }

    public MarineChartMode getMarineChartMode() {
        Short raw;
        raw = getFieldShortValue(MARINE_CHART_MODE_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return MarineChartMode.getByValue(raw);
    }

    public MarineSymbolSet getMarineSymbolSet() {
        Short raw;
        raw = getFieldShortValue(MARINE_SYMBOL_SET_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return MarineSymbolSet.getByValue(raw);
    }

    /**
     * Reads field 254 as an Integer, with no enum mapping.
     */
    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * MapProfileMode is decoded with fromValue, as are Bool, TextSize, ZoomLevel and Switch; the
     * remaining enums in this class use getByValue.
     */
    public MapProfileMode getMode() {
        Short raw;
        raw = getFieldShortValue(MODE_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return MapProfileMode.fromValue(raw);
    }

    /**
     * Number of values stored in disabled_maps; to walk them, call getDisabledMap with indexes 0
     * to this count minus one (a count of 3 gives 0, 1 and 2).
     */
    public int getDisabledMapCount() {
        return getNumFieldValues(DISABLED_MAPS_ID, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns field 251 as a Byte, unconverted.
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public TextSize getPointsText() {
        Short raw;
        raw = getFieldShortValue(POINTS_TEXT_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return TextSize.fromValue(raw);
    }

    public ZoomLevel getPointsZoom() {
        Short raw;
        raw = getFieldShortValue(POINTS_ZOOM_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return ZoomLevel.fromValue(raw);
    }

    /**
     * Field 2 is decoded with ShadedRelief.getByValue after the null check.
     */
    public ShadedRelief getShadedRelief() {
        Short raw;
        raw = getFieldShortValue(SHADED_RELIEF_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return ShadedRelief.getByValue(raw);
    }

    public Bool getSpotSoundings() {
        Short raw;
        raw = getFieldShortValue(SPOT_SOUNDINGS_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    public TextSize getStreetText() {
        Short raw;
        raw = getFieldShortValue(STREET_TEXT_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return TextSize.fromValue(raw);
    }

    public ZoomLevel getStreetZoom() {
        Short raw;
        raw = getFieldShortValue(STREET_ZOOM_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return ZoomLevel.fromValue(raw);
    }

    public Bool getTurnGuidance() {
        Short raw;
        raw = getFieldShortValue(TURN_GUIDANCE_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    public Bool getUseDeviceMapTheme() {
        Short raw;
        raw = getFieldShortValue(USE_DEVICE_MAP_THEME_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    public Bool getUseDeviceSettings() {
        Short raw;
        raw = getFieldShortValue(USE_DEVICE_SETTINGS_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    /**
     * Returns field 252 as a Short; nothing in this class computes or compares it.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns all disabled_maps values in one call; it is the bulk form of getDisabledMap(i).
     */
    public Integer[] getDisabledMaps() {
        return getFieldIntegerValues(DISABLED_MAPS_ID, FieldDefinition.MAIN_FIELD);
    }

    public Bool getDrawClimbPro() {
        Short raw;
        raw = getFieldShortValue(DRAW_CLIMB_PRO_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    public Bool getDrawContourLines() {
        Short raw;
        raw = getFieldShortValue(DRAW_CONTOUR_LINES_ID, 0, FieldDefinition.MAIN_FIELD);
        if (raw == null) {
            return null;
        }

        return Bool.fromValue(raw);
    }

    /**
     * Stores field 1; getDetail reads it back through MapDetail.getByValue.
     */
    public void setDetail(MapDetail value) {
        setFieldValue(DETAIL_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the Long unchanged into field 26, which is registered as UINT32.
     */
    public void setMapInformation(Long value) {
        setFieldValue(MAP_INFORMATION_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setDrawCoursePoints(Bool value) {
        setFieldValue(DRAW_COURSE_POINTS_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setDrawHighTraffic(Bool value) {
        setFieldValue(DRAW_HIGH_TRAFFIC_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setShadedRelief(ShadedRelief value) {
        setFieldValue(SHADED_RELIEF_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setDrawContourLines(Bool value) {
        setFieldValue(DRAW_CONTOUR_LINES_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setLandCoverZoom(ZoomLevel value) {
        setFieldValue(LAND_COVER_ZOOM_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the Short unchanged into field 252; no checksum is calculated here.
     */
    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setLocationsText(TextSize value) {
        setFieldValue(LOCATIONS_TEXT_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setPointsText(TextSize value) {
        setFieldValue(POINTS_TEXT_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setStreetText(TextSize value) {
        setFieldValue(STREET_TEXT_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setLandCoverText(TextSize value) {
        setFieldValue(LAND_COVER_TEXT_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setSpotSoundings(Bool value) {
        setFieldValue(SPOT_SOUNDINGS_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads element i of field 21; unlike every other getter, the index is chosen by the caller.
     */
    public Integer getDisabledMap(int i) {
        return getFieldIntegerValue(DISABLED_MAPS_ID, i, FieldDefinition.MAIN_FIELD);
    }

    public void setMapOrientation(MapOrientation value) {
        setFieldValue(MAP_ORIENTATION_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the String unchanged into field 29.
     */
    public void setMapThemeFilename(String value) {
        setFieldValue(MAP_THEME_FILENAME_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMapGuidance(MapGuidance value) {
        setFieldValue(MAP_GUIDANCE_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setMapTrackColor(TrackColor value) {
        setFieldValue(MAP_TRACK_COLOR_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes element i of field 21; to build three entries, call it with i set to 0, 1 and 2.
     */
    public void setDisabledMap(int i, Integer value) {
        setFieldValue(DISABLED_MAPS_ID, i, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMarineChartMode(MarineChartMode value) {
        setFieldValue(MARINE_CHART_MODE_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the Switch's numeric value into field 24, matching getLightSectors.
     */
    public void setLightSectors(Switch value) {
        setFieldValue(LIGHT_SECTORS_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setMarineSymbolSet(MarineSymbolSet value) {
        setFieldValue(MARINE_SYMBOL_SET_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setMapColorMode(MapColorMode value) {
        setFieldValue(MAP_COLOR_MODE_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setDrawClimbPro(Bool value) {
        setFieldValue(DRAW_CLIMB_PRO_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the Byte unchanged into field 251.
     */
    public void setPad(Byte value) {
        setFieldValue(PAD_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

}
