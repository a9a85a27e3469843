package com.garmin.health;

/**
 * Implements the UnderwaterWaypoint profile message.
 */
public class UnderwaterWaypointMessage extends Message2 {

    public static final int TIMESTAMP = 253;
    public static final int WAYPOINT_TYPE = 0;
    public static final int DEPTH = 1;
    public static final int POSITION_LAT = 2;
    public static final int POSITION_LONG = 3;
    public static final int SOURCE_NAME = 4;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * Profile metadata for message number 414.
     */
    protected static final Message2 MESG_PROFILE = new Message2("underwater_waypoint", 414);

    static {
        MESG_PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        MESG_PROFILE.addField(new FieldDefinition("waypoint_type", 0, 0, 1.0, 0.0, "", false, BaseType.UNDERWATER_WAYPOINT_TYPE));
        // Depth has scale 1000.0 in metres and is stored as UINT32, so 12.5 m is stored as 12500.
        MESG_PROFILE.addField(new FieldDefinition("depth", 1, 134, 1000.0, 0.0, "m", false, BaseType.UINT32));
        // Latitude and longitude are raw SINT32 semicircles; the getters return them without
        // conversion to degrees.
        MESG_PROFILE.addField(new FieldDefinition("position_lat", 2, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        MESG_PROFILE.addField(new FieldDefinition("position_long", 3, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        MESG_PROFILE.addField(new FieldDefinition("source_name", 4, 7, 1.0, 0.0, "", false, BaseType.STRING));
        MESG_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        MESG_PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Constructor
     */
    public UnderwaterWaypointMessage() {
        // The message number 414 must match MESG_PROFILE.
        super(MessageRegistry.createMessage(414));
    }

    /**
     * Set timestamp field
     *
     * @param timestamp
     */
    public void setTimestamp(GarminTime2 timestamp) {
        // Only the seconds are stored; timestamp must not be null, or this line throws.
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set position_long field
     *
     * @param positionLong
     */
    public void setPositionLong(Integer positionLong) {
        setFieldValue(POSITION_LONG, 0, positionLong, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get timestamp field
     *
     * @return GarminTime2
     */
    public GarminTime2 getTimestamp() {
        // Reads the seconds back as a long and converts them to a GarminTime2.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Get checksum field
     *
     * @return Short
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get depth field
     *
     * @return Float
     */
    public Float getDepth() {
        return getFieldFloatValue(DEPTH, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad field
     *
     * @return Byte
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get position_lat field
     *
     * @return Integer
     */
    public Integer getPositionLat() {
        return getFieldIntegerValue(POSITION_LAT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get position_long field
     *
     * @return Integer
     */
    public Integer getPositionLong() {
        return getFieldIntegerValue(POSITION_LONG, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get source_name field
     *
     * @return String
     */
    public String getSourceName() {
        return getFieldStringValue(SOURCE_NAME, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get waypoint_type field
     *
     * @return LocationSource
     */
    public LocationSource getWaypointType() {
        // A missing field gives null, which is returned before the enum lookup.
        Short value = getFieldShortValue(WAYPOINT_TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return LocationSource.fromValue(value);
    }

    /**
     * Constructor
     *
     * @param mesg Existing instance of the UnderwaterWaypoint profile message.
     */
    public UnderwaterWaypointMessage(Message2 mesg) {
        super(mesg);
    }

    /**
     * Set waypoint_type field
     *
     * @param waypointType
     */
    public void setWaypointType(LocationSource waypointType) {
        // waypointType must not be null; its raw value is stored as a Short.
        setFieldValue(WAYPOINT_TYPE, 0, Short.valueOf(waypointType.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum field
     *
     * @param checksum
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set source_name field
     *
     * @param sourceName
     */
    public void setSourceName(String sourceName) {
        setFieldValue(SOURCE_NAME, 0, sourceName, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set depth field
     *
     * @param depth
     */
    public void setDepth(Float depth) {
        setFieldValue(DEPTH, 0, depth, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set position_lat field
     *
     * @param positionLat
     */
    public void setPositionLat(Integer positionLat) {
        setFieldValue(POSITION_LAT, 0, positionLat, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad field
     *
     * @param pad
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
