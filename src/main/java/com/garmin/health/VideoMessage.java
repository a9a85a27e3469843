/*
 * Defines message type 184, with two string fields, a duration in milliseconds, a checksum and a
 * pad byte, and gives typed access to them. Loading the class registers these field definitions on
 * VIDEO_TYPE. An instance wraps either a new message returned by
 * MessageRegistry.createMessage(184) or a supplied Message2, and every accessor forwards to the
 * Message2 setter or getter that matches its Java type.
 */
package com.garmin.health;

/**
 * Fit Message Video.
 *
 */
public class VideoMessage extends Message2
{
  /**
   * URL_FIELD is 0, HOSTING_PROVIDER_FIELD is 1 and DURATION_FIELD is 2, the numbers given to the
   * definitions and used as literals by the getters; 0xFC and 0xFB are 252 and 251.
   */
  public static final int URL_FIELD = 0x00;
  public static final int HOSTING_PROVIDER_FIELD = 0x01;
  public static final int DURATION_FIELD = 0x02;
  public static final int CHECKSUM_FIELD = 0xFC;
  public static final int PAD_FIELD = 0xFB;
  /**
   * Holds the name video and the number 184, which matches the number the no-argument constructor
   * requests.
   */
  protected static final Message2 VIDEO_TYPE = new Message2("video", 184);
  static {

    // url and hosting_provider are both BaseType.STRING, so their setters take String values and
    // their getters read them with getFieldStringValue.
    VIDEO_TYPE.addField(new FieldDefinition("url", 0, 7, 1.0, 0.0, "", false, BaseType.STRING));
    VIDEO_TYPE.addField(new FieldDefinition("hosting_provider", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
    VIDEO_TYPE.addField(new FieldDefinition("duration", 2, 134, 1.0, 0.0, "ms", false, BaseType.UINT32));
    VIDEO_TYPE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    VIDEO_TYPE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  /**
   *  Create an empty message for editing
   */
   public VideoMessage() {
    // The message comes from the registry by number 184.
    super(MessageRegistry.createMessage(184));
  }

   public VideoMessage(Message2 _parent)
  {
    // The given message is passed to Message2 as it is, without a check of its number here.
    super(_parent);
  }

  /**
   * Sets the value for the field <tt>url (field index 0)</tt> <br><ul><li>BaseType: <tt>STRING</tt><br>Data Units: <tt></tt></li></ul>
   * @param value The value to be set
   */
  public void setUrl(final String value)
  { 
    // Setters name the field by constant and getters by literal; both pass 0 and
    // FieldDefinition.MAIN_FIELD, and a null argument is forwarded unchanged.
    setFieldValue(URL_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
   }
  
  
  /**
   * Sets the value for the field <tt>hosting_provider (field index 1)</tt> <br><ul><li>BaseType: <tt>STRING</tt><br>Data Units: <tt></tt></li></ul>
   * @param value The value to be set
   */
  public void setHostingProvider(final String value)
  { 
    setFieldValue(HOSTING_PROVIDER_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
   }
  
  
  /**
   * Sets the value for the field <tt>duration (field index 2)</tt> <br><ul><li>BaseType: <tt>UINT32</tt><br>Data Units: <tt>ms</tt></li></ul>
   * @param value The value to be set
   */
  public void setDuration(final Long value)
  { 
    // duration is a UINT32 field in ms, and the Long parameter can carry the whole unsigned 32-bit
    // range.
    setFieldValue(DURATION_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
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
   * Gets the value of the field <tt>url (field index 0)</tt><br><ul><li>BaseType: <tt>STRING</tt><br>Data Units: <tt></tt></li></ul>
   * @return The String value stored in this message
   */
  @SuppressWarnings("unchecked")
  public String getUrl()
  {
    // Reads field 0, the URL_FIELD number that setUrl writes.
    return getFieldStringValue(0, 0, FieldDefinition.MAIN_FIELD);
            
  }
  
  
  /**
   * Gets the value of the field <tt>hosting_provider (field index 1)</tt><br><ul><li>BaseType: <tt>STRING</tt><br>Data Units: <tt></tt></li></ul>
   * @return The String value stored in this message
   */
  @SuppressWarnings("unchecked")
  public String getHostingProvider()
  {
    return getFieldStringValue(1, 0, FieldDefinition.MAIN_FIELD);
            
  }
  
  
  /**
   * Gets the value of the field <tt>duration (field index 2)</tt><br><ul><li>BaseType: <tt>UINT32</tt><br>Data Units: <tt>ms</tt></li></ul>
   * @return The Long value stored in this message
   */
  @SuppressWarnings("unchecked")
  public Long getDuration()
  {
    // Reads field 2, equal to DURATION_FIELD, as a Long.
    return getFieldLongValue(2, 0, FieldDefinition.MAIN_FIELD);
            
  }
  
  
  /**
   * Gets the value of the field <tt>checksum (field index 252)</tt><br><ul><li>BaseType: <tt>CHECKSUM</tt><br>Data Units: <tt></tt></li></ul>
   * @return The Short value stored in this message
   */
  @SuppressWarnings("unchecked")
  public Short getChecksum()
  {
    return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
            
  }
  
  
  /**
   * Gets the value of the field <tt>pad (field index 251)</tt><br><ul><li>BaseType: <tt>BYTE</tt><br>Data Units: <tt></tt></li></ul>
   * @return The Byte value stored in this message
   */
  @SuppressWarnings("unchecked")
  public Byte getPad()
  {
    return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
            
  }
  
}
