/*
 * Describes one file seen over USB as an id, a size, a name and a DataType. It is built either
 * from MTP object info or from a StorageNode, and it is parcelable.
 */
package com.garmin.health.usb

import android.mtp.MtpObjectInfo
import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.StorageNode
import com.garmin.health.util.DataType

data class UsbFileInfo(val id: Int, val size: Int, val name: String?, val dataType: DataType) : Parcelable {
  /**
   * The MTP info must be non-null. Its object handle becomes the id and its compressed size
   * becomes the size.
   */
  constructor(dataType: DataType, hsaObjectInfo: MtpObjectInfo?) : this(
      hsaObjectInfo!!.objectHandle,
      hsaObjectInfo.compressedSize,
      hsaObjectInfo.name,
      dataType
  )

  /**
   * The id takes the node's getType() value, and the size is narrowed with toInt().
   */
  constructor(dataType: DataType, usbFile: StorageNode) : this(
      usbFile.getType(),
      usbFile.getSize().toInt(),
      usbFile.getName(),
      dataType
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeInt(size)
    dest.writeString(name)
    // DataType is written last, and ParcelCreator reads it last through DataType.CREATOR, which
    // keeps the order matched.
    dataType.writeToParcel(dest, flags)
  }

  class ParcelCreator : Parcelable.Creator<UsbFileInfo> {
    override fun createFromParcel(parcel: Parcel): UsbFileInfo {
      return UsbFileInfo(parcel.readInt(), parcel.readInt(), parcel.readString(), DataType.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<UsbFileInfo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UsbFileInfo> = ParcelCreator()
  }
}
