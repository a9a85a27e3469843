package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HttpTrafficPart {
    /** The request line and headers. */
    REQUEST,
    /** A piece of the request body. */
    REQUEST_BODY,
    /** The response line and headers. */
    RESPONSE,
    /** A piece of the response body. */
    RESPONSE_BODY,
    /** HTTP events. */
    HTTP_EVENTS;

    /**
     * Built once from values(), so the list follows declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HttpTrafficPart> getEntries() {
        return entries;
    }
}
