/*
 * Gives typed getters and setters over a generic Message2 record for message number 236, which
 * holds a numbered bat entry with a name, length, weight, material, sync status and last change
 * time. The static PROFILE lists each field's name, number, units and base type. The accessors
 * reach fields only through the *_NUM constants, always at sub-index 0 of the main field, so each
 * constant must equal the number passed to addField. Time travels as raw seconds: setters store
 * getSeconds() and getters rebuild a GarminTime2 through timestampToDateTime.
 */
package com.garmin.health;

/**
 * BatProfileMessage: bat_profile message profile (#236)
 */
public class BatProfileMessage extends Message2 {
    public static final int INDEX_NUM = 0;
    public static final int FRIENDLY_NAME_NUM = 1;
    public static final int LENGTH_NUM = 2;
    public static final int WEIGHT_NUM = 3;
    public static final int MATERIAL_NUM = 4;
    public static final int STATUS_NUM = 5;
    public static final int LAST_MOD_TIME_NUM = 6;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;

    /**
     * Shared description of message 236, filled once by the static block below when the class
     * loads.
     */
    protected static final Message2 PROFILE;
    static {
        PROFILE = new Message2("bat_profile", 236);
        PROFILE.addField(new FieldDefinition("index", 0, 134, 1, 0, "", false, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("friendly_name", 1, 7, 1, 0, "", false, BaseType.STRING));
        PROFILE.addField(new FieldDefinition("length", 2, 136, 1, 0, "cm", false, BaseType.FLOAT32));
        PROFILE.addField(new FieldDefinition("weight", 3, 136, 1, 0, "kg", false, BaseType.FLOAT32));
        PROFILE.addField(new FieldDefinition("material", 4, 0, 1, 0, "", false, BaseType.BAT_MATERIAL));
        PROFILE.addField(new FieldDefinition("status", 5, 132, 1, 0, "", false, BaseType.RECORD_SYNC_STATUS));
        PROFILE.addField(new FieldDefinition("last_mod_time", 6, 134, 1, 0, "", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
    }

    /**
     * Starts from the registry's blank message for number 236, the same number PROFILE is built
     * with, so keep the two numbers equal.
     */
    public BatProfileMessage() {
        super(MessageRegistry.createMessage(236));
    }

    /**
     * Wraps a message obtained elsewhere; this constructor does not check that its number is 236.
     */
    public BatProfileMessage(Message2 message) {
        super(message);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getFriendlyName() {
        return getFieldStringValue(FRIENDLY_NAME_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getIndex() {
        return getFieldLongValue(INDEX_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getLastModTime() {
        // Reads the stored seconds count and converts it; setLastModTime writes the same count
        // back through getSeconds(), so the two round-trip.
        return timestampToDateTime(getFieldLongValue(LAST_MOD_TIME_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    public Float getLength() {
        return getFieldFloatValue(LENGTH_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public WheelMaterial getMaterial() {
        // Null when the material field holds no value; otherwise the short code is mapped through
        // WheelMaterial.fromCode.
        Short value = getFieldShortValue(MATERIAL_NUM, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : WheelMaterial.fromCode(value);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getStatus() {
        return getFieldIntegerValue(STATUS_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getWeight() {
        return getFieldFloatValue(WEIGHT_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setFriendlyName(String friendlyName) {
        setFieldValue(FRIENDLY_NAME_NUM, 0, friendlyName, FieldDefinition.MAIN_FIELD);
    }

    public void setIndex(Long index) {
        setFieldValue(INDEX_NUM, 0, index, FieldDefinition.MAIN_FIELD);
    }

    public void setLastModTime(GarminTime2 lastModTime) {
        // lastModTime must be non-null, since getSeconds() is called on it directly.
        setFieldValue(LAST_MOD_TIME_NUM, 0, lastModTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setLength(Float length) {
        setFieldValue(LENGTH_NUM, 0, length, FieldDefinition.MAIN_FIELD);
    }

    public void setMaterial(WheelMaterial material) {
        // material must be non-null; only its numeric code is stored, the reverse of getMaterial's
        // fromCode lookup.
        setFieldValue(MATERIAL_NUM, 0, material.code, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setStatus(Integer status) {
        setFieldValue(STATUS_NUM, 0, status, FieldDefinition.MAIN_FIELD);
    }

    public void setWeight(Float weight) {
        setFieldValue(WEIGHT_NUM, 0, weight, FieldDefinition.MAIN_FIELD);
    }
}
