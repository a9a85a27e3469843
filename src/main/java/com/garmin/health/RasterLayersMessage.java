package com.garmin.health;

/**
 * Message 419; each field below is registered once in the static block so both constructors share
 * one layout.
 */
public class RasterLayersMessage extends Message2 {
  /**
   * Field Numbers
   */
  public static final int MESSAGE_INDEX = 254; //Field Num for Message Index
  public static final int LAYER_TYPE = 0;
  public static final int CHECKSUM = 252; //Field Num for Checksum
  public static final int PAD = 251;

  /**
   * Shared field layout for message number 419, filled once when the class loads.
   */
  protected static final Message2 DEFINITION = new Message2("omp_raster_layers", 419);

  static {
    FieldDefinition message_index = new FieldDefinition("message_index",MESSAGE_INDEX,132, 1.0, 0,"", false, BaseType.MESSAGE_INDEX );
    DEFINITION.addField(message_index);

    FieldDefinition layer_type = new FieldDefinition("layer_type",LAYER_TYPE,132, 1.0, 0,"", false, BaseType.UINT16 );
    DEFINITION.addField(layer_type);

    FieldDefinition checksum = new FieldDefinition("checksum",CHECKSUM,2, 1.0, 0,"", false, BaseType.CHECKSUM );
    DEFINITION.addField(checksum);

    FieldDefinition pad = new FieldDefinition("pad",PAD,13, 1.0, 0,"", false, BaseType.BYTE );
    DEFINITION.addField(pad);
  }

  public RasterLayersMessage() {
    // The registry is asked for message 419, matching the number given to DEFINITION.
    super(MessageRegistry.createMessage(419));
  }

  /**
   * Set layer_type field
   */
  public void setLayerType(Integer layerType) {
      // The trailing MAIN_FIELD is passed on every accessor in this class as the same fixed argument.
      setFieldValue(LAYER_TYPE, 0, layerType, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set message_index field
   */
  public void setMessageIndex(Integer messageIndex) {
      setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get checksum field
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get layer_type field
   */
  public Integer getLayerType() {
    return getFieldIntegerValue(LAYER_TYPE, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get message_index field
   */
  public Integer getMessageIndex() {
    return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get pad field
   */
  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Wraps an already decoded message rather than creating a new one from the registry.
   */
  public RasterLayersMessage(Message2 megaMessage) {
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
