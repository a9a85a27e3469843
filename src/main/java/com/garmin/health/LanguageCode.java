/*
 * Maps one-byte language codes to enum constants and back; INVALID (255) covers any code that is
 * not listed.
 */
package com.garmin.health;

public enum LanguageCode {
  EN_US((short) 0),
  EN_GB((short) 1),
  EN_AU((short) 2),
  FR_FR((short) 3),
  FR_CA((short) 4),
  ES_ES((short) 5),
  ES_MX((short) 6),
  DE_DE((short) 7),
  IT_IT((short) 8),
  NL_NL((short) 9),
  DA_DK((short) 10),
  SV_SE((short) 11),
  FI_FI((short) 12),
  NO_NO((short) 13),
  RU_RU((short) 14),
  PT_BR((short) 15),
  HR_HR((short) 16),
  CS_CZ((short) 17),
  EL_GR((short) 18),
  HU_HU((short) 19),
  PL_PL((short) 20),
  SK_SK((short) 21),
  AR_AE((short) 22),
  HE_IL((short) 23),
  TR_TR((short) 24),
  ZH_CN((short) 25),
  ZH_TW((short) 26),
  JA_JP((short) 27),
  KO_KR((short) 28),
  TH_TH((short) 29),
  ID_ID((short) 30),
  MS_MY((short) 31),
  VI_VI((short) 32),
  RO_RO((short) 33),
  ZH_CT((short) 34),
  INVALID((short) 255);

  protected short code;

  LanguageCode(short code) {
    this.code = code;
  }

  /**
   * Scans every constant in declaration order and returns the first whose code matches. For
   * example, 25 gives ZH_CN and 40 gives INVALID. A null code throws NullPointerException from
   * shortValue().
   */
  public static LanguageCode fromCode(Short code) {
    LanguageCode[] values = values();
    for (LanguageCode languageCode : values) {
      if (code.shortValue() == languageCode.code) {
        return languageCode;
      }
    }
    return INVALID;
  }

  /**
   * Returns the constant's Java name, such as EN_US, not its numeric code.
   */
  public static String nameOf(LanguageCode languageCode) {
    return languageCode.name();
  }

  public short getCode() {
    return this.code;
  }
}
