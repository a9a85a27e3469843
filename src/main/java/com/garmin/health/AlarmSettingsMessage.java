/*
 * Gives typed access to one alarm settings message whose fields are read and written through the
 * Message2 base by field number. A static block fills the shared ALARM_SETTINGS definition for
 * message number 222 with each field's name, number, type code, scale, offset and base type, and
 * the no-argument constructor asks MessageRegistry for a message with that same number.
 * Enum-valued fields are stored as their numeric value or code and mapped back to the enum on
 * read, returning null when the field holds no value.
 */
package com.garmin.health;

public class AlarmSettingsMessage extends Message2 {
    /**
     * These constants are field numbers, not positions: fields 0 to 11 run in sequence, and the
     * message index, pad and checksum fields use 254, 251 and 252.
     */
    public static final int MESSAGE_INDEX = 254;
    public static final int TIME = 0;
    public static final int DAYS = 1;
    public static final int ENABLED = 2;
    public static final int SOUND = 3;
    public static final int BACKLIGHT = 4;
    public static final int ID = 5;
    public static final int ALARM_MESG = 6;
    public static final int SNOOZE_COUNT = 7;
    public static final int LABEL = 8;
    public static final int TYPE = 9;
    public static final int ICON = 10;
    public static final int LAST_MODIFIED_TIME = 11;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * Built once when the class loads; it carries the same message number, 222, that the
     * no-argument constructor requests from the registry.
     */
    protected static final Message2 ALARM_SETTINGS = new Message2("alarm_settings", 222);

    static {
        // Every field gets scale 1.0 and offset 0.0, so stored values equal raw values, and each
        // field number matches the constant of the same name above.
        ALARM_SETTINGS.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false,
                BaseType.MESSAGE_INDEX));
        ALARM_SETTINGS.addField(new FieldDefinition("time", 0, 132, 1.0, 0.0, "", false,
                BaseType.UINT16));
        ALARM_SETTINGS.addField(new FieldDefinition("days", 1, 140, 1.0, 0.0, "", false,
                BaseType.ALARM_DAYS_SET));
        ALARM_SETTINGS.addField(new FieldDefinition("enabled", 2, 0, 1.0, 0.0, "", false,
                BaseType.BOOL));
        ALARM_SETTINGS.addField(new FieldDefinition("sound", 3, 0, 1.0, 0.0, "", false,
                BaseType.TONE));
        ALARM_SETTINGS.addField(new FieldDefinition("backlight", 4, 0, 1.0, 0.0, "", false,
                BaseType.BOOL));
        ALARM_SETTINGS.addField(new FieldDefinition("id", 5, 134, 1.0, 0.0, "", false,
                BaseType.UINT32));
        ALARM_SETTINGS.addField(new FieldDefinition("alarm_mesg", 6, 7, 1.0, 0.0, "", false,
                BaseType.STRING));
        ALARM_SETTINGS.addField(new FieldDefinition("snooze_count", 7, 2, 1.0, 0.0, "", false,
                BaseType.UINT8));
        ALARM_SETTINGS.addField(new FieldDefinition("label", 8, 0, 1.0, 0.0, "", false,
                BaseType.ALARM_LABEL));
        ALARM_SETTINGS.addField(new FieldDefinition("type", 9, 0, 1.0, 0.0, "", false,
                BaseType.ALARM_TYPE));
        ALARM_SETTINGS.addField(new FieldDefinition("icon", 10, 0, 1.0, 0.0, "", false,
                BaseType.ALARM_ICON));
        // The field holds seconds: setLastModifiedTime writes getSeconds() and getLastModifiedTime
        // turns the stored long back into a time with timestampToDateTime.
        ALARM_SETTINGS.addField(new FieldDefinition("last_modified_time", 11, 134, 1.0, 0.0, "", false,
                BaseType.DATE_TIME));
        ALARM_SETTINGS.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
                BaseType.CHECKSUM));
        ALARM_SETTINGS.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false,
                BaseType.BYTE));
    }

    public AlarmSettingsMessage() {
        // Starts from a message created by MessageRegistry for number 222 rather than from
        // ALARM_SETTINGS directly.
        super(MessageRegistry.createMessage(222));
    }

    public void setMessageIndex(Integer messageIndex_) {
        // Every accessor addresses sub-field 0, with MAIN_FIELD passed as the last argument.
        this.setFieldValue(MESSAGE_INDEX, 0, messageIndex_, FieldDefinition.MAIN_FIELD);
    }

    public void setTime(Integer time_) {
        this.setFieldValue(TIME, 0, time_, FieldDefinition.MAIN_FIELD);
    }

    public void setId(Long id_) {
        this.setFieldValue(ID, 0, id_, FieldDefinition.MAIN_FIELD);
    }

    public String getAlarmMesg() {
        return this.getFieldStringValue(ALARM_MESG, 0, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getBacklight() {
        // Stored as a BOOL field but returned as ToggleState; an absent value stays null instead
        // of being mapped.
        Short value = this.getFieldShortValue(BACKLIGHT, 0, FieldDefinition.MAIN_FIELD);
        if (value != null) {
            return ToggleState.fromValue(value);
        } else {
            return null;
        }

    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returned as the raw Long; no per-day decoding happens here.
     */
    public Long getDays() {
        return this.getFieldLongValue(DAYS, 0, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getEnabled() {
        Short value = this.getFieldShortValue(ENABLED, 0, FieldDefinition.MAIN_FIELD);
        if (value != null) {
            return ToggleState.fromValue(value);
        } else {
            return null;
        }

    }

    public ChoreType getIcon() {
        Short value = this.getFieldShortValue(ICON, 0, FieldDefinition.MAIN_FIELD);
        if (value != null) {
            // Icon and type map through different enums, ChoreType here and ChoreType2 in getType,
            // each from its numeric code.
            return ChoreType.fromCode(value);
        } else {
            return null;
        }

    }

    public Long getId() {
        return this.getFieldLongValue(ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public ReminderType getLabel() {
        Short value = this.getFieldShortValue(LABEL, 0, FieldDefinition.MAIN_FIELD);
        if (value != null) {
            return ReminderType.fromValue(value);
        } else {
            return null;
        }

    }

    public GarminTime2 getLastModifiedTime() {
        Long value = this.getFieldLongValue(LAST_MODIFIED_TIME, 0, FieldDefinition.MAIN_FIELD);
        // The Long goes to timestampToDateTime without a null check here, unlike the enum getters,
        // which test for null themselves.
        return timestampToDateTime(value);
    }

    public Integer getMessageIndex() {
        return this.getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getSnoozeCount() {
        return this.getFieldShortValue(SNOOZE_COUNT, 0, FieldDefinition.MAIN_FIELD);
    }

    public AlertSignal getSound() {
        Short value = this.getFieldShortValue(SOUND, 0, FieldDefinition.MAIN_FIELD);
        if (value != null) {
            return AlertSignal.fromValue(value);
        } else {
            return null;
        }

    }

    public Integer getTime() {
        return this.getFieldIntegerValue(TIME, 0, FieldDefinition.MAIN_FIELD);
    }

    public ChoreType2 getType() {
        Short value = this.getFieldShortValue(TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (value != null) {
            return ChoreType2.fromCode(value);
        } else {
            return null;
        }

    }

    /**
     * Wraps an existing Message2, so these accessors read and write that message's fields.
     */
    public AlarmSettingsMessage(Message2 message) {
        super(message);
    }

    public void setSound(AlertSignal sound_) {
        // Writes the enum's value field, so the argument has to be non-null; the same holds for
        // the other enum and time setters below.
        this.setFieldValue(SOUND, 0, sound_.value, FieldDefinition.MAIN_FIELD);
    }

    public void setDays(Long days_) {
        this.setFieldValue(DAYS, 0, days_, FieldDefinition.MAIN_FIELD);
    }

    public void setSnoozeCount(Short snoozeCount_) {
        this.setFieldValue(SNOOZE_COUNT, 0, snoozeCount_, FieldDefinition.MAIN_FIELD);
    }

    public void setBacklight(ToggleState backlight_) {
        this.setFieldValue(BACKLIGHT, 0, backlight_.value, FieldDefinition.MAIN_FIELD);
    }

    public void setEnabled(ToggleState enabled_) {
        this.setFieldValue(ENABLED, 0, enabled_.value, FieldDefinition.MAIN_FIELD);
    }

    public void setLabel(ReminderType label_) {
        this.setFieldValue(LABEL, 0, label_.value, FieldDefinition.MAIN_FIELD);
    }

    public void setLastModifiedTime(GarminTime2 lastModifiedTime_) {
        // Only the whole seconds from getSeconds are stored.
        this.setFieldValue(LAST_MODIFIED_TIME, 0, lastModifiedTime_.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setType(ChoreType2 type_) {
        // Type and icon store the enum's code field, while sound, backlight, enabled and label
        // store its value field.
        this.setFieldValue(TYPE, 0, type_.code, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum_) {
        this.setFieldValue(CHECKSUM, 0, checksum_, FieldDefinition.MAIN_FIELD);
    }

    public void setIcon(ChoreType icon_) {
        this.setFieldValue(ICON, 0, icon_.code, FieldDefinition.MAIN_FIELD);
    }

    public void setAlarmMesg(String alarmMesg_) {
        this.setFieldValue(ALARM_MESG, 0, alarmMesg_, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad_) {
        this.setFieldValue(PAD, 0, pad_, FieldDefinition.MAIN_FIELD);
    }
}
