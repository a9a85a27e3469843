package com.garmin.health;

/**
 * 
 *          <b>Fields</b>
 *          <ul>
 * <li><b>message_index (message index)</b></li>
 * <li><b>cumulative_time (uint32)</b>cumulative time in seconds, scale 1000</li>
 * <li><b>cumulative_distance (uint32)</b>cumulative distance in meters, scale 100</li>
 * <li><b>target_split_time (uint32)</b>time in seconds, scale 1000</li>
 * <li><b>target_split_distance (uint32)</b>distance in meters, scale 100</li>
 * <li><b>target_split_avg_speed (uint16)</b>average speed in m/s, scale 1000</li>
 * <li><b>start_long (sint32)</b>start position longitude in semicircles</li>
 * <li><b>start_lat (sint32)</b>start position latitude in semicircles</li>
 * <li><b>end_long (sint32)</b>end position longitude in semicircles</li>
 * <li><b>end_lat (sint32)</b>end position latitude in semicircles</li>
 * <li><b>start_elevation (uint32)</b>start elevation in meters, scale 5, offset 500</li>
 * <li><b>end_elevation (uint32)</b>end elevation in meters, scale 5, offset 500</li>
 * <li><b>end_bearing (sint32)</b>end position bearing in semicircles</li>
 *          </ul>
 */
public class PaceBandSplit extends Message2 {

    public static final int MESSAGE_INDEX = 254;
    public static final int CUMULATIVE_TIME = 0;
    public static final int CUMULATIVE_DISTANCE = 1;
    public static final int TARGET_SPLIT_TIME = 2;
    public static final int TARGET_SPLIT_DISTANCE = 3;
    /** average split speed in m/s, scale 1000 */
    public static final int TARGET_SPLIT_AVG_SPEED = 4;
    /** start position longitude in semicircles */
    public static final int START_LONG = 9;
    /** start position latitude in semicircles */
    public static final int START_LAT = 10;
    /** end position longitude in semicircles */
    public static final int END_LONG = 11;
    /** end position latitude in semicircles */
    public static final int END_LAT = 12;
    /** start elevation in meters, scale 5, offset 500 */
    public static final int START_ELEVATION = 13;
    /** end elevation in meters, scale 5, offset 500 */
    public static final int END_ELEVATION = 14;
    /** end position bearing in semicircles */
    public static final int END_BEARING = 15;
    /** internal bytes for checksum */
    public static final int CHECKSUM = 252;
    /** alignment padding */
    public static final int PAD = 251;
    
    
    /**
     * Profile for message number 311. The field numbers skip 5 to 8, so the constants must not be
     * assumed to be contiguous.
     */
    protected static final Message2 PROFILE_DEFINITION = new Message2("pace_band_split", 311);
    static {
        BaseType messageIndexType = BaseType.MESSAGE_INDEX;
        // The message index uses field number 254 with its own MESSAGE_INDEX base type, and is
        // read back as Integer.
        PROFILE_DEFINITION.addField(new FieldDefinition("message_index", 254,  132, 1.0d, 0d, "", false, messageIndexType));
        BaseType totalTimeType, totalDistanceType, splitTimeType, splitDistanceType, elevationType, bearingType;
        // Time, distance and elevation fields are uint32. Coordinates and bearing use the sint32
        // type held in bearingType.
        elevationType = splitDistanceType = splitTimeType = totalDistanceType = totalTimeType = BaseType.UINT32;
        bearingType = BaseType.SINT32;
        // Times are stored with scale 1000, so a raw value of 90500 reads as 90.5 s.
        PROFILE_DEFINITION.addField(new FieldDefinition("cumulative_time", 0,  134, (double) 1000, 0d, "s", false, totalTimeType));
        // Distances are stored with scale 100, so a raw value of 150000 reads as 1500 m.
        PROFILE_DEFINITION.addField(new FieldDefinition("cumulative_distance", 1,  134, (double) 100, 0d, "m", false, totalDistanceType));
        PROFILE_DEFINITION.addField(new FieldDefinition("target_split_time", 2,  134, (double) 1000, 0d, "s", false,  splitTimeType));
        PROFILE_DEFINITION.addField(new FieldDefinition("target_split_distance", 3,  134, (double) 100, 0d, "m", false, splitDistanceType));
        BaseType targetSplitAvgSpeedType;
        targetSplitAvgSpeedType = BaseType.UINT16;
        // The average speed is a uint16 with scale 1000, so its largest value is 65535/1000, about
        // 65.5 m/s.
        PROFILE_DEFINITION.addField(new FieldDefinition("target_split_avg_speed", 4, 132, (double) 1000, 0d, "m/s", false, targetSplitAvgSpeedType));
        // The latitude, longitude and bearing fields reuse the sint32 type and are kept in raw
        // semicircle units, with no scaling.
        PROFILE_DEFINITION.addField(new FieldDefinition("start_long", 9,  133, (double) 1, 0d, "semicircles", false, bearingType));
        PROFILE_DEFINITION.addField(new FieldDefinition("start_lat", 10,  133, (double) 1, 0d, "semicircles", false, bearingType));
        PROFILE_DEFINITION.addField(new FieldDefinition("end_long", 11,  133, (double) 1, 0d, "semicircles", false, bearingType));
        PROFILE_DEFINITION.addField(new FieldDefinition("end_lat", 12,  133, (double) 1, 0d, "semicircles", false, bearingType));
        // Elevations are stored with scale 5 and offset 500, which lets positions below sea level
        // be held in an unsigned field.
        PROFILE_DEFINITION.addField(new FieldDefinition("start_elevation", 13,  134, (double) 5, 500d, "m", false,  elevationType));
        PROFILE_DEFINITION.addField(new FieldDefinition("end_elevation", 14,  134, (double) 5, 500d, "m", false, elevationType));
        PROFILE_DEFINITION.addField(new FieldDefinition("end_bearing", 15,  133, (double) 1, 0d, "semicircles", false, bearingType));
        BaseType checksumType, padType;
        checksumType = BaseType.CHECKSUM;
        PROFILE_DEFINITION.addField(new FieldDefinition("checksum", 252,  2, 1.0d, 0d, "", false, checksumType));
        padType = BaseType.BYTE;
        PROFILE_DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1d, 0d, "", false, padType));
    }
    
    

    
    /**
     * Create a PaceBandSplit message based on the full profile.
     */
    public PaceBandSplit() {
        // Starts from the registered definition for message 311.
        super(MessageRegistry.createMessage(311));
    }

    /**
     * Create a PaceBandSplit message from an existing message instance
     */
    public PaceBandSplit(Message2 msg) {
        super(msg);
    }



    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }
    
    public void setMessageIndex(Integer index) {
        setFieldValue(MESSAGE_INDEX, 0, index, FieldDefinition.MAIN_FIELD);
    }
    
    /**
     * cumulative time in seconds
     */
    public Float getCumulativeTime() {
        return getFieldFloatValue(CUMULATIVE_TIME, 0, FieldDefinition.MAIN_FIELD);
    }
    
    public void setCumulativeTime(Float time) {
        setFieldValue(CUMULATIVE_TIME, 0, time, FieldDefinition.MAIN_FIELD);
    }
    
    /**
     * cumulative distance in meters
     */
    public Float getCumulativeDistance() {
        return getFieldFloatValue(CUMULATIVE_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
    }
    
    public void setCumulativeDistance(Float dist) {
        setFieldValue(CUMULATIVE_DISTANCE, 0, dist, FieldDefinition.MAIN_FIELD);
    }
    
    /**
     * target split time in seconds
     */
    public Float getTargetSplitTime() {
        return getFieldFloatValue(TARGET_SPLIT_TIME, 0, FieldDefinition.MAIN_FIELD);
    }
    
    public void setTargetSplitTime(Float time) {
        setFieldValue(TARGET_SPLIT_TIME, 0, time, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * target split distance in meters
     */
    public Float getTargetSplitDistance() {
        return getFieldFloatValue(TARGET_SPLIT_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
    }
    
    public void setTargetSplitDistance(Float dist) {
        setFieldValue(TARGET_SPLIT_DISTANCE, 0, dist, FieldDefinition.MAIN_FIELD);
    }
    
    /**
     * average speed in m/s
     */
    public Float getTargetSplitAvgSpeed() {
        return getFieldFloatValue(TARGET_SPLIT_AVG_SPEED, 0, FieldDefinition.MAIN_FIELD);
    }
    
    public void setTargetSplitAvgSpeed(Float speed) {
        setFieldValue(TARGET_SPLIT_AVG_SPEED, 0, speed, FieldDefinition.MAIN_FIELD);
    }
    

    /**
     * start position longitude in semicircles
     */
    public Integer getStartLong() {
        // Coordinates are returned as raw signed semicircle integers, not as degrees.
        return getFieldIntegerValue(START_LONG, 0, FieldDefinition.MAIN_FIELD);
    }
    

    /**
     * start position latitude in semicircles
     */
    public Integer getStartLat() {
        return getFieldIntegerValue(START_LAT, 0, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * end position longitude in semicircles
     */
    public Integer getEndLong() {
        return getFieldIntegerValue(END_LONG, 0, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * end position latitude in semicircles
     */
    public Integer getEndLat() {
        return getFieldIntegerValue(END_LAT, 0, FieldDefinition.MAIN_FIELD);
    }


    public Float getStartElevation() {
        // The getter returns the elevation after the scale and offset of the field are applied.
        return getFieldFloatValue(START_ELEVATION, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getEndElevation() {
        return getFieldFloatValue(END_ELEVATION, 0, FieldDefinition.MAIN_FIELD);
    }


    /**
     * end position bearing in semicircles
     */
    public Integer getEndBearing() {
        return getFieldIntegerValue(END_BEARING, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setEndBearing(Integer bearing) {
        setFieldValue(END_BEARING, 0, bearing, FieldDefinition.MAIN_FIELD);
    }

    public void setEndLat(Integer latitude) {
        setFieldValue(END_LAT, 0, latitude, FieldDefinition.MAIN_FIELD);
    }

    public void setEndElevation(Float elevation) {
        setFieldValue(END_ELEVATION, 0, elevation, FieldDefinition.MAIN_FIELD);
    }

    public void setStartElevation(Float elevation) {
        setFieldValue(START_ELEVATION, 0, elevation, FieldDefinition.MAIN_FIELD);
    }

    public void setEndLong(Integer longitude) {
        setFieldValue(END_LONG, 0, longitude, FieldDefinition.MAIN_FIELD);
    }

    public void setStartLat(Integer latitude) {
        setFieldValue(START_LAT, 0, latitude, FieldDefinition.MAIN_FIELD);
    }

    public void setStartLong(Integer longitude) {
        setFieldValue(START_LONG, 0, longitude, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }


}
