/*
 * Builds a new device-switches message for the SDK to fill in: the no-argument constructor gets an
 * empty message from MessageRegistry by PROFILE's number, each setter writes one field at value
 * index 0, and each getter reads it back. The switches are stored as ToggleState raw values, so
 * getters convert with ToggleState.fromValue and setters with getValue. PROFILE is a static
 * template filled once when the class loads.
 */
package com.garmin.health;

/**
 * SyncEvent FIT message: the device settings the SDK sends at connection, each an on/off switch,
 * under the message index the device keeps them at. The switches are named as their callers set
 * them (flag A to N).
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its switches are numbered in the order below.
 */
public class SyncEvent extends Message2 {

    /**
     * 254 is the FIT field number reserved for message_index in every message, just as 253 is
     * reserved for timestamps.
     */
    public static final int MESSAGE_INDEX = 254;

    /**
     * Flag numbers run from 0 to 10 without gaps although the letters skip G, H and K, so FLAG_I
     * is field 6; each constant must match its entry in the static block below.
     */
    public static final int FLAG_A = 0;
    public static final int FLAG_B = 1;
    public static final int FLAG_C = 2;
    public static final int FLAG_D = 3;
    public static final int FLAG_E = 4;
    public static final int FLAG_F = 5;
    public static final int FLAG_I = 6;
    public static final int FLAG_J = 7;
    public static final int FLAG_L = 8;
    public static final int FLAG_M = 9;
    public static final int FLAG_N = 10;

    /**
     * Numbered 10 above the start of the manufacturer-specific range, so it sits outside the
     * numbers the standard FIT profile assigns.
     */
    protected static final Message2 PROFILE =
        new Message2("device_switches", ManufacturerRange.MFG_RANGE_MIN + 10);

    static {
        // Registered under the constants rather than literals, so renumbering a constant moves its
        // template entry with it.
        PROFILE.addField(new FieldDefinition("message_index", MESSAGE_INDEX, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        PROFILE.addField(new FieldDefinition("flag_a", FLAG_A, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        PROFILE.addField(new FieldDefinition("flag_b", FLAG_B, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        PROFILE.addField(new FieldDefinition("flag_c", FLAG_C, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        PROFILE.addField(new FieldDefinition("flag_d", FLAG_D, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        PROFILE.addField(new FieldDefinition("flag_e", FLAG_E, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        PROFILE.addField(new FieldDefinition("flag_f", FLAG_F, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        PROFILE.addField(new FieldDefinition("flag_i", FLAG_I, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        PROFILE.addField(new FieldDefinition("flag_j", FLAG_J, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        PROFILE.addField(new FieldDefinition("flag_l", FLAG_L, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        PROFILE.addField(new FieldDefinition("flag_m", FLAG_M, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
        PROFILE.addField(new FieldDefinition("flag_n", FLAG_N, 0, 1.0, 0.0, "", false, BaseType.SWITCH));
    }

    public SyncEvent() {
        // Unlike the read-side wrappers, this takes no decoded message; the new message comes from
        // MessageRegistry by PROFILE.getNum().
        super(MessageRegistry.createMessage(PROFILE.getNum()));
    }

    public Integer getMessageIndex() {
        // Null while message_index is not set.
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer messageIndex) {
        setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns null when flag_a, field 0, is unset; the guard keeps null away from
     * ToggleState.fromValue, and every getter below follows the same pattern.
     */
    public ToggleState getFlagA() {
        Short value = getFieldShortValue(FLAG_A, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setFlagA(ToggleState setting) {
        // Needs a non-null setting: getValue() on null throws NullPointerException before anything
        // is written, and the same holds for every setter below.
        setFieldValue(FLAG_A, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 1, flag_b, at value index 0.
     */
    public ToggleState getFlagB() {
        Short value = getFieldShortValue(FLAG_B, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setFlagB(ToggleState setting) {
        setFieldValue(FLAG_B, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 2, flag_c.
     */
    public ToggleState getFlagC() {
        Short value = getFieldShortValue(FLAG_C, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setFlagC(ToggleState setting) {
        setFieldValue(FLAG_C, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 3, flag_d.
     */
    public ToggleState getFlagD() {
        Short value = getFieldShortValue(FLAG_D, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setFlagD(ToggleState setting) {
        setFieldValue(FLAG_D, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 4, flag_e.
     */
    public ToggleState getFlagE() {
        Short value = getFieldShortValue(FLAG_E, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setFlagE(ToggleState setting) {
        setFieldValue(FLAG_E, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 5, flag_f.
     */
    public ToggleState getFlagF() {
        Short value = getFieldShortValue(FLAG_F, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setFlagF(ToggleState setting) {
        setFieldValue(FLAG_F, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 6, since flag_i follows flag_f directly in the numbering.
     */
    public ToggleState getFlagI() {
        Short value = getFieldShortValue(FLAG_I, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    /**
     * Writes field 6, not a number taken from the letter's place in the alphabet.
     */
    public void setFlagI(ToggleState setting) {
        setFieldValue(FLAG_I, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 7, flag_j.
     */
    public ToggleState getFlagJ() {
        Short value = getFieldShortValue(FLAG_J, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setFlagJ(ToggleState setting) {
        setFieldValue(FLAG_J, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 8, flag_l, because K has no field.
     */
    public ToggleState getFlagL() {
        Short value = getFieldShortValue(FLAG_L, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setFlagL(ToggleState setting) {
        setFieldValue(FLAG_L, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 9, flag_m.
     */
    public ToggleState getFlagM() {
        Short value = getFieldShortValue(FLAG_M, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setFlagM(ToggleState setting) {
        setFieldValue(FLAG_M, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 10, the highest field number in PROFILE.
     */
    public ToggleState getFlagN() {
        Short value = getFieldShortValue(FLAG_N, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setFlagN(ToggleState setting) {
        setFieldValue(FLAG_N, 0, setting.getValue(), FieldDefinition.MAIN_FIELD);
    }
}
