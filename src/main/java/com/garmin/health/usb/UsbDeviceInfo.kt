/*
 * Copies the identifying fields of a GarminUsbFileDevice into a value that can be passed between
 * components as a Parcel. The product number and model name are parcelled but not exposed outside
 * the class.
 */
package com.garmin.health.usb

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.GarminUsbFileDevice

class UsbDeviceInfo : Parcelable {

  val version: String?
  val garminUnitId: Long
  val usbId: Int
  private val productNumber: String?
  private val modelName: String?

  constructor(usbDeviceInterface: GarminUsbFileDevice) {
    // Each accessor is called once here, and the results are stored.
    usbId = usbDeviceInterface.usbId()
    version = usbDeviceInterface.version()
    garminUnitId = usbDeviceInterface.garminUnitId()
    productNumber = usbDeviceInterface.productNumber()
    modelName = usbDeviceInterface.modelName()
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order is version, unit id, usb id, product number, model name. It must match the
   * Parcel constructor, because a Parcel is read by position.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(version)
    dest.writeLong(garminUnitId)
    dest.writeInt(usbId)
    dest.writeString(productNumber)
    dest.writeString(modelName)
  }

  companion object {
    @JvmField
    val CREATOR =
        object : Parcelable.Creator<UsbDeviceInfo> {
          override fun createFromParcel(parcel: Parcel): UsbDeviceInfo {
            return UsbDeviceInfo(parcel)
          }

          override fun newArray(size: Int): Array<UsbDeviceInfo?> {
            return arrayOfNulls(size)
          }
        }
  }

  protected constructor(parcel: Parcel) {
    version = parcel.readString()
    garminUnitId = parcel.readLong()
    usbId = parcel.readInt()
    productNumber = parcel.readString()
    modelName = parcel.readString()
  }
}
