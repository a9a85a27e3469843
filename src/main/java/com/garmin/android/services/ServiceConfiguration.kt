/*
 * Wraps a single int service type that is parcelled as just that int. CREATOR reads the int back
 * into a new instance, so a missing constructor argument falls back to 0 only when built in code,
 * never when unparcelled.
 */
package com.garmin.android.services

import android.os.Parcel
import android.os.Parcelable

data class ServiceConfiguration(
        val serviceType: Int = 0
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(serviceType)
  }

  class ServiceConfigurationCreator : Parcelable.Creator<ServiceConfiguration> {
    override fun createFromParcel(parcel: Parcel): ServiceConfiguration {
      return ServiceConfiguration(parcel.readInt())
    }

    override fun newArray(size: Int): Array<ServiceConfiguration?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ServiceConfiguration> = ServiceConfigurationCreator()
  }

}
