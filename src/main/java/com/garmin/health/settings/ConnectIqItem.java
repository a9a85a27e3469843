/*
 * An installed app is identified by its UUID and name. The UUID travels through a Parcel in its
 * string form and to the device as bytes, and two items are equal only when both fields match.
 */
package com.garmin.health.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.InstalledApp;
import com.google.protobuf.ByteString;

import java.util.Objects;
import java.util.UUID;

/**
 * A Connect IQ app installed on a device.
 */
public class ConnectIqItem implements Parcelable {
  private final UUID appId;
  private final String name;

  public ConnectIqItem(UUID appId, String name) {
    this.appId = appId;
    this.name = name;
  }

  protected ConnectIqItem(Parcel in) {
    // Reads in the order writeToParcel wrote, id string first and then name. UUID.fromString
    // throws on a null or malformed id string.
    appId = UUID.fromString(in.readString());
    name = in.readString();
  }

  public UUID getAppId() {
    return appId;
  }

  /**
   * @return the app's uuid as the 16 bytes the device protocol carries
   */
  public ByteString getUuidByteString() {
    // ByteString.copyFrom copies the array, so the result does not change if the array later does.
    return ByteString.copyFrom(InstalledApp.toBytes(appId));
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
    // Hashes the same two fields that equals compares, so equal items hash alike.
    return Objects.hash(appId, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // appId must be non-null here, because toString is called on it.
    dest.writeString(appId.toString());
    dest.writeString(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ConnectIqItem> CREATOR = new Creator<ConnectIqItem>() {
    @Override
    public ConnectIqItem createFromParcel(Parcel in) {
      return new ConnectIqItem(in);
    }

    @Override
    public ConnectIqItem[] newArray(int size) {
      return new ConnectIqItem[size];
    }
  };
}
