package com.garmin.health;

/**
 * Typed view of message number 377. The field numbers below are the numbers passed to
 * setFieldValue and getFieldValue.
 */
public class PartnerDataMessage extends Message2{
    
    public static final int TIMESTAMP = 253;
    public static final int LOCAL_TIMESTAMP = 0;
    public static final int DATA_TYPE = 1;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    
    /**
     * Shared definition that lists this message's fields, built once when the class loads.
     */
    protected static final Message2 MESSAGE = new Message2("gh_partner_data_metadata", 377);
    
    static {
        
        MESSAGE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        
        MESSAGE.addField(new FieldDefinition("local_timestamp", LOCAL_TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.LOCAL_DATE_TIME));
        
        MESSAGE.addField(new FieldDefinition("data_type", DATA_TYPE, 0, 1.0, 0.0, "", false, BaseType.GH_PARTNER_DATA_TYPE));
        
        MESSAGE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        
        MESSAGE.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        
    }
    
    public PartnerDataMessage() {
        super(MessageRegistry.createMessage(377));
    }
    
    public PartnerDataMessage(Message2 message) {
        super(message);
    }

    
    /**
     * Set timestamp field
     * Units: s
     */
    public void setTimestamp(GarminTime2 value) {
        // The GarminTime2 is stored as its seconds value, and a null argument throws.
        setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set local_timestamp field
     *  
     * Units: s
     */
    public void setLocalTimestamp(Long value) {
        setFieldValue(LOCAL_TIMESTAMP, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum field
     *  
     * Units:
     */
    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad field
     *  
     * Units:
     */
    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }
    
    
    /**
     * Get timestamp field
     * Units: s
     */
    public GarminTime2 getTimestamp() {
        // Reads the raw seconds stored under field 253 and turns them back into a GarminTime2.
        return timestampToDateTime(this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }
    
    /**
     * Get local_timestamp field
     *  
     * Units: s
     */
    public Long getLocalTimestamp() {
        return this.getFieldLongValue(LOCAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get data_type field
     *  
     * Units:
     */
    public DataType2 getDataType() {
        // A missing field gives null. An unknown code is resolved by DataType2.fromCode.
        Short value = getFieldShortValue(DATA_TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DataType2.fromCode(value);
    }
    
    /**
     * Get checksum field
     *  
     * Units:
     */
    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad field
     *  
     * Units:
     */
    public Byte getPad() {
        return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Set data_type field
     *  
     * Units:
     */
    public void setDataType(DataType2 value) {
        // A null value throws, because getCode is called on it.
        setFieldValue(DATA_TYPE, 0, value.getCode(), FieldDefinition.MAIN_FIELD);
    }
    

}
