/*
 * Enum that maps each control menu type to a one-byte code, with a lookup from a code back to its
 * constant and INVALID for codes that match nothing.
 */
package com.garmin.health;

/**
* Enum for the different menu types used by control devices.
*/
public enum ControlMenuType {

  CONTROL_MENU_WALLET((short) 0x00),
  CONTROL_MENU_TRANSIT_CARD((short) 0x01),
  SHORTCUT((short) 0x02),
  TOP_MENU((short) 0x03),
  INVALID((short) 0xFF);

  protected short value;

  private ControlMenuType(short value) {
    this.value = value;
  }

  /**
   * Scans the constants in declaration order, so fromValue((short) 0x02) returns SHORTCUT, while
   * 0x07 matches nothing and yields INVALID.
   */
  public static ControlMenuType fromValue(Short value) {
      for (ControlMenuType controlMenuType : ControlMenuType.values()) {
        if (value == controlMenuType.value) {
          return controlMenuType;
        }
      }
      return INVALID;
  }

  public short getValue() {
    return this.value;
  }

  public static String nameOf(ControlMenuType e) {
    return e.name();
  }
}
