/*
 * Typed wrapper for message 332 built on Message2. A static template describes its five fields,
 * and the constructors either wrap an existing Message2 or ask MessageRegistry for a new 332
 * message. Each getter and setter reads or writes value index 0 of one field.
 */
package com.garmin.health;

/**
 * Message type 332 (prr_event); field numbers in the accessors match the constants below, and
 * MAIN_FIELD is passed as the sub-field argument.
 */
public class PrrEvent extends Message2 {


    public static final int TIMESTAMP = 253;

    public static final int MAX = 1;


    public static final int EXERCISE = 2;


    public static final int CHECKSUM = 252;

    public static final int PAD = 251;


    /**
     * Template describing message 332; the static block below adds its field definitions once, at
     * class load, in the order timestamp, max, exercise, checksum, pad.
     */
    protected static final Message2 PRR_EVENT_TYPE = new Message2("prr_event", 332);


    static {


        PRR_EVENT_TYPE.addField(new FieldDefinition("timestamp", 253, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));


        PRR_EVENT_TYPE.addField(new FieldDefinition("max", 1, 132, 100.0d, 0.0d, "kg", false, BaseType.UINT16));


        PRR_EVENT_TYPE.addField(new FieldDefinition("exercise", 2, 2, 1.0d, 0.0d, "", false, BaseType.PR_REP_EXERCISE));


        PRR_EVENT_TYPE.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));


        PRR_EVENT_TYPE.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }


    /**
     * Wraps an existing Message2 as a PrrEvent.
     */
    public PrrEvent(Message2 message2) {
        super(message2);
    }


    public PrrEvent() {
        // Builds a new message 332 through MessageRegistry rather than directly from
        // PRR_EVENT_TYPE.
        super(MessageRegistry.createMessage(332));
    }


    /**
     * Index 0 selects the first value of the field; getMax reads the same field back as a Float.
     */
    public void setMax(Float f) {
        setFieldValue(MAX, 0, f, FieldDefinition.MAIN_FIELD);
    }

    public void setTimestamp(Long l) {
        setFieldValue(TIMESTAMP, 0, l, FieldDefinition.MAIN_FIELD);
    }

    public void setExercise(Short sh) {
        setFieldValue(EXERCISE, 0, sh, FieldDefinition.MAIN_FIELD);
    }


    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getExercise() {
        return getFieldShortValue(EXERCISE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getMax() {
        return getFieldFloatValue(MAX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getTimestamp() {
        return getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }


    public void setPad(Byte b) {
        setFieldValue(PAD, 0, b, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short sh) {
        setFieldValue(CHECKSUM, 0, sh, FieldDefinition.MAIN_FIELD);
    }
}
