/*
 * Maps each alert rate setting to a short code and back; fromValue scans values() for the matching
 * code and falls back to INVALID, so an unlisted code such as 16 yields INVALID.
 */
package com.garmin.health;

public enum  AlertRateSetting {
  DISABLED_NOT_SET((short)0),
  _2_MG_DL_MIN((short)1),
  _3_MG_DL_MIN((short)2),
  RESERVED1((short)3),
  RESERVED2((short)4),
  RESERVED3((short)5),
  RESERVED4((short)6),
  RESERVED5((short)7),
  RESERVED6((short)8),
  RESERVED7((short)9),
  RESERVED8((short)10),
  RESERVED9((short)11),
  RESERVED10((short)12),
  RESERVED11((short)13),
  RESERVED12((short)14),
  NOT_CONFIGURABLE((short)15),
  INVALID((short)255);

  protected short value;

  AlertRateSetting(short value) {
    this.value = value;
  }
  public static AlertRateSetting fromValue(Short value) {
    for (AlertRateSetting type : values()) {
      // The Short argument is unboxed for this comparison, so a null argument throws
      // NullPointerException.
      if (value == type.value) {
        return type;
      }
    }

    return INVALID;
  }
  public short getValue() {
    return this.value;
  }
  public static String nameOf(AlertRateSetting value) {
    return value.name();
  }
}
