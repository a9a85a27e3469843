/*
 * Declares operations on a USB device's files: listing data types, update files and the files of
 * one data type, opening a stream by file index from an offset, reading a string up to a maximum
 * length, setting a per-file flag, writing an update file given its expected length and CRC from a
 * stream or a source string, and closing.
 */
package com.garmin.health;

import com.garmin.health.usb.GarminUsbDeviceInfo;
import com.garmin.health.usb.UsbFileInfo;
import com.garmin.health.util.DataType;
import com.garmin.health.util.UpdateFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface GarminUsbFileDevice extends GarminUsbDeviceInfo {
  List<DataType> getDataTypes();

  List<UpdateFile> getUpdateFiles();

  List<UsbFileInfo> getFiles(DataType dataType);

  InputStream openStream(int fileIndex, int offset);

  String readString(int fileIndex, int maxLength);

  Boolean setFlag(int fileIndex, boolean flag);

  Boolean writeFile(UpdateFile destinationFile, int expectedLength, long expectedCrc, InputStream inputStream) throws IOException;

  Boolean writeFile(UpdateFile destinationFile, int expectedLength, long expectedCrc, String source);

  void close();
}
