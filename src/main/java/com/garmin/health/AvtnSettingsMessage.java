package com.garmin.health;

/**
 * AvtnSettings Message
 * 
 */
public class AvtnSettingsMessage extends Message2 {

	public static final int FIELD_AVTN_UNITS_ENABLED           = 0;
	public static final int FIELD_AVTN_DIST_SETTING        	 = 1;
	public static final int FIELD_AVTN_SPEED_SETTING           = 2;
	public static final int FIELD_AVTN_ELEV_SETTING                = 3;
	public static final int FIELD_AVTN_CHECKSUM             = 252;
	public static final int FIELD_AVTN_PAD               = 251;

	/**
	 * Message number 0x00F0 must stay equal to the number used in the default constructor.
	 */
	protected static final Message2 AVTN_SETTINGS_TYPE        = new Message2("avtn_settings", 0x00F0);

	static {
		BaseType boolType = BaseType.BOOL;
		BaseType checksumType = BaseType.CHECKSUM;
		BaseType byteType = BaseType.BYTE;
		// All three display settings share the DISPLAY_MEASURE base type and are read back through
		// DistanceUnit.fromCode.
		AVTN_SETTINGS_TYPE.addField(new FieldDefinition("avtn_units_enabled", FIELD_AVTN_UNITS_ENABLED, 	 0, 1.0, 0.0, "", false, boolType));
		BaseType displayMeasureType = BaseType.DISPLAY_MEASURE;
		AVTN_SETTINGS_TYPE.addField(new FieldDefinition("avtn_dist_setting", FIELD_AVTN_DIST_SETTING, 	 0, 1.0, 0.0, "", false, displayMeasureType));
		AVTN_SETTINGS_TYPE.addField(new FieldDefinition("avtn_speed_setting", FIELD_AVTN_SPEED_SETTING,     0, 1.0, 0.0, "", false, displayMeasureType));
		AVTN_SETTINGS_TYPE.addField(new FieldDefinition("avtn_elev_setting", FIELD_AVTN_ELEV_SETTING,     0, 1.0, 0.0, "", false, displayMeasureType));
		AVTN_SETTINGS_TYPE.addField(new FieldDefinition("checksum", FIELD_AVTN_CHECKSUM,    0x02, 1.0, 0.0, "", false, checksumType));
		AVTN_SETTINGS_TYPE.addField(new FieldDefinition("pad", FIELD_AVTN_PAD, 	 0x0D, 1.0, 0.0, "", false, byteType));
	}

	/**
	 *  Default constructor
	 */
	public AvtnSettingsMessage() {
		// Uses the registered 0x00F0 definition filled in by the static block.
		super(MessageRegistry.createMessage(0x00F0));
	}

	/**
	 * Constructor from raw message
	 * 
	 * @param message raw message
	 */
	public AvtnSettingsMessage(Message2 message) {
		super(message);
	}

	/**
	 * Set avtn_units_enabled field
	 * 
	 * @param units field value
	 */
	public void setUnits(ToggleState units) {
		// Writes the raw toggle value; a null units argument throws NullPointerException.
		setFieldValue(FIELD_AVTN_UNITS_ENABLED, 0, units.value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set avtn_elev_setting field
	 * 
	 * @param elevSetting field value
	 */
	public void setElevSetting(DistanceUnit elevSetting) {
		// Passing null throws NullPointerException, so an unset value cannot be written through
		// this setter.
		setFieldValue(FIELD_AVTN_ELEV_SETTING, 0, elevSetting.code, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set avtn_speed_setting field
	 * 
	 * @param speedSetting field value
	 */
	public void setSpeedSetting(DistanceUnit speedSetting) {
		setFieldValue(FIELD_AVTN_SPEED_SETTING, 0, speedSetting.code, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get avtn_dist_setting field
	 * 
	 * @return enumeration value
	 */
	public DistanceUnit getDistSetting() {
		// An absent field returns null; any present but unknown code becomes DistanceUnit.INVALID.
		Short sval = getFieldShortValue(FIELD_AVTN_DIST_SETTING, 0, FieldDefinition.MAIN_FIELD);
		if (sval == null) {
			return null;
		}
		return DistanceUnit.fromCode(sval);
	}

	/**
	 * Get avtn_elev_setting field
	 * 
	 * @return enumeration value
	 */
	public DistanceUnit getElevSetting() {
		Short sval = getFieldShortValue(FIELD_AVTN_ELEV_SETTING, 0, FieldDefinition.MAIN_FIELD);
		if (sval == null) {
			return null;
		}
		return DistanceUnit.fromCode(sval);
	}

	/**
	 * Get avtn_speed_setting field
	 * 
	 * @return enumeration value
	 */
	public DistanceUnit getSpeedSetting() {
		Short sval = getFieldShortValue(FIELD_AVTN_SPEED_SETTING, 0, FieldDefinition.MAIN_FIELD);
		if (sval == null) {
			return null;
		}
		return DistanceUnit.fromCode(sval);
	}

	/**
	 * Get avtn_units_enabled field
	 * 
	 * @return enumeration value
	 */
	public ToggleState getUnits() {
		// Returns null when the field is absent, and otherwise the value decoded by
		// ToggleState.fromValue.
		Short sval = getFieldShortValue(FIELD_AVTN_UNITS_ENABLED, 0, FieldDefinition.MAIN_FIELD);
		if (sval == null) {
			return null;
		}
		return ToggleState.fromValue(sval);
	}
	/**
	 * Get checksum field
	 * 
	 * @return Short
	 */
	public Short getChecksum() {
		return getFieldShortValue(FIELD_AVTN_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set avtn_dist_setting field
	 * 
	 * @param distSetting field value
	 */
	public void setDistSetting(DistanceUnit distSetting) {
		// Field 1 is the distance setting; the speed setting is field 2 and the elevation setting
		// is field 3.
		setFieldValue(FIELD_AVTN_DIST_SETTING, 0, distSetting.code, FieldDefinition.MAIN_FIELD);
	}
       
    /**
     * Set checksum field
     * 
     * @param value field value
     */
    public void setChecksum(Short value) {
        setFieldValue(FIELD_AVTN_CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

	/**
	 * Get pad field
	 *
	 * @return Byte
	 */
	public Byte getPad() {
		return getFieldByteValue(FIELD_AVTN_PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set pad field
	 *
	 * @param value field value
	 */
	public void setPad(Byte value) {
		setFieldValue(FIELD_AVTN_PAD, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
