/*
 * Measurement modes with their wire codes; a code maps back to a mode, or to INVALID when no mode
 * matches.
 */
package com.garmin.health;

@SuppressWarnings({"PointlessBitwiseExpression"})
public enum MeasurementMode {  
  MANUAL((short)0),
  
  AUTO((short)1),
  INVALID((short)255);
          
  protected short value;
  
  private MeasurementMode(short value) {
    this.value = value;
  }
  
  public static MeasurementMode fromValue(Short value) {
    for (MeasurementMode type : values()) {
      // The Short is unboxed, so null throws; a code with no constant, such as 2, returns INVALID.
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
  
  public static String toName(MeasurementMode s) {
    return s.name();
  }
  
}
