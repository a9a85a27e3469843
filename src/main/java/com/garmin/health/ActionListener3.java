/*
 * Callback contract: implementers receive each ActionEvent through onAction.
 */
package com.garmin.health;

public interface ActionListener3 {
    void onAction(ActionEvent action);
}
