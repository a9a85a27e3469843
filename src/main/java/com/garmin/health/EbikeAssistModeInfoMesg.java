package com.garmin.health;

/**
 * Message type 367, "ebike_assist_mode_info". The int constants are the field numbers used in the
 * profile and in the accessors.
 */
public class EbikeAssistModeInfoMesg extends Message2 {
   public static final int ASSIST_MODE = 0;
   public static final int ASSIST_MODE_NAME = 1;
   public static final int CHECKSUM = 252;
   public static final int PAD = 251;

   public EbikeAssistModeInfoMesg(Message2 dataMesg) {
      super(dataMesg);
   }

   /**
    * Field layout for this message type. Field 0 and field 1 are named ebike_assist_mode and
    * ebike_assist_mode_name in the profile, while the accessors use assistMode and assistModeName.
    */
   protected static final Message2 PROFILE = new Message2("ebike_assist_mode_info", 367);

   // Set up the field definitions of the profile
   static {
      PROFILE.addField(new FieldDefinition("ebike_assist_mode", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      PROFILE.addField(new FieldDefinition("ebike_assist_mode_name", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
      PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
      PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
   }

   /**
    * Constructs a new EbikeAssistModeInfoMesg instance initialized from message type 367
    */
   public EbikeAssistModeInfoMesg() {
      super(MessageRegistry.createMessage(367));
   }

   /**
    * Set field assist_mode
    *
    * @param assistMode
    */
   public void setAssistMode(Short assistMode) {
      this.setFieldValue(ASSIST_MODE, 0, assistMode, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Set field assist_mode_name
    *
    * @param assistModeName
    */
   public void setAssistModeName(String assistModeName) {
      this.setFieldValue(ASSIST_MODE_NAME, 0, assistModeName, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Set field checksum
    *
    * @param checksum
    */
   public void setChecksum(Short checksum) {
      this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Set field pad
    *
    * @param pad
    */
   public void setPad(Byte pad) {
      this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Get assist_mode
    *
    * @return assistMode
    */
   public Short getAssistMode() {
      return this.getFieldShortValue(ASSIST_MODE, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Get assist_mode_name
    *
    * @return assistModeName
    */
   public String getAssistModeName() {
      return this.getFieldStringValue(ASSIST_MODE_NAME, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Get checksum
    *
    * @return checksum
    */
   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Get pad
    *
    * @return pad
    */
   public Byte getPad() {
      return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }
}
