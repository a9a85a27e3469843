package com.garmin.health;

/**
 * Callback for each decoded StressMesg.
 */
public interface StressMesgListener {
    void onMesg(StressMesg mesg);
}
