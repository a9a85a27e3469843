/*
 * Wraps message number 309, holding a message index, three on/off settings, a checksum and a pad.
 * A static block builds MTB_MESSAGE, a template whose six field definitions are numbered by the
 * public constants. The no-argument constructor asks MessageRegistry for message 309. The three
 * toggles are stored as short codes: setters write ToggleState.value, and getters map the stored
 * short back through ToggleState.fromValue, returning null when the field has no value.
 */
package com.garmin.health;

public class MtbSettings extends Message2 {
    /**
     * The settings use field numbers 0 to 2, while message index, checksum and pad use 254, 252
     * and 251, matching the definitions built below.
     */
    public static final int MESSAGE_INDEX                   = 254;
    public static final int FORK_PREVIEW_ENABLED            = 0;
    public static final int GRIT_FLOW_JUMP_RECORDING_ENABLED = 1;
    public static final int JUMP_ALERTS_ENABLED             = 2;
    public static final int CHECKSUM                        = 252;
    public static final int PAD                             = 251;

    protected static final Message2 MTB_MESSAGE;

    static {
        MTB_MESSAGE = new Message2("mtb_settings", 309);
        MTB_MESSAGE.addField(new FieldDefinition("message_index",
                MESSAGE_INDEX,
                132,
                1.0,
                0.0,
                "",
                false,
                BaseType.MESSAGE_INDEX));
        MTB_MESSAGE.addField(new FieldDefinition("fork_preview_enabled",
                FORK_PREVIEW_ENABLED,
                0,
                1.0,
                0.0,
                "",
                false,
                BaseType.BOOL));
        MTB_MESSAGE.addField(new FieldDefinition("grit_flow_jump_recording_enabled",
                GRIT_FLOW_JUMP_RECORDING_ENABLED,
                0,
                1.0,
                0.0,
                "",
                false,
                BaseType.BOOL));
        MTB_MESSAGE.addField(new FieldDefinition("jump_alerts_enabled",
                JUMP_ALERTS_ENABLED,
                0,
                1.0,
                0.0,
                "",
                false,
                BaseType.BOOL));
        MTB_MESSAGE.addField(new FieldDefinition("checksum",
                CHECKSUM,
                2,
                1.0,
                0.0,
                "",
                false,
                BaseType.CHECKSUM));
        MTB_MESSAGE.addField(new FieldDefinition("pad",
                PAD,
                13,
                1.0,
                0.0,
                "",
                false,
                BaseType.BYTE));
    }

    public MtbSettings() {
        super(MessageRegistry.createMessage(309));
    }

    /**
     * The index is declared with BaseType.MESSAGE_INDEX and passed through as an Integer, null
     * included.
     */
    public void setMessageIndex(Integer value) {
        setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * value must not be null, since value.value is read unguarded; the same holds for the other
     * two toggle setters.
     */
    public void setGritFlowJumpRecordingEnabled(ToggleState value) {
        setFieldValue(GRIT_FLOW_JUMP_RECORDING_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setJumpAlertsEnabled(ToggleState value) {
        setFieldValue(JUMP_ALERTS_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * A null short means the field has no value and is returned as null rather than passed to
     * fromValue.
     */
    public ToggleState getForkPreviewEnabled() {
        Short value = getFieldShortValue(FORK_PREVIEW_ENABLED, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public ToggleState getGritFlowJumpRecordingEnabled() {
        Short value = getFieldShortValue(GRIT_FLOW_JUMP_RECORDING_ENABLED, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    /**
     * All three toggle getters share this null check.
     */
    public ToggleState getJumpAlertsEnabled() {
        Short value = getFieldShortValue(JUMP_ALERTS_ENABLED, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gives typed access to an existing Message2.
     */
    public MtbSettings(Message2 src) {
        super(src);
    }

    public void setForkPreviewEnabled(ToggleState value) {
        setFieldValue(FORK_PREVIEW_ENABLED, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
