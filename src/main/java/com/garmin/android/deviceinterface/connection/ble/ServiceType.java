package com.garmin.android.deviceinterface.connection.ble;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.util.RealTimeUuidDefinition;
import com.garmin.health.FeatureType;
import com.google.common.collect.ImmutableBiMap;

import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

@Deprecated
public enum ServiceType implements Parcelable {
    CONNECT_IQ(null),
    GFDI(FeatureType.GFDI),
    NFC(FeatureType.NFC),
    REAL_TIME_HR(FeatureType.REAL_TIME_HR),
    REAL_TIME_STEPS(FeatureType.REAL_TIME_STEPS),
    REAL_TIME_CALORIES(FeatureType.REAL_TIME_CALORIES),
    REAL_TIME_FLOORS(FeatureType.REAL_TIME_FLOORS),
    REAL_TIME_INTENSITY(FeatureType.REAL_TIME_INTENSITY),
    REAL_TIME_HRV(FeatureType.REAL_TIME_HRV),
    REAL_TIME_STRESS(FeatureType.REAL_TIME_STRESS),
    REAL_TIME_SPO2(FeatureType.REAL_TIME_SPO2),
    REAL_TIME_BODY_BATTERY(FeatureType.REAL_TIME_BODY_BATTERY),
    REAL_TIME_RESPIRATION(FeatureType.REAL_TIME_RESPIRATION),
    KEEP_ALIVE(FeatureType.KEEP_ALIVE),
    REAL_TIME_SPAM(FeatureType.REAL_TIME_SPAM),
    ECHO(FeatureType.ECHO),
    REAL_TIME_ACTIVE_TIME(FeatureType.REAL_TIME_ACTIVE_TIME);

    @Deprecated
    public static final ImmutableBiMap<UUID, FeatureType> uuidToMultiLinkService;

    public final UUID uuid;
    public final FeatureType multiLinkService;

    static {
        // Only constants with both a uuid and a feature enter the map; ImmutableBiMap rejects
        // duplicate keys or values, so two constants resolving to the same UUID or feature would
        // fail class initialization.
        ImmutableBiMap.Builder<UUID, FeatureType> mapBuilder = ImmutableBiMap.builder();

        for (ServiceType serviceType : ServiceType.values()) {
            if (serviceType.uuid != null && serviceType.multiLinkService != null) {
                mapBuilder.put(serviceType.uuid, serviceType.multiLinkService);
            }
        }

        uuidToMultiLinkService = mapBuilder.build();
    }

    /**
     * A constant's uuid is the real-time UUID of the first RealTimeDataType whose multiLinkId
     * equals the feature code; it stays null when no type matches or the feature is null, as for
     * CONNECT_IQ.
     */
    ServiceType(FeatureType mlService) {

        UUID currentUuid = null;

        if (mlService != null) {
            for (RealTimeDataType rtdt : RealTimeDataType.values()) {
                if (rtdt.multiLinkId == mlService.code) {
                    currentUuid = RealTimeUuidDefinition.REAL_TIME_DATA_TYPE_TO_UUID.get(rtdt);
                    break;
                }
            }
        }

        uuid = currentUuid;
        multiLinkService = mlService;
    }

    @Deprecated
    public static boolean isMultiLinkService(FeatureType service) {
        return service != null && uuidToMultiLinkService.inverse().containsKey(service);
    }

    @Deprecated
    public static boolean intersects(Set<ServiceType> serviceTypes) {
        if (serviceTypes == null) {
            return false;
        }

        // getUuidServiceTypes returns a fresh set, so retainAll here leaves no shared state
        // changed; an empty input yields false.
        Set<ServiceType> uuidServices = getUuidServiceTypes();
        uuidServices.retainAll(serviceTypes);
        return uuidServices.size() > 0;
    }

    @Deprecated
    public static Set<ServiceType> getUuidServiceTypes() {
        Set<ServiceType> uuidServices = EnumSet.noneOf(ServiceType.class);
        for (ServiceType serviceType : EnumSet.allOf(ServiceType.class)) {
            if (serviceType.uuid != null) {
                uuidServices.add(serviceType);
            }
        }

        return uuidServices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Only the constant name is written, so renaming a constant breaks reading parcels written
        // under the old name.
        dest.writeString(name());
    }

    public static final Parcelable.Creator<ServiceType> CREATOR = new Parcelable.Creator<ServiceType>() {
        @Override
        public ServiceType createFromParcel(final Parcel source) {
            // valueOf throws for an unknown or null name rather than returning null.
            return valueOf(source.readString());
        }

        @Override
        public ServiceType[] newArray(final int size) {
            return new ServiceType[size];
        }
    };
}
