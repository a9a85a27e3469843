/*
 * Group ride competition section message, number 420, giving a competition ID with start and end
 * distances. Each accessor reads or writes value index 0 of the main field picked by its *_NUM
 * constant.
 */
package com.garmin.health;

/**
 * Enabled Competition Sections
 *
 */
public class GroupRideCompetitionSectionMessage extends Message2 {

    public static final int COMPETITION_ID_NUM = 0;
    public static final int START_DISTANCE_NUM = 1;
    public static final int END_DISTANCE_NUM = 2;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;

    /**
     * The fields added below carry numbers 0, 1, 2, 252 and 251, matching the *_NUM constants that
     * the accessors use.
     */
    protected static final Message2 DEFINITION = new Message2("group_ride_competition_section", 420);

    static {
        DEFINITION.addField(new FieldDefinition("competition_id", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("start_distance", 1, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        DEFINITION.addField(new FieldDefinition("end_distance", 2, 136, 1.0, 0.0, "m", false, BaseType.FLOAT32));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }


    /**
     * @hide
     */
    public GroupRideCompetitionSectionMessage() {
        // 0x1a4 is 420, the number given to DEFINITION.
        super(MessageRegistry.createMessage(0x1a4));
    }

    /**
     * @hide
     */
    public GroupRideCompetitionSectionMessage(Message2 mesg) {
        super(mesg);
    }

    /**
     * Competition ID
     *
     * <pre>
     * Accurate: 1.0
     * </pre>
     */
    public Integer getCompetitionId() {
        // The ID is UINT16, which reaches 65535 and exceeds the range of Short, so it comes back
        // as Integer.
        return getFieldIntegerValue(COMPETITION_ID_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setCompetitionId(Integer value) {
        setFieldValue(COMPETITION_ID_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Start of the section
     *
     * <pre>
     * Accurate: 1.0
     * </pre>
     */
    public Float getStartDistance() {
        // Both distances are FLOAT32 values returned as Float; only end distance declares a unit,
        // m.
        return getFieldFloatValue(START_DISTANCE_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The boxed Float is stored as given; the setters do not compare start distance against end
     * distance.
     */
    public void setStartDistance(Float value) {
        setFieldValue(START_DISTANCE_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }


    /**
     * End of the section
     *
     * <pre>
     * Units: m
     * Accurate: 1.0
     * </pre>
     */
    public Float getEndDistance() {
        return getFieldFloatValue(END_DISTANCE_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setEndDistance(Float value) {
        setFieldValue(END_DISTANCE_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Checksum and pad use the same lookup as the data fields, by field number at index 0.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }


}
