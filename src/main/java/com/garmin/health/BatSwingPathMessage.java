/*
 * Gives typed access to message 238, which holds x, y and z coordinates for two points, a knob
 * position and an end position. Each coordinate is declared as a signed 16-bit field with unit
 * string "mm". A static definition registers these six fields plus checksum and pad once, at class
 * load. Every accessor forwards to the inherited Message2 field methods with its field constant.
 * New instances come from MessageRegistry by number or are built over an existing Message2.
 */
package com.garmin.health;

public class BatSwingPathMessage extends Message2 {

  /**
   * Field numbers 0 to 5 run knob x, y, z, then end x, y, z; the accessor names follow the same
   * pairing, so keep both in step if a number changes.
   */
  public static final int                     KNOB_POS_X_FIELD = 0;
  public static final int                     KNOB_POS_Y_FIELD = 1;
  public static final int                     KNOB_POS_Z_FIELD = 2;
  public static final int                      END_POS_X_FIELD = 3;
  public static final int                      END_POS_Y_FIELD = 4;
  public static final int                      END_POS_Z_FIELD = 5;
  /**
   * Checksum and pad use the high numbers 252 and 251, the same numbers the other message class in
   * this package uses.
   */
  public static final int                         CHECKSUM_FIELD = 252;
  public static final int                              PAD_FIELD = 251;

  /**
   * Static and shared; it carries the same number 238 that the no-argument constructor requests
   * from MessageRegistry.
   */
  protected static final Message2 definition = new Message2("bat_swing_path", 238);

  static {
    definition.addField(new FieldDefinition("knob_posx", KNOB_POS_X_FIELD, 131, 1, 0, "mm", false, BaseType.SINT16));
    definition.addField(new FieldDefinition("knob_posy", KNOB_POS_Y_FIELD, 131, 1, 0, "mm", false, BaseType.SINT16));
    definition.addField(new FieldDefinition("knob_posz", KNOB_POS_Z_FIELD, 131, 1, 0, "mm", false, BaseType.SINT16));
    definition.addField(new FieldDefinition("end_posx", END_POS_X_FIELD, 131, 1, 0, "mm", false, BaseType.SINT16));
    definition.addField(new FieldDefinition("end_posy", END_POS_Y_FIELD, 131, 1, 0, "mm", false, BaseType.SINT16));
    definition.addField(new FieldDefinition("end_posz", END_POS_Z_FIELD, 131, 1, 0, "mm", false, BaseType.SINT16));
    definition.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1, 0, "", false, BaseType.CHECKSUM));
    definition.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1, 0, "", false, BaseType.BYTE));
  }

  public BatSwingPathMessage() {
    super(MessageRegistry.createMessage(238));
  }

  public BatSwingPathMessage(Message2 msg) {
    super(msg);
  }

  /**
   * Every setter and getter below uses field index 0 and passes MAIN_FIELD as the last argument.
   */
  public void setPad(Byte pad) {
    setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
  }
  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
  }
  /**
   * The end-position setters take signed Short values, matching the SINT16 base type declared for
   * fields 3 to 5.
   */
  public void setEndPosX(Short endPos) {
    setFieldValue(END_POS_X_FIELD, 0, endPos, FieldDefinition.MAIN_FIELD);
  }
  public void setEndPosY(Short endPos) {
    setFieldValue(END_POS_Y_FIELD, 0, endPos, FieldDefinition.MAIN_FIELD);
  }
  public void setEndPosZ(Short endPos) {
    setFieldValue(END_POS_Z_FIELD, 0, endPos, FieldDefinition.MAIN_FIELD);
  }
  /**
   * The knob-position setters write fields 0 to 2 in the same way.
   */
  public void setKnobPosX(Short knobPos) {
    setFieldValue(KNOB_POS_X_FIELD, 0, knobPos, FieldDefinition.MAIN_FIELD);
  }
  public void setKnobPosY(Short knobPos) {
    setFieldValue(KNOB_POS_Y_FIELD, 0, knobPos, FieldDefinition.MAIN_FIELD);
  }
  public void setKnobPosZ(Short knobPos) {
    setFieldValue(KNOB_POS_Z_FIELD, 0, knobPos, FieldDefinition.MAIN_FIELD);
  }
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }
  /**
   * The position getters return Short to match the SINT16 declarations.
   */
  public Short getEndPosX() {
    return getFieldShortValue(END_POS_X_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }
  public Short getEndPosY() {
    return getFieldShortValue(END_POS_Y_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }
  public Short getEndPosZ() {
    return getFieldShortValue(END_POS_Z_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }
  public Short getKnobPosX() {
    return getFieldShortValue(KNOB_POS_X_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }
  public Short getKnobPosY() {
    return getFieldShortValue(KNOB_POS_Y_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }
  public Short getKnobPosZ() {
    return getFieldShortValue(KNOB_POS_Z_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }
  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

}
