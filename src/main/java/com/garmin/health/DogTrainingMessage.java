/*
 * Typed view over a dog training message (number 348). A static profile lists each field's number,
 * name, type, scale and units. An instance either gets a fresh backing message from
 * MessageRegistry or wraps an existing Message2. Setters and getters address fields by the number
 * constants declared here. Enum-typed fields travel as raw Short codes that the getters turn back
 * into enum constants, returning null when the field read gives null.
 */
package com.garmin.health;

public class DogTrainingMessage extends Message2 {

    /********************* FIELDS *************************/
    public static final int TIMESTAMP_FIELD = 253;
    /**
     * Each constant must equal the number of the matching FieldDefinition in the profile below,
     * because the accessors pass only these numbers to reach a field.
     */
    public static final int POSITION_LAT_FIELD = 0;
    public static final int POSITION_LONG_FIELD = 1;
    public static final int GPS_FIX_TYPE_FIELD = 2;
    public static final int DOG_TYPE_FIELD = 3;
    public static final int DOG_STATUS_FIELD = 4;
    public static final int BARKS_PER_MINUTE_FIELD = 5;
    public static final int BATTERY_VOLTAGE_FIELD = 6;
    public static final int CHARGING_STATUS_FIELD = 7;
    public static final int TRAINING_TYPE_FIELD = 8;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /********************** PROFILE ******************************/
    protected static final Message2 DOG_TRAINING_PROFILE = new Message2("dog_training", 348);

    static {
        // The profile is filled once at class load. The number 348 it carries must stay in step
        // with the number the default constructor passes to MessageRegistry.createMessage.
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("position_lat", 0, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("position_long", 1, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("gps_fix_type", 2, 0, 1.0, 0.0, "", false, BaseType.DOG_TRACKER_GPS_FIX_TYPE));
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("dog_type", 3, 0, 1.0, 0.0, "", false, BaseType.DOG_TYPE));
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("dog_status", 4, 0, 1.0, 0.0, "", false, BaseType.DOG_STATUS));
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("barks_per_minute", 5, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // Battery voltage is declared UINT16 with scale 1000.0 and units V, yet its accessors
        // exchange Float. Callers therefore pass and receive Float values, while the definition
        // records the integer type and scale.
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("battery_voltage", 6, 132, 1000.0, 0.0, "V", false, BaseType.UINT16));
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("charging_status", 7, 0, 1.0, 0.0, "", false, BaseType.PMIC_CHARGING_STATUS));
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("training_type", 8, 0, 1.0, 0.0, "", false, BaseType.DOG_TRAINING_TYPE));
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DOG_TRAINING_PROFILE.addField( new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /********************** CONSTRUCTORS ******************************/
    public DogTrainingMessage() {
        // Builds on a new backing message for number 348; use the other constructor to view an
        // existing Message2.
        super(MessageRegistry.createMessage(348));
    }

    public DogTrainingMessage(Message2 m) {
        // Wraps an existing message by passing it unchanged to Message2's constructor; nothing
        // here checks that it is a dog training message.
        super(m);
    }

    /********************** WRITE ACCESSORS ******************************/
    public void setTimestamp(GarminTime2 timestamp) {
        // Stores the timestamp as its seconds count; a null timestamp throws NullPointerException
        // before anything is written.
        setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setPositionLat(Integer positionLat) {
        setFieldValue(POSITION_LAT_FIELD, 0, positionLat, FieldDefinition.MAIN_FIELD);
    }

    public void setPositionLong(Integer positionLong) {
        setFieldValue(POSITION_LONG_FIELD, 0, positionLong, FieldDefinition.MAIN_FIELD);
    }

    public void setGpsFixType(SolutionType solutionType) {
        // Enum setters store only the constant's value, boxed as Short; a null argument throws
        // NullPointerException on the field access.
        setFieldValue(GPS_FIX_TYPE_FIELD, 0, Short.valueOf(solutionType.value), FieldDefinition.MAIN_FIELD);
    }

    public void setDogType(TrackingMode trackingMode) {
        setFieldValue(DOG_TYPE_FIELD, 0, Short.valueOf(trackingMode.value), FieldDefinition.MAIN_FIELD);
    }

    public void setDogStatus(BodyPosture bodyPosture) {
        setFieldValue(DOG_STATUS_FIELD, 0, Short.valueOf(bodyPosture.value), FieldDefinition.MAIN_FIELD);
    }

    public void setBarksPerMinute(Short barksPerMinute) {
        setFieldValue(BARKS_PER_MINUTE_FIELD, 0, barksPerMinute, FieldDefinition.MAIN_FIELD);
    }

    public void setBatteryVoltage(Float batteryVoltage) {
        // Takes the voltage as a Float, in the units the profile declares for this field.
        setFieldValue(BATTERY_VOLTAGE_FIELD, 0, batteryVoltage, FieldDefinition.MAIN_FIELD);
    }

    public void setChargingStatus(PmicChargingStatus chargingStatus) {
        setFieldValue(CHARGING_STATUS_FIELD, 0, Short.valueOf(chargingStatus.value), FieldDefinition.MAIN_FIELD);
    }

    public void setTrainingType(TrainingType trainingType) {
        setFieldValue(TRAINING_TYPE_FIELD, 0, Short.valueOf(trainingType.value), FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /********************** READ ACCESSORS ******************************/
    public GarminTime2 getTimestamp() {
        // Reads the stored seconds as a long and converts them to a timestamp object through
        // timestampToDateTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public Integer getPositionLat() {
        return getFieldIntegerValue(POSITION_LAT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getPositionLong() {
        return getFieldIntegerValue(POSITION_LONG_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public SolutionType getGpsFixType() {
        Short value = getFieldShortValue(GPS_FIX_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // When the field read gives null, null is returned here, so fromValue only ever receives a
        // real code.
        if (value == (null)) {
            return (null);
        }
        return SolutionType.fromValue(value);
    }

    public TrackingMode getDogType() {
        Short value = getFieldShortValue(DOG_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (value == (null)) {
            return (null);
        }
        return TrackingMode.fromValue(value);
    }

    public BodyPosture getDogStatus() {
        Short value = getFieldShortValue(DOG_STATUS_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (value == (null)) {
            return (null);
        }
        return BodyPosture.fromValue(value);
    }

    public Short getBarksPerMinute() {
        return getFieldShortValue(BARKS_PER_MINUTE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getBatteryVoltage() {
        return getFieldFloatValue(BATTERY_VOLTAGE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public PmicChargingStatus getChargingStatus() {
        // PmicChargingStatus.fromValue turns any code without a constant, such as 0x14, into
        // INVALID rather than null; a null result here comes only from the field read itself.
        Short value = getFieldShortValue(CHARGING_STATUS_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (value == (null)) {
            return (null);
        }
        return PmicChargingStatus.fromValue(value);
    }

    public TrainingType getTrainingType() {
        Short value = getFieldShortValue(TRAINING_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (value == (null)) {
            return (null);
        }
        return TrainingType.fromValue(value);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
