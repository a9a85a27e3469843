/*
 * Wraps a Message2 with message number 115 and gives it typed accessors. A shared static template
 * lists four fields: two repeated UINT16 fields, read and written by index, and a checksum and a
 * pad byte, kept at index 0. Each accessor passes a field-number constant and
 * FieldDefinition.MAIN_FIELD to the inherited Message2 methods, so the constants must match the
 * numbers given to the template.
 */
package com.garmin.health;

public class BridgeTempCalibration extends Message2 {
    public static final int VEX_START_OFFSET = 0;
    public static final int NUM_POINTS = 1;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    /**
     * Built once when the class loads; the static block below adds its field definitions.
     */
    protected static final Message2 template = new Message2("bridge_temp_cal_vex", 115);

    static {
        BaseType vexStartOffsetType;
        BaseType numPointsType;
        vexStartOffsetType = numPointsType = BaseType.UINT16;
        template.addField(new FieldDefinition("vex_start_offset", 0, 132, 1.0D, 0.0D, "", false, vexStartOffsetType));
        template.addField(new FieldDefinition("num_points", 1, 132, 1.0D, 0.0D, "", false, numPointsType));
        BaseType checksumType = BaseType.CHECKSUM;
        template.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, checksumType));
        BaseType padType = BaseType.BYTE;
        template.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, padType));
    }

    public BridgeTempCalibration() {
        // Creates the message through the registry using number 115, the same number the template
        // uses.
        super(MessageRegistry.createMessage(115));
    }

    public Integer getVexStartOffsetAt(int index) {
        return this.getFieldIntegerValue(VEX_START_OFFSET, index, FieldDefinition.MAIN_FIELD);
    }

    public void setNumPointAt(int index, Integer numPoint) {
        this.setFieldValue(NUM_POINTS, index, numPoint, FieldDefinition.MAIN_FIELD);
    }

    public void setVexStartOffsetAt(int index, Integer offset) {
        this.setFieldValue(VEX_START_OFFSET, index, offset, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Checksum and pad each hold a single value, so they always use index 0.
     */
    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns how many values NUM_POINTS holds, not a value; getNumPointAt and getNumPointsArray
     * return the values.
     */
    public int getNumPoints() {
        return this.getNumFieldValues(NUM_POINTS, FieldDefinition.MAIN_FIELD);
    }

    public Integer[] getNumPointsArray() {
        return this.getFieldIntegerValues(NUM_POINTS, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns how many offsets are stored, not an offset; getVexStartOffsetAt reads one entry.
     */
    public int getVexStartOffset() {
        return this.getNumFieldValues(VEX_START_OFFSET, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer[] getVexStartOffsetArray() {
        return this.getFieldIntegerValues(VEX_START_OFFSET, FieldDefinition.MAIN_FIELD);
    }

    public Integer getNumPointAt(int index) {
        return this.getFieldIntegerValue(NUM_POINTS, index, FieldDefinition.MAIN_FIELD);
    }

    public BridgeTempCalibration(Message2 message) {
        super(message);
    }

    public void setPad(Byte pad) {
        this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }
}
