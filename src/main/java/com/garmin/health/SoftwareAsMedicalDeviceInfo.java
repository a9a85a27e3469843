/*
 * Typed view of message number 345, holding a single uuid string alongside the checksum and pad
 * fields that the other message classes here also register. The static block adds those three
 * fields to SOFTWARE_AS_MEDICAL_DEVICE_INFO at class load. Each accessor uses index 0 of the main
 * field through the inherited Message2 helpers.
 */
package com.garmin.health;

@SuppressWarnings({"Contract", "UnusedReturnValue", "WeakerAccess"})
public class SoftwareAsMedicalDeviceInfo extends Message2 {

   /**
    * field uuid
    * universally unique id
    */
   public static final int UUID = 0;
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
   protected static final Message2 SOFTWARE_AS_MEDICAL_DEVICE_INFO = new Message2("software_as_medical_device_info", 345);

   /**
    * create message definition
    */
   static {
      // uuid (string)
      SOFTWARE_AS_MEDICAL_DEVICE_INFO.addField(new FieldDefinition("uuid", 0, 7, 1, 0, "", false, BaseType.STRING));
      // checksum
      SOFTWARE_AS_MEDICAL_DEVICE_INFO.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
      // pad (byte)
      SOFTWARE_AS_MEDICAL_DEVICE_INFO.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
   }

   // Creates an empty message from the registry under 345, matching the number of the static
   // definition.
   public SoftwareAsMedicalDeviceInfo() {
      super(MessageRegistry.createMessage(345));
   }

   // Wraps an existing message so the uuid and the other fields can be reached through typed
   // accessors.
   public SoftwareAsMedicalDeviceInfo(Message2 mesg) {
      super(mesg);
   }

   public Short getChecksum() {
      return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short value) {
      setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setPad(Byte value) {
      setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
   }

   // Reads the uuid as one string at index 0; it is registered as a string field, not a numeric
   // one.
   public String getUuid() {
      return getFieldStringValue(UUID, 0, FieldDefinition.MAIN_FIELD);
   }

   // Stores the whole identifier as a single string value at index 0.
   public void setUuid(String value) {
      setFieldValue(UUID, 0, value, FieldDefinition.MAIN_FIELD);
   }
}
