/*
 * Training effect categories with their wire codes; a code converts back to a category, defaulting
 * to INVALID.
 */
package com.garmin.health;

@SuppressWarnings({"PointlessBitwiseExpression"})
public enum TrainingEffect {  
  UNKNOWN((short)0),
  
  RECOVERY((short)1),
  
  AEROBIC_BASE((short)2),
  
  TEMPO((short)3),
  
  LACTATE_THRESHOLD((short)4),
  
  VO2MAX((short)5),
  
  ANAEROBIC_CAPACITY((short)6),
  
  SPEED((short)7),
  INVALID((short)255);
          
  protected short value;
  
  private TrainingEffect(short value) {
    this.value = value;
  }
  
  public static TrainingEffect fromValue(Short value) {
    for (TrainingEffect type : values()) {
      // Unboxes the Short, so null throws. Codes 0 to 7 match a constant, for example 5 yields
      // VO2MAX, while 8 to 254 yield INVALID.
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
  
  public static String toName(TrainingEffect s) {
    return s.name();
  }
  
}
