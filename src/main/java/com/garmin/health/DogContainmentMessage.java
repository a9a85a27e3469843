package com.garmin.health;

/**
 * FIT message number 253, with four fields. The field definitions are registered once in the
 * static block below.
 */
public class DogContainmentMessage extends Message2 {

    /**
     * The Field Number for TIMESTAMP
     */
    public static final int TIMESTAMP = 253;

    /**
     * Field number for DOG_CONTAINMENT_EVENT
     */
    public static final int DOG_CONTAINMENT_EVENT = 0;

    /**
     * Field number for CHECKSUM
     */
    public static final int CHECKSUM = 252;

    /**
     * Field number for PAD
     */
    public static final int PAD = 251;

    /**
     * The same 253 is passed to MessageTypes.createMessage in the no-argument constructor, so the
     * two must stay equal.
     */
    protected static final Message2 DOG_CONTAINMENT_MESG = new Message2("dog_containment", 253);

    static {
        // Field number 253 is also the message number. They are separate namespaces, so the equal
        // values do not clash.
        DOG_CONTAINMENT_MESG.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        DOG_CONTAINMENT_MESG.addField(new FieldDefinition("dog_containment_event", DOG_CONTAINMENT_EVENT, 0, 1.0, 0.0, "", false, BaseType.DOG_CONTAINMENT_EVENT));
        DOG_CONTAINMENT_MESG.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DOG_CONTAINMENT_MESG.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Instantiates a new DogContainmentMessage
     */
    public DogContainmentMessage() {
        super(MessageRegistry.createMessage(253));
    }

    /**
     * Instantiates a new DogContainmentMessage
     */
    public DogContainmentMessage(Message2 message) {
        super(message);
    }

    /**
     * Get timestamp.
     *
     * @return timestamp
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Set timestamp.
     *
     * @param timestamp timestamp
     */
    public void setTimestamp(GarminTime2 timestamp) {
        // The timestamp must not be null; getTimestamp() on null throws NullPointerException.
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set dog_containment_event.
     *
     * @param dogContainmentEvent dog_containment_event
     */
    public void setDogContainmentEvent(ZoneAlertState dogContainmentEvent) {
        // The event must not be null; reading .value on null throws NullPointerException.
        setFieldValue(DOG_CONTAINMENT_EVENT, 0, Short.valueOf(dogContainmentEvent.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get dog_containment_event.
     *
     * @return dog_containment_event
     */
    public ZoneAlertState getDogContainmentEvent() {
        // A missing field comes back as null and is passed on unchanged, not mapped to an enum
        // constant.
        Short value = getFieldShortValue(DOG_CONTAINMENT_EVENT, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) return null;

        return ZoneAlertState.fromValue(value);
    }


    /**
     * Set checksum.
     *
     * @param checksum checksum
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum.
     *
     * @return checksum
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad.
     *
     * @param pad pad
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad.
     *
     * @return pad
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }
}
