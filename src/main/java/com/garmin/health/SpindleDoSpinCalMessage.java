/*
 * Describes one message type, numbered 92, and gives typed access to its fields. A static block
 * registers each field definition once on the shared MESSAGE template. Instances wrap a Message2,
 * and each getter or setter forwards its field number to the inherited Message2 helpers, which do
 * the reading, writing and conversion.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class SpindleDoSpinCalMessage extends Message2 {
    /**
     * Template shared by all instances; the default constructor asks the registry for the same
     * number, 92.
     */
    protected static final Message2 MESSAGE = new Message2("spindle_do_spin_cal", 92);
    /**
     * Field numbers used by the accessors; each must equal the number given for that field in the
     * static block, or an accessor addresses a different field.
     */
    public static final int TIMESTAMP = 253;
    public static final int FRACTIONAL_TIMESTAMP = 0;
    public static final int PCO = 1;
    public static final int MASS = 2;
    public static final int INDEX = 3;
    public static final int G_RANGE = 4;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    static {
        // Runs once when the class loads, before any accessor can be used; adding a field needs
        // both an entry here and a matching constant above.
        MESSAGE.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
        MESSAGE.addField(new FieldDefinition("fractional_timestamp", 0, 132, 32768.0D, 0.0D, "s", false, BaseType.UINT16));
        MESSAGE.addField(new FieldDefinition("pco", 1, 131, 16.0D, 0.0D, "mm", false, BaseType.SINT16));
        MESSAGE.addField(new FieldDefinition("mass", 2, 132, 256.0D, 0.0D, "kg", false, BaseType.UINT16));
        MESSAGE.addField(new FieldDefinition("index", 3, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
        MESSAGE.addField(new FieldDefinition("g_range", 4, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
        MESSAGE.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        MESSAGE.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }

    public SpindleDoSpinCalMessage() {
        // Asks the registry for a message numbered 92 instead of using MESSAGE directly.
        super(MessageRegistry.createMessage(92));
    }

    public SpindleDoSpinCalMessage(Message2 message) {
        // Wraps the given message as it is; this constructor adds no check of its number.
        super(message);
    }

    public GarminTime2 getTimestamp() {
        // Every accessor reads sub-field index 0. MAIN_FIELD is passed as the last argument throughout.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setTimestamp(GarminTime2 timestamp) {
        // Stores only timestamp.getSeconds(); a null argument throws NullPointerException before
        // the field is touched.
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public Float getFractionalTimestamp() {
        return getFieldFloatValue(FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setFractionalTimestamp(Float fractionalTimestamp) {
        // Setters take boxed values and pass them straight through, so any handling of null is
        // left to Message2.setFieldValue.
        setFieldValue(FRACTIONAL_TIMESTAMP, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
    }

    public Float getPco() {
        return getFieldFloatValue(PCO, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPco(Float pco) {
        setFieldValue(PCO, 0, pco, FieldDefinition.MAIN_FIELD);
    }

    public Float getMass() {
        return getFieldFloatValue(MASS, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMass(Float mass) {
        setFieldValue(MASS, 0, mass, FieldDefinition.MAIN_FIELD);
    }

    public Short getIndex() {
        // index and g_range are declared UINT8 but read as Short, so values up to 255 stay
        // positive instead of wrapping as a signed byte would.
        return getFieldShortValue(INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setIndex(Short index) {
        setFieldValue(INDEX, 0, index, FieldDefinition.MAIN_FIELD);
    }

    public Short getGRange() {
        return getFieldShortValue(G_RANGE, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setGRange(Short gRange) {
        setFieldValue(G_RANGE, 0, gRange, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        // checksum is read and written as Short, like index and g_range.
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        // pad is the only field exposed as Byte.
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
