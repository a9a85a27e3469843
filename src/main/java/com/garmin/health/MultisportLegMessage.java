/*
 * A typed wrapper for one message kind, number 144, built on Message2. A static block fills a
 * shared template with seven field definitions. Each accessor pair then reads or writes one of
 * those fields by field number through the inherited getters and setters. The no-argument
 * constructor asks MessageRegistry for a fresh message of number 144, and the other constructor
 * wraps an existing Message2. The enum accessors convert between the stored short code and Sport,
 * SubSport2 or SportEvent.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class MultisportLegMessage extends Message2
{
    public static final int LEG_SPORT_FIELD = 0;
    public static final int LEG_SUB_SPORT_FIELD = 1;
    public static final int LEG_SPORT_EVENT_FIELD = 2;
    public static final int LEG_NAME_FIELD = 3;
    
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    public static final int MESSAGE_INDEX_FIELD = 254;
    
    
    /**
     * Every instance shares this template. Its message number 144 is the same value the default
     * constructor passes to MessageRegistry.createMessage.
     */
    protected static final Message2 MESSAGE_TEMPLATE = new Message2("multisport_leg", 144);
    static
    {
        BaseType baseType;

        baseType = BaseType.MESSAGE_INDEX;
        // message_index is added first, so it takes list position 0 even though its field number
        // is 254. Each later definition sits one position further down the list.
        MESSAGE_TEMPLATE.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.SPORT;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("leg_sport", 0, 0, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.SUB_SPORT;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("leg_sub_sport", 1, 0, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.SPORT_EVENT;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("leg_sport_event", 2, 0, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.STRING;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("leg_name", 3, 7, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.CHECKSUM;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.BYTE;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0, "", false, baseType));
    }

    public MultisportLegMessage()
    {
        super(MessageRegistry.createMessage(144));
    }

    public  MultisportLegMessage(Message2 baseMessage)
    {
        super(baseMessage);
    }

    public Sport getLegSport()
    {

        // A null short means the field holds no value, so null is returned before any enum lookup
        // is tried.
        Short result = super.getFieldShortValue(LEG_SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (result == null)
            return null;

        return Sport.fromValue(result);
    }

    public  void setLegSport(Sport value)
    {
        // This dereferences value.value, so a null argument throws NullPointerException instead of
        // clearing the field. The sub-sport and sport-event setters behave the same way.
        super.setFieldValue(LEG_SPORT_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public SubSport2 getLegSubSport()
    {

        Short result = super.getFieldShortValue(LEG_SUB_SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (result == null)
            return null;

        return SubSport2.fromValue(result);
    }

    public  void setLegSubSport(SubSport2 value)
    {
        super.setFieldValue(LEG_SUB_SPORT_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public SportEvent getLegSportEvent()
    {

        Short result = super.getFieldShortValue(LEG_SPORT_EVENT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (result == null)
            return null;

        return SportEvent.fromValue(result);
    }

    public  void setLegSportEvent(SportEvent value)
    {
        super.setFieldValue(LEG_SPORT_EVENT_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The final MAIN_FIELD in every accessor selects the main field rather than a subfield.
     */
    public  String getLegName()
    {
        // Only element 0 of the leg_name string field is exposed. This class has no indexed or
        // count accessor for it.
        return super.getFieldStringValue(LEG_NAME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setLegName(String value)
    {
        super.setFieldValue(LEG_NAME_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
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
        // checksum and pad use field numbers 252 and 251, above the ordinary fields numbered 0 to
        // 3.
        return super.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setChecksum(Short value)
    {
        super.setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Integer getMessageIndex()
    {
        // message_index is read as an Integer through field number 254, even though it is the
        // first definition in the template.
        return super.getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setMessageIndex(Integer value)
    {
        super.setFieldValue(MESSAGE_INDEX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
};
