/*
 * Wraps message number 266, which holds audio prompt settings, as a typed view over the generic
 * field store that Message2 provides. A static DEFINITION lists each field by name, number and
 * base type. The no-argument constructor asks MessageRegistry for a fresh 266 message, and the
 * copy constructor wraps an existing Message2. Getters read index 0 of a field's main slot and
 * either map the stored short code to an enum or return the raw Long, Short or Byte. Setters write
 * the enum's code, or the boxed number, back into that same slot.
 */
package com.garmin.health;

public class AudioPromptSettingsMesg extends Message2 {

    /**
     * Field numbers. Each one matches the number given to its FieldDefinition in the static block,
     * and it is the key that the matching getter and setter pass to the field store.
     */
    public static final int FIELD_TIMESTAMP = 0;
    public static final int FIELD_LAP_ALERT = 1;
    public static final int FIELD_SPEED_PACE_ALERT = 2;
    public static final int FIELD_HEART_RATE_ALERT = 3;
    public static final int FIELD_SPEED_PACE_TYPE = 4;
    public static final int FIELD_SPEED_PACE_FREQ = 5;
    public static final int FIELD_SPEED_PACE_DURATION = 6;
    public static final int FIELD_HEART_RATE_TYPE = 7;
    public static final int FIELD_HEART_RATE_FREQ = 8;
    public static final int FIELD_HEART_RATE_DURATION = 9;
    public static final int FIELD_AUDIO_DIALECT = 10;
    public static final int FIELD_TIMER_EVENTS = 11;
    public static final int FIELD_ACTIVITY_ALERTS = 12;
    public static final int FIELD_POWER_ALERT = 13;
    public static final int FIELD_POWER_TYPE = 14;
    public static final int FIELD_POWER_FREQ = 15;
    public static final int FIELD_POWER_DURATION = 16;
    public static final int FIELD_AUDIO_TONES_OVER_BT = 17;
    public static final int FIELD_WORKOUT_ALERTS = 18;
    public static final int FIELD_SPEECH_ALERT = 19;
    /**
     * Checksum and pad lie outside the 0..19 run of settings fields. They are declared with 252
     * before 251, and the static block adds them in that same order.
     */
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;

    /**
     * Class-wide schema shared by every instance. The 266 here must stay equal to the number
     * passed to MessageRegistry.createMessage in the no-argument constructor, so change both
     * together.
     */
    protected static final Message2 DEFINITION = new Message2("audio_prompt_settings_event", 266);

    static {
        // Each number passed here mirrors a FIELD_ constant. Only the three duration fields carry
        // the unit string "s"; the other fields have an empty unit string.
        DEFINITION.addField(new FieldDefinition("timestamp", 0, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        DEFINITION.addField(new FieldDefinition("lap_alert", 1, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("speed_pace_alert", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("heart_rate_alert", 3, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("speed_pace_type", 4, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_TYPE_PACE_SPEED));
        DEFINITION.addField(new FieldDefinition("speed_pace_freq", 5, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_FREQUENCY));
        DEFINITION.addField(new FieldDefinition("speed_pace_duration", 6, 134, 1.0, 0.0, "s", false, BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("heart_rate_type", 7, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_TYPE_HEART_RATE));
        DEFINITION.addField(new FieldDefinition("heart_rate_freq", 8, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_FREQUENCY));
        DEFINITION.addField(new FieldDefinition("heart_rate_duration", 9, 134, 1.0, 0.0, "s", false, BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("audio_dialect", 10, 0, 1.0, 0.0, "", false, BaseType.LANGUAGE_DIALECT));
        DEFINITION.addField(new FieldDefinition("timer_events", 11, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("activity_alerts", 12, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("power_alert", 13, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("power_type", 14, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_TYPE_POWER));
        DEFINITION.addField(new FieldDefinition("power_freq", 15, 0, 1.0, 0.0, "", false, BaseType.FITNESS_AUDIO_PROMPT_FREQUENCY));
        DEFINITION.addField(new FieldDefinition("power_duration", 16, 134, 1.0, 0.0, "s", false, BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("audio_tones_over_bt", 17, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("workout_alerts", 18, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("speech_alert", 19, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Constructs a new message of this type.
     */
    public AudioPromptSettingsMesg() {
        // Builds the backing message from the registry entry for number 266, not from DEFINITION
        // directly.
        super(MessageRegistry.createMessage(266));
    }

    /**
     * Wraps an existing generic message so that its fields can be reached through the typed
     * accessors below.
     */
    public AudioPromptSettingsMesg(Message2 other) {
        super(other);
    }

    public GarminTime2 getTimestamp() {
        // Reads field index 0 with subfield MAIN_FIELD, meaning the main field and no subfield. The
        // stored value is converted from seconds to a GarminTime2.
        return timestampToDateTime(getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Reads the stored short code. A null read returns null before DisplayMode.fromValue is
     * reached; any other code is mapped by DisplayMode, so this BOOL-typed field comes back as a
     * DisplayMode.
     */
    public DisplayMode getLapAlert() {
        Short fromCode = getFieldShortValue(FIELD_LAP_ALERT, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return DisplayMode.fromValue(fromCode);
    }

    /**
     * Uses the same null check and DisplayMode mapping as getLapAlert, applied to field 2.
     */
    public DisplayMode getSpeedPaceAlert() {
        Short fromCode = getFieldShortValue(FIELD_SPEED_PACE_ALERT, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return DisplayMode.fromValue(fromCode);
    }

    /**
     * Uses the same pattern for field 3: null stays null, and any other code goes through
     * DisplayMode.fromValue.
     */
    public DisplayMode getHeartRateAlert() {
        Short fromCode = getFieldShortValue(FIELD_HEART_RATE_ALERT, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return DisplayMode.fromValue(fromCode);
    }

    /**
     * Maps field 4's code through PaceSpeedPromptType.fromValue; a null read returns null.
     */
    public PaceSpeedPromptType getSpeedPaceType() {
        Short fromCode = getFieldShortValue(FIELD_SPEED_PACE_TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return PaceSpeedPromptType.fromValue(fromCode);
    }

    /**
     * Decodes with PromptFrequency.fromCode, the same mapping used for the heart-rate and power
     * frequency fields.
     */
    public PromptFrequency getSpeedPaceFreq() {
        Short fromCode = getFieldShortValue(FIELD_SPEED_PACE_FREQ, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return PromptFrequency.fromCode(fromCode);
    }

    /**
     * Returns whatever Long the read yields, including null, with no conversion. The unit "s" is
     * only metadata in the definition, so a stored 90 comes back as 90L.
     */
    public Long getSpeedPaceDuration() {
        return getFieldLongValue(FIELD_SPEED_PACE_DURATION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Maps field 7's code through HeartRateTargetType.fromValue, after the same null check.
     */
    public HeartRateTargetType getHeartRateType() {
        Short fromCode = getFieldShortValue(FIELD_HEART_RATE_TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return HeartRateTargetType.fromValue(fromCode);
    }

    /**
     * Decodes field 8 with PromptFrequency.fromCode, just like the speed/pace and power frequency
     * fields.
     */
    public PromptFrequency getHeartRateFreq() {
        Short fromCode = getFieldShortValue(FIELD_HEART_RATE_FREQ, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return PromptFrequency.fromCode(fromCode);
    }

    /**
     * Returns the raw Long of field 9 unchanged, in the same way as getSpeedPaceDuration.
     */
    public Long getHeartRateDuration() {
        return getFieldLongValue(FIELD_HEART_RATE_DURATION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Decodes field 10 with LanguageCode.fromCode; a null read returns null.
     */
    public LanguageCode getAudioDialect() {
        Short fromCode = getFieldShortValue(FIELD_AUDIO_DIALECT, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return LanguageCode.fromCode(fromCode);
    }

    /**
     * Decodes field 11 with DisplayMode.fromValue, like the other BOOL-typed fields.
     */
    public DisplayMode getTimerEvents() {
        Short fromCode = getFieldShortValue(FIELD_TIMER_EVENTS, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return DisplayMode.fromValue(fromCode);
    }

    public DisplayMode getActivityAlerts() {
        Short fromCode = getFieldShortValue(FIELD_ACTIVITY_ALERTS, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return DisplayMode.fromValue(fromCode);
    }

    /**
     * Field 13 follows the same DisplayMode pattern. Its companion type, frequency and duration
     * fields are 14, 15 and 16.
     */
    public DisplayMode getPowerAlert() {
        Short fromCode = getFieldShortValue(FIELD_POWER_ALERT, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return DisplayMode.fromValue(fromCode);
    }

    /**
     * Maps field 14 through AggregateType.fromValue; a null read returns null.
     */
    public AggregateType getPowerType() {
        Short fromCode = getFieldShortValue(FIELD_POWER_TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return AggregateType.fromValue(fromCode);
    }

    public PromptFrequency getPowerFreq() {
        Short fromCode = getFieldShortValue(FIELD_POWER_FREQ, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return PromptFrequency.fromCode(fromCode);
    }

    /**
     * Returns field 16's raw Long, just like the other two duration getters.
     */
    public Long getPowerDuration() {
        return getFieldLongValue(FIELD_POWER_DURATION, 0, FieldDefinition.MAIN_FIELD);
    }

    public DisplayMode getAudioTonesOverBt() {
        Short fromCode = getFieldShortValue(FIELD_AUDIO_TONES_OVER_BT, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return DisplayMode.fromValue(fromCode);
    }

    public DisplayMode getWorkoutAlerts() {
        Short fromCode = getFieldShortValue(FIELD_WORKOUT_ALERTS, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return DisplayMode.fromValue(fromCode);
    }

    public DisplayMode getSpeechAlert() {
        Short fromCode = getFieldShortValue(FIELD_SPEECH_ALERT, 0, FieldDefinition.MAIN_FIELD);
        if (fromCode == null) {
            return null;
        }
        return DisplayMode.fromValue(fromCode);
    }

    /**
     * Returns checksum field 252 as a plain Short, with no enum mapping.
     */
    public Short getChecksum() {
        return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads pad field 251 through getFieldByteValue, the only byte-typed accessor in this class.
     */
    public Byte getPad() {
        return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the GarminTime2 as its seconds count, the reverse of the conversion in getTimestamp.
     * A null argument throws NullPointerException at getSeconds.
     */
    public void setTimestamp(GarminTime2 timestamp) {
        setFieldValue(FIELD_TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the enum's value code. A null argument throws NullPointerException on the .value
     * access, so this setter cannot clear the field.
     */
    public void setLapAlert(DisplayMode lapAlert) {
        setFieldValue(FIELD_LAP_ALERT, 0, lapAlert.value, FieldDefinition.MAIN_FIELD);
    }

    public void setSpeedPaceAlert(DisplayMode speedPaceAlert) {
        setFieldValue(FIELD_SPEED_PACE_ALERT, 0, speedPaceAlert.value, FieldDefinition.MAIN_FIELD);
    }

    public void setHeartRateAlert(DisplayMode heartRateAlert) {
        setFieldValue(FIELD_HEART_RATE_ALERT, 0, heartRateAlert.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes PaceSpeedPromptType.value; getSpeedPaceType maps that same code back with fromValue.
     */
    public void setSpeedPaceType(PaceSpeedPromptType speedPaceType) {
        setFieldValue(FIELD_SPEED_PACE_TYPE, 0, speedPaceType.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes PromptFrequency.code, which is the code that getSpeedPaceFreq reads back through
     * fromCode.
     */
    public void setSpeedPaceFreq(PromptFrequency speedPaceFreq) {
        setFieldValue(FIELD_SPEED_PACE_FREQ, 0, speedPaceFreq.code, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Passes the boxed Long straight to setFieldValue, so a null here is not dereferenced in this
     * method, unlike the enum setters.
     */
    public void setSpeedPaceDuration(Long speedPaceDuration) {
        setFieldValue(FIELD_SPEED_PACE_DURATION, 0, speedPaceDuration, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes HeartRateTargetType.value; a null argument throws NullPointerException.
     */
    public void setHeartRateType(HeartRateTargetType heartRateType) {
        setFieldValue(FIELD_HEART_RATE_TYPE, 0, heartRateType.value, FieldDefinition.MAIN_FIELD);
    }

    public void setHeartRateFreq(PromptFrequency heartRateFreq) {
        setFieldValue(FIELD_HEART_RATE_FREQ, 0, heartRateFreq.code, FieldDefinition.MAIN_FIELD);
    }

    public void setHeartRateDuration(Long heartRateDuration) {
        setFieldValue(FIELD_HEART_RATE_DURATION, 0, heartRateDuration, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes LanguageCode.code for field 10, to be read back by LanguageCode.fromCode.
     */
    public void setAudioDialect(LanguageCode audioDialect) {
        setFieldValue(FIELD_AUDIO_DIALECT, 0, audioDialect.code, FieldDefinition.MAIN_FIELD);
    }

    public void setTimerEvents(DisplayMode timerEvents) {
        setFieldValue(FIELD_TIMER_EVENTS, 0, timerEvents.value, FieldDefinition.MAIN_FIELD);
    }

    public void setActivityAlerts(DisplayMode activityAlerts) {
        setFieldValue(FIELD_ACTIVITY_ALERTS, 0, activityAlerts.value, FieldDefinition.MAIN_FIELD);
    }

    public void setPowerAlert(DisplayMode powerAlert) {
        setFieldValue(FIELD_POWER_ALERT, 0, powerAlert.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes AggregateType.value for field 14, matching the decoding in getPowerType.
     */
    public void setPowerType(AggregateType powerType) {
        setFieldValue(FIELD_POWER_TYPE, 0, powerType.value, FieldDefinition.MAIN_FIELD);
    }

    public void setPowerFreq(PromptFrequency powerFreq) {
        setFieldValue(FIELD_POWER_FREQ, 0, powerFreq.code, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Passes the Long through unchanged, just like the other two duration setters.
     */
    public void setPowerDuration(Long powerDuration) {
        setFieldValue(FIELD_POWER_DURATION, 0, powerDuration, FieldDefinition.MAIN_FIELD);
    }

    public void setAudioTonesOverBt(DisplayMode audioTonesOverBt) {
        setFieldValue(FIELD_AUDIO_TONES_OVER_BT, 0, audioTonesOverBt.value, FieldDefinition.MAIN_FIELD);
    }

    public void setWorkoutAlerts(DisplayMode workoutAlerts) {
        setFieldValue(FIELD_WORKOUT_ALERTS, 0, workoutAlerts.value, FieldDefinition.MAIN_FIELD);
    }

    public void setSpeechAlert(DisplayMode speechAlert) {
        setFieldValue(FIELD_SPEECH_ALERT, 0, speechAlert.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Like the duration setters, the checksum and pad setters hand the boxed value to
     * setFieldValue unchanged.
     */
    public void setChecksum(Short checksum) {
        setFieldValue(FIELD_CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(FIELD_PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

}
