package com.garmin.health;

import com.garmin.health.BaseType;

public class MapProfileExtended extends Message2 {
  /**
   * message_index (Index)
   */
  public static final int messageIndexField = 254;

  /**
   * (String)
   */
  public static final int customMapNameField = 1;

  /**
   * (Enumeration)
   */
  public static final int mapTypeField = 2;

  /**
   * (UInt32)
   */
  public static final int mapIdField = 3;

  /**
   * (Float32)
   */
  public static final int gammaValueField = 4;

  /**
   * (Checksum)
   */
  public static final int checksumField = 252;

  /**
   * (Byte)
   */
  public static final int padField = 251;

  protected static final Message2 mapProfileExtended;

  static {
    // Builds the field template for message number 239; the no-argument constructor fetches it
    // back from MessageRegistry by that same number, so the two numbers must stay equal.
    mapProfileExtended = new Message2("map_profile_extended", 239);
    // Each definition's second argument must match the public field constant of the same name; the
    // accessors below address fields by these numbers, not by name.
    mapProfileExtended.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false,
        BaseType.MESSAGE_INDEX));
    mapProfileExtended.addField(new FieldDefinition("custom_map_name", 1, 7, 1.0, 0.0, "", false,
        BaseType.STRING));
    // map_type is declared with the MAP_TYPE base type, yet getMapType and setMapType convert
    // through DeviceType codes, so both enums must share the same numeric codes for a value to
    // round-trip.
    mapProfileExtended.addField(new FieldDefinition("map_type", 2, 0, 1.0, 0.0, "", false,
        BaseType.MAP_TYPE));
    mapProfileExtended.addField(new FieldDefinition("map_id", 3, 134, 1.0, 0.0, "", false, BaseType.UINT32));
    mapProfileExtended.addField(new FieldDefinition("gamma_value", 4, 136, 1.0, 0.0, "", false,
        BaseType.FLOAT32));
    mapProfileExtended.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
        BaseType.CHECKSUM));
    mapProfileExtended.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  public MapProfileExtended() {
    // Starts from the registered template for 239, so every field definition added in the static
    // block is available to the setters and getters.
    super(MessageRegistry.createMessage(239));
  }

  public MapProfileExtended(Message2 mesg) {
    super(mesg);
  }

  /**
   * Set message_index field 
   *
   * @param messageIndex message_index field value (can be null)
   */
  public void setMessageIndex(Integer messageIndex) {
    // The trailing MAIN_FIELD selects the main field rather than a subfield; every accessor in this
    // class passes it because no subfields are defined here.
    setFieldValue(254, 0, messageIndex, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set map_id field 
   *
   * @param mapId map_id field value (can be null)
   */
  public void setMapId(Long mapId) {
    setFieldValue(3, 0, mapId, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set custom_map_name field <br/>
   * Can be null.
   *
   * @param index Field index
   * @param customMapName custom_map_name field value (can be null)
   */
  public void setCustomMapName(int index, String customMapName) {
    // The index picks one element of the custom_map_name array; getCustomMapNameCount reports how
    // many are stored.
    setFieldValue(1, index, customMapName, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get checksum field
   *
   * @return Checksum field value, null if not initialized
   */
  public Short getChecksum() {
    return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get custom_map_name field
   *
   * @return Array of custom_map_name values for this message, may have null elements
   */
  public String[] getCustomMapNames() {
    return getFieldStringValues(1, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get gamma_value field
   *
   * @return Float gamma_value field value, null if not initialized
   */
  public Float getGammaValue() {
    return getFieldFloatValue(4, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get map_id field
   *
   * @return Long map_id field value, null if not initialized
   */
  public Long getMapId() {
    return getFieldLongValue(3, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get map_type field
   *
   * @return map_type field value, null if not initialized
   */
  public DeviceType getMapType() {
    Short value = getFieldShortValue(2, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) return null;
    // Only reached with a non-null code; an unset map_type yields null rather than a DeviceType.
    return DeviceType.fromCode(value);
  }

  /**
   * Get message_index field
   *
   * @return Integer message_index field value, null if not initialized
   */
  public Integer getMessageIndex() {
    return getFieldIntegerValue(254, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get number of stored custom_map_name values
   *
   * @return Number of stored custom_map_name values
   */
  public int getCustomMapNameCount() {
    return getNumFieldValues(1, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get pad field
   *
   * @return Byte pad field value, null if not initialized
   */
  public Byte getPad() {
    return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get custom_map_name field
   *
   * @param index Field index
   * @return custom_map_name field value, null if not initialized
   */
  public String getCustomMapName(int index) {
    return getFieldStringValue(1, index, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set map_type field 
   *
   * @param mapType map_type field value
   */
  public void setMapType(DeviceType mapType) {
    // mapType must not be null, since its code is read directly; there is no way to clear map_type
    // through this setter.
    setFieldValue(2, 0, mapType.code, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set checksum field 
   *
   * @param checksum checksum field value (can be null)
   */
  public void setChecksum(Short checksum) {
    setFieldValue(252, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set gamma_value field
   *
   * @param gammaValue gamma_value field value (can be null)
   */
  public void setGammaValue(Float gammaValue) {
    setFieldValue(4, 0, gammaValue, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set pad field 
   *
   * @param pad pad field value (can be null)
   */
  public void setPad(Byte pad) {
    setFieldValue(251, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
