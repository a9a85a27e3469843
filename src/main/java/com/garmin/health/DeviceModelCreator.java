/*
 * Rebuilds a DeviceModel from a Parcel by reading a constant's name and passing it to valueOf.
 */
package com.garmin.health;

import android.os.Parcel;
import android.os.Parcelable;

class DeviceModelCreator implements Parcelable.Creator<DeviceModel> {
  @Override
  public DeviceModel createFromParcel(Parcel source) {
    return DeviceModel.valueOf(source.readString());
  }

  @Override
  public DeviceModel[] newArray(int size) {
    return new DeviceModel[size];
  }
}
