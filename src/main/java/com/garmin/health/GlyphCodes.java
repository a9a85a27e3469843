/*
 * Holds 26 char constants from 0xE080 to 0xE0BB. GLYPH_1 to GLYPH_10 run consecutively, but after
 * that the values skip, so a constant's value cannot be computed from its number.
 */
package com.garmin.health;

/**
 * Private Use Area code points.
 */
public class GlyphCodes {
  public static final char GLYPH_1 = 0xE080;
  public static final char GLYPH_2 = 0xE081;
  public static final char GLYPH_3 = 0xE082;
  public static final char GLYPH_4 = 0xE083;
  public static final char GLYPH_5 = 0xE084;
  public static final char GLYPH_6 = 0xE085;
  public static final char GLYPH_7 = 0xE086;
  public static final char GLYPH_8 = 0xE087;
  public static final char GLYPH_9 = 0xE088;
  public static final char GLYPH_10 = 0xE089;
  /**
   * GLYPH_11 jumps from 0xE089 to 0xE08E, leaving 0xE08A to 0xE08D without a name here.
   */
  public static final char GLYPH_11 = 0xE08E;
  public static final char GLYPH_12 = 0xE090;
  public static final char GLYPH_13 = 0xE093;
  public static final char GLYPH_14 = 0xE097;
  public static final char GLYPH_15 = 0xE09B;
  public static final char GLYPH_16 = 0xE09D;
  public static final char GLYPH_17 = 0xE09E;
  public static final char GLYPH_18 = 0xE09F;
  public static final char GLYPH_19 = 0xE0AA;
  public static final char GLYPH_20 = 0xE0AC;
  public static final char GLYPH_21 = 0xE0B5;
  public static final char GLYPH_22 = 0xE0B7;
  public static final char GLYPH_23 = 0xE0B8;
  public static final char GLYPH_24 = 0xE0B9;
  public static final char GLYPH_25 = 0xE0BA;
  /**
   * GLYPH_26 is 0xE0BB, the highest value in the class.
   */
  public static final char GLYPH_26 = 0xE0BB;

}
