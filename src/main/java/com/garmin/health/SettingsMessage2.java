/*
 * Typed wrapper over the generic Message2 for message number 223. A static PROFILE lists its four
 * fields: timestamp, bark quality factor, checksum and an unnamed byte. Getters and setters read
 * or write the first value of each field's main component by field id. Instances are either built
 * fresh from the registry or wrap an existing Message2.
 */
package com.garmin.health;

public class SettingsMessage2 extends Message2 {
    /**
     * Each id equals the second FieldDefinition argument in the static block below; changing one
     * side alone makes the accessors miss the field.
     */
    public final static int TIMESTAMP_FIELD_ID = 253;
    public final static int BARK_QUALITY_FIELD_ID = 0;
    public final static int CHECKSUM_FIELD_ID = 252;
    public final static int RESERVED_FIELD_ID = 251;
    protected final static Message2 PROFILE = new Message2("", 223);

    static {

        PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1, 0, "", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("bark_quality_factor", 0, 0, 1, 0, "", false, BaseType.BARK_QUALITY_FACTOR));
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("", 251, 13, 1, 0, "", false, BaseType.BYTE));
    }


    /**
     * Creates a message based on the profile of this message type.
     */
    public SettingsMessage2() {
        // Builds the message from the registry using the same number 223 as PROFILE.
        super(MessageRegistry.createMessage(223));
    }

    /**
     * Sets the timestamp.
     */
    public void setTimestamp(GarminTime2 timestamp) {
        // Stores the seconds count from GarminTime2; the argument must be non-null because
        // getSeconds is called on it.
        super.setFieldValue(TIMESTAMP_FIELD_ID, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the checksum.
     */
    public void setChecksum(Short checksum) {
        super.setFieldValue(CHECKSUM_FIELD_ID, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the timestamp.
     */
    public GarminTime2 getTimestamp() {
        // Reads the raw long seconds and converts them back through timestampToDateTime, mirroring
        // setTimestamp.
        Long value = super.getFieldLongValue(TIMESTAMP_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
        return super.timestampToDateTime(value);
    }

    /**
     * Retrieves the bark quality, or null if not set.
     */
    public QualityRating getBarkQuality() {
        Short value = super.getFieldShortValue(BARK_QUALITY_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
        // An unset field yields null here instead of a QualityRating.
        if (value == null) {
            return null;
        }
        return QualityRating.fromCode(value);
    }

    /**
     * Retrieves the checksum.
     */
    public Short getChecksum() {
        return super.getFieldShortValue(CHECKSUM_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getReserved() {
        return super.getFieldByteValue(RESERVED_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public SettingsMessage2(Message2 message) {
        super(message);
    }

    /**
     * Sets the bark quality.
     */
    public void setBarkQuality(QualityRating barkQuality) {
        // Writes the rating's numeric value, so a null rating fails on the dereference.
        super.setFieldValue(BARK_QUALITY_FIELD_ID, 0, barkQuality.value, FieldDefinition.MAIN_FIELD);
    }

    public void setReserved(Byte reserved) {
        super.setFieldValue(RESERVED_FIELD_ID, 0, reserved, FieldDefinition.MAIN_FIELD);
    }
}
