/*
 * Adapts any GfdiLogger to a GfdiCustomLogger; it returns the logger unchanged if it already is
 * one and otherwise wraps it on the default coroutine dispatcher.
 */
package com.garmin.health;

import kotlinx.coroutines.Dispatchers;

public final class StreamWrapperFactory {

    public final static GfdiCustomLogger wrap(GfdiLogger info) {
        if (info == null) return null;
        // This check comes first, so an existing GfdiCustomLogger is never wrapped again, even if
        // it is also a SessionObserver.
        if (info instanceof GfdiCustomLogger) {
            return (GfdiCustomLogger)info;
        } else if (info instanceof SessionObserver) {
            return new CustomProtobufLogger((SessionObserver)info, Dispatchers.getDefault());
        } else {
            return new GfdiCustomLogger(info, Dispatchers.getDefault());
        }
    }
}
