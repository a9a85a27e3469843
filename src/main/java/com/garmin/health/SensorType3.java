/*
 * Sensor types with their wire codes; a code converts back to a type, defaulting to INVALID.
 */
package com.garmin.health;

@SuppressWarnings({"PointlessBitwiseExpression"})
public enum SensorType3 {  
  HEART_RATE((short)0),
  
  SPEED((short)1),
  
  CADENCE((short)2),
  
  POWER((short)3),
  INVALID((short)255);
          
  protected short value;
  
  private SensorType3(short value) {
    this.value = value;
  }
  
  public static SensorType3 fromValue(Short value) {
    for (SensorType3 type : values()) {
      // Unboxes the Short, so null throws. For example, 3 yields POWER and 4 yields INVALID.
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
  
  public static String toName(SensorType3 s) {
    return s.name();
  }
  
}
