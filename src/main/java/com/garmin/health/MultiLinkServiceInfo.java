/*
 * Immutable holder: all four values are final and set once by the constructor, without checks.
 */
package com.garmin.health;

/**
 * A registered multi-link service: its id, the handle the device opened for it and whether the
 * handle is reliable.
 */
public final class MultiLinkServiceInfo {

    private final int serviceId;
    private final boolean reliable;
    /**
     * revision has no accessor; only toString exposes it.
     */
    private final int revision;
    private final int handle;

    public MultiLinkServiceInfo(final int serviceId, final boolean reliable, final int revision, final int handle) {
        this.serviceId = serviceId;
        this.reliable = reliable;
        this.revision = revision;
        this.handle = handle;
    }

    public int serviceId() {
        return serviceId;
    }

    public boolean isReliable() {
        return reliable;
    }

    public int handle() {
        return handle;
    }

    @Override
    public String toString() {
        return "MultiLinkServiceInfo{serviceId=" + serviceId + ", reliable=" + reliable + ", revision=" + revision
                + ", handle=" + handle + "}";
    }
}
