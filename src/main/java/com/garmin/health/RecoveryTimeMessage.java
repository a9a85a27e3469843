/*
 * Wraps message 284 ("recovery_time"). The static DEFINITION lists nine fields, and the change
 * phrase field also carries a component entry. Each field has a typed getter and setter that reach
 * Message2 by field number. Values move as boxed numbers without conversion, except the phrase
 * type, which maps between StatusNotificationType and its short code. The no-argument constructor
 * asks MessageRegistry for message 284, and the other wraps an existing Message2.
 */
package com.garmin.health;

public class RecoveryTimeMessage extends Message2 {

    public static final int MINUTES_FIELD = 0;
    public static final int START_FIELD = 1;
    public static final int PHYSICAL_ACTIVITY_CHANGE_FIELD = 2;
    public static final int SLEEP_CHANGE_FIELD = 3;
    public static final int STRESS_CHANGE_FIELD = 4;
    public static final int CHANGE_PHRASE_FIELD = 5;
    public static final int CHANGE_PHRASE_TYPE_FIELD = 6;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    protected static final Message2 DEFINITION;

    static {
        DEFINITION = new Message2("recovery_time", 284);
        // UINT16 is read and written as Integer, because Short tops out at 32,767 and a value such
        // as 40,000 would not fit.
        DEFINITION.addField(new FieldDefinition("recovery_time_minutes", MINUTES_FIELD, 132, 1, 0, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("recovery_time_start", START_FIELD, 134, 1, 0, "", false, BaseType.UINT32));
        // The three change fields are SINT16 and use Short, whose -32,768 to 32,767 range matches
        // them.
        DEFINITION.addField(new FieldDefinition("recovery_time_change_based_on_physical_activity", PHYSICAL_ACTIVITY_CHANGE_FIELD, 131, 1, 0, "", false, BaseType.SINT16));
        DEFINITION.addField(new FieldDefinition("recovery_time_change_based_on_sleep", SLEEP_CHANGE_FIELD, 131, 1, 0, "", false, BaseType.SINT16));
        DEFINITION.addField(new FieldDefinition("recovery_time_change_based_on_stress_and_recovery", STRESS_CHANGE_FIELD, 131, 1, 0, "", false, BaseType.SINT16));
        DEFINITION.addField(new FieldDefinition("recovery_time_change_phrase", CHANGE_PHRASE_FIELD, 132, 1, 0, "", false, BaseType.UINT16));
        // Runs after the phrase field is added, so the lookup by CHANGE_PHRASE_FIELD finds it;
        // fields 0 to 5 were added in order, so both number and position give that field. The
        // component's first argument, 6, equals CHANGE_PHRASE_TYPE_FIELD, the field defined next.
        DEFINITION.fields.get(CHANGE_PHRASE_FIELD).components.add(new ComponentDefinition(6, false, 8, 1, 0));
        DEFINITION.addField(new FieldDefinition("recovery_time_change_phrase_type", CHANGE_PHRASE_TYPE_FIELD, 0, 1, 0, "", false, BaseType.RECOVERY_TIME_CHANGE));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1, 0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1, 0, "", false, BaseType.BYTE));
    }

    public RecoveryTimeMessage() {
        super(MessageRegistry.createMessage(284));
    }

    public RecoveryTimeMessage(Message2 definitionMessage) {
        super(definitionMessage);
    }

    public void setRecoveryTimeChangePhrase(Integer value) {
        setFieldValue(CHANGE_PHRASE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Integer rather than Short, so minute counts up to 65,535 can be set.
     */
    public void setRecoveryTimeMinutes(Integer value) {
        setFieldValue(MINUTES_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setRecoveryTimeChangeBasedOnPhysicalActivity(Short value) {
        setFieldValue(PHYSICAL_ACTIVITY_CHANGE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setRecoveryTimeChangeBasedOnSleep(Short value) {
        setFieldValue(SLEEP_CHANGE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setRecoveryTimeChangeBasedOnStressAndRecovery(Short value) {
        setFieldValue(STRESS_CHANGE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getRecoveryTimeChangeBasedOnPhysicalActivity() {
        return this.getFieldShortValue(PHYSICAL_ACTIVITY_CHANGE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getRecoveryTimeChangeBasedOnSleep() {
        return this.getFieldShortValue(SLEEP_CHANGE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getRecoveryTimeChangeBasedOnStressAndRecovery() {
        return this.getFieldShortValue(STRESS_CHANGE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getRecoveryTimeChangePhrase() {
        return this.getFieldIntegerValue(CHANGE_PHRASE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns null when no raw code is read; otherwise StatusNotificationType.fromValue picks the
     * constant.
     */
    public StatusNotificationType getRecoveryTimeChangePhraseType() {
        Short result = this.getFieldShortValue(CHANGE_PHRASE_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return result == null ? null : StatusNotificationType.fromValue(result);
    }

    public Integer getRecoveryTimeMinutes() {
        return this.getFieldIntegerValue(MINUTES_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The start is returned as the raw UINT32 Long, without any time conversion.
     */
    public Long getRecoveryTimeStart() {
        return this.getFieldLongValue(START_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setRecoveryTimeChangePhraseType(StatusNotificationType value) {
        // Writes the constant's value boxed with Short.valueOf; a null argument throws
        // NullPointerException on value.value.
        setFieldValue(CHANGE_PHRASE_TYPE_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    public void setRecoveryTimeStart(Long value) {
        setFieldValue(START_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
