/*
 * Watch face layouts with their wire codes; a code converts back to a layout, defaulting to
 * INVALID.
 */
package com.garmin.health;

@SuppressWarnings({"PointlessBitwiseExpression"})
public enum WatchFaceLayout2 {  
  // Codes run from 0 to 18 with no gaps; only INVALID uses 255.
  NONE((short)0),
  
  WEEKDAY_DAY((short)1),
  
  DAY_MONTH((short)2),
  
  WEEKDAY_DAY_SUN_MOON((short)3),
  
  DAY_MONTH_SUN_MOON((short)4),
  
  WEEKDAY_DAY_BATTERY((short)5),
  
  DAY_MONTH_BATTERY((short)6),
  
  WEEKDAY_DAY_SUN_MOON_BATTERY((short)7),
  
  DAY_MONTH_SUN_MOON_BATTERY((short)8),
  
  UTC((short)9),
  
  WEEKDAY_DAY_BARO_BATTERY((short)10),
  
  DAY_MONTH_BARO_BATTERY((short)11),
  
  BARO_SUN_MOON_BATTERY((short)12),
  
  WEEKDAY_DAY_BARO((short)13),
  
  DAY_MONTH_BARO((short)14),
  
  WEEKDAY_DAY_BARO_SUN_MOON((short)15),
  
  DAY_MONTH_BARO_SUN_MOON((short)16),
  
  GENERIC_1((short)17),
  
  GENERIC_2((short)18),
  INVALID((short)255);
          
  protected short value;
  
  private WatchFaceLayout2(short value) {
    this.value = value;
  }
  
  public static WatchFaceLayout2 fromValue(Short value) {
    for (WatchFaceLayout2 type : values()) {
      // Unboxes the Short, so null throws. For example, 9 yields UTC, 17 yields GENERIC_1 and 19
      // yields INVALID.
      if (value == type.value) {
          return type;
      }
    }
    return INVALID;
  }
  
  /**
   * 
   * @return integer value
   */
  public short getValue() {
    // Returns the wire code, so fromValue(getValue()) gives back the same constant.
    return value;
  }
  
  public static String toName(WatchFaceLayout2 s) {
    return s.name();
  }
  
}
