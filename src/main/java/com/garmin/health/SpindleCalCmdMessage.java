/*
 * Gives typed access to the spindle_cal_cmd message, number 91: a timestamp, a fractional
 * timestamp, a calibration command type, a checksum and a pad byte. The static block registers
 * these five field definitions on the SPINDLE_CAL_CMD template, and each accessor reads or writes
 * its field by number at value index 0 through Message2. The command type is stored as a Short
 * code and converted to and from CalibrationCommand.
 */
package com.garmin.health;

public class SpindleCalCmdMessage extends Message2 {

    public static final int TIMESTAMP = 253;

    public static final int FRACTIONAL_TIMESTAMP = 0;

    public static final int SPINDLE_CAL_CMD_TYPE = 1;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    protected static final Message2 SPINDLE_CAL_CMD = new Message2("spindle_cal_cmd", 91);

    static {
        SPINDLE_CAL_CMD.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        SPINDLE_CAL_CMD.addField(new FieldDefinition("fractional_timestamp", 0, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        SPINDLE_CAL_CMD.addField(new FieldDefinition("spindle_cal_cmd_type", 1, 0, 1.0, 0.0, "", false, BaseType.SPINDLE_CAL_CMD_TYPE));
        SPINDLE_CAL_CMD.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        SPINDLE_CAL_CMD.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public SpindleCalCmdMessage() {
        super(MessageRegistry.createMessage(91));
    }

    public void setChecksum(Short setChecksum) {
        setFieldValue(CHECKSUM, 0, setChecksum, FieldDefinition.MAIN_FIELD);
    }

    public void setFractionalTimestamp(Float getFractionalTimestamp) {
        setFieldValue(FRACTIONAL_TIMESTAMP, 0, getFractionalTimestamp, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The dateTime argument must not be null, since its seconds are read before the field is set;
     * only getSeconds() is stored.
     */
    public void setTimestamp(GarminTime2 dateTime) {
        setFieldValue(TIMESTAMP, 0, dateTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getFractionalTimestamp() {
        return getFieldFloatValue(FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public CalibrationCommand getSpindleCalCmdType() {
        Short getSpindleCalCmdType = getFieldShortValue(SPINDLE_CAL_CMD_TYPE, 0, FieldDefinition.MAIN_FIELD);
        // An unset command type returns null instead of passing null on to fromCode.
        if (getSpindleCalCmdType == null) {
            return null;
        }
        return CalibrationCommand.fromCode(getSpindleCalCmdType);
    }

    public void setSpindleCalCmdType(CalibrationCommand calibrationCommand) {
        // The enum's code is boxed to a Short to match how the getter reads the field back; a null
        // calibrationCommand throws NullPointerException.
        setFieldValue(SPINDLE_CAL_CMD_TYPE, 0, Short.valueOf(calibrationCommand.code), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps an already parsed Message2 so its fields can be read through the typed accessors.
     */
    public SpindleCalCmdMessage(Message2 parsedMessage) {
        super(parsedMessage);
    }

    public void setPad(Byte setPad) {
        setFieldValue(PAD, 0, setPad, FieldDefinition.MAIN_FIELD);
    }
}
