/*
 * Exposes message 287 as typed accessors over the generic Message2 field store. A static
 * definition lists six fields by number, name, unit string and base type. Each accessor passes its
 * field constant to the inherited setFieldValue or getField…Value call. Instances come either from
 * MessageRegistry by message number or from an existing Message2 handed to the superclass. The
 * timestamp is written as a seconds count and rebuilt through timestampToDateTime when read.
 */
package com.garmin.health;

/**
 * Typed wrapper over message number 287; each field is read and written at index 0 with MAIN_FIELD
 * passed as the last argument.
 */
public class AntMeasurementOutputMessage extends  Message2 {

  public static final int                       TIMESTAMP_FIELD = 253;
  public static final int                FRACTIONAL_TIMESTAMP_FIELD = 0;
  public static final int                               ID_FIELD = 1;
  public static final int                            VALUE_FIELD = 2;
  public static final int                         CHECKSUM_FIELD = 252;
  public static final int                              PAD_FIELD = 251;

  /**
   * Shared by all instances and filled once, in the static block below, when the class is
   * initialised.
   */
  protected static final Message2 definition = new Message2("ant_measurement_output", 287);

  static {
    definition.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 134, 1, 0, "s", false, BaseType.DATE_TIME));
    definition.addField(new FieldDefinition("fractional_timestamp", FRACTIONAL_TIMESTAMP_FIELD, 132, 32768, 0, "s", false, BaseType.UINT16));
    definition.addField(new FieldDefinition("id", ID_FIELD, 2, 1, 0, "", false, BaseType.UINT8));
    definition.addField(new FieldDefinition("value", VALUE_FIELD, 136, 1, 0, "", false, BaseType.FLOAT32));
    definition.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1, 0, "", false, BaseType.CHECKSUM));
    definition.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1, 0, "", false, BaseType.BYTE));
  }

  public AntMeasurementOutputMessage() {
    // Requests a fresh message for number 287, the same number given to the definition above.
    super(MessageRegistry.createMessage(287));
  }

  public AntMeasurementOutputMessage(Message2 msg) {
    super(msg);
  }

  public void setTimestamp(GarminTime2 info) {
    // Stores only info.getSeconds(), so a null info throws NullPointerException before anything is
    // written.
    setFieldValue(TIMESTAMP_FIELD, 0, info.getSeconds(), FieldDefinition.MAIN_FIELD);
  }


  public void setFractionalTimestamp(Float value) {
    setFieldValue(FRACTIONAL_TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setValue(Float value) {
    setFieldValue(VALUE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short value) {
    setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte value) {
    setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }
  public void setId(Short value) {
    setFieldValue(ID_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }



  public Float getFractionalTimestamp() {
    return getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTimestamp() {
    // Reads the stored seconds as a long and rebuilds a GarminTime2 from them, the reverse of
    // setTimestamp.
    return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
  }


  public Float getValue() {
    return getFieldFloatValue(VALUE_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }



  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }



  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * The id field is exposed as Short on both this getter and setId.
   */
  public Short getId() {
    return getFieldShortValue(ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

}
