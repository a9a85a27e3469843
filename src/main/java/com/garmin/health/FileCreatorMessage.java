/*
 * Typed wrapper for message number 49, named file_creator. A static block builds a prototype
 * Message2 from seven field definitions, and each accessor reads or writes sub-index 0 of one
 * field through the inherited field methods with MAIN_FIELD. The field-number constants tie the
 * two together, since the prototype and every accessor refer to fields by the same constant.
 * Enum-typed fields are stored as their short value and converted back through
 * DisplayMode.fromValue on read.
 */
package com.garmin.health;

public class FileCreatorMessage  extends Message2 {

    public static final int SOFTWARE_VERSION_FIELD = 0;
    public static final int HARDWARE_VERSION_FIELD = 1;
    public static final int CREATOR_NAME_FIELD = 2;
    public static final int PRIMARY_TRAINING_DEVICE_FIELD = 3;
    public static final int PRIMARY_ACTIVITY_TRACKER_FIELD = 4;
    /**
     * Field numbers need not be contiguous: checksum and pad sit at 252 and 251, outside the 0 to
     * 4 range of the data fields.
     */
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /**
     * Built once during class initialization and shared by every instance; the constructors shown
     * here do not read it directly.
     */
    protected static final Message2 FILE_CREATOR_PROTOTYPE;

    static {
        FILE_CREATOR_PROTOTYPE = new Message2("file_creator", 49);
        BaseType softwareVersionType = BaseType.UINT16;
        FILE_CREATOR_PROTOTYPE.addField(new FieldDefinition("software_version", SOFTWARE_VERSION_FIELD, 132, 1.0d, 0.0d, "", false, softwareVersionType));
        BaseType hardwareVersionType = BaseType.UINT8;
        FILE_CREATOR_PROTOTYPE.addField(new FieldDefinition("hardware_version", HARDWARE_VERSION_FIELD, 2, 1.0d, 0.0d, "", false, hardwareVersionType));
        BaseType creatorNameType = BaseType.STRING;
        FILE_CREATOR_PROTOTYPE.addField(new FieldDefinition("creator_name", CREATOR_NAME_FIELD, 7, 1.0d, 0.0d, "", false, creatorNameType));
        BaseType primaryTrainingDeviceType = BaseType.BOOL;
        FILE_CREATOR_PROTOTYPE.addField(new FieldDefinition("primary_training_device", PRIMARY_TRAINING_DEVICE_FIELD, 0, 1.0d, 0.0d, "", false, primaryTrainingDeviceType));
        BaseType primaryActivityTrackerType = BaseType.BOOL;
        FILE_CREATOR_PROTOTYPE.addField(new FieldDefinition("primary_activity_tracker", PRIMARY_ACTIVITY_TRACKER_FIELD, 0, 1.0d, 0.0d, "", false, primaryActivityTrackerType));
        BaseType checksumType = BaseType.CHECKSUM;
        FILE_CREATOR_PROTOTYPE.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0d, 0.0d, "", false, checksumType));
        BaseType byteType = BaseType.BYTE;
        FILE_CREATOR_PROTOTYPE.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0d, 0.0d, "", false, byteType));
    }

    /**
     * Requests a message from MessageRegistry with number 49, the same number the prototype is
     * declared with, and hands it to the Message2(Message2) constructor.
     */
    public FileCreatorMessage() {
        super(MessageRegistry.createMessage(49));
    }

    /**
     * Wraps an existing generic message; its number is not checked here, so the accessors simply
     * address the field numbers above in it.
     */
    public FileCreatorMessage(Message2 mesg) {
        super(mesg);
    }

    public void setSoftwareVersion( Integer value ) {
        setFieldValue(SOFTWARE_VERSION_FIELD, 0, value, FieldDefinition.MAIN_FIELD );
    }

    /**
     * Stores the enum's short code boxed as Short; a null argument throws NullPointerException
     * when value.value is read, before the base class is reached.
     */
    public void setPrimaryTrainingDevice( DisplayMode value ) {
        setFieldValue(PRIMARY_TRAINING_DEVICE_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    public void setHardwareVersion( Short value ) {
        setFieldValue(HARDWARE_VERSION_FIELD, 0, value, FieldDefinition.MAIN_FIELD );
    }

    public Short getChecksum( ) {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD );
    }

    public String getCreatorName( ) {
        return getFieldStringValue(CREATOR_NAME_FIELD, 0, FieldDefinition.MAIN_FIELD );
    }

    public Short getHardwareVersion( ) {
        return getFieldShortValue(HARDWARE_VERSION_FIELD, 0, FieldDefinition.MAIN_FIELD );
    }

    public Byte getPad( ) {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD );
    }

    /**
     * A null from the base getter passes through as null rather than INVALID; any other code goes
     * through DisplayMode.fromValue.
     */
    public DisplayMode getPrimaryActivityTracker( ) {
        Short retrieved = getFieldShortValue(PRIMARY_ACTIVITY_TRACKER_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }

    public DisplayMode getPrimaryTrainingDevice( ) {
        Short retrieved = getFieldShortValue(PRIMARY_TRAINING_DEVICE_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }

    public Integer getSoftwareVersion( ) {
        return getFieldIntegerValue(SOFTWARE_VERSION_FIELD, 0, FieldDefinition.MAIN_FIELD );
    }


    public void setPrimaryActivityTracker( DisplayMode value ) {
        setFieldValue(PRIMARY_ACTIVITY_TRACKER_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    public void setChecksum( Short value ) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD );
    }

    public void setCreatorName( String value ) {
        setFieldValue(CREATOR_NAME_FIELD, 0, value, FieldDefinition.MAIN_FIELD );
    }

    public void setPad( Byte value ) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD );
    }

}
