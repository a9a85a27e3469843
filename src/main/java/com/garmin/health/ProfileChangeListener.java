/*
 * Callback contract passing a ProfileChange to onProfileChange.
 */
package com.garmin.health;

public interface ProfileChangeListener {
    void onProfileChange(ProfileChange profileChange);
}
