/*
 * Defines message type 331 with five fields and gives typed access to a message of that type. The
 * static block registers the field definitions on PERSONAL_REP_TYPE when the class loads. An
 * instance wraps either a fresh message from MessageRegistry.createMessage(331) or a given
 * Message2, and each setter and getter passes its field number to the Message2 accessor of the
 * matching type.
 */
package com.garmin.health;

/**
 * Fit Message Personal Rep Record.
 *
 */
public class PersonalRecordMessage2 extends Message2
{
  /**
   * The hex field numbers equal the decimal ones used in the definitions and getters: 0xFD is 253,
   * 0xFC is 252 and 0xFB is 251.
   */
  public static final int TIMESTAMP_FIELD = 0xFD;
  public static final int MAX_FIELD = 0x01;
  public static final int EXERCISE_FIELD = 0x02;
  public static final int CHECKSUM_FIELD = 0xFC;
  public static final int PAD_FIELD = 0xFB;
  /**
   * Holds the type name and the number 331, the same number the no-argument constructor requests
   * from MessageRegistry.
   */
  protected static final Message2 PERSONAL_REP_TYPE = new Message2("personal_rep_record", 331);
  static {

    // The second argument is the field number. It matches the constants above and the literals in
    // the getters, and all three have to change together.
    PERSONAL_REP_TYPE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.UINT32));
    PERSONAL_REP_TYPE.addField(new FieldDefinition("max", 1, 132, 100.0, 0.0, "kg", false, BaseType.UINT16));
    PERSONAL_REP_TYPE.addField(new FieldDefinition("exercise", 2, 2, 1.0, 0.0, "", false, BaseType.PR_REP_EXERCISE));
    PERSONAL_REP_TYPE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    PERSONAL_REP_TYPE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  /**
   *  Create an empty message for editing
   */
   public PersonalRecordMessage2() {
    // Builds a message of number 331 through MessageRegistry and hands it to Message2.
    super(MessageRegistry.createMessage(331));
  }

   public PersonalRecordMessage2(Message2 _parent)
  {
    // _parent goes to the Message2 constructor unchanged, with no check against number 331 here.
    super(_parent);
  }

  /**
   * Sets the value for the field <tt>Timestamp (field index 253)</tt> <br><ul><li>BaseType: <tt>UINT32</tt><br>Data Units: <tt></tt></li></ul>
   * @param value The value to be set
   */
  public void setTimestamp(final Long value)
  { 
    // Every setter passes 0 and FieldDefinition.MAIN_FIELD along with the field number, the same
    // pair the getters read with, and forwards a null value unchanged.
    setFieldValue(TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
   }
  
  
  /**
   * Sets the value for the field <tt>max (field index 1)</tt> <br><ul><li>BaseType: <tt>UINT16</tt><br>Data Units: <tt>kg</tt></li></ul>
   * @param value The value to be set
   */
  public void setMax(final Float value)
  { 
    // The Float goes to a field defined as UINT16 with 100.0 in its definition; any conversion
    // between the two happens inside setFieldValue.
    setFieldValue(MAX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
   }
  
  
  /**
   * Sets the value for the field <tt>exercise (field index 2)</tt> <br><ul><li>BaseType: <tt>PR_REP_EXERCISE</tt><br>Data Units: <tt></tt></li></ul>
   * @param value The value to be set
   */
  public void setExercise(final Short value)
  { 
    // exercise is defined with BaseType.PR_REP_EXERCISE but set and read as a Short.
    setFieldValue(EXERCISE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
   }
  
  
  /**
   * Sets the value for the field <tt>checksum (field index 252)</tt> <br><ul><li>BaseType: <tt>CHECKSUM</tt><br>Data Units: <tt></tt></li></ul>
   * @param value The value to be set
   */
  public void setChecksum(final Short value)
  { 
    setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
   }
  
  
  /**
   * Sets the value for the field <tt>pad (field index 251)</tt> <br><ul><li>BaseType: <tt>BYTE</tt><br>Data Units: <tt></tt></li></ul>
   * @param value The value to be set
   */
  public void setPad(final Byte value)
  { 
    setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
   }
  
  
  /**
   * Gets the value of the field <tt>Timestamp (field index 253)</tt><br><ul><li>BaseType: <tt>UINT32</tt><br>Data Units: <tt></tt></li></ul>
   * @return The Long value stored in this message
   */
  @SuppressWarnings("unchecked")
  public Long getTimestamp()
  {
    // Reads by the literal 253, which equals TIMESTAMP_FIELD.
    return getFieldLongValue(253, 0, FieldDefinition.MAIN_FIELD);
            
  }
  
  
  /**
   * Gets the value of the field <tt>max (field index 1)</tt><br><ul><li>BaseType: <tt>UINT16</tt><br>Data Units: <tt>kg</tt></li></ul>
   * @return The Float value stored in this message
   */
  @SuppressWarnings("unchecked")
  public Float getMax()
  {
    // getFieldFloatValue matches the Float type that setMax writes.
    return getFieldFloatValue(1, 0, FieldDefinition.MAIN_FIELD);
            
  }
  
  
  /**
   * Gets the value of the field <tt>exercise (field index 2)</tt><br><ul><li>BaseType: <tt>PR_REP_EXERCISE</tt><br>Data Units: <tt></tt></li></ul>
   * @return The Short value stored in this message
   */
  @SuppressWarnings("unchecked")
  public Short getExercise()
  {
    // Reads field 2, which equals EXERCISE_FIELD.
    return getFieldShortValue(2, 0, FieldDefinition.MAIN_FIELD);
            
  }
  
  
  /**
   * Gets the value of the field <tt>checksum (field index 252)</tt><br><ul><li>BaseType: <tt>CHECKSUM</tt><br>Data Units: <tt></tt></li></ul>
   * @return The Short value stored in this message
   */
  @SuppressWarnings("unchecked")
  public Short getChecksum()
  {
    // Reads field 252, the CHECKSUM_FIELD number that setChecksum uses.
    return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
            
  }
  
  
  /**
   * Gets the value of the field <tt>pad (field index 251)</tt><br><ul><li>BaseType: <tt>BYTE</tt><br>Data Units: <tt></tt></li></ul>
   * @return The Byte value stored in this message
   */
  @SuppressWarnings("unchecked")
  public Byte getPad()
  {
    // Reads field 251, equal to PAD_FIELD, as a Byte.
    return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
            
  }
  
}
