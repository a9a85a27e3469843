/*
 * Maps the threat codes 0 to 3 and 255 to enum constants. fromValue returns INVALID for any
 * unmatched code, so callers cannot tell a true 255 from an unknown code.
 */
package com.garmin.health;

public enum ThreatLevel2 {
  THREAT_UNKNOWN((short)0),
  THREAT_NONE((short)1),
  THREAT_APPROACHING((short)2),
  THREAT_APPROACHING_FAST((short)3),
  INVALID((short)255);

  protected short value;

  private ThreatLevel2(short value) {
    this.value = value;
  }

  public static ThreatLevel2 fromValue(Short val) {
    for (ThreatLevel2 at : ThreatLevel2.values()) {
      // The Short argument is unboxed for this comparison, so a null value throws
      // NullPointerException.
      if (val == at.value) {
        return at;
      }
    }
    return ThreatLevel2.INVALID;
  }

  public short getValue() {
    return this.value;
  }

  /**
   * Return the name of the given enum type
   */
  public static String nameOf(ThreatLevel2 type) {
    return type.name();
  }
}
