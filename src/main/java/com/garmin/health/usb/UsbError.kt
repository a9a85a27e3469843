/*
 * Lists the reasons a USB operation can fail, as carried by GarminUsbException, and parcels each
 * value by its constant name.
 */
package com.garmin.health.usb

import android.os.Parcel
import android.os.Parcelable

enum class UsbError : Parcelable {
  OTHER,
  SYNC_ALREADY_IN_PROGRESS,
  SDK_NOT_INITIALIZED,
  DEVICE_NOT_PREVIOUSLY_PAIRED,
  SYNC_PROCESSING_FAILED,
  SYNC_INITIALIZATION_FAILED,
  FILE_TRANSFER_FAILED,
  DATA_PERSISTENCE_ERROR,
  FILE_DELETION_ERROR,
  FILE_ENUMERATION_ERROR,
  FILE_UPLOAD_ERROR,
  DEVICE_NOT_SUPPORTED;

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<UsbError> {
      // valueOf throws if the string is null or names no constant here, so the writer and the
      // reader must share the same constant names.
      override fun createFromParcel(parcel: Parcel): UsbError = UsbError.valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<UsbError?> = arrayOfNulls(size)
    }
  }
}
