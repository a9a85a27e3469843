/*
 * Callback interface that receives each WellnessAlert passed to its onEvent method.
 */
package com.garmin.health;

public interface WellnessAlertListener {
    void onEvent(WellnessAlert wellnessAlert);
}
