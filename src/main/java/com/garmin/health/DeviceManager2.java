/*
 * Manages the process-wide singleton. A client configuration must be stored first, through
 * initialize or setClientConfig; the first getInstance call then builds the instance, which
 * registers services, creates the ConnectionManager and attaches connection and authentication
 * callbacks. Every read and write of instance and clientConfig happens inside a synchronized block
 * on LOCK, and once the instance exists its client configuration is fixed. The instance then gives
 * access to pairing, the device profile cache and an optional HostConfig. BroadcastKeys holds
 * string keys built on PACKAGE_PREFIX.
 */
package com.garmin.health;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import com.garmin.device.datatypes.DeviceProfile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gdi "Shell" class that provides access to underlying controller classes.
 */
public final class DeviceManager2 implements ObjectProvider {

    /**
     * LOG_PREFIX builds this class's logger name, and PACKAGE_PREFIX starts every BroadcastKeys
     * string.
     */
    public static final String LOG_PREFIX = "GDI#";
    public static final String PROP_PREFIX = "GDI_";
    public static final String PACKAGE_PREFIX = "com.garmin.android.gdi.";
    public static final int DEFAULT_TIMEOUT = 30;

    public static boolean debugEnabled = false;
    private static final Logger LOG = LoggerFactory.getLogger(LOG_PREFIX + "Gdi");
    /**
     * A zero-length array used only as the monitor for the singleton blocks below.
     */
    private static final byte[] LOCK = new byte[0];
    /**
     * Created lazily by getInstance and never reset in this class.
     */
    private static DeviceManager2 instance = null;
    private ConnectionManager deviceManager;
    private HostConfig hostConfig;

    /**
     * Must be non-null before the first getInstance call. Once the instance exists, initialize
     * leaves this field untouched and setClientConfig throws.
     */
    private static ClientConfiguration clientConfig = null;

    /**
     * Public initializer must be called before accessing other GDI APIs.
     * The supplied config will be ignored if an Gdi was already initialized.
     */
    public static DeviceManager2 initialize(Context c, ClientConfiguration config) {
        synchronized (LOCK) {
            // Stores the config only while no instance exists and the argument is non-null. A
            // later or null config is ignored without error, and the existing configuration stays
            // in effect.
            if (instance == null && config != null) {
                clientConfig = config;
                RealTimeUtils.configureLegacy(clientConfig);
            }
            // Called while LOCK is still held. Java monitors are reentrant, so the synchronized
            // block inside getInstance does not deadlock.
            return getInstance(c);
        }
    }

    public static void initializeWithHostConfig(Context c, ClientConfiguration config, HostConfig hostConfig) {
        // Applies the host config to whatever instance initialize returns, so it replaces any
        // earlier host config even when the client config was ignored.
        DeviceManager2.initialize(c, config).setHostConfig(hostConfig);
    }

    /**
     * Sets the client configuration. Only allowed before the Gdi instance has been created.
     */
    @Deprecated
    public static void setClientConfig(ClientConfiguration srcClientConfig) {
        synchronized (LOCK) {
            // Throws instead of ignoring the new config, unlike initialize.
            if (instance != null) {
                throw new IllegalStateException("Cannot change GDI configuration after Gdi was started");
            }
            clientConfig = srcClientConfig;
            RealTimeUtils.configureLegacy(clientConfig);
        }
    }

    /**
     * Returns the single Gdi instance within this process. Should be called after {@link #initialize}
     * or {@link #setClientConfig}
     * @param context The app's context
     */
    public static DeviceManager2 getInstance(Context context) {
        synchronized (LOCK) {
            // Creates the instance only on the first successful call. The context is used only
            // then, and later calls ignore it.
            if (instance == null) {
                if (clientConfig == null) {
                    LOG.error("GdiClientConfiguaration has not bee set.");
                    throw new IllegalStateException("App must call initialize or setClientConfig before accessing Gdi");
                }
                instance = new DeviceManager2(context, clientConfig);
                // Runs configureLegacy with the stored config when the instance is created, in
                // addition to the call made when the config was stored.
                RealTimeUtils.configureLegacy(clientConfig);
            }
            return instance;
        }
    }

    /**
     * For callers without a Context. It never creates the instance and only returns one that
     * already exists.
     */
    public static DeviceManager2 requireInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                throw new IllegalStateException("Cannot access Gdi without supplying GdiClientConfiguration and Context");
            }
            return instance;
        }
    }

    private DeviceManager2(Context context, ClientConfiguration clientConfig) {
        LOG.debug("initialize start");
        // Return value unused; only the call itself is needed.
        BluetoothAdapter.getDefaultAdapter();
        // Registers services with the client config before the ConnectionManager is built from the
        // same config and context.
        GfdiServiceRegistrar.registerServices(clientConfig, context);
        deviceManager = new ConnectionManager(context, clientConfig);
        // Connection events go to the legacy callback singleton, and authentication state changes
        // go to a new DefaultAuthStateCallback registered on the AuthRegistry singleton.
        deviceManager.addCallback(LegacyConnectionCallback.getInstance(context));

        AuthRegistry.getInstance().addCallback(new DefaultAuthStateCallback(context));

        LOG.debug("initialize end");
    }

    /**
     * Returns public interface for pairing with devices
     */
    public BluetoothPairer getDeviceManager() {
        // Exposes the ConnectionManager through its BluetoothPairer interface.
        return deviceManager;
    }

    public HostConfig getHostConfig() {
        return hostConfig;
    }

    public void setHostConfig(final HostConfig hostConfig) {
        // Null is allowed and clears the host config. A warning is logged only when an existing
        // non-null value is replaced or cleared, not when it is set for the first time.
        if (this.hostConfig != null) {
            if (hostConfig != null) {
                LOG.warn("Overwriting non-null HostConfiguration");
            } else {
                LOG.warn("Disabling non-null HostConfiguration");
            }
        }
        this.hostConfig = hostConfig;
    }

    /**
     * Returns the device cache.
     */
    public DeviceProfileRepository getDeviceRegistry() {
        // The cache belongs to the ConnectionManager. getDeviceProfile and get both go through
        // this method.
        return deviceManager.getDeviceCache();
    }

    /**
     * Convenience method for quickly getting the DeviceProfile based on the device's
     * MAC address.
     *
     * @param macAddress The MacAddress of the Device
     * @return The DeviceProfile for this device.
     */
    public DeviceProfile getDeviceProfile(String macAddress) {
        return getDeviceRegistry().getProfile(macAddress);
    }

    @Override
    public <T> T get(String deviceMacAddress, Class<T> deviceClass) {
        // TextUtils.isEmpty treats null and "" alike, so both return null without a registry
        // lookup.
        if (TextUtils.isEmpty(deviceMacAddress)) {
            return null;
        }
        return getDeviceRegistry().get(deviceMacAddress, deviceClass);
    }

    /**
     * Each key is PACKAGE_PREFIX followed by the key's own name; for example, EXTRA_ITEM_ID
     * becomes "com.garmin.android.gdi.EXTRA_ITEM_ID".
     */
    public static final class BroadcastKeys {

        public static final String EXTRA_REMOTE_DEVICE_PROFILE = PACKAGE_PREFIX + "EXTRA_REMOTE_DEVICE_PROFILE";
        public static final String EXTRA_GATT_STATUS_VALUE = PACKAGE_PREFIX + "EXTRA_GATT_STATUS_VALUE";
        public static final String EXTRA_FAILURE_CODE = PACKAGE_PREFIX + "EXTRA_FAILURE_CODE";
        public static final String EXTRA_FAILURE_REASON = PACKAGE_PREFIX + "EXTRA_FAILURE_REASON";

        public static final String EXTRA_REMOTE_DEVICE_MAC_ADDRESS = PACKAGE_PREFIX + "EXTRA_REMOTE_DEVICE_MAC_ADDRESS";
        public static final String EXTRA_REMOTE_DEVICE_UNIT_ID = PACKAGE_PREFIX + "EXTRA_REMOTE_DEVICE_UNIT_ID";

        public static final String ACTION_FILE_READY = PACKAGE_PREFIX + "ACTION_FILE_READY";
        public static final String EXTRA_FILE_BYTES_TRANSFERRED = PACKAGE_PREFIX + "EXTRA_FILE_BYTES_TRANSFERRED";
        public static final String EXTRA_FILE_DATA_SUB_TYPE = PACKAGE_PREFIX + "EXTRA_FILE_DATA_SUB_TYPE";
        public static final String EXTRA_FILE_DATA_TYPE = PACKAGE_PREFIX + "EXTRA_FILE_DATA_TYPE";
        public static final String EXTRA_FILE_SIZE = PACKAGE_PREFIX + "EXTRA_FILE_SIZE";
        public static final String EXTRA_ITEM_ID = PACKAGE_PREFIX + "EXTRA_ITEM_ID";

        public static final String ACTION_ON_SYNC_REQUEST_MESSAGE_RECEIVED = PACKAGE_PREFIX + "ACTION_ON_SYNC_REQUEST_MESSAGE_RECEIVED";
        public static final String EXTRA_DOWNLOAD_BIT_MASK = PACKAGE_PREFIX + "EXTRA_DOWNLOAD_BIT_MASK";
        public static final String EXTRA_SYNC_REQUEST_OPTION = PACKAGE_PREFIX + "EXTRA_SYNC_REQUEST_OPTION";

        public static final String ACTION_PAIRING_PASSKEY_REQUIRED =
                PACKAGE_PREFIX + "ACTION_PAIRING_PASSKEY_REQUIRED";

        public static final String ACTION_DEVICE_AUTHENTICATED =
                PACKAGE_PREFIX + "ACTION_DEVICE_AUTHENTICATED";

        public static final String ACTION_GCM_AUTH_NEGOTIATION_BEGIN_WHILE_BONDED =
                PACKAGE_PREFIX + "ACTION_GCM_AUTH_NEGOTIATION_BEGIN_WHILE_BONDED";
        public static final String EXTRA_PAIRING_PASSKEY_TIMEOUT =
                PACKAGE_PREFIX + "EXTRA_PAIRING_PASSKEY_TIMEOUT";

        public static final String EXTRA_LONG_TERM_KEY =
                PACKAGE_PREFIX + "EXTRA_LONG_TERM_KEY";
        public static final String EXTRA_ENCRYPTED_DIVERSIFIER =
                PACKAGE_PREFIX + "EXTRA_ENCRYPTED_DIVERSIFIER";
        public static final String EXTRA_RANDOM_NUMBER =
                PACKAGE_PREFIX + "EXTRA_RANDOM_NUMBER";
    }
}
