/*
 * Heart rate status entry types with their wire codes; a code converts back to a type, defaulting
 * to INVALID.
 */
package com.garmin.health;

@SuppressWarnings({"PointlessBitwiseExpression"})
public enum WhrStatusType {  
  WHR_STATUS_TAG_VALUE((short)0),
  
  WHR_CURRENT_GAIN_STATUS_KVP((short)1),
  
  WHR_STATUS_KVP((short)2),
  
  WHR_AGC_CONFIG_STATUS_KVP((short)3),
  
  WHR_HR_USAGE((short)4),
  INVALID((short)255);
          
  protected short value;
  
  private WhrStatusType(short value) {
    this.value = value;
  }
  
  public static WhrStatusType fromValue(Short value) {
    for (WhrStatusType type : values()) {
      // Unboxes the Short, so null throws. For example, 4 yields WHR_HR_USAGE and 5 yields
      // INVALID.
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
  
  public static String toName(WhrStatusType s) {
    return s.name();
  }
  
}
