/*
 * Gives typed access to a sport_settings message. The static DEFINITION lists its six fields with
 * their numbers and base types. Each getter or setter reads or writes value index 0 of one field's
 * MAIN_FIELD through Message2, converting Sport and SubSport2 to and from their short codes.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class SportSettingsMessage extends Message2 {
    public static final int CHECKSUM_FIELD = 252;
    public static final int MESSAGE_INDEX_FIELD = 254;
    public static final int PAD_FIELD = 251;
    public static final int SPORT_FIELD = 0;
    public static final int START_THRESHOLD_FIELD = 2;
    public static final int SUB_SPORT_FIELD = 1;
    /**
     * The same number, 296, goes to MessageRegistry.createMessage in the no-argument constructor.
     */
    protected static final Message2 DEFINITION = new Message2("sport_settings", 296);

    static {
        // The static block follows the DEFINITION initializer in textual order, so DEFINITION
        // already exists when these addField calls run.
        DEFINITION.addField(new FieldDefinition("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        DEFINITION.addField(new FieldDefinition("sport", 0, 0, 1.0d, 0.0d, "", false, BaseType.SPORT));
        DEFINITION.addField(new FieldDefinition("sub_sport", 1, 0, 1.0d, 0.0d, "", false, BaseType.SUB_SPORT));
        DEFINITION.addField(new FieldDefinition("start_threshold", 2, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public SportSettingsMessage() {
        // Starts from the message that MessageRegistry creates for number 296.
        super(MessageRegistry.createMessage(296));
    }

    /**
     * Hands an existing Message2 to the superclass constructor without any check of its own.
     */
    public SportSettingsMessage(Message2 other) {
        super(other);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer value) {
        setFieldValue(MESSAGE_INDEX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * A null raw value gives null; any present code goes through Sport.fromValue, which turns
     * unknown codes into whatever that method returns.
     */
    public Sport getSport() {
        Short rawValue = getFieldShortValue(SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (rawValue == null) {
            return null;
        }
        return Sport.fromValue(rawValue);
    }

    public void setSport(Sport value) {
        // Stores the constant's short code. A null value throws NullPointerException when
        // value.value is read.
        setFieldValue(SPORT_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    public SubSport2 getSubSport() {
        Short rawValue = getFieldShortValue(SUB_SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (rawValue == null) {
            return null;
        }
        return SubSport2.fromValue(rawValue);
    }

    public void setSubSport(SubSport2 value) {
        // Same encoding as setSport, using SubSport2's code; null throws NullPointerException.
        setFieldValue(SUB_SPORT_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * start_threshold is declared UINT8 but returned as Short, so its full 0 to 255 range fits.
     */
    public Short getStartThreshold() {
        return getFieldShortValue(START_THRESHOLD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setStartThreshold(Short value) {
        setFieldValue(START_THRESHOLD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * checksum is declared with BaseType.CHECKSUM and is exchanged as a Short.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * pad is declared BYTE and exchanged as a Byte.
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
