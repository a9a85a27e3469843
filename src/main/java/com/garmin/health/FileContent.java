package com.garmin.health;

/**
 * Content of a file together with its key and name.
 */
public interface FileContent {
  /**
   * Gets the start timestamp of the file.
   *
   * @return {@code long} Returns start timestamp of the file.
   */
  long getStartTimestamp();
  
  /**
   * Gets an indicator whether the file content is compressed.
   *
   * @return {@code boolean} Returns {@code true} if the file content is compressed, else {@code
   * false}.
   */
  boolean isCompressed();

  /**
   * Gets file content.
   *
   * @return {@code byte[]} Returns file content.
   */
  byte[] getContent();

  /**
   * Gets the key of the device.
   *
   * @return {@code String} Returns device key of the device.
   */
  String getKey();

  /**
   * Gets the name of the file.
   *
   * @return {@code String} Returns name of the file.
   */
  String getName();
}
