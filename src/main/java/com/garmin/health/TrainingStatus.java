/*
 * Training status values with their wire codes. Numbered suffixes split one status into several
 * consecutive codes, and a code converts back to a status, defaulting to INVALID.
 */
package com.garmin.health;

@SuppressWarnings({"PointlessBitwiseExpression"})
public enum TrainingStatus {  
  // Codes run from 0 to 39 with no gaps across all forty named constants, for example MAINTAINING
  // covers 5 to 11 and STRAINED covers 35 to 39.
  NO_STATUS_1((short)0),
  
  NO_STATUS_2((short)1),
  
  DETRAINING((short)2),
  
  RECOVERY_1((short)3),
  
  RECOVERY_2((short)4),
  
  MAINTAINING_1((short)5),
  
  MAINTAINING_2((short)6),
  
  MAINTAINING_3((short)7),
  
  MAINTAINING_4((short)8),
  
  MAINTAINING_5((short)9),
  
  MAINTAINING_6((short)10),
  
  MAINTAINING_7((short)11),
  
  PRODUCTIVE_1((short)12),
  
  PRODUCTIVE_2((short)13),
  
  PRODUCTIVE_3((short)14),
  
  PRODUCTIVE_4((short)15),
  
  PRODUCTIVE_5((short)16),
  
  PRODUCTIVE_6((short)17),
  
  PRODUCTIVE_7((short)18),
  
  PRODUCTIVE_8((short)19),
  
  PRODUCTIVE_9((short)20),
  
  PRODUCTIVE_10((short)21),
  
  PEAKING_1((short)22),
  
  PEAKING_2((short)23),
  
  OVERREACHING_1((short)24),
  
  OVERREACHING_2((short)25),
  
  OVERREACHING_3((short)26),
  
  OVERREACHING_4((short)27),
  
  OVERREACHING_5((short)28),
  
  UNPRODUCTIVE_1((short)29),
  
  UNPRODUCTIVE_2((short)30),
  
  UNPRODUCTIVE_3((short)31),
  
  UNPRODUCTIVE_4((short)32),
  
  UNPRODUCTIVE_5((short)33),
  
  UNPRODUCTIVE_6((short)34),
  
  STRAINED_1((short)35),
  
  STRAINED_2((short)36),
  
  STRAINED_3((short)37),
  
  STRAINED_4((short)38),
  
  STRAINED_5((short)39),
  INVALID((short)255);
          
  protected short value;
  
  private TrainingStatus(short value) {
    this.value = value;
  }
  
  public static TrainingStatus fromValue(Short value) {
    for (TrainingStatus type : values()) {
      // Linear scan over all constants after unboxing the Short, so null throws. For example, 22
      // yields PEAKING_1 and 40 yields INVALID.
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
  
  public static String toName(TrainingStatus s) {
    return s.name();
  }
  
}
