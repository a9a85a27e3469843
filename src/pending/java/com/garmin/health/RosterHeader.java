package com.garmin.health;

public class RosterHeader extends Message
{
    /**
     * Field numbers inside message 234. CHECKSUM and PAD use the high numbers 252 and 251.
     */
    public static final int NUM_BATTER_PROFILES = 0;
    public static final int NUM_BAT_PROFILES = 1;
    public static final int LAST_SYNC_TIME = 2;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    protected static final Message HEADER;


    static
    {
        // Field definitions of the roster_header message
        HEADER = new Message("roster_header", 234);
        // The arguments are name, field number, base type code, scale 1.0, offset 0.0, empty
        // units, and the base type.
        HEADER.addField(new MessageField("num_batter_profiles", NUM_BATTER_PROFILES, 132, 1.0, 0.0, "", false, BaseTypeInfo.BaseType.UINT16));
        HEADER.addField(new MessageField("num_bat_profiles", NUM_BAT_PROFILES, 132, 1.0, 0.0, "", false, BaseTypeInfo.BaseType.UINT16));
        HEADER.addField(new MessageField("last_sync_time", LAST_SYNC_TIME, 134, 1.0, 0.0, "", false, BaseTypeInfo.BaseType.DATE_TIME));
        HEADER.addField(new MessageField("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseTypeInfo.BaseType.CHECKSUM));
        HEADER.addField(new MessageField("pad", PAD, 13, 1.0, 0.0, "", false, BaseTypeInfo.BaseType.BYTE));
    }


    public RosterHeader()
    {
        // Builds an empty roster_header from the registry under the same message number 234 as
        // HEADER.
        super(MessageRegistry.createMessage(234));
    }


    public void setNumBatterProfiles(Integer value)
    {
        setFieldValue(NUM_BATTER_PROFILES, 0, value, 65535);
    }

    public void setNumBatProfiles(Integer value)
    {
        setFieldValue(NUM_BAT_PROFILES, 0, value, 65535);
    }

    public void setLastSyncTime(GarminTime value)
    {
        // Stores only the seconds value, so value must not be null.
        setFieldValue(LAST_SYNC_TIME, 0, value.getSeconds(), 65535);
    }

    public void setChecksum(Short value)
    {
        setFieldValue(CHECKSUM, 0, value, 65535);
    }

    public void setPad(Byte value)
    {
        setFieldValue(PAD, 0, value, 65535);
    }


    public Integer getNumBatterProfiles()
    {
        return getFieldIntegerValue(NUM_BATTER_PROFILES, 0, 65535);
    }

    public Integer getNumBatProfiles()
    {
        return getFieldIntegerValue(NUM_BAT_PROFILES, 0, 65535);
    }

    public GarminTime getLastSyncTime()
    {
        // DATE_TIME is read as a long and turned back into GarminTime.
        return toGarminTime(getFieldLongValue(LAST_SYNC_TIME, 0, 65535));
    }

    public Short getChecksum()
    {
        return getFieldShortValue(CHECKSUM, 0, 65535);
    }

    public Byte getPad()
    {
        return getFieldByteValue(PAD, 0, 65535);
    }


    /**
    * Constructs a new RosterHeader from a
    * standard .fit file message.
    */
    public RosterHeader(Message message)
    {
        super(message);
    }

}
