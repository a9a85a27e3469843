/*
 * A typed wrapper for message number 199 that carries a fractional timestamp, an activity level
 * and a raw 32-bit value, plus checksum and pad. A static block fills the shared template, and
 * each accessor pair reads or writes one field by number through Message2.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class WhrmActivityLevelMessage extends Message2
{
    public static final int FRACTIONAL_TIMESTAMP_FIELD = 0;
    public static final int ACTIVITY_LEVEL_FIELD = 1;
    public static final int RAW32_FIELD = 2;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    
    
    /**
     * The message number 199 here matches the value the default constructor passes to
     * MessageRegistry.createMessage.
     */
    protected static final Message2 MESSAGE_TEMPLATE = new Message2("whrm_activity_level", 199);
    static
    {
        BaseType baseType;

        baseType = BaseType.UINT16;
        // The fourth argument is 32768.0 here, while every other field passes 1.0. This is also
        // the only field whose getter returns a Float.
        MESSAGE_TEMPLATE.addField(new FieldDefinition("fractional_timestamp", 0, 132, 32768.0, 0, "s", false, baseType));
        
        baseType = BaseType.UINT8;
        // activity_level is declared UINT8 and read as a Short. raw32 is declared UINT32 and read
        // as a Long.
        MESSAGE_TEMPLATE.addField(new FieldDefinition("activity_level", 1, 2, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.UINT32;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("raw32", 2, 134, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.CHECKSUM;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.BYTE;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0, "", false, baseType));
    }

    public WhrmActivityLevelMessage()
    {
        super(MessageRegistry.createMessage(199));
    }

    public  WhrmActivityLevelMessage(Message2 baseMessage)
    {
        super(baseMessage);
    }

    public  Float getFractionalTimestamp()
    {
        // Uses getFieldFloatValue, so this UINT16 field comes back as a Float rather than an
        // integer type.
        return super.getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setFractionalTimestamp(Float value)
    {
        super.setFieldValue(FRACTIONAL_TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Short getActivityLevel()
    {
        return super.getFieldShortValue(ACTIVITY_LEVEL_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setActivityLevel(Short value)
    {
        super.setFieldValue(ACTIVITY_LEVEL_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Long getRaw32()
    {
        // raw32 is read at index 0 only, as a Long that holds the full unsigned 32-bit range.
        return super.getFieldLongValue(RAW32_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setRaw32(Long value)
    {
        super.setFieldValue(RAW32_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Byte getPad()
    {
        return super.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setPad(Byte value)
    {
        super.setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Short getChecksum()
    {
        // checksum and pad use field numbers 252 and 251, the same as in the other message
        // classes.
        return super.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setChecksum(Short value)
    {
        super.setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
};
