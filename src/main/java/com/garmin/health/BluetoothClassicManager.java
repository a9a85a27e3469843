package com.garmin.health;

import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manager for Bluetooth Classic connections to known devices.
 */
 public class BluetoothClassicManager implements BluetoothClassicAcceptor.Delegate {

    /**
     * Public constant; the acceptor is built from configuration.getBtcUuid(), not from this value.
     */
    public static final UUID CLASSIC_UUID = UUID.fromString("DEAB91E4-670F-11E1-9ACE-30BC4824019B");

    private final Logger logger;

    // also serves as the lock guarding knownConnections
    private final HashMap<String, ClassicConnection> connectedDevices;

    /**
     * Guarded by the connectedDevices lock and never read or written outside it.
     */
    private final HashMap<String, KnownConnection> knownConnections;


    private final Context appContext;

    private final SettingListener callback;


    private final ClientConfiguration configuration;

    private final BluetoothClassicAcceptor acceptor;

    /**
     * Creates a new BluetoothClassicManager instance.
     *
     * @param activityContext the context. Cannot be null.
     * @param callback the listener to notify. Cannot be null.
     * @param configuration the ClientConfiguration (configuration options for the SDK). Cannot be null.
     */
    public BluetoothClassicManager(Context activityContext, SettingListener callback, ClientConfiguration configuration) {
        if (activityContext == null) throw new IllegalArgumentException("context is null");
        if (callback == null) throw new IllegalArgumentException("callback is null");
        if (configuration == null) throw new IllegalArgumentException("configuration is null");

        // The logger tag includes this instance, so logs from separate managers can be told apart.
        this.logger = LoggerFactory.getLogger(ObjectTags.buildTag("GDI#", "BluetoothClassicManager", this));
        this.knownConnections = new HashMap<>();
        this.connectedDevices = new HashMap<>();
        this.acceptor = new BluetoothClassicAcceptor(activityContext, configuration.getBtcUuid());
        this.callback = callback;
        // Keeps the application context so the manager does not hold on to an Activity.
        this.appContext = activityContext.getApplicationContext();
        this.configuration = configuration;
    }

    /**
     * Stop listening for incoming connections.
     */
    public void stopAccepting() {
        logger.debug("BluetoothClassicManager => stopAccepting");

        acceptor.stop();
    }

    /**
     * Add a connection that will be used for pairing. It is forgotten after its first connection.
     *
     * @param macAddress the address
     * @param configuration optional, may be null, allows overriding the default client configuration
     */
    public void addPairingConnection(String macAddress, ClientConfiguration configuration) {
        addConnection(macAddress, ConnectType.PAIRING, configuration);
    }

    /**
     * Add a connection that stays known after it has connected.
     *
     * @param macAddress the mac address
     * @param configuration optional, may be null, allows overriding the default client configuration
     */
    public void addPersistentConnection(String macAddress, ClientConfiguration configuration) {
        addConnection(macAddress, ConnectType.PERSISTENT, configuration);
    }

    /**
     * Start listening for connections if there are known devices.
     */
    public void startKnownConnections() {
        boolean hasKnownConnections;
        synchronized (connectedDevices) {
            // Only the size check is locked; accepting starts after the lock is released.
            hasKnownConnections = knownConnections.size() > 0;
        }
        if (hasKnownConnections) {
            startAccepting();
        } else {
            logger.debug("ignoring startKnownConnections since no known mac addresses");
        }
    }

    /**
     * Disconnects all active connections and stops listening for incoming connections.
     */
    public void disconnectAll() {
        List<ClassicConnection> currentDevices = new ArrayList<>();
        synchronized (connectedDevices) {
            currentDevices.addAll(connectedDevices.values());
            // Known connections are kept, so the same devices can reconnect once accepting
            // restarts.
            connectedDevices.clear();
        }
        // disconnect outside of synchronized (connectedDevices)
        for (ClassicConnection connection : currentDevices) {
            connection.disconnect();
        }

        stopAccepting();
    }

    private void addConnection(String macAddress, ConnectType type, ClientConfiguration configuration) {
        ClassicConnection replacedConnection = null;

        synchronized (connectedDevices) {
            // Re-adding an address replaces its type and configuration, so a persistent entry can
            // become a pairing one.
            KnownConnection previous = knownConnections.put(macAddress, new KnownConnection(type, configuration));
            String msg = "allow known connection for [" + macAddress + "], " + type;
            if (previous == null) {
                logger.info(msg);
            } else {
                // A repeated add is logged at trace level to keep info logs short.
                logger.trace(msg);
            }
            ClassicConnection connection = connectedDevices.get(macAddress);
            // A null configuration never forces a reconnect, even though the default would then
            // apply on the next connection.
            if (connection != null && configuration != null && !configuration.equals(connection.getConfig())) {
                // disconnect existing connection since config changed
                logger.warn("different config from current connection, must disconnect and reconnect\n  oldConfig=" + connection.getConfig().toString() + "\n  newConfig=" + configuration.toString());
                replacedConnection = connectedDevices.remove(macAddress);
            }
        }
        // done synchronized (connectedDevices)

        if (replacedConnection != null) {
            logger.debug("Terminating connection , New connection will be recreated next time device tries to connect.");
            // Disconnect runs outside the lock so slow teardown does not block other callers.
            replacedConnection.disconnect();
        }

        // Accepting is always started here, even if it is already running.
        startAccepting();
    }

    /**
     * Returns true if the mac address is a connection is marked as persistent.
     *
     * @param macAddress the mac address
     */
    public boolean isPersistent(String macAddress) {
        synchronized (connectedDevices) {
            KnownConnection knownConnection = knownConnections.get(macAddress);
            return knownConnection != null && knownConnection.type == ConnectType.PERSISTENT;
        }
    }

    private void startAccepting() {
        logger.debug("BluetoothClassicManager => startAccepting");

        acceptor.start(this);
    }

    /**
     * Forgets and disconnects the specified garmin wearable, if connected, then stops listening
     * for incoming connections.
     *
     * @param macAddress The mac address of the wearable to disconnect
     */
    public void disconnectDevice(String macAddress) {
        logger.debug("BluetoothClassicManager => Disconnecting " + macAddress);
        boolean hasPersistentConnections = false;
        ClassicConnection connection;
        synchronized (connectedDevices) {
            KnownConnection previous = knownConnections.remove(macAddress);
            if (previous != null) {
                logger.info("forget known connection for [" + macAddress + "]");
            }
            connection = connectedDevices.remove(macAddress);
            // Despite its name, this counts every remaining known entry, pairing ones included.
            hasPersistentConnections = knownConnections.size() > 0;
        }
        if (connection != null) {
            logger.info("Terminating connection for [" + connection.getMacAddress() + "]");
            connection.disconnect();
            if (!hasPersistentConnections) {
                logger.debug("disconnected last known mac address");
            }
        }

        // Accepting stops even when other known devices remain; startKnownConnections must be
        // called to resume.
        stopAccepting();
    }

    /**
     * Disconnects all garmin wearables, if any are connected. Also "forgets" the devices, meaning they
     * will not be connected to automatically.
     */
    public void forgetAllKnownDevices() {
        synchronized (connectedDevices) {
            Iterator<Map.Entry<String, ClassicConnection>> iter = connectedDevices.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, ClassicConnection> entry = iter.next();
                // Unlike disconnectAll, disconnect runs while holding the lock.
                entry.getValue().disconnect();
                iter.remove();
            }

            knownConnections.clear();
        }

        logger.debug("disconnected all known mac addresses");

        stopAccepting();
    }

    @Override
    /**
     * Called when a device connects.
     *
     * @param macAddress The mac address of the device
     * @param socket The bluetooth socket to be used by the connection
     *
     * @return true if the connection request should be accepted
     */

    public boolean onDeviceConnected(String macAddress, BluetoothSocket socket) {
        logger.debug("BluetoothClassicManager => onDeviceConnected(" + macAddress + "," + socket + ")");

        ConnectType connectType = null;
        ClassicConnection connect = null;
        synchronized (connectedDevices) {
            KnownConnection knownConnection = knownConnections.get(macAddress);
            if (knownConnection == null) {
                logger.warn("ignoring unknown device " + macAddress);
                // Returning false rejects the socket for any address that was never added.
                return false;
            } else {
                connectType = knownConnection.type;
                if (connectType == ConnectType.PAIRING) {
                    logger.debug("removing pairing connection after first connection");
                    // A pairing entry is used once; the device must be added again to connect a
                    // second time.
                    knownConnections.remove(macAddress);
                }
                // Falls back to the manager's configuration when the entry gave none.
                ClientConfiguration config = knownConnection.config != null ? knownConnection.config : configuration;
                connect = new ClassicConnection(macAddress, socket, appContext, config);
                // Replaces any earlier connection for this address without disconnecting it.
                connectedDevices.put(macAddress, connect);
            }
        } // end synchronized

        logger.info("onDeviceConnected " + macAddress + " - " + connectType);
        // Started outside the lock; the flag tells the connection whether this is a pairing
        // connection.
        connect.start(callback, connectType == ConnectType.PAIRING);
        return true;
    }


    @Override
    public void onError(Exception exception) {
        logger.error("bluetooth classic device search failed", exception);
        String singleMacAddress = null;
        synchronized (connectedDevices) {
            List<String> knownMacs = new ArrayList<>(knownConnections.keySet());
            // The failure is only reported when exactly one device is known; with none or several
            // it is only logged.
            if (knownMacs.size() == 1) {
                singleMacAddress = knownMacs.get(0);
            }
        }
        if (singleMacAddress != null) {
            callback.onPair(singleMacAddress, ConnectionErrorType.BLUETOOTH_CLASSIC_NOT_STARTED, exception.getMessage());
        }
    }

    private enum ConnectType {
        PERSISTENT,
        PAIRING
    }

    private static class KnownConnection {
        final ConnectType type;
        final ClientConfiguration config;

        KnownConnection(ConnectType type, ClientConfiguration config) {
            this.type = type;
            this.config = config;
        }
    }
}
