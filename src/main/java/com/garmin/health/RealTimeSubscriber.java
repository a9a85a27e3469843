/*
 * Turns real-time data requests for one GATT connection into notification changes on the real-time
 * service. matches stores the characteristics the device offers and registers this object with
 * RealTimeDataManager and a static per-MAC table. enable and disable map a data type to a
 * characteristic UUID, drop it if unsupported, and run it at once or on a Timer so that
 * consecutive requests are at least UPDATE_INTERVAL_MS apart. Incoming notifications are mapped
 * back to a data type and handed to the manager, and release undoes the registration and stops the
 * timer.
 */
package com.garmin.health;

import android.content.Context;

import com.garmin.device.realtime.RealTimeDataManager;
import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.listeners.RealTimeDataListener;
import com.garmin.device.realtime.util.RealTimeUuidDefinition;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps a {@link GattConnection} to enable/disable RTC characteristics as {@link RealTimeDataListener}s are added/removed from the {@link RealTimeDataManager}
 */
public class RealTimeSubscriber implements BleDriver, CharacteristicChangeListener, RealTimeDataManager.RealTimeDataSource {
    private static final String TAG = "RealTimeSubscriber";

    private static final Logger LOGGER = LoggerFactory.getLogger( TAG );
    // minimum spacing between consecutive enable/disable requests
    private static final long UPDATE_INTERVAL_MS = 500;

    /**
     * Maps each MAC address to its subscriber; entries are added in matches and removed in
     * release. A second subscriber for the same address replaces the first.
     */
    private static final ConcurrentHashMap<String, RealTimeSubscriber> SUBSCRIBERS_BY_MAC = new ConcurrentHashMap<>();

    private final GattConnection gatt;
    private final String macAddress;

    /**
     * Set to null by release. After that, requests that would need a delay are not run, while
     * requests that can run at once still do.
     */
    private Timer timer = new Timer();

    /**
     * Characteristic UUIDs passed to matches; until then it is null, and isSupported rejects every
     * characteristic.
     */
    private UUID[] characteristics;
    /**
     * Earliest wall-clock time at which the next enable or disable may run immediately; each
     * accepted request pushes it UPDATE_INTERVAL_MS further.
     */
    private long nextAllowedTimeMillis = 0;

    public RealTimeSubscriber( GattConnection gatt ) {
        this.gatt = gatt;
        this.macAddress = gatt.getMacAddress();
    }

    /**
     * Linear search using equals; a null UUID, which is what a data type with no mapping produces,
     * or an empty list gives false.
     */
    private boolean isSupported( UUID characteristic ) {
        if ( characteristic == null || characteristics == null || characteristics.length == 0 ) {
            return false;
        }

        for ( UUID uuid : characteristics ) {
            if ( uuid.equals( characteristic ) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the listener with the shared manager under this connection's MAC address instead
     * of keeping it here.
     */
    @Deprecated
    public synchronized void addListener2(RealTimeDataListener listener, RealTimeDataType dataType ) {
        RealTimeDataManager.getInstance().addListener(listener, dataType, macAddress);
    }

    @Deprecated
    public synchronized void removeListener2(RealTimeDataListener listener, RealTimeDataType dataType ) {
        RealTimeDataManager.getInstance().removeListener(listener, dataType, macAddress);
    }

    @Override
    public void disable(RealTimeDataType dataType ) {
        UUID characteristic = RealTimeUuidDefinition.REAL_TIME_DATA_TYPE_TO_UUID.get( dataType );

        if ( !isSupported( characteristic ) ) {
            return;
        }
        scheduleDisable( characteristic );
    }

    @Override
    public void enable(RealTimeDataType dataType, final byte[] setValue ) {
        final UUID characteristic = RealTimeUuidDefinition.REAL_TIME_DATA_TYPE_TO_UUID.get( dataType );

        if ( !isSupported( characteristic ) ) {
            LOGGER.trace( "Ignoring unsupported characteristic " + describeCharacteristic( characteristic ) );
            return;
        }
        scheduleEnable( characteristic, setValue );
    }

    @Override
    public void update(RealTimeDataType dataType, byte[] value) {
    }

    private void scheduleEnable( final UUID characteristic, final byte[] setValue ) {
        if ( !isSupported( characteristic ) ) {
            return;
        }

        long now = System.currentTimeMillis();
        // Runs immediately once the throttle window has passed; otherwise the request is delayed
        // by the remaining gap, so it keeps its place behind earlier requests.
        if ( now >= nextAllowedTimeMillis ) {
            enableCharacteristic( characteristic, setValue );
        } else if ( timer != null ) {
            timer.schedule( new TimerTask() {
                @Override
                public void run() {
                    enableCharacteristic( characteristic, setValue );
                }
            }, nextAllowedTimeMillis - now );
        }
        // Example: with nextAllowedTimeMillis at 1000 and now at 800, the enable is scheduled 200
        // ms later and the field becomes 1500; a call at 2000 runs at once and sets it to 2500.
        nextAllowedTimeMillis = ( nextAllowedTimeMillis > now ) ? ( nextAllowedTimeMillis + UPDATE_INTERVAL_MS ) : ( now + UPDATE_INTERVAL_MS );
    }

    /**
     * Uses the same throttle as scheduleEnable and shares nextAllowedTimeMillis with it, so
     * enables and disables are spaced together rather than separately by kind.
     */
    private void scheduleDisable( final UUID characteristic ) {
        if ( !isSupported( characteristic ) ) {
            return;
        }

        long now = System.currentTimeMillis();
        if ( now >= nextAllowedTimeMillis ) {
            disableCharacteristic( characteristic );
        } else if ( timer != null ) {
            timer.schedule( new TimerTask() {
                @Override
                public void run() {
                    disableCharacteristic( characteristic );
                }
            }, nextAllowedTimeMillis - now );
        }
        nextAllowedTimeMillis = ( nextAllowedTimeMillis > now ) ? ( nextAllowedTimeMillis + UPDATE_INTERVAL_MS ) : ( now + UPDATE_INTERVAL_MS );
    }

    @Override
    public void onCharacteristicChanged(final GattConnection gatt, final UUID serviceUuid, final UUID characteristicId, final byte[] value) {
        // Notifications from characteristics with no data type mapping are logged and then
        // ignored.
        final RealTimeDataType dataType = RealTimeUuidDefinition.REAL_TIME_UUID_TO_DATA_TYPE.get( characteristicId );
        LOGGER.debug( "onBlePacketReceived: " + dataType + " " + HexDump.formatBytes( value ) );

        if ( dataType != null ) {
            RealTimeDataManager.getInstance().handleMessage( gatt.getMacAddress(), dataType, value );
        }
    }

    /**
     * Accepts every service. Each call registers this subscriber under its MAC address and
     * replaces the stored list of supported characteristics.
     */
    @Override
    public boolean matches(UUID uuid, UUID[] characteristics) {
        SUBSCRIBERS_BY_MAC.put( macAddress, this );
        RealTimeDataManager.getInstance().registerDataSource(macAddress, this);
        this.characteristics = characteristics;
        return true;
    }

    private void enableCharacteristic( final UUID characteristic, final byte[] value ) {
        // Subscribing before enabling notifications lets values that arrive right after enabling
        // reach onCharacteristicChanged.
        gatt.subscribe( GarminUuids.REAL_TIME_SERVICE_UUID, characteristic, this );
        final ListenableFuture<Void> future = gatt.enableNotifications( GarminUuids.REAL_TIME_SERVICE_UUID, characteristic, true );

        // The optional value is written only after the enable-notifications future finishes, on
        // the thread that completes it because of directExecutor; a null or empty value means
        // nothing is written.
        if(value != null && value.length > 0) {
            future.addListener(() -> gatt.writeCharacteristic( GarminUuids.REAL_TIME_SERVICE_UUID, characteristic, value ), MoreExecutors.directExecutor());
        }
        LOGGER.debug( "EnableCharacteristic:" + describeCharacteristic( characteristic ) );
    }

    /**
     * Returns the subscriber registered by matches, or null for an unknown address or after
     * release.
     */
    @Deprecated
    public synchronized static RealTimeSubscriber getSubscriber( String macAddress ) {
        return SUBSCRIBERS_BY_MAC.get( macAddress );
    }

    /**
     * Falls back to the raw UUID string for characteristics that have no data type.
     */
    private String describeCharacteristic( UUID characteristic ) {
        RealTimeDataType dataType = RealTimeUuidDefinition.REAL_TIME_UUID_TO_DATA_TYPE.get( characteristic );
        return ( ( dataType != null ) ? dataType.name() : characteristic.toString() );
    }

    private void disableCharacteristic( UUID characteristic ) {
        gatt.registerListener( this, GarminUuids.REAL_TIME_SERVICE_UUID, characteristic );
        gatt.enableNotifications( GarminUuids.REAL_TIME_SERVICE_UUID, characteristic, false );
        LOGGER.debug( "DisableCharacteristic:" + describeCharacteristic( characteristic ) );
    }

    /**
     * Removes this subscriber from the static table and the manager, then cancels the timer, which
     * discards any requests still waiting on it.
     */
    @Override
    public void release() {
        SUBSCRIBERS_BY_MAC.remove( macAddress );
        RealTimeDataManager.getInstance().unregisterDataSource( macAddress );

        if ( timer != null ) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Builds a subscriber bound to the given connection.
     */
    public static class SubscriberFactory implements Factory {

        @Override
        public BleDriver create(final Context context, final ClientConfiguration configuration, final GattConnection gatt) {
            return new RealTimeSubscriber(gatt);
        }
    }
}
