/*
 * Carries a per-device Int and Boolean pair, keyed by a Long identifier, across Parcel boundaries,
 * and keeps a null map distinct from an empty one. writeToParcel writes a marker Long, then the
 * size, then each key, Int and Boolean in turn. The Parcel constructor, reached through CREATOR,
 * reads these back in the same order, so the two methods must change together.
 */
package com.garmin.health.usb

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * [Map] like class storing the USB connection state of each connected device, keyed by device
 * identifier.
 */
class ConnectionStateMap : Parcelable, Serializable {
  private val entries: Map<Long, Pair<Int, Boolean>>?

  constructor(entries: Map<Long, Pair<Int, Boolean>>?) {
    this.entries = entries
  }

  /** Collection of identifiers of all devices present in the map. */
  val keys: Iterable<Long>
    get() = entries?.keys?.asIterable() ?: emptySet()

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A null map writes only the marker, so the reader stops after one Long.
    if (entries == null) parcel.writeLong(NULL_MARKER)
    else {
      parcel.writeLong(NON_NULL_MARKER)
      parcel.writeInt(entries.size)
      for (entry in entries) {
        parcel.writeLong(entry.key)
        parcel.writeInt(entry.value.first)
        // The Boolean is stored as a byte, 1 for true and 0 for false.
        parcel.writeByte(if (entry.value.second) 1 else 0)
      }
    }
  }

  /**
   * Returns null both when the key is absent and when the whole map is null.
   */
  fun getEntry(key: Long): Pair<Int, Boolean>? {
    return entries?.get(key)
  }

  companion object {
    // Written first to the parcel to tell whether the map was null.
    private const val NULL_MARKER = -3023792334087L
    private const val NON_NULL_MARKER = 3023792334087L

    @JvmField
    val CREATOR =
        object : Parcelable.Creator<ConnectionStateMap> {
          override fun createFromParcel(parcel: Parcel): ConnectionStateMap {
            return ConnectionStateMap(parcel)
          }

          override fun newArray(size: Int): Array<ConnectionStateMap?> {
            return arrayOfNulls(size)
          }
        }
  }

  protected constructor(parcel: Parcel) {
    val nonNullMarker = parcel.readLong()
    // A marker that matches neither constant also gives a null map, and nothing more is read.
    if (nonNullMarker == NULL_MARKER) entries = null
    else if (nonNullMarker == NON_NULL_MARKER) {
      val map = HashMap<Long, Pair<Int, Boolean>>()
      val size = parcel.readInt()
      for (i in 0 until size) {
        val key = parcel.readLong()
        // Any byte other than 1 reads back as false.
        val value = Pair(parcel.readInt(), parcel.readByte().toInt() == 1)
        map[key] = value
      }
      entries = map
    } else entries = null
  }
}
