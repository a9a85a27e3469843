/*
 * Wraps a Message2 for message number 250, named "accel_temp_cal_start". A static DEFINITION
 * records the name, number and base type of its temp_start_offset, num_points, checksum and pad
 * fields. The typed getters and setters read or write one field by number through the inherited
 * Message2 helpers. The no-argument constructor gets a new message from MessageRegistry, and the
 * other constructor wraps a Message2 that already exists.
 */
package com.garmin.health;

public class AccelTempCalStartMessage extends Message2 {
  /**
   * Field Numbers
   */
  public static final int TEMP_START_OFFSET = 0;
  public static final int NUM_POINTS = 1;
  public static final int CHECKSUM = 252; //Field Num for Checksum
  public static final int PAD = 251;

  /**
   * The number 250 must stay equal to the one the no-argument constructor passes to
   * MessageRegistry.createMessage.
   */
  protected static final Message2 DEFINITION = new Message2("accel_temp_cal_start", 250);

  static {
    // Both data fields are UINT16, so their accessors use Integer, which holds 0 to 65535 where a
    // Short could not.
    FieldDefinition temp_start_offset = new FieldDefinition("temp_start_offset",TEMP_START_OFFSET,132, 1.0, 0,"", false, BaseType.UINT16 );
    DEFINITION.addField(temp_start_offset);

    FieldDefinition num_points = new FieldDefinition("num_points",NUM_POINTS,132, 1.0, 0,"", false, BaseType.UINT16 );
    DEFINITION.addField(num_points);

    // Checksum and pad use field numbers 252 and 251, the same numbers other message classes in
    // this package give them.
    FieldDefinition checksum = new FieldDefinition("checksum",CHECKSUM,2, 1.0, 0,"", false, BaseType.CHECKSUM );
    DEFINITION.addField(checksum);

    FieldDefinition pad = new FieldDefinition("pad",PAD,13, 1.0, 0,"", false, BaseType.BYTE );
    DEFINITION.addField(pad);
  }

  public AccelTempCalStartMessage() {
    super(MessageRegistry.createMessage(250));
  }

  /**
   * Set num_points field
   */
  public void setNumPoints(Integer numPoints) {
      // The trailing MAIN_FIELD is passed on every accessor in this class as the same fixed argument.
      setFieldValue(NUM_POINTS, 0, numPoints, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set temp_start_offset field
   */
  public void setTempStartOffset(Integer tempStartOffset) {
      // Like every accessor here, it passes 0 and FieldDefinition.MAIN_FIELD unchanged, so only
      // the field number differs between methods.
      setFieldValue(TEMP_START_OFFSET, 0, tempStartOffset, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get checksum field
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get num_points field
   */
  public Integer getNumPoints() {
    return getFieldIntegerValue(NUM_POINTS, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get pad field
   */
  public Byte getPad() {
    // The pad field is declared as BaseType.BYTE, so it is read and written as a Byte.
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get temp_start_offset field
   */
  public Integer getTempStartOffset() {
    return getFieldIntegerValue(TEMP_START_OFFSET, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Wraps an existing message, for example one already decoded, instead of creating a new one from
   * the registry.
   */
  public AccelTempCalStartMessage(Message2 megaMessage) {
    super(megaMessage);
  }

  /**
   * Set pad field
   */
  public void setPad(Byte pad) {
      setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set checksum field
   */
  public void setChecksum(Short checksum) {
      setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }


}
