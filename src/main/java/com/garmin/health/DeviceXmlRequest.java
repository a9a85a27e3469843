/*
 * Request body that Gson turns into JSON, with garminDeviceXml taken from the constructor and
 * enableDeltas fixed at true.
 */
package com.garmin.health;

import com.google.gson.annotations.SerializedName;

public class DeviceXmlRequest {
  @SerializedName("enableDeltas")
  private final boolean enableDeltas = true;

  @SerializedName("garminDeviceXml")
  private final String garminDeviceXml;

  public DeviceXmlRequest(String deviceXml) {
    garminDeviceXml = deviceXml;
  }
}
