/*
 * Describes the iop record, message number 220, and exposes its fields through typed wrappers. The
 * static block registers inst_id, a byte-array data field, checksum and pad on the shared
 * INERTIAL_IOP template. Instances wrap a Message2, and each accessor forwards to Message2 by
 * field number with FieldDefinition.MAIN_FIELD.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class IopMessage extends Message2 {
  protected static final Message2 INERTIAL_IOP = new Message2("iop", 220);
  public static final int INST_ID = 0;
  public static final int DATA = 1;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;

  static {
    INERTIAL_IOP.addField(new FieldDefinition("inst_id", 0, 132, 1.0D, 0.0D, "",
                                              false, BaseType.UINT16));
    INERTIAL_IOP.addField(new FieldDefinition("data", 1, 13, 1.0D, 0.0D, "", false,
                                              BaseType.BYTE));
    INERTIAL_IOP.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "",
                                              false, BaseType.CHECKSUM));
    INERTIAL_IOP.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false,
                                              BaseType.BYTE));
  }

  /**
   * Creates a message from registry entry 220, which matches the number the template is declared
   * with.
   */
  public IopMessage() {
    super(MessageRegistry.createMessage(220));
  }

  public IopMessage(Message2 message) {
    super(message);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * data holds several bytes: read one by index here, all of them with getData(), and how many
   * there are with getDataCount.
   */
  public Byte getData(int i) {
    return getFieldByteValue(DATA, i, FieldDefinition.MAIN_FIELD);
  }

  public Byte[] getData() {
    return getFieldByteValues(DATA, FieldDefinition.MAIN_FIELD);
  }

  public int getDataCount() {
    return getNumFieldValues(DATA, FieldDefinition.MAIN_FIELD);
  }

  public Integer getInstId() {
    return getFieldIntegerValue(INST_ID, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Writes the data byte at position i; every other field in this message uses position 0 as a
   * single value.
   */
  public void setData(int i, Byte b) {
    setFieldValue(DATA, i, b, FieldDefinition.MAIN_FIELD);
  }

  public void setInstId(Integer instId) {
    setFieldValue(INST_ID, 0, instId, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
