package com.garmin.health;

public interface DevicePairedStateListener {
  /**
   * Called when a device has been paired.
   *
   * @param device the device that was paired.
   */
  void onDevicePaired(Device device);

  /**
   * Called when a device has been unpaired.
   *
   * @param deviceId identifier of the device that was unpaired.
   */
  void onDeviceUnpaired(String deviceId);

  /**
   * Called when setup of a paired device has completed.
   *
   * @param device the device whose setup completed.
   */
  default void onDeviceSetupComplete(Device device) {}

  /**
   * Called when a device requests authentication. A passkey may be supplied through
   * setPasskey(passkey) on authCompletion.
   *
   * @param device the device that requested authentication.
   * @param authCompletion callback for supplying authentication data
   * @return true if this implementation will handle the auth request
   */
  default boolean onAuthRequested(Device device, AuthCompletion authCompletion) {
    // By default the request is declined and left to other handlers.
    return false;
  }

  default void onServiceDisconnected() {}
}
