/*
 * Single-method callback taking a BodyBatteryDynamicFeedbackMessage notification.
 */
package com.garmin.health;

public interface NotificationListener3 {
    void onNotification(BodyBatteryDynamicFeedbackMessage message);
}
