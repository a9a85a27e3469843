/*
 * Typed view of the message with profile number 228, which holds a stress level value, its time, a
 * checksum and a pad byte. The static block builds the profile once when the class loads, giving
 * each field its name, number, scale 1.0, offset 0.0, units and base type. The getters and setters
 * map the field constants onto the generic field accessors of Message2.
 */
package com.garmin.health;

public class ManualStressLevelMesg extends Message2 {
    public static final int FIELD_STRESS_LEVEL_VALUE = 0;
    public static final int FIELD_STRESS_LEVEL_TIME = 1;
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;
    /**
     * Shared by all instances. Fields are added only in the static block, so the profile is
     * complete before any instance exists.
     */
    protected static final Message2 MANUAL_STRESS_LEVEL_PROFILE;

    static {
        MANUAL_STRESS_LEVEL_PROFILE = new Message2("manual_stress_level", 228);
        MANUAL_STRESS_LEVEL_PROFILE.addField(new FieldDefinition("stress_level_value", 0, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        MANUAL_STRESS_LEVEL_PROFILE.addField(new FieldDefinition("stress_level_time", 1, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        MANUAL_STRESS_LEVEL_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        MANUAL_STRESS_LEVEL_PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public ManualStressLevelMesg() {
        // Asks the registry for a new message of number 228, the same number as the profile above.
        super(MessageRegistry.createMessage(228));
    }

    public void setPad(Byte _val) {
        // MAIN_FIELD is passed as the sub-field argument on every accessor in this class.
        this.setFieldValue(FIELD_PAD, 0, _val, FieldDefinition.MAIN_FIELD);
    }

    public void setStressTime(GarminTime2 _val) {
        // Stores the time as its seconds count; a null argument throws here.
        this.setFieldValue(FIELD_STRESS_LEVEL_TIME, 0, _val.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setStressLevelValue(Short _val) {
        this.setFieldValue(FIELD_STRESS_LEVEL_VALUE, 0, _val, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getStressTime() {
        // Reverses setStressTime by turning the stored seconds back into a time object.
        return this.timestampToDateTime(this.getFieldLongValue(FIELD_STRESS_LEVEL_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getStressLevelValue() {
        return this.getFieldShortValue(FIELD_STRESS_LEVEL_VALUE, 0, FieldDefinition.MAIN_FIELD);
    }

    public ManualStressLevelMesg(Message2 mesg) {
        // Wraps an existing message so its fields can be read through the typed getters.
        super(mesg);
    }

    public void setChecksum(Short _val) {
        this.setFieldValue(FIELD_CHECKSUM, 0, _val, FieldDefinition.MAIN_FIELD);
    }
}
