/*
 * Typed view over a Message2 with message number 279, named monitoring_environment, exposing its
 * timestamp, enhanced altitude, checksum and pad fields. The static FIELDS block registers each
 * field's definition, and the public constants repeat those field numbers for the getters and
 * setters. Every accessor reads or writes value index 0 of the main field, and the timestamp
 * travels as seconds converted through GarminTime2.
 */
package com.garmin.health;

public class MonitoringEnvironmentMessage extends Message2 {

    public static final int TIMESTAMP = 253;
    public static final int ENHANCED_ALTITUDE = 0;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    protected static final Message2 FIELDS = new Message2("monitoring_environment", 279);
    
    static {
        FIELDS.addField(new FieldDefinition("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME)); //$NON-NLS-1$
        FIELDS.addField(new FieldDefinition("enhanced_altitude", 0, 134, 5, 500, "m", false, BaseType.UINT32)); //$NON-NLS-1$
        FIELDS.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM)); //$NON-NLS-1$
        FIELDS.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE)); //$NON-NLS-1$
    }

    public MonitoringEnvironmentMessage() {
        // Starts from a new message that the registry creates for number 279, instead of wrapping
        // an existing one.
        super(MessageRegistry.createMessage(279));
    }

    public void setTimestamp(GarminTime2 timestamp) {
        // Stores only the seconds from GarminTime2, so a null timestamp throws
        // NullPointerException here.
        this.setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        // Reads the raw seconds as a long and converts them back into a GarminTime2.
        return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getEnhancedAltitude() {
        return this.getFieldFloatValue(ENHANCED_ALTITUDE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public MonitoringEnvironmentMessage(Message2 message) {
        super(message);
    }

    public void setEnhancedAltitude(Float enhancedAltitude) {
        this.setFieldValue(ENHANCED_ALTITUDE, 0, enhancedAltitude, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
