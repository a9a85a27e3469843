package com.garmin.health;

/**
 * Listener of data
 */
public interface DataListener {
    /**
     * Message containing HillScoreMessage value
     *
     * @param data Message containing HillScoreMessage value
     */
    void onData(HillScoreMessage data);
}
