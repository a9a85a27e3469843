/*
 * Gson fills these fields from the JSON keys named in the annotations; a missing key leaves url or
 * md5 null and fileSize 0.
 */
package com.garmin.health;

import com.google.gson.annotations.SerializedName;

/**
 * The downloadable file of a device software update: where it is, its MD5 checksum and its size.
 */
public class DeviceSoftwareUpdateDeliverable {
  @SerializedName("url")
  private String url = null;

  @SerializedName("md5")
  private String md5 = null;

  @SerializedName("fileSize")
  private long fileSize;

  public String getUrl() {
    return url;
  }

  public String getMd5() {
    return md5;
  }

  public long getFileSize() {
    return fileSize;
  }
}
