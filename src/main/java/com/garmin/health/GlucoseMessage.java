package com.garmin.health;

/**
 * Typed wrapper for FIT message 62. The number must match the one used in the constructor.
 */
public class GlucoseMessage extends Message2
{

	public static final int TIMESTAMP = 253;
	public static final int CONCENTRATION = 0;
	public static final int MARKER = 1;
	public static final int CHECKSUM = 252;
	public static final int PAD = 251;
	protected static final Message2 PROFILE = new Message2("glucose", 62);

	static
	{

		// The timestamp is stored in seconds, which is the unit setTimestamp writes and
		// getTimestamp converts back.
		PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 0x86, 1.0, 0.0, "s", false, BaseType.DATE_TIME)); //value=253
		// Concentration is in mg/dL with scale 1 and offset 0, so a raw value of 110 means 110
		// mg/dL.
		PROFILE.addField(new FieldDefinition("concentration", CONCENTRATION, 0x84, 1.0, 0.0, "mg/dL", false, BaseType.UINT16)); //value=0
		PROFILE.addField(new FieldDefinition("marker", MARKER, 0, 1.0, 0.0, "", false, BaseType.GLUCOSE_MARKER_TYPE)); //value=1
		PROFILE.addField(new FieldDefinition("checksum", CHECKSUM, 0x02, 1.0, 0.0, "", false, BaseType.CHECKSUM)); //value=252
		PROFILE.addField(new FieldDefinition("pad", PAD, 0x0D, 1.0, 0.0, "", false, BaseType.BYTE)); //value=251
	}

	public GlucoseMessage()
	{
		super(MessageRegistry.createMessage(62));
	}

	public GlucoseMessage(
		Message2 msg)
	{
		super(msg);
	}

	/**
	 * Get timestamp
	 *
	 * @return The timestamp value
	 */
	public GarminTime2 getTimestamp()
	{
		// Returns the result of toDateTime applied to the raw field, which may be null when the
		// field is absent.
		return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}

	/**
	 * Set timestamp
	 */
	public void setTimestamp(
		GarminTime2 component)
	{
		// Writes whole seconds from the GarminTime2. A null component throws.
		setFieldValue(TIMESTAMP, 0, component.getSeconds(), FieldDefinition.MAIN_FIELD); //value=253
	}

	/**
	 * Get concentration
	 *
	 * @return The concentration value
	 */
	public Integer getConcentration()
	{
		return getFieldIntegerValue(CONCENTRATION, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set concentration
	 */
	public void setConcentration(
		Integer component)
	{
		setFieldValue(CONCENTRATION, 0, component, FieldDefinition.MAIN_FIELD); //value=0
	}

	/**
	 * Get marker
	 *
	 * @return The marker value
	 */
	public GlucoseMarkerType getMarker()
	{
		Short leafValue = getFieldShortValue(MARKER, 0, FieldDefinition.MAIN_FIELD);
		return (leafValue == null) ? null : GlucoseMarkerType.fromValue(leafValue);
	}

	/**
	 * Set marker
	 */
	public void setMarker(
		GlucoseMarkerType component)
	{
		// A null marker throws.
		setFieldValue(MARKER, 0, component.value, FieldDefinition.MAIN_FIELD); //value=1
	}

	/**
	 * Get checksum
	 *
	 * @return The checksum value
	 */
	public Short getChecksum()
	{
		return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set checksum
	 */
	public void setChecksum(
		Short component)
	{
		setFieldValue(CHECKSUM, 0, component, FieldDefinition.MAIN_FIELD); //value=252
	}

	/**
	 * Get pad
	 *
	 * @return The pad value
	 */
	public Byte getPad()
	{
		return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set pad
	 */
	public void setPad(
		Byte component)
	{
		setFieldValue(PAD, 0, component, FieldDefinition.MAIN_FIELD); //value=251
	}

}
