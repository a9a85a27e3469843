/*
 * Describes message number 400, named bbi_confidence, as a static Message2 prototype with three
 * fields, and wraps a Message2 in typed getters and setters for those fields. The static block
 * registers the fields once, when the class loads. Each accessor reads or writes index 0 of the
 * main field for one field number and passes the value to Message2 unchanged.
 */
package com.garmin.health;

public class BbiConfidenceMesg extends Message2 {
    public static final int CONFIDENCE = 0;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    /**
     * Prototype shared by every instance; its number 400 must match the one the no-argument
     * constructor passes to MessageRegistry.createMessage.
     */
    protected static final Message2 bbiConfidenceMesg = new Message2(
            "bbi_confidence",
            400);

    static{
        // Fields are added in the order confidence, checksum, pad, and their numbers come from the
        // class constants, so the accessors and the definitions cannot drift apart.
        BbiConfidenceMesg.bbiConfidenceMesg.addField(
                new FieldDefinition(
                        "confidence",
                        BbiConfidenceMesg.CONFIDENCE,
                        2,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.UINT8
                )
        );
        BbiConfidenceMesg.bbiConfidenceMesg.addField(
                new FieldDefinition(
                        "checksum",
                        BbiConfidenceMesg.CHECKSUM,
                        2,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.CHECKSUM
                )
        );
        BbiConfidenceMesg.bbiConfidenceMesg.addField(
                new FieldDefinition(
                        "pad",
                        BbiConfidenceMesg.PAD,
                        13,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.BYTE
                )
        );
    }

    public BbiConfidenceMesg() {
        super(MessageRegistry.createMessage(400));
    }

    public void setPad(final Byte value) {
        this.setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(final Short value) {
        this.setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setConfidence(final Short value) {
        this.setFieldValue(CONFIDENCE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getConfidence() {
        return this.getFieldShortValue(CONFIDENCE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps an existing Message2 as given; its message number is not checked against 400.
     */
    public BbiConfidenceMesg(final Message2 message) {
        super(message);
    }

}
