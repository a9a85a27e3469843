package com.garmin.health;

/**
 * Batter profile message (message type 235).
 */
@SuppressWarnings("ALL")
public class BatterProfile extends Message2
{
    // Field numbers of this message.
    public static final int GOALS = 19;

    public static final int BADGES = 20;

    public static final int STATUS = 21;

    public static final int LAST_MOD_TIME = 22;

    public static final int CURR_BATTING_MODE = 23;

    public static final int SHIRT_COLOR = 24;

    public static final int SKIN_COLOR = 25;

    public static final int SHOE_COLOR = 26;

    public static final int PANT_COLOR = 27;

    public static final int HELMET_COLOR = 28;

    public static final int JERSEY_NAME = 29;

    public static final int JERSEY_NUMBER = 30;

    public static final int PICTURE_TYPE = 31;

    public static final int PICTURE_NUMBER = 32;

    public static final int DETECTION_SENSITIVITY = 33;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    public static final int INDEX = 0;

    public static final int FRIENDLY_NAME = 1;

    public static final int HEIGHT = 2;

    public static final int WEIGHT = 3;

    public static final int BIRTH_YEAR = 4;

    public static final int GENDER = 5;

    public static final int COACHING = 6;

    public static final int SKILL_LEVEL = 7;

    public static final int HANDEDNESS = 8;

    public static final int LAST_BAT_INDEX = 9;

    public static final int BAT_SPORT = 10;

    public static final int FEET_POSITION = 11;

    public static final int BAT_POSITION = 12;

    public static final int SWING_COUNT = 13;

    public static final int HIGHEST_BAT_SPEED = 14;

    public static final int HIGHEST_HAND_SPEED = 15;

    public static final int LOWEST_TIME_TO_IMPACT = 16;

    public static final int HIGHEST_SWINGS_PER_SESSION = 17;

    public static final int AVATAR = 18;

    /**
     * Definition of the batter_profile message, type 235.
     */
    protected static final Message2 BATTER_PROFILE = new Message2("batter_profile", 235);
    static
    {
        // Each field is registered with its name, FIT field number, a base-type code, scale,
        // offset, units and formatter; the getters and setters below address fields by the same
        // numbers, so a number changed here must change in both places.
        BATTER_PROFILE.addField(new FieldDefinition("index", 0, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        BATTER_PROFILE.addField(new FieldDefinition("friendly_name", 1, 7, 1.0, 0.000000, "",
                false, BaseType.STRING));

        BATTER_PROFILE.addField(new FieldDefinition("height", 2, 136, 1.0, 0.000000, "m",
                false, BaseType.FLOAT32));
        BATTER_PROFILE.addField(new FieldDefinition("weight", 3, 136, 1.0, 0.000000, "kg",
                false, BaseType.FLOAT32));
        // Birth year is registered with an offset of -1900, so the stored value is not the
        // calendar year as written.
        BATTER_PROFILE.addField(new FieldDefinition("birth_year", 4, 2, 1.0, -1900.000000, "",
                false, BaseType.UINT8));
        BATTER_PROFILE.addField(new FieldDefinition("gender", 5, 0, 1.0, 0.000000, "",
                false, BaseType.GENDER));
        BATTER_PROFILE.addField(new FieldDefinition("coaching", 6, 0, 1.0, 0.000000, "",
                false, BaseType.COACHING));
        BATTER_PROFILE.addField(new FieldDefinition("skill_level", 7, 2, 1.0, 0.000000, "",
                false, BaseType.UINT8));
        BATTER_PROFILE.addField(new FieldDefinition("handedness", 8, 0, 1.0, 0.000000, "",
                false, BaseType.HANDEDNESS));
        BATTER_PROFILE.addField(new FieldDefinition("last_bat_index", 9, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        BATTER_PROFILE.addField(new FieldDefinition("bat_sport", 10, 0, 1.0, 0.000000, "",
                false, BaseType.SPORT));
        BATTER_PROFILE.addField(new FieldDefinition("feet_position", 11, 132, 1.0, 0.000000, "",
                false, BaseType.UINT16));
        BATTER_PROFILE.addField(new FieldDefinition("bat_position", 12, 132, 1.0, 0.000000, "",
                false, BaseType.UINT16));

        BATTER_PROFILE.addField(new FieldDefinition("swing_count", 13, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        // Bat and hand speed carry a scale of 10.0 on a uint16 field, which is why their accessors
        // use Float rather than Integer.
        BATTER_PROFILE.addField(new FieldDefinition("highest_bat_speed", 14, 132, 10.0, 0.000000, "kph",
                false, BaseType.UINT16));
        BATTER_PROFILE.addField(new FieldDefinition("highest_hand_speed", 15, 132, 10.0, 0.000000, "kph",
                false, BaseType.UINT16));

        BATTER_PROFILE.addField(new FieldDefinition("lowest_time_to_impact", 16, 132, 1.0, 0.000000, "ms",
                false, BaseType.UINT16));
        BATTER_PROFILE.addField(new FieldDefinition("highest_swings_per_session", 17, 132, 1.0, 0.000000, "",
                false, BaseType.UINT16));
        BATTER_PROFILE.addField(new FieldDefinition("avatar", 18, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        BATTER_PROFILE.addField(new FieldDefinition("goals", 19, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        BATTER_PROFILE.addField(new FieldDefinition("badges", 20, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        // Status uses the record_sync_status formatter but is exposed as a plain Integer, not as
        // an enum.
        BATTER_PROFILE.addField(new FieldDefinition("status", 21, 132, 1.0, 0.000000, "",
                false, BaseType.RECORD_SYNC_STATUS));
        // Last modified time is stored as a uint32 count of seconds and converted to and from
        // GarminTime2 in the accessors.
        BATTER_PROFILE.addField(new FieldDefinition("last_mod_time", 22, 134, 1.0, 0.000000, "",
                false, BaseType.DATE_TIME));

        BATTER_PROFILE.addField(new FieldDefinition("curr_batting_mode", 23, 0, 1.0, 0.000000, "",
                false, BaseType.BATTING_MODE));

        BATTER_PROFILE.addField(new FieldDefinition("shirt_color", 24, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        BATTER_PROFILE.addField(new FieldDefinition("skin_color", 25, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        BATTER_PROFILE.addField(new FieldDefinition("shoe_color", 26, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        BATTER_PROFILE.addField(new FieldDefinition("pant_color", 27, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        BATTER_PROFILE.addField(new FieldDefinition("helmet_color", 28, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        BATTER_PROFILE.addField(new FieldDefinition("jersey_name", 29, 7, 1.0, 0.000000, "",
                false, BaseType.STRING));
        BATTER_PROFILE.addField(new FieldDefinition("jersey_number", 30, 2, 1.0, 0.000000, "",
                false, BaseType.UINT8));
        BATTER_PROFILE.addField(new FieldDefinition("picture_type", 31, 0, 1.0, 0.000000, "",
                false, BaseType.BATTER_PICTURE_TYPE));
        BATTER_PROFILE.addField(new FieldDefinition("picture_number", 32, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        BATTER_PROFILE.addField(new FieldDefinition("detection_sensitivity", 33, 0, 1.0, 0.000000, "",
                false, BaseType.SWING_DETECT_SENSITIVITY));

        // Checksum (252) and pad (251) use field numbers outside the 0 to 33 range of the profile
        // data.
        BATTER_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.000000, "",
                false, BaseType.CHECKSUM));
        BATTER_PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.000000, "",
                false, BaseType.BYTE));
    }

    /**
     * Creates a batter profile message from the registered definition of message type 235.
     */
    public BatterProfile()
    {
        // Builds on the definition registered for type 235, so fields resolve against that shared
        // definition rather than a private copy.
        super(MessageRegistry.createMessage(235));
    }

    /**<pre>
     *          Field:   index
     * Field Definition: Index of the batter profile record
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setIndex(Long)
     **/
    public Long getIndex()
    {
        // The middle argument 0 selects the first value of the field and MAIN_FIELD is passed on every
        // access in this class.
        return getFieldLongValue(INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   friendly_name
     * Field Definition: Batter friendly name
     *         FIT Type: string
     * </pre>
     *
     * @return The value of the field as a String.
     * @see #setFriendlyName(String)
     **/
    public String getFriendlyName()
    {
        return getFieldStringValue(FRIENDLY_NAME, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   height
     * Field Definition: height of batter in meters
     *         FIT Type: float32
     * </pre>
     *
     * @return The value of the field as a Float.
     * @see #setHeight(Float)
     **/
    public Float getHeight()
    {
        return getFieldFloatValue(HEIGHT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   weight
     * Field Definition: weight of batter in kg
     *         FIT Type: float32
     * </pre>
     *
     * @return The value of the field as a Float.
     * @see #setWeight(Float)
     **/
    public Float getWeight()
    {
        return getFieldFloatValue(WEIGHT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   birth_year
     * Field Definition: batter's year of birth
     *         FIT Type: uint8
     * </pre>
     *
     * @return The value of the field as a Short.
     * @see #setBirthYear(Short)
     **/
    public Short getBirthYear()
    {
        return getFieldShortValue(BIRTH_YEAR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   gender
     * Field Definition: gender of batter
     *         FIT Type: gender
     * </pre>
     *
     * @return The value of the field as a Gender2.
     * @see #setGender(Gender2)
     **/
    public Gender2 getGender()
    {
        Short _value = getFieldShortValue(GENDER, 0, FieldDefinition.MAIN_FIELD);
        // A missing field gives null here instead of an enum, so callers must check before use; an
        // unknown code is mapped by Gender2.fromCode.
        return _value == null ? null : Gender2.fromCode(_value);
    }

    /**<pre>
     *          Field:   coaching
     * Field Definition: batter's coaching mode
     *         FIT Type: coaching
     * </pre>
     *
     * @return The value of the field as an AccumulationMode.
     * @see #setCoaching(AccumulationMode)
     **/
    public AccumulationMode getCoaching()
    {
        Short _value = getFieldShortValue(COACHING, 0, FieldDefinition.MAIN_FIELD);
        // Coaching is read into AccumulationMode; null when the field is absent.
        return _value == null ? null : AccumulationMode.fromCode(_value);
    }

    /**<pre>
     *          Field:   skill_level
     * Field Definition: batter's skill level
     *         FIT Type: uint8
     * </pre>
     *
     * @return The value of the field as a Short.
     * @see #setSkillLevel(Short)
     **/
    public Short getSkillLevel()
    {
        return getFieldShortValue(SKILL_LEVEL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   handedness
     * Field Definition: handedness of the batter
     *         FIT Type: handedness
     * </pre>
     *
     * @return The value of the field as a PedalSide.
     * @see #setHandedness(PedalSide)
     **/
    public PedalSide getHandedness()
    {
        Short _value = getFieldShortValue(HANDEDNESS, 0, FieldDefinition.MAIN_FIELD);
        // Handedness is read into PedalSide; null when the field is absent.
        return _value == null ? null : PedalSide.fromCode(_value);
    }

    /**<pre>
     *          Field:   last_bat_index
     * Field Definition: Last used bat index
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setLastBatIndex(Long)
     **/
    public Long getLastBatIndex()
    {
        return getFieldLongValue(LAST_BAT_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   bat_sport
     * Field Definition: Sport of the bat
     *         FIT Type: sport
     * </pre>
     *
     * @return The value of the field as a Sport.
     * @see #setBatSport(Sport)
     **/
    public Sport getBatSport()
    {
        Short _value = getFieldShortValue(BAT_SPORT, 0, FieldDefinition.MAIN_FIELD);
        // Bat sport is read into Sport; null when the field is absent.
        return _value == null ? null : Sport.fromValue(_value);
    }

    /**<pre>
     *          Field:   feet_position
     * Field Definition: Position of the feet
     *         FIT Type: uint16
     * </pre>
     *
     * @return The value of the field as an Integer.
     * @see #setFeetPosition(Integer)
     **/
    public Integer getFeetPosition()
    {
        return getFieldIntegerValue(FEET_POSITION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   bat_position
     * Field Definition: Position of the bat
     *         FIT Type: uint16
     * </pre>
     *
     * @return The value of the field as an Integer.
     * @see #setBatPosition(Integer)
     **/
    public Integer getBatPosition()
    {
        return getFieldIntegerValue(BAT_POSITION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   swing_count
     * Field Definition: Swing count of the batter
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setSwingCount(Long)
     **/
    public Long getSwingCount()
    {
        return getFieldLongValue(SWING_COUNT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   highest_bat_speed
     * Field Definition: Highest speed of the bat in kph
     *         FIT Type: uint16
     * </pre>
     *
     * @return The value of the field as a Float.
     * @see #setHighestBatSpeed(Float)
     **/
    public Float getHighestBatSpeed()
    {
        return getFieldFloatValue(HIGHEST_BAT_SPEED, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   highest_hand_speed
     * Field Definition: Highest speed of the hands during a swing in kph
     *         FIT Type: uint16
     * </pre>
     *
     * @return The value of the field as a Float.
     * @see #setHighestHandSpeed(Float)
     **/
    public Float getHighestHandSpeed()
    {
        return getFieldFloatValue(HIGHEST_HAND_SPEED, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   lowest_time_to_impact
     * Field Definition: Lowest time from the start of the swing to the impact in ms
     *         FIT Type: uint16
     * </pre>
     *
     * @return The value of the field as an Integer.
     * @see #setLowestTimeToImpact(Integer)
     **/
    public Integer getLowestTimeToImpact()
    {
        return getFieldIntegerValue(LOWEST_TIME_TO_IMPACT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   highest_swings_per_session
     * Field Definition: Highest swings in a single session
     *         FIT Type: uint16
     * </pre>
     *
     * @return The value of the field as an Integer.
     * @see #setHighestSwingsPerSession(Integer)
     **/
    public Integer getHighestSwingsPerSession()
    {
        return getFieldIntegerValue(HIGHEST_SWINGS_PER_SESSION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   avatar
     * Field Definition: Selected avatar
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setAvatar(Long)
     **/
    public Long getAvatar()
    {
        return getFieldLongValue(AVATAR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   goals
     * Field Definition: Goals of the batter
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setGoals(Long)
     **/
    public Long getGoals()
    {
        return getFieldLongValue(GOALS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   badges
     * Field Definition: Badges of the batter
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setBadges(Long)
     **/
    public Long getBadges()
    {
        return getFieldLongValue(BADGES, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   status
     * Field Definition: Sync status of the record
     *         FIT Type: record_sync_status
     * </pre>
     *
     * @return The value of the field as an Integer.
     * @see #setStatus(Integer)
     **/
    public Integer getStatus()
    {
        return getFieldIntegerValue(STATUS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   last_mod_time
     * Field Definition: Last modified time
     *         FIT Type: date_time
     * </pre>
     *
     * @return The value of the field as a GarminTime2.
     * @see #setLastModTime(GarminTime2)
     **/
    public GarminTime2 getLastModTime()
    {
        // The raw seconds are passed to toTime, including a null when the field is absent.
        return timestampToDateTime(getFieldLongValue(LAST_MOD_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    /**<pre>
     *          Field:   curr_batting_mode
     * Field Definition: Current batting mode
     *         FIT Type: batting_mode
     * </pre>
     *
     * @return The value of the field as a PitchingMode.
     * @see #setCurrBattingMode(PitchingMode)
     **/
    public PitchingMode getCurrBattingMode()
    {
        Short _value = getFieldShortValue(CURR_BATTING_MODE, 0, FieldDefinition.MAIN_FIELD);
        // Batting mode is read into PitchingMode through fromValue, not fromCode; null when the
        // field is absent.
        return _value == null ? null : PitchingMode.fromValue(_value);
    }

    /**<pre>
     *          Field:   shirt_color
     * Field Definition: Users choice of the shirt color
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setShirtColor(Long)
     **/
    public Long getShirtColor()
    {
        return getFieldLongValue(SHIRT_COLOR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   skin_color
     * Field Definition: Users choice of the skin color
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setSkinColor(Long)
     **/
    public Long getSkinColor()
    {
        return getFieldLongValue(SKIN_COLOR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   shoe_color
     * Field Definition: Users choice of the shoe color
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setShoeColor(Long)
     **/
    public Long getShoeColor()
    {
        return getFieldLongValue(SHOE_COLOR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   pant_color
     * Field Definition: Users choice of the pant color
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setPantColor(Long)
     **/
    public Long getPantColor()
    {
        return getFieldLongValue(PANT_COLOR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   helmet_color
     * Field Definition: Users choice of the helmet color
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setHelmetColor(Long)
     **/
    public Long getHelmetColor()
    {
        return getFieldLongValue(HELMET_COLOR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   jersey_name
     * Field Definition: Jersey name chosen by the user
     *         FIT Type: string
     * </pre>
     *
     * @return The value of the field as a String.
     * @see #setJerseyName(String)
     **/
    public String getJerseyName()
    {
        return getFieldStringValue(JERSEY_NAME, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   jersey_number
     * Field Definition: Jersey number chosen by the user
     *         FIT Type: uint8
     * </pre>
     *
     * @return The value of the field as a Short.
     * @see #setJerseyNumber(Short)
     **/
    public Short getJerseyNumber()
    {
        return getFieldShortValue(JERSEY_NUMBER, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   picture_type
     * Field Definition: Picture type chosen by the user
     *         FIT Type: batter_picture_type
     * </pre>
     *
     * @return The value of the field as an IconType.
     * @see #setPictureType(IconType)
     **/
    public IconType getPictureType()
    {
        Short _value = getFieldShortValue(PICTURE_TYPE, 0, FieldDefinition.MAIN_FIELD);
        // Picture type is read into IconType; null when the field is absent.
        return _value == null ? null : IconType.fromCode(_value);
    }

    /**<pre>
     *          Field:   picture_number
     * Field Definition: Profile picture number
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setPictureNumber(Long)
     **/
    public Long getPictureNumber()
    {
        return getFieldLongValue(PICTURE_NUMBER, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   detection_sensitivity
     * Field Definition: Detection sensitivity selected by the user
     *         FIT Type: swing_detect_sensitivity
     * </pre>
     *
     * @return The value of the field as a DetectSensitivity.
     * @see #setDetectionSensitivity(DetectSensitivity)
     **/
    public DetectSensitivity getDetectionSensitivity()
    {
        Short _value = getFieldShortValue(DETECTION_SENSITIVITY, 0, FieldDefinition.MAIN_FIELD);
        // Detection sensitivity is read into DetectSensitivity; null when the field is absent.
        return _value == null ? null : DetectSensitivity.fromCode(_value);
    }

    /**<pre>
     *          Field:   checksum
     * Field Definition: Checksum for this message's field
     *         FIT Type: checksum
     * </pre>
     *
     * @return The value of the field as a Short.
     * @see #setChecksum(Short)
     **/
    public Short getChecksum()
    {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   pad
     * Field Definition: Alignment for unused bytes
     *         FIT Type: byte
     * </pre>
     *
     * @return The value of the field as a Byte.
     * @see #setPad(Byte)
     **/
    public Byte getPad()
    {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Creates a batter profile message from the given message definition.
     *
     * @param definition	the message definition to use.
     */
    public BatterProfile( final Message2 definition )
    {
        // Lets callers supply another definition, for example one built while decoding, instead of
        // the registered one.
        super(definition);
    }

    /**
     * Sets the FIT field number 0 Field Definition: Index of the batter profile record.
     * <p>
     * FIT Type: uint32
     *
     * @see #getIndex()
     **/
    public void setIndex(final Long index)
    {
        setFieldValue(INDEX, 0, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 1 Field Definition: Batter friendly name.
     * <p>
     * FIT Type: string
     *
     * @see #getFriendlyName()
     **/
    public void setFriendlyName(final String friendlyName)
    {
        setFieldValue(FRIENDLY_NAME, 0, friendlyName, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 2 Field Definition: height of batter in meters.
     * <p>
     * FIT Type: float32
     *
     * @see #getHeight()
     **/
    public void setHeight(final Float height)
    {
        setFieldValue(HEIGHT, 0, height, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 3 Field Definition: weight of batter in kg.
     * <p>
     * FIT Type: float32
     *
     * @see #getWeight()
     **/
    public void setWeight(final Float weight)
    {
        setFieldValue(WEIGHT, 0, weight, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 4 Field Definition: batter's year of birth.
     * <p>
     * FIT Type: uint8
     *
     * @see #getBirthYear()
     **/
    public void setBirthYear(final Short birthYear)
    {
        setFieldValue(BIRTH_YEAR, 0, birthYear, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 5 Field Definition: gender of batter.
     * <p>
     * FIT Type: gender
     *
     * @see #getGender()
     **/
    public void setGender(final Gender2 gender)
    {
        // The enum is converted to its code before storing, so a null argument throws
        // NullPointerException; the field cannot be cleared through this setter.
        setFieldValue(GENDER, 0, gender.getCode(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 6 Field Definition: batter's coaching mode.
     * <p>
     * FIT Type: coaching
     *
     * @see #getCoaching()
     **/
    public void setCoaching(final AccumulationMode coaching)
    {
        // Stores the code of the AccumulationMode; a null argument throws NullPointerException.
        setFieldValue(COACHING, 0, coaching.getCode(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 7 Field Definition: batter's skill level.
     * <p>
     * FIT Type: uint8
     *
     * @see #getSkillLevel()
     **/
    public void setSkillLevel(final Short skillLevel)
    {
        setFieldValue(SKILL_LEVEL, 0, skillLevel, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 8 Field Definition: handedness of the batter.
     * <p>
     * FIT Type: handedness
     *
     * @see #getHandedness()
     **/
    public void setHandedness(final PedalSide handedness)
    {
        // Stores the code of the PedalSide; a null argument throws NullPointerException.
        setFieldValue(HANDEDNESS, 0, handedness.getCode(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 9 Field Definition: Last used bat index.
     * <p>
     * FIT Type: uint32
     *
     * @see #getLastBatIndex()
     **/
    public void setLastBatIndex(final Long lastBatIndex)
    {
        setFieldValue(LAST_BAT_INDEX, 0, lastBatIndex, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 10 Field Definition: Sport of the bat.
     * <p>
     * FIT Type: sport
     *
     * @see #getBatSport()
     **/
    public void setBatSport(final Sport batSport)
    {
        // Stores the code of the Sport; a null argument throws NullPointerException.
        setFieldValue(BAT_SPORT, 0, batSport.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 11 Field Definition: Position of the feet.
     * <p>
     * FIT Type: uint16
     *
     * @see #getFeetPosition()
     **/
    public void setFeetPosition(final Integer feetPosition)
    {
        setFieldValue(FEET_POSITION, 0, feetPosition, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 12 Field Definition: Position of the bat.
     * <p>
     * FIT Type: uint16
     *
     * @see #getBatPosition()
     **/
    public void setBatPosition(final Integer batPosition)
    {
        setFieldValue(BAT_POSITION, 0, batPosition, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 13 Field Definition: Swing count of the batter.
     * <p>
     * FIT Type: uint32
     *
     * @see #getSwingCount()
     **/
    public void setSwingCount(final Long swingCount)
    {
        setFieldValue(SWING_COUNT, 0, swingCount, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 14 Field Definition: Highest speed of the bat in kph.
     * <p>
     * FIT Type: uint16
     *
     * @see #getHighestBatSpeed()
     **/
    public void setHighestBatSpeed(final Float highestBatSpeed)
    {
        // The value is a Float although the field is uint16, matching the scale of 10.0 registered
        // for it.
        setFieldValue(HIGHEST_BAT_SPEED, 0, highestBatSpeed, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 15 Field Definition: Highest speed of the hands during a swing in kph.
     * <p>
     * FIT Type: uint16
     *
     * @see #getHighestHandSpeed()
     **/
    public void setHighestHandSpeed(final Float highestHandSpeed)
    {
        setFieldValue(HIGHEST_HAND_SPEED, 0, highestHandSpeed, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 16 Field Definition: Lowest time from the start of the swing to the impact in ms.
     * <p>
     * FIT Type: uint16
     *
     * @see #getLowestTimeToImpact()
     **/
    public void setLowestTimeToImpact(final Integer lowestTimeToImpact)
    {
        setFieldValue(LOWEST_TIME_TO_IMPACT, 0, lowestTimeToImpact, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 17 Field Definition: Highest swings in a single session.
     * <p>
     * FIT Type: uint16
     *
     * @see #getHighestSwingsPerSession()
     **/
    public void setHighestSwingsPerSession(final Integer highestSwingsPerSession)
    {
        setFieldValue(HIGHEST_SWINGS_PER_SESSION, 0, highestSwingsPerSession, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 18 Field Definition: Selected avatar.
     * <p>
     * FIT Type: uint32
     *
     * @see #getAvatar()
     **/
    public void setAvatar(final Long avatar)
    {
        setFieldValue(AVATAR, 0, avatar, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 19 Field Definition: Goals of the batter.
     * <p>
     * FIT Type: uint32
     *
     * @see #getGoals()
     **/
    public void setGoals(final Long goals)
    {
        setFieldValue(GOALS, 0, goals, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 20 Field Definition: Badges of the batter.
     * <p>
     * FIT Type: uint32
     *
     * @see #getBadges()
     **/
    public void setBadges(final Long badges)
    {
        setFieldValue(BADGES, 0, badges, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 21 Field Definition: Sync status of the record.
     * <p>
     * FIT Type: record_sync_status
     *
     * @see #getStatus()
     **/
    public void setStatus(final Integer status)
    {
        setFieldValue(STATUS, 0, status, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 22 Field Definition: Last modified time.
     * <p>
     * FIT Type: date_time
     *
     * @see #getLastModTime()
     **/
    public void setLastModTime(final GarminTime2 lastModTime)
    {
        // Only the seconds of the time are stored; a null argument throws NullPointerException.
        setFieldValue(LAST_MOD_TIME, 0, lastModTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 23 Field Definition: Current batting mode.
     * <p>
     * FIT Type: batting_mode
     *
     * @see #getCurrBattingMode()
     **/
    public void setCurrBattingMode(final PitchingMode currBattingMode)
    {
        // Stores PitchingMode.getValue(), the counterpart of fromValue in the getter; a null
        // argument throws NullPointerException.
        setFieldValue(CURR_BATTING_MODE, 0, currBattingMode.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 24 Field Definition: Users choice of the shirt color.
     * <p>
     * FIT Type: uint32
     *
     * @see #getShirtColor()
     **/
    public void setShirtColor(final Long shirtColor)
    {
        setFieldValue(SHIRT_COLOR, 0, shirtColor, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 25 Field Definition: Users choice of the skin color.
     * <p>
     * FIT Type: uint32
     *
     * @see #getSkinColor()
     **/
    public void setSkinColor(final Long skinColor)
    {
        setFieldValue(SKIN_COLOR, 0, skinColor, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 26 Field Definition: Users choice of the shoe color.
     * <p>
     * FIT Type: uint32
     *
     * @see #getShoeColor()
     **/
    public void setShoeColor(final Long shoeColor)
    {
        setFieldValue(SHOE_COLOR, 0, shoeColor, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 27 Field Definition: Users choice of the pant color.
     * <p>
     * FIT Type: uint32
     *
     * @see #getPantColor()
     **/
    public void setPantColor(final Long pantColor)
    {
        setFieldValue(PANT_COLOR, 0, pantColor, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 28 Field Definition: Users choice of the helmet color.
     * <p>
     * FIT Type: uint32
     *
     * @see #getHelmetColor()
     **/
    public void setHelmetColor(final Long helmetColor)
    {
        setFieldValue(HELMET_COLOR, 0, helmetColor, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 29 Field Definition: Jersey name chosen by the user.
     * <p>
     * FIT Type: string
     *
     * @see #getJerseyName()
     **/
    public void setJerseyName(final String jerseyName)
    {
        setFieldValue(JERSEY_NAME, 0, jerseyName, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 30 Field Definition: Jersey number chosen by the user.
     * <p>
     * FIT Type: uint8
     *
     * @see #getJerseyNumber()
     **/
    public void setJerseyNumber(final Short jerseyNumber)
    {
        setFieldValue(JERSEY_NUMBER, 0, jerseyNumber, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 31 Field Definition: Picture type chosen by the user.
     * <p>
     * FIT Type: batter_picture_type
     *
     * @see #getPictureType()
     **/
    public void setPictureType(final IconType pictureType)
    {
        // Stores the code of the IconType; a null argument throws NullPointerException.
        setFieldValue(PICTURE_TYPE, 0, pictureType.getCode(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 32 Field Definition: Profile picture number.
     * <p>
     * FIT Type: uint32
     *
     * @see #getPictureNumber()
     **/
    public void setPictureNumber(final Long pictureNumber)
    {
        setFieldValue(PICTURE_NUMBER, 0, pictureNumber, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 33 Field Definition: Detection sensitivity selected by the user.
     * <p>
     * FIT Type: swing_detect_sensitivity
     *
     * @see #getDetectionSensitivity()
     **/
    public void setDetectionSensitivity(final DetectSensitivity detectionSensitivity)
    {
        // Stores the code of the DetectSensitivity; a null argument throws NullPointerException.
        setFieldValue(DETECTION_SENSITIVITY, 0, detectionSensitivity.getCode(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 252 Field Definition: Checksum for this message's field.
     * <p>
     * FIT Type: checksum
     *
     * @see #getChecksum()
     **/
    public void setChecksum(final Short checksum)
    {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 251 Field Definition: Alignment for unused bytes.
     * <p>
     * FIT Type: byte
     *
     * @see #getPad()
     **/
    public void setPad(final Byte pad)
    {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
