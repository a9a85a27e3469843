package com.garmin.health;

import java.util.concurrent.CancellationException;

/**
 * Exception carrying the GATT status of a device disconnect.
 */
public final class DeviceDisconnectedException extends CancellationException {
  /**
   * Extends CancellationException, so it is caught by handlers for cancellation too; the status is
   * only kept in the message text.
   */
  public DeviceDisconnectedException(final int gattStatus) {
    super(String.format("Device disconnected: gatt status[%s]", gattStatus));
  }
}
