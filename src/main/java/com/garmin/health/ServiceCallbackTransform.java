/*
 * Used as a future transform once a service has registered. It attaches a FilteredServiceListener
 * that routes this service's data and counts to the callback, and returns null so the resulting
 * future is Void. A null service attaches nothing.
 */
package com.garmin.health;

import com.google.common.base.Function;

class ServiceCallbackTransform implements Function<MultiLinkService, Void> {

    final MultiLinkCommunicator communicator;

    final FeatureType service;

    final MultiLinkCommunicator.ServiceCallback callback;

    ServiceCallbackTransform(final MultiLinkCommunicator c, final FeatureType s, final MultiLinkCommunicator.ServiceCallback l) {
        communicator= c;
        service= s;
        callback= l;
    }

    @Override
    public Void apply(MultiLinkService input) {
        if (input != null) {
            final DataSink listener = new FilteredServiceListener(this);
            input.addListener(listener);
        }
        return null;
    }

}
