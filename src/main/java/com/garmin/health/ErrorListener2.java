/*
 * Callback interface whose single onError method receives a BodyBatteryFeedbackEventMessage.
 */
package com.garmin.health;

public interface ErrorListener2 {
    void onError(BodyBatteryFeedbackEventMessage bodyBatteryFeedbackEventMessage);
}
