package com.garmin.health;

public final class StreamWrapperFactory {

    /**
     * Returns null for null input and reuses an existing logger as is; session observers get the
     * protobuf logger.
     */
    public final static GfdiCustomLogger wrap(ConnectionInfo info) {
        if (info == null) return null;
        if (info instanceof GfdiCustomLogger) {
            return (GfdiCustomLogger)info;
        } else if (info instanceof SessionObserver) {
            return new CustomProtobufLogger((SessionObserver)info, null, 2, null);
        } else {
            return new GfdiCustomLogger(info, null, 2, null);
        }
    }
}
