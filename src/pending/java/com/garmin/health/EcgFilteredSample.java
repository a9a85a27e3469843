package com.garmin.health;

/**
 * ecg_filtered_sample <br>
 **/
public class EcgFilteredSample extends FitMessage
{
    public static final int FILTERED_VALUE_FIELD = 0;
    
    public static final int CHECKSUM_FIELD = 252;
    
    public static final int PAD_FIELD = 251;
    
    public EcgFilteredSample()
    {
        // 338 is the message number shared with MESSAGE_DEFINITION below; the two must stay equal.
        super(MessageFactory.create(338));
    }
    
    public EcgFilteredSample(FitMessage delegate)
    {
        super(delegate);
    }
    
    public Float getFilteredValue()
    {
        // Field numbers passed here must match the constants above and the definitions in the
        // static block; the same 0 and 65535 arguments are used in every accessor.
        return getFieldFloatValue(0, 0, 65535);
    }
    
    public void setFilteredValue(Float filteredValue)
    {
        setFieldValue(0, 0, filteredValue, 65535);
    }
    
    public Short getChecksum()
    {
        return getFieldShortValue(252, 0, 65535);
    }
    
    public void setChecksum(Short checksum)
    {
        setFieldValue(252, 0, checksum, 65535);
    }
    
    public Byte getPad()
    {
        return getFieldByteValue(251, 0, 65535);
    }
    
    public void setPad(Byte pad)
    {
        setFieldValue(251, 0, pad, 65535);
    }
    
    protected static final FitMessage MESSAGE_DEFINITION;
    
    static
    {
        // Definitions listed here must agree with the field number constants; changing one without
        // the other desynchronises reads and writes.
        MESSAGE_DEFINITION = new FitMessage("ecg_filtered_sample", 338);
        MESSAGE_DEFINITION.addField(new FieldDefinition("filtered_value", 0, 136, 1.0d, 0.0d, "", false, BaseTypeInfo.BaseType.FLOAT32));
        MESSAGE_DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseTypeInfo.BaseType.CHECKSUM));
        MESSAGE_DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseTypeInfo.BaseType.BYTE));
    }
}
