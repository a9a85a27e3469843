/*
 * Receives raw byte payloads and responses, each paired with a MAC address string.
 */
package com.garmin.health;

public interface ByteDataHandler {
    void onPayload(byte[] payload, String macAddress);

    void onResponse(byte[] response, String macAddress);
}
