package com.garmin.health;

/**
 * PPG data message with green, red and infrared samples.
 *
 */
public class PpgDataMessage extends Message2 {

    /**
    * Field Values
    */

    /**
    * @see FieldDefinition
    */
    public static final int TIMESTAMP = 253;

    /**
    * @see FieldDefinition
    */
    public static final int TIMESTAMP_MS = 0;

    /**
    * @see FieldDefinition
    */
    public static final int SAMPLING_INTERVAL = 1;

    /**
    * @see FieldDefinition
    */
    public static final int GREEN = 2;

    /**
    * @see FieldDefinition
    */
    public static final int RED = 3;

    /**
    * @see FieldDefinition
    */
    public static final int IR = 4;

    /**
    * @see FieldDefinition
    */
    public static final int TIMESTAMP_32K = 5;

    /**
    * @see FieldDefinition
    */
    public static final int CHECKSUM = 252;

    /**
    * @see FieldDefinition
    */
    public static final int PAD = 251;

    /** Creates this message from an existing message. */
    public PpgDataMessage(Message2 message) {
        // Wraps a message that has already been decoded, so the typed getters below can read its
        // fields by number.
        super(message);
    }

    /**
     * Builds an empty message from the registry entry for number 303, which is the same number
     * PROFILE is registered under below.
     */
    public PpgDataMessage() {
        super(MessageRegistry.createMessage(303));
    }

    /**
     * Field layout for this message type. Each field number used by the setters and getters must
     * match one of the definitions added here.
     */
    protected static final Message2 PROFILE;

    static {
        PROFILE = new Message2("hsa_ppg_data", 303);
        // Every field is given scale 1.0 and offset 0.0, so stored values and reported values are
        // the same numbers.
        PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("timestamp_ms", 0, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("sampling_interval", 1, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
        // Green, red and ir are arrays that are read and written by index. Their element counts
        // come from getGreenCount and the matching methods.
        PROFILE.addField(new FieldDefinition("green", 2, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("red", 3, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("ir", 4, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("timestamp_32k", 5, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        // Checksum and pad get reserved field numbers, 252 and 251. These sit outside the range 0
        // to 5 used for the sample fields.
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
    * Sets timestamp.
    *
    * @param timestamp The field value to set
    */
    public void setTimestamp(GarminTime2 timestamp) {
        // Stores the raw value returned by getTimestamp on the GarminTime2. getTimestamp in this
        // class converts that value back through timestampToDateTime.
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets timestamp_ms.
    *
    * @param timestampMs The field value to set
    */
    public void setTimestampMs(Integer timestampMs) {
        setFieldValue(TIMESTAMP_MS, 0, timestampMs, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets sampling_interval.
    *
    * @param samplingInterval The field value to set
    */
    public void setSamplingInterval(Integer samplingInterval) {
        setFieldValue(SAMPLING_INTERVAL, 0, samplingInterval, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets n element of array green.
    *
    * @param index The array item to set
    * @param green The field value to set
    */
    public void setGreen(int index, Long green) {
        // The index selects the array element. Each scalar setter always writes to index 0.
        setFieldValue(GREEN, index, green, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets n element of array red.
    *
    * @param index The array item to set
    * @param red The field value to set
    */
    public void setRed(int index, Long red) {
        setFieldValue(RED, index, red, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets n element of array ir.
    *
    * @param index The array item to set
    * @param ir The field value to set
    */
    public void setIr(int index, Long ir) {
        setFieldValue(IR, index, ir, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets timestamp_32k.
    *
    * @param timestamp32k The field value to set
    */
    public void setTimestamp32k(Long timestamp32k) {
        setFieldValue(TIMESTAMP_32K, 0, timestamp32k, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets pad.
    *
    * @param pad The field value to set
    */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets checksum.
    *
    * @param checksum The field value to set
    */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets timestamp.
    *
    * @return The field as GarminTime2
    */
    public GarminTime2 getTimestamp() {
        // Reads the raw long at field 253 and hands it to timestampToDateTime. Any handling of a
        // missing field is left to that method.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
    * Gets timestamp_ms.
    *
    * @return The field as Integer
    */
    public Integer getTimestampMs() {
        return getFieldIntegerValue(TIMESTAMP_MS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets sampling_interval.
    *
    * @return The field as Integer
    */
    public Integer getSamplingInterval() {
        return getFieldIntegerValue(SAMPLING_INTERVAL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets the number of elements in the green array.
    *
    * @return number of elements as int
    */
    public int getGreenCount() {
        // Reports how many values field 2 holds, so a caller can stay inside that range when
        // passing an index to getGreen.
        return getNumFieldValues(GREEN, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets the green array.
    *
    * @return field as Long[]
    */
    public Long[] getGreenArray() {
        return getFieldLongValues(GREEN, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets n element of array green.
    *
    * @param index The array item 
    * @return The field as Long
    */
    public Long getGreen(int index) {
        return getFieldLongValue(GREEN, index, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets the number of elements in the red array.
    *
    * @return number of elements as int
    */
    public int getRedCount() {
        return getNumFieldValues(RED, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets the red array.
    *
    * @return field as Long[]
    */
    public Long[] getRedArray() {
        return getFieldLongValues(RED, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets n element of array red.
    *
    * @param index The array item 
    * @return The field as Long
    */
    public Long getRed(int index) {
        return getFieldLongValue(RED, index, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets the number of elements in the ir array.
    *
    * @return number of elements as int
    */
    public int getIrCount() {
        return getNumFieldValues(IR, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets the ir array.
    *
    * @return field as Long[]
    */
    public Long[] getIrArray() {
        return getFieldLongValues(IR, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets n element of array ir.
    *
    * @param index The array item 
    * @return The field as Long
    */
    public Long getIr(int index) {
        return getFieldLongValue(IR, index, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets timestamp_32k.
    *
    * @return The field as Long
    */
    public Long getTimestamp32k() {
        return getFieldLongValue(TIMESTAMP_32K, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets pad.
    *
    * @return The field as Byte
    */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets checksum.
    *
    * @return The field as Short
    */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }
}
