/*
 * Gives typed get and set access to the three fields of message number 338. Each accessor passes
 * its field-number constant to the matching Message2 base method. A static block builds
 * MESSAGE_DEFINITION with the same message number and one FieldDefinition per constant. Adding a
 * field therefore needs a constant, an accessor pair and a definition that all agree.
 */
package com.garmin.health;

/**
 * ecg_filtered_sample <br>
 **/
public class EcgFilteredSample extends Message2
{
    public static final int FILTERED_VALUE_FIELD = 0;
    
    public static final int CHECKSUM_FIELD = 252;
    
    public static final int PAD_FIELD = 251;
    
    /**
     * Starts from a new message that MessageRegistry creates for number 338, the same number
     * MESSAGE_DEFINITION carries.
     */
    public EcgFilteredSample()
    {
        super(MessageRegistry.createMessage(338));
    }
    
    /**
     * Wraps the given message; its message number is not checked here.
     */
    public EcgFilteredSample(Message2 delegate)
    {
        super(delegate);
    }
    
    public Float getFilteredValue()
    {
        // Field numbers passed here must match the constants above and the definitions in the
        // static block; the same 0 and MAIN_FIELD arguments are used in every accessor.
        return getFieldFloatValue(FILTERED_VALUE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    
    public void setFilteredValue(Float filteredValue)
    {
        setFieldValue(FILTERED_VALUE_FIELD, 0, filteredValue, FieldDefinition.MAIN_FIELD);
    }
    
    public Short getChecksum()
    {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    
    public void setChecksum(Short checksum)
    {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }
    
    public Byte getPad()
    {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    
    public void setPad(Byte pad)
    {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
    
    protected static final Message2 MESSAGE_DEFINITION;
    
    static
    {
        MESSAGE_DEFINITION = new Message2("ecg_filtered_sample", 338);
        // Each definition pairs a name and field number with a constant above, for example
        // "checksum" with CHECKSUM_FIELD 252.
        MESSAGE_DEFINITION.addField(new FieldDefinition("filtered_value", 0, 136, 1.0d, 0.0d, "", false, BaseType.FLOAT32));
        MESSAGE_DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        MESSAGE_DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }
}
