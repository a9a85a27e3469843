/*
 * Callback interface whose one method, handleMessage, is given a ShotDataMesg.
 */
package com.garmin.health;

public interface MessageCallback2 {

    void handleMessage(ShotDataMesg message);

}
