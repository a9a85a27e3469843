/*
 * Defines the jet_lag_settings message, number 392, with typed accessors over its five fields. The
 * static block registers each field once in the shared JET_LAG_SETTINGS definition. The
 * no-argument constructor asks MessageRegistry for message 392, while the other constructor wraps
 * an existing Message2. Every accessor reads or writes index 0 of the main field, turning the two
 * BOOL flags into DisplayMode values and leaving notification_types as a raw Long bit set.
 */
package com.garmin.health;

public  class JetLagSettingsMessage extends Message2 {

    public static final int ENABLED = 0;

    public static final int NOTIFICATIONS_ENABLED = 1;

    public static final int NOTIFICATION_TYPES = 2;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;
    protected static final Message2 JET_LAG_SETTINGS = new Message2("jet_lag_settings",392);

    static {
        JET_LAG_SETTINGS.addField(new FieldDefinition("enabled",ENABLED, 0, 1.0, 0.0, "",false, BaseType.BOOL));
        JET_LAG_SETTINGS.addField(new FieldDefinition("notifications_enabled",NOTIFICATIONS_ENABLED, 0, 1.0, 0.0, "",false, BaseType.BOOL));
        // notification_types is stored as a bit set; its getter and setter pass the Long through
        // without splitting it into single flags.
        JET_LAG_SETTINGS.addField(new FieldDefinition("notification_types",NOTIFICATION_TYPES, 140, 1.0, 0.0, "",false, BaseType.JET_LAG_NOTIFICATION_TYPE_BITS));
        JET_LAG_SETTINGS.addField(new FieldDefinition("checksum",CHECKSUM, 2, 1.0, 0.0, "",false, BaseType.CHECKSUM));
        JET_LAG_SETTINGS.addField(new FieldDefinition("pad",PAD, 13, 1.0, 0.0, "",false, BaseType.BYTE));
    }

    /**
     * Creates a new JetLagSettingsMessage.
     */
    public JetLagSettingsMessage() {
        super(MessageRegistry.createMessage(392));
    }

    /**
     * Creates a new JetLagSettingsMessage from the given message.
     *
     * @param buffer Source message.
     */
    public JetLagSettingsMessage(Message2 buffer) {
        super(buffer);
    }

    /**
     * Set enabled
     */
    public void setEnabled(DisplayMode enabled_) {
        // Stores the enum's value as a Short; a null argument throws NullPointerException before
        // anything is written.
        setFieldValue(ENABLED,0,Short.valueOf(enabled_.value),FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set notifications_enabled
     */
    public void setNotificationsEnabled(DisplayMode notifications_enabled_) {
        setFieldValue(NOTIFICATIONS_ENABLED,0,Short.valueOf(notifications_enabled_.value),FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get enabled
     */
    public DisplayMode getEnabled() {
    // An absent field returns null rather than calling DisplayMode.fromValue.
    Short obj = getFieldShortValue(ENABLED,0, FieldDefinition.MAIN_FIELD);
    if(obj == null)
        return null;
    return DisplayMode.fromValue(obj);
    }

    /**
     * Get notification_types
     */
    public Long getNotificationTypes() {
        return getFieldLongValue(NOTIFICATION_TYPES,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get notifications_enabled
     */
    public DisplayMode getNotificationsEnabled() {
    Short obj = getFieldShortValue(NOTIFICATIONS_ENABLED,0, FieldDefinition.MAIN_FIELD);
    if(obj == null)
        return null;
    return DisplayMode.fromValue(obj);
    }

    /**
     * Get pad
     */
    public Byte getPad() {
        return getFieldByteValue(PAD,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad
     */
    public void setPad(Byte pad_) {
        setFieldValue(PAD,0,pad_,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set notification_types
     */
    public void setNotificationTypes(Long notification_types_) {
        setFieldValue(NOTIFICATION_TYPES,0,notification_types_,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum
     */
    public void setChecksum(Short checksum) {
        // Stores the given Short as is; nothing in this class computes the checksum.
        setFieldValue(CHECKSUM,0,checksum,FieldDefinition.MAIN_FIELD);
    }
}
