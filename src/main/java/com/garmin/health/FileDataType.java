/*
 * Holds the numeric codes for file data types and turns a code into a short label. describe
 * compares its byte argument against each constant in turn and, if none match, falls back to the
 * decimal number.
 */
package com.garmin.health;

/**
 * A wrapper class for specifying various file data types recognized by the API.
 */
public final class FileDataType
{

  /** File data is a fit file */
  public static final int FIT_TYPE = -128;

  /** File data has no defined structure. */
  public static final int NON_FIT_TYPE = -1;

  /** File data is computed graphic data */
  public static final byte GRAPHIC_TYPE = 2;
  
  /**
   * Indicates an invalid file data type
  */
  public static final byte INVALID_TYPE = (byte) NON_FIT_TYPE;

  /**
   * Utility method that returns a simple description of the supplied data type
   *
   * @param type value of the data type
   * @return String representation, ex FIT, NON_FIT
   */
  public static String describe(byte type)
  {
    // The byte argument widens to int for each comparison, so (byte) -128 matches FIT_TYPE; a code
    // that is not listed, such as 5, reaches the last line and comes back as "5".
    if (type == FIT_TYPE)
    {
      return "FIT";
    }
    if (type == NON_FIT_TYPE)
    {
      return "NON_FIT";
    }
    if (type == GRAPHIC_TYPE)
    {
      return "GRAPHIC";
    }
    if (type == INVALID_TYPE)
    {
      return "INVALID";
    }
    return String.valueOf(type);
  }
}
