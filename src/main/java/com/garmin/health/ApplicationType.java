/*
 * Maps short codes 0 to 4 to application kinds, with 255 as INVALID. fromCode scans the values in
 * declaration order and returns INVALID for any unmatched code, such as 7. A null code throws when
 * it is unboxed.
 */
package com.garmin.health;

public enum ApplicationType {
  TRAINING_APP((short) 0),
  BARK_LIMITER((short) 1),
  KEEP_AWAY_TAG((short) 2),
  CONTAINMENT((short) 3),
  REMOTE((short) 4),
  INVALID((short) 255);

  protected short code;

  ApplicationType(short value) {
    this.code = value;
  }

  public static ApplicationType fromCode(Short code) {
    for (ApplicationType type : ApplicationType.values()) {
      if (code == type.code) {
        return type;
      }
    }

    return INVALID;
  }

  public short getCode() {
    return this.code;
  }

  public static String nameOf(ApplicationType typeCode) {
    return typeCode.name();
  }

}
