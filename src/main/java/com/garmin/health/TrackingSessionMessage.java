/*
 * Typed wrapper over a generic Message2 for message number 422, exposing type, uuid, checksum and
 * pad through paired getters and setters. The static PROFILE records each field's name, number and
 * base type, and the field-number constants above must agree with those entries. Every accessor
 * reads or writes element 0 of the main field through the inherited setFieldValue and get*Value
 * calls.
 */
package com.garmin.health;

public class TrackingSessionMessage extends Message2
{
   public static final int TYPE_FIELD = 0;
   public static final int UUID_FIELD = 1;
   public static final int CHECKSUM_FIELD = 252;
   public static final int PAD_FIELD = 251;
   protected static final Message2 PROFILE;

   static {
      PROFILE = new Message2("tracking_session", 422);
      PROFILE.addField(new FieldDefinition("type", 0, 0, 1.0, 0.0, "", false, BaseType.TRACKING_SESSION_TYPE));
      PROFILE.addField(new FieldDefinition("uuid", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
      PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
      PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
   }


   public TrackingSessionMessage() {
      // A new instance starts from the registry's message for number 422, the same number PROFILE
      // is built with.
      super(MessageRegistry.createMessage(422));
   }

   public void setChecksum(Short value) {
      this.setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setUuid(String value) {
      this.setFieldValue(UUID_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public TrackingSessionType getType() {
      Short value = this.getFieldShortValue(TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
      // An absent type field gives null; otherwise the stored short is turned back into an enum by
      // TrackingSessionType.fromCode.
      return value == null?null:TrackingSessionType.fromCode(value);
   }

   public String getUuid() {
      return this.getFieldStringValue(UUID_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public TrackingSessionMessage(Message2 message) {
      super(message);
   }

   public void setPad(Byte value) {
      this.setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setType(TrackingSessionType value) {
      // The field holds the enum's short code, not the enum itself, which is why getType has to
      // map it back.
      this.setFieldValue(TYPE_FIELD, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
   }
}
