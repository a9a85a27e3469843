package com.garmin.health.settings;

import java.util.Objects;

/**
 * A Connect IQ app installed on a device.
 */
public class ConnectIqItem {
  private final String appId;
  private final String name;

  public ConnectIqItem(String appId, String name) {
    this.appId = appId;
    this.name = name;
  }

  public String getAppId() {
    return appId;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ConnectIqItem)) {
      return false;
    }
    ConnectIqItem other = (ConnectIqItem) o;
    return Objects.equals(appId, other.appId) && Objects.equals(name, other.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(appId, name);
  }
}
