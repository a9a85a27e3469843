/*
 * Holds a data type byte, a three-byte identifier, an index, a size and a type string, and can be
 * passed between processes as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * the private Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.garmin.android.gfdi.filetransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.HexDump;

import java.util.Locale;

public final class RemoteFile implements Parcelable {

  private final byte dataType;
  private final byte[] identifier;
  private final int index;
  private final long size;
  private final String gdxmlDataType;

  public RemoteFile(byte dataType, byte[] identifier, int index, long size, String gdxmlDataType) {
    // The identifier must be exactly three bytes; a null or differently sized array throws here,
    // which also guarantees that a parcelled identifier always fits the three-byte buffer used
    // when reading.
    if (identifier == null || identifier.length != 3) {
      throw new IllegalArgumentException("identifier is invalid");
    }
    this.dataType = dataType;
    this.identifier = identifier;
    this.index = index;
    this.size = size;
    this.gdxmlDataType = gdxmlDataType;
  }

  public byte getDataType() {
    return dataType;
  }

  public byte[] getIdentifier() {
    return identifier;
  }

  public int getIndex() {
    return index;
  }

  public long getSize() {
    return size;
  }

  public byte getIdentifierFirstByte() {
    return identifier[0];
  }

  public String getGdxmlDataType() {
    return gdxmlDataType;
  }

  @Override
  public String toString() {
    // Only the type, identifier and index are printed; the identifier bytes are rendered by
    // HexDump.
    return String.format(Locale.US, "dataType: %d, identifier: %s, index: %d", dataType,
        HexDump.formatBytes(identifier), index);
  }

  public static final Creator<RemoteFile> CREATOR = new Creator<RemoteFile>() {
    @Override
    public RemoteFile createFromParcel(Parcel in) {
      return new RemoteFile(in);
    }

    @Override
    public RemoteFile[] newArray(int size) {
      return new RemoteFile[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(dataType);
    dest.writeByteArray(identifier);
    dest.writeInt(index);
    dest.writeLong(size);
    dest.writeString(gdxmlDataType);
  }

  private RemoteFile(Parcel in) {
    dataType = in.readByte();
    // readByteArray fills a preallocated array whose length must match the written one, and the
    // public constructor's length check makes that three.
    identifier = new byte[3];
    in.readByteArray(identifier);
    index = in.readInt();
    size = in.readLong();
    gdxmlDataType = in.readString();
  }
}
