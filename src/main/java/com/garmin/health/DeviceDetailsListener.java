/*
 * On each disconnection, unsubscribes the device's profile name from the lazily fetched
 * AncsMessageManager, skipping profiles whose connection type is 2. Connect and connect-failure
 * events are ignored.
 */
package com.garmin.health;

import android.text.TextUtils;

import com.garmin.device.datatypes.DeviceProfile;

class DeviceDetailsListener implements DeviceEventListener
{
  @Override public void onDeviceDisconnected(DisconnectionEvent details)
  {
    DeviceProfile profile = details.getDeviceProfile();
    if (profile.getConnectionType() == 2)
    {
      return;
    }

    String unitId = details.getDeviceProfile().getName();
    // TextUtils.isEmpty also treats null as empty, so a profile without a name never reaches
    // unsubscribe.
    if (TextUtils.isEmpty(unitId) == false)
    {
      DependencyInjector.getLazy(AncsMessageManager.class).unsubscribe(unitId);
    }
  }

  @Override public void onDeviceConnected( ConnectionEvent2 details ) {}

  @Override public void onDeviceConnectingFailure( DeviceDetails details ) {}
}
