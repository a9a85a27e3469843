/*
 * Gives typed access to message number 408, whose six-field schema is built once in the static
 * block. Each accessor names a field by its number constant, always uses value index 0 in the main
 * field, and hands the read or write to Message2 helpers. The no-argument constructor starts from
 * the message MessageRegistry creates for 408, while the other wraps a Message2 already in hand.
 * The level is stored as its raw short code and turned back into a SeverityLevel when read.
 */
package com.garmin.health;

public class BodyBatteryFeedbackEventMessage extends Message2 {

    public static final int TIMESTAMP_NUM = 253;
    public static final int LEVEL_NUM = 0;
    public static final int FEEDBACK_SHORT_NUM = 1;
    public static final int FEEDBACK_LONG_NUM = 2;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;

    /**
     * Shared by every instance and filled by the static block when the class is initialized; its
     * number 408 is the same one the no-argument constructor passes to MessageRegistry.
     */
    protected static final Message2 EVENT_DEFINITION = new Message2(
            "body_battery_dynamic_feedback_event",
            408);

    static {
        // The number constant given here is the only link between an entry and its accessors, so
        // renumbering a constant moves every getter and setter that uses it.
        EVENT_DEFINITION.addField(
                new FieldDefinition(
                        "timestamp",
                        TIMESTAMP_NUM,
                        134,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.DATE_TIME
                )
        );

        EVENT_DEFINITION.addField(
                new FieldDefinition(
                        "level",
                        LEVEL_NUM,
                        0,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.BODY_BATTERY_LEVEL
                )
        );
        EVENT_DEFINITION.addField(new FieldDefinition(
                "feedback_short",
                FEEDBACK_SHORT_NUM,
                132,
                1.0,
                0.0,
                "",
                false,
                BaseType.BODY_BATTERY_DYNAMIC_FEEDBACK_SHORT
        ));

        EVENT_DEFINITION.addField(new FieldDefinition(
                "feedback_long",
                FEEDBACK_LONG_NUM,
                132,
                1.0,
                0.0,
                "",
                false,
                BaseType.BODY_BATTERY_DYNAMIC_FEEDBACK_LONG));

        EVENT_DEFINITION.addField(new FieldDefinition(
                "checksum",
                CHECKSUM_NUM,
                2,
                1.0,
                0.0,
                "",
                false,
                BaseType.CHECKSUM
        ));

        EVENT_DEFINITION.addField(new FieldDefinition(
                "pad",
                PAD_NUM,
                13,
                1.0,
                0.0,
                "",
                false,
                BaseType.BYTE
        ));
    }

    /**
     * Constructs a {@code BodyBatteryFeedbackEventMessage}
     */
    public BodyBatteryFeedbackEventMessage() {
        // Rather than copying EVENT_DEFINITION, the new instance is built from whatever
        // MessageRegistry returns for number 408.
        super(
                MessageRegistry.createMessage(
                        408
                )
        );
    }

    /**
     * Constructs a populated {@code BodyBatteryFeedbackEventMessage}
     */
    public BodyBatteryFeedbackEventMessage(Message2 message) {
        // Hands the message straight to Message2; this constructor itself does not compare the
        // message's number against 408.
        super(message);
    }

    /**
     * Only the seconds from the GarminTime2 are stored. A null timestamp throws NullPointerException.
     */
    public void setTimestamp(GarminTime2 timestamp) {
        setFieldValue(
                TIMESTAMP_NUM,
                0,
                timestamp.getSeconds(),
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the Integer at index 0 of field 1; getFeedbackShort reads the same slot back.
     */
    public void setFeedbackShort(Integer feedbackShort) {
        setFieldValue(
                FEEDBACK_SHORT_NUM,
                0,
                feedbackShort,
                FieldDefinition.MAIN_FIELD
        );
    }

    /**
     * Reads the raw seconds and wraps them back into a GarminTime2 through toDateTime.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(
                TIMESTAMP_NUM,
                0,
                FieldDefinition.MAIN_FIELD
        ));
    }

    public Short getChecksum() {
        return getFieldShortValue(
                CHECKSUM_NUM,
                0,
                FieldDefinition.MAIN_FIELD
        );
    }

    public Integer getFeedbackLong() {
        return getFieldIntegerValue(
                FEEDBACK_LONG_NUM,
                0,
                FieldDefinition.MAIN_FIELD
        );
    }

    public Integer getFeedbackShort() {
        return getFieldIntegerValue(FEEDBACK_SHORT_NUM,
                0,
                FieldDefinition.MAIN_FIELD
        );
    }

    /**
     * A missing level field returns null instead of a SeverityLevel; a present code goes through
     * SeverityLevel.fromValue.
     */
    public SeverityLevel getLevel() {
        Short value = getFieldShortValue(
                LEVEL_NUM,
                0,
                FieldDefinition.MAIN_FIELD
        );
        if (value == null) {
            return null;
        }
        return SeverityLevel.fromValue(
                value
        );
    }

    public Byte getPad() {
        return getFieldByteValue(
                PAD_NUM,
                0,
                FieldDefinition.MAIN_FIELD
        );
    }

    /**
     * Stores level.value, the enum's raw code, so a null level throws NullPointerException before
     * anything is written.
     */
    public void setLevel(SeverityLevel level) {
        setFieldValue(
                LEVEL_NUM,
                0,
                level.value,
                FieldDefinition.MAIN_FIELD
        );
    }

    /**
     * The checksum is set like any other field here; nothing in this class computes it.
     */
    public void setChecksum(Short checksum) {
        setFieldValue(
                CHECKSUM_NUM,
                0,
                checksum,
                FieldDefinition.MAIN_FIELD
        );
    }

    /**
     * Uses field 2, the slot getFeedbackLong reads, which is separate from field 1 used by the
     * short feedback accessors.
     */
    public void setFeedbackLong(Integer feedbackLong) {
        setFieldValue(
                FEEDBACK_LONG_NUM,
                0,
                feedbackLong,
                FieldDefinition.MAIN_FIELD
        );
    }

    public void setPad(Byte pad) {
        setFieldValue(
                PAD_NUM,
                0,
                pad,
                FieldDefinition.MAIN_FIELD
        );
    }
}
