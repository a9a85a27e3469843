/*
 * Typed view of message number 315, carrying a timestamp in seconds, a uint8 event id, a checksum
 * and a pad byte. The static block registers these four fields on HSA_EVENT when the class loads.
 * Every accessor addresses index 0 of the main field through the inherited Message2 helpers.
 */
package com.garmin.health;

@SuppressWarnings({"Contract", "UnusedReturnValue", "WeakerAccess"})
public class HsaEvent extends Message2 {

   /**
    * field timestamp
    * units: s
    */
   public static final int TIMESTAMP = 253;
   /**
    * field event_id
    */
   public static final int EVENT_ID = 0;
   /**
    * field checksum
    */
   public static final int CHECKSUM = 252;
   /**
    * field pad
    */
   public static final int PAD = 251;

   /**
    * message definition
    */
   protected static final Message2 HSA_EVENT = new Message2("hsa_event", 315);

   /**
    * create message definition
    */
   static {
      // timestamp (date_time)
      HSA_EVENT.addField(new FieldDefinition("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME));
      // event_id (uint8)
      HSA_EVENT.addField(new FieldDefinition("event_id", 0, 2, 1, 0, "", false, BaseType.UINT8));
      // checksum
      HSA_EVENT.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
      // pad (byte)
      HSA_EVENT.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
   }

   // Creates an empty message from the registry under 315, the number HSA_EVENT is declared with.
   public HsaEvent() {
      super(MessageRegistry.createMessage(315));
   }

   // Wraps an existing message so its fields are reachable through the typed accessors.
   public HsaEvent(Message2 mesg) {
      super(mesg);
   }

   public Short getChecksum() {
      return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short value) {
      setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
   }

   // Fetches the raw seconds as a Long and hands them to timestampToDateTime for conversion into a
   // GarminTime2.
   public GarminTime2 getTimestamp() {
      return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
   }

   // event_id is registered as uint8, so it comes back as Short; values 128 to 255 stay positive,
   // which a signed byte could not hold.
   public Short getEventId() {
      return getFieldShortValue(EVENT_ID, 0, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setPad(Byte value) {
      setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setTimestamp(GarminTime2 value) {
      // Calls value.getSeconds(), so a null GarminTime2 throws NullPointerException.
      setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
   }

   // Takes a Short so the full uint8 range 0 to 255 can be passed.
   public void setEventId(Short value) {
      setFieldValue(EVENT_ID, 0, value, FieldDefinition.MAIN_FIELD);
   }
}
