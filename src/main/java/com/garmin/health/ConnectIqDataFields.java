package com.garmin.health;

/**
 * Message class for the "connect_iq_data_fields" message (#170).
 */
public class ConnectIqDataFields extends Message2 {

  /**
   * Field Numbers
   */
  public static final int MESSAGE_INDEX = 254;
  /**
   * app_uuid is stored as an array of one-byte values, one byte per index.
   */
  public static final int APP_UUID = 1;
  public static final int DATA_FIELDS_ATTRIBUTE = 2;
  public static final int CHECKSUM = 252;
  /**
   * Checksum and pad use field numbers 252 and 251, as in the other message classes here.
   */
  public static final int PAD = 251;

  /**
   * The no-argument constructor takes message 170 from the registry rather than this profile.
   */
  protected static final Message2 PROFILE = new Message2("connect_iq_data_fields", 170);

  static {
    FieldDefinition field;

    field = new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX);
    PROFILE.addField(field);

    // With 2 as the third argument the field is a single byte; Short keeps values up to 255
    // non-negative.
    field = new FieldDefinition("app_uuid", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8);
    PROFILE.addField(field);

    // With 134 as the third argument the field is four bytes, so Long is used to hold the full
    // unsigned range.
    field = new FieldDefinition("data_fields_attribute", 2, 134, 1.0, 0.0, "", false, BaseType.UINT32);
    PROFILE.addField(field);

    field = new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM);
    PROFILE.addField(field);

    field = new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE);
    PROFILE.addField(field);
  }

  public ConnectIqDataFields() {
    // Message 170 must be registered before this is called.
    super(MessageRegistry.createMessage(170));
  }

  public ConnectIqDataFields(Message2 message) {
    super(message);
  }

  /**
   * Set Message Index field
   */
  public void setMessageIndex(Integer value) {
    // message_index is a single value, so the index is always 0.
    setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set App UUID field
   */
  public void setAppUuid(int index, Short value) {
    // Writing a UUID means setting each byte position separately through index.
    setFieldValue(APP_UUID, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Data Fields Attribute field
   */
  public void setDataFieldsAttribute(int index, Long value) {
    // Each index holds one 32-bit attribute.
    setFieldValue(DATA_FIELDS_ATTRIBUTE, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Checksum field
   */
  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Pad field
   */
  public void setPad(Byte value) {
    setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get App UUID records
   */
  public Short[] getAppUuids() {
    // Returns the UUID bytes in index order.
    return getFieldShortValues(APP_UUID, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Checksum field
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Data Fields Attribute records
   */
  public Long[] getDataFieldsAttributes() {
    // Returns every attribute value in index order.
    return getFieldLongValues(DATA_FIELDS_ATTRIBUTE, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Message Index field
   */
  public Integer getMessageIndex() {
    return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get number of App UUID records
   */
  public int getAppUuidCount() {
    // Use this count to bound the index passed to getAppUuid.
    return getNumFieldValues(APP_UUID, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get number of Data Fields Attribute records
   */
  public int getDataFieldsAttributeCount() {
    // Use this count to bound the index passed to getDataFieldsAttribute.
    return getNumFieldValues(DATA_FIELDS_ATTRIBUTE, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Pad field
   */
  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get App UUID field
   */
  public Short getAppUuid(int index) {
    // Reads one UUID byte at the given position.
    return getFieldShortValue(APP_UUID, index, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Data Fields Attribute field
   */
  public Long getDataFieldsAttribute(int index) {
    // Reads one attribute value at the given position.
    return getFieldLongValue(DATA_FIELDS_ATTRIBUTE, index, FieldDefinition.MAIN_FIELD);
  }
}
