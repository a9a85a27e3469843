/*
 * Provides typed accessors over the generic message numbered 383, reaching each field by number at
 * sub-field MAIN_FIELD. The two date-time fields, timestamp and time_current, are written as the
 * seconds from GarminTime2.getSeconds. They are read back through the inherited
 * timestampToDateTime, while the other fields pass through as boxed numbers. A new instance comes
 * from MessageRegistry.createMessage(383) or wraps an existing Message2. The static
 * internalInstance, filled in the static block, holds the definitions under the same numbers as
 * the constants.
 */
package com.garmin.health;

public class TimeStatusMessage extends Message2 {
   public static final int TIMESTAMP_FIELD = 253;
   public static final int DATA_FORMAT_VERSION_FIELD = 0;
   public static final int TIME_CURRENT_FIELD = 1;
   public static final int TIME_ID_FIRST_USE_FIELD = 2;
   public static final int TIME_ID_LAST_ROLLING_FIELD = 3;
   public static final int CHECKSUM_FIELD = 252;
   public static final int PAD_FIELD = 251;
   /**
    * Shared by all instances and filled once by the static block; none of the accessors below read
    * it.
    */
   protected static final Message2 internalInstance = new Message2("fbt_lha_internal_instance", 383);

   public TimeStatusMessage() {
      super(MessageRegistry.createMessage(383));
   }

   public void setTimestamp(GarminTime2 timestamp) {
      // timestamp must be non-null, since its seconds are taken before storing, and setTimeCurrent
      // has the same rule.
      this.setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
   }

   public void setTimeCurrent(GarminTime2 timeCurrent) {
      this.setFieldValue(TIME_CURRENT_FIELD, 0, timeCurrent.getSeconds(), FieldDefinition.MAIN_FIELD);
   }

   public void setTimeIdLastRolling(Integer timeIdLastRolling) {
      this.setFieldValue(TIME_ID_LAST_ROLLING_FIELD, 0, timeIdLastRolling, FieldDefinition.MAIN_FIELD);
   }

   public GarminTime2 getTimestamp() {
      // The stored value is raw seconds. It becomes a GarminTime2 only through timestampToDateTime.
      Long dateTime = this.getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
      return this.timestampToDateTime(dateTime);
   }

   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public Integer getDataFormatVersion() {
      return this.getFieldIntegerValue(DATA_FORMAT_VERSION_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public GarminTime2 getTimeCurrent() {
      Long dateTime = this.getFieldLongValue(TIME_CURRENT_FIELD, 0, FieldDefinition.MAIN_FIELD);
      // Applies the same seconds-to-GarminTime2 conversion as getTimestamp to field 1.
      return this.timestampToDateTime(dateTime);
   }

   public Integer getTimeIdFirstUse() {
      return this.getFieldIntegerValue(TIME_ID_FIRST_USE_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public Integer getTimeIdLastRolling() {
      return this.getFieldIntegerValue(TIME_ID_LAST_ROLLING_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public TimeStatusMessage(Message2 msg) {
      super(msg);
   }

   public void setDataFormatVersion(Integer dataFormatVersion) {
      // Unlike the time setters, the numeric setters pass their boxed argument straight to
      // setFieldValue.
      this.setFieldValue(DATA_FORMAT_VERSION_FIELD, 0, dataFormatVersion, FieldDefinition.MAIN_FIELD);
   }

   public void setTimeIdFirstUse(Integer timeIdFirstUse) {
      this.setFieldValue(TIME_ID_FIRST_USE_FIELD, 0, timeIdFirstUse, FieldDefinition.MAIN_FIELD);
   }

   public void setPad(Byte pad) {
      this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short checksum) {
      this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
   }

   static {
      // Timestamp 253 and time_current 1 are the only DATE_TIME fields, matching the two accessors
      // that convert through GarminTime2.
      internalInstance.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
      internalInstance.addField(new FieldDefinition("data_format_version", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
      internalInstance.addField(new FieldDefinition("time_current", 1, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
      internalInstance.addField(new FieldDefinition("time_id_first_use", 2, 132, 1.0, 0.0, "", false, BaseType.UINT16));
      internalInstance.addField(new FieldDefinition("time_id_last_rolling", 3, 132, 1.0, 0.0, "", false, BaseType.UINT16));
      internalInstance.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
      internalInstance.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
   }
}
