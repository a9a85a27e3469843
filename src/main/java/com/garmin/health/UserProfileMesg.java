/*
 * Describes the user profile message and writes its fields into a message instance. The static
 * block fills the shared PROFILE once, when the class is initialized, using the int constants as
 * field numbers. Each instance wraps the message that MessageRegistry creates for PROFILE's
 * number, and every setter writes element 0 of its field's main value through setFieldValue.
 */
package com.garmin.health;

/**
 * UserProfileMesg FIT message: the user's gender, age, birth year, height and weight, the units the
 * device shows, and the times the user wakes and goes to sleep (seconds into the day).
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class UserProfileMesg extends Message2 {

    /**
     * Field numbers run from 0 to 12 with no gaps, and the static block registers each field under
     * its constant, so changing one here changes the number that field is written under.
     */
    public static final int GENDER = 0;

    public static final int AGE = 1;

    public static final int BIRTH_YEAR = 2;

    public static final int HEIGHT = 3;

    public static final int WEIGHT = 4;

    public static final int DISTANCE_UNIT = 5;

    public static final int SPEED_UNIT = 6;

    public static final int TEMPERATURE_UNIT = 7;

    public static final int ELEVATION_UNIT = 8;

    public static final int HEIGHT_UNIT = 9;

    public static final int WEIGHT_UNIT = 10;

    public static final int WAKE_TIME = 11;

    public static final int SLEEP_TIME = 12;

    /**
     * One definition shared by all instances, numbered 13 past the start of the manufacturer
     * range; ZeroCrossingMesg takes 7 past it, so the two do not collide.
     */
    protected static final Message2 PROFILE =
        new Message2("user_profile", ManufacturerRange.MFG_RANGE_MIN + 13);

    static {
        // All thirteen definitions pass the same 1.0, 0.0 and false and differ only in name,
        // number, units, type number and BaseType; each BaseType here always comes with the same
        // type number, as 136 does with FLOAT32 for height and weight.
        PROFILE.addField(new FieldDefinition("gender", GENDER, 0, 1.0, 0.0, "", false, BaseType.GENDER));
        PROFILE.addField(new FieldDefinition("age", AGE, 2, 1.0, 0.0, "years", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("birth_year", BIRTH_YEAR, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("height", HEIGHT, 136, 1.0, 0.0, "m", false, BaseType.FLOAT32));
        PROFILE.addField(new FieldDefinition("weight", WEIGHT, 136, 1.0, 0.0, "kg", false, BaseType.FLOAT32));
        PROFILE.addField(new FieldDefinition("distance_unit", DISTANCE_UNIT, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MEASURE));
        PROFILE.addField(new FieldDefinition("speed_unit", SPEED_UNIT, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MEASURE));
        PROFILE.addField(new FieldDefinition("temperature_unit", TEMPERATURE_UNIT, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MEASURE));
        PROFILE.addField(new FieldDefinition("elevation_unit", ELEVATION_UNIT, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MEASURE));
        PROFILE.addField(new FieldDefinition("height_unit", HEIGHT_UNIT, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MEASURE));
        PROFILE.addField(new FieldDefinition("weight_unit", WEIGHT_UNIT, 0, 1.0, 0.0, "", false, BaseType.DISPLAY_MEASURE));
        PROFILE.addField(new FieldDefinition("wake_time", WAKE_TIME, 134, 1.0, 0.0, "s", false, BaseType.LOCALTIME_INTO_DAY));
        PROFILE.addField(new FieldDefinition("sleep_time", SLEEP_TIME, 134, 1.0, 0.0, "s", false, BaseType.LOCALTIME_INTO_DAY));
    }

    public UserProfileMesg() {
        // PROFILE is already filled when this runs, because the static block runs at class
        // initialization, before any constructor body.
        super(MessageRegistry.createMessage(PROFILE.getNum()));
    }

    public void setGender(Gender2 gender) {
        // getCode() runs before the write, so a null gender throws NullPointerException and
        // nothing is written.
        setFieldValue(GENDER, 0, gender.getCode(), FieldDefinition.MAIN_FIELD);
    }

    public void setAge(Short age) {
        setFieldValue(AGE, 0, age, FieldDefinition.MAIN_FIELD);
    }

    public void setBirthYear(Short birthYear) {
        setFieldValue(BIRTH_YEAR, 0, birthYear, FieldDefinition.MAIN_FIELD);
    }

    public void setHeight(Float height) {
        setFieldValue(HEIGHT, 0, height, FieldDefinition.MAIN_FIELD);
    }

    public void setWeight(Float weight) {
        setFieldValue(WEIGHT, 0, weight, FieldDefinition.MAIN_FIELD);
    }

    public void setDistanceUnit(DistanceUnit unit) {
        // As with gender, the stored value is the enum's code, so a null unit throws before
        // anything is written; all six unit setters take a DistanceUnit.
        setFieldValue(DISTANCE_UNIT, 0, unit.getCode(), FieldDefinition.MAIN_FIELD);
    }

    public void setSpeedUnit(DistanceUnit unit) {
        setFieldValue(SPEED_UNIT, 0, unit.getCode(), FieldDefinition.MAIN_FIELD);
    }

    public void setTemperatureUnit(DistanceUnit unit) {
        setFieldValue(TEMPERATURE_UNIT, 0, unit.getCode(), FieldDefinition.MAIN_FIELD);
    }

    public void setElevationUnit(DistanceUnit unit) {
        setFieldValue(ELEVATION_UNIT, 0, unit.getCode(), FieldDefinition.MAIN_FIELD);
    }

    public void setHeightUnit(DistanceUnit unit) {
        setFieldValue(HEIGHT_UNIT, 0, unit.getCode(), FieldDefinition.MAIN_FIELD);
    }

    public void setWeightUnit(DistanceUnit unit) {
        setFieldValue(WEIGHT_UNIT, 0, unit.getCode(), FieldDefinition.MAIN_FIELD);
    }

    public void setWakeTime(Long wakeTime) {
        setFieldValue(WAKE_TIME, 0, wakeTime, FieldDefinition.MAIN_FIELD);
    }

    public void setSleepTime(Long sleepTime) {
        setFieldValue(SLEEP_TIME, 0, sleepTime, FieldDefinition.MAIN_FIELD);
    }
}
