/*
 * Typed accessors over the course_hole_info message definition. A static block registers nine
 * fields on the shared MESG_TYPE, giving each field a name, id, unit and base type. Each getter or
 * setter reads or writes one of those fields through the inherited field store. The no-argument
 * constructor starts from the registry's message 193, and the copy constructor wraps an existing
 * message.
 */
package com.garmin.health;

public class ProfileMessage extends Message2 {
    /**
     * Ids 253, 252 and 251 sit apart from the hole fields numbered 0 through 5. Each constant is
     * both the id given to its FieldDefinition and the key used by its accessor.
     */
    public static final int TIMESTAMP = 253;
    public static final int HOLE_NUMBER = 0;
    public static final int HOLE_DISTANCE = 1;
    public static final int HOLE_PAR = 2;
    public static final int HOLE_HANDICAP = 3;
    public static final int PIN_LOCATION_LAT = 4;
    public static final int PIN_LOCATION_LONG = 5;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    /**
     * This definition is shared and static, so the block below adds its fields only once, when the
     * class loads.
     */
    protected static final Message2 MESG_TYPE = new Message2("course_hole_info", 193);

    static {
     // Fields go on MESG_TYPE rather than on an instance, so every ProfileMessage relies on the
     // same field list.
     MESG_TYPE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
     MESG_TYPE.addField(new FieldDefinition("hole_number", HOLE_NUMBER, 2, 1.0, 0.0, "", false, BaseType.UINT8));
     // hole_distance is the only field here with a scale other than 1.0 and a unit of metres.
     MESG_TYPE.addField(new FieldDefinition("hole_distance", HOLE_DISTANCE, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
     MESG_TYPE.addField(new FieldDefinition("hole_par", HOLE_PAR, 2, 1.0, 0.0, "", false, BaseType.UINT8));
     MESG_TYPE.addField(new FieldDefinition("hole_handicap", HOLE_HANDICAP, 2, 1.0, 0.0, "", false, BaseType.UINT8));
     MESG_TYPE.addField(new FieldDefinition("pin_location_lat", PIN_LOCATION_LAT, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
     MESG_TYPE.addField(new FieldDefinition("pin_location_long", PIN_LOCATION_LONG, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
     MESG_TYPE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
     MESG_TYPE.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Starts from the registry entry numbered 193, the same number MESG_TYPE is given.
     */
    public ProfileMessage() {
        super(MessageRegistry.createMessage(193));
    }

    public void setTimestamp(GarminTime2 value) {
        // value must not be null, since getValue is called on it. Every accessor uses field index
        // 0 and sub-field MAIN_FIELD.
        this.setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setPinLocationLong(Integer value) {
        this.setFieldValue(PIN_LOCATION_LONG, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setHoleHandicap(Short value) {
        this.setFieldValue(HOLE_HANDICAP, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setHoleNumber(Short value) {
        this.setFieldValue(HOLE_NUMBER, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setHolePar(Short value) {
        this.setFieldValue(HOLE_PAR, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        // Reads the stored long seconds and passes them to the inherited timestampToDateTime,
        // rebuilding the kind of time object that setTimestamp takes apart.
        return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getHoleDistance() {
        // Read as a Float, although the definition gives UINT32 as the base type.
        return this.getFieldFloatValue(HOLE_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getHoleHandicap() {
        return this.getFieldShortValue(HOLE_HANDICAP, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getHoleNumber() {
        return this.getFieldShortValue(HOLE_NUMBER, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getHolePar() {
        return this.getFieldShortValue(HOLE_PAR, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getPinLocationLat() {
        return this.getFieldIntegerValue(PIN_LOCATION_LAT, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getPinLocationLong() {
        return this.getFieldIntegerValue(PIN_LOCATION_LONG, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Hands an existing message to the parent copy constructor; no field is set here.
     */
    public ProfileMessage(Message2 in) {
        super(in);
    }

    public void setHoleDistance(Float value) {
        this.setFieldValue(HOLE_DISTANCE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        this.setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPinLocationLat(Integer value) {
        this.setFieldValue(PIN_LOCATION_LAT, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        this.setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
