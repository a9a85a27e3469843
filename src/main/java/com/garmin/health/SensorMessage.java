/*
 * Typed accessors for one FIT message type, number 147, whose field layout is described once in
 * the shared SENSOR_PROFILE table. The static block registers each field with its number, scale,
 * offset, units and base type. It also attaches subfields that are chosen by another field's
 * value: product and hrm_capabilities_supported depend on manufacturer (field 33), and
 * rated_pressure, reserve_pressure and volume depend on pressure_units (field 74). The getters and
 * setters forward to the inherited Message2 field methods, passing a field-number constant, an
 * array slot, and either MAIN_FIELD or a subfield position. Enum getters turn the stored Short
 * into an enum and return null when that Short is null. The matching setters read a member of the
 * enum argument, so a null argument throws NullPointerException.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class SensorMessage extends Message2 {
   /**
    * Field-number constants. Each one equals the second argument of the matching FieldDefinition
    * in the static block and is the first argument the accessors pass to the Message2 field
    * methods. Numbers 22 and 23 are not defined, so the run goes from 0 to 21 and then from 24 to
    * 91.
    */
   public static final int ANT_CHANNEL_ID = 0;
   public static final int ANT_CHANNEL_TYPE = 1;
   public static final int NAME = 2;
   public static final int ENABLED = 3;
   public static final int LOG = 4;
   public static final int AUTO_CRANK_LENGTH = 5;
   public static final int AUTO_WHEEL_CAL = 6;
   public static final int AUTO_POWER_ZERO = 7;
   public static final int SPEED_SOURCE = 8;
   public static final int CRANK_LENGTH = 9;
   public static final int CUSTOM_WHEELSIZE = 10;
   public static final int CAL_FACTOR = 11;
   public static final int ODOMETER_ROLLOVER = 12;
   public static final int ODOMETER = 13;
   public static final int VIRB_RECORDING_MODE = 14;
   public static final int REMOTE_ACTION_PRESS = 15;
   public static final int REMOTE_ACTION_PRESS_HOLD = 16;
   public static final int FRONT_GEAR_NUM = 17;
   public static final int FRONT_GEAR = 18;
   public static final int REAR_GEAR_NUM = 19;
   public static final int REAR_GEAR = 20;
   public static final int AUTO_WHEELSIZE = 21;
   public static final int AUTO_SDM_CAL = 24;
   public static final int GEAR_RATIO = 25;
   public static final int BIKE_WEIGHT = 26;
   public static final int REMOTE_ACTION_DOUBLE_PRESS = 27;
   public static final int REMOTE_ACTION_BUTTONS_PRESS = 28;
   public static final int REMOTE_ACTION_BUTTONS_PRESS_HOLD = 29;
   public static final int REMOTE_ACTION_BUTTONS_DOUBLE_PRESS = 30;
   public static final int PEAK_POWER_PHASE_PERCENTAGE = 31;
   public static final int PART_NUMBER = 32;
   public static final int MANUFACTURER = 33;
   public static final int SOFTWARE_VERSION = 34;
   public static final int PRODUCT = 35;
   public static final int BIKE_LIGHT_NETWORK_CONFIG = 36;
   public static final int BIKE_LIGHT_TYPE = 37;
   public static final int BIKE_LIGHT_BEAM = 38;
   public static final int BIKE_LIGHT_MODE = 39;
   public static final int BIKE_LIGHT_SETTINGS = 40;
   public static final int BIKE_LIGHT_BEAM_FOCUS = 41;
   public static final int TE_PS_ENABLED = 42;
   public static final int CYCLING_DYNAMICS_ENABLED = 43;
   public static final int HRM_CAPABILITIES_SUPPORTED = 44;
   public static final int ADVANCED_SPEED_SOURCE = 45;
   public static final int ADVANCED_DISTANCE_SOURCE = 46;
   public static final int BIKE_LIGHT_RADAR_CAPABLE = 47;
   public static final int POWER_CALIBRATION_PROMPT = 48;
   public static final int BIKE_LIGHT_BEAM_INTENSITY = 49;
   public static final int BLE_ADDRESS = 50;
   public static final int SENSOR_TECH = 51;
   public static final int SENSOR_TYPE = 52;
   public static final int BLE_ADDR_TYPE = 53;
   public static final int SHIMANO_DI2_TONE_FREQUENCY = 54;
   public static final int CHAIN_WEIGHT = 55;
   public static final int CHAIN_LENGTH = 56;
   public static final int SPAN_LENGTH = 57;
   public static final int LOCATION = 58;
   public static final int EXD_PRODUCT_TYPE = 59;
   public static final int AUTO_SET_FRONT_GEARS = 60;
   public static final int AUTO_SET_REAR_GEARS = 61;
   public static final int HR_BEAT_EVENT_TYPE = 62;
   public static final int CLUB_TYPE = 63;
   public static final int CLUB_ID_UPPER = 64;
   public static final int CLUB_ID_LOWER = 65;
   public static final int RIDER_WEIGHT = 66;
   public static final int RIDER_HEIGHT = 67;
   public static final int AUTO_SENSOR_CONFIG = 68;
   public static final int CDA = 69;
   public static final int MAINTENANCE_DATE = 70;
   public static final int MAINTENANCE_ALERT = 71;
   public static final int TRANSITION_TIME_OFFSET = 72;
   public static final int SUPPORTED_SENSOR_TECH = 73;
   public static final int PRESSURE_UNITS = 74;
   public static final int RATED_PRESSURE = 75;
   public static final int RESERVE_PRESSURE = 76;
   public static final int VOLUME = 77;
   public static final int USED_FOR_GAS_RATE = 78;
   public static final int EXD_AUTO_SCROLL = 79;
   public static final int EXD_BRIGHTNESS = 80;
   public static final int EXD_OPERATIONAL_MODE = 81;
   public static final int BIKE_LIGHT_CAMERA_CAPABLE = 82;
   public static final int VIDEO_RESOLUTION = 83;
   public static final int AUDIO_RECORDING_MODE = 84;
   public static final int SDM_HRM_TREADMILL_CAL_FACTOR = 85;
   public static final int AUTO_SDM_HRM_CAL = 86;
   public static final int BIKE_RADAR_MFG_ID_PENDING = 87;
   public static final int ORIGINAL_CLUB_TYPE = 88;
   public static final int TRANSMISSION_POWER = 89;
   public static final int SUBWAVE_VERSION = 90;
   public static final int PUBLIC_NAME = 91;
   /**
    * MESSAGE_INDEX, CHECKSUM and PAD sit well above the 0 to 91 run and are declared out of
    * numeric order. A new constant therefore has to be checked against all three, not only against
    * the last line, so that no number is reused.
    */
   public static final int MESSAGE_INDEX = 254;
   public static final int CHECKSUM = 252;
   public static final int PAD = 251;
   /**
    * Field table shared by the class as a whole, filled once by the static block below. Its
    * number, 147, is the same number the no-argument constructor passes to
    * MessageRegistry.createMessage. It is protected rather than private, so code in the same
    * package and subclasses can reach it.
    */
   protected static final Message2 SENSOR_PROFILE = new Message2("sensor_profile", 147);

   static {
      // Each FieldDefinition receives, in order: the name, the field number, a type code, a scale,
      // an offset, a units string, a boolean and the BaseType. Every call in this block passes
      // false for the boolean. Every UINT16 field passes 132 as its type code. message_index is
      // added first, so it takes position 0 of fields, and the positional fields.get calls further
      // down count from it.
      SENSOR_PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1.0D, 0.0D, "", false, BaseType.MESSAGE_INDEX));
      SENSOR_PROFILE.addField(new FieldDefinition("ant_channel_id", 0, 140, 1.0D, 0.0D, "", false, BaseType.ANT_CHANNEL_ID));
      SENSOR_PROFILE.addField(new FieldDefinition("ant_channel_type", 1, 2, 1.0D, 0.0D, "", false, BaseType.ANT_CHANNEL_TYPE));
      // name and public_name are the two STRING fields in this table; both pass type code 7 and
      // are read back with getFieldStringValue.
      SENSOR_PROFILE.addField(new FieldDefinition("name", 2, 7, 1.0D, 0.0D, "", false, BaseType.STRING));
      // Each BOOL field in this table is exposed as DisplayMode rather than as Boolean. Its getter
      // maps the stored Short through DisplayMode.fromValue, and its setter stores
      // DisplayMode.value boxed as a Short.
      SENSOR_PROFILE.addField(new FieldDefinition("enabled", 3, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("log", 4, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("auto_crank_length", 5, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("auto_wheel_cal", 6, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("auto_power_zero", 7, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("speed_source", 8, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      // Scale 2 with offset -110 gives half-millimetre steps that start at 110 mm. Under the FIT
      // convention the physical value is raw / scale - offset, so raw 100 stands for 100 / 2 + 110
      // = 160 mm, and raw 0 stands for 110 mm. Like every field here registered with a scale other
      // than 1, its accessors take and return Float.
      SENSOR_PROFILE.addField(new FieldDefinition("crank_length", 9, 2, 2.0D, -110.0D, "mm", false, BaseType.UINT8));
      // Scale 1000 with units m means a raw 2096 stands for 2.096 m under the FIT scale
      // convention. auto_wheelsize below uses the same scale and units.
      SENSOR_PROFILE.addField(new FieldDefinition("custom_wheelsize", 10, 132, 1000.0D, 0.0D, "m", false, BaseType.UINT16));
      // Scale 10 with units %: raw 1000 stands for 100.0 %, and raw 995 stands for 99.5 %.
      SENSOR_PROFILE.addField(new FieldDefinition("cal_factor", 11, 132, 10.0D, 0.0D, "%", false, BaseType.UINT16));
      // Kept as its own UINT8 beside odometer. Nothing in this class combines the two, so any
      // carry across an odometer wrap is left to callers.
      SENSOR_PROFILE.addField(new FieldDefinition("odometer_rollover", 12, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
      // A uint32 with scale 100 and units m: raw 1234567 stands for 12345.67 m. It is read and
      // written through getOdometer and setOdometer as Float.
      SENSOR_PROFILE.addField(new FieldDefinition("odometer", 13, 134, 100.0D, 0.0D, "m", false, BaseType.UINT32));
      SENSOR_PROFILE.addField(new FieldDefinition("virb_recording_mode", 14, 2, 1.0D, 0.0D, "", false, BaseType.VIDEO_RECORDING_MODE));
      SENSOR_PROFILE.addField(new FieldDefinition("remote_action_press", 15, 2, 1.0D, 0.0D, "", false, BaseType.REMOTE_ACTION));
      SENSOR_PROFILE.addField(new FieldDefinition("remote_action_press_hold", 16, 2, 1.0D, 0.0D, "", false, BaseType.REMOTE_ACTION));
      // The four gear fields share UINT8Z and type code 10. front_gear and rear_gear are accessed
      // by array slot (the ...At, ...s and ...Value accessors). front_gear_num and rear_gear_num
      // are accessed only at slot 0.
      SENSOR_PROFILE.addField(new FieldDefinition("front_gear_num", 17, 10, 1.0D, 0.0D, "", false, BaseType.UINT8Z));
      SENSOR_PROFILE.addField(new FieldDefinition("front_gear", 18, 10, 1.0D, 0.0D, "", false, BaseType.UINT8Z));
      SENSOR_PROFILE.addField(new FieldDefinition("rear_gear_num", 19, 10, 1.0D, 0.0D, "", false, BaseType.UINT8Z));
      SENSOR_PROFILE.addField(new FieldDefinition("rear_gear", 20, 10, 1.0D, 0.0D, "", false, BaseType.UINT8Z));
      SENSOR_PROFILE.addField(new FieldDefinition("auto_wheelsize", 21, 132, 1000.0D, 0.0D, "m", false, BaseType.UINT16));
      SENSOR_PROFILE.addField(new FieldDefinition("auto_sdm_cal", 24, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      // Unitless with scale 100, so raw 250 stands for a ratio of 2.5.
      SENSOR_PROFILE.addField(new FieldDefinition("gear_ratio", 25, 132, 100.0D, 0.0D, "", false, BaseType.UINT16));
      // Scale 10 with units kg: raw 95 stands for 9.5 kg.
      SENSOR_PROFILE.addField(new FieldDefinition("bike_weight", 26, 132, 10.0D, 0.0D, "kg", false, BaseType.UINT16));
      SENSOR_PROFILE.addField(new FieldDefinition("remote_action_double_press", 27, 2, 1.0D, 0.0D, "", false, BaseType.REMOTE_ACTION));
      SENSOR_PROFILE.addField(new FieldDefinition("remote_action_buttons_press", 28, 2, 1.0D, 0.0D, "", false, BaseType.REMOTE_ACTION));
      SENSOR_PROFILE.addField(new FieldDefinition("remote_action_buttons_press_hold", 29, 2, 1.0D, 0.0D, "", false, BaseType.REMOTE_ACTION));
      SENSOR_PROFILE.addField(new FieldDefinition("remote_action_buttons_double_press", 30, 2, 1.0D, 0.0D, "", false, BaseType.REMOTE_ACTION));
      SENSOR_PROFILE.addField(new FieldDefinition("peak_power_phase_percentage", 31, 2, 1.0D, 0.0D, "%", false, BaseType.UINT8));
      SENSOR_PROFILE.addField(new FieldDefinition("part_number", 32, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
      SENSOR_PROFILE.addField(new FieldDefinition("manufacturer", 33, 132, 1.0D, 0.0D, "", false, BaseType.MANUFACTURER));
      // Scale 100 with no units: raw 1234 stands for 12.34. getSoftwareVersion returns it as
      // Float.
      SENSOR_PROFILE.addField(new FieldDefinition("software_version", 34, 132, 100.0D, 0.0D, "", false, BaseType.UINT16));
      SENSOR_PROFILE.addField(new FieldDefinition("product", 35, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
      // fields.get takes a position, not a field number. Counting the addField calls above from
      // zero, position 34 is product (number 35). The positions are off by one from the numbers
      // because message_index went first, and numbers 22 and 23 are skipped. Any addField inserted
      // or moved above this point would move these positions onto a different field.
      SENSOR_PROFILE.fields.get(34).subFields.add(new ItemBase("favero_product", 132, 1.0D, 0.0D, ""));
      // Subfield 0 of product, reached with subfield index 0 by getProductSentinel0 and
      // setProductSentinel0, is tied to manufacturer (field 33) holding 263.
      SENSOR_PROFILE.fields.get(34).subFields.get(0).addCondition(33, 263L);
      // It must be added after favero_product, because the get(1) calls that follow depend on it
      // being the second ItemBase in the list. It keeps the parent's type code and scale of 1, so
      // its accessors use Integer.
      SENSOR_PROFILE.fields.get(34).subFields.add(new ItemBase("garmin_product", 132, 1.0D, 0.0D, ""));
      // Subfield 1 of product carries four conditions on manufacturer: the values 1, 15, 13 and
      // 89. In FIT subfield resolution, a subfield applies when any one of its conditions matches.
      SENSOR_PROFILE.fields.get(34).subFields.get(1).addCondition(33, 1L);
      SENSOR_PROFILE.fields.get(34).subFields.get(1).addCondition(33, 15L);
      SENSOR_PROFILE.fields.get(34).subFields.get(1).addCondition(33, 13L);
      SENSOR_PROFILE.fields.get(34).subFields.get(1).addCondition(33, 89L);
      SENSOR_PROFILE.addField(new FieldDefinition("bike_light_network_config", 36, 0, 1.0D, 0.0D, "", false, BaseType.BIKE_LIGHT_NETWORK_CONFIG_TYPE));
      SENSOR_PROFILE.addField(new FieldDefinition("bike_light_type", 37, 0, 1.0D, 0.0D, "", false, BaseType.BIKE_LIGHT_LIGHT_TYPE));
      SENSOR_PROFILE.addField(new FieldDefinition("bike_light_beam", 38, 0, 1.0D, 0.0D, "", false, BaseType.BIKE_LIGHT_BEAM_TYPE));
      SENSOR_PROFILE.addField(new FieldDefinition("bike_light_mode", 39, 0, 1.0D, 0.0D, "", false, BaseType.BIKE_LIGHT_MODE_TYPE));
      // A bit field with type code 139. getBikeLightSettings and setBikeLightSettings expose it as
      // a plain Integer, and this class does not split it into named flags.
      SENSOR_PROFILE.addField(new FieldDefinition("bike_light_settings", 40, 139, 1.0D, 0.0D, "", false, BaseType.BIKE_LIGHT_SETTINGS_BITS));
      SENSOR_PROFILE.addField(new FieldDefinition("bike_light_beam_focus", 41, 2, 1.0D, 0.0D, "%", false, BaseType.UINT8));
      SENSOR_PROFILE.addField(new FieldDefinition("te_ps_enabled", 42, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("cycling_dynamics_enabled", 43, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      // Read and written as a Short on the main field, and as a Short on subfield 0 through the
      // ...Sentinel0 accessors.
      SENSOR_PROFILE.addField(new FieldDefinition("hrm_capabilities_supported", 44, 10, 1.0D, 0.0D, "", false, BaseType.HRM_CAPABILITY_BITS));
      // Position 43 is hrm_capabilities_supported (number 44), registered on the line above. Its
      // single subfield has subfield index 0. It is tied to manufacturer values 1, 15 and 13,
      // which is the garmin_product list without 89.
      SENSOR_PROFILE.fields.get(43).subFields.add(new ItemBase("garmin_hrm_capabilities_supported", 10, 1.0D, 0.0D, ""));
      SENSOR_PROFILE.fields.get(43).subFields.get(0).addCondition(33, 1L);
      SENSOR_PROFILE.fields.get(43).subFields.get(0).addCondition(33, 15L);
      SENSOR_PROFILE.fields.get(43).subFields.get(0).addCondition(33, 13L);
      // Both advanced source fields use SENSOR_SOURCE_USAGE and are mapped to ActivationMode.
      // Getters use ActivationMode.fromValue; setters store ActivationMode.value.
      SENSOR_PROFILE.addField(new FieldDefinition("advanced_speed_source", 45, 0, 1.0D, 0.0D, "", false, BaseType.SENSOR_SOURCE_USAGE));
      SENSOR_PROFILE.addField(new FieldDefinition("advanced_distance_source", 46, 0, 1.0D, 0.0D, "", false, BaseType.SENSOR_SOURCE_USAGE));
      SENSOR_PROFILE.addField(new FieldDefinition("bike_light_radar_capable", 47, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("power_calibration_prompt", 48, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("bike_light_beam_intensity", 49, 2, 1.0D, 0.0D, "%", false, BaseType.UINT8));
      // ble_address is stored as an array of UINT8 values. getBleAddresses returns all slots,
      // getBleAddressAt returns one slot, and setBleAddressAt writes one slot.
      SENSOR_PROFILE.addField(new FieldDefinition("ble_address", 50, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
      SENSOR_PROFILE.addField(new FieldDefinition("sensor_tech", 51, 0, 1.0D, 0.0D, "", false, BaseType.SENSOR_TECH_TYPE));
      SENSOR_PROFILE.addField(new FieldDefinition("sensor_type", 52, 0, 1.0D, 0.0D, "", false, BaseType.WIRELESS_SENSOR_TYPE));
      SENSOR_PROFILE.addField(new FieldDefinition("ble_addr_type", 53, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
      SENSOR_PROFILE.addField(new FieldDefinition("shimano_di2_tone_frequency", 54, 0, 1.0D, 0.0D, "", false, BaseType.TONE_FREQUENCY));
      // chain_weight, chain_length and span_length have scale 1, so their accessors use Integer
      // and the stored number is the physical value.
      SENSOR_PROFILE.addField(new FieldDefinition("chain_weight", 55, 132, 1.0D, 0.0D, "g", false, BaseType.UINT16));
      SENSOR_PROFILE.addField(new FieldDefinition("chain_length", 56, 132, 1.0D, 0.0D, "mm", false, BaseType.UINT16));
      SENSOR_PROFILE.addField(new FieldDefinition("span_length", 57, 132, 1.0D, 0.0D, "mm", false, BaseType.UINT16));
      SENSOR_PROFILE.addField(new FieldDefinition("location", 58, 0, 1.0D, 0.0D, "", false, BaseType.SENSOR_LOCATION));
      SENSOR_PROFILE.addField(new FieldDefinition("exd_product_type", 59, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
      SENSOR_PROFILE.addField(new FieldDefinition("auto_set_front_gears", 60, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("auto_set_rear_gears", 61, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("hr_beat_event_type", 62, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
      SENSOR_PROFILE.addField(new FieldDefinition("club_type", 63, 0, 1.0D, 0.0D, "", false, BaseType.GOLF_CLUB));
      // club_id_upper and club_id_lower are two separate uint32 fields with Long accessors. This
      // class never joins them into one value.
      SENSOR_PROFILE.addField(new FieldDefinition("club_id_upper", 64, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
      SENSOR_PROFILE.addField(new FieldDefinition("club_id_lower", 65, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
      // Scale 100 with units kg: raw 7250 stands for 72.5 kg. rider_height, on the next line, uses
      // scale 10 with units mm, so raw 17500 stands for 1750.0 mm.
      SENSOR_PROFILE.addField(new FieldDefinition("rider_weight", 66, 132, 100.0D, 0.0D, "kg", false, BaseType.UINT16));
      SENSOR_PROFILE.addField(new FieldDefinition("rider_height", 67, 132, 10.0D, 0.0D, "mm", false, BaseType.UINT16));
      SENSOR_PROFILE.addField(new FieldDefinition("auto_sensor_config", 68, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      // Scale 1000 with units m^2: raw 320 stands for 0.32.
      SENSOR_PROFILE.addField(new FieldDefinition("cda", 69, 132, 1000.0D, 0.0D, "m^2", false, BaseType.UINT16));
      // Stored as a FIT date_time count of seconds in a uint32. getMaintenanceDate and
      // setMaintenanceDate convert through GarminTime2.
      SENSOR_PROFILE.addField(new FieldDefinition("maintenance_date", 70, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
      SENSOR_PROFILE.addField(new FieldDefinition("maintenance_alert", 71, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("transition_time_offset", 72, 2, 1.0D, 0.0D, "s", false, BaseType.UINT8));
      // Another bit field with type code 139, exposed as Integer by getSupportedSensorTech and
      // setSupportedSensorTech. sensor_tech (field 51), by contrast, holds a single
      // ConnectionType.
      SENSOR_PROFILE.addField(new FieldDefinition("supported_sensor_tech", 73, 139, 1.0D, 0.0D, "", false, BaseType.SENSOR_TECH_BITS));
      // The subfield conditions on the next three fields (rated_pressure, reserve_pressure and
      // volume) compare against this field's number, 74. getPressureUnits reads it as
      // PressureUnit.
      SENSOR_PROFILE.addField(new FieldDefinition("pressure_units", 74, 0, 1.0D, 0.0D, "", false, BaseType.PRESSURE_MEASURE));
      SENSOR_PROFILE.addField(new FieldDefinition("rated_pressure", 75, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
      // Position 74 is rated_pressure (number 75). Subfield 0 is tied to pressure_units equal to
      // 0, and subfield 1 to pressure_units equal to 2; no subfield is registered for any other
      // unit value. The ...Sentinel0 and ...Sentinel1 accessors pick a subfield by index and do
      // not read pressure_units themselves.
      SENSOR_PROFILE.fields.get(74).subFields.add(new ItemBase("rated_pressure_psi", 132, 1.0D, 0.0D, "PSI"));
      SENSOR_PROFILE.fields.get(74).subFields.get(0).addCondition(74, 0L);
      SENSOR_PROFILE.fields.get(74).subFields.add(new ItemBase("rated_pressure_bar", 132, 1.0D, 0.0D, "Bar"));
      SENSOR_PROFILE.fields.get(74).subFields.get(1).addCondition(74, 2L);
      SENSOR_PROFILE.addField(new FieldDefinition("reserve_pressure", 76, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
      // Position 75 is reserve_pressure (number 76). It follows the same scheme as rated_pressure:
      // index 0 for pressure_units 0 and index 1 for pressure_units 2, both with scale 1.
      SENSOR_PROFILE.fields.get(75).subFields.add(new ItemBase("reserve_pressure_psi", 132, 1.0D, 0.0D, "PSI"));
      SENSOR_PROFILE.fields.get(75).subFields.get(0).addCondition(74, 0L);
      SENSOR_PROFILE.fields.get(75).subFields.add(new ItemBase("reserve_pressure_bar", 132, 1.0D, 0.0D, "Bar"));
      SENSOR_PROFILE.fields.get(75).subFields.get(1).addCondition(74, 2L);
      SENSOR_PROFILE.addField(new FieldDefinition("volume", 77, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
      // Position 76 is volume (number 77). Its subfields have scale 10 while the main field has
      // scale 1, so raw 120 stands for 12.0 in either subfield unit. For the same reason getVolume
      // returns Integer, but getVolumeSentinel0 and getVolumeSentinel1 return Float.
      SENSOR_PROFILE.fields.get(76).subFields.add(new ItemBase("volume_cuft", 132, 10.0D, 0.0D, "CuFt"));
      SENSOR_PROFILE.fields.get(76).subFields.get(0).addCondition(74, 0L);
      SENSOR_PROFILE.fields.get(76).subFields.add(new ItemBase("volume_l", 132, 10.0D, 0.0D, "L"));
      SENSOR_PROFILE.fields.get(76).subFields.get(1).addCondition(74, 2L);
      SENSOR_PROFILE.addField(new FieldDefinition("used_for_gas_rate", 78, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("exd_auto_scroll", 79, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("exd_brightness", 80, 0, 1.0D, 0.0D, "", false, BaseType.EXD_BRIGHTNESS_TYPE));
      SENSOR_PROFILE.addField(new FieldDefinition("exd_operational_mode", 81, 0, 1.0D, 0.0D, "", false, BaseType.EXD_OPERATIONAL_MODE_TYPE));
      SENSOR_PROFILE.addField(new FieldDefinition("bike_light_camera_capable", 82, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("video_resolution", 83, 2, 1.0D, 0.0D, "", false, BaseType.VIDEO_RESOLUTION));
      SENSOR_PROFILE.addField(new FieldDefinition("audio_recording_mode", 84, 2, 1.0D, 0.0D, "", false, BaseType.AUDIO_RECORDING_MODE));
      // Scale 100 with units %: raw 10250 stands for 102.5 %.
      SENSOR_PROFILE.addField(new FieldDefinition("sdm_hrm_treadmill_cal_factor", 85, 132, 100.0D, 0.0D, "%", false, BaseType.UINT16));
      SENSOR_PROFILE.addField(new FieldDefinition("auto_sdm_hrm_cal", 86, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("bike_radar_mfg_id_pending", 87, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
      SENSOR_PROFILE.addField(new FieldDefinition("original_club_type", 88, 0, 1.0D, 0.0D, "", false, BaseType.GOLF_CLUB));
      SENSOR_PROFILE.addField(new FieldDefinition("transmission_power", 89, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
      // Another UINT8Z array, with type code 10, read by slot through getSubwaveVersionAt and as a
      // whole through getSubwaveVersions.
      SENSOR_PROFILE.addField(new FieldDefinition("subwave_version", 90, 10, 1.0D, 0.0D, "", false, BaseType.UINT8Z));
      SENSOR_PROFILE.addField(new FieldDefinition("public_name", 91, 7, 1.0D, 0.0D, "", false, BaseType.STRING));
      // checksum (252) and pad (251) are registered last. They are read as Short and Byte
      // respectively.
      SENSOR_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
      SENSOR_PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
   }

   /**
    * Builds a fresh message by asking MessageRegistry for number 147, the number SENSOR_PROFILE is
    * registered under. The result goes to the same Message2 constructor that the wrapping
    * constructor uses.
    */
   public SensorMessage() {
      super(MessageRegistry.createMessage(147));
   }

   public Short getBikeLightBeamFocusAt(int index) {
      // The first int is the field number and the second the array slot. The final MAIN_FIELD addresses
      // the main field rather than a subfield index.
      return this.getFieldShortValue(BIKE_LIGHT_BEAM_FOCUS, index, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Returns what getNumFieldValues reports for the main field of
    * remote_action_buttons_press_hold. Pair it with getRemoteActionButtonsPressHoldAt to read the
    * slots one at a time. The other ...Value methods in this class follow the same pattern for
    * their own fields.
    */
   public int getRemoteActionButtonsPressHoldValue() {
      return this.getNumFieldValues(REMOTE_ACTION_BUTTONS_PRESS_HOLD, FieldDefinition.MAIN_FIELD);
   }

   public Short getBikeLightBeamIntensityAt(int index) {
      return this.getFieldShortValue(BIKE_LIGHT_BEAM_INTENSITY, index, FieldDefinition.MAIN_FIELD);
   }

   public int getSubwaveVersionValue() {
      return this.getNumFieldValues(SUBWAVE_VERSION, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Reads every stored bike_light_mode code in one call and maps each code through
    * LightMode.fromCode. The result has the same length and slot order as the raw Short array.
    * getBikeLightModeAt does the same for one slot, but returns null when that slot's Short is
    * null.
    */
   public LightMode[] getBikeLightModes() {
      Short[] codes = this.getFieldShortValues(BIKE_LIGHT_MODE, FieldDefinition.MAIN_FIELD);
      LightMode[] modes = new LightMode[codes.length];

      for(int i = 0; i < codes.length; ++i) {
         modes[i] = LightMode.fromCode(codes[i]);
      }

      return modes;
   }

   /**
    * Reads slot 0 of the scaled odometer field as Float. The separate odometer_rollover field is
    * not folded in.
    */
   public Float getOdometer() {
      return this.getFieldFloatValue(ODOMETER, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Maps the stored code through TrackingProfile.fromCode. setBikeLightNetworkConfig writes
    * TrackingProfile.code back, so the round trip depends on fromCode and code agreeing.
    */
   public TrackingProfile getBikeLightNetworkConfig() {
      Short value = this.getFieldShortValue(BIKE_LIGHT_NETWORK_CONFIG, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:TrackingProfile.fromCode(value);
   }

   public Short getOdometerRollover() {
      return this.getFieldShortValue(ODOMETER_ROLLOVER, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * This is a BOOL field, but it is returned as DisplayMode, the same as every other BOOL field
    * here. A null stored Short gives null rather than a default mode.
    */
   public DisplayMode getBikeLightRadarCapable() {
      Short value = this.getFieldShortValue(BIKE_LIGHT_RADAR_CAPABLE, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   /**
    * original_club_type and club_type both use GOLF_CLUB and map through ClubType.fromCode, so the
    * two can be compared directly.
    */
   public ClubType getOriginalClubType() {
      Short value = this.getFieldShortValue(ORIGINAL_CLUB_TYPE, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:ClubType.fromCode(value);
   }

   public Short getFrontGearAt(int index) {
      return this.getFieldShortValue(FRONT_GEAR, index, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Only pad is read as a Byte, through getFieldByteValue; the other single-byte fields here come
    * back as Short.
    */
   public Byte getPad() {
      return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getRearGearAt(int index) {
      return this.getFieldShortValue(REAR_GEAR, index, FieldDefinition.MAIN_FIELD);
   }

   /**
    * part_number and product have scale 1, so the stored number is returned unchanged as Integer.
    */
   public Integer getPartNumber() {
      return this.getFieldIntegerValue(PART_NUMBER, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getRemoteActionButtonsDoublePressAt(int index) {
      return this.getFieldShortValue(REMOTE_ACTION_BUTTONS_DOUBLE_PRESS, index, FieldDefinition.MAIN_FIELD);
   }

   public Short getPeakPowerPhasePercentage() {
      return this.getFieldShortValue(PEAK_POWER_PHASE_PERCENTAGE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Float getBikeWeight() {
      return this.getFieldFloatValue(BIKE_WEIGHT, 0, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getPowerCalibrationPrompt() {
      Short value = this.getFieldShortValue(POWER_CALIBRATION_PROMPT, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public Short getRemoteActionButtonsPressHoldAt(int index) {
      return this.getFieldShortValue(REMOTE_ACTION_BUTTONS_PRESS_HOLD, index, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Returns the unit that decides which subfield of rated_pressure, reserve_pressure and volume
    * applies. Read it before choosing between their ...Sentinel0 and ...Sentinel1 accessors.
    */
   public PressureUnit getPressureUnits() {
      Short value = this.getFieldShortValue(PRESSURE_UNITS, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:PressureUnit.fromCode(value);
   }

   /**
    * Returns every slot of ble_address in slot order. getBleAddressValue gives the count that
    * getNumFieldValues reports for the same field.
    */
   public Short[] getBleAddresses() {
      return this.getFieldShortValues(BLE_ADDRESS, FieldDefinition.MAIN_FIELD);
   }

   public Integer getProduct() {
      return this.getFieldIntegerValue(PRODUCT, 0, FieldDefinition.MAIN_FIELD);
   }

   public Float getCalFactor() {
      return this.getFieldFloatValue(CAL_FACTOR, 0, FieldDefinition.MAIN_FIELD);
   }

   public String getPublicName() {
      return this.getFieldStringValue(PUBLIC_NAME, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Reads the main field with no units attached. For a value in a known unit, use
    * getRatedPressureSentinel0 or getRatedPressureSentinel1 after checking pressure_units.
    */
   public Integer getRatedPressure() {
      return this.getFieldIntegerValue(RATED_PRESSURE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Float getCda() {
      return this.getFieldFloatValue(CDA, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Passes subfield index 1, which is rated_pressure_bar, the second ItemBase added to this
    * field. It comes back as Integer because that subfield has scale 1. Example: with
    * pressure_units 2, a raw 200 reads as 200 in Bar units.
    */
   public Integer getRatedPressureSentinel1() {
      return this.getFieldIntegerValue(RATED_PRESSURE, 0, 1);
   }

   public Integer getChainLength() {
      return this.getFieldIntegerValue(CHAIN_LENGTH, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Passes subfield index 0, which is rated_pressure_psi, the subfield tied to pressure_units
    * equal to 0.
    */
   public Integer getRatedPressureSentinel0() {
      return this.getFieldIntegerValue(RATED_PRESSURE, 0, 0);
   }

   public Integer getChainWeight() {
      return this.getFieldIntegerValue(CHAIN_WEIGHT, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short[] getRearGears() {
      return this.getFieldShortValues(REAR_GEAR, FieldDefinition.MAIN_FIELD);
   }

   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getRearGearNum() {
      return this.getFieldShortValue(REAR_GEAR_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public Long getClubIdLower() {
      return this.getFieldLongValue(CLUB_ID_LOWER, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short[] getRemoteActionButtonsDoublePresses() {
      return this.getFieldShortValues(REMOTE_ACTION_BUTTONS_DOUBLE_PRESS, FieldDefinition.MAIN_FIELD);
   }

   public Long getClubIdUpper() {
      return this.getFieldLongValue(CLUB_ID_UPPER, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short[] getRemoteActionButtonsPresses() {
      return this.getFieldShortValues(REMOTE_ACTION_BUTTONS_PRESS, FieldDefinition.MAIN_FIELD);
   }

   public ClubType getClubType() {
      Short value = this.getFieldShortValue(CLUB_TYPE, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:ClubType.fromCode(value);
   }

   public Short[] getRemoteActionButtonsPressHolds() {
      return this.getFieldShortValues(REMOTE_ACTION_BUTTONS_PRESS_HOLD, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Returns crank length as a Float in mm. See the scale 2 and offset -110 example in the static
    * block: raw 100 stands for 160 mm.
    */
   public Float getCrankLength() {
      return this.getFieldFloatValue(CRANK_LENGTH, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getRemoteActionDoublePress() {
      return this.getFieldShortValue(REMOTE_ACTION_DOUBLE_PRESS, 0, FieldDefinition.MAIN_FIELD);
   }

   public Float getCustomWheelsize() {
      return this.getFieldFloatValue(CUSTOM_WHEELSIZE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getRemoteActionPress() {
      return this.getFieldShortValue(REMOTE_ACTION_PRESS, 0, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getCyclingDynamicsEnabled() {
      Short value = this.getFieldShortValue(CYCLING_DYNAMICS_ENABLED, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public Short getRemoteActionPressHold() {
      return this.getFieldShortValue(REMOTE_ACTION_PRESS_HOLD, 0, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getEnabled() {
      Short value = this.getFieldShortValue(ENABLED, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public Integer getReservePressure() {
      return this.getFieldIntegerValue(RESERVE_PRESSURE, 0, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getExdAutoScroll() {
      Short value = this.getFieldShortValue(EXD_AUTO_SCROLL, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   /**
    * Subfield index 1 is reserve_pressure_bar, which is tied to pressure_units 2. Index 0, read by
    * getReservePressureSentinel0 below, is reserve_pressure_psi.
    */
   public Integer getReservePressureSentinel1() {
      return this.getFieldIntegerValue(RESERVE_PRESSURE, 0, 1);
   }

   /**
    * Uses BrightnessLevel2, not the BrightnessLevel used for bike_light_beam. The two fields have
    * different base types (EXD_BRIGHTNESS_TYPE and BIKE_LIGHT_BEAM_TYPE), so their codes must not
    * be mixed.
    */
   public BrightnessLevel2 getExdBrightness() {
      Short value = this.getFieldShortValue(EXD_BRIGHTNESS, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:BrightnessLevel2.fromValue(value);
   }

   public Integer getReservePressureSentinel0() {
      return this.getFieldIntegerValue(RESERVE_PRESSURE, 0, 0);
   }

   /**
    * Stores DisplayMode.value boxed as a Short. A null argument throws NullPointerException before
    * setFieldValue is reached, so this setter cannot be used to clear the field.
    */
   public void setAutoCrankLength(DisplayMode value) {
      this.setFieldValue(AUTO_CRANK_LENGTH, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public MonitoringMode getExdOperationalMode() {
      Short value = this.getFieldShortValue(EXD_OPERATIONAL_MODE, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:MonitoringMode.fromCode(value);
   }

   public Float getRiderHeight() {
      return this.getFieldFloatValue(RIDER_HEIGHT, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Takes a Long to match getAntChannelId. The value is passed straight to setFieldValue without
    * a range check.
    */
   public void setAntChannelId(Long value) {
      this.setFieldValue(ANT_CHANNEL_ID, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Short getExdProductType() {
      return this.getFieldShortValue(EXD_PRODUCT_TYPE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Float getRiderWeight() {
      return this.getFieldFloatValue(RIDER_WEIGHT, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Takes the percentage as a Float. With scale 10, 99.5 % corresponds to raw 995 under the FIT
    * scale convention.
    */
   public void setCalFactor(Float value) {
      this.setFieldValue(CAL_FACTOR, 0, value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Subfield index 0 is favero_product, which is tied to manufacturer 263. This getter does not
    * check manufacturer before reading.
    */
   public Integer getProductSentinel0() {
      return this.getFieldIntegerValue(PRODUCT, 0, 0);
   }

   public Float getSdmHrmTreadmillCalFactor() {
      return this.getFieldFloatValue(SDM_HRM_TREADMILL_CAL_FACTOR, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes one slot of the front_gear array. Slot 0 and slot n are independent, and
    * front_gear_num is not updated here.
    */
   public void setFrontGearAt(int index, Short value) {
      this.setFieldValue(FRONT_GEAR, index, value, FieldDefinition.MAIN_FIELD);
   }

   public Short[] getFrontGears() {
      return this.getFieldShortValues(FRONT_GEAR, FieldDefinition.MAIN_FIELD);
   }

   public ConnectionType getSensorTech() {
      Short value = this.getFieldShortValue(SENSOR_TECH, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:ConnectionType.fromValue(value);
   }

   public void setCrankLength(Float value) {
      this.setFieldValue(CRANK_LENGTH, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Short getFrontGearNum() {
      return this.getFieldShortValue(FRONT_GEAR_NUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public SensorType6 getSensorType() {
      Short value = this.getFieldShortValue(SENSOR_TYPE, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:SensorType6.fromCode(value);
   }

   public void setCustomWheelsize(Float value) {
      this.setFieldValue(CUSTOM_WHEELSIZE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Reads subfield index 0 of hrm_capabilities_supported, which is tied to manufacturer 1, 15 or
    * 13. Unlike the enum getters, it returns the raw Short.
    */
   public Short getHrmCapabilitiesSentinel0() {
      return this.getFieldShortValue(HRM_CAPABILITIES_SUPPORTED, 0, 0);
   }

   public AlertFrequency getShimanoDi2ToneFrequency() {
      Short value = this.getFieldShortValue(SHIMANO_DI2_TONE_FREQUENCY, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:AlertFrequency.fromCode(value);
   }

   /**
    * message_index is number 254 but was registered first in the static block. Its accessors use
    * Integer.
    */
   public void setMessageIndex(Integer value) {
      this.setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Subfield index 1 is garmin_product, the subfield with four manufacturer conditions.
    */
   public Integer getProductSentinel1() {
      return this.getFieldIntegerValue(PRODUCT, 0, 1);
   }

   public Float getSoftwareVersion() {
      return this.getFieldFloatValue(SOFTWARE_VERSION, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setAutoWheelCal(DisplayMode value) {
      this.setFieldValue(AUTO_WHEEL_CAL, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public Float getGearRatio() {
      return this.getFieldFloatValue(GEAR_RATIO, 0, FieldDefinition.MAIN_FIELD);
   }

   public Integer getSpanLength() {
      return this.getFieldIntegerValue(SPAN_LENGTH, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes the main product field. setProductSentinel0 and setProductSentinel1 write through the
    * subfields instead, and none of the three touches manufacturer.
    */
   public void setProduct(Integer value) {
      this.setFieldValue(PRODUCT, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Short getHrBeatEventType() {
      return this.getFieldShortValue(HR_BEAT_EVENT_TYPE, 0, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getSpeedSource() {
      Short value = this.getFieldShortValue(SPEED_SOURCE, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   /**
    * Writes the main field. setHrmCapabilitiesSupportedSentinel0 is the variant that goes through
    * subfield index 0.
    */
   public void setHrmCapabilitiesSupported(Short value) {
      this.setFieldValue(HRM_CAPABILITIES_SUPPORTED, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Short getHrmCapabilitiesSupported() {
      return this.getFieldShortValue(HRM_CAPABILITIES_SUPPORTED, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short[] getSubwaveVersions() {
      return this.getFieldShortValues(SUBWAVE_VERSION, FieldDefinition.MAIN_FIELD);
   }

   public void setOdometerRollover(Short value) {
      this.setFieldValue(ODOMETER_ROLLOVER, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public SensorLocation getLocation() {
      Short value = this.getFieldShortValue(LOCATION, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:SensorLocation.fromCode(value);
   }

   /**
    * Returns the SENSOR_TECH_BITS value as one Integer. Individual flags have to be masked out by
    * the caller.
    */
   public Integer getSupportedSensorTech() {
      return this.getFieldIntegerValue(SUPPORTED_SENSOR_TECH, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setName(String value) {
      this.setFieldValue(NAME, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getLog() {
      Short value = this.getFieldShortValue(LOG, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public DisplayMode getTePsEnabled() {
      Short value = this.getFieldShortValue(TE_PS_ENABLED, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public Long getAntChannelId() {
      return this.getFieldLongValue(ANT_CHANNEL_ID, 0, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getMaintenanceAlert() {
      Short value = this.getFieldShortValue(MAINTENANCE_ALERT, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public Short getTransitionTimeOffset() {
      return this.getFieldShortValue(TRANSITION_TIME_OFFSET, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getAntChannelType() {
      return this.getFieldShortValue(ANT_CHANNEL_TYPE, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Reads slot 0 as a Long and passes it straight to timestampToDateTime. Unlike the enum
    * getters, this method does no null check of its own, so any handling of an unset field happens
    * there.
    */
   public GarminTime2 getMaintenanceDate() {
      return timestampToDateTime(this.getFieldLongValue(MAINTENANCE_DATE, 0, FieldDefinition.MAIN_FIELD));
   }

   public Short getTransmissionPower() {
      return this.getFieldShortValue(TRANSMISSION_POWER, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setLog(DisplayMode value) {
      this.setFieldValue(LOG, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public Integer getManufacturer() {
      return this.getFieldIntegerValue(MANUFACTURER, 0, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getUsedForGasRate() {
      Short value = this.getFieldShortValue(USED_FOR_GAS_RATE, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public DisplayMode getAutoCrankLength() {
      Short value = this.getFieldShortValue(AUTO_CRANK_LENGTH, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public Integer getMessageIndex() {
      return this.getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getVideoResolution() {
      return this.getFieldShortValue(VIDEO_RESOLUTION, 0, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getAutoPowerZero() {
      Short value = this.getFieldShortValue(AUTO_POWER_ZERO, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   /**
    * Reports what getNumFieldValues gives for bike_light_beam's main field. getBikeLightBeamAt and
    * getBikeLightBeams read the same slots.
    */
   public int getBikeLightBeamValue() {
      return this.getNumFieldValues(BIKE_LIGHT_BEAM, FieldDefinition.MAIN_FIELD);
   }

   public Short getVirbRecordingMode() {
      return this.getFieldShortValue(VIRB_RECORDING_MODE, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setSpeedSource(DisplayMode value) {
      this.setFieldValue(SPEED_SOURCE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public int getBikeLightBeamFocusValue() {
      return this.getNumFieldValues(BIKE_LIGHT_BEAM_FOCUS, FieldDefinition.MAIN_FIELD);
   }

   public Integer getVolume() {
      return this.getFieldIntegerValue(VOLUME, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setTePsEnabled(DisplayMode value) {
      this.setFieldValue(TE_PS_ENABLED, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public int getBikeLightBeamIntensityValue() {
      return this.getNumFieldValues(BIKE_LIGHT_BEAM_INTENSITY, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Subfield index 0 is volume_cuft, which is tied to pressure_units 0. With its scale of 10, raw
    * 120 comes back as 12.0 CuFt under the FIT scale convention.
    */
   public Float getVolumeSentinel0() {
      return this.getFieldFloatValue(VOLUME, 0, 0);
   }

   public void setVirbRecordingMode(Short value) {
      this.setFieldValue(VIRB_RECORDING_MODE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public int getBikeLightModeValue() {
      return this.getNumFieldValues(BIKE_LIGHT_MODE, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Subfield index 1 is volume_l, which is tied to pressure_units 2. Raw 125 stands for 12.5 L.
    */
   public Float getVolumeSentinel1() {
      return this.getFieldFloatValue(VOLUME, 0, 1);
   }

   public DisplayMode getAutoSetFrontGears() {
      Short value = this.getFieldShortValue(AUTO_SET_FRONT_GEARS, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public int getBikeLightTypeValue() {
      return this.getNumFieldValues(BIKE_LIGHT_TYPE, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getAutoSetRearGears() {
      Short value = this.getFieldShortValue(AUTO_SET_REAR_GEARS, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public int getBleAddressValue() {
      return this.getNumFieldValues(BLE_ADDRESS, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getAutoWheelCal() {
      Short value = this.getFieldShortValue(AUTO_WHEEL_CAL, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public int getFrontGearValue() {
      return this.getNumFieldValues(FRONT_GEAR, FieldDefinition.MAIN_FIELD);
   }

   public Float getAutoWheelsize() {
      return this.getFieldFloatValue(AUTO_WHEELSIZE, 0, FieldDefinition.MAIN_FIELD);
   }

   public int getRearGearValue() {
      return this.getNumFieldValues(REAR_GEAR, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Maps every stored bike_light_beam code through BrightnessLevel.fromValue, keeping slot order.
    * The result is as long as the raw Short array.
    */
   public BrightnessLevel[] getBikeLightBeams() {
      Short[] codes = this.getFieldShortValues(BIKE_LIGHT_BEAM, FieldDefinition.MAIN_FIELD);
      BrightnessLevel[] values = new BrightnessLevel[codes.length];

      for(int i = 0; i < codes.length; ++i) {
         values[i] = BrightnessLevel.fromValue(codes[i]);
      }

      return values;
   }

   public int getRemoteActionButtonsDoublePressValue() {
      return this.getNumFieldValues(REMOTE_ACTION_BUTTONS_DOUBLE_PRESS, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Returns null when the slot's Short is null. Otherwise it goes through the same
    * BrightnessLevel.fromValue used by getBikeLightBeams.
    */
   public BrightnessLevel getBikeLightBeamAt(int index) {
      Short value = this.getFieldShortValue(BIKE_LIGHT_BEAM, index, FieldDefinition.MAIN_FIELD);
      return value == null?null:BrightnessLevel.fromValue(value);
   }

   public int getRemoteActionButtonsPressValue() {
      return this.getNumFieldValues(REMOTE_ACTION_BUTTONS_PRESS, FieldDefinition.MAIN_FIELD);
   }

   public SensorMessage(Message2 fitMessage) {
      // Wraps an existing Message2. Field values come from that message rather than from a new
      // empty one.
      super(fitMessage);
   }

   public Short[] getBikeLightBeamIntensities() {
      return this.getFieldShortValues(BIKE_LIGHT_BEAM_INTENSITY, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getBikeLightCameraCapable() {
      Short value = this.getFieldShortValue(BIKE_LIGHT_CAMERA_CAPABLE, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   /**
    * Returns the bike_light_settings bits as one Integer, unsplit.
    */
   public Integer getBikeLightSettings() {
      return this.getFieldIntegerValue(BIKE_LIGHT_SETTINGS, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Same pattern as getBikeLightModes, but through LightType.fromValue rather than a fromCode
    * method.
    */
   public LightType[] getBikeLightTypes() {
      Short[] codes = this.getFieldShortValues(BIKE_LIGHT_TYPE, FieldDefinition.MAIN_FIELD);
      LightType[] types = new LightType[codes.length];

      for(int i = 0; i < codes.length; ++i) {
         types[i] = LightType.fromValue(codes[i]);
      }

      return types;
   }

   public DisplayMode getBikeRadarMfgIdPending() {
      Short value = this.getFieldShortValue(BIKE_RADAR_MFG_ID_PENDING, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public Short getRemoteActionButtonsPressAt(int index) {
      return this.getFieldShortValue(REMOTE_ACTION_BUTTONS_PRESS, index, FieldDefinition.MAIN_FIELD);
   }

   public Short getBleAddrType() {
      return this.getFieldShortValue(BLE_ADDR_TYPE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getSubwaveVersionAt(int index) {
      return this.getFieldShortValue(SUBWAVE_VERSION, index, FieldDefinition.MAIN_FIELD);
   }

   public void setAutoWheelsize(Float value) {
      this.setFieldValue(AUTO_WHEELSIZE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setAntChannelType(Short value) {
      this.setFieldValue(ANT_CHANNEL_TYPE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setAutoSdmCal(DisplayMode value) {
      this.setFieldValue(AUTO_SDM_CAL, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes through subfield index 0 (favero_product). It leaves manufacturer untouched, so
    * keeping field 33 consistent with this subfield is up to the caller.
    */
   public void setProductSentinel0(Integer value) {
      this.setFieldValue(PRODUCT, 0, value, 0);
   }

   public void setRearGearAt(int index, Short value) {
      this.setFieldValue(REAR_GEAR, index, value, FieldDefinition.MAIN_FIELD);
   }

   public void setRemoteActionButtonsDoublePressAt(int index, Short value) {
      this.setFieldValue(REMOTE_ACTION_BUTTONS_DOUBLE_PRESS, index, value, FieldDefinition.MAIN_FIELD);
   }

   @Override
   public String getName() {
      // Overrides Message2.getName to return field 2, the sensor name. The "sensor_profile"
      // profile name passed to the Message2 constructor is not what this returns.
      return this.getFieldStringValue(NAME, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setOdometer(Float value) {
      this.setFieldValue(ODOMETER, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setHrBeatEventType(Short value) {
      this.setFieldValue(HR_BEAT_EVENT_TYPE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightRadarCapable(DisplayMode value) {
      this.setFieldValue(BIKE_LIGHT_RADAR_CAPABLE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public ActivationMode getAdvancedDistanceSource() {
      Short value = this.getFieldShortValue(ADVANCED_DISTANCE_SOURCE, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:ActivationMode.fromValue(value);
   }

   public void setPeakPowerPhasePercentage(Short value) {
      this.setFieldValue(PEAK_POWER_PHASE_PERCENTAGE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setEnabled(DisplayMode value) {
      this.setFieldValue(ENABLED, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setRemoteActionDoublePress(Short value) {
      this.setFieldValue(REMOTE_ACTION_DOUBLE_PRESS, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setRemoteActionPress(Short value) {
      this.setFieldValue(REMOTE_ACTION_PRESS, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getAutoSdmCal() {
      Short value = this.getFieldShortValue(AUTO_SDM_CAL, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   public void setVideoResolution(Short value) {
      this.setFieldValue(VIDEO_RESOLUTION, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getAutoSensorConfig() {
      Short value = this.getFieldShortValue(AUTO_SENSOR_CONFIG, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   /**
    * Stores TrackingProfile.code boxed as a Short. A null argument throws NullPointerException.
    */
   public void setBikeLightNetworkConfig(TrackingProfile value) {
      this.setFieldValue(BIKE_LIGHT_NETWORK_CONFIG, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
   }

   public void setAutoPowerZero(DisplayMode value) {
      this.setFieldValue(AUTO_POWER_ZERO, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setBleAddressAt(int index, Short value) {
      this.setFieldValue(BLE_ADDRESS, index, value, FieldDefinition.MAIN_FIELD);
   }

   public void setBleAddrType(Short value) {
      this.setFieldValue(BLE_ADDR_TYPE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes through subfield index 1 (garmin_product). It does not set manufacturer to any of that
    * subfield's four condition values.
    */
   public void setProductSentinel1(Integer value) {
      this.setFieldValue(PRODUCT, 0, value, 1);
   }

   public void setManufacturer(Integer value) {
      this.setFieldValue(MANUFACTURER, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setFrontGearNum(Short value) {
      this.setFieldValue(FRONT_GEAR_NUM, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setRemoteActionButtonsPressHoldAt(int index, Short value) {
      this.setFieldValue(REMOTE_ACTION_BUTTONS_PRESS_HOLD, index, value, FieldDefinition.MAIN_FIELD);
   }

   public void setRiderHeight(Float value) {
      this.setFieldValue(RIDER_HEIGHT, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setRiderWeight(Float value) {
      this.setFieldValue(RIDER_WEIGHT, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setSoftwareVersion(Float value) {
      this.setFieldValue(SOFTWARE_VERSION, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setRearGearNum(Short value) {
      this.setFieldValue(REAR_GEAR_NUM, 0, value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes reserve_pressure through subfield index 1, the Bar variant. pressure_units is not
    * changed to 2 here.
    */
   public void setReservePressureSentinel1(Integer value) {
      this.setFieldValue(RESERVE_PRESSURE, 0, value, 1);
   }

   public void setReservePressureSentinel0(Integer value) {
      this.setFieldValue(RESERVE_PRESSURE, 0, value, 0);
   }

   public DisplayMode getAutoSdmHrmCal() {
      Short value = this.getFieldShortValue(AUTO_SDM_HRM_CAL, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:DisplayMode.fromValue(value);
   }

   /**
    * Stores LightType.value for one slot. The mode setter below stores LightMode.code instead,
    * because the two enums expose their numbers under different member names.
    */
   public void setBikeLightTypeAt(int index, LightType value) {
      this.setFieldValue(BIKE_LIGHT_TYPE, index, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setBikeWeight(Float value) {
      this.setFieldValue(BIKE_WEIGHT, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setChainWeight(Integer value) {
      this.setFieldValue(CHAIN_WEIGHT, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setClubIdUpper(Long value) {
      this.setFieldValue(CLUB_ID_UPPER, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setAutoSensorConfig(DisplayMode value) {
      this.setFieldValue(AUTO_SENSOR_CONFIG, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setExdProductType(Short value) {
      this.setFieldValue(EXD_PRODUCT_TYPE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setGearRatio(Float value) {
      this.setFieldValue(GEAR_RATIO, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setPartNumber(Integer value) {
      this.setFieldValue(PART_NUMBER, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightCameraCapable(DisplayMode value) {
      this.setFieldValue(BIKE_LIGHT_CAMERA_CAPABLE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setRatedPressure(Integer value) {
      this.setFieldValue(RATED_PRESSURE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setCyclingDynamicsEnabled(DisplayMode value) {
      this.setFieldValue(CYCLING_DYNAMICS_ENABLED, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setReservePressure(Integer value) {
      this.setFieldValue(RESERVE_PRESSURE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes volume_l through subfield index 1, taking a Float. Under the scale of 10, 12.5 L
    * corresponds to raw 125.
    */
   public void setVolumeSentinel1(Float value) {
      this.setFieldValue(VOLUME, 0, value, 1);
   }

   public Short getAudioRecordingMode() {
      return this.getFieldShortValue(AUDIO_RECORDING_MODE, 0, FieldDefinition.MAIN_FIELD);
   }

   public LightMode getBikeLightModeAt(int index) {
      Short value = this.getFieldShortValue(BIKE_LIGHT_MODE, index, FieldDefinition.MAIN_FIELD);
      return value == null?null:LightMode.fromCode(value);
   }

   /**
    * Stores BrightnessLevel.value for one slot of bike_light_beam. A null argument throws
    * NullPointerException.
    */
   public void setBikeLightBeamAt(int index, BrightnessLevel value) {
      this.setFieldValue(BIKE_LIGHT_BEAM, index, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setAdvancedSpeedSource(ActivationMode value) {
      this.setFieldValue(ADVANCED_SPEED_SOURCE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setClubIdLower(Long value) {
      this.setFieldValue(CLUB_ID_LOWER, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setCda(Float value) {
      this.setFieldValue(CDA, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short value) {
      this.setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setAutoSetFrontGears(DisplayMode value) {
      this.setFieldValue(AUTO_SET_FRONT_GEARS, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setRemoteActionButtonsPressAt(int index, Short value) {
      this.setFieldValue(REMOTE_ACTION_BUTTONS_PRESS, index, value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes hrm_capabilities_supported through subfield index 0. Whether that subfield applies
    * depends on manufacturer holding 1, 15 or 13.
    */
   public void setHrmCapabilitiesSupportedSentinel0(Short value) {
      this.setFieldValue(HRM_CAPABILITIES_SUPPORTED, 0, value, 0);
   }

   public void setSubwaveVersionAt(int index, Short value) {
      this.setFieldValue(SUBWAVE_VERSION, index, value, FieldDefinition.MAIN_FIELD);
   }

   public ActivationMode getAdvancedSpeedSource() {
      Short value = this.getFieldShortValue(ADVANCED_SPEED_SOURCE, 0, FieldDefinition.MAIN_FIELD);
      return value == null?null:ActivationMode.fromValue(value);
   }

   /**
    * Writes volume_cuft through subfield index 0. Under the scale of 10, 12.0 CuFt corresponds to
    * raw 120.
    */
   public void setVolumeSentinel0(Float value) {
      this.setFieldValue(VOLUME, 0, value, 0);
   }

   public void setExdAutoScroll(DisplayMode value) {
      this.setFieldValue(EXD_AUTO_SCROLL, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public LightType getBikeLightTypeAt(int index) {
      Short value = this.getFieldShortValue(BIKE_LIGHT_TYPE, index, FieldDefinition.MAIN_FIELD);
      return value == null?null:LightType.fromValue(value);
   }

   public Short getBleAddressAt(int index) {
      return this.getFieldShortValue(BLE_ADDRESS, index, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Stores LightMode.code, matching the LightMode.fromCode that getBikeLightModeAt and
    * getBikeLightModes use on the way back.
    */
   public void setBikeLightModeAt(int index, LightMode value) {
      this.setFieldValue(BIKE_LIGHT_MODE, index, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightBeamIntensityAt(int index, Short value) {
      this.setFieldValue(BIKE_LIGHT_BEAM_INTENSITY, index, value, FieldDefinition.MAIN_FIELD);
   }

   public void setAudioRecordingMode(Short value) {
      this.setFieldValue(AUDIO_RECORDING_MODE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setAutoSdmHrmCal(DisplayMode value) {
      this.setFieldValue(AUTO_SDM_HRM_CAL, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setAutoSetRearGears(DisplayMode value) {
      this.setFieldValue(AUTO_SET_REAR_GEARS, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setPublicName(String value) {
      this.setFieldValue(PUBLIC_NAME, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setRemoteActionPressHold(Short value) {
      this.setFieldValue(REMOTE_ACTION_PRESS_HOLD, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setPowerCalibrationPrompt(DisplayMode value) {
      this.setFieldValue(POWER_CALIBRATION_PROMPT, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public Short[] getBikeLightBeamFocuses() {
      return this.getFieldShortValues(BIKE_LIGHT_BEAM_FOCUS, FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightSettings(Integer value) {
      this.setFieldValue(BIKE_LIGHT_SETTINGS, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setChainLength(Integer value) {
      this.setFieldValue(CHAIN_LENGTH, 0, value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes rated_pressure_bar through subfield index 1. Set pressure_units to 2 separately so the
    * stored units match this subfield's condition.
    */
   public void setRatedPressureSentinel1(Integer value) {
      this.setFieldValue(RATED_PRESSURE, 0, value, 1);
   }

   public void setSpanLength(Integer value) {
      this.setFieldValue(SPAN_LENGTH, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setTransitionTimeOffset(Short value) {
      this.setFieldValue(TRANSITION_TIME_OFFSET, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setVolume(Integer value) {
      this.setFieldValue(VOLUME, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setUsedForGasRate(DisplayMode value) {
      this.setFieldValue(USED_FOR_GAS_RATE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setBikeLightBeamFocusAt(int index, Short value) {
      this.setFieldValue(BIKE_LIGHT_BEAM_FOCUS, index, value, FieldDefinition.MAIN_FIELD);
   }

   public void setMaintenanceDate(GarminTime2 value) {
      // Stores the GarminTime2 as its seconds count. A null argument throws NullPointerException
      // before anything is written.
      this.setFieldValue(MAINTENANCE_DATE, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
   }

   public void setSdmHrmTreadmillCalFactor(Float value) {
      this.setFieldValue(SDM_HRM_TREADMILL_CAL_FACTOR, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setMaintenanceAlert(DisplayMode value) {
      this.setFieldValue(MAINTENANCE_ALERT, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setSupportedSensorTech(Integer value) {
      this.setFieldValue(SUPPORTED_SENSOR_TECH, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setTransmissionPower(Short value) {
      this.setFieldValue(TRANSMISSION_POWER, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setAdvancedDistanceSource(ActivationMode value) {
      this.setFieldValue(ADVANCED_DISTANCE_SOURCE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   /**
    * Uses the same ClubType.code as setClubType. The two fields share the GOLF_CLUB base type.
    */
   public void setOriginalClubType(ClubType value) {
      this.setFieldValue(ORIGINAL_CLUB_TYPE, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
   }

   public void setBikeRadarMfgIdPending(DisplayMode value) {
      this.setFieldValue(BIKE_RADAR_MFG_ID_PENDING, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setSensorTech(ConnectionType value) {
      this.setFieldValue(SENSOR_TECH, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes rated_pressure_psi through subfield index 0, which pairs with pressure_units 0.
    */
   public void setRatedPressureSentinel0(Integer value) {
      this.setFieldValue(RATED_PRESSURE, 0, value, 0);
   }

   public void setSensorType(SensorType6 value) {
      this.setFieldValue(SENSOR_TYPE, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
   }

   public void setShimanoDi2ToneFrequency(AlertFrequency value) {
      this.setFieldValue(SHIMANO_DI2_TONE_FREQUENCY, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
   }

   public void setLocation(SensorLocation value) {
      this.setFieldValue(LOCATION, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
   }

   public void setClubType(ClubType value) {
      this.setFieldValue(CLUB_TYPE, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
   }

   /**
    * Stores PressureUnit.code. The subfield conditions on rated_pressure, reserve_pressure and
    * volume compare against this field, so changing it changes which of their subfields those
    * conditions match.
    */
   public void setPressureUnits(PressureUnit value) {
      this.setFieldValue(PRESSURE_UNITS, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
   }

   public void setExdBrightness(BrightnessLevel2 value) {
      this.setFieldValue(EXD_BRIGHTNESS, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
   }

   public void setExdOperationalMode(MonitoringMode value) {
      this.setFieldValue(EXD_OPERATIONAL_MODE, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes pad as a Byte at slot 0, the only Byte setter in this class.
    */
   public void setPad(Byte value) {
      this.setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
   }
}
