/*
 * Typed view of the bike_light_profile message, number 213. The static block fills a template
 * Message2 with one FieldDefinition per field, whose field numbers match the int constants
 * declared here, and the no-argument constructor takes its message from MessageRegistry with the
 * same number. Getters and setters read and write values by field number, value index and
 * MAIN_FIELD, converting between stored numbers and enum types such as LightMode, LightType,
 * BrightnessLevel, TrackingProfile and ToggleState. Mode, type, beam, focus and intensity are
 * multi-valued fields addressed by index; every other field is read and written only at index 0.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class BikeLightMesg extends Message2 {
   /**
    * Field number of message_index inside this message, not the message number; the message itself
    * is 213.
    */
   public static final int MESSAGE_INDEX = 254;

   public static final int ENABLED = 0;

   public static final int LIGHT_ANT_ID = 1;

   public static final int LIGHT_ANT_ID_TRANS_TYPE = 2;

   public static final int BIKE_LIGHT_NETWORK_CONFIG = 3;

   public static final int BIKE_LIGHT_TYPE = 4;

   public static final int BIKE_LIGHT_BEAM = 5;

   public static final int BIKE_LIGHT_MODE = 6;

   public static final int BIKE_LIGHT_SETTINGS = 7;

   public static final int BIKE_LIGHT_BEAM_FOCUS = 8;

   public static final int BIKE_LIGHT_RADAR_CAPABLE = 9;

   public static final int BIKE_LIGHT_BEAM_INTENSITY = 10;

   /**
    * Checksum and pad use the high field numbers 252 and 251, apart from the profile fields 0 to
    * 10.
    */
   public static final int CHECKSUM = 252;

   public static final int PAD = 251;

   /**
    * Shared by every instance; the static block below runs once when the class initialises and
    * adds the fields in the order given.
    */
   protected static final Message2 BIKE_LIGHT_PROFILE_MESG = new Message2("bike_light_profile", 213);

   static {
      // Adding a field or changing a field number here must be matched by a constant above, since
      // the accessors look fields up by those constants.
      BIKE_LIGHT_PROFILE_MESG
         .addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("enabled", 0, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("light_ant_id", 1, 139, 1.0, 0.0, "", false, BaseType.UINT16Z));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("light_ant_id_trans_type", 2, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
      BIKE_LIGHT_PROFILE_MESG.addField(
         new FieldDefinition("bike_light_network_config", 3, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_NETWORK_CONFIG_TYPE));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("bike_light_type", 4, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_LIGHT_TYPE));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("bike_light_beam", 5, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_BEAM_TYPE));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("bike_light_mode", 6, 0, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_MODE_TYPE));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("bike_light_settings", 7, 139, 1.0, 0.0, "", false, BaseType.BIKE_LIGHT_SETTINGS_BITS));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("bike_light_beam_focus", 8, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("bike_light_radar_capable", 9, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("bike_light_beam_intensity", 10, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
      BIKE_LIGHT_PROFILE_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
   }

   public BikeLightMesg() {
      // Builds a new message from the registry entry for 213, the same number as the template,
      // rather than from the template object directly.
      super(MessageRegistry.createMessage(213));
   }

   public int getBikeLightModeCount() {
      // Counts the values currently held in the mode field; use it as the upper bound for
      // getBikeLightMode(i).
      return this.getNumFieldValues(BIKE_LIGHT_MODE, FieldDefinition.MAIN_FIELD);
   }

   public int getBikeLightTypeCount() {
      return this.getNumFieldValues(BIKE_LIGHT_TYPE, FieldDefinition.MAIN_FIELD);
   }

   public LightMode getBikeLightMode(int i) {
      // A null result means no value exists at index i, and null is returned instead of an enum.
      Short lightModeCode = this.getFieldShortValue(BIKE_LIGHT_MODE, i, FieldDefinition.MAIN_FIELD);

      if (lightModeCode == null) {
         return null;
      }

      return LightMode.fromCode(lightModeCode);
   }

   public LightType getBikeLightType(int i) {
      Short lightTypeCode = this.getFieldShortValue(BIKE_LIGHT_TYPE, i, FieldDefinition.MAIN_FIELD);

      if (lightTypeCode == null) {
         return null;
      }

      return LightType.fromValue(lightTypeCode);
   }

   public void setBikeLightNetworkConfig(TrackingProfile trackingProfile) {
      // Stores the enum's code as a Short, which getBikeLightNetworkConfig maps back with
      // TrackingProfile.fromCode; a null trackingProfile throws NullPointerException when its code
      // is read.
      this.setFieldValue(BIKE_LIGHT_NETWORK_CONFIG, 0, Short.valueOf(trackingProfile.code), FieldDefinition.MAIN_FIELD);
   }

   public void setEnabled(ToggleState enable) {
      this.setFieldValue(ENABLED, 0, Short.valueOf(enable.value), FieldDefinition.MAIN_FIELD);
   }

   public void setMessageIndex(Integer messageIndex) {
      this.setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Builds an array the same length as the stored beam values, mapping element i to element i, so
    * a zero-length result gives a zero-length array.
    */
   public BrightnessLevel[] getBikeLightBeams() {
      Short[] backs = this.getFieldShortValues(BIKE_LIGHT_BEAM, FieldDefinition.MAIN_FIELD);
      BrightnessLevel[] beams = new BrightnessLevel[backs.length];

      for(int i = 0; i < backs.length; ++i) {
         beams[i] = BrightnessLevel.fromValue(backs[i]);
      }

      return beams;
   }

   public Short[] getBikeLightBeamFocuses() {
      // Returns the raw percentage values, with no enum conversion.
      return this.getFieldShortValues(BIKE_LIGHT_BEAM_FOCUS, FieldDefinition.MAIN_FIELD);
   }

   public Short[] getBikeLightBeamIntensities() {
      return this.getFieldShortValues(BIKE_LIGHT_BEAM_INTENSITY, FieldDefinition.MAIN_FIELD);
   }

   public LightMode[] getBikeLightModes() {
      Short[] modes = this.getFieldShortValues(BIKE_LIGHT_MODE, FieldDefinition.MAIN_FIELD);
      LightMode[] lightModes = new LightMode[modes.length];

      for(int i = 0; i < modes.length; ++i) {
         lightModes[i] = LightMode.fromCode(modes[i]);
      }

      return lightModes;
   }

   public TrackingProfile getBikeLightNetworkConfig() {
      Short trackingProfileCode = this.getFieldShortValue(BIKE_LIGHT_NETWORK_CONFIG, 0, FieldDefinition.MAIN_FIELD);

      if (trackingProfileCode == null) {
         return null;
      }

      return TrackingProfile.fromCode(trackingProfileCode);
   }

   public ToggleState getBikeLightRadarCapable() {
      // Checked for null before conversion so an absent value returns null rather than reaching
      // ToggleState.fromValue.
      Short v = this.getFieldShortValue(BIKE_LIGHT_RADAR_CAPABLE, 0, FieldDefinition.MAIN_FIELD);
      if (v == null) {
         return null;
      } else {
         return ToggleState.fromValue(v);
      }
   }

   public Integer getBikeLightSettings() {
      // Returns the raw settings value as an Integer; no bit is decoded here.
      return this.getFieldIntegerValue(BIKE_LIGHT_SETTINGS, 0, FieldDefinition.MAIN_FIELD);
   }

   public LightType[] getBikeLightTypes() {
      Short[] types = this.getFieldShortValues(BIKE_LIGHT_TYPE, FieldDefinition.MAIN_FIELD);
      LightType[] lightTypes = new LightType[types.length];

      for(int i = 0; i < types.length; ++i) {
         lightTypes[i] = LightType.fromValue(types[i]);
      }

      return lightTypes;
   }

   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public ToggleState getEnabled() {
      Short enabled = this.getFieldShortValue(ENABLED, 0, FieldDefinition.MAIN_FIELD);

      if (enabled == null) {
         return null;
      }

      return ToggleState.fromValue(enabled);
   }

   public Integer getLightAntId() {
      // light_ant_id is defined as UINT16Z and read as Integer, because 65535 does not fit in a
      // Java short.
      return this.getFieldIntegerValue(LIGHT_ANT_ID, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getLightAntIdTransType() {
      return this.getFieldShortValue(LIGHT_ANT_ID_TRANS_TYPE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Integer getMessageIndex() {
      return this.getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
   }

   public int getBikeLightBeamCount() {
      return this.getNumFieldValues(BIKE_LIGHT_BEAM, FieldDefinition.MAIN_FIELD);
   }

   public int getBikeLightBeamFocusCount() {
      return this.getNumFieldValues(BIKE_LIGHT_BEAM_FOCUS, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Reads one beam value at index i; pair it with getBikeLightBeamCount to stay in range.
    */
   public BrightnessLevel getBikeLightBeam(int i) {
      Short light = this.getFieldShortValue(BIKE_LIGHT_BEAM, i, FieldDefinition.MAIN_FIELD);

      if (light == null) {
         return null;
      }

      return BrightnessLevel.fromValue(light);
   }

   public BikeLightMesg(Message2 mesg) {
      // Wraps an existing generic Message2 so its fields can be read through the typed accessors.
      super(mesg);
   }

   public Short getBikeLightBeamFocusAt(int i) {
      return this.getFieldShortValue(BIKE_LIGHT_BEAM_FOCUS, i, FieldDefinition.MAIN_FIELD);
   }

   public Short getBikeLightBeamIntensityAt(int i) {
      return this.getFieldShortValue(BIKE_LIGHT_BEAM_INTENSITY, i, FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightType(int i, LightType lightType) {
      // Writes element i of the type field from the enum's value; getBikeLightType(i) reads it
      // back via LightType.fromValue.
      this.setFieldValue(BIKE_LIGHT_TYPE, i, Short.valueOf(lightType.value), FieldDefinition.MAIN_FIELD);
   }

   public void setLightAntId(Integer antId) {
      this.setFieldValue(LIGHT_ANT_ID, 0, antId, FieldDefinition.MAIN_FIELD);
   }

   public void setLightAntIdTransType(Short transType) {
      this.setFieldValue(LIGHT_ANT_ID_TRANS_TYPE, 0, transType, FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightBeam(int i, BrightnessLevel brightnessLevel) {
      // Same pattern for beams: brightnessLevel.value is stored at index i, and a null
      // brightnessLevel throws NullPointerException.
      this.setFieldValue(BIKE_LIGHT_BEAM, i, Short.valueOf(brightnessLevel.value), FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightBeamIntensityAt(int i, Short intensity) {
      this.setFieldValue(BIKE_LIGHT_BEAM_INTENSITY, i, intensity, FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightMode(int i, LightMode lightMode) {
      // Stores lightMode.code at index i; LightMode.fromCode converts it back on read.
      this.setFieldValue(BIKE_LIGHT_MODE, i, Short.valueOf(lightMode.code), FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short checksum) {
      this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightSettings(Integer lightSettings) {
      // Takes the whole settings value at once as an Integer, matching getBikeLightSettings.
      this.setFieldValue(BIKE_LIGHT_SETTINGS, 0, lightSettings, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightBeamFocusAt(int i, Short focus) {
      this.setFieldValue(BIKE_LIGHT_BEAM_FOCUS, i, focus, FieldDefinition.MAIN_FIELD);
   }

   public int getBikeLightBeamIntensityCount() {
      return this.getNumFieldValues(BIKE_LIGHT_BEAM_INTENSITY, FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightRadarCapable(ToggleState bikeLightRadarCapable) {
      // Only index 0 is written; the radar flag is single-valued like enabled.
      this.setFieldValue(BIKE_LIGHT_RADAR_CAPABLE, 0, Short.valueOf(bikeLightRadarCapable.value), FieldDefinition.MAIN_FIELD);
   }

   public void setPad(Byte pad) {
      this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
   }

}
