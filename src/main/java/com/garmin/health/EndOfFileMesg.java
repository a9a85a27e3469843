/*
 * Describes the end_of_file message, number 276, as a static Message2 with timestamp, checksum and
 * pad fields, and wraps a Message2 instance with typed accessors. Each accessor reads or writes
 * element 0 of a field's main value, addressed by its field-number constant.
 */
package com.garmin.health;

public class EndOfFileMesg extends Message2 {
    /**
     * Each constant must equal the number given to the matching FieldDefinition below, because the
     * accessors address fields by these numbers.
     */
    public static final int TIMESTAMP_FIELD = 253;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    protected static final Message2 END_OF_FILE = new Message2(
        "end_of_file", 276);

    static {
        END_OF_FILE.addField(new FieldDefinition(
            "timestamp", 253, 134, 1.0, 0.0, "s",
            false, BaseType.DATE_TIME));

        END_OF_FILE.addField(new FieldDefinition(
            "checksum", 252, 2, 1.0, 0.0, "",
            false, BaseType.CHECKSUM));

        END_OF_FILE.addField(new FieldDefinition(
            "pad", 251, 13, 1.0, 0.0, "",
            false, BaseType.BYTE));
    }

    public EndOfFileMesg() {
        super(MessageRegistry.createMessage(276));
    }

    public EndOfFileMesg(Message2 mesg) {
        super(mesg);
    }

    public void setTimestamp(GarminTime2 timestamp) {
        // Only getSeconds() is stored, and a null timestamp throws before anything is written;
        // getTimestamp rebuilds a GarminTime2 from that stored long.
        this.setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setChecksum(Short checksum) {
        this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
