/*
 * Wraps a RequestManagerInterface it keeps in a final field. It also holds a class-wide logger.
 */
package com.garmin.health;

public class RequestManagerImpl  implements Marker {

    private static final GarminLogger LOG = GarminLogger.forClass(RequestManagerImpl.class);

    private final RequestManagerInterface requestManager;

    public RequestManagerImpl(final RequestManagerInterface requestManager) {
        this.requestManager = requestManager;
    }
}
