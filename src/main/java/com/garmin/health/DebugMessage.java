/*
 * Describes the debug message, number 24, as eight field definitions on a shared Message2
 * template, and wraps one instance of it with typed accessors. The static block fills
 * DEBUG_MESSAGE once, when the class loads. The FIELD_ constants repeat the template's field
 * numbers. Every setter and getter passes one of those numbers, an index and
 * FieldDefinition.MAIN_FIELD to the inherited setFieldValue or getField...Value methods.
 */
package com.garmin.health;

/** 
 * Debug message (message number 24) and its field definitions.
 */
public class DebugMessage extends Message2 {
    /**
     * Each number must equal the field number given to its FieldDefinition in the static block, or
     * the accessors would address a different field.
     */
    public static final int FIELD_TIMESTAMP = 253;
    public static final int FIELD_ID = 0;
    public static final int FIELD_STRING = 1;
    public static final int FIELD_DATA = 2;
    public static final int FIELD_TIME256 = 3;
    public static final int FIELD_FRACTIONAL_TIMESTAMP = 4;
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;

    protected static final Message2 DEBUG_MESSAGE = new Message2("debug", 24);
    static {
        DEBUG_MESSAGE.addField(new FieldDefinition("timestamp", 253, 134, 1D, 0D, "s", false, BaseType.DATE_TIME));
        // uint8Type and byteType are assigned inside their first addField calls, so the later
        // time256 and pad definitions reuse the same BaseType values.
        BaseType uint8Type;
        DEBUG_MESSAGE.addField(new FieldDefinition("id", 0, 2, 1D, 0D, "", false, uint8Type = BaseType.UINT8));
        DEBUG_MESSAGE.addField(new FieldDefinition("string", 1, 7, 1D, 0D, "", false, BaseType.STRING));
        BaseType byteType;
        DEBUG_MESSAGE.addField(new FieldDefinition("data", 2, 13, 1D, 0D, "", false, byteType = BaseType.BYTE));
        // Scale 256 and offset 0 match the getter's steps of 1/256 s, so a raw 128 reads as 0.5 s.
        DEBUG_MESSAGE.addField(new FieldDefinition("time256", 3, 2, 256D, 0D, "s", false, uint8Type));
        // time256 expands into fractional_timestamp (field 4)
        DEBUG_MESSAGE.fields.get(4).components.add(new ComponentDefinition(4, false, 8, 256D, 0D));
        // 0x8000 is 32768, a scale 128 times that of time256.
        DEBUG_MESSAGE.addField(new FieldDefinition("fractional_timestamp", 4, 132, 0x8000D, 0D, "s", false, BaseType.UINT16));
        DEBUG_MESSAGE.addField(new FieldDefinition("checksum", 252, 2, 1D, 0D, "", false, BaseType.CHECKSUM));
        DEBUG_MESSAGE.addField(new FieldDefinition("pad", 251, 13, 1D, 0D, "", false, byteType));
    }

    /**
     * Create a new DebugMessage message.
     *
     */
    public DebugMessage() {
        // Message number 24 matches the number DEBUG_MESSAGE was built with.
        super(MessageRegistry.createMessage(24));
    }

    public DebugMessage(Message2 b) {
        super(b);
    }

    /**
     * timestamp must not be null, because getSeconds is called on it before anything is stored.
     */
    public void setTimestamp(GarminTime2 timestamp) {
        // Index 0 is used for single-value fields; MAIN_FIELD is passed to every accessor here.
        setFieldValue(FIELD_TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setId(Short id) {
        setFieldValue(FIELD_ID, 0, id, FieldDefinition.MAIN_FIELD);
    }

    public void setString(String string) {
        setFieldValue(FIELD_STRING, 0, string, FieldDefinition.MAIN_FIELD);
    }

    /**
     * data holds several values, so index selects one of them; getData, getDataArray and
     * getDataCount read the same field.
     */
    public void setData(int index, Byte data) {
        setFieldValue(FIELD_DATA, index, data, FieldDefinition.MAIN_FIELD);
    }

    public void setTime256(Float time256) {
        setFieldValue(FIELD_TIME256, 0, time256, FieldDefinition.MAIN_FIELD);
    }

    public void setFractionalTimestamp(Float fractionalTimestamp) {
        setFieldValue(FIELD_FRACTIONAL_TIMESTAMP, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(FIELD_CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(FIELD_PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Timestamp
     * Units: s
     *
     * @return the timestamp
     */
    public GarminTime2 getTimestamp() {
        // The raw seconds value is turned back into a GarminTime2.
        return timestampToDateTime(getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

     
    public Short getId() {
        return getFieldShortValue(FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

     
    /**
     * Overloads the inherited three-argument getFieldStringValue and reads only the string field
     * at index 0.
     */
    public String getFieldStringValue() {
        return getFieldStringValue(FIELD_STRING, 0, FieldDefinition.MAIN_FIELD);
    }

     
    public Byte getData(int index) {
        return getFieldByteValue(FIELD_DATA, index, FieldDefinition.MAIN_FIELD);
    }

     
    /**
     * Get the array of data.
     * @return the array
     */
    public Byte[] getDataArray() {
        return getFieldByteValues(FIELD_DATA, FieldDefinition.MAIN_FIELD);
    }
    
    public int getDataCount() {
      return getNumFieldValues(FIELD_DATA, FieldDefinition.MAIN_FIELD);
    }
    /** Time in steps of 1/256 s
     * Units: s
     *
     * @return the time256
     */
    public Float getTime256() {
      return getFieldFloatValue(FIELD_TIME256, 0, FieldDefinition.MAIN_FIELD);
    }
    
    /** Fractional Timestamp 
     * Units: s
     *
     * @return the fractional timestamp
     */
     
    public Float getFractionalTimestamp() {
      return getFieldFloatValue(FIELD_FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    /** Checksum
     * No units.
     *
     * @return the checksum
     */
     
    public Short getChecksum() {
        return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }     
    
    /** Padding
     * No units.
     *
     * @return the pad
     */
     
    public Byte getPad() {
        return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }
}
