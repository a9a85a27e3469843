/*
 * Listener handed each CallbackDelayMesg through its single onEvent method.
 */
package com.garmin.health;

public interface ResultListener23
{
    void onEvent(CallbackDelayMesg callbackDelayMesg);
}
