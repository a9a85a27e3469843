/*
 * Wraps a generic message numbered 203 with typed accessors for bike radar settings: vehicle
 * display side, halo display, tone frequency, checksum and pad. A static schema registers one
 * field definition per field number. Setters write a code into element 0 of the main field.
 * Getters read it back as a Short and map it to an enum, returning null when the field is unset.
 * The no-argument constructor obtains a fresh message for number 203 from MessageRegistry, and the
 * other constructor wraps an existing message.
 */
package com.garmin.health;

/// Settings for bike radar devices
public class BikeRadarSettings extends Message2 {
  /// Side that the vehicles are displayed on
  public static final int VEHICLES_DISPLAY_SIDE_FIELD = 0;
  /// Radar halo display setting
  public static final int HALO_DISPLAY_FIELD = 1;
  /// Radar tone frequency
  public static final int TONE_FREQUENCY_FIELD = 2;
  /// This is a checksum value
  public static final int CHECKSUM_FIELD = 252;
  /// Padding byte
  public static final int PAD_FIELD = 251;

  /**
   * The number 203 is also passed to MessageRegistry.createMessage in the default constructor, so
   * both uses must stay equal.
   */
  protected static final Message2 BIKE_RADAR_SETTINGS = new Message2("bike_radar_settings", 203);

  static {
    // Field numbers 0, 1, 2, 252 and 251 must match the *_FIELD constants above, because every
    // accessor addresses its field through those constants.
    BIKE_RADAR_SETTINGS.addField(new FieldDefinition("bike_radar_vehicles_display_side", 0, 0, 1.0, 0.0, "", false, BaseType.BIKE_RADAR_VEHICLES_DISPLAY_SIDE));
    BIKE_RADAR_SETTINGS.addField(new FieldDefinition("bike_radar_halo_display", 1, 0, 1.0, 0.0, "", false, BaseType.BIKE_RADAR_HALO_DISPLAY));
    BIKE_RADAR_SETTINGS.addField(new FieldDefinition("bike_radar_tone_frequency", 2, 0, 1.0, 0.0, "", false, BaseType.TONE_FREQUENCY));
    BIKE_RADAR_SETTINGS.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    BIKE_RADAR_SETTINGS.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  /// default constructor.
  public BikeRadarSettings() {
    super(MessageRegistry.createMessage(203));
  }

  public void setVehicleDisplaySide(Handedness handedness) {
    // Each enum setter reads a member of its argument, so passing null throws NullPointerException
    // instead of clearing the field.
    setFieldValue(VEHICLES_DISPLAY_SIDE_FIELD, 0, handedness.code, FieldDefinition.MAIN_FIELD);
  }

  public void setHaloDisplay(RecordingPolicy recordingPolicy) {
    // Halo display is stored and read through RecordingPolicy's value and fromValue, not through a
    // dedicated halo type.
    setFieldValue(HALO_DISPLAY_FIELD, 0, recordingPolicy.value, FieldDefinition.MAIN_FIELD);
  }

  public void setToneFrequency(AlertFrequency toneFrequency) {
    setFieldValue(TONE_FREQUENCY_FIELD, 0, toneFrequency.code, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short value) {
    setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Handedness getVehicleDisplaySide() {
    Short value = getFieldShortValue(VEHICLES_DISPLAY_SIDE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    // The null check makes an unset field return null instead of passing null into
    // Handedness.fromCode; the other enum getters follow the same pattern.
    return (value == null) ? null : Handedness.fromCode(value);
  }

  public RecordingPolicy getHaloDisplay() {
    Short value = getFieldShortValue(HALO_DISPLAY_FIELD, 0, FieldDefinition.MAIN_FIELD);
    return (value == null) ? null : RecordingPolicy.fromValue(value);
  }

  public AlertFrequency getToneFrequency() {
    Short value = getFieldShortValue(TONE_FREQUENCY_FIELD, 0, FieldDefinition.MAIN_FIELD);
    return (value == null) ? null : AlertFrequency.fromCode(value);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public BikeRadarSettings(Message2 message) {
    super(message);
  }

  public void setPad(Byte value) {
    setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

}
