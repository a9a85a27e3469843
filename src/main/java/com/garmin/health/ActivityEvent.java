/*
 * Typed view over message 172, named "swing_path". A static block declares its ten fields, and
 * get/set pairs read and write field index 0 of each field through the Message2 accessors. The
 * no-argument constructor asks MessageRegistry for a new message 172, while the Message2
 * constructor wraps an existing message. Every accessor passes FieldDefinition.MAIN_FIELD, and
 * each int constant is the field number declared in the static block, so the two must stay equal.
 */
package com.garmin.health;

public class ActivityEvent extends Message2 {
    public static final int TIMESTAMP = 253;

    public static final int QX = 0;

    public static final int QY = 1;

    public static final int QZ = 2;

    public static final int QS = 3;

    public static final int SX = 4;

    public static final int SY = 5;

    public static final int SZ = 6;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    /**
     * Template declared as message 172 under the name "swing_path". The static block below fills
     * it, and each number given there must match the constant of the same field above.
     */
    protected static final Message2 SWING_PATH = new Message2("swing_path", 172);
    static {
        BaseType sint16Type;
        SWING_PATH.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
        // sint16Type is assigned inside this argument and reused for the next six fields, so this
        // line must stay first among them. In the fourth argument position, qx to qs pass 10000.0,
        // sx to sz pass 10.0, and timestamp passes 1.0.
        SWING_PATH.addField(new FieldDefinition("qx", 0, 131, 10000.0D, 0.0D, "", false, sint16Type = BaseType.SINT16));
        SWING_PATH.addField(new FieldDefinition("qy", 1, 131, 10000.0D, 0.0D, "", false, sint16Type));
        SWING_PATH.addField(new FieldDefinition("qz", 2, 131, 10000.0D, 0.0D, "", false, sint16Type));
        SWING_PATH.addField(new FieldDefinition("qs", 3, 131, 10000.0D, 0.0D, "", false, sint16Type));
        SWING_PATH.addField(new FieldDefinition("sx", 4, 131, 10.0D, 0.0D, "", false, sint16Type));
        SWING_PATH.addField(new FieldDefinition("sy", 5, 131, 10.0D, 0.0D, "", false, sint16Type));
        SWING_PATH.addField(new FieldDefinition("sz", 6, 131, 10.0D, 0.0D, "", false, sint16Type));
        SWING_PATH.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        SWING_PATH.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }

    public ActivityEvent() {
        super(MessageRegistry.createMessage(172));
    }

    /**
     * Stores the seconds count from GarminTime2, not the object itself; a null value throws
     * NullPointerException on getSeconds().
     */
    public void setTimestamp(GarminTime2 value) {
        this.setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setQx(Float value) {
        this.setFieldValue(QX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setQy(Float value) {
        this.setFieldValue(QY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setQz(Float value) {
        this.setFieldValue(QZ, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSx(Float value) {
        this.setFieldValue(SX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSy(Float value) {
        this.setFieldValue(SY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSz(Float value) {
        this.setFieldValue(SZ, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads the stored long and converts it back with timestampToDateTime, the reverse of
     * setTimestamp.
     */
    public GarminTime2 getTimestamp() { return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD)); }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getQs() { return getFieldFloatValue(QS, 0, FieldDefinition.MAIN_FIELD); }

    public Float getQx() {
        return getFieldFloatValue(QX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getQy() {
        return getFieldFloatValue(QY, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getQz() {
        return getFieldFloatValue(QZ, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getSx() {
        return getFieldFloatValue(SX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getSy() {
        return getFieldFloatValue(SY, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getSz() {
        return getFieldFloatValue(SZ, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps an existing Message2 instead of requesting a new message 172 from the registry.
     */
    public ActivityEvent(Message2 msg) {
        super(msg);
    }

    public void setQs(Float qs) { this.setFieldValue(QS, 0, qs, FieldDefinition.MAIN_FIELD); }

    public void setChecksum(Short checksum) {
        this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
