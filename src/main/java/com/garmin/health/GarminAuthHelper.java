package com.garmin.health;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for device authentication.
 */
public class GarminAuthHelper {
  /**
   * These codes are public and not final, so any caller can reassign them and change what every
   * method returns.
   */
  public static int RESULT_SUCCESS = 0;
  public static int RESULT_PENDING = 1;
  public static int RESULT_FAILURE = 2;

  private static GarminAuthHelper instance;
  private final Logger                        logger      = LoggerFactory.getLogger("GDI#GarminAuthHelper");

  /**
   * Lazy creation with no locking; two threads calling at once can each build their own instance.
   */
  public static GarminAuthHelper getInstance() {
    if (instance == null) {
      instance = new GarminAuthHelper();
    }

    return instance;
  }

  /**
   * Restart the pairing authentication of a device.
   *
   * @param context Valid Android context.
   * @param macAddress Device MAC address.
   *
   * @return One of result codes (RESULT_SUCCESS, RESULT_PENDING, RESULT_FAILURE)
   */
  public int startAuthentication(Context context, String macAddress) {
    // SUCCESS means a message listener received the call. PENDING means no listener yet but a
    // device profile exists. FAILURE means neither is known.
    DeviceManager2 client = DeviceManager2.getInstance(context);
    DeviceMessageListener messageListener =  client.get(macAddress, DeviceMessageListener.class);
    if(messageListener != null) {
      messageListener.redisplayPairingPasskey();
      return RESULT_SUCCESS;
    }
    return (client.getDeviceProfile(macAddress) != null) ? RESULT_PENDING : RESULT_FAILURE;
  }

  /**
   * Provide a GDI client with a passkey to authenticate with a device.
   *
   * @param context Valid Android context.
   * @param macAddress Device MAC address.
   * @param passkey Passkey data to submit.
   *
   * @return One of result codes (RESULT_SUCCESS, RESULT_PENDING, RESULT_FAILURE)
   */
  public int submitPasskey(Context context, String macAddress, String passkey) {
    // The passkey is handed on unchanged. Result codes follow the same rules as
    // startAuthentication.
    DeviceManager2 client = DeviceManager2.getInstance(context);
    DeviceMessageListener messageListener =  client.get(macAddress, DeviceMessageListener.class);
    if(messageListener != null) {
      messageListener.submitPasskey(passkey);
      return RESULT_SUCCESS;
    }
    return (client.getDeviceProfile(macAddress) != null) ? RESULT_PENDING : RESULT_FAILURE;
  }

  /**
   * Request a system-level bonding with the device if it is connected and not yet bonded.
   *
   * @param context Valid Android Context.
   * @param macAddress The bluetooth mac address of the device to attempt system-level bonding with.
   */
  public void makeSystemBond(Context context, String macAddress) {
    logger.debug("changeConnectionToSystemLevelBond: " + macAddress);
    BluetoothManager manager = (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);
    // Without a Bluetooth manager or adapter the method quietly does nothing and logs nothing.
    BluetoothAdapter adapter = (manager == null) ? null : manager.getAdapter();
    if (adapter != null) {
      BluetoothDevice btDevice = adapter.getRemoteDevice(macAddress);
      // A bond is only requested when the device is unbonded and its GATT link is connected; every
      // other state only logs a warning.
      if (btDevice.getBondState() == BluetoothDevice.BOND_NONE && manager.getConnectionState(btDevice, BluetoothGatt.GATT) == BluetoothGatt.STATE_CONNECTED) {
        btDevice.createBond();
      } else {
        logger.warn("Device not currently able to add system bonding.");
      }
    }
  }
}
