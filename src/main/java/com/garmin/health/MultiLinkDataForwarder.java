/*
 * Relays bytes received for one multi-link id to each subscription in the shim registered under
 * that id. It tags the bytes with the service and characteristic UUIDs fixed at construction.
 */
package com.garmin.health;

import java.util.UUID;

class MultiLinkDataForwarder implements DataSink {
    final MultiLinkLegacyShim shim;
    final Integer serviceType;
    final UUID service;
    final UUID characteristic;

    MultiLinkDataForwarder(final MultiLinkLegacyShim shim,
                           final Integer serviceType,
                           final UUID service,
                           final UUID characteristic) {
        this.shim = shim;
        this.serviceType = serviceType;
        this.service = service;
        this.characteristic = characteristic;
    }

    @Override
    public void writeBytes(int serviceId, byte[] bytes) {
        // Ignores the serviceId argument and filters by the id it was constructed with, passing
        // along the UUIDs it stored.
        for (MultiLinkLegacyShim.Subscription subscription : shim.subscriptions) {
            // Integer.equals compares values, so boxed ids created separately still match.
            if (subscription.serviceType.equals(serviceType)) {
                subscription.listener.onCharacteristicChanged(shim, this.service, this.characteristic, bytes);
            }
        }
    }

    /**
     * Counts are dropped; only byte payloads reach listeners.
     */
    @Override
    public void writeCount(int serviceId) {
    }
}
