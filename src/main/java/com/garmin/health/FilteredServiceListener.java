/*
 * Adapts DataSink writes to one service's callback. Bytes and counts pass through only when the
 * service id equals the transform's service code, and writes for any other id are dropped.
 */
package com.garmin.health;

class FilteredServiceListener implements DataSink {

    final ServiceCallbackTransform transform;

    FilteredServiceListener(final ServiceCallbackTransform t) {
        transform = t;
    }

    @Override
    public void writeBytes(int serviceId, byte[] data) {
        if (serviceId == transform.service.code) {
            transform.callback.onData(transform.service, data);
        }
    }

    @Override
    public void writeCount(int serviceId) {
        if (serviceId == transform.service.code) {
            transform.callback.onCount(transform.service);
        }
    }
}
