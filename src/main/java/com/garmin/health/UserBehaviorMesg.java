/*
 * Wraps a generic Message2 as the mct_user_behavior record, message number 320, with typed access
 * to a timestamp, an MCT event code, an MCT popup value, a checksum and a pad. A static block
 * builds the shared MCT_USER_BEHAVIOR_MESG definition, naming those five fields with their numbers
 * and BaseTypes. Each field constant here must equal the number given to it there. The popup
 * crosses into storage as MctPopup's numeric value and comes back through MctPopup.fromValue.
 */
package com.garmin.health;

public class UserBehaviorMesg extends Message2 {
  public static final int TIMESTAMP_FIELD = 253;

  public static final int MCT_EVENT_FIELD = 0;

  public static final int MCT_POPUP_FIELD = 1;

  public static final int CHECKSUM_FIELD = 252;

  public static final int PAD_FIELD = 251;

  /**
   * One definition built at class initialisation and shared by every instance of this class.
   */
  protected static final Message2 MCT_USER_BEHAVIOR_MESG;

  static {
    MCT_USER_BEHAVIOR_MESG = new Message2("mct_user_behavior", 320);

    MCT_USER_BEHAVIOR_MESG.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false,
                                                 BaseType.DATE_TIME));

    MCT_USER_BEHAVIOR_MESG.addField(new FieldDefinition("mct_event", 0, 140, 1.0, 0.0, "", false,
                                                 BaseType.MCT_EVENT));

    MCT_USER_BEHAVIOR_MESG.addField(new FieldDefinition("mct_popup", 1, 0, 1.0, 0.0, "", false,
                                                 BaseType.MCT_POPUP));

    MCT_USER_BEHAVIOR_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
                                                 BaseType.CHECKSUM));

    MCT_USER_BEHAVIOR_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false,
                                                 BaseType.BYTE));
  }

  public UserBehaviorMesg() {
    // The registry number 320 matches the one given to mct_user_behavior in the static block. Both
    // must change together.
    super(MessageRegistry.createMessage(320));
  }

  public void setTimestamp(GarminTime2 timestamp) {
    // Only the whole seconds from GarminTime2 are stored; a null timestamp throws
    // NullPointerException.
    this.setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public void setMctEvent(Long mctEvent) {
    this.setFieldValue(MCT_EVENT_FIELD, 0, mctEvent, FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTimestamp() {
    // The raw seconds value is turned back into a GarminTime2 by timestampToDateTime, including when
    // the field is absent.
    return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
  }

  public Short getChecksum() {
    return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Long getMctEvent() {
    // The event code is read as a Long, matching the Long that setMctEvent stores.
    return this.getFieldLongValue(MCT_EVENT_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public MctPopup getMctPopup() {
    Short value = this.getFieldShortValue(MCT_POPUP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    // A missing popup field returns null rather than reaching MctPopup.fromValue, which only sees
    // values that are present.
    if (value == null) {
      return null;
    } else {
      return MctPopup.fromValue(value);
    }
  }

  public Byte getPad() {
    return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public UserBehaviorMesg(Message2 internalMesg) {
    // Lets an already-decoded Message2, such as one delivered to a MesgListener2, be read through
    // the typed accessors in this class.
    super(internalMesg);
  }

  public void setMctPopup(MctPopup mctPopup) {
    // Stores the enum's numeric value. A null mctPopup throws NullPointerException when value is
    // read.
    this.setFieldValue(MCT_POPUP_FIELD, 0, mctPopup.value, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
