/*
 * Maps one-byte sensor type codes to named constants. Codes 0 to 33 run consecutively, 254 is
 * GENERIC, and 255 is INVALID. fromCode also returns INVALID for any code that is not listed.
 */
package com.garmin.health;

public enum SensorType6 {
  HEART_RATE((short) 0),
  CADENCE((short) 1),
  FOOTPOD((short) 2),
  POWER((short) 3),
  SPEED((short) 4),
  SPEED_CADENCE((short) 5),
  TEMPE((short) 6),
  LEV((short) 7),
  SHIMANO_SHIFTER((short) 8),
  CONTROLS_REMOTE((short) 9),
  CONTROLS_TX((short) 10),
  CONTROL_HUB((short) 11),
  TRAINER((short) 12),
  BIKE_LIGHT((short) 13),
  BIKE_RADAR((short) 14),
  HMD_HANDSHAKING((short) 15),
  SHIFTING((short) 16),
  MUSCLE_OXYGEN((short) 17),
  RUNNING_DYNAMICS((short) 18),
  WEIGHT_SCALE((short) 19),
  TRACKER((short) 20),
  HMD_DATA((short) 21),
  HEADPHONE((short) 22),
  BIKE_AERODYNAMICS((short) 23),
  SMS((short) 24),
  SHIMANO_STEPS((short) 25),
  CLUB_TRACK((short) 26),
  APPLIED_BALLISTICS((short) 27),
  TANK_POD((short) 28),
  CROSS_COUNTRY_SKI((short) 29),
  VECTRONIX((short) 30),
  RANGEFINDER((short) 31),
  GARMIN_LAUNCH_MONITOR((short) 32),
  BALLISTICS((short) 33),
  GENERIC((short) 254),
  INVALID((short) 255);

  protected short code;

  SensorType6(short value) {
    this.code = value;
  }

  /**
   * Scans the values in declaration order. For example, fromCode((short) 40) matches nothing and
   * gives INVALID, while 254 gives GENERIC. A null argument throws NullPointerException when it is
   * unboxed for the comparison.
   */
  public static SensorType6 fromCode(Short code) {
    for (SensorType6 type : SensorType6.values()) {
      if (code == type.code) {
        return type;
      }
    }

    return INVALID;
  }

  public short getCode() {
    return this.code;
  }

  public static String nameOf(SensorType6 typeCode) {
    return typeCode.name();
  }

}
