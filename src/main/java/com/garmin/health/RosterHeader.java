/*
 * Typed accessors for the roster_header message, number 234, with five fields: two profile counts,
 * a last sync time, a checksum and a pad byte. The static block registers the field definitions on
 * HEADER, and each getter and setter reads or writes element 0 of the main field through inherited
 * Message2 methods, keyed by the field number constants.
 */
package com.garmin.health;

public class RosterHeader extends Message2
{
    public static final int NUM_BATTER_PROFILES = 0;
    public static final int NUM_BAT_PROFILES = 1;
    public static final int LAST_SYNC_TIME = 2;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    protected static final Message2 HEADER;


    /**
     * Runs once at class load; the field numbers given here must match the constants the getters
     * and setters pass to Message2.
     */
    static
    {
        // Field definitions of the roster_header message
        HEADER = new Message2("roster_header", 234);
        HEADER.addField(new FieldDefinition("num_batter_profiles", NUM_BATTER_PROFILES, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        HEADER.addField(new FieldDefinition("num_bat_profiles", NUM_BAT_PROFILES, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        HEADER.addField(new FieldDefinition("last_sync_time", LAST_SYNC_TIME, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        HEADER.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        HEADER.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }


    public RosterHeader()
    {
        // Takes a fresh message from MessageRegistry using the same number 234 that HEADER is
        // defined with.
        super(MessageRegistry.createMessage(234));
    }


    public void setNumBatterProfiles(Integer value)
    {
        setFieldValue(NUM_BATTER_PROFILES, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setNumBatProfiles(Integer value)
    {
        setFieldValue(NUM_BAT_PROFILES, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setLastSyncTime(GarminTime2 value)
    {
        // Only the time's getSeconds() value is stored; getLastSyncTime rebuilds a GarminTime2
        // from it.
        setFieldValue(LAST_SYNC_TIME, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value)
    {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value)
    {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }


    public Integer getNumBatterProfiles()
    {
        return getFieldIntegerValue(NUM_BATTER_PROFILES, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getNumBatProfiles()
    {
        return getFieldIntegerValue(NUM_BAT_PROFILES, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getLastSyncTime()
    {
        // DATE_TIME is read as a long and turned back into GarminTime2.
        return timestampToDateTime(getFieldLongValue(LAST_SYNC_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getChecksum()
    {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad()
    {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }


    /**
    * Constructs a new RosterHeader from a
    * standard .fit file message.
    */
    public RosterHeader(Message2 message)
    {
        // Used when a generic Message2 was decoded elsewhere; the typed getters then read its
        // fields by the constants above.
        super(message);
    }

}
