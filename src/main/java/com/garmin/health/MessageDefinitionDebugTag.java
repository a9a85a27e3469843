package com.garmin.health;

/**
 * Debug tag message, global message number 125. Tag ids and values are arrays, and time256 expands
 * into fractional_timestamp.
 */
public class MessageDefinitionDebugTag extends Message2 {

	/**
	 * Default field number for field tag_id
	 */
	public static final int FIELD_TAG_ID = 1;
	/**
	 * Default field number for field tag_value
	 */
	public static final int FIELD_TAG_VALUE = 2;
	/**
	 * Default field number for field fractional_timestamp
	 */
	public static final int FIELD_FRACTIONAL_TIMESTAMP = 3;
	/**
	 * Default field number for field time256
	 */
	public static final int FIELD_TIME256 = 0;
	/**
	 * Default field number for field device_index
	 */
	public static final int FIELD_DEVICE_INDEX = 4;
	/**
	 * Default field number for field checksum
	 */
	public static final int FIELD_CHECKSUM = 252;
	/**
	 * Default field number for field pad
	 */
	public static final int FIELD_PAD = 251;
	/**
	 * Default field number for field timestamp
	 */
	public static final int FIELD_TIMESTAMP = 253;

	/**
	 * Shared definition for all debug_tag_value messages, filled once by the static block.
	 */
	protected static final Message2 DEBUG_TAG_VALUE_DEFINITION = new Message2("debug_tag_value", 125);

	static {

		DEBUG_TAG_VALUE_DEFINITION.addField(new com.garmin.health.FieldDefinition("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME));

		// time256 has scale 256: a stored 128 reads as 0.5 s.
		com.garmin.health.FieldDefinition arrayFDef1 = new com.garmin.health.FieldDefinition("time256", 0, 2, 256, 0, "s", false, BaseType.UINT8);
		// time256 must be the second field added, because the component line below looks it up by
		// index 1.
		DEBUG_TAG_VALUE_DEFINITION.addField(arrayFDef1);

		// time256 (the second registered field) also expands into field 3
		DEBUG_TAG_VALUE_DEFINITION.fields.get(1).components.add(new com.garmin.health.ComponentDefinition(3, false, 8, 256, 0));

		// tag_id is registered right after time256, so any field inserted before it shifts the
		// index 1 lookup above.
		DEBUG_TAG_VALUE_DEFINITION.addField(new com.garmin.health.FieldDefinition("tag_id", 1, 2, 1, 0, "", false, BaseType.UINT8));

		DEBUG_TAG_VALUE_DEFINITION.addField(new com.garmin.health.FieldDefinition("tag_value", 2, 132, 1, 0, "", false, BaseType.UINT16));

		// Scale 32768: a stored 16384 reads as 0.5 s. This is the target of the time256 component.
		arrayFDef1 = new com.garmin.health.FieldDefinition("fractional_timestamp", 3, 132, 32768, 0, "s", false, BaseType.UINT16);
		DEBUG_TAG_VALUE_DEFINITION.addField(arrayFDef1);

		DEBUG_TAG_VALUE_DEFINITION.addField(new com.garmin.health.FieldDefinition("device_index", 4, 2, 1, 0, "", false, BaseType.DEVICE_INDEX));

		DEBUG_TAG_VALUE_DEFINITION.addField(new com.garmin.health.FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));

		DEBUG_TAG_VALUE_DEFINITION.addField(new com.garmin.health.FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));

	}

	/**
	 * Create a blank message of type DebugTagValue.
	 */
	public MessageDefinitionDebugTag() {
		// Builds a blank message from the registry with number 125, which must match
		// DEBUG_TAG_VALUE_DEFINITION.
		super(MessageRegistry.createMessage(125));
	}

	/**
	 * Create a message of type DebugTagValue from an existing message.
	 * @param other Message to copy data into the new message.
	 */
	public MessageDefinitionDebugTag(Message2 other) {
		super(other);
	}

	/**
	 * Retrieves the Checksum field
	 *
	 * @return Checksum
	 */
	public Short getChecksum() {
		return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the DeviceIndex field
	 *
	 * @return DeviceIndex
	 */
	public Short getDeviceIndex() {
		return getFieldShortValue(FIELD_DEVICE_INDEX, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the FractionalTimestamp field
	 *
	 * @return FractionalTimestamp
	 */
	public Float getFractionalTimestamp() {
		return getFieldFloatValue(FIELD_FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the Pad field
	 *
	 * @return Pad
	 */
	public Byte getPad() {
		return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the TagID field 
	 *
	 * @return TagID 
	 */

	public int getTagId() {
		// Despite its name, this returns how many tag_id values are present, not a tag id.
		return getNumFieldValues(FIELD_TAG_ID, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the TagValue field 
	 *
	 * @return TagValue 
	 */

	public int getTagValue() {
		// Despite its name, this returns how many tag_value values are present.
		return getNumFieldValues(FIELD_TAG_VALUE, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the array of TagIds field 
	 *
	 * @return array of TagId 
	 */
	public Short[] getTagIds() {
		return getFieldShortValues(FIELD_TAG_ID, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get the TagIdAt field 
	 *
	 * @return TagIdAt
	 */
	public Short getTagIdAt(int index) {
		// The index selects one element of the tag_id array; use getTagId for the count.
		return getFieldShortValue(FIELD_TAG_ID, index, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the array of TagValues field 
	 *
	 * @return array of TagValue 
	 */
	public Integer[] getTagValues() {
		return getFieldIntegerValues(FIELD_TAG_VALUE, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get the TagValueAt field 
	 *
	 * @return TagValueAt
	 */
	public Integer getTagValueAt(int index) {
		return getFieldIntegerValue(FIELD_TAG_VALUE, index, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the Time256 field
	 *
	 * @return Time256
	 */
	public Float getTime256() {
		// Returns seconds scaled by 256, as set in the definition above.
		return getFieldFloatValue(FIELD_TIME256, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set TagIdAt field 
	 *
	 * @param tagIdAt TagIdAt value

	 */
	public void setTagIdAt(int index, Short tagIdAt) {
		// Writes a single array element at index; keep tag ids and tag values aligned by index.
		setFieldValue(FIELD_TAG_ID, index, tagIdAt, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set TagValueAt field 
	 *
	 * @param tagValueAt TagValueAt value

	 */
	public void setTagValueAt(int index, Integer tagValueAt) {
		setFieldValue(FIELD_TAG_VALUE, index, tagValueAt, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set Checksum field
	 *
	 * @param checksum
	 */
	public void setChecksum(Short checksum) {
		setFieldValue(FIELD_CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set DeviceIndex field
	 *
	 * @param deviceIndex
	 */
	public void setDeviceIndex(Short deviceIndex) {
		setFieldValue(FIELD_DEVICE_INDEX, 0, deviceIndex, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set FractionalTimestamp field
	 *
	 * @param fractionalTimestamp
	 */
	public void setFractionalTimestamp(Float fractionalTimestamp) {
		setFieldValue(FIELD_FRACTIONAL_TIMESTAMP, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set Pad field
	 *
	 * @param pad
	 */
	public void setPad(Byte pad) {
		setFieldValue(FIELD_PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set Time256 field
	 *
	 * @param time256
	 */
	public void setTime256(Float time256) {
		setFieldValue(FIELD_TIME256, 0, time256, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get the timestamp from the raw field
	 *
	 * @return The timestamp read from the raw message.
	 */
	public GarminTime2 getTimestamp() {
		return timestampToDateTime(getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}

	/**
	 * Set the timestamp field in the raw message
	 *
	 * @param timestamp The timestamp value to set
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		// A null timestamp throws NullPointerException.
		setFieldValue(FIELD_TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}
}
