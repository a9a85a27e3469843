/*
 * Callback interface with one method that receives a VoiceUserBehaviorMessage.
 */
package com.garmin.health;

public interface ProgressListener3 {

    void onEvent(VoiceUserBehaviorMessage behavior);
}
