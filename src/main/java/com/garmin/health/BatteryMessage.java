/*
 * Battery message, number 104. A static DEFINITION lists its fields. Each getter and setter reads
 * or writes value index 0 of the main field picked by the matching *_NUM constant. Instances start
 * either from the registry's copy of message 104 or by wrapping an existing Message2.
 */
package com.garmin.health;

/**
 * Battery specs.
 *
 */
public class BatteryMessage extends Message2 {

    public static final int TIMESTAMP_NUM = 253;
    public static final int VOLTAGE_NUM = 0;
    public static final int CURRENT_NUM = 1;
    public static final int CAPACITY_NUM = 2;
    public static final int TEMPERATURE_NUM = 3;
    public static final int CURRENT_MICROAMPS_NUM = 4;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;

    /**
     * The field numbers passed to addField below must match the *_NUM constants, because the
     * accessors look fields up by those constants.
     */
    protected static final Message2 DEFINITION = new Message2("battery", 104);

    static {
        DEFINITION.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        DEFINITION.addField(new FieldDefinition("voltage", 0, 132, 1.0, 0.0, "mV", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("current", 1, 131, 1.0, 0.0, "mA", false, BaseType.SINT16));
        DEFINITION.addField(new FieldDefinition("capacity", 2, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("temperature", 3, 1, 1.0, 0.0, "C", false, BaseType.SINT8));
        DEFINITION.addField(new FieldDefinition("current_microamps", 4, 133, 1.0, 0.0, "uA", false, BaseType.SINT32));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * @hide
     */
    public BatteryMessage() {
        // 104 must equal the number given to DEFINITION so that the registry hands back a battery
        // message.
        super(MessageRegistry.createMessage(104));
    }

    /**
     * @hide
     */
    public BatteryMessage(Message2 mesg) {
        super(mesg);
    }

    /**
     * Timestamp of the battery specs.
     *
     * <pre>
     * Accurate: 1.0
     * </pre>
     */
    public GarminTime2 getTimestamp() {
        // The stored value is a count of seconds, turned into a GarminTime2 here; setTimestamp
        // stores it back through getSeconds.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setTimestamp(GarminTime2 value) {
        // A null value throws NullPointerException from getSeconds before anything is stored.
        setFieldValue(TIMESTAMP_NUM, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }


    /**
     * <pre>
     * Units: mV
     * Accurate: 1.0
     * </pre>
     */
    public Integer getVoltage() {
        // Voltage is UINT16, which reaches 65535 and so exceeds the range of Short; it is returned
        // as Integer.
        return getFieldIntegerValue(VOLTAGE_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setVoltage(Integer value) {
        setFieldValue(VOLTAGE_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }


    /**
     * <pre>
     * Units: mA
     * Accurate: 1.0
     * </pre>
     */
    public Short getCurrent() {
        // Current is SINT16 and fits Short exactly, negative readings included.
        return getFieldShortValue(CURRENT_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setCurrent(Short value) {
        setFieldValue(CURRENT_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * <pre>
     * Units: uA
     * Accurate: 1.0
     * </pre>
     */
    public Integer getCurrentMicroamps() {
        // SINT32 microamps map onto the full range of Integer.
        return getFieldIntegerValue(CURRENT_MICROAMPS_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setCurrentMicroamps(Integer value) {
        setFieldValue(CURRENT_MICROAMPS_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }


    /**
     * <pre>
     * Units: %
     * Accurate: 1.0
     * </pre>
     */
    public Short getCapacity() {
        // Capacity is UINT8, which reaches 255 and is too large for Byte, so Short is used.
        return getFieldShortValue(CAPACITY_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setCapacity(Short value) {
        setFieldValue(CAPACITY_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }


    /**
     * <pre>
     * Units: C
     * Accurate: 1.0
     * </pre>
     */
    public Byte getTemperature() {
        // Temperature is SINT8, so Byte holds it, including values below zero.
        return getFieldByteValue(TEMPERATURE_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setTemperature(Byte value) {
        setFieldValue(TEMPERATURE_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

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
