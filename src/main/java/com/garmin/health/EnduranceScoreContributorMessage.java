/*
 * Typed wrapper around a Message2 for message number 404. The static block builds one shared
 * DEFINITION naming its seven fields, and the getters and setters read and write index 0 of the
 * main field by field number. The no-argument constructor asks MessageRegistry for a fresh 404
 * message, while the other constructor wraps an existing one. Enum-valued fields are stored as
 * their short value and turned back into Sport, SubSport2 or SportType5 on read, with null when
 * the field holds nothing.
 */
package com.garmin.health;

public class EnduranceScoreContributorMessage extends Message2 {

    /**
     * Field numbers passed to the accessors; each must match the number given to its
     * FieldDefinition entry below.
     */
    public static final int FIELD_TIMESTAMP = 253;
    public static final int FIELD_SPORT = 0;
    public static final int FIELD_SUB_SPORT = 1;
    public static final int FIELD_GROUP = 2;
    public static final int FIELD_CONTRIBUTION = 3;
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;

    protected static final Message2 DEFINITION = new Message2("endurance_score_contributor", 404);

    static {
        // Runs once at class load; each entry gives a name, a field number, a scale of 1.0 except
        // for contribution, an offset of 0.0, empty units and a base type.
        DEFINITION.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
        DEFINITION.addField(new FieldDefinition("sport", 0, 0, 1.0D, 0.0D, "", false, BaseType.SPORT));
        DEFINITION.addField(new FieldDefinition("sub_sport", 1, 0, 1.0D, 0.0D, "", false, BaseType.SUB_SPORT));
        DEFINITION.addField(new FieldDefinition("group", 2, 0, 1.0D, 0.0D, "", false, BaseType.ENDURANCE_SCORE_CONTRIBUTOR_GROUP));
        // Contribution is the only field declared with a scale of 100.0, and it is read and
        // written as a Float rather than as a raw integer.
        DEFINITION.addField(new FieldDefinition("contribution", 3, 132, 100.0D, 0.0D, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }


    public EnduranceScoreContributorMessage() {
        super(MessageRegistry.createMessage(404));
    }

    public EnduranceScoreContributorMessage(Message2 mesg) {
        super(mesg);
    }

    public void setTimestamp(GarminTime2 timestamp) {
        // timestamp must be non-null; only its getSeconds value is stored.
        setFieldValue(FIELD_TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) { setFieldValue(FIELD_CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD); }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getChecksum() {
        return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getContribution() { return getFieldFloatValue(FIELD_CONTRIBUTION, 0, FieldDefinition.MAIN_FIELD); }

    public SportType5 getGroup() {
        // A stored value of null comes back as null rather than as a SportType5 constant.
        Short value = getFieldShortValue(FIELD_GROUP, 0, FieldDefinition.MAIN_FIELD);
        if (null == value) {
            return null;
        }
        return SportType5.fromValue(value);
    }

    public Byte getPad() {
        return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Sport getSport() {
        Short value = getFieldShortValue(FIELD_SPORT, 0, FieldDefinition.MAIN_FIELD);
        if (null == value) {
            return null;
        }
        return Sport.fromValue(value);
    }

    public SubSport2 getSubSport() {
        Short value = getFieldShortValue(FIELD_SUB_SPORT, 0, FieldDefinition.MAIN_FIELD);
        if (null == value) {
            return null;
        }
        return SubSport2.fromValue(value);
    }

    public void setSport(Sport sport) {
        // sport must be non-null because its value is read before storing.
        setFieldValue(FIELD_SPORT, 0, Short.valueOf(sport.value), FieldDefinition.MAIN_FIELD);
    }

    public void setSubSport(SubSport2 subSport) {
        setFieldValue(FIELD_SUB_SPORT, 0, Short.valueOf(subSport.value), FieldDefinition.MAIN_FIELD);
    }

    public void setGroup(SportType5 group) {
        setFieldValue(FIELD_GROUP, 0, Short.valueOf(group.value), FieldDefinition.MAIN_FIELD);
    }

    public void setContribution(Float contribution) {
        setFieldValue(FIELD_CONTRIBUTION, 0, contribution, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(FIELD_PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
