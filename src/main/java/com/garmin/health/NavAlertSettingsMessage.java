/*
 * Typed view over message 0xE7, navigation alert settings. Distance, time, enabled and alert type
 * each hold several values read and written by index, with a count per field. Checksum and pad are
 * single values at index 0. Enabled and alert type are stored as short codes and converted through
 * DisplayMode and NavAlertType. The static block builds DEFINITION with the same field numbers as
 * the constants.
 */
package com.garmin.health;

public class NavAlertSettingsMessage extends Message2 {
    /**
     * Field numbers passed to every get and set call. They match the numbers given to the
     * FieldDefinition objects in the static block.
     */
    public static final int ALERT_TYPE_FIELD = 3;
    public static final int CHECKSUM_FIELD = 252;
    public static final int DISTANCE_FIELD = 0;
    public static final int ENABLED_FIELD = 2;
    protected static final Message2 DEFINITION;
    public static final int PAD_FIELD = 251;
    public static final int TIME_FIELD = 1;

    /**
     * Creates an empty message from the registry using the same message number as DEFINITION.
     */
    public NavAlertSettingsMessage() {
        super(MessageRegistry.createMessage(0xE7));
    }

    /**
     * Builds this typed view from an existing generic message.
     */
    public NavAlertSettingsMessage(Message2 mesg) {
        super(mesg);
    }

    public Float getDistance(int index) {
        // Field 0 holds distances; MAIN_FIELD selects the field without a sub-field.
        return this.getFieldFloatValue(DISTANCE_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public Float[] getDistances() {
        return this.getFieldFloatValues(DISTANCE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public int getDistanceCount() {
        return this.getNumFieldValues(DISTANCE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Indexed like the distances; getTimeCount gives how many time values are present.
     */
    public Integer getTime(int index) {
        return this.getFieldIntegerValue(TIME_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public Integer[] getTimes() {
        return this.getFieldIntegerValues(TIME_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public int getTimeCount() {
        return this.getNumFieldValues(TIME_FIELD, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns null when no value exists at this index. Otherwise it maps the stored code through
     * DisplayMode.
     */
    public DisplayMode getEnabled(int index) {
        Short val = this.getFieldShortValue(ENABLED_FIELD, index, FieldDefinition.MAIN_FIELD);
        return val == null ? null : DisplayMode.fromValue(val);
    }

    /**
     * Builds an array with one DisplayMode per stored code, in storage order.
     */
    public DisplayMode[] getEnabledAll() {
        Short[] val = this.getFieldShortValues(ENABLED_FIELD, FieldDefinition.MAIN_FIELD);
        DisplayMode[] dest = new DisplayMode[val.length];
        for(int i = 0; i < val.length; ++i) {
            dest[i] = DisplayMode.fromValue(val[i]);
        }

        return dest;
    }

    public int getEnabledCount() {
        return this.getNumFieldValues(ENABLED_FIELD, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns null for a missing value. Otherwise it converts the stored code with
     * NavAlertType.fromValue.
     */
    public NavAlertType getAlertType(int index) {
        Short val = this.getFieldShortValue(ALERT_TYPE_FIELD, index, FieldDefinition.MAIN_FIELD);
        return val == null ? null : NavAlertType.fromValue(val);
    }

    public NavAlertType[] getAlertTypes() {
        Short[] val = this.getFieldShortValues(ALERT_TYPE_FIELD, FieldDefinition.MAIN_FIELD);
        NavAlertType[] dest = new NavAlertType[val.length];
        for(int i = 0; i < val.length; ++i) {
            dest[i] = NavAlertType.fromValue(val[i]);
        }

        return dest;
    }

    public int getAlertTypeCount() {
        return this.getNumFieldValues(ALERT_TYPE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Single-valued field, so it is always read at index 0.
     */
    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setDistance(int index, Float dist) {
        this.setFieldValue(DISTANCE_FIELD, index, dist, FieldDefinition.MAIN_FIELD);
    }

    public void setTime(int index, Integer time) {
        this.setFieldValue(TIME_FIELD, index, time, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the enum's code as a Short, so a null mode throws NullPointerException.
     */
    public void setEnabled(int index, DisplayMode enabled) {
        this.setFieldValue(ENABLED_FIELD, index, Short.valueOf(enabled.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the alert type's raw code at the given index. A null type throws
     * NullPointerException.
     */
    public void setAlertType(int index, NavAlertType type) {
        this.setFieldValue(ALERT_TYPE_FIELD, index, Short.valueOf(type.value), FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    static {
        // Field order here is not the field numbers' order. Each field's name, number and base
        // type are fixed here.
        DEFINITION = new Message2("nav_alert_settings", 0xE7);
        NavAlertSettingsMessage.DEFINITION.addField(new FieldDefinition("distance", 0, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        NavAlertSettingsMessage.DEFINITION.addField(new FieldDefinition("time", 1, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        NavAlertSettingsMessage.DEFINITION.addField(new FieldDefinition("enabled", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        NavAlertSettingsMessage.DEFINITION.addField(new FieldDefinition("alert_type", 3, 0, 1.0, 0.0, "", false, BaseType.NAV_ALERT_TYPE));
        NavAlertSettingsMessage.DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        NavAlertSettingsMessage.DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
