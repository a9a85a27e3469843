/*
 * Callback interface whose single method receives a StrideMessage.
 */
package com.garmin.health;

public interface TriAadListener {
    void onEvent(StrideMessage event);
}
