/*
 * Wraps message number 152, holding a message index, an on/off flag, cadence, frequency, an alert
 * setting, a checksum and a pad. A static block builds METRONOME_MESSAGE, a template whose seven
 * field definitions use the public constants as field numbers. The no-argument constructor takes
 * message 152 from MessageRegistry instead. Plain fields pass their boxed values through. Enabled
 * and alerts are stored as short codes and turned back into ToggleState and AlertSignal when read.
 */
package com.garmin.health;

public class MetronomeSettings extends Message2 {
    /**
     * The settings use field numbers 0 to 3, while message index, checksum and pad use 254, 252
     * and 251, so the two groups cannot clash.
     */
    public static final int MESSAGE_INDEX = 254;
    public static final int ENABLED       = 0;
    public static final int CADENCE       = 1;
    public static final int FREQUENCY     = 2;
    public static final int ALERTS        = 3;
    public static final int CHECKSUM      = 252;
    public static final int PAD           = 251;

    protected static final Message2 METRONOME_MESSAGE;

    static {
        METRONOME_MESSAGE = new Message2("metronome_settings", 152);
        METRONOME_MESSAGE.addField(new FieldDefinition("message_index",
                MESSAGE_INDEX,
                132,
                1.0,
                0.0,
                "",
                false,
                BaseType.MESSAGE_INDEX));
        METRONOME_MESSAGE.addField(new FieldDefinition("enabled",
                ENABLED,
                0,
                1.0,
                0.0,
                "",
                false,
                BaseType.BOOL));
        METRONOME_MESSAGE.addField(new FieldDefinition("cadence",
                CADENCE,
                2,
                1.0,
                0.0,
                "",
                false,
                BaseType.UINT8));
        METRONOME_MESSAGE.addField(new FieldDefinition("frequency",
                FREQUENCY,
                2,
                1.0,
                0.0,
                "",
                false,
                BaseType.UINT8));
        METRONOME_MESSAGE.addField(new FieldDefinition("alerts",
                ALERTS,
                0,
                1.0,
                0.0,
                "",
                false,
                BaseType.TONE));
        METRONOME_MESSAGE.addField(new FieldDefinition("checksum",
                CHECKSUM,
                2,
                1.0,
                0.0,
                "",
                false,
                BaseType.CHECKSUM));
        METRONOME_MESSAGE.addField(new FieldDefinition("pad",
                PAD,
                13,
                1.0,
                0.0,
                "",
                false,
                BaseType.BYTE));
    }

    public MetronomeSettings() {
        super(MessageRegistry.createMessage(152));
    }

    public void setMessageIndex(Integer value) {
        setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Cadence and frequency are declared UINT8 but taken as Short, whose range covers all of 0 to
     * 255.
     */
    public void setCadence(Short cadence) {
        setFieldValue(CADENCE, 0, cadence, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setFrequency(Short frequency) {
        setFieldValue(FREQUENCY, 0, frequency, FieldDefinition.MAIN_FIELD);
    }

    /**
     * A missing field yields null rather than an AlertSignal; otherwise AlertSignal.fromValue maps
     * the stored short.
     */
    public AlertSignal getAlerts() {
        Short value = getFieldShortValue(ALERTS, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : AlertSignal.fromValue(value);
    }

    public Short getCadence() {
        return getFieldShortValue(CADENCE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Same pattern as getAlerts: null stays null, and a present code goes through
     * ToggleState.fromValue.
     */
    public ToggleState getEnabled() {
        Short value = getFieldShortValue(ENABLED, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public Short getFrequency() {
        return getFieldShortValue(FREQUENCY, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Lets an existing Message2 be read and changed through these accessors.
     */
    public MetronomeSettings(Message2 src) {
        super(src);
    }

    /**
     * Stores the enum's value code. value must not be null, because reading value.value throws
     * NullPointerException.
     */
    public void setEnabled(ToggleState value) {
        setFieldValue(ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Same rule as setEnabled: value must not be null.
     */
    public void setAlerts(AlertSignal value) {
        setFieldValue(ALERTS, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
