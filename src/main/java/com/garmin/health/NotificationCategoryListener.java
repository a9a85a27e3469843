/*
 * Callback interface that takes a NotificationCategoryEvent through onCategoryEvent.
 */
package com.garmin.health;

public interface NotificationCategoryListener {
    void onCategoryEvent(NotificationCategoryEvent event);
}
