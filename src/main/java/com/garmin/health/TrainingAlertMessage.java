package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * Wrapper for the training_duration_alert message (number 16); field ids are the public constants
 * below.
 */
public class TrainingAlertMessage extends Message2 {
    public static final int MESSAGE_INDEX = 254;
    /**
     * One of time, distance, calories, ascent, descent or reps.
     */
    public static final int ALERT_TYPE = 1;
    /**
     * Where value is of the type indicated by the alert_type field above.
     */
    public static final int ALERT_VALUE = 2;
    /**
     * Allows the message to be disabled.
     */
    public static final int ENABLED = 3;
    public static final int ALERT_MESSAGE = 4;
    public static final int REPEAT = 5;
    public static final int ID = 6;
    public static final int ALERT_MESSAGE_INDEX = 7;
    public static final int CUSTOM_TYPE = 8;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * Shared schema template built once; instances are created through MessageTypes with the same
     * number 16.
     */
    protected static final Message2 MESSAGE = new Message2("training_duration_alert", 16);
    static {
        MESSAGE.addField(new FieldDefinition("message_index", MESSAGE_INDEX, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX));
        MESSAGE.addField(new FieldDefinition("alert_type", ALERT_TYPE, 0, 1, 0, "", false, BaseType.ALERT_DURATION));
        MESSAGE.addField(new FieldDefinition("alert_value", ALERT_VALUE, 134, 1, 0, "", false, BaseType.UINT32));
        // alert_value has six readings chosen by alert_type, field 1: item n applies when
        // alert_type equals n, so the item order must match the alert_type codes 0 to 5.
        MESSAGE.fields.get(2).subFields.add(new ItemBase("alert_time", 134, 1000.0, 0.0, "s"));
        // Scale 1000 on alert_time means a raw value of 90000 reads as 90 s.
        MESSAGE.fields.get(2).subFields.get(0).addCondition(1, 0L);
        // Scale 100 means a raw value of 250 reads as 2.5 m; ascent and descent scale the same
        // way.
        MESSAGE.fields.get(2).subFields.add(new ItemBase("alert_distance", 134, 100.0, 0.0, "m"));
        MESSAGE.fields.get(2).subFields.get(1).addCondition(1, 1L);
        MESSAGE.fields.get(2).subFields.add(new ItemBase("alert_calories", 134, 1.0, 0.0, "calories"));
        MESSAGE.fields.get(2).subFields.get(2).addCondition(1, 2L);
        MESSAGE.fields.get(2).subFields.add(new ItemBase("alert_ascent", 134, 100.0, 0.0, "m"));
        MESSAGE.fields.get(2).subFields.get(3).addCondition(1, 3L);
        MESSAGE.fields.get(2).subFields.add(new ItemBase("alert_descent", 134, 100.0, 0.0, "m"));
        MESSAGE.fields.get(2).subFields.get(4).addCondition(1, 4L);
        MESSAGE.fields.get(2).subFields.add(new ItemBase("alert_reps", 134, 1.0, 0.0, "reps"));
        MESSAGE.fields.get(2).subFields.get(5).addCondition(1, 5L);
        MESSAGE.addField(new FieldDefinition("enabled", ENABLED, 0, 1, 0, "", false, BaseType.BOOL));
        MESSAGE.addField(new FieldDefinition("alert_mesg", ALERT_MESSAGE, 7, 1, 0, "", false, BaseType.STRING));
        MESSAGE.addField(new FieldDefinition("repeat", REPEAT, 0, 1, 0, "", false, BaseType.BOOL));
        MESSAGE.addField(new FieldDefinition("id", ID, 134, 1, 0, "", false, BaseType.UINT32));
        MESSAGE.addField(new FieldDefinition("alert_mesg_index", ALERT_MESSAGE_INDEX, 2, 1, 0, "", false, BaseType.UINT8));
        MESSAGE.addField(new FieldDefinition("custom_type", CUSTOM_TYPE, 0, 1, 0, "", false, BaseType.ALERT_DURATION_CUSTOM_TYPE));
        MESSAGE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1, 0, "", false, BaseType.CHECKSUM));
        MESSAGE.addField(new FieldDefinition("pad", PAD, 13, 1, 0, "", false, BaseType.BYTE));
    }

    public TrainingAlertMessage() {
        super(MessageRegistry.createMessage(16));
    }

    /**
     * Wrap an existing message.
     *
     * @param message Valid Message2 object
     */
    public TrainingAlertMessage(final Message2 message) {
        super(message);
    }

    /**
     * One of time, distance, calories, ascent, descent or reps.
     */
    public void setAlertType(final GoalType5 value) {
        // The last argument MAIN_FIELD selects the plain field rather than one of its alert_value
        // readings; a null value throws here.
        setFieldValue(ALERT_TYPE, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getRepeat() {
        final Short val = getFieldShortValue(REPEAT, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : ToggleState.fromValue(val);
    }

    public void setMessageIndex(final Integer value) {
        setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Where value is of the type indicated by the alert_type field above.
     *
     * @param value calories
     */
    public void setAlertValue(final Long value) {
        // The last argument is the alert_value item index (2 is calories), so it must agree with
        // the alert_type that is written.
        setFieldValue(ALERT_VALUE, 0, value, 2);
    }

    /**
     * Where value is of the type indicated by the alert_type field above.
     *
     * @param value m
     */
    public void setAlertValue(final Float value) {
        // Item 1 is alert_distance, so this Float overload writes a distance even though the
        // parameter name is generic.
        setFieldValue(ALERT_VALUE, 0, value, 1);
    }

    /**
     * Where value is of the type indicated by the alert_type field above.
     *
     * @param alertValue raw alert value
     */
    public void setAlertValue2(final Long alertValue) {
        // Writes the raw unscaled value with no item selected.
        setFieldValue(ALERT_VALUE, 0, alertValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Used by recipient of alert message to identify
     * this alert.
     */
    public void setId(final Long id) {
        setFieldValue(ID, 0, id, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return value m
     */
    public Float getAlertAscent() {
        // Item 3 is ascent, so the scale of 100 applies.
        return getFieldFloatValue(ALERT_VALUE, 0, 3);
    }

    /**
     * @return value calories
     */
    public Long getAlertCalories() {
        return getFieldLongValue(ALERT_VALUE, 0, 2);
    }

    /**
     * @return value m
     */
    public Float getAlertDescent() {
        return getFieldFloatValue(ALERT_VALUE, 0, 4);
    }

    /**
     * @return value m
     */
    public Float getAlertDistance() {
        return getFieldFloatValue(ALERT_VALUE, 0, 1);
    }

    public String getAlertMessage() {
        return getFieldStringValue(ALERT_MESSAGE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return alert message index
     */
    public Short getAlertMessageIndex() {
        return getFieldShortValue(ALERT_MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return value reps
     */
    public Long getAlertReps() {
        return getFieldLongValue(ALERT_VALUE, 0, 5);
    }

    /**
     * @return value s
     */
    public Float getAlertTime() {
        // Item 0 is time, so the scale of 1000 applies.
        return getFieldFloatValue(ALERT_VALUE, 0, 0);
    }

    /**
     * One of time, distance, calories, ascent, descent or reps.
     */
    public GoalType5 getAlertType() {
        final Short val = getFieldShortValue(ALERT_TYPE, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : GoalType5.fromValue(val);
    }

    /**
     * Where value is of the type indicated by the alert_type field above.
     */
    public Long getAlertValue() {
        // Raw value with no scale, whatever alert_type holds.
        return getFieldLongValue(ALERT_VALUE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public ActionType getCustomType() {
        final Short val = getFieldShortValue(CUSTOM_TYPE, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : ActionType.fromCode(val);
    }

    /**
     * Allows the message to be disabled.
     */
    public ToggleState getEnabled() {
        final Short val = getFieldShortValue(ENABLED, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : ToggleState.fromValue(val);
    }

    /**
     * Used by recipient of alert message to identify
     * this alert.
     */
    public Long getId() {
        return getFieldLongValue(ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns Integer, or null if field/index not set.
     */
    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @param value m
     */
    public void setAlertAscent(final Float value) {
        setFieldValue(ALERT_VALUE, 0, value, 3);
    }

    /**
     * Whether to repeat the alert.
     */
    public void setRepeat(final ToggleState value) {
        // A null ToggleState throws here.
        setFieldValue(REPEAT, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @param value s
     */
    public void setAlertTime(final Float value) {
        setFieldValue(ALERT_VALUE, 0, value, 0);
    }

    /**
     * @param value reps
     */
    public void setAlertReps(final Long value) {
        setFieldValue(ALERT_VALUE, 0, value, 5);
    }

    /**
     * @param value m
     */
    public void setAlertDescent(final Float value) {
        setFieldValue(ALERT_VALUE, 0, value, 4);
    }

    /**
     * @see #getAlertMessage()
     */
    public void setAlertMessage(final String alertMessage) {
        setFieldValue(ALERT_MESSAGE, 0, alertMessage, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @see #getEnabled()
     */
    public void setEnabled(final ToggleState value) {
        setFieldValue(ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @param index alert message index
     */
    public void setAlertMessageIndex(final Short index) {
        setFieldValue(ALERT_MESSAGE_INDEX, 0, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @param customType custom alert type
     */
    public void setCustomType(final ActionType customType) {
        // A null customType throws here.
        setFieldValue(CUSTOM_TYPE, 0, customType.code, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(final Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @see #getPad()
     */
    public void setPad(final Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
