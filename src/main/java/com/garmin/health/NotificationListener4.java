/*
 * Callback contract handing an EcgSessionMessage to onNotification.
 */
package com.garmin.health;

public interface NotificationListener4 {
    void onNotification(EcgSessionMessage message);
}
