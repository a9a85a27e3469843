/*
 * Typed wrapper over Message2 for message number 271, holding one challenge participant's unit id,
 * name, data value and position, plus an index, checksum and pad. A static template defines the
 * seven fields. The constructors either take the message MessageRegistry creates for 271 or wrap
 * an existing Message2. Every accessor reads or writes sub-index 0 of the main field by field
 * number and passes boxed values through without conversion.
 */
package com.garmin.health;

/**
 * Details about a challenge participant.
 */
public class ChallengeParticipant extends Message2 {
  /**
   * These numbers must match those given to addField below, since the accessors look fields up by
   * number.
   */
  public static final int MESSAGE_INDEX_ID = 254;

  public static final int UNIT_ID_ID = 0;

  public static final int NAME_ID = 1;

  public static final int DATA_ID = 2;

  public static final int POSITION_ID = 3;

  public static final int CHECKSUM_ID = 252;

  public static final int PAD_ID = 251;

  static final protected Message2 CHALLENGE_PARTICIPANT;
  static {
    CHALLENGE_PARTICIPANT = new Message2("challenge_participant",271);
    CHALLENGE_PARTICIPANT.addField(new FieldDefinition("message_index",254,132,1.0,0.0,"",false,BaseType.MESSAGE_INDEX));
    CHALLENGE_PARTICIPANT.addField(new FieldDefinition("unit_id",0,134,1.0,0.0,"",false,BaseType.UINT32));
    // Name is the only string field, so it is read with getFieldStringValue.
    CHALLENGE_PARTICIPANT.addField(new FieldDefinition("name",1,7,1.0,0.0,"",false,BaseType.STRING));
    CHALLENGE_PARTICIPANT.addField(new FieldDefinition("data",2,134,1.0,0.0,"",false,BaseType.UINT32));
    CHALLENGE_PARTICIPANT.addField(new FieldDefinition("position",3,132,1.0,0.0,"",false,BaseType.UINT16));
    CHALLENGE_PARTICIPANT.addField(new FieldDefinition("checksum",252,2,1.0,0.0,"",false,BaseType.CHECKSUM));
    CHALLENGE_PARTICIPANT.addField(new FieldDefinition("pad",251,13,1.0,0.0,"",false,BaseType.BYTE));
  }

  public ChallengeParticipant() {
    super(MessageRegistry.createMessage(271));
  }

  public void setMessageIndex(Integer messageIndex) {
    setFieldValue(MESSAGE_INDEX_ID,0,messageIndex,FieldDefinition.MAIN_FIELD);
  }

  /**
   * The UINT32 fields use Long so that values above Integer.MAX_VALUE stay representable.
   */
  public void setData(Long data) {
    setFieldValue(DATA_ID,0,data,FieldDefinition.MAIN_FIELD);
  }

  public void setUnitId(Long unitId) {
    setFieldValue(UNIT_ID_ID,0,unitId,FieldDefinition.MAIN_FIELD);
  }

  /**
   * Overrides Message2.getName, so on this class getName returns the participant's name field
   * rather than the message name.
   */
  @Override
  public String getName() {
    return getFieldStringValue(NAME_ID,0,FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_ID,0,FieldDefinition.MAIN_FIELD);
  }

  public void setName(String name) {
    setFieldValue(NAME_ID,0,name,FieldDefinition.MAIN_FIELD);
  }

  public Integer getMessageIndex() {
    return getFieldIntegerValue(MESSAGE_INDEX_ID,0,FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD_ID,0,FieldDefinition.MAIN_FIELD);
  }

  /**
   * Position is a UINT16 field, so it comes back as an Integer.
   */
  public Integer getPosition() {
    return getFieldIntegerValue(POSITION_ID,0,FieldDefinition.MAIN_FIELD);
  }

  public Long getUnitId() {
    return getFieldLongValue(UNIT_ID_ID,0,FieldDefinition.MAIN_FIELD);
  }

  public ChallengeParticipant(Message2 message) {
    super(message);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD_ID,0,pad,FieldDefinition.MAIN_FIELD);
  }

  public void setPosition(Integer position) {
    setFieldValue(POSITION_ID,0,position,FieldDefinition.MAIN_FIELD);
  }

  public Long getData() {
    return getFieldLongValue(DATA_ID,0,FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM_ID,0,checksum,FieldDefinition.MAIN_FIELD);
  }
}
