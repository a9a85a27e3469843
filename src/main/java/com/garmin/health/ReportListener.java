/*
 * A listener with one method that receives a NotificationReport through onNotification.
 */
package com.garmin.health;

public interface ReportListener
{
    void onNotification(NotificationReport report);
}
