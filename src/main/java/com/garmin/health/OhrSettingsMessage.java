/*
 * Typed view over message 188, optical heart-rate settings. Every field is single-valued at index
 * 0. Switch-style fields convert their short codes through OnOffAutoMode, transmit_hr_enabled
 * through DisplayMode, and the timestamp through GarminTime2 seconds. Getters return null when a
 * field is absent. The static block builds DEFINITION with the same field numbers as the
 * constants.
 */
package com.garmin.health;

public class OhrSettingsMessage extends Message2 {
    /**
     * Field numbers used by the accessors. They match the numbers registered in the static block.
     */
    public static final int BROADCAST_DURING_ACTIVITY_FIELD = 3;
    public static final int CHECKSUM_FIELD = 252;
    public static final int DURING_SLEEP_ENABLED_FIELD = 5;
    public static final int ENABLED_FIELD = 0;
    protected static final Message2 DEFINITION;
    public static final int PAD_FIELD = 251;
    public static final int SAMPLE_RATE_FIELD = 1;
    public static final int SWIM_ENABLED_FIELD = 4;
    public static final int TIMESTAMP_FIELD = 253;
    public static final int TRANSMIT_HR_ENABLED_FIELD = 2;

    /**
     * Creates an empty message from the registry using number 188, the same number as DEFINITION.
     */
    public OhrSettingsMessage() {
        super(MessageRegistry.createMessage(188));
    }

    /**
     * Wraps an existing generic message as this typed view.
     */
    public OhrSettingsMessage(Message2 mesg) {
        super(mesg);
    }

    /**
     * Null when the field is unset. Otherwise the stored code goes through
     * OnOffAutoMode.fromValue.
     */
    public OnOffAutoMode getBroadcastDuringActivity() {
        Short val = this.getFieldShortValue(BROADCAST_DURING_ACTIVITY_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : OnOffAutoMode.fromValue(val);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public OnOffAutoMode getDuringSleepEnabled() {
        Short val = this.getFieldShortValue(DURING_SLEEP_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : OnOffAutoMode.fromValue(val);
    }

    public OnOffAutoMode getEnabled() {
        Short val = this.getFieldShortValue(ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : OnOffAutoMode.fromValue(val);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The definition declares this field as UINT16 with unit "s", and it is returned as an
     * Integer.
     */
    public Integer getSampleRate() {
        return this.getFieldIntegerValue(SAMPLE_RATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public OnOffAutoMode getSwimEnabled() {
        Short val = this.getFieldShortValue(SWIM_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : OnOffAutoMode.fromValue(val);
    }

    public GarminTime2 getTimestamp() {
        // Field 253 stores seconds, converted to GarminTime2 here.
        return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Unlike the switch fields, this BOOL field converts through DisplayMode.
     */
    public DisplayMode getTransmitHrEnabled() {
        Short val = this.getFieldShortValue(TRANSMIT_HR_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : DisplayMode.fromValue(val);
    }

    /**
     * Writes the mode's code as a Short at index 0. A null mode throws NullPointerException.
     */
    public void setBroadcastDuringActivity(OnOffAutoMode broadcastDuringActivity) {
        this.setFieldValue(BROADCAST_DURING_ACTIVITY_FIELD, 0, Short.valueOf(broadcastDuringActivity.value), FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setDuringSleepEnabled(OnOffAutoMode duringSleepEnabled) {
        this.setFieldValue(DURING_SLEEP_ENABLED_FIELD, 0, Short.valueOf(duringSleepEnabled.value), FieldDefinition.MAIN_FIELD);
    }

    public void setEnabled(OnOffAutoMode enabled) {
        this.setFieldValue(ENABLED_FIELD, 0, Short.valueOf(enabled.value), FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setSampleRate(Integer sampleRate) {
        this.setFieldValue(SAMPLE_RATE_FIELD, 0, sampleRate, FieldDefinition.MAIN_FIELD);
    }

    public void setSwimEnabled(OnOffAutoMode swimEnabled) {
        this.setFieldValue(SWIM_ENABLED_FIELD, 0, Short.valueOf(swimEnabled.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores timestamp.getSeconds(), the same seconds that getTimestamp converts back. A null
     * timestamp throws NullPointerException.
     */
    public void setTimestamp(GarminTime2 timestamp) {
        this.setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the DisplayMode code. A null value throws NullPointerException.
     */
    public void setTransmitHrEnabled(DisplayMode transmitHrEnabled) {
        this.setFieldValue(TRANSMIT_HR_ENABLED_FIELD, 0, Short.valueOf(transmitHrEnabled.value), FieldDefinition.MAIN_FIELD);
    }

    static {
        // The timestamp field is registered first, as DATE_TIME with unit "s". Checksum and pad
        // come last.
        DEFINITION = new Message2("ohr_settings", 188);
        OhrSettingsMessage.DEFINITION.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        OhrSettingsMessage.DEFINITION.addField(new FieldDefinition("enabled", 0, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        OhrSettingsMessage.DEFINITION.addField(new FieldDefinition("sample_rate", 1, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        OhrSettingsMessage.DEFINITION.addField(new FieldDefinition("transmit_hr_enabled", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        OhrSettingsMessage.DEFINITION.addField(new FieldDefinition("broadcast_during_activity", 3, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        OhrSettingsMessage.DEFINITION.addField(new FieldDefinition("swim_enabled", 4, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        OhrSettingsMessage.DEFINITION.addField(new FieldDefinition("during_sleep_enabled", 5, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        OhrSettingsMessage.DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        OhrSettingsMessage.DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
