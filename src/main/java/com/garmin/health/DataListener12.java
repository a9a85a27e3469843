package com.garmin.health;

/**
 * Listener that receives a {@link DataPacket}.
 */
public interface DataListener12 {

    /**
     * Called with each received data packet.
     */
    void onData(DataPacket packet);
}
