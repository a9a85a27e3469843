/*
 * Exposes one running-track message (number 335) as typed getters and setters over Message2's
 * generic field store. A static template built at class load lists thirteen fields with their
 * numbers, units and base types. Each accessor reads or writes value index 0 of its field through
 * FieldDefinition.MAIN_FIELD. The read-only flag and track type pass through ToggleState and
 * TrackType, and their getters return null when the field holds no value. An instance is either
 * created empty from MessageRegistry or built from an existing Message2.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * running_track message (335).
 *
 * <pre>
 * Field Defs: { "version", "track_name", "read_only", "center_lat", "center_long", "angle", "straightaway_length", "inside_radius", "track_type", "loop_count", "enhanced_altitude", "checksum", "pad"}
 *     version  (0)  UINT16
 *     track_name  (1)  STRING
 *     read_only  (2)  BOOL
 *     center_lat  semicircles (3)  SINT32
 *     center_long  semicircles (4)  SINT32
 *     angle  degrees (5)  SINT16
 *     straightaway_length  cm (6)  UINT16
 *     inside_radius  cm (7)  UINT16
 *     track_type  (8)  RUNNING_TRACK_TYPE
 *     loop_count  (9)  UINT16
 *     enhanced_altitude  m (10)  UINT32
 *     checksum  (252)  CHECKSUM
 *     pad  (251)  BYTE
 * </pre>
 */
public class RunningTrackMesg extends Message2
{

    //  version
    /**
     * Message key of field: version
     */
    public static final int VERSION_FIELD = 0;

    //  track_name
    /**
     * Message key of field: track_name
     */
    public static final int TRACK_NAME_FIELD = 1;

    //  read_only
    /**
     * Message key of field: read_only
     */
    public static final int READ_ONLY_FIELD = 2;

    //  center_lat
    /**
     * Message key of field: center_lat
     */
    public static final int CENTER_LAT_FIELD = 3;

    //  center_long
    /**
     * Message key of field: center_long
     */
    public static final int CENTER_LONG_FIELD = 4;

    //  angle
    /**
     * Message key of field: angle
     */
    public static final int ANGLE_FIELD = 5;

    //  straightaway_length
    /**
     * Message key of field: straightaway_length
     */
    public static final int STRAIGHTAWAY_LENGTH_FIELD = 6;

    //  inside_radius
    /**
     * Message key of field: inside_radius
     */
    public static final int INSIDE_RADIUS_FIELD = 7;

    //  track_type
    /**
     * Message key of field: track_type
     */
    public static final int TRACK_TYPE_FIELD = 8;

    //  loop_count
    /**
     * Message key of field: loop_count
     */
    public static final int LOOP_COUNT_FIELD = 9;

    //  enhanced_altitude
    /**
     * Message key of field: enhanced_altitude
     */
    public static final int ENHANCED_ALTITUDE_FIELD = 10;

    //  checksum
    /**
     * Message key of field: checksum
     */
    public static final int CHECKSUM_FIELD = 252;

    // pad
    /**
     * Message key of field: pad
     */
    public static final int PAD_FIELD = 251;

    /**
     * Static template carrying the message name and number 335, the same number the no-argument
     * constructor asks MessageRegistry for.
     */
    static protected final Message2 RUNNING_TRACK_MESG =
        new Message2("running_track", 335);

    static
    {
        // Version, angle, straightaway length and inside radius are declared with 100.0 where most
        // fields have 1.0, and their accessors use Float rather than Integer.
        RUNNING_TRACK_MESG.addField(new FieldDefinition("version", VERSION_FIELD, 132, 100.0, 0.0, "", false,
                BaseType.UINT16));
        RUNNING_TRACK_MESG.addField(new FieldDefinition("track_name", TRACK_NAME_FIELD, 7, 1.0, 0.0, "", false,
                BaseType.STRING));
        RUNNING_TRACK_MESG.addField(new FieldDefinition("read_only", READ_ONLY_FIELD, 0, 1.0, 0.0, "", false,
                BaseType.BOOL));
        // Both centre coordinates are in semicircles, where 2^31 equals 180 degrees; 45 degrees is
        // therefore 536,870,912 and 90 degrees is 1,073,741,824.
        RUNNING_TRACK_MESG.addField(new FieldDefinition("center_lat", CENTER_LAT_FIELD, 133, 1.0, 0.0, "semicircles", false,
                BaseType.SINT32));
        RUNNING_TRACK_MESG.addField(new FieldDefinition("center_long", CENTER_LONG_FIELD, 133, 1.0, 0.0, "semicircles", false,
                BaseType.SINT32));
        RUNNING_TRACK_MESG.addField(new FieldDefinition("angle", ANGLE_FIELD, 131, 100.0, 0.0, "degrees", false,
                BaseType.SINT16));
        RUNNING_TRACK_MESG.addField(new FieldDefinition("straightaway_length", STRAIGHTAWAY_LENGTH_FIELD, 132, 100.0, 0.0, "cm", false,
                BaseType.UINT16));
        RUNNING_TRACK_MESG.addField(new FieldDefinition("inside_radius", INSIDE_RADIUS_FIELD, 132, 100.0, 0.0, "cm", false,
                BaseType.UINT16));
        RUNNING_TRACK_MESG.addField(new FieldDefinition("track_type", TRACK_TYPE_FIELD, 0, 1.0, 0.0, "", false,
                BaseType.RUNNING_TRACK_TYPE));
        RUNNING_TRACK_MESG.addField(new FieldDefinition("loop_count", LOOP_COUNT_FIELD, 132, 1.0, 0.0, "", false,
                BaseType.UINT16));
        // The only field declared with 5.0 and 500.0 instead of 1.0 and 0.0; like the other
        // non-1.0 fields, it is handled as Float even though its base type is UINT32.
        RUNNING_TRACK_MESG.addField(new FieldDefinition("enhanced_altitude", ENHANCED_ALTITUDE_FIELD, 134, 5.0, 500.0, "m", false,
                BaseType.UINT32));
        RUNNING_TRACK_MESG.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "", false,
                BaseType.CHECKSUM));
        // Checksum (252) and pad (251) sit apart from the contiguous track fields 0 to 10.
        RUNNING_TRACK_MESG.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "", false,
                BaseType.BYTE));
    }

    /**
     * Starts from the registry's message for number 335, so field definitions come from there
     * rather than from this class's own template.
     */
    public RunningTrackMesg()
    {
        super(MessageRegistry.createMessage(335));
    }

    /**
     * Stores the toggle's numeric value; a null argument throws NullPointerException when .value
     * is read.
     */
    public void setReadOnly(ToggleState readOnly)
    {
        this.setFieldValue(READ_ONLY_FIELD, 0, readOnly.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Takes raw semicircles, not degrees; convert before calling.
     */
    public void setCenterLong(Integer centerLong)
    {
        this.setFieldValue(CENTER_LONG_FIELD, 0, centerLong, FieldDefinition.MAIN_FIELD);
    }

    public void setInsideRadius(Float insideRadius)
    {
        this.setFieldValue(INSIDE_RADIUS_FIELD, 0, insideRadius, FieldDefinition.MAIN_FIELD);
    }

    public void setStraightawayLength(Float straightawayLength)
    {
        this.setFieldValue(STRAIGHTAWAY_LENGTH_FIELD, 0, straightawayLength, FieldDefinition.MAIN_FIELD);
    }

    public void setVersion(Float version)
    {
        this.setFieldValue(VERSION_FIELD, 0, version, FieldDefinition.MAIN_FIELD);
    }

    public Float getAngle()
    {
        return getFieldFloatValue(ANGLE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setTrackName(String trackName)
    {
        this.setFieldValue(TRACK_NAME_FIELD, 0, trackName, FieldDefinition.MAIN_FIELD);
    }

    public Integer getCenterLong()
    {
        return getFieldIntegerValue(CENTER_LONG_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum()
    {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getEnhancedAltitude()
    {
        return getFieldFloatValue(ENHANCED_ALTITUDE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getInsideRadius()
    {
        return getFieldFloatValue(INSIDE_RADIUS_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getLoopCount()
    {
        return getFieldIntegerValue(LOOP_COUNT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad()
    {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The BOOL field is read back as a Short and mapped through ToggleState.fromValue.
     */
    public ToggleState getReadOnly()
    {
        Short val = getFieldShortValue(READ_ONLY_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (val == null)
        {
            return null;
        }
        return ToggleState.fromValue(val);
    }

    public Float getStraightawayLength()
    {
        return getFieldFloatValue(STRAIGHTAWAY_LENGTH_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getTrackName()
    {
        return getFieldStringValue(TRACK_NAME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The stored code is read as a Short and mapped through TrackType.fromCode; an unset field
     * gives null before any lookup.
     */
    public TrackType getTrackType()
    {
        Short val = getFieldShortValue(TRACK_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (val == null)
        {
            return null;
        }
        return TrackType.fromCode(val);
    }

    public Float getVersion()
    {
        return getFieldFloatValue(VERSION_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps an existing Message2, such as one already decoded, through the Message2 constructor.
     */
    public RunningTrackMesg(Message2 m)
    {
        super(m);
    }

    public void setCenterLat(Integer centerLat)
    {
        this.setFieldValue(CENTER_LAT_FIELD, 0, centerLat, FieldDefinition.MAIN_FIELD);
    }

    public void setEnhancedAltitude(Float enhancedAltitude)
    {
        this.setFieldValue(ENHANCED_ALTITUDE_FIELD, 0, enhancedAltitude, FieldDefinition.MAIN_FIELD);
    }

    public void setLoopCount(Integer loopCount)
    {
        this.setFieldValue(LOOP_COUNT_FIELD, 0, loopCount, FieldDefinition.MAIN_FIELD);
    }

    public Integer getCenterLat()
    {
        return getFieldIntegerValue(CENTER_LAT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setAngle(Float angle)
    {
        this.setFieldValue(ANGLE_FIELD, 0, angle, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum)
    {
        this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the enum's code; a null trackType throws NullPointerException when .code is read.
     */
    public void setTrackType(TrackType trackType)
    {
        this.setFieldValue(TRACK_TYPE_FIELD, 0, trackType.code , FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes only value index 0 of the pad field.
     */
    public void setPad(Byte pad)
    {
        this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }


}
