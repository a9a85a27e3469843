/*
 * Gives typed access to an accelerometer calibration record, global message number 85, held in the
 * generic field store of Message2. The static block builds the prototype TYPE and gives each field
 * its number, FIT base-type code, scale and offset. The no-argument constructor takes its message
 * from MessageRegistry.createMessage(85), and the other constructor wraps an existing Message2.
 * Offset, gain, variance, delta, temp_slope and align are arrays read and written by element
 * index, each with a count method and a whole-array getter. Temperature, g_range, message_index,
 * checksum and pad use element 0 only.
 */
package com.garmin.health;

public class AccelCalMessage extends Message2 {
    public static final int MESSAGE_INDEX = 254;
    public static final int OFFSET = 0;
    public static final int GAIN = 1;
    public static final int VARIANCE = 2;
    public static final int DELTA = 3;
    public static final int TEMP_SLOPE = 4;
    public static final int TEMPERATURE = 5;
    public static final int G_RANGE = 6;
    public static final int ALIGN = 7;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    /**
     * Prototype layout for this message, with fields added in the order below. Each
     * FieldDefinition takes a name, field number, base-type code, scale, offset, units, a boolean
     * flag and a BaseType.
     */
    protected static final Message2 TYPE;
    static {
        // The number 85 must match the one the no-argument constructor passes to
        // MessageRegistry.createMessage.
        TYPE = new Message2("accel_cal", 85);
        BaseType messageIndexBaseType = BaseType.MESSAGE_INDEX;
        TYPE.addField(new FieldDefinition("message_index", 254, 132, 1.0d, 0.0d, "", false, messageIndexBaseType));
        BaseType int32BaseType = BaseType.SINT32;
        // Code 133 is FIT sint32. Under the FIT rule value = raw / scale − offset, scale 16 and
        // offset 0 turn a raw 32 into 2.0.
        TYPE.addField(new FieldDefinition("offset", 0, 133, 16.0d, 0.0d, "", false, int32BaseType));
        // Scale 65536 keeps 16 fractional bits, so a raw 98304 gives 1.5.
        TYPE.addField(new FieldDefinition("gain", 1, 133, 65536.0d, 0.0d, "", false, int32BaseType));
        BaseType uint16BaseType = BaseType.UINT16;
        // Scale 256 turns a raw 640 into 2.5.
        TYPE.addField(new FieldDefinition("variance", 2, 132, 256.0d, 0.0d, "", false, uint16BaseType));
        TYPE.addField(new FieldDefinition("delta", 3, 132, 16.0d, 0.0d, "", false, uint16BaseType));
        BaseType int16BaseType = BaseType.SINT16;
        // Code 131 is FIT sint16, so the raw slope is signed before it is scaled by 65536.
        TYPE.addField(new FieldDefinition("temp_slope", 4, 131, 65536.0d, 0.0d, "", false, int16BaseType));
        TYPE.addField(new FieldDefinition("temperature", 5, 132, 1.0d, 0.0d, "", false, uint16BaseType));
        // Code 2 is FIT uint8, which is why the getter returns a Short: a Java byte cannot hold
        // 128 to 255.
        TYPE.addField(new FieldDefinition("g_range", 6, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        // Scale 32768 on a signed 16-bit raw value turns −16384 into −0.5.
        TYPE.addField(new FieldDefinition("align", 7, 131, 32768.0d, 0.0d, "", false, int16BaseType));
        TYPE.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        TYPE.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public AccelCalMessage() {
        super(MessageRegistry.createMessage(85));
    }

    public AccelCalMessage(Message2 representation) {
        super(representation);
    }

    /**
     * Reads one element of the offset array as a Float. Call getOffset() first to learn how many
     * elements can be looped over.
     */
    public Float getOffset(int index) {
        return getFieldFloatValue(OFFSET, index, FieldDefinition.MAIN_FIELD);
    }

    public void setOffset(int index, Float value) {
        setFieldValue(OFFSET, index, value, FieldDefinition.MAIN_FIELD);
    }

    public Float[] getOffsetValues() {
        return this.getFieldFloatValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    public Float getGain(int index) {
        return getFieldFloatValue(GAIN, index, FieldDefinition.MAIN_FIELD);
    }

    public void setGain(int index, Float value) {
        setFieldValue(GAIN, index, value, FieldDefinition.MAIN_FIELD);
    }

    public Float[] getGainValues() {
        return this.getFieldFloatValues(GAIN, FieldDefinition.MAIN_FIELD);
    }

    public Float getVariance(int index) {
        return getFieldFloatValue(VARIANCE, index, FieldDefinition.MAIN_FIELD);
    }

    public void setVariance(int index, Float value) {
        setFieldValue(VARIANCE, index, value, FieldDefinition.MAIN_FIELD);
    }

    public Float[] getVarianceValues() {
        return this.getFieldFloatValues(VARIANCE, FieldDefinition.MAIN_FIELD);
    }

    public Float getDelta(int index) {
        return getFieldFloatValue(DELTA, index, FieldDefinition.MAIN_FIELD);
    }

    public void setDelta(int index, Float value) {
        setFieldValue(DELTA, index, value, FieldDefinition.MAIN_FIELD);
    }

    public Float[] getDeltaValues() {
        return this.getFieldFloatValues(DELTA, FieldDefinition.MAIN_FIELD);
    }

    public Float getTempSlope(int index) {
        return getFieldFloatValue(TEMP_SLOPE, index, FieldDefinition.MAIN_FIELD);
    }

    public void setTempSlope(int index, Float value) {
        setFieldValue(TEMP_SLOPE, index, value, FieldDefinition.MAIN_FIELD);
    }

    public Float[] getTempSlopeValues() {
        return this.getFieldFloatValues(TEMP_SLOPE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Temperature has scale 1 and is read as an Integer from element 0.
     */
    public Integer getTemperature() {
        return getFieldIntegerValue(TEMPERATURE, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setTemperature(Integer value) {
        setFieldValue(TEMPERATURE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getGRange() {
        return getFieldShortValue(G_RANGE, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setGRange(Short value) {
        setFieldValue(G_RANGE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getAlign(int index) {
        return getFieldFloatValue(ALIGN, index, FieldDefinition.MAIN_FIELD);
    }

    public void setAlign(int index, Float value) {
        setFieldValue(ALIGN, index, value, FieldDefinition.MAIN_FIELD);
    }

    public Float[] getAlignValues() {
        return this.getFieldFloatValues(ALIGN, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer value) {
        setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The zero-argument overloads return how many values the array field holds, not a value,
     * unlike the indexed getters of the same name.
     */
    public int getOffset() {
        return getNumFieldValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }


    public int getGain() {
        return getNumFieldValues(GAIN, FieldDefinition.MAIN_FIELD);
    }


    public int getVariance() {
        return getNumFieldValues(VARIANCE, FieldDefinition.MAIN_FIELD);
    }


    public int getDelta() {
        return getNumFieldValues(DELTA, FieldDefinition.MAIN_FIELD);
    }


    public int getTempSlope() {
        return getNumFieldValues(TEMP_SLOPE, FieldDefinition.MAIN_FIELD);
    }


    public int getAlign() {
        return getNumFieldValues(ALIGN, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Checksum uses BaseType.CHECKSUM with code 2 (uint8), so it is read as a Short.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
