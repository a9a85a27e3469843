/*
 * Has one method, onStateChanged, so it can be given as a lambda.
 */
package com.garmin.health;

/**
 * Callback for each decoded ActigraphyMesg.
 */
public interface ActigraphyMesgListener {
    void onStateChanged(ActigraphyMesg mesg);
}
