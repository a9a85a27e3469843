package com.garmin.health;

/**
 * Message type 224, "dog_correction". The int constants are the field numbers used in the profile
 * and in the accessors.
 */
public class DogCorrectionMesg extends Message2 {
   public static final int TIMESTAMP = 253;
   public static final int SOURCE = 0;
   public static final int TYPE = 1;
   public static final int INTENSITY = 2;
   public static final int DURATION = 3;
   public static final int SERIAL_NUMBER = 4;
   public static final int CHECKSUM = 252;
   public static final int PAD = 251;

   public DogCorrectionMesg(Message2 dataMesg) {
      super(dataMesg);
   }

   /**
    * Field layout for this message type. Each timestamp is stored as seconds through GarminTime2.
    */
   protected static final Message2 PROFILE = new Message2("dog_correction", 224);

   // Set up the field definitions of the profile
   static {
      PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
      PROFILE.addField(new FieldDefinition("source", 0, 0, 1.0, 0.0, "", false, BaseType.DOG_CORRECTION_SOURCE));
      PROFILE.addField(new FieldDefinition("type", 1, 2, 1.0, 0.0, "", false, BaseType.DOG_CORRECTION_TYPE));
      PROFILE.addField(new FieldDefinition("intensity", 2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      PROFILE.addField(new FieldDefinition("duration", 3, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      PROFILE.addField(new FieldDefinition("serial_number", 4, 134, 1.0, 0.0, "", false, BaseType.UINT32));
      PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
      PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
   }

   /**
    * Constructs a new DogCorrectionMesg instance initialized from message type 224
    */
   public DogCorrectionMesg() {
      super(MessageRegistry.createMessage(224));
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
    * Set field duration
    *
    * @param duration to set
    */
   public void setDuration(Short duration) {
      this.setFieldValue(DURATION, 0, duration, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Set field intensity
    *
    * @param intensity
    */
   public void setIntensity(Short intensity) {
      this.setFieldValue(INTENSITY, 0, intensity, FieldDefinition.MAIN_FIELD);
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
    * Set field serial_number
    *
    * @param serialNumber
    */
   public void setSerialNumber(Long serialNumber) {
      this.setFieldValue(SERIAL_NUMBER, 0, serialNumber, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Set field source
    *
    * @param source
    */
   public void setSource(ApplicationType source) {
      // Throws NullPointerException if source is null; there is no way to clear this field through
      // this setter.
      this.setFieldValue(SOURCE, 0, Short.valueOf(source.code), FieldDefinition.MAIN_FIELD);
   }

   /**
    * Set field timestamp
    *
    * @param timestamp
    */
   public void setTimestamp(GarminTime2 timestamp) {
      // Stores the seconds value from GarminTime2, and throws if timestamp is null.
      this.setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
   }

   /**
    * Set field type
    *
    * @param type
    */
   public void setType(Short type) {
      this.setFieldValue(TYPE, 0, type, FieldDefinition.MAIN_FIELD);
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
    * Get duration
    *
    * @return duration
    */
   public Short getDuration() {
      return this.getFieldShortValue(DURATION, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Get intensity
    *
    * @return intensity
    */
   public Short getIntensity() {
      return this.getFieldShortValue(INTENSITY, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Get pad
    *
    * @return pad
    */
   public Byte getPad() {
      return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Get serial_number
    *
    * @return serialNumber
    */
   public Long getSerialNumber() {
      return this.getFieldLongValue(SERIAL_NUMBER, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Get source
    *
    * @return source
    */
   public ApplicationType getSource() {
      Short value = this.getFieldShortValue(SOURCE, 0, FieldDefinition.MAIN_FIELD);
      // Returns null when the field is unset. Otherwise it maps the code through
      // ApplicationType.fromCode.
      return value == null ? null : ApplicationType.fromCode(value);
   }

   /**
    * Get timestamp
    *
    * @return timestamp
    */
   public GarminTime2 getTimestamp() {
      return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
   }

   /**
    * Get type
    *
    * @return type
    */
   public Short getType() {
      return this.getFieldShortValue(TYPE, 0, FieldDefinition.MAIN_FIELD);
   }
}
