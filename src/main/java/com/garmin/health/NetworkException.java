/*
 * IOException whose only message reports that no network is available.
 */
package com.garmin.health;

import java.io.IOException;

public final class NetworkException extends IOException {
    public NetworkException() {
        super("No network available");
    }
}
