/*
 * Bike light auto settings message, number 181, with four settings fields plus checksum and pad.
 * Each accessor reads or writes value index 0 of the main field named by its *_NUM constant. The
 * four settings are declared as BOOL fields but are exposed as DisplayMode: fromValue converts
 * them on read, and the mode's value is stored on write.
 */
package com.garmin.health;

/**
 * Bikelight auto settings.
 */
public class BikeLightAutoSettingsMessage extends Message2 {

    public static final int ON_OFF_NUM = 0;
    public static final int LIGHT_INTENSITY_NUM = 1;
    public static final int TURN_SIGNAL_CANCELLATION_NUM = 2;
    public static final int BEAM_MODE_NUM = 3;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;

    protected static final Message2 DEFINITION = new Message2("bikelight_controller_auto_settings", 181);

    static {
        // All four settings fields share the same BOOL base type; only their field numbers, 0 to
        // 3, tell them apart.
        DEFINITION.addField(new FieldDefinition("on_off", 0, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("light_intensity", 1, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("turn_signal_cancellation", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("beam_mode", 3, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * @hide
     */
    public BikeLightAutoSettingsMessage() {
        // 0xb5 is 181, the number given to DEFINITION, so the registry returns this message's
        // layout.
        super(MessageRegistry.createMessage(0xb5));
    }

    /**
     * @hide
     */
    public BikeLightAutoSettingsMessage(Message2 mesg) {
        super(mesg);
    }

    /**
     * <pre>
     * Accurate: 1.0
     * </pre>
     */
    public DisplayMode getOnOff() {
        Short code = getFieldShortValue(ON_OFF_NUM, 0, FieldDefinition.MAIN_FIELD);
        // A field with no value yields null here instead of passing null to fromValue.
        return code == null ? null : DisplayMode.fromValue(code);
    }

    public void setOnOff(DisplayMode mode) {
        // The mode's value is boxed as a Short before it is stored; a null mode throws
        // NullPointerException.
        setFieldValue(ON_OFF_NUM, 0, Short.valueOf(mode.value), FieldDefinition.MAIN_FIELD);
    }


    /**
     * <pre>
     * Accurate: 1.0
     * </pre>
     */
    public DisplayMode getLightIntensity() {
        Short code = getFieldShortValue(LIGHT_INTENSITY_NUM, 0, FieldDefinition.MAIN_FIELD);
        return code == null ? null : DisplayMode.fromValue(code);
    }

    public void setLightIntensity(DisplayMode mode) {
        setFieldValue(LIGHT_INTENSITY_NUM, 0, Short.valueOf(mode.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * <pre>
     * Accurate: 1.0
     * </pre>
     */
    public DisplayMode getTurnSignalCancellation() {
        Short code = getFieldShortValue(TURN_SIGNAL_CANCELLATION_NUM, 0, FieldDefinition.MAIN_FIELD);
        return code == null ? null : DisplayMode.fromValue(code);
    }

    public void setTurnSignalCancellation(DisplayMode mode) {
        setFieldValue(TURN_SIGNAL_CANCELLATION_NUM, 0, Short.valueOf(mode.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * <pre>
     * Accurate: 1.0
     * </pre>
     */
    public DisplayMode getBeamMode() {
        Short code = getFieldShortValue(BEAM_MODE_NUM, 0, FieldDefinition.MAIN_FIELD);
        return code == null ? null : DisplayMode.fromValue(code);
    }

    /**
     * A DisplayMode passed here writes its value to field 3, and getBeamMode reads it back as
     * fromValue of that code.
     */
    public void setBeamMode(DisplayMode mode) {
        setFieldValue(BEAM_MODE_NUM, 0, Short.valueOf(mode.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Checksum and pad are declared in DEFINITION like the settings fields and are read the same
     * way, by field number at index 0.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

}
