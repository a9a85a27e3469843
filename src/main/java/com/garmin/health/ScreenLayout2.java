/*
 * Screen layouts with their wire codes; a code converts back to a layout, defaulting to INVALID.
 */
package com.garmin.health;

@SuppressWarnings({"PointlessBitwiseExpression"})
public enum ScreenLayout2 {  
  SINGLE_SCREEN((short)0),
  
  SPLIT_SCREEN_VERTICAL((short)1),
  
  SPLIT_SCREEN_HORIZONTAL((short)2),
  INVALID((short)255);
          
  protected short value;
  
  private ScreenLayout2(short value) {
    this.value = value;
  }
  
  public static ScreenLayout2 fromValue(Short value) {
    for (ScreenLayout2 type : values()) {
      // Unboxes the Short, so null throws. For example, 1 yields SPLIT_SCREEN_VERTICAL and 3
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
    return value;
  }
  
  public static String toName(ScreenLayout2 s) {
    return s.name();
  }
  
}
