/*
 * Callback contract with one method, onAction, receiving a Vector3CalMessage.
 */
package com.garmin.health;

public interface ActionListener2 {
    void onAction(Vector3CalMessage msg);
}
