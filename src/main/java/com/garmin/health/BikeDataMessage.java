/*
 * Typed wrapper over a Message2 for message 50, bike_data. The static block registers six field
 * definitions once on a shared template. Every accessor reads or writes one field by its number,
 * at index 0 of the main field. Timestamps pass through as seconds, and the type field as a
 * SensorType code.
 */
package com.garmin.health;

public class BikeDataMessage extends Message2{
    
    /**
     * Field numbers for the accessors below: the message's own fields count up from 0, while 253,
     * 252 and 251 are timestamp, checksum and pad.
     */
    public static final int TIMESTAMP = 253;
    public static final int EVENT_TIMESTAMP = 0;
    public static final int EVENT_COUNT = 1;
    public static final int TYPE = 2;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    
    protected static final Message2 MESSAGE = new Message2("bike_data", 50);
    
    static {
        
        MESSAGE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        
        // This is the only field with a scale other than 1.0, namely 1024.0, and the only one with
        // units "s"; its accessors use Float.
        MESSAGE.addField(new FieldDefinition("event_timestamp", EVENT_TIMESTAMP, 132, 1024.0, 0.0, "s", false, BaseType.UINT16));
        
        MESSAGE.addField(new FieldDefinition("event_count", EVENT_COUNT, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        
        MESSAGE.addField(new FieldDefinition("type", TYPE, 0, 1.0, 0.0, "", false, BaseType.BIKE_DATA_TYPE));
        
        MESSAGE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        
        MESSAGE.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        
    }
    
    /**
     * Asks MessageRegistry for a new message 50, the number given to MESSAGE.
     */
    public BikeDataMessage() {
        super(MessageRegistry.createMessage(50));
    }
    
    /**
     * Wraps a message supplied by the caller, passed to the superclass as given.
     */
    public BikeDataMessage(Message2 message) {
        super(message);
    }

    
    /**
     * Set timestamp field
     * Units: 
     */
    public void setTimestamp(GarminTime2 value) {
        // The GarminTime2 is stored as its seconds value, and a null argument throws.
        setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set event_timestamp field
     *  
     * Units: s
     */
    public void setEventTimestamp(Float value) {
        // The Float goes to setFieldValue as given, null included; only setTimestamp and setType
        // dereference their argument.
        setFieldValue(EVENT_TIMESTAMP, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set event_count field
     *  
     * Units:
     */
    public void setEventCount(Integer value) {
        setFieldValue(EVENT_COUNT, 0, value, FieldDefinition.MAIN_FIELD);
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
     * Units: 
     */
    public GarminTime2 getTimestamp() {
        // Stored seconds become a GarminTime2 through the inherited timestampToDateTime.
        return timestampToDateTime(this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }
    
    /**
     * Get event_timestamp field
     *  
     * Units: s
     */
    public Float getEventTimestamp() {
        return this.getFieldFloatValue(EVENT_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get event_count field
     *  
     * Units:
     */
    public Integer getEventCount() {
        return this.getFieldIntegerValue(EVENT_COUNT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get type field
     *  
     * Units:
     */
    public SensorType getType() {
        // An unset type gives null rather than a SensorType; a stored code goes to
        // SensorType.fromCode.
        Short value = getFieldShortValue(TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return SensorType.fromCode(value);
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
     * Set type field
     *  
     * Units:
     */
    public void setType(SensorType value) {
        // Stores the SensorType's code; a null argument throws NullPointerException.
        setFieldValue(TYPE, 0, value.getCode(), FieldDefinition.MAIN_FIELD);
    }
    

}
