/*
 * Typed view over message number 416, golf_training_info, which carries a timestamp, a training
 * type and a swing count, plus checksum and pad. Getters turn raw field values into richer types
 * where one exists: the timestamp becomes a GarminTime2 and the training type a GolfTrainingType.
 * The setters reverse those conversions before storing through Message2.
 */
package com.garmin.health;

public class GolfTrainingInfoMessage extends Message2 {
    public static final int TRAINING_TYPE = 0;
    public static final int NUM_SWINGS = 1;
    public static final int TIMESTAMP = 253;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    protected static final Message2 GOLF_TRAINING_INFO;

    static {
        Message2 fitMessage = new Message2("golf_training_info", 416);
        GOLF_TRAINING_INFO = fitMessage;
        fitMessage.addField(new FieldDefinition("timestamp", 253, 134, 1.0d, 0.0d, "s", false, BaseType.DATE_TIME));
        GOLF_TRAINING_INFO.addField(new FieldDefinition("training_type", 0, 0, 1.0d, 0.0d, "", false, BaseType.GOLF_TRAINING_TYPE));
        GOLF_TRAINING_INFO.addField(new FieldDefinition("num_swings", 1, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        GOLF_TRAINING_INFO.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        GOLF_TRAINING_INFO.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public GolfTrainingInfoMessage() {
        super(MessageRegistry.createMessage(416));
    }

    public GarminTime2 getTimestamp() {
        // Reads the raw seconds value from field 253 and passes it to timestampToDateTime to build
        // the time object.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public GolfTrainingType getTrainingType() {
        Short value = getFieldShortValue(TRAINING_TYPE, 0, FieldDefinition.MAIN_FIELD);
        // An absent training type returns null here instead of reaching fromValue.
        if (value == null) {
            return null;
        }
        return GolfTrainingType.fromValue(value);
    }

    public Short getNumSwings() {
        return getFieldShortValue(NUM_SWINGS, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setTimestamp(GarminTime2 garminTime) {
        // Stores only the seconds from the time object; a null argument throws
        // NullPointerException.
        setFieldValue(TIMESTAMP, 0, garminTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setTrainingType(GolfTrainingType trainingType) {
        // Stores the enum's short code, which getTrainingType maps back through fromValue; a null
        // trainingType throws NullPointerException.
        setFieldValue(TRAINING_TYPE, 0, Short.valueOf(trainingType.value), FieldDefinition.MAIN_FIELD);
    }

    public void setNumSwings(Short numSwings) {
        setFieldValue(NUM_SWINGS, 0, numSwings, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public GolfTrainingInfoMessage(Message2 fitMessage) {
        super(fitMessage);
    }
}
