package com.garmin.health.usb

/** Identifying information of a USB device. */
interface GarminUsbDeviceInfo {
  /**
   * Also used as the source of UsbDeviceInfo fields.
   */
  fun garminUnitId(): Long
  fun productNumber(): String?
  fun modelName(): String?
  fun version(): String?
  fun usbId(): Int
}
