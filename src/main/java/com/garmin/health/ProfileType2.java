/*
 * Maps profile types AUTO, COMMUNITY and USER to short codes 0 to 2; fromValue returns INVALID for
 * any other code, for example 3.
 */
package com.garmin.health;

public enum  ProfileType2 {
  AUTO((short)0),
  COMMUNITY((short)1),
  USER((short)2),
  INVALID((short)255);

  protected short value;

  ProfileType2(short value) {
    this.value = value;
  }
  public static ProfileType2 fromValue(Short value) {
    for (ProfileType2 type : values()) {
      if (value == type.value) {
        return type;
      }
    }

    return INVALID;
  }
  public short getValue() {
    return this.value;
  }
  public static String nameOf(ProfileType2 value) {
    return value.name();
  }
}
