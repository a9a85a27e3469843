/*
 * Enum of charging states, each with a one-byte code; DogTrainingMessage uses it for its
 * charging_status field, and unmatched codes map to INVALID.
 */
package com.garmin.health;

/**
* PMIC charging status.
*/
public enum PmicChargingStatus {

  /**
   * Codes run without gaps from 0x00 to 0x13. UNKNOWN (0x01) is a real code, distinct from INVALID
   * at 0xFF, which fromValue also returns for unmatched codes.
   */
  INITIALIZING((short) 0x00),
  UNKNOWN((short) 0x01),
  CHARGING((short) 0x02),
  PRECHARGE((short) 0x03),
  CONSTANT_CURRENT((short) 0x04),
  CONSTANT_VOLTAGE((short) 0x05),
  MAINTAINING_CHARGE((short) 0x06),
  DONE_CHARGING((short) 0x07),
  NTC_FAULT((short) 0x08),
  BAD_BATTERY((short) 0x09),
  THERMAL_SUSPEND((short) 0x0A),
  DPPM_REG((short) 0x0B),
  THERMAL_REG((short) 0x0C),
  DOUBLE_REG((short) 0x0D),
  CHARGE_TIMEOUT((short) 0x0E),
  PRECHARGE_TIMEOUT((short) 0x0F),
  BATTERY_MISSING((short) 0x10),
  CHARGING_DISABLED((short) 0x11),
  BATTERY_ASSIST((short) 0x12),
  FAST_CHARGE((short) 0x13),
  INVALID((short) 0xFF);

  protected short value;

  private PmicChargingStatus(short value) {
    this.value = value;
  }

  /**
   * For example, fromValue((short) 0x0A) returns THERMAL_SUSPEND.
   */
  public static PmicChargingStatus fromValue(Short value) {
      for (PmicChargingStatus pmicChargingStatus : PmicChargingStatus.values()) {
        if (value == pmicChargingStatus.value) {
          return pmicChargingStatus;
        }
      }
      return INVALID;
  }

  public short getValue() {
    return this.value;
  }

  public static String nameOf(PmicChargingStatus e) {
    return e.name();
  }
}
