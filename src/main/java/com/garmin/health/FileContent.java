package com.garmin.health;

/**
 * Content of a file together with its key and name.
 */
public interface FileContent {
  /**
   * Gets the length of the data.
   *
   * @return {@code long} Returns length of data.
   */
  long getLength();
  
  /**
   * Gets an indicator whether the file content is complete.
   *
   * @return {@code boolean} Returns {@code true} if the file content is complete, else {@code
   * false}.
   */
  boolean isComplete();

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
