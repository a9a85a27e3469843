/*
 * Typed view of the gnss_ntfctn message, number 326, holding a timestamp, a notification type and
 * a payload, plus checksum and pad. Each accessor reads or writes index 0 of the main field by the
 * constant field number.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class GnssNotificationMesg extends Message2 {

   public static final int TIMESTAMP = 253;

   public static final int NTFCTN_TYPE = 0;

   public static final int PAYLOAD = 1;

   public static final int CHECKSUM = 252;

   public static final int PAD = 251;

   protected static final Message2 GNSS_NTFCTN_MESG = new Message2("gnss_ntfctn", 326);

   static {
      GNSS_NTFCTN_MESG.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
      // Both ntfctn_type and payload are UINT32, which is why their accessors use Long: values
      // above 2147483647 do not fit in a Java int.
      GNSS_NTFCTN_MESG.addField(new FieldDefinition("ntfctn_type", 0, 134, 1.0, 0.0, "enum", false, BaseType.UINT32));
      GNSS_NTFCTN_MESG.addField(new FieldDefinition("payload", 1, 134, 1.0, 0.0, "unitless", false, BaseType.UINT32));
      GNSS_NTFCTN_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
      GNSS_NTFCTN_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
   }

   public GnssNotificationMesg() {
      super(MessageRegistry.createMessage(326));
   }

   public void setTimestamp(GarminTime2 timestamp) {
      // Stores the seconds count from GarminTime2; getTimestamp turns the stored long back into a
      // GarminTime2 through timestampToDateTime.
      this.setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
   }

   public void setNtfctnType(Long ntfctnType) {
      this.setFieldValue(NTFCTN_TYPE, 0, ntfctnType, FieldDefinition.MAIN_FIELD);
   }

   public void setPayload(Long payload) {
      this.setFieldValue(PAYLOAD, 0, payload, FieldDefinition.MAIN_FIELD);
   }

   public GarminTime2 getTimestamp() {
      return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
   }

   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public Long getNtfctnType() {
      // Returns the raw number; no enum mapping is applied even though the unit is given as enum.
      return this.getFieldLongValue(NTFCTN_TYPE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   public Long getPayload() {
      return this.getFieldLongValue(PAYLOAD, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Wraps an existing Message2 so its fields can be read through these accessors.
    */
   public GnssNotificationMesg(Message2 mesg) {
      super(mesg);
   }

   public void setPad(Byte pad) {
      this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short checksum) {
      this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
   }
}
