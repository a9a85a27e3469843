/*
 * Typed wrapper for message number 143, named multisport. The static block registers twelve data
 * fields plus checksum and pad on a shared prototype, and the accessors read or write sub-index 0
 * of those fields with MAIN_FIELD through the inherited field methods. The nine boolean fields,
 * such as transitions, auto pause and auto lock, are exposed as DisplayMode values, written as
 * their short code and read back through DisplayMode.fromValue; sub_sport goes through SubSport2
 * the same way. The name, leg_count, checksum and pad fields are passed through unconverted.
 */
package com.garmin.health;

public class MultisportMessage  extends Message2 {

    /**
     * Field numbers 0 to 11 are consecutive; the accessors below pass these constants, so
     * renumbering one changes which field both the prototype and its accessors address.
     */
    public static final int NAME_FIELD = 0;
    public static final int TRANSITIONS_ENABLED_FIELD = 1;
    public static final int LEG_COUNT_FIELD = 2;
    public static final int AUTO_PAUSE_ENABLED_FIELD = 3;
    public static final int ALERTS_ENABLED_FIELD = 4;
    public static final int AUTO_LAP_ENABLED_FIELD = 5;
    public static final int EXTENDED_TIMEOUT_ENABLED_FIELD = 6;
    public static final int AUTO_SCROLL_ENABLED_FIELD = 7;
    public static final int REPEAT_ENABLED_FIELD = 8;
    public static final int AUTO_LOCK_ENABLED_FIELD = 9;
    public static final int AUTO_SPORT_CHANGE_ENABLED_FIELD = 10;
    public static final int SUB_SPORT_FIELD = 11;
    /**
     * Checksum and pad use 252 and 251, apart from the data fields, as in the other message
     * classes here.
     */
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /**
     * Created once at class initialization and shared across all instances of this class.
     */
    protected static final Message2 MULTISPORT_PROTOTYPE;

    static {
        MULTISPORT_PROTOTYPE = new Message2("multisport", 143);
        BaseType stringType = BaseType.STRING;
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("name", NAME_FIELD, 7, 1.0d, 0.0d, "", false, stringType));
        // The type locals are reused: boolType serves all nine boolean fields, so changing its
        // assignment changes the type of every one of them.
        BaseType boolType = BaseType.BOOL;
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("transitions_enabled", TRANSITIONS_ENABLED_FIELD, 0, 1.0d, 0.0d, "", false, boolType));
        BaseType uint8Type = BaseType.UINT8;
        // leg_count is the only numeric data field; its getter and setter carry a Short.
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("leg_count", LEG_COUNT_FIELD, 2, 1.0d, 0.0d, "", false, uint8Type));
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("auto_pause_enabled", AUTO_PAUSE_ENABLED_FIELD, 0, 1.0d, 0.0d, "", false, boolType));
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("alerts_enabled", ALERTS_ENABLED_FIELD, 0, 1.0d, 0.0d, "", false, boolType));
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("auto_lap_enabled", AUTO_LAP_ENABLED_FIELD, 0, 1.0d, 0.0d, "", false, boolType));
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("extended_timeout_enabled", EXTENDED_TIMEOUT_ENABLED_FIELD, 0, 1.0d, 0.0d, "", false, boolType));
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("auto_scroll_enabled", AUTO_SCROLL_ENABLED_FIELD, 0, 1.0d, 0.0d, "", false, boolType));
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("repeat_enabled", REPEAT_ENABLED_FIELD, 0, 1.0d, 0.0d, "", false, boolType));
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("auto_lock_enabled", AUTO_LOCK_ENABLED_FIELD, 0, 1.0d, 0.0d, "", false, boolType));
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("auto_sport_change_enabled", AUTO_SPORT_CHANGE_ENABLED_FIELD, 0, 1.0d, 0.0d, "", false, boolType));
        BaseType subSportType = BaseType.SUB_SPORT;
        // sub_sport has its own base type and is converted with SubSport2 rather than DisplayMode.
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("sub_sport", SUB_SPORT_FIELD, 0, 1.0d, 0.0d, "", false, subSportType));
        BaseType checksumType = BaseType.CHECKSUM;
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0d, 0.0d, "", false, checksumType));
        BaseType byteType = BaseType.BYTE;
        MULTISPORT_PROTOTYPE.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0d, 0.0d, "", false, byteType));
    }

    /**
     * Obtains a message from MessageRegistry using 143, the same number the prototype declares,
     * and wraps it.
     */
    public MultisportMessage() {
        super(MessageRegistry.createMessage(143));
    }

    /**
     * Wraps an existing generic message without checking its number.
     */
    public MultisportMessage(Message2 mesg) {
        super(mesg);
    }



    /**
     * Every setter writes sub-index 0 of its field; MAIN_FIELD is passed unchanged to the base class. A
     * null enum throws here because value.value is read before the call.
     */
    public void setAlertsEnabled( DisplayMode value ) {
        setFieldValue(ALERTS_ENABLED_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    public void setAutoLapEnabled( DisplayMode value ) {
        setFieldValue(AUTO_LAP_ENABLED_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    /**
     * Writes the Short as given; a null is handed to the base class unchanged, unlike the enum
     * setters, which throw before the call.
     */
    public void setLegCount( Short value ) {
        setFieldValue(LEG_COUNT_FIELD, 0, value, FieldDefinition.MAIN_FIELD );
    }

    public void setAutoPauseEnabled( DisplayMode value ) {
        setFieldValue(AUTO_PAUSE_ENABLED_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    public void setAutoScrollEnabled( DisplayMode value ) {
        setFieldValue(AUTO_SCROLL_ENABLED_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    public void setAutoSportChangeEnabled( DisplayMode value ) {
        setFieldValue(AUTO_SPORT_CHANGE_ENABLED_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    /**
     * Overrides the inherited getName, so any code calling getName on this object, including code
     * written against Message2, receives the stored name field rather than the base result.
     */
    @Override
    public String getName( ) {
        return getFieldStringValue(NAME_FIELD, 0, FieldDefinition.MAIN_FIELD );
    }

    public void setRepeatEnabled( DisplayMode value ) {
        setFieldValue(REPEAT_ENABLED_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    public void setTransitionsEnabled( DisplayMode value ) {
        setFieldValue(TRANSITIONS_ENABLED_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }


    /**
     * Returns null when the base getter yields null; otherwise DisplayMode.fromValue maps the
     * stored code, so unknown codes surface however that enum resolves them.
     */
    public DisplayMode getAlertsEnabled( ) {
        Short retrieved = getFieldShortValue(ALERTS_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }

    /**
     * Pairs with getName above: both address field 0, so a name set here is what getName returns.
     */
    public void setName( String value ) {
        setFieldValue(NAME_FIELD, 0, value, FieldDefinition.MAIN_FIELD );
    }

    public DisplayMode getAutoLockEnabled( ) {
        Short retrieved = getFieldShortValue(AUTO_LOCK_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }

    public DisplayMode getAutoPauseEnabled( ) {
        Short retrieved = getFieldShortValue(AUTO_PAUSE_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }

    public DisplayMode getAutoScrollEnabled( ) {
        Short retrieved = getFieldShortValue(AUTO_SCROLL_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }

    public DisplayMode getAutoSportChangeEnabled( ) {
        Short retrieved = getFieldShortValue(AUTO_SPORT_CHANGE_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }

    public Short getChecksum( ) {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD );
    }

    public DisplayMode getExtendedTimeoutEnabled( ) {
        Short retrieved = getFieldShortValue(EXTENDED_TIMEOUT_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }

    /**
     * Returns the stored count as a Short, or null from the base getter; no conversion happens
     * here.
     */
    public Short getLegCount( ) {
        return getFieldShortValue(LEG_COUNT_FIELD, 0, FieldDefinition.MAIN_FIELD );
    }

    public Byte getPad( ) {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD );
    }

    public DisplayMode getRepeatEnabled( ) {
        Short retrieved = getFieldShortValue(REPEAT_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }

    /**
     * Same null pass-through as the DisplayMode getters, but decoding through SubSport2.fromValue.
     */
    public SubSport2 getSubSport( ) {
        Short retrieved = getFieldShortValue(SUB_SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? SubSport2.fromValue( retrieved) : null;
    }

    public DisplayMode getTransitionsEnabled( ) {
        Short retrieved = getFieldShortValue(TRANSITIONS_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }


    /**
     * Reads value.value before calling the base class, so a null SubSport2 throws
     * NullPointerException.
     */
    public void setSubSport( SubSport2 value ) {
        setFieldValue(SUB_SPORT_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    /**
     * Checksum is set like any other field; nothing here computes it from the other fields.
     */
    public void setChecksum( Short value ) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD );
    }

    public void setAutoLockEnabled( DisplayMode value ) {
        setFieldValue(AUTO_LOCK_ENABLED_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    public void setExtendedTimeoutEnabled( DisplayMode value ) {
        setFieldValue(EXTENDED_TIMEOUT_ENABLED_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD );
    }

    public DisplayMode getAutoLapEnabled( ) {
        Short retrieved = getFieldShortValue(AUTO_LAP_ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD );
        return retrieved != null? DisplayMode.fromValue( retrieved) : null;
    }

    public void setPad( Byte value ) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD );
    }

}
