package com.garmin.health;

/**
 * The callback interface for receiving fit data.
 *
 */
public interface MusicUserBehaviorMesgListener {

    /**
     * Where fit messages are sent for processing.
     *
     * @param message The MusicUserBehaviorMesg message.
     */
    void onData(final MusicUserBehaviorMesg message);

}
