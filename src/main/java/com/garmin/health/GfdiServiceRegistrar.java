/*
 * Registers subscriber factories by service UUID, in order: multi-link, then one GFDI factory per
 * configured dedicated UUID, then real-time, and finally passes the configured session limit to
 * KeepAliveManager. The standard GFDI service uses a single characteristic for both reading and
 * writing.
 */
package com.garmin.health;

import android.content.Context;

import java.util.UUID;

public final class GfdiServiceRegistrar {
    public static void registerServices(ClientConfiguration configuration, Context context) {
        SensorFactoryRegistry.registerFactory(GarminUuids.MULTI_LINK_SERVICE_UUID, new MultiLinkSubscriber.MultiLinkSubscriberFactory());
        for (UUID uuid : configuration.getDedicatedGfdiServiceUuids()) {
            if (GarminUuids.GFDI_SERVICE_UUID.equals(uuid)) {
                /* this service uses its own read/write characteristics */
                SensorFactoryRegistry.registerFactory(GarminUuids.GFDI_SERVICE_UUID,
                        buildServiceInfo(GarminUuids.GFDI_SERVICE_UUID, GarminUuids.GFDI_CHARACTERISTIC_UUID, GarminUuids.GFDI_CHARACTERISTIC_UUID));
            } else {
                SensorFactoryRegistry.registerFactory(uuid, buildServiceInfo(uuid));
            }
        }
        SensorFactoryRegistry.registerFactory(GarminUuids.REAL_TIME_SERVICE_UUID, new RealTimeSubscriber.SubscriberFactory());
        KeepAliveManager.registerFeature(configuration.getSessionLimit());
    }

    /**
     * Any dedicated UUID other than the standard GFDI service keeps its own service UUID but
     * shares the GFDI_READ and GFDI_WRITE characteristics.
     */
    private static GfdiSubscriber.GfdiSubscriberFactory buildServiceInfo(UUID gfdiService) {
        return buildServiceInfo(gfdiService, GarminUuids.GFDI_READ, GarminUuids.GFDI_WRITE);
    }

    private static GfdiSubscriber.GfdiSubscriberFactory buildServiceInfo(UUID service, UUID read, UUID write) {
        return new GfdiSubscriber.GfdiSubscriberFactory(service, read, write);
    }
}
