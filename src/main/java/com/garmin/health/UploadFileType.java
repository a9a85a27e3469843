package com.garmin.health;

/**
 * Identifiers for the type of file.
 */
public enum UploadFileType {
  /**
   * 0_0 and 0_1 are octal literals equal to 0 and 1, so MAP is 0 and DATA is 1.
   */
  MAP((short) 0_0),
  DATA((short) 0_1),
  /**
   * 255 is the fallback returned by fromValue when no constant matches.
   */
  INVALID((short) 255),
      ;

  protected short value;
  UploadFileType(short value) {
    this.value = value;
  }

  /**
   * Get a file type based off of its value.
   *
   * @param value The value of the file type to resolve.
   * @return The corresponding file type, or INVALID if none matches.
   */
  public static UploadFileType fromValue(Short value) {
    for (UploadFileType mid : UploadFileType.values()) {
      // A null argument throws here, because the Short is unboxed for the comparison.
      if (value == mid.value) {
        return mid;
      }
    }
    return UploadFileType.INVALID;
  }

  /**
   * Return the value of this file type.
   *
   * @return Return the value of this file type.
   */
  public short getValue() {
    return value;
  }

  /**
   * Return the name of this file type.
   *
   * @param fileType File type to look up.
   * @return Return the name of this file type.
   */
  public static String nameOf(UploadFileType fileType) {
    return fileType.name();
  }
}
