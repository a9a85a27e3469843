package com.garmin.health;

import java.util.UUID;

import kotlin.Pair;

/**
 * Reads and writes data to a device.
 */
public interface DataChannel2 {

  /**
   * Reads data from a device.
   *
   * @param device The device that data will be received from.
   * @return the data and its id.
   * @throws InterruptedException if a thread is interrupted during this call
   */
  Pair<byte[], UUID> read(DeviceInfo device) throws InterruptedException;

  /**
   * Writes data to a device.
   *
   * @param device The device that the data will be sent to.
   * @param data The data to be sent to the device and its id.
   * @throws InterruptedException if a thread is interrupted during this call
   */
  void write(DeviceInfo device, Pair<byte[], UUID> data) throws InterruptedException;

}
