/*
 * Typed view of message number 179, whose field layout is registered on MESSAGE_DEFINITION once,
 * when the static block runs at class load. Every accessor reads or writes index 0 of the main
 * field through the inherited Message2 helpers. Deceleration and power conservation are exposed as
 * DisplayMode values converted from their stored short codes, while conservation mode, checksum
 * and pad pass through as boxed numbers.
 */
package com.garmin.health;

@SuppressWarnings({"Contract", "UnusedReturnValue", "WeakerAccess"})
public class BikeLightAutoSettings extends Message2 {

   /**
    * field deceleration
    */
   public static final int DECELERATION = 0;
   /**
    * field power_conservation
    */
   public static final int POWER_CONSERVATION = 1;
   /**
    * field conservation_mode
    */
   public static final int CONSERVATION_MODE = 2;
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
   protected static final Message2 MESSAGE_DEFINITION = new Message2("bikelight_auto_settings", 179);

   /**
    * create message definition
    */
   static {
      // deceleration (bool)
      MESSAGE_DEFINITION.addField(new FieldDefinition("deceleration", 0, 0, 1, 0, "", false, BaseType.BOOL));
      // power_conservation (bool)
      MESSAGE_DEFINITION.addField(new FieldDefinition("power_conservation", 1, 0, 1, 0, "", false, BaseType.BOOL));
      // conservation_mode (power_conservation_mode)
      MESSAGE_DEFINITION.addField(new FieldDefinition("conservation_mode", 2, 2, 1, 0, "", false, BaseType.POWER_CONSERVATION_MODE));
      // checksum
      MESSAGE_DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
      // pad (byte)
      MESSAGE_DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
   }

   // Builds an empty message from the registry under 179, the same number the static definition is
   // declared with.
   public BikeLightAutoSettings() {
      super(MessageRegistry.createMessage(179));
   }

   // Wraps an existing message so its fields can be read and written through the typed accessors
   // below.
   public BikeLightAutoSettings(Message2 mesg) {
      super(mesg);
   }

   public Short getChecksum() {
      return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short value) {
      setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Short getConservationMode() {
      return getFieldShortValue(CONSERVATION_MODE, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setConservationMode(Short value) {
      setFieldValue(CONSERVATION_MODE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   // Returns null when the field is absent; otherwise DisplayMode.fromValue maps the stored code,
   // yielding that enum's fallback for unknown codes.
   public DisplayMode getDeceleration() {
      Short value = getFieldShortValue(DECELERATION, 0, FieldDefinition.MAIN_FIELD);
      if (value == null) return null;
      else return DisplayMode.fromValue(value);
   }

   // Reads value.value directly, so passing null throws NullPointerException instead of clearing
   // the field.
   public void setDeceleration(DisplayMode value) {
      setFieldValue(DECELERATION, 0, value.value, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setPad(Byte value) {
      setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getPowerConservation() {
      Short value = getFieldShortValue(POWER_CONSERVATION, 0, FieldDefinition.MAIN_FIELD);
      if (value == null) return null;
      else return DisplayMode.fromValue(value);
   }

   // As in setDeceleration, the code is taken from value.value, so a null DisplayMode throws
   // NullPointerException.
   public void setPowerConservation(DisplayMode value) {
      setFieldValue(POWER_CONSERVATION, 0, value.value, FieldDefinition.MAIN_FIELD);
   }
}
