/*
 * Typed view of course messages (message number 31) over the generic Message2 field store. The
 * static block registers the field layout on COURSE_PROFILE. Each field has a number, a base-type
 * code, scale 1, offset 0 and empty units. Every accessor reads or writes element 0 of one field
 * through Message2's generic getters and setters. Sport and sub-sport are stored as shorts and
 * converted back through their fromValue lookups.
 */
package com.garmin.health;

import java.math.BigInteger;

public class CourseMesg extends Message2 {
    public static final int SPORT_FIELD = 4;
    public static final int NAME_FIELD = 5;
    public static final int CAPABILITIES_FIELD = 6;
    public static final int SUB_SPORT_FIELD = 7;
    public static final int TRAILS_ID_FIELD = 8;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    /**
     * The profile number 31 matches the number the no-argument constructor requests from
     * MessageRegistry.
     */
    protected static final Message2 COURSE_PROFILE = new Message2("course", 31);

    static {
        COURSE_PROFILE.addField(new FieldDefinition("sport", 4, 0, 1.0D, 0.0D, "", false, BaseType.SPORT));
        COURSE_PROFILE.addField(new FieldDefinition("name", 5, 7, 1.0D, 0.0D, "", false, BaseType.STRING));
        COURSE_PROFILE.addField(new FieldDefinition("capabilities", 6, 140, 1.0D, 0.0D, "", false, BaseType.COURSE_CAPABILITIES));
        COURSE_PROFILE.addField(new FieldDefinition("sub_sport", 7, 0, 1.0D, 0.0D, "", false, BaseType.SUB_SPORT));
        COURSE_PROFILE.addField(new FieldDefinition("trails_id", 8, 143, 1.0D, 0.0D, "", false, BaseType.UINT64));
        COURSE_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        COURSE_PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }

    public CourseMesg() {
        // Starts from a message built by MessageRegistry for number 31 rather than from
        // COURSE_PROFILE itself.
        super(MessageRegistry.createMessage(31));
    }

    public void setSport(Sport sport) {
        // Stores the enum's raw short value. A null sport throws NullPointerException.
        setFieldValue(SPORT_FIELD, 0, Short.valueOf(sport.value), FieldDefinition.MAIN_FIELD);
    }

    public void setCapabilities(Long capabilities) {
        setFieldValue(CAPABILITIES_FIELD, 0, capabilities, FieldDefinition.MAIN_FIELD);
    }

    @Override
    public String getName() {
        // Overrides Message2.getName to return the value of field 5, the course's name field.
        return getFieldStringValue(NAME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getCapabilities() {
        return getFieldLongValue(CAPABILITIES_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setName(String name) {
        setFieldValue(NAME_FIELD, 0, name, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns null when the field read gives null; otherwise maps the short through
     * Sport.fromValue.
     */
    public Sport getSport() {
        Short value = getFieldShortValue(SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        } else {
            return Sport.fromValue(value);
        }
    }

    public SubSport2 getSubSport() {
        Short value = getFieldShortValue(SUB_SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        } else {
            return SubSport2.fromValue(value);
        }
    }

    /**
     * The field is UINT64, so it is read as a BigInteger to hold values above Long.MAX_VALUE.
     */
    public BigInteger getTrailsId() {
        return getFieldBigIntegerValue(TRAILS_ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps an existing Message2 instead of creating a fresh one from the registry.
     */
    public CourseMesg(Message2 source) {
        super(source);
    }

    public void setSubSport(SubSport2 subSport2) {
        // Same storage as setSport: the raw short value is stored, and a null argument throws.
        setFieldValue(SUB_SPORT_FIELD, 0, Short.valueOf(subSport2.value), FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setTrailsId(BigInteger trailsId) {
        setFieldValue(TRAILS_ID_FIELD, 0, trailsId, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
