/*
 * Lets ZeroCrossingListener receive each decoded zero crossing message.
 */
package com.garmin.health;

/**
 * Callback for each decoded ZeroCrossingMesg.
 */
public interface ZeroCrossingMesgListener {
    void onMesg(ZeroCrossingMesg mesg);
}
