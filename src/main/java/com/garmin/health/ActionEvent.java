package com.garmin.health;

/**
 * What {@link ActionListener3} receives. No file gives its members.
 */
public class ActionEvent {
}
