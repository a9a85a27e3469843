/*
 * Typed wrapper for the power_mode_profile message, number 321. A static template registers its
 * six fields, and each field has a getter and a setter that reach it by field number. These
 * accessors touch only value index 0 of the main field. The no-argument constructor takes its
 * contents from MessageRegistry.createMessage(321), and the other constructor wraps an existing
 * Message2.
 */
package com.garmin.health;

public class PowerModeProfileMesg extends Message2 {
	/**
	 * Each field number is both the key under which the static block registers the field and the
	 * number passed to that field's accessors.
	 */
	public static final int LOW_BATTERY_ALERT		= 0;
	public static final int DEFAULT_POWER_MODE		= 1;
	public static final int ALT_POWER_MODE			= 2;
	public static final int ALT_TRANSITION_TIME		= 3;
	public static final int CHECKSUM			= 252;
	public static final int PAD		= 251;

	/**
	 * Field template for message 321, filled once by the static block when the class is loaded.
	 */
	protected static final Message2 POWER_MODE_PROFILE_MESG = new Message2( "power_mode_profile", 321 );

	static 
	{
		POWER_MODE_PROFILE_MESG.addField(new FieldDefinition("low_battery_alert", LOW_BATTERY_ALERT, 134, 1.0, 0, "", false, BaseType.LOW_BATTERY_ALERT));
		POWER_MODE_PROFILE_MESG.addField(new FieldDefinition("default_power_mode", DEFAULT_POWER_MODE, 133, 1.0, 0, "", false, BaseType.SINT32));
		POWER_MODE_PROFILE_MESG.addField(new FieldDefinition("alt_power_mode", ALT_POWER_MODE, 133, 1.0, 0, "", false, BaseType.SINT32));
		POWER_MODE_PROFILE_MESG.addField(new FieldDefinition("alt_transition_time", ALT_TRANSITION_TIME, 134, 1.0, 0, "", false, BaseType.UINT32));
		POWER_MODE_PROFILE_MESG.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0, "", false, BaseType.CHECKSUM));
		POWER_MODE_PROFILE_MESG.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0, "", false, BaseType.BYTE));
	}
	public PowerModeProfileMesg() {
		super( MessageRegistry.createMessage(321) );
	}

	public void setAltPowerMode(Integer alt_power_mode) {
		// Setters pass the boxed argument straight to setFieldValue, so a null argument reaches it
		// unchanged.
		setFieldValue(ALT_POWER_MODE, 0, alt_power_mode, FieldDefinition.MAIN_FIELD);
	}
	public void setDefaultPowerMode(Integer default_power_mode) {
		setFieldValue(DEFAULT_POWER_MODE, 0, default_power_mode, FieldDefinition.MAIN_FIELD);
	}
	public void setLowBatteryAlert(Long low_battery_alert) {
		setFieldValue(LOW_BATTERY_ALERT, 0, low_battery_alert, FieldDefinition.MAIN_FIELD);
	}
	public Integer getAltPowerMode() {
		return getFieldIntegerValue(ALT_POWER_MODE, 0, FieldDefinition.MAIN_FIELD);
	}
	public Long getAltTransitionTime() {
		return getFieldLongValue(ALT_TRANSITION_TIME, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getChecksum(){
		return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}
	public Integer getDefaultPowerMode() {
		return getFieldIntegerValue(DEFAULT_POWER_MODE, 0, FieldDefinition.MAIN_FIELD);
	}
	public Long getLowBatteryAlert() {
		return getFieldLongValue(LOW_BATTERY_ALERT, 0, FieldDefinition.MAIN_FIELD);
	}
	public Byte getPad() {
		return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}
	/**
	 * Wraps an already built Message2 so its fields can be read and written through the typed
	 * accessors.
	 */
	public PowerModeProfileMesg(Message2 mesg) {
		super(mesg);
	}
	public void setPad(Byte pad) {
		setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}

	public void setAltTransitionTime(Long alt_transition_time) {
		setFieldValue(ALT_TRANSITION_TIME, 0, alt_transition_time, FieldDefinition.MAIN_FIELD);
	}

	public void setChecksum(Short checksum) {
		setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
	}
}
