/*
 * Coordinates Bluetooth device connections: it owns up to two connectors, each built only when the
 * platform and configuration allow, and routes pairing, probing, connecting and unpairing requests
 * to them. Both connectors report back through one shared SettingListener. Handshake outcomes
 * arrive through a HandshakeListener installed as the HandshakeBroadcaster fallback. A completed
 * handshake records the profile and a connect time keyed by MAC address; a later disconnect
 * removes both, computes how long the device was connected and notifies listeners, while failures
 * become DeviceDetails events. A BroadcastReceiver calls stop when Bluetooth turns off and
 * reinitialize one second after it comes back on.
 */
package com.garmin.health;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garmin.android.deviceinterface.BluetoothDeviceCandidate;
import com.garmin.device.datatypes.DeviceProfile;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Connection Manager to manage the state of bluetooth connections. */
public class ConnectionManager implements BluetoothPairer {
  /** Additional GattStatus value when app disconnects. */
  public static final int STATUS_APP_DISCONNECT = 0x80000000;

  public static final int STATUS_CANCELLED = -2;

  public static final int STATUS_FAILED = -3;

  public static final int STATUS_RESERVED = 0x80000002;

  private static final int STATUS_UNSET = -1;

  /** Preference name of the common store. */
  static final String PREFS_NAME = "com.garmin.android.deviceinterface.prefs";

  /**
   * Only the three listed error types count as recoverable; every other type, timeouts included,
   * gives false. A null errorType throws NullPointerException, because a switch on a null enum
   * does.
   */
  static boolean isRecoverableFailure(final ConnectionErrorType errorType) {
    switch (errorType) {
      case BLE_NULL_GATT_HANDLE:
      case BLE_CHARACTERISTIC_EXCEPTION:
      case BLE_TOO_MANY_RECONNECTING_FAILURES:
        return true;
    }

    return false;
  }

  /**
   * True only for the two timeout types. BLE_CONNECT_GATT_TIMEOUT is also the one type that onPair
   * leaves out of its failure log.
   */
  static boolean isTimeoutFailure(final ConnectionErrorType errorType) {
    switch (errorType) {
      case BLE_CONNECTION_TIMEOUT:
      case BLE_CONNECT_GATT_TIMEOUT:
        return true;
    }

    return false;
  }

  /**
   * Profiles whose handshake completed, keyed by MAC address. Having an entry is what lets onValue
   * treat a drop as a disconnection rather than as a failed setup.
   */
  private final Map<String, DeviceProfile> connectedProfiles = new ConcurrentHashMap<>();

  // for measuring connected time
  private final Map<String, Long> connectTimes = new ConcurrentHashMap<>();
  /**
   * A copy-on-write set lets callbacks change it during iteration, as FilteredCallback does when
   * it removes itself, without a ConcurrentModificationException. Adding the same listener twice
   * keeps a single entry.
   */
  private final CopyOnWriteArraySet<DeviceEventListener> callbacks = new CopyOnWriteArraySet<>();
  /**
   * Disconnect callbacks and probe profiles are posted here so they run on the main thread;
   * connect and failure callbacks are instead invoked directly on the reporting thread.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * A single listener is shared by both connectors. It turns their name, status and
   * pairing-failure reports into handshake timer changes, registry cleanup and listener events.
   */
  private final SettingListener connectionListener =
      new SettingListener() {

        @Override
        public void onNamed(final String name) {
          // Starts the handshake timer for this value; onValue stops the timer for its address
          // before it does anything else.
          HandshakeBroadcaster.startHandshakeTimer(name);
        }

        @Override
        public void onValue(final String address, final int value, final ScanMode scanMode) {
          HandshakeBroadcaster.stopHandshakeTimer(address);

          // An empty or null address cannot be looked up, so nothing further is reported once the
          // timer is stopped.
          if (TextUtils.isEmpty(address)) {
            return;
          }

          final DeviceProfile profile = connectedProfiles.get(address);

          // With no profile, the handshake never completed for this address, so the report is
          // treated as a setup failure rather than a disconnection.
          if (profile == null) {
            // The app's own disconnect (unpair) before the handshake completed is no connection
            // failure: a setup retry disconnects first, and must not start a second retry.
            if (value == STATUS_APP_DISCONNECT) {
              return;
            }
            // Example: value 8 with a null scanMode gives "GattStatus(8)"; a scan mode, when
            // present, is appended after a space.
            final String errMsg =
                "GattStatus(" + value + ")" + (scanMode == null ? "" : " " + scanMode);

            // Sent through onPair so that it is logged and reported to listeners as
            // GFDI_PREMATURE_DISCONNECT, like any other pairing failure.
            onPair(address, ConnectionErrorType.GFDI_PREMATURE_DISCONNECT, errMsg);
            return;
          }

          final long unitId = profile.getUnitId();
          final String disconnectEventInfo;
          {
            final StringBuilder sb = new StringBuilder("\n******* DEVICE DISCONNECTED");

            // The scan mode appears in the banner only when it is present and is not PERSISTENT.
            if (scanMode != null && scanMode != ScanMode.PERSISTENT) {
              sb.append(": ").append(scanMode);
            }

            sb.append("*******\n");

            // unpair passes STATUS_APP_DISCONNECT, so this separates a local disconnect from one
            // that was reported with a real GattStatus.
            if (value == STATUS_APP_DISCONNECT) {
              sb.append("** app called disconnect() [");
            } else {
              sb.append("** remote device disconnected, GattStatus(")
                  .append(value)
                  .append(") [");
            }

            sb.append(
                    formatDeviceLabel(
                        address, unitId, profile.getDeviceName(), profile.getConnectionType()))
                .append("]\n*******\n");

            disconnectEventInfo = sb.toString();
          }

          logger.info(disconnectEventInfo);

          // clean up disconnected device
          deviceCache.unregister(address);
          // Once the profile is removed, a second status report for the same address falls into
          // the no-profile branch above.
          connectedProfiles.remove(address);

          final Long timeDelta;
          final Long connectTime = connectTimes.remove(address);

          // connectTime is null when clearProfiles ran after the connect, and the event then
          // carries a null duration. Example: connected at 1,000 ms and disconnected at 61,000 ms
          // gives 60,000.
          if (connectTime == null) {
            timeDelta = null;
          } else {
            timeDelta = System.currentTimeMillis() - connectTime;
          }

          // Each listener gets its own posted task and its own DisconnectionEvent, so a listener
          // that throws is logged without stopping the others.
          for (final DeviceEventListener callback : callbacks) {
            mainHandler.post(
                () -> {
                  try {
                    callback.onDeviceDisconnected(new DisconnectionEvent(profile, value, timeDelta));
                  } catch (final Throwable ignored) {
                    logger.error("onDeviceDisconnected callback failed: " + address, ignored);
                  }
                });
          }
        }

        @Override
        public void onPair(
            final String name,
            final ConnectionErrorType connectionErrorType,
            final String optionalFailureInfo) {
          // Copied so that the BLE_NO_SERVICE_SUBSCRIBER branch can supply a message when none was
          // given.
          String failureInfo = optionalFailureInfo;

          if (connectionErrorType == ConnectionErrorType.BLE_NO_SERVICE_SUBSCRIBER) {
            final String warningMessage =
                "previously authenticated device "
                    + name
                    + " currently presents no compatible services";

            // With no failure info, the warning becomes the reported detail. Otherwise the given
            // info is kept and the warning is only logged.
            if (TextUtils.isEmpty(optionalFailureInfo)) {
              failureInfo = warningMessage;
            } else {
              logger.warn(warningMessage);
            }
          }

          // BLE_CONNECT_GATT_TIMEOUT failures are not logged here
          if (connectionErrorType != ConnectionErrorType.BLE_CONNECT_GATT_TIMEOUT) {
            final StringBuilder sb = new StringBuilder();

            sb.append("\n******* HANDSHAKE FAILED [")
                .append(name)
                .append("] *******\n")
                .append("** connection failed ")
                .append(connectionErrorType);
            if (!TextUtils.isEmpty(failureInfo)) {
              sb.append(" : ").append(failureInfo);
            }
            sb.append("\n*******\n");

            logger.info(sb.toString());
          }

          // Failure listeners run synchronously on the reporting thread, each inside its own
          // try/catch.
          for (final DeviceEventListener callback : callbacks) {
            try {
              callback.onDeviceConnectingFailure(new DeviceDetails(name, connectionErrorType));
            } catch (final Exception ignored) {
              logger.error("onDeviceConnectingFailure callback failed: " + name, ignored);
            }
          }
        }
      };
  /**
   * Installed as the HandshakeBroadcaster fallback. A completion records the device and notifies
   * listeners; a timeout or a failure resets the connection through forget and then reports a
   * failure.
   */
  private final HandshakeBroadcaster.HandshakeListener handshakeListener =
      new HandshakeBroadcaster.HandshakeListener() {
        @Override
        public void onHandshakeCompleted(final DeviceProfile profile) {
          final String remoteDevice = profile.getMacAddress();
          final String deviceName = profile.getDeviceName();
          final long unitId = profile.getUnitId();
          final int connectionType = profile.getConnectionType();

          final StringBuilder sb = new StringBuilder();
          sb.append("\n******* HANDSHAKE COMPLETE [")
              .append(remoteDevice)
              .append("] *******\n");

          // formatDeviceLabel calls connection type 2 BLUETOOTH_CLASSIC. When such a profile has a
          // dual-pairing address, both addresses are logged instead of the usual label.
          if (connectionType == 2
              && profile.getDualPairingMacAddress() != null) {
            sb.append("** with SECONDARY (BTC) [")
                .append(remoteDevice)
                .append("], BLE [")
                .append(profile.getDualPairingMacAddress());
          } else {
            sb.append("** [")
                .append(formatDeviceLabel(remoteDevice, unitId, deviceName, connectionType));
          }

          sb.append("]\n*******\n");
          logger.info(sb.toString());

          // clear the OOB passkey
          AuthRegistry.getInstance().setOobPasskey(remoteDevice, (byte[]) null);

          // gather devices that have been connected successfully
          connectedProfiles.put(remoteDevice, profile);
          // This timestamp is what onValue subtracts from the current time to compute the
          // connected duration.
          connectTimes.put(remoteDevice, System.currentTimeMillis());

          for (final DeviceEventListener callback : callbacks) {
            try {
              callback.onDeviceConnected(new ConnectionEvent2(profile));
            } catch (final Exception ignored) {
              logger.error(
                  "onDeviceConnected callback failed: " + profile.getMacAddress(), ignored);
            }
          }
        }

        @Override
        public void onHandshakeTimeout(final String remoteDeviceMacAddress) {
          logger.info(
              "\n*****************************************************\n"
                  + "** handshake TIMED OUT ["
                  + remoteDeviceMacAddress
                  + "]"
                  + "\n*****************************************************\n");

          // The classic connector's connection for this address is reset before listeners hear of
          // the timeout.
          forget(remoteDeviceMacAddress);

          for (final DeviceEventListener callback : callbacks) {
            try {
              callback.onDeviceConnectingFailure(
                  new DeviceDetails(remoteDeviceMacAddress, ConnectionErrorType.HANDSHAKE_TIMEOUT));
            } catch (final Exception ignored) {
              logger.error(
                  "onDeviceConnectingTimeout callback failed: " + remoteDeviceMacAddress, ignored);
            }
          }
        }

        @Override
        public void onHandshakeFailure(
            final String remoteDeviceMacAddress, final String failureReason) {
          logger.info(
              "\n******* HANDSHAKE FAILED ["
                  + remoteDeviceMacAddress
                  + "] *******\n"
                  + "** "
                  + failureReason
                  + "\n*******\n");

          // The same reset as on timeout, followed by a HANDSHAKE_FAILURE event to listeners.
          forget(remoteDeviceMacAddress);

          for (final DeviceEventListener callback : callbacks) {
            try {
              callback.onDeviceConnectingFailure(
                  new DeviceDetails(
                      remoteDeviceMacAddress, ConnectionErrorType.HANDSHAKE_FAILURE));
            } catch (final Exception ignored) {
              logger.error(
                  "onDeviceConnectingFailure callback failed: " + remoteDeviceMacAddress, ignored);
            }
          }
        }
      };
  private final String logTag;
  private final Logger logger;
  private final Handler handler;
  private final Context appContext;

  private final ConnectedDeviceRegistry deviceCache;
  /**
   * Tracks probe cancellation per address: registerHandler refuses to probe a cancelled address,
   * and blePair clears the mark before pairing again.
   */
  private BondingTracker bondingTracker;
  private final boolean garminAuthEnabled;
  private final boolean classicBluetoothEnabled;
  /**
   * Built only when garminAuthEnabled, which requires a BTC UUID in the configuration and classic
   * Bluetooth support; otherwise null, which is why each use also checks for null.
   */
  private final BluetoothClassicManager bleConnector;
  /**
   * Built only when classicBluetoothEnabled, that is, when BLE is supported; otherwise null.
   */
  private final BleManager classicConnector;
  private final BluetoothStateReceiver bluetoothStateReceiver;

  private final ClientConfiguration configuration;

  /**
   * Constructs a new instance.
   *
   * @param context - Application context
   * @param configuration - Device communication configurations
   */
  public ConnectionManager(
      final Context context,
      final ClientConfiguration configuration) {
    // Both arguments are required, and a null one fails before any receiver or connector is
    // created.
    if (context == null) {
      throw new IllegalArgumentException("context is null");
    }

    if (configuration == null) {
      throw new IllegalArgumentException("configuration is null");
    }

    logTag = ObjectTags.buildTag("GDI#", "ConnectionManager", this);
    logger = LoggerFactory.getLogger(logTag);
    handler = new Handler(Looper.getMainLooper());
    appContext = context.getApplicationContext();

    deviceCache = new ConnectedDeviceRegistry();

    // Makes sure the handshake timer exists and that handshake outcomes reach handshakeListener
    // before any connection is started.
    HandshakeBroadcaster.ensureTimer();
    HandshakeBroadcaster.setFallbackListener(handshakeListener);

    bondingTracker = new BondingTracker(appContext);

    final ClientConfiguration cfg = configuration;

    garminAuthEnabled =
        configuration.hasBtcUuid() && BluetoothUtils.isClassicSupported(appContext);
    classicBluetoothEnabled = BluetoothUtils.isBleSupported(appContext);

    bleConnector = garminAuthEnabled ? new BluetoothClassicManager(context, connectionListener, cfg) : null;
    classicConnector =
        classicBluetoothEnabled ? new BleManager(context, connectionListener) : null;

    this.configuration = cfg;

    // Register the Bluetooth state receiver
    final IntentFilter btFilter = new IntentFilter();
    btFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    // The receiver starts from the current adapter state, so the first ON or OFF broadcast is
    // compared against the real state.
    bluetoothStateReceiver = new BluetoothStateReceiver(BluetoothUtils.isBluetoothEnabled(context));
    context.registerReceiver(bluetoothStateReceiver, btFilter);

    // When Bluetooth is already on, known devices are reconnected right away.
    reinitialize();
  }

  private void startClassicConnection(final BluetoothDeviceCandidate candidate) {
    if (classicBluetoothEnabled && classicConnector != null) {
      String macAddress = candidate.getAddress();
      // Builds a per-connection configuration from the shared one and this candidate.
      ClientConfiguration cfg2 =
          ClientConfiguration.withCandidate(configuration, candidate);
      classicConnector.requestPersistentConnection(macAddress, cfg2);
    }
  }

  /**
   * Retrieves the client configuration.
   *
   * @return The client configuration
   */
  public ClientConfiguration getConfiguration() {
    return this.configuration;
  }

  /**
   * Cancels an in-progress bluetooth connection.
   *
   * @param macAddress Connected MAC
   */
  public void cancelClassicConnection(final String macAddress) {
    if (classicBluetoothEnabled && classicConnector != null) {
      classicConnector.stopReconnecting(macAddress);
    }
  }

  /**
   * Restarts any device connections which may be incomplete.
   *
   * <p>Note that this is also performed automatically upon start,
   * and after bluetooth restores after being turned off.
   */
  public synchronized void reinitialize() {
    // A true result from ensureTimer is taken to mean the timer was set up again, so the fallback
    // listener is installed again.
    if (HandshakeBroadcaster.ensureTimer()) {
      logger.info("re-init HandshakeBroadcaster and reset fallback listener");
      HandshakeBroadcaster.setFallbackListener(handshakeListener);
    }

    // Nothing reconnects while Bluetooth is off; the state receiver calls this method again one
    // second after Bluetooth turns back on.
    if (BluetoothUtils.isBluetoothEnabled(appContext)) {
      if (classicBluetoothEnabled && classicConnector != null) {
        classicConnector.reconnectPersistent();
      }

      if (garminAuthEnabled && bleConnector != null) {
        bleConnector.startKnownConnections();
      }
    }
  }

  /**
   * Stop any ongoing interactions with any device.
   */
  public void stop() {
    // Removes only work queued on handler, such as a pending delayed reinitialize. Tasks posted on
    // mainHandler are a separate queue and stay.
    handler.removeCallbacksAndMessages(null);

    if (classicBluetoothEnabled && classicConnector != null) {
      classicConnector.disconnectNonPersistent();
    }

    if (garminAuthEnabled && bleConnector != null) {
      bleConnector.stopAccepting();
    }
  }

  @Override
  public void addCallback(final DeviceEventListener callback) {
    callbacks.add(callback);
  }

  @Override
  public void removeCallback(final DeviceEventListener callback) {
    callbacks.remove(callback);
  }

  @Override
  public void unpair(final String remoteDeviceMacAddress) {
    if (classicBluetoothEnabled && classicConnector != null) {
      // The disconnect is reported with PERSISTENT for a bonded address and with PAIRING
      // otherwise.
      final ScanMode connectionType =
          isBonded(remoteDeviceMacAddress)
              ? ScanMode.PERSISTENT
              : ScanMode.PAIRING;

      // Grab any connection that we have before clearing the handle below
      final MultiLinkCommunicator multiLink =
          deviceCache.get(remoteDeviceMacAddress, MultiLinkCommunicator.class);

      // Client ask to disconnect be the reason to close all connection
      if (classicConnector.disconnect(remoteDeviceMacAddress)) {
        // Reported only when the connector confirms the disconnect. It runs synchronously through
        // connectionListener as an app disconnect: with a profile it cleans up and notifies
        // listeners; without one it is dropped.
        connectionListener.onValue(
            remoteDeviceMacAddress,
            ConnectionManager.STATUS_APP_DISCONNECT,
            connectionType);

        if (multiLink != null) {
          // close any handles the multi-link still holds
          multiLink.closeAllHandles();
        }
      }
    }

    if (garminAuthEnabled && bleConnector != null) {
      bleConnector.disconnectDevice(remoteDeviceMacAddress);
    }

    // The address's auth entry is removed whichever connectors exist.
    AuthRegistry.getInstance().removeDevice(remoteDeviceMacAddress);
  }

  /**
   * Start pairing for a new device.
   *
   * @param candidate the device to pair with
   * @param skipSystemBonding system bonding flag passed to the connector
   */
  private void startClassicPairing(
      final BluetoothDeviceCandidate candidate,
      final boolean skipSystemBonding) {
    if (classicBluetoothEnabled && classicConnector != null) {
      final ClientConfiguration cfg2 =
          ClientConfiguration.withCandidate(configuration, candidate);

      classicConnector.requestPairing(
          candidate.getAddress(),
          skipSystemBonding,
          cfg2);
    }
  }

  /**
   * Clears all known profile information.
   */
  public void clearProfiles() {
    // Forgets profiles and start times without touching live connections or the device cache. A
    // later drop of such a device is then reported as a premature disconnect.
    connectedProfiles.clear();
    connectTimes.clear();
  }

  /** Retrieves the (internal) cache of all connected devices. */
  public ConnectedDeviceRegistry getDeviceCache() {
    return deviceCache;
  }

  private void startClassicProbe(
      final String probeDeviceMacAddress,
      final ProfileCallback2 callback) {
    if (classicBluetoothEnabled && classicConnector != null) {
      // A probe gets a fresh configuration built only from the dedicated service UUIDs and the
      // client id, with no candidate.
      final ClientConfiguration cfg2 =
          ClientConfiguration.create(
              configuration.getDedicatedGfdiServiceUuids(),
              configuration.getClientId());

      classicConnector.probe(probeDeviceMacAddress, callback, cfg2);
    }
  }

  @Override
  public boolean isBonded(final String remoteDeviceMacAddress) {
    // An address is bonded if either connector treats it as persistent; the classic connector is
    // asked first.
    if (classicConnector != null && classicConnector.isPersistent(remoteDeviceMacAddress)) {
      return true;
    }

    if (bleConnector == null) {
      return false;
    }

    return bleConnector.isPersistent(remoteDeviceMacAddress);
  }

  @Override
  public void btcPair(
      final BluetoothDeviceCandidate candidate,
      final DeviceEventListener optionalCallback) {
    if (null != optionalCallback) { // allow null to not register callback
      // The wrapper reacts only to events for this candidate's address and removes itself after
      // the first matching one.
      addCallback(new FilteredCallback(optionalCallback, candidate.getAddress()));
    }

    if (garminAuthEnabled && bleConnector != null) {
      final ClientConfiguration cfg2 =
          ClientConfiguration.withCandidate(configuration, candidate);

      bleConnector.addPairingConnection(candidate.getAddress(), cfg2);
    }
  }

  @Override
  public void disconnect2(final BluetoothDeviceCandidate candidate) {
    if (garminAuthEnabled && bleConnector != null) {
      final ClientConfiguration cfg2 =
          ClientConfiguration.withCandidate(configuration, candidate);

      bleConnector.addPersistentConnection(candidate.getAddress(), cfg2);
    }
  }

  /**
   * Retrieves the currently connected and authenticated device profiles.
   *
   * @return Profiles of the connected devices
   */
  public Collection<DeviceProfile> getConnectedProfiles() {
    // This is a live view of the map's values, so it changes as devices connect and disconnect.
    return connectedProfiles.values();
  }

  @Override
  public boolean isKnown(final String deviceAddress) {
    if (!classicBluetoothEnabled || classicConnector == null) {
      return false;
    }

    return classicConnector.refreshServiceCache(deviceAddress);
  }

  @Override
  public void forget(final String remoteDeviceMacAddress) {
    if (classicBluetoothEnabled && classicConnector != null) {
      classicConnector.resetConnection(remoteDeviceMacAddress);
    }
  }

  @Override
  public void cancelPairing() {
    if (classicBluetoothEnabled && classicConnector != null) {
      classicConnector.disconnectAll();
    }

    if (garminAuthEnabled && bleConnector != null) {
      bleConnector.forgetAllKnownDevices();
    }

    // Every entry in the auth registry is cleared, not only those for this manager's devices.
    AuthRegistry.getInstance().clear();
  }

  /**
   * Starts the pairing process for a new device.
   * @param candidate the device to pair with
   * @param skipSystemBonding system bonding flag, not used when the candidate has keys
   * @param optionalCallback if provided, will be registered and unregistered automatically
   */
  @Override
  public void blePair(
      final BluetoothDeviceCandidate candidate,
      final boolean skipSystemBonding,
      final DeviceEventListener optionalCallback) {
    final String connectionId = candidate.getAddress();

    if (null != optionalCallback) { // allow null to not register callback
      addCallback(new FilteredCallback(optionalCallback, connectionId));
    }

    logger.debug(
        "pairDevice: remoteDeviceMacAddress="
            + connectionId
            + ", isGarminAuth="
            + candidate.hasAnyKey()
            + ", forceSystemBonding="
            + skipSystemBonding);
    // Clears an earlier probe cancellation so that registerHandler can probe this address again.
    bondingTracker.clearProbeCancelled(connectionId);

    // With keys, the candidate is put into AuthRegistry before pairing starts, and the bonding
    // flag passed on is always false.
    if (candidate.hasAnyKey()) {
      // register the candidate with the AuthRegistry before triggering pairing
      final AuthRegistry authRegistry = AuthRegistry.getInstance();
      authRegistry.putDevice(connectionId, candidate);

      startClassicPairing(
          candidate,
          false // always false when the candidate has keys
      );
    } else {
      startClassicPairing(candidate, skipSystemBonding);
    }
  }

  @Override
  public void registerHandler(
      final String connectionId,
      final ProfileCallback2 callback) {
    // A probe cancelled earlier for this address is answered with onCancel at once, without
    // contacting the device.
    if (bondingTracker.isProbeCancelled(connectionId)) {
      callback.onCancel();
      return;
    }

    logger.debug("probeDevice: remoteDeviceMacAddress=" + connectionId);

    startClassicProbe(
        connectionId,
        new ProfileHandler() {
          @Override
          public void onDeviceProfile(final DeviceProfile deviceProfile) {
            // The profile is delivered on the main thread, and a callback that throws is only
            // logged.
            mainHandler.post(
                () -> {
                  try {
                    callback.onDeviceProfile(deviceProfile);
                  } catch (Throwable e) {
                    logger.error("onGarminDevice callback failed: " + deviceProfile, e);
                  }
                });
          }

          @Override
          public boolean isSupported(final DeviceProfile aProfile) {
            // A callback that is not a ProfileHandler supports no profile.
            if (callback instanceof ProfileHandler) {
              return ((ProfileHandler) callback).isSupported(aProfile);
            }
            return false;
          }

          @Override
          public void promptAndRun(
              final String aConnectionId,
              final Function0<Unit> aRunnable) {
            // If the callback cannot prompt, or its prompt throws, the action runs directly.
            try {
              if (callback instanceof ProfileHandler) {
                ((ProfileHandler) callback).promptAndRun(aConnectionId, aRunnable);
              } else {
                aRunnable.invoke();
              }
            } catch (Throwable t) {
              aRunnable.invoke();
            }
          }

          @Override
          public void onCancel() {
            // The mark is set before forwarding, so a registerHandler call made from inside the
            // callback already sees the cancellation.
            bondingTracker.markProbeCancelled(connectionId);
            callback.onCancel();
          }

          @Override
          public void onResult(final ConnectionErrorType connectionError) {
            callback.onResult(connectionError);
          }
        });
  }

  @Override
  public void connect(final BluetoothDeviceCandidate candidate) {
    // An unpaired candidate is only logged; pairing goes through blePair instead.
    if (!candidate.isPaired()) {
      logger.warn("attempt to start connection to non-paired device is ignored: " + candidate.getAddress());
      return;
    }

    // Keys are registered before the connection starts, as in blePair.
    if (candidate.hasAnyKey()) {
      AuthRegistry.getInstance().putDevice(candidate.getAddress(), candidate);
    }

    startClassicConnection(candidate);
  }

  /**
   * Keeps a device whose setup the host completed connected: its connection becomes persistent.
   */
  @Override
  public void onDeviceConnected(final String remoteDeviceMacAddress) {
    if (classicBluetoothEnabled && classicConnector != null) {
      // Only the address is known here, so the shared configuration is used rather than a
      // per-candidate one.
      classicConnector.requestPersistentConnection(remoteDeviceMacAddress, configuration);
    }
  }

  /**
   * Ends the connection the host gave up on, as a handshake failure does.
   */
  @Override
  public void onDeviceDisconnected(final String remoteDeviceMacAddress) {
    forget(remoteDeviceMacAddress);
  }

  /**
   * Example: name "Watch", address "AA", unit id 5 and type 1 give "Watch (AA/5) -
   * BLUETOOTH_LOW_ENERGY". An empty name drops the name and its space, a negative unit id drops
   * the "/5" part, and an unknown type prints UNKNOWN.
   */
  private String formatDeviceLabel(
      final String aMacAddress,
      final long aUnitId,
      final String aFriendlyName,
      final int aConnectionType) {
    final StringBuilder sb = new StringBuilder();

    if (!TextUtils.isEmpty(aFriendlyName)) {
      sb.append(aFriendlyName).append(" ");
    }

    sb.append("(").append(aMacAddress);

    if (aUnitId > -1) {
      sb.append("/").append(aUnitId);
    }

    sb.append(") - ");

    final String connectionType;

    switch (aConnectionType) {
      case 2:
        connectionType = "BLUETOOTH_CLASSIC";
        break;

      case 1:
        connectionType = "BLUETOOTH_LOW_ENERGY";
        break;

      default:
        connectionType = "UNKNOWN";
    }

    return sb.append(connectionType).toString();
  }

  /**
   * Passes on only events whose MAC address equals the one given and unregisters itself on the
   * first match, so it serves one connection attempt.
   */
  private class FilteredCallback implements DeviceEventListener {
    private final DeviceEventListener delegate;
    private final String macAddress;

    private FilteredCallback(
        final DeviceEventListener delegate,
        final String macAddress) {
      this.delegate = delegate;
      this.macAddress = macAddress;
    }

    @Override
    public void onDeviceDisconnected(final DisconnectionEvent event) {
      if (!event.getDeviceProfile().getMacAddress().equals(macAddress)) {
        return;
      }

      // Removed before delegating, so the wrapper is gone even if the delegate throws.
      removeCallback(this);

      delegate.onDeviceDisconnected(event);
    }

    @Override
    public void onDeviceConnected(final ConnectionEvent2 event) {
      if (!event.getProfile().getMacAddress().equals(macAddress)) {
        return;
      }

      removeCallback(this);
      delegate.onDeviceConnected(event);
    }

    @Override
    public void onDeviceConnectingFailure(final DeviceDetails event) {
      if (!event.getMacAddress().equals(macAddress)) {
        return;
      }

      removeCallback(this);
      delegate.onDeviceConnectingFailure(event);
    }
  }

  /** Class which is used for listening status change of bluetooth state. */
  private class BluetoothStateReceiver extends BroadcastReceiver {
    /**
     * Local state of Bluetooth.
     */
    private final AtomicBoolean bluetoothOn = new AtomicBoolean();

    public BluetoothStateReceiver(final boolean isOnAtStartUp) {
      bluetoothOn.set(isOnAtStartUp);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
      final String action = intent.getAction();

      if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
        // A missing extra gives -1, which matches no case and is ignored.
        final int state =
            intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);

        switch (state) {
          case BluetoothAdapter.STATE_TURNING_ON:
            logger.info("Bluetooth State Changed: Turning On");
            break;

          case BluetoothAdapter.STATE_ON:
            // compareAndSet skips a repeated ON, so only an off-to-on change schedules a
            // reinitialize.
            if (!bluetoothOn.compareAndSet(false, true)) {
              break;
            }

            logger.info("Bluetooth State Changed: ON");

            // reinitialize after a 1s delay
            handler.postDelayed(
                new Runnable() {
                  @Override
                  public void run() {
                    reinitialize();
                  }
                },
                1000L);
            break;

          case BluetoothAdapter.STATE_TURNING_OFF:
          case BluetoothAdapter.STATE_OFF:
            logger.info(
                "Bluetooth State Changed: "
                    + (BluetoothAdapter.STATE_OFF == state ? "OFF" : "Turning Off"));

            // Every OFF or TURNING_OFF broadcast is logged, but stop runs only for the first one
            // after Bluetooth was on.
            if (!bluetoothOn.compareAndSet(true, false)) {
              break;
            }

            // stop runs on the main thread and removes a reinitialize that is still pending from a
            // recent ON.
            handler.post(
                new Runnable() {
                  @Override
                  public void run() {
                    stop();
                  }
                });

            break;
        }
      }
    }
  }
}
